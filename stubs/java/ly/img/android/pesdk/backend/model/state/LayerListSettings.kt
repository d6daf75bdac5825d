/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.layer.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings

/** The layers, bottom to top, and the selected one. */
class LayerListSettings : Settings<Any>() {
    private class Snapshot(val layers: List<AbsLayerSettings>, val selected: AbsLayerSettings?, val values: List<Any>)

    private val layers = ArrayList<AbsLayerSettings>()

    val layerList: List<AbsLayerSettings>
        get() = layers

    var selected: AbsLayerSettings? = null
        set(value) {
            val reselected = field == value
            field = value
            dispatchEvent(if (reselected) RESELECTED_LAYER else SELECTED_LAYER)
        }

    fun addLayer(layer: AbsLayerSettings) {
        layer.stateHandler = stateHandler
        layers += layer
        dispatchEvent(LAYER_LIST)
    }

    fun removeLayer(layer: AbsLayerSettings) {
        layers -= layer
        if (selected == layer) selected = null
        dispatchEvent(LAYER_LIST)
    }

    fun bringLayerToFront(layer: AbsLayerSettings) {
        layers -= layer
        layers += layer
        dispatchEvent(LAYER_LIST)
    }

    fun isLayerAtTop(layer: AbsLayerSettings?) = layer != null && layers.lastOrNull() == layer

    override fun createSnapshot(): Any = Snapshot(ArrayList(layers), selected, layers.map { it.createSnapshot() })

    override fun restoreSnapshot(snapshot: Any) {
        snapshot as Snapshot
        if (layers != snapshot.layers) {
            layers.clear()
            layers += snapshot.layers
            dispatchEvent(LAYER_LIST)
        }
        if (selected != snapshot.selected) selected = snapshot.selected
        snapshot.layers.forEachIndexed { i, layer -> layer.restoreSnapshot(snapshot.values[i]) }
    }

    companion object {
        const val LAYER_LIST = "LayerListSettings.LAYER_LIST"
        const val SELECTED_LAYER = "LayerListSettings.SELECTED_LAYER"
        const val RESELECTED_LAYER = "LayerListSettings.RESELECTED_LAYER"
    }
}
