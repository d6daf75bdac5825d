/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.Settings

/** Per history level, a list of snapshots of settings models and a position in it. */
class HistoryState : ImglyState() {
    private class Level {
        val steps = ArrayList<Map<Class<out Settings<*>>, Any>>()
        var position = -1
    }

    private val levels = HashMap<Int, Level>()

    fun clear(level: Int) {
        levels.remove(level)
    }

    /** Drops the steps ahead of the position and appends a snapshot of [settings]. */
    fun save(level: Int, settings: Array<out Class<out Settings<*>>>) {
        val handler = stateHandler!!
        levels.getOrPut(level) { Level() }.apply {
            while (steps.size > position + 1) steps.removeAt(steps.size - 1)
            steps += settings.associateWith { handler.getSettingsModel(it).createSnapshot() }
            position++
        }
        dispatchEvent(HISTORY_CREATED)
    }

    fun undo(level: Int) = move(level, -1, UNDO)

    fun redo(level: Int) = move(level, 1, REDO)

    private fun move(level: Int, by: Int, event: String) {
        val history = levels[level] ?: return
        val target = history.position + by
        if (target !in history.steps.indices) return
        history.position = target
        history.steps[target].forEach { (type, snapshot) -> stateHandler!!.getSettingsModel(type).restoreSnapshot(snapshot) }
        dispatchEvent(event)
    }

    fun hasUndoState(level: Int) = (levels[level]?.position ?: 0) > 0

    fun hasRedoState(level: Int) = levels[level]?.let { it.position < it.steps.size - 1 } ?: false

    companion object {
        const val HISTORY_CREATED = "HistoryState.HISTORY_CREATED"
        const val UNDO = "HistoryState.UNDO"
        const val REDO = "HistoryState.REDO"
    }
}
