/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.model.state;

import java.util.HashMap;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;

/** The panels and titles that the modules register, by tool id. */
public final class UiState {
    private static final HashMap<String, PanelData> PANELS = new HashMap<>();
    private static final HashMap<String, TitleData> TITLES = new HashMap<>();

    private UiState() {}

    public static void addPanel(PanelData panel) {
        PANELS.put(panel.getId(), panel);
    }

    public static void addTitle(TitleData title) {
        TITLES.put(title.getId(), title);
    }

    public static PanelData getPanelData(String id) {
        return PANELS.get(id);
    }

    public static TitleData getTitleData(String id) {
        return TITLES.get(id);
    }
}
