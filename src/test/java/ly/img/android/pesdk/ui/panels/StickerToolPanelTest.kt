/*
 * Exercises the sticker selection panel on a test host whose config lists the add item, a "Shapes"
 * category and any extra items passed in. The cases cover opening a category and placing a
 * sticker, and replacing a sticker from the options with undo. They also cover the image picker
 * with a cancelled pick and a successful one. A custom category fragment must place what it
 * reports and be told of the close, and a metadata item must place its asset with what its dialog
 * returns. The nested classes are the smallest fragment and dialog these cases need.
 */
package ly.img.android.pesdk.ui.panels

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateSticker
import ly.img.android.pesdk.ui.panels.item.CustomStickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.MetadataImageStickerItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.smart.MetadataProvider
import ly.img.android.pesdk.ui.smart.StickerMetadataListener
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import ly.img.android.pesdk.ui.sticker.R as StickerR

@RunWith(RobolectricTestRunner::class)
class StickerToolPanelTest {
    /**
     * Records the onStickerPanelClosed call so the test can check that the panel made it.
     */
    class CustomStickers : CustomStickersFragment() {
        var closed = false

        override fun onStickerPanelClosed() {
            closed = true
        }
    }

    /**
     * Implements MetadataProvider, which the panel's cast requires; the panel sets the listener
     * before the dialog shows.
     */
    class MetadataDialog : DialogFragment(), MetadataProvider {
        override lateinit var stickerMetadataListener: StickerMetadataListener
    }

    private val circleSource = ImageSource.create(R.drawable.imgly_icon_add)
    private val squareSource = ImageSource.create(R.drawable.imgly_icon_delete)

    /** A host whose sticker tool lists the add item, "Shapes" (circle, square, one unregistered) and [more]. */
    private fun host(vararg more: ly.img.android.pesdk.ui.panels.item.AbstractIdItem) = TestHost().apply {
        // Only circle and square get assets; "Missing" has none, so clicking it must place
        // nothing.
        stateHandler[AssetConfig::class].getAssetMap(ImageStickerAsset::class.java).apply {
            add(ImageStickerAsset("circle", circleSource, OPTION_MODE.SOLID_STICKER))
            add(ImageStickerAsset("square", squareSource, OPTION_MODE.ADJUSTMENT_OPTIONS))
        }
        // The add item sits at index 0, Shapes at 1, and the extras come after.
        stateHandler[UiConfigSticker::class].setStickerLists(PersonalStickerAddItem(), StickerCategoryItem("shapes", "Shapes", circleSource,
            ImageStickerItem("circle", "Circle", circleSource), ImageStickerItem("square", "Square", squareSource),
            ImageStickerItem("missing", "Missing", squareSource)), *more)
    }

    private fun TestHost.categories() = list(StickerR.id.categoryList)
    private fun TestHost.stickers() = list(StickerR.id.stickerList)
    /**
     * The cast fails unless an image sticker layer is selected.
     */
    private fun TestHost.selectedSticker() = layers.selected as ImageStickerLayerSettings

    @Test
    fun pickingACategoryAndAStickerPlacesItAndOpensItsOptions() = host().run {
        open(StickerToolPanel.TOOL_ID)
        assertEquals("Sticker", activity.title)
        assertEquals(listOf("Add", "Shapes"), labels(categories()))
        click(categories(), "Shapes")
        // Shapes is stored at index 1, after the add item.
        assertEquals(1, stateHandler[UiStateSticker::class].selectedCategory)
        click(stickers(), "Missing")
        assertTrue(layers.layerList.isEmpty())
        click(stickers(), "Circle")
        assertEquals("circle", selectedSticker().getStickerConfig().id)
        // Placing leaves the options panel as the only tool.
        assertEquals(listOf(StickerOptionToolPanel::class.java), menu.toolStack.map { it.javaClass })
        // Reopening restores the remembered category and its stickers, with Shapes highlighted.
        open(StickerToolPanel.TOOL_ID)
        assertEquals(listOf("Circle", "Square", "Missing"), labels(stickers()))
        assertTrue(item(categories(), "Shapes").isSelected)
    }

