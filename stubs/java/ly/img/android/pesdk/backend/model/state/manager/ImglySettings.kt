/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Settings whose values are declared with [value]. They are written to a parcel in declaration order,
 * and settings made from a parcel take their values from it in the same order.
 */
abstract class ImglySettings(private val parcel: Parcel?) : Settings<Any>(), Parcelable, Cloneable {
    private var values = ArrayList<Any?>()
    private val events = ArrayList<String?>()

    /** A property holding [initial], or the next value of the parcel; setting a new value dispatches [event]. */
    protected fun <T> value(initial: T, event: String? = null): ReadWriteProperty<Any?, T> {
        val index = values.size
        values.add(parcel?.readValue(javaClass.classLoader) ?: initial)
        events.add(event)
        return object : ReadWriteProperty<Any?, T> {
            @Suppress("UNCHECKED_CAST")
            override fun getValue(thisRef: Any?, property: KProperty<*>) = values[index] as T

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(index, value)
        }
    }

    private fun set(index: Int, value: Any?) {
        if (values[index] != value) {
            values[index] = value
            events[index]?.let { dispatchEvent(it) }
        }
    }

    override fun createSnapshot(): Any = ArrayList(values)

    override fun restoreSnapshot(snapshot: Any) = (snapshot as List<*>).forEachIndexed(::set)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = values.forEach { dest.writeValue(it) }

    public override fun clone(): Any = (super.clone() as ImglySettings).also { it.values = ArrayList(values) }
}
