/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.config

import ly.img.android.pesdk.backend.decoder.ImageSource

/** A sticker picture and the options it offers; a temporary one was brought in by the user. */
class ImageStickerAsset @JvmOverloads constructor(
    id: String,
    val stickerSource: ImageSource,
    val optionMode: OPTION_MODE,
    val isTemporary: Boolean = false
) : AbstractAsset(id) {

    enum class OPTION_MODE { NO_OPTIONS, SOLID_STICKER, COLORIZED_STICKER, ADJUSTMENT_OPTIONS }
}
