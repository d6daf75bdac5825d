/*
 * Decides which sticker options the option panel lists. Ids outside the allowed list are hidden.
 * The background-removal option is shown only when the panel can remove backgrounds, after its
 * activated flag is synced to the selected sticker.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.ui.panels.item.ActivatableOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList

class StickerOptionListFilter internal constructor(private val allowed: ArrayList<Int>, private val panel: StickerOptionToolPanel) : FilteredDataSourceList.Filter<OptionItem> {

    override fun itemShouldBeInList(item: OptionItem): Boolean {
        return if (allowed.contains(item.id)) {
            // Background removal option: sync its activated state with the selected sticker
            if (StickerOptionToolPanel.OPTION_REMOVE_BG == item.id) {
                val activated = panel.currentImageStickerSettings?.removeBackground ?: false

                // Refreshes the list row when the stored flag differs from the sticker's, so the
                // row redraws with the new state.
                if (activated != (item as? ActivatableOption)?.activated) {
                    (item as? ActivatableOption)?.activated = activated
                    panel.listAdapter.invalidateItem(item)
                }
                return panel.canRemoveBackground
            }
            true
        } else {
            false
        }
    }
}
