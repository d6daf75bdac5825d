/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.decoder;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import java.util.Objects;

/** A picture given by a drawable resource or by a uri. */
public class ImageSource implements Parcelable {
    private final int resourceId;
    private final Uri uri;

    private ImageSource(int resourceId, Uri uri) {
        this.resourceId = resourceId;
        this.uri = uri;
    }

    public static ImageSource create(@DrawableRes int resourceId) {
        return new ImageSource(resourceId, null);
    }

    public static ImageSource create(Uri uri) {
        return new ImageSource(0, uri);
    }

    public void showIn(ImageView view) {
        if (uri != null) {
            view.setImageURI(uri);
        } else {
            view.setImageResource(resourceId);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageSource && resourceId == ((ImageSource) o).resourceId
                && Objects.equals(uri, ((ImageSource) o).uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resourceId, uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<ImageSource> CREATOR = new Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel source) {
            return new ImageSource(source.readInt(), source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };
}
