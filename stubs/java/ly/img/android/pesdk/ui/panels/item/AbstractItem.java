/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/** An entry of a list: a name, given as text or as a string resource, and a thumbnail. */
public abstract class AbstractItem implements Parcelable {
    private final String name;
    @StringRes
    private final int nameRes;
    private final ImageSource thumbnailSource;
    private boolean dirty = true;

    protected AbstractItem(String name, ImageSource thumbnailSource) {
        this.name = name;
        this.nameRes = 0;
        this.thumbnailSource = thumbnailSource;
    }

    protected AbstractItem(@StringRes int nameRes, ImageSource thumbnailSource) {
        this.name = null;
        this.nameRes = nameRes;
        this.thumbnailSource = thumbnailSource;
    }

    protected AbstractItem(Parcel in) {
        name = in.readString();
        nameRes = in.readInt();
        thumbnailSource = in.readParcelable(ImageSource.class.getClassLoader());
    }

    public String getName(Context context) {
        return nameRes != 0 ? context.getString(nameRes) : name;
    }

    public ImageSource getThumbnailSource() {
        return thumbnailSource;
    }

    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    public boolean isSelectable() {
        return false;
    }

    @NonNull
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    public boolean hasStaticThumbnail() {
        return true;
    }

    @Nullable
    public Bitmap getThumbnailBitmap() {
        return null;
    }

    @Nullable
    public Bitmap getThumbnailBitmap(int highestDetail) {
        return null;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirtyFlag(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(nameRes);
        dest.writeParcelable(thumbnailSource, flags);
    }
}