    @Test
    fun replacingFromTheOptionsChangesTheSameLayerAndUndoRestoresIt() = host().run {
        open(StickerToolPanel.TOOL_ID)
        click(categories(), "Shapes")
        click(stickers(), "Circle")
        val layer = selectedSticker()
        // "Replace" opens the selection over the options, so placing changes the existing layer
        // instead of adding one.
        click(list(R.id.optionList), "Replace")
        click(categories(), "Shapes")
        click(stickers(), "Square")
        assertEquals(listOf(layer), layers.layerList)
        assertEquals("square", layer.getStickerConfig().id)
        assertEquals(listOf(StickerOptionToolPanel::class.java), menu.toolStack.map { it.javaClass })
        // Undo restores the first sticker's config on that same layer.
        click(list(StickerR.id.quickOptionList), "Undo")
        assertEquals("circle", layer.getStickerConfig().id)
    }

    /**
     * Clicks "Add", checks that the request is a GET_CONTENT for images, then answers it with the
     * given result code and URI.
     */
    private fun TestHost.pickImage(result: Int, uri: Uri?) {
        click(categories(), "Add")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, result, uri?.let { Intent().setData(it) })
        idle()
    }

    @Test
    fun aPickedImageBecomesAPersonalStickerAndACancelledPickChangesNothing() = host().run {
        open(StickerToolPanel.TOOL_ID)
        click(categories(), "Shapes")
        // After a cancelled pick there is no layer, and the lists still hold only the add item and
        // Shapes.
        pickImage(Activity.RESULT_CANCELED, null)
        assertTrue(layers.layerList.isEmpty())
        assertEquals(2, stateHandler[UiConfigSticker::class].stickerLists.size)

        val uri = Uri.parse("content://pictures/1")
        // Registers an empty stream for the URI so the content resolver can open it.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(0)))
        pickImage(Activity.RESULT_OK, uri)
        val config = selectedSticker().getStickerConfig()
        assertEquals(ImageSource.create(uri), config.stickerSource)
        assertTrue(config.isTemporary)
        val personal = stateHandler[UiConfigSticker::class].getStickerList(UiConfigSticker.PERSONAL_STICKER_CATEGORY_ID) as StickerCategoryItem
        assertEquals(listOf(config.id), personal.stickerList.map { it.id })
        // A picked image becomes a temporary sticker, so its options include "Remove BG".
        assertTrue("Remove BG" in labels(list(R.id.optionList)))
        open(StickerToolPanel.TOOL_ID)
        // The personal category is inserted before Shapes, and Shapes stays selected because the
        // stored index was shifted to follow it.
        assertEquals(listOf("Add", "Personal", "Shapes"), labels(categories()))
        assertTrue(item(categories(), "Shapes").isSelected)
    }

    @Test
    fun aCustomCategoryFragmentPlacesWhatItReportsAndIsToldOfTheClose() =
        host(CustomStickerCategoryItem("custom", CustomStickers::class.java, "Custom", circleSource)).run {
            open(StickerToolPanel.TOOL_ID)
            click(categories(), "Custom")
            // The fragment is added right away and is the only fragment present.
            val fragment = activity.supportFragmentManager.fragments.single() as CustomStickers
            // Reports a sticker directly through the listener the panel set.
            fragment.stickerSelectedListener.onStickerSelected(squareSource)
            idle()
            assertEquals(squareSource, selectedSticker().getStickerConfig().stickerSource)
            assertTrue(selectedSticker().getStickerConfig().isTemporary)
            // Placing the sticker moves on to the options, and the selection panel's close calls
            // the fragment's hook and removes it.
            assertTrue(fragment.closed)
            assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        }

    @Test
    fun aMetadataStickerIsPlacedWithWhatItsDialogHandsBack() =
        host(MetadataImageStickerItem("circle", MetadataDialog::class.java, "Smart", circleSource)).run {
            open(StickerToolPanel.TOOL_ID)
            click(categories(), "Smart")
            // The clicked item's asset is stored in the UI state before the dialog shows.
            assertEquals("circle", stateHandler[UiStateSticker::class].selectedMetadataImageStickerAsset.id)
            val dialog = activity.supportFragmentManager.fragments.single() as MetadataDialog
            dialog.stickerMetadataListener.setMetadata(mapOf("text" to "Hello"))
            idle()
            // The dialog's metadata ends up on the new layer, and the options panel is the current
            // tool.
            assertEquals(mapOf("text" to "Hello"), selectedSticker().metadata)
            assertSame(StickerOptionToolPanel::class.java, menu.currentTool!!.javaClass)
        }
}
