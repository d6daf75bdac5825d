/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.utils;

import android.os.Parcel;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

@SuppressWarnings("serial")
public class DataSourceIdItemList<T extends AbstractIdItem> extends DataSourceArrayList<T> {
    public DataSourceIdItemList() {}

    protected DataSourceIdItemList(Parcel in, ClassLoader loader) {
        super(in, loader);
    }

    /** The item with this id, or null. */
    public T findById(String id) {
        for (T item : this) {
            if (item.getId().equals(id)) return item;
        }
        return null;
    }

    public static final Creator<DataSourceIdItemList<?>> CREATOR = new ClassLoaderCreator<DataSourceIdItemList<?>>() {
        @Override
        public DataSourceIdItemList<?> createFromParcel(Parcel source, ClassLoader loader) {
            return new DataSourceIdItemList<>(source, loader);
        }

        @Override
        public DataSourceIdItemList<?> createFromParcel(Parcel source) {
            return createFromParcel(source, DataSourceIdItemList.class.getClassLoader());
        }

        @Override
        public DataSourceIdItemList<?>[] newArray(int size) {
            return new DataSourceIdItemList<?>[size];
        }
    };
}
