package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.ui.sticker.R;

/**
 * Class used as an item in a sticker set.
 */
public class ImageStickerItem extends AbstractIdItem {
    /**
     * Creates an item from an asset
     */
    public static ImageStickerItem createFromAsset(ImageStickerAsset asset) {
        // The asset id becomes the item id and the name is left empty, so an item built this way
        // shows no label text.
        return new ImageStickerItem(asset.getId(), "", asset.getStickerSource());
    }

    /**
     * @param id           String to identify the sticker
     * @param nameStringId String resource with the name of the sticker
     * @param imageSource  A source of the sticker
     */
    public ImageStickerItem(String id, @StringRes final int nameStringId, ImageSource imageSource) {
        super(id, nameStringId, imageSource);
    }

    /**
     * @param id              String to identify the sticker
     * @param nameString      String with name of the sticker
     * @param previewResource A source of the sticker
     */
    public ImageStickerItem(String id, String nameString, ImageSource previewResource) {
        super(id, nameString, previewResource);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_sticker;
    }

    @Override
    public boolean isSelectable() {
        // Tapping a sticker inserts it at once, so the list never keeps it marked as selected.
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds no fields of its own. Anything added here later must be read back in the same order in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ImageStickerItem(Parcel in) {
        super(in);
    }

    /**
     * Android requires this static CREATOR field to restore the item from a Parcel.
     */
    public static final Parcelable.Creator<ImageStickerItem> CREATOR = new Parcelable.Creator<ImageStickerItem>() {
        @Override
        public ImageStickerItem createFromParcel(Parcel source) {
            return new ImageStickerItem(source);
        }

        @Override
        public ImageStickerItem[] newArray(int size) {
            return new ImageStickerItem[size];
        }
    };
}
