/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.model.data;

import androidx.annotation.StringRes;

/** A tool id and its title. */
public class TitleData {
    private final String id;
    @StringRes
    private final int title;

    public TitleData(String id, @StringRes int title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    @StringRes
    public int getTitle() {
        return title;
    }
}
