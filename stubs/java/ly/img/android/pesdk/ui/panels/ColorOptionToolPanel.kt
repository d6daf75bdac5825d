/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.widgets.HorizontalListView

/** A tool that sets [color] from a list of colours. */
abstract class ColorOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler),
    DataSourceListAdapter.OnItemClickListener<ColorItem> {

    abstract val colorList: ArrayList<ColorItem>
    abstract var color: Int

    override fun getLayoutResource() = R.layout.imgly_panel_tool_color_option

    override fun onAttached(context: Context, view: View) {
        val adapter = DataSourceListAdapter()
        adapter.data = colorList
        adapter.onItemClickListener = this
        adapter.setSelection(colorList.firstOrNull { it !is ColorPipetteItem && it.color == color })
        view.findViewById<HorizontalListView>(R.id.optionList).setAdapter(adapter)
    }

    /** The pipette picks from the rendered picture, which the stand-in has not: it does nothing. */
    override fun onItemClick(entity: ColorItem) {
        if (entity is ColorPipetteItem) return
        color = entity.color
        saveLocalState()
    }
}
