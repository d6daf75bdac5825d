/*
 * Shared base for panels that recolor the selected image sticker. It captures that sticker's
 * settings when the panel attaches and clears them on detach, so subclasses read and write a color
 * through currentStickerLayerSettings only between those calls. The color choices come from the
 * sticker UI config's list, and history covers the layer list settings.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.ColorItem

abstract class ColorOptionStickerToolPanel(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {

    private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]
    private val stickerConfig: UiConfigSticker = stateHandler[UiConfigSticker::class]

    override val colorList: ArrayList<ColorItem>
        get() = stickerConfig.stickerColorList

    /**
     * Null before attach, after detach, or when the selection is not an image sticker; only this
     * class assigns it.
     */
    protected var currentStickerLayerSettings: ImageStickerLayerSettings? = null
        private set

    override fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf(LayerListSettings::class.java)

    override fun getHistoryLevel(): Int = -2


    override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)
        // Only image stickers can be colored; any other selection leaves nothing to edit
        currentStickerLayerSettings = layerListSettings.selected as? ImageStickerLayerSettings
    }

    override fun onDetached() {
        super.onDetached()
        // Dropping the reference keeps a detached panel from editing a sticker it no longer shows.
        currentStickerLayerSettings = null
    }
}
