/*
 * Registers the sticker tool panels and their titles in UiState from a static initializer, so the
 * work runs once, when the JVM first loads the class. Each panel and its title are added under one
 * shared string id, which is what pairs them.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.ColorOptionStickerInkToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionStickerTintToolPanel;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;
import ly.img.android.pesdk.ui.sticker.R;

@SuppressWarnings({"WeakerAccess", "unused"})
final class InitUiSticker {

    static {
        // Each addPanel call is followed by an addTitle call with the same id; changing one id
        // without the other leaves a panel without its title.
        UiState.addPanel(new PanelData("imgly_tool_sticker_selection", StickerToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_sticker_selection", R.string.pesdk_sticker_title_name));

        UiState.addPanel(new PanelData("imgly_tool_sticker_options", StickerOptionToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_sticker_options", R.string.pesdk_sticker_title_options));

        UiState.addPanel(new PanelData("imgly_tool_sticker_ink_color", ColorOptionStickerInkToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_sticker_ink_color", R.string.pesdk_sticker_title_color));

        // Ink and tint keep separate ids and panel classes but reuse the same color title string.
        UiState.addPanel(new PanelData("imgly_tool_sticker_tint_color", ColorOptionStickerTintToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_sticker_tint_color", R.string.pesdk_sticker_title_color));
    }

    // Calling this loads the class, which runs the static panel registration above.
    static void init(SettingsHolderInterface stateHandler) { }
}
