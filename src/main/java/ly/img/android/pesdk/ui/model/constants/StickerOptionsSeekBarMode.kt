package ly.img.android.pesdk.ui.model.constants

/**
 * What the sticker options' seek slider adjusts, with the slider's range for it.
 */
enum class StickerOptionsSeekBarMode(val min: Float, val max: Float) {
    NONE(-1f, 1f),
    CONTRAST(-1f, 1f),
    BRIGHTNESS(-1f, 1f),
    SATURATION(-1f, 1f),
    /**
     * Opacity has no negative side; the other modes are centred on zero.
     */
    OPACITY(0f, 1f)
}
