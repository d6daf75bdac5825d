/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** An option that can be enabled or disabled. */
public class ToggleOption extends OptionItem {
    private boolean enabled = true;

    public ToggleOption(int id, @StringRes int name, ImageSource thumbnailSource) {
        super(id, name, thumbnailSource);
    }

    protected ToggleOption(Parcel in) {
        super(in);
        enabled = in.readInt() != 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<ToggleOption> CREATOR = new ItemCreator<>(ToggleOption::new, ToggleOption[]::new);
}
