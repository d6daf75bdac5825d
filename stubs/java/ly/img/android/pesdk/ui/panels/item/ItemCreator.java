/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/** The CREATOR of an item class, from its parcel constructor. */
final class ItemCreator<T> implements Parcelable.Creator<T> {
    private final Function<Parcel, T> create;
    private final IntFunction<T[]> array;

    ItemCreator(Function<Parcel, T> create, IntFunction<T[]> array) {
        this.create = create;
        this.array = array;
    }

    @Override
    public T createFromParcel(Parcel source) {
        return create.apply(source);
    }

    @Override
    public T[] newArray(int size) {
        return array.apply(size);
    }
}
