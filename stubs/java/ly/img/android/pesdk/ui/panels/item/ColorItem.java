/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;

import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.model.config.ColorAsset;

/** A colour to pick, shown as its thumbnail. */
public class ColorItem extends AbstractItem {
    private final ColorAsset colorAsset;

    public ColorItem(@StringRes int name, ColorAsset colorAsset) {
        super(name, null);
        this.colorAsset = colorAsset;
    }

    protected ColorItem(Parcel in) {
        super(in);
        colorAsset = in.readParcelable(ColorAsset.class.getClassLoader());
    }

    public int getColor() {
        return colorAsset.getColor();
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean hasStaticThumbnail() {
        return false;
    }

    @Override
    public Bitmap getThumbnailBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(getColor());
        return bitmap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(colorAsset, flags);
    }

    public static final Creator<ColorItem> CREATOR = new ItemCreator<>(ColorItem::new, ColorItem[]::new);
}
