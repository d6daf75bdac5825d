/*
 * Edits the selected image sticker's colorize color through the shared sticker color panel,
 * reading 0 when no image sticker is selected.
 */
package ly.img.android.pesdk.ui.panels

import androidx.annotation.Keep

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class ColorOptionStickerInkToolPanel @Keep constructor(stateHandler: StateHandler) : ColorOptionStickerToolPanel(stateHandler){

    override var color: Int
        get() = currentStickerLayerSettings?.colorizeColor ?: 0
        set(value) {
            // A write is dropped when no image sticker is selected.
            currentStickerLayerSettings?.colorizeColor = value
        }

    companion object {
        const val TOOL_ID = "imgly_tool_sticker_ink_color"
    }
}
