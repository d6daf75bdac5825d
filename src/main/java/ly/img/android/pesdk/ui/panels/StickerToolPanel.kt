package ly.img.android.pesdk.ui.panels

import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.sticker.R

/**
 * Frontend tool panel for the sticker selection
 */
open class StickerToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_sticker

    companion object {
        const val TOOL_ID = "imgly_tool_sticker_selection"
    }
}
