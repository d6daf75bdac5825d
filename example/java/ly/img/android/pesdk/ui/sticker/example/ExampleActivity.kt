/*
 * Builds a host for the sticker selection tool without the rest of the editor. It creates a state
 * handler for the photo product and adds three image sticker assets to its asset map; the assets
 * differ only in option mode. It then lists the three stickers as a "Shapes" category after the
 * personal sticker add item. Finally it makes a bare frame layout the content view and tool
 * container, and opens the sticker selection inside it. Sticker items carry only an asset id,
 * which a click looks up in the asset map, so every listed sticker is also added there.
 */
package ly.img.android.pesdk.ui.sticker.example

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.StickerToolPanel
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.sticker.R

/**
 * Does the editor host's part for the sticker tool: a state handler for the photo product, three
 * stickers in a "Shapes" category beside the personal sticker add item, the tool container as
 * content view, and the sticker selection opened.
 */
class ExampleActivity : FragmentActivity() {
    /**
     * Readable from outside so other code can reach the same state models. It is assigned once in
     * onCreate, so reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var stateHandler: StateHandler
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateHandler = StateHandler(IMGLYProduct.PESDK)

        val stickers = listOf(
            ImageStickerAsset("example_solid", ImageSource.create(R.drawable.example_sticker_solid), OPTION_MODE.SOLID_STICKER),
            ImageStickerAsset("example_colorized", ImageSource.create(R.drawable.example_sticker_colorized), OPTION_MODE.COLORIZED_STICKER),
            ImageStickerAsset("example_adjustable", ImageSource.create(R.drawable.example_sticker_adjustable), OPTION_MODE.ADJUSTMENT_OPTIONS)
        )
        // Stickers are registered in the asset map because the selection panel resolves a clicked
        // item's id against this map. An item whose id is missing there places nothing.
        val assets = stateHandler[AssetConfig::class].getAssetMap(ImageStickerAsset::class.java)
        stickers.forEach { assets.add(it) }
        // zip pairs assets and labels by position, so the second asset gets "Colorized". If the
        // two lists differed in length, the extra entries of the longer list would be dropped.
        val items = stickers.zip(listOf("Solid", "Colorized", "Adjustable")) { asset, name -> ImageStickerItem(asset.id, name, asset.stickerSource) }
        // The first sticker's image doubles as the category thumbnail.
        stateHandler[UiConfigSticker::class].setStickerLists(
            PersonalStickerAddItem(),
            StickerCategoryItem("example_shapes", "Shapes", stickers[0].stickerSource, items)
        )

        val container = FrameLayout(this)
        setContentView(container)
        val menu = stateHandler[UiStateMenu::class]
        // The menu state receives the frame layout as the container for tool panels before the
        // sticker selection is opened by its tool id.
        menu.toolContainer = container
        menu.openMainTool(StickerToolPanel.TOOL_ID)
    }
}
