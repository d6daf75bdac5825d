/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.model.state

import android.app.Activity
import android.view.ViewGroup
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

/** The stack of open tools, attached into the host's [toolContainer]. */
class UiStateMenu : ImglyState() {
    private val stack = ArrayList<Pair<PanelData, AbstractToolPanel>>()

    lateinit var toolContainer: ViewGroup

    /** The open tools, bottom first. */
    val toolStack: List<AbstractToolPanel>
        get() = stack.map { it.second }

    val currentTool: AbstractToolPanel?
        get() = stack.lastOrNull()?.second

    val currentPanelData: PanelData
        get() = stack.last().first

    /** Closes every open tool, then opens [id]. */
    fun openMainTool(id: String) {
        while (stack.isNotEmpty()) stack.removeLast().second.detach(false)
        openSubTool(id)
    }

    /** Opens [id] on top; the tools below stay attached. */
    fun openSubTool(id: String) {
        val data = UiState.getPanelData(id)
        val panel = data.panelClass.getConstructor(StateHandler::class.java).newInstance(stateHandler)
        val continuesHistory = stack.any { it.second.historyLevel == panel.historyLevel }
        stack += data to panel
        panel.attach(toolContainer, continuesHistory)
        changed()
    }

    fun closeToolAndGoBack() {
        stack.removeLast().second.detach(false)
        changed()
    }

    private fun changed() {
        stack.lastOrNull()?.let { (toolContainer.context as? Activity)?.setTitle(UiState.getTitleData(it.first.id).title) }
        dispatchEvent(TOOL_STACK_CHANGED)
    }

    companion object {
        const val TOOL_STACK_CHANGED = "UiStateMenu.TOOL_STACK_CHANGED"
    }
}
