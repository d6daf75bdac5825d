/*
 * A list entry that stands for adding a personal sticker. The no-argument constructor fills in a
 * fixed id, the add label and the add icon, and the item names its own upload layout and pins its
 * view holder to DefaultViewHolder. It is never selectable. Parceling passes straight through to
 * the superclass, so the class writes no state of its own.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.sticker.R;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * Item used to add new local images to the personal sticker category
 *
 */
public class PersonalStickerAddItem extends AbstractIdItem {
    /**
     * Fixed id used by the no-argument constructor, so every default-built add item carries this
     * same id.
     */
    private static final String ID = "imgly_add_personal_sticker";

    /**
     * @param id              String to identify the item
     * @param nameString      String with name
     * @param imageSource A source of the icon
     */
    public PersonalStickerAddItem(String id, String nameString, ImageSource imageSource) {
        super(id, nameString, imageSource);
    }

    public PersonalStickerAddItem(String id, @StringRes final int nameStringId, ImageSource imageSource) {
        super(id, nameStringId, imageSource);
    }

    /**
     * Creates an item
     */
    public PersonalStickerAddItem() {
        // The label comes from the sticker module's resources, but the icon comes from the shared
        // ui module, hence the fully qualified R.
        this(ID, R.string.pesdk_sticker_button_add, ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_add));
    }

    @Override
    public boolean isSelectable() {
        // A StickerCategoryItem returns true here; this entry stays unselectable.
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_sticker_upload;
    }

    @NonNull
    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        // The view holder class is set explicitly rather than inherited.
        return DefaultViewHolder.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads back only what the superclass wrote, because writeToParcel adds nothing of its own;
     * keep the two symmetric if fields are added.
     */
    protected PersonalStickerAddItem(Parcel in) {
        super(in);
    }

    /**
     * The Parcelable contract needs this so that an unparceled item comes back as this subclass.
     */
    public static final Parcelable.Creator<PersonalStickerAddItem> CREATOR = new Parcelable.Creator<PersonalStickerAddItem>() {
        @Override
        public PersonalStickerAddItem createFromParcel(Parcel source) {
            return new PersonalStickerAddItem(source);
        }

        @Override
        public PersonalStickerAddItem[] newArray(int size) {
            return new PersonalStickerAddItem[size];
        }
    };
}
