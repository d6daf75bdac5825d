/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** An option that is switched on or off. */
public class ActivatableOption extends OptionItem {
    public boolean activated;

    public ActivatableOption(int id, @StringRes int name, @DrawableRes int icon) {
        super(id, name, ImageSource.create(icon));
    }

    protected ActivatableOption(Parcel in) {
        super(in);
        activated = in.readInt() != 0;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(activated ? 1 : 0);
    }

    public static final Creator<ActivatableOption> CREATOR = new ItemCreator<>(ActivatableOption::new, ActivatableOption[]::new);
}
