/*
 * Edits the selected image sticker's solid color through the shared sticker color panel, reading 0
 * when no image sticker is selected.
 */
package ly.img.android.pesdk.ui.panels

import androidx.annotation.Keep

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class ColorOptionStickerTintToolPanel @Keep constructor(stateHandler: StateHandler) : ColorOptionStickerToolPanel(stateHandler){
    override var color: Int
        get() = currentStickerLayerSettings?.solidColor ?: 0
        set(value) {
            // A write is dropped when no image sticker is selected.
            currentStickerLayerSettings?.solidColor = value
        }

    companion object {
        const val TOOL_ID = "imgly_tool_sticker_tint_color"
    }
}
