package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.sticker.R;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * Category item that is used to show a named category with some icon and a list of
 * images.
 *
 */
public class StickerCategoryItem extends AbstractIdItem {
    @NonNull
    protected final DataSourceArrayList<ImageStickerItem> data;

    /**
     * @param idName      String to identify the category item
     * @param nameStringId String resource with the name of the category
     * @param imageSource A source of the icon
     * @param data        List of items for this category
     */
    public StickerCategoryItem(String idName, @StringRes final int nameStringId, ImageSource imageSource, @NonNull List<ImageStickerItem> data) {
        super(idName, nameStringId, imageSource);
        // The given list's entries are copied into a new list with set, so later changes to the
        // caller's list are not seen here.
        this.data = new DataSourceArrayList<ImageStickerItem>();
        this.data.set(data);
    }

    /**
     * @param idName      String to identify the category item
     * @param nameString  String with name of the category
     * @param imageSource A source of the icon
     * @param data        List of items for this category
     */
    public StickerCategoryItem(String idName, String nameString, ImageSource imageSource, @NonNull List<ImageStickerItem> data) {
        super(idName, nameString, imageSource);
        this.data = new DataSourceArrayList<ImageStickerItem>();
        this.data.set(data);
    }

    /**
     * @param idName      String to identify the category item
     * @param nameStringId String resource with the name of the category
     * @param imageSource A source of the icon
     * @param data        List of items for this category
     */
    public StickerCategoryItem(String idName, @StringRes final int nameStringId, ImageSource imageSource, @NonNull ImageStickerItem... data) {
        super(idName, nameStringId, imageSource);
        this.data = new DataSourceArrayList<ImageStickerItem>();
        // Arrays.asList wraps the varargs array. Its entries are then copied into the new list,
        // and an empty argument list gives an empty category.
        this.data.set(Arrays.asList(data));
    }

    /**
     * @param idName      String to identify the category item
     * @param nameString  String with name of the category
     * @param imageSource A source of the icon
     * @param data        List of items for this category
     */
    public StickerCategoryItem(String idName, String nameString, ImageSource imageSource, @NonNull ImageStickerItem... data) {
        super(idName, nameString, imageSource);
        this.data = new DataSourceArrayList<ImageStickerItem>();
        this.data.set(Arrays.asList(data));
    }

    @Override
    @Deprecated
    public <T extends AbstractAsset> T getData(ConfigMap<T> configMap) {
        // Overridden only to carry the deprecation mark; it still returns whatever the base class
        // gives.
        return super.getData(configMap);
    }

    /**
     * Returns the list of the images in this category
     */
    public ArrayList<ImageStickerItem> getStickerList() {
        // Returns the live list, not a copy, so changes made by the caller change this category's
        // contents.
        return data;
    }

    @Override
    public boolean equals(Object o) {
        // Two categories are equal only when both the id and the full sticker list match.
        return (o instanceof StickerCategoryItem && id.equals(((StickerCategoryItem) o).id)
                && data.equals(((StickerCategoryItem) o).data));
    }

    @Override
    public int hashCode() {
        // Hashes the list only. Equal objects have equal lists, so this stays consistent with
        // equals.
        return data.hashCode();
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_sticker_category;
    }

    @Override
    public boolean isSelectable() {
        // Categories stay highlighted while their sticker list is shown.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes after the base fields. The Parcel constructor reads it back in that same
        // order.
        dest.writeList(this.data);
    }

    protected StickerCategoryItem(Parcel in) {
        super(in);
        // The class loader is needed so the list's entries can be rebuilt as ImageStickerItem.
        DataSourceArrayList<ImageStickerItem> stickerList = DataSourceArrayList.createTypedDataSourceArrayList(
                in, ImageStickerItem.class.getClassLoader());
        // A missing list is read back as an empty one, which keeps data non-null.
        this.data = stickerList == null ? new DataSourceArrayList<ImageStickerItem>() : stickerList;
    }

    public static final Parcelable.Creator<StickerCategoryItem> CREATOR = new Parcelable.Creator<StickerCategoryItem>() {
        @Override
        public StickerCategoryItem createFromParcel(Parcel source) {
            return new StickerCategoryItem(source);
        }

        @Override
        public StickerCategoryItem[] newArray(int size) {
            return new StickerCategoryItem[size];
        }
    };
}
