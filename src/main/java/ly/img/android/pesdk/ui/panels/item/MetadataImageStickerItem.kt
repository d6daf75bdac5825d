/*
 * Image sticker entry that also carries a DialogFragment class, alongside the id, name and preview
 * handled by ImageStickerItem. Parceling writes the superclass fields first and then the class as
 * a Serializable. The Parcel constructor reads them back in that order, so the two must change
 * together.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import kotlin.jvm.JvmField

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * Image sticker item that holds the class of a [DialogFragment].
 */
open class MetadataImageStickerItem : ImageStickerItem {
    val fragmentClass: Class<out DialogFragment>

    constructor(id: String, fragmentClass: Class<out DialogFragment>, name: String, previewSource: ImageSource?) : super(id, name, previewSource) {
        this.fragmentClass = fragmentClass
    }

    constructor(id: String, fragmentClass: Class<out DialogFragment>, @StringRes name: Int, previewSource: ImageSource?) : super(id, name, previewSource) {
        this.fragmentClass = fragmentClass
    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : super(parcel) {
        // This read must follow super(parcel), so the stream position is already past the
        // superclass fields.
        fragmentClass = parcel.readSerializable() as Class<out DialogFragment>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeSerializable(fragmentClass)
    }

    companion object {
        /**
         * Android looks up this CREATOR field to rebuild items from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<MetadataImageStickerItem> = object : Parcelable.Creator<MetadataImageStickerItem> {
            override fun createFromParcel(source: Parcel): MetadataImageStickerItem {
                return MetadataImageStickerItem(source)
            }

            override fun newArray(size: Int): Array<MetadataImageStickerItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
