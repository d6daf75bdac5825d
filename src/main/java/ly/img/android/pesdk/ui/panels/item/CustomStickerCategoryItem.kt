/*
 * Category list entry that pairs an id, a name given as text or string resource, and a preview
 * with the CustomStickersFragment class stored for the category. It is Parcelable: writeToParcel
 * lets the superclass write its fields first and then appends the class as a Serializable. The
 * Parcel constructor reads them back in the same order, so both sides must stay in step. Items use
 * the sticker category row layout and can be selected.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import kotlin.jvm.JvmField

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment

/**
 * Sticker category item that holds the class of a [CustomStickersFragment].
 */
open class CustomStickerCategoryItem : AbstractIdItem {
    val fragmentClass: Class<out CustomStickersFragment>

    constructor(id: String, fragmentClass: Class<out CustomStickersFragment>, name: String, previewSource: ImageSource?) : super(id, name, previewSource) {
        this.fragmentClass = fragmentClass
    }

    constructor(id: String, fragmentClass: Class<out CustomStickersFragment>, @StringRes name: Int, previewSource: ImageSource?) : super(id, name, previewSource) {
        this.fragmentClass = fragmentClass
    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : super(parcel) {
        fragmentClass = parcel.readSerializable() as Class<out CustomStickersFragment>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeSerializable(fragmentClass)
    }

    override fun getLayout(): Int {
        return R.layout.imgly_list_item_sticker_category
    }

    override fun isSelectable(): Boolean {
        return true
    }

    companion object {
        /**
         * Android looks up this CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<CustomStickerCategoryItem> = object : Parcelable.Creator<CustomStickerCategoryItem> {
            override fun createFromParcel(source: Parcel): CustomStickerCategoryItem {
                return CustomStickerCategoryItem(source)
            }

            override fun newArray(size: Int): Array<CustomStickerCategoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
