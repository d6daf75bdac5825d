/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class QuickOptionItem extends OptionItem {
    public QuickOptionItem(int id, @StringRes int name, ImageSource thumbnailSource) {
        super(id, name, thumbnailSource);
    }

    protected QuickOptionItem(Parcel in) {
        super(in);
    }

    public static final Creator<QuickOptionItem> CREATOR = new ItemCreator<>(QuickOptionItem::new, QuickOptionItem[]::new);
}
