/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.ui.R;

/** An empty flexible spacer between options. */
public class SpaceFillItem extends OptionItem {
    public SpaceFillItem(int id) {
        super(id, 0, null);
    }

    protected SpaceFillItem(Parcel in) {
        super(in);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_space;
    }

    public static final Creator<SpaceFillItem> CREATOR = new ItemCreator<>(SpaceFillItem::new, SpaceFillItem[]::new);
}
