/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state.layer

import android.os.Handler
import android.os.Looper
import ly.img.android.pesdk.backend.bgremoval.StickerBackgroundRemovalSupport
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset

/**
 * A placed image sticker. The segmentation model that decides whether a background can be removed
 * is not rebuilt: a temporary sticker (one the user brought in) is reported as supported, any other
 * as not; removing the background itself is rendering and is not done.
 */
class ImageStickerLayerSettings(config: ImageStickerAsset) : AbsLayerSettings() {
    private var config by value(config, "ImageStickerLayerSettings.CONFIG")
    var colorizeColor by value(0, "ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR")
    var solidColor by value(0, "ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR")
    var contrast by value(0f)
    var brightness by value(0f)
    var saturation by value(0f)
    var opacity by value(1f)
    var stickerRotation by value(0f)
    var inEditMode by value(false)
    var isFlippedHorizontal by value(false)
        private set
    var isFlippedVertical by value(false)
        private set
    var removeBackground by value(false, "ImageStickerLayerSettings.REMOVE_BACKGROUND")
    var metadata: Map<String, String> by value(emptyMap())
    var backgroundRemovalState = StickerBackgroundRemovalSupport.NO
        private set

    val inkColor: Int
        get() = colorizeColor
    val tintColor: Int
        get() = solidColor

    init {
        detectBackgroundRemovalSupport()
    }

    fun getStickerConfig() = config

    fun setStickerConfig(config: ImageStickerAsset) {
        this.config = config
        detectBackgroundRemovalSupport()
    }

    fun flipHorizontal() {
        isFlippedHorizontal = !isFlippedHorizontal
    }

    fun flipVertical() {
        isFlippedVertical = !isFlippedVertical
    }

    fun toggleRemoveBackground() {
        removeBackground = !removeBackground
    }

    private fun detectBackgroundRemovalSupport() {
        backgroundRemovalState = StickerBackgroundRemovalSupport.NO
        val supported = config.isTemporary
        Handler(Looper.getMainLooper()).post {
            backgroundRemovalState = if (supported) StickerBackgroundRemovalSupport.YES else StickerBackgroundRemovalSupport.NO
            dispatchEvent(if (supported) "ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED" else "ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED")
        }
    }
}
