/*
 * Checks that creating a StateHandler for PESDK registers four sticker tool ids in the static
 * UiState registry, each with its expected panel class and title string resource. The ink and tint
 * color tools share one title. Each id is looked up twice, once for the panel and once for the
 * title.
 */
package ly.img.android.pesdk.ui.sticker

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.panels.ColorOptionStickerInkToolPanel
import ly.img.android.pesdk.ui.panels.ColorOptionStickerTintToolPanel
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel
import ly.img.android.pesdk.ui.panels.StickerToolPanel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InitUiStickerTest {
    @Test
    fun startingAStateHandlerRegistersTheFourPanelsWithTheirTitles() {
        // The handler is built only for its registration side effect, and the result is discarded.
        StateHandler(IMGLYProduct.PESDK)
        mapOf(
            "imgly_tool_sticker_selection" to (StickerToolPanel::class.java to R.string.pesdk_sticker_title_name),
            "imgly_tool_sticker_options" to (StickerOptionToolPanel::class.java to R.string.pesdk_sticker_title_options),
            "imgly_tool_sticker_ink_color" to (ColorOptionStickerInkToolPanel::class.java to R.string.pesdk_sticker_title_color),
            "imgly_tool_sticker_tint_color" to (ColorOptionStickerTintToolPanel::class.java to R.string.pesdk_sticker_title_color)
        ).forEach { (id, expected) ->
            assertEquals(expected.first, UiState.getPanelData(id).panelClass)
            // For an id that was never registered, getTitleData returns null from the map, so
            // reading title throws NullPointerException rather than failing the assertion.
            assertEquals(expected.second, UiState.getTitleData(id).title)
        }
    }
}
