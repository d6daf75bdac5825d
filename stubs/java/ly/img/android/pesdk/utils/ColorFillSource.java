/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** A colour icon made of a background and a fill; the stand-in's bitmap is the fill colour alone. */
public class ColorFillSource implements Parcelable {
    private final ImageSource background;
    private final ImageSource fill;

    public ColorFillSource(ImageSource background, ImageSource fill) {
        this.background = background;
        this.fill = fill;
    }

    public Bitmap getColoredBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(background, flags);
        dest.writeParcelable(fill, flags);
    }

    public static final Creator<ColorFillSource> CREATOR = new Creator<ColorFillSource>() {
        @Override
        public ColorFillSource createFromParcel(Parcel in) {
            ClassLoader loader = ImageSource.class.getClassLoader();
            return new ColorFillSource(in.readParcelable(loader), in.readParcelable(loader));
        }

        @Override
        public ColorFillSource[] newArray(int size) {
            return new ColorFillSource[size];
        }
    };
}
