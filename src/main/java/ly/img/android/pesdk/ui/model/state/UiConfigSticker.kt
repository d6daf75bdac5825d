package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.annotations.StateEvents
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.ActivatableOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * This class is a container for the UI settings of the sticker tool.
 */
open class UiConfigSticker @JvmOverloads constructor(parcel: Parcel? = null) :
        ImglySettings(parcel) {

    @StateEvents
    enum class Event

    /**
     * Held privately so callers cannot replace the list instance; stickerLists exposes it
     * read-only and setStickerLists replaces its contents.
     */
    private var stickerListsValue: DataSourceIdItemList<AbstractIdItem> by value(DataSourceIdItemList<AbstractIdItem>())

    /**
     * Represents the configuration of the stickers displayed in the sticker UI. The categories
     * of the stickers can be configured with a nested [DataSourceIdItemList] inside a
     * [StickerCategoryItem].
     *
     * @see DataSourceIdItemList
     * @see AbstractIdItem
     * @see StickerCategoryItem
     */
    val stickerLists: DataSourceIdItemList<AbstractIdItem>
        get() = stickerListsValue

    /**
     * Represents the options displayed in the sticker tool.
     */
    var optionList: DataSourceArrayList<OptionItem> by value(DataSourceArrayList<OptionItem>().apply {
        add(StickerOption(StickerOptionToolPanel.OPTION_DURATION))
        add(StickerOption(StickerOptionToolPanel.OPTION_REPLACE))
        add(StickerOption(StickerOptionToolPanel.OPTION_OPACITY))
        add(ActivatableOption(StickerOptionToolPanel.OPTION_REMOVE_BG, R.string.pesdk_sticker_button_remove_bg, ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_bgremoval))
        add(StickerColorOption(StickerOptionToolPanel.OPTION_COLOR_COLORIZED, 0))
        add(StickerColorOption(StickerOptionToolPanel.OPTION_COLOR_SOLID, 0))
        add(StickerOption(StickerOptionToolPanel.OPTION_BRIGHTNESS))
        add(StickerOption(StickerOptionToolPanel.OPTION_CONTRAST))
        add(StickerOption(StickerOptionToolPanel.OPTION_SATURATION))
    })
    /**
     * Represents the quick options displayed in the sticker tool.
     */
    var quickOptionList: DataSourceArrayList<OptionItem> by value(DataSourceArrayList<OptionItem>().apply {
        add(QuickOptionItem(StickerOptionToolPanel.OPTION_ADD, R.string.pesdk_sticker_button_add, ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_add)))
        add(QuickOptionItem(StickerOptionToolPanel.OPTION_DELETE, R.string.pesdk_sticker_button_delete, ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_delete)))
        // Space fillers split the quick options into add/delete, flip/front and undo/redo groups.
        add(SpaceFillItem(1))
        add(QuickOptionItem(StickerOptionToolPanel.OPTION_FLIP_H, R.string.pesdk_sticker_button_flipH, ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_horizontal_flip)))
        add(ToggleOption(StickerOptionToolPanel.OPTION_TO_FRONT, R.string.pesdk_sticker_button_bringToFront, ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_to_front)))
        add(SpaceFillItem(1))
        // Both history options start disabled.
        add(HistoryOption(StickerOptionToolPanel.OPTION_UNDO, ly.img.android.pesdk.ui.R.drawable.imgly_icon_undo, false))
        add(HistoryOption(StickerOptionToolPanel.OPTION_REDO, ly.img.android.pesdk.ui.R.drawable.imgly_icon_redo, false))
    })
    /**
     * Represents the list of the sticker colors displayed in the sticker tool.
     */
    var stickerColorList: DataSourceArrayList<ColorItem> by value(DataSourceArrayList<ColorItem>().apply {
        // The pipette entry comes first, ahead of the fixed colors.
        add(ColorPipetteItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_pipettableColor))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_transparentColor, ColorAsset(Color.TRANSPARENT)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_whiteColor, ColorAsset(Color.WHITE)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_grayColor, ColorAsset(-0x828283)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_blackColor, ColorAsset(Color.BLACK)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_lightBlueColor, ColorAsset(-0x993301)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_blueColor, ColorAsset(-0x997901)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_purpleColor, ColorAsset(-0x799901)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_orchidColor, ColorAsset(-0x42981d)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_pinkColor, ColorAsset(-0x9a35)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_redColor, ColorAsset(-0x18afb0)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_orangeColor, ColorAsset(-0xd77ab)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_goldColor, ColorAsset(-0x1339a)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_yellowColor, ColorAsset(-0x89d)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_oliveColor, ColorAsset(-0x34009b)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_greenColor, ColorAsset(-0x63106a)))
        add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_aquamarinColor, ColorAsset(-0xab0016)))
    })
        /**
         * The list instance cannot be reassigned from outside; setStickerColorList replaces its
         * contents instead.
         */
        private set


    /**
     * Sets the given stickers as our stickers replacing all existing ones.
     *
     * @param stickerLists optional use a vararg parameter
     */
    fun setStickerLists(stickerLists: List<AbstractIdItem>) {
        // Replaces the contents of the existing list rather than swapping the instance, so holders
        // of stickerLists see the new items.
        this.stickerLists.set(stickerLists)
    }

    /**
     * Sets the given stickers as our stickers replacing all existing ones.
     *
     * @param stickerLists optional use a vararg parameter
     */
    fun setStickerLists(vararg stickerLists: AbstractIdItem) {
        // Same as the List overload; the vararg array is copied into a list first.
        this.stickerLists.set(listOf(*stickerLists))
    }

    /**
     * Gets by its unique id the sticker category item or sticker item.
     *
     * @param id the requested sticker or category
     * @return the requested sticker or category
     */
    fun getStickerList(id: String?): AbstractIdItem? {
        // Returns null when no item with this id is found.
        return stickerLists.findById(id)
    }

    /**
     * Set the color list to show up in the sticker color picker
     *
     * @param stickerColorList assign to the internal list
     */
    fun setStickerColorList(vararg stickerColorList: ColorItem) {
        // The vararg array is copied into a list before it replaces the current colors.
        this.stickerColorList.set(listOf(*stickerColorList))
    }

    /**
     * Set the color list to show up in the sticker color picker
     *
     * @param stickerColorList assign to the internal list
     */
    fun setStickerColorList(stickerColorList: List<ColorItem>) {
        this.stickerColorList.set(stickerColorList)
    }

    /**
     * Adds the given [ImageStickerItem] into the personal sticker list which is of type [StickerCategoryItem].
     *
     * @param imageStickerItem to add to the personal sticker list
     */
    fun addToPersonalStickerList(imageStickerItem: ImageStickerItem) {
        // Null when the id is absent or names an item that is not a StickerCategoryItem; both
        // cases create a new category.
        val oldStickerCategoryItem = getStickerList(PERSONAL_STICKER_CATEGORY_ID) as? StickerCategoryItem

        val stickerList: MutableList<ImageStickerItem> =
                if (oldStickerCategoryItem == null) {
                    // Capacity of one, since the first personal sticker is the only entry.
                    ArrayList(1)
                } else {
                    // Copies the existing stickers so the old StickerCategoryItem is not mutated;
                    // a fresh category object replaces it.
                    ArrayList(oldStickerCategoryItem.stickerList)
                }
        stickerList.add(imageStickerItem)

        val index = stickerLists.indexOfFirst {
            // When no personal category exists yet, this matches the first item that is not a
            // PersonalStickerAddItem, so the new category is inserted just after any leading
            // add-items; when one exists, it matches that category by id.
            it !is PersonalStickerAddItem && (it.id == PERSONAL_STICKER_CATEGORY_ID || oldStickerCategoryItem == null)
        }

        // The category thumbnail always follows the most recently added sticker.
        val stickerCategoryItem = StickerCategoryItem(PERSONAL_STICKER_CATEGORY_ID,
                R.string.pesdk_sticker_category_name_custom, imageStickerItem.thumbnailSource, stickerList)

        // An empty sticker list, or one holding only PersonalStickerAddItem entries, gives -1, so
        // the category is appended at the end.
        if (index <= -1) {
            stickerLists.add(stickerCategoryItem)
        } else {
            // A new category is inserted so existing items shift right; an existing one is
            // replaced in place so its position is kept.
            if (oldStickerCategoryItem == null) {
                stickerLists.add(index, stickerCategoryItem)
            } else {
                stickerLists[index] = stickerCategoryItem
            }
        }
    }

    fun hasChanges(): Boolean {
        return false
    }


    /**
     * Delegates to ImglySettings; public override so callers can clone through this type.
     */
    override fun clone(): Any {
        return super.clone()
    }

    override fun onCreate() {
        super.onCreate()

        // The duration option is only offered in the video editor
        if (product != IMGLYProduct.VESDK) {
            // Removes every duration option, not just the first.
            optionList.removeAll { it.id == StickerOptionToolPanel.OPTION_DURATION }
        }
    }

    companion object {
        /**
         * The ID of the personal sticker category.
         * @see addToPersonalStickerList
         */
        const val PERSONAL_STICKER_CATEGORY_ID = "imgly_sticker_category_personal"

        // Parcelable methods
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSticker> = object : Parcelable.Creator<UiConfigSticker> {
            // Restores the settings through the Parcel constructor.
            override fun createFromParcel(source: Parcel): UiConfigSticker {
                return UiConfigSticker(source)
            }

            // Array slots start as null, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<UiConfigSticker?> {
                return arrayOfNulls(size)
            }
        }
    }

}
