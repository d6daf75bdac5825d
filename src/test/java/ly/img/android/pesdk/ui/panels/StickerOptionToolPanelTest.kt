/*
 * Drives the sticker options panel through a test host and checks what it lists and what each
 * option does to the selected image sticker layer. The option id lists depend on the sticker's
 * option mode and the product. They are filtered again when the layer gets a new config, and when
 * a temporary sticker's extra option becomes available after idling. Colour options stack a colour
 * tool that writes the picked colour. The slider takes the selected mode's range and adds one
 * history step per drag. Quick options cover flips, straighten, layer order, delete, add, undo and
 * redo, and a touch end followed by reselecting merge into one history step.
 */
package ly.img.android.pesdk.ui.panels

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.model.data.TitleData
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel.Companion.TOOL_ID
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.widgets.SeekSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerOptionToolPanelTest {
    /**
     * Reads the ids from the current tool's adapter, so the cast fails when the current tool is
     * not the options panel.
     */
    private fun shownIds(host: TestHost) = (host.menu.currentTool as StickerOptionToolPanel).listAdapter.data.map { (it as OptionItem).id }

    /**
     * Each call builds a fresh host, so every mode is checked on its own state.
     */
    private fun optionsFor(mode: OPTION_MODE, product: IMGLYProduct = IMGLYProduct.PESDK) = TestHost(product).run {
        addSticker(mode)
        open(TOOL_ID)
        shownIds(this)
    }

    @Test
    fun optionsFollowTheSelectedSticker() {
        // Every list here starts with the same two ids. Each mode adds its own ids after them, and
        // the video product puts one more id in front.
        assertEquals(listOf(14, 13, 1), optionsFor(OPTION_MODE.SOLID_STICKER))
        assertEquals(listOf(14, 13, 2), optionsFor(OPTION_MODE.COLORIZED_STICKER))
        assertEquals(listOf(14, 13, 12, 10, 11), optionsFor(OPTION_MODE.ADJUSTMENT_OPTIONS))
        assertEquals(listOf(14, 13), optionsFor(OPTION_MODE.NO_OPTIONS))
        assertEquals(listOf(16, 14, 13), optionsFor(OPTION_MODE.NO_OPTIONS, IMGLYProduct.VESDK))
    }

    @Test
    fun aNewConfigOnTheSelectedStickerRefiltersTheOptions() = TestHost().run {
        val layer = addSticker(OPTION_MODE.NO_OPTIONS)
        open(TOOL_ID)
        // Only the layer's config changes here, and after idling the list must match that of a
        // solid sticker.
        layer.setStickerConfig(asset(OPTION_MODE.SOLID_STICKER, id = "other"))
        idle()
        assertEquals(listOf(14, 13, 1), shownIds(this))
    }

    @Test
    fun removeBackgroundIsOfferedForATemporaryStickerOnceSupportedAndToggles() = TestHost().run {
        val layer = ImageStickerLayerSettings(asset(OPTION_MODE.NO_OPTIONS, temporary = true))
        layers.addLayer(layer)
        layers.selected = layer
        menu.openMainTool(TOOL_ID)
        // Right after opening, the temporary sticker lists no extra option; the extra id appears
        // only after idling.
        assertEquals(listOf(14, 13), shownIds(this))
        idle()
        assertEquals(listOf(14, 13, 15), shownIds(this))
        click(list(R.id.optionList), "Remove BG")
        assertTrue(layer.removeBackground)
        // Each click toggles both the layer flag and the item's activated state.
        assertTrue(item(list(R.id.optionList), "Remove BG").isActivated)
        click(list(R.id.optionList), "Remove BG")
        assertFalse(layer.removeBackground)
        assertFalse(item(list(R.id.optionList), "Remove BG").isActivated)
    }

    /**
     * Reads the top-left pixel of the option's thumbnail, which must be a BitmapDrawable or the
     * cast fails.
     */
    private fun thumbnailColor(option: View) =
        ((option.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap).getPixel(0, 0)

    @Test
    fun colourOptionsOpenTheirColourToolAndSetTheStickerColour() {
        // Solid stickers open the tint tool and colorized ones open the ink tool; each writes a
        // different colour field of the layer.
        for ((mode, tool) in listOf(OPTION_MODE.SOLID_STICKER to ColorOptionStickerTintToolPanel::class.java,
                OPTION_MODE.COLORIZED_STICKER to ColorOptionStickerInkToolPanel::class.java)) TestHost().run {
            val layer = addSticker(mode)
            open(TOOL_ID)
            click(list(R.id.optionList), "Color")
            assertEquals(listOf(StickerOptionToolPanel::class.java, tool), menu.toolStack.map { it.javaClass })
            // The colour tool lists one item per colour in the config's sticker colour list.
            assertEquals(stateHandler[UiConfigSticker::class].stickerColorList.size, list(R.id.optionList).childCount)
            click(list(R.id.optionList), "Red")
            val red = -0x18afb0
            assertEquals(red, if (mode == OPTION_MODE.SOLID_STICKER) layer.solidColor else layer.colorizeColor)
            // The Color option's thumbnail shows the picked colour.
            assertEquals(red, thumbnailColor(item(list(R.id.optionList, 0), "Color")))
        }
    }

    @Test
    fun colourToolsWithNoImageStickerSelectedReadZeroAndChangeNothing() = TestHost().run {
        val panel = open(ColorOptionStickerTintToolPanel.TOOL_ID) as ColorOptionToolPanel
        click(list(R.id.optionList), "Red")
        // With no image sticker selected, the colour reads 0 and clicking a colour leaves it at 0.
        assertEquals(0, panel.color)
    }

    /**
     * Taps the slider at a fraction of its width by sending a down and an up at the same time and
     * point, with y fixed at 1.
     */
    private fun drag(bar: SeekSlider, fraction: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bar.width * fraction, 1f, 0))
        }
    }

    @Test
    fun theSliderAdjustsTheStickerAndOneDragIsOneHistoryStep() = TestHost().run {
        val layer = addSticker(OPTION_MODE.ADJUSTMENT_OPTIONS)
        open(TOOL_ID)
        val bar = panelView().findViewById<SeekSlider>(ly.img.android.pesdk.ui.sticker.R.id.seekBar)
        click(list(R.id.optionList), "Opacity")
        // Opacity uses 0..1 and starts at 1; contrast uses -1..1 and starts at 0, the same ranges
        // as StickerOptionsSeekBarMode.
        assertEquals(listOf(0f, 1f, 1f), listOf(bar.min, bar.max, bar.value))
        click(list(R.id.optionList), "Contrast")
        assertEquals(listOf(-1f, 1f, 0f), listOf(bar.min, bar.max, bar.value))
        drag(bar, 0.75f)
        // A drag at 0.75 of the width makes the layer's contrast read 1. Read back after
        // reselecting the option, the slider shows 0.5.
        assertEquals(1f, layer.contrast, 0.01f)
        // One drag makes one undo step.
        assertTrue(history.hasUndoState(1))
        click(list(R.id.optionList), "Brightness")
        click(list(R.id.optionList), "Contrast")
        assertEquals(0.5f, bar.value, 0.01f)
        drag(bar, 0.25f)
        // A drag at 0.25 of the width makes the layer's contrast read -0.5.
        assertEquals(-0.5f, layer.contrast, 0.01f)
        click(list(R.id.optionList), "Contrast")
        // Clicking the active option again hides the slider and deselects the option.
        assertEquals(View.INVISIBLE, bar.visibility)
        assertFalse(item(list(R.id.optionList), "Contrast").isSelected)
        val quick = list(ly.img.android.pesdk.ui.sticker.R.id.quickOptionList)
        // The quick option row, shifted by its translation, must end at or above the top of the
        // option list.
        assertTrue(quick.bottom + quick.translationY <= list(R.id.optionList).top)
    }

    @Test
    fun quickOptionsFlipStraightenBringToFrontDeleteAndAdd() = TestHost().run {
        // Adds the vertical flip and straighten options to the quick list so they can be clicked.
        stateHandler[UiConfigSticker::class].quickOptionList.apply {
            add(StickerOption(StickerOptionToolPanel.OPTION_FLIP_V))
            add(StickerOption(StickerOptionToolPanel.OPTION_STRAIGHTEN))
        }
        // With the image rotated by 90, straighten sets the sticker rotation to -90.
        stateHandler[TransformSettings::class].rotation = 90f
        val bottom = addSticker(OPTION_MODE.NO_OPTIONS)
        addSticker(OPTION_MODE.NO_OPTIONS)
        // The lower of the two layers is selected, so "To front" is enabled at first and disabled
        // once the layer is on top.
        layers.selected = bottom
        open(TOOL_ID)
        val quick = list(ly.img.android.pesdk.ui.sticker.R.id.quickOptionList)
        click(quick, "Flip H")
        click(quick, "Flip V")
        click(quick, "Straighten")
        assertTrue(bottom.isFlippedHorizontal && bottom.isFlippedVertical)
        assertEquals(-90f, bottom.stickerRotation)
        assertTrue(item(quick, "To front").isEnabled)
        click(quick, "To front")
        assertTrue(layers.isLayerAtTop(bottom))
        assertFalse(item(quick, "To front").isEnabled)
        click(quick, "Delete")
        assertFalse(bottom in layers.layerList)
        // Deleting the layer closes the options and leaves the tool stack empty.
        assertTrue(menu.toolStack.isEmpty())
        layers.selected = layers.layerList[0]
        open(TOOL_ID)
        click(list(ly.img.android.pesdk.ui.sticker.R.id.quickOptionList), "Add")
        // "Add" opens the sticker selection in place of the options.
        assertEquals(listOf(StickerToolPanel::class.java), menu.toolStack.map { it.javaClass })
    }

    @Test
    fun undoAndRedoRestoreTheStickerAndTheSliderFollows() = TestHost().run {
        val layer = addSticker(OPTION_MODE.ADJUSTMENT_OPTIONS)
        open(TOOL_ID)
        val quick = list(ly.img.android.pesdk.ui.sticker.R.id.quickOptionList)
        val bar = panelView().findViewById<SeekSlider>(ly.img.android.pesdk.ui.sticker.R.id.seekBar)
        // A new sticker starts with nothing to undo or redo.
        assertFalse(item(quick, "Undo").isEnabled || item(quick, "Redo").isEnabled)
        click(quick, "Flip H")
        click(list(R.id.optionList), "Brightness")
        drag(bar, 0.75f)
        assertTrue(item(quick, "Undo").isEnabled)
        // The first undo takes back only the drag and keeps the flip; the second undo takes back
        // the flip.
        click(quick, "Undo")
        assertEquals(0f, layer.brightness)
        assertEquals(0f, bar.value)
        assertTrue(layer.isFlippedHorizontal)
        assertTrue(item(quick, "Redo").isEnabled)
        click(quick, "Undo")
        assertFalse(layer.isFlippedHorizontal)
        assertFalse(item(quick, "Undo").isEnabled)
        click(quick, "Redo")
        click(quick, "Redo")
        // Two redos restore both steps, and the slider follows the restored brightness.
        assertEquals(0.5f, layer.brightness, 0.01f)
        assertEquals(0.5f, bar.value, 0.01f)
        assertFalse(item(quick, "Redo").isEnabled)
    }

    @Test
    fun touchEndAndReselectingSaveOneHistoryStepAndQuickOptionsHideUnderASubTool() = TestHost().run {
        addSticker(OPTION_MODE.SOLID_STICKER)
        open(TOOL_ID)
        // After a touch end and a reselection, idling by 10 and then 20 leaves no step yet. Only a
        // full idle saves one, and a single undo removes it, so both events together make one
        // step.
        stateHandler.dispatchEvent("EditorShowState.LAYER_TOUCH_END")
        idle(10)
        layers.selected = layers.selected
        idle(20)
        assertFalse(history.hasUndoState(1))
        idle()
        assertTrue(history.hasUndoState(1))
        history.undo(1)
        assertFalse(history.hasUndoState(1))
        val quick = list(ly.img.android.pesdk.ui.sticker.R.id.quickOptionList)
        click(list(R.id.optionList), "Color")
        // Opening the colour sub-tool hides the quick options; going back and idling shows them
        // again.
        assertEquals(View.INVISIBLE, quick.visibility)
        menu.closeToolAndGoBack()
        idle()
        assertEquals(View.VISIBLE, quick.visibility)
    }

    /**
     * Minimal panel registered under the duration tool id; it uses a platform list item layout.
     */
    class DurationPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
        override fun getLayoutResource() = android.R.layout.simple_list_item_1
    }

    @Test
    fun durationIsListedForVideoAndOpensTheVideoEditorsDurationTool() = TestHost(IMGLYProduct.VESDK).run {
        // Registers the panel and its title under the id that the options panel opens for
        // "Duration".
        UiState.addPanel(PanelData("imgly_tool_sprite_duration", DurationPanel::class.java))
        UiState.addTitle(TitleData("imgly_tool_sprite_duration", ly.img.android.pesdk.ui.sticker.R.string.pesdk_sticker_button_duration))
        addSticker(OPTION_MODE.NO_OPTIONS)
        open(TOOL_ID)
        click(list(R.id.optionList), "Duration")
        assertEquals(listOf(StickerOptionToolPanel::class.java, DurationPanel::class.java), menu.toolStack.map { it.javaClass })
        // Opening "Duration" records a history step, and the activity title comes from the
        // registered title.
        assertTrue(history.hasUndoState(1))
        assertEquals("Duration", activity.title)
    }
}
