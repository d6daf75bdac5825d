/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list that tells its listeners (the adapters showing it) of every change. */
@SuppressWarnings("serial")
public class DataSourceArrayList<T> extends ArrayList<T> implements Parcelable {
    public interface Listener {
        void onListChanged();
    }

    private final transient ArrayList<Listener> listeners = new ArrayList<>();

    public DataSourceArrayList() {}

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    protected void changed() {
        for (Listener listener : new ArrayList<>(listeners)) listener.onListChanged();
    }

    /** Replaces all items. */
    public void set(List<? extends T> items) {
        super.clear();
        super.addAll(items);
        changed();
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        changed();
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        changed();
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        changed();
        return old;
    }

    @Override
    public T remove(int index) {
        T old = super.remove(index);
        changed();
        return old;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        changed();
        return removed;
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean added = super.addAll(items);
        changed();
        return added;
    }

    @Override
    public void clear() {
        super.clear();
        changed();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this);
    }

    protected DataSourceArrayList(Parcel in, ClassLoader loader) {
        in.readList(this, loader);
    }

    public static <T> DataSourceArrayList<T> createTypedDataSourceArrayList(Parcel in, ClassLoader loader) {
        return new DataSourceArrayList<>(in, loader);
    }

    public static final Creator<DataSourceArrayList<?>> CREATOR = new ClassLoaderCreator<DataSourceArrayList<?>>() {
        @Override
        public DataSourceArrayList<?> createFromParcel(Parcel source, ClassLoader loader) {
            return new DataSourceArrayList<>(source, loader);
        }

        @Override
        public DataSourceArrayList<?> createFromParcel(Parcel source) {
            return createFromParcel(source, DataSourceArrayList.class.getClassLoader());
        }

        @Override
        public DataSourceArrayList<?>[] newArray(int size) {
            return new DataSourceArrayList<?>[size];
        }
    };
}
