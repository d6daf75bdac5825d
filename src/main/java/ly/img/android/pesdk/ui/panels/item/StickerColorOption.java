package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.ColorFillSource;

/**
 * Special sticker option item that adds the option to change the color of the sticker.
 *
 */
public class StickerColorOption extends StickerOption {
    private ColorFillSource colorFillSource;
    private int color;

    /**
     * @param id    id for this option
     * @param color in int color code to change the color to
     */
    public StickerColorOption(int id, int color) {
        // The id passes through StickerOption, so it must be one supported there (one of the two
        // color options) or that constructor throws.
        super(id);
        this.color = color;
        // The icon is a background drawable plus a fill drawable, and the fill is tinted with the
        // current color.
        colorFillSource = new ColorFillSource(
                ImageSource.create(R.drawable.imgly_icon_option_sticker_color_bg),
                ImageSource.create(R.drawable.imgly_icon_option_sticker_color_fill)
        );
    }

    @Override
    public boolean hasStaticThumbnail() {
        // The thumbnail follows the chosen color, so it must be drawn again whenever the color
        // changes.
        return false;
    }

    /**
     * Change the color of the option
     */
    public void setColor(int color) {
        // Only the stored value changes. The new color shows up on the next thumbnail request.
        this.color = color;
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(1);
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap(int highestDetail) {
        // The detail level is ignored; the result depends only on the current color.
        return colorFillSource.getColoredBitmap(this.color);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is base fields, then the fill source, then the color. The Parcel
        // constructor reads in this same order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.colorFillSource, flags);
        dest.writeInt(this.color);
    }

    protected StickerColorOption(Parcel in) {
        super(in);
        this.colorFillSource = in.readParcelable(ColorFillSource.class.getClassLoader());
        this.color = in.readInt();
    }

    public static final Parcelable.Creator<StickerColorOption> CREATOR = new Parcelable.Creator<StickerColorOption>() {
        @Override
        public StickerColorOption createFromParcel(Parcel source) {
            return new StickerColorOption(source);
        }

        @Override
        public StickerColorOption[] newArray(int size) {
            return new StickerColorOption[size];
        }
    };
}
