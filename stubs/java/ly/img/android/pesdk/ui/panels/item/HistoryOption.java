/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import androidx.annotation.DrawableRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/** The undo (id 9) or redo (id 8) option. */
public class HistoryOption extends ToggleOption {
    public HistoryOption(int id, @DrawableRes int icon, boolean enabled) {
        super(id, id == 9 ? R.string.pesdk_common_button_undo : R.string.pesdk_common_button_redo, ImageSource.create(icon));
        setEnabled(enabled);
    }

    protected HistoryOption(Parcel in) {
        super(in);
    }

    public static final Creator<HistoryOption> CREATOR = new ItemCreator<>(HistoryOption::new, HistoryOption[]::new);
}
