/*
 * Checks the sticker UI config on a live state handler. List setters refill the same list objects
 * rather than replacing them. Lookup by id finds categories only at the top level. Personal
 * stickers collect in one category placed right after the add items. A parcel round trip keeps the
 * classes and ids of every list and the colour values. A last case checks that setting the
 * selected category on the sticker UI state records its event even when the value stays the same.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiConfigStickerTest {
    private val stateHandler = StateHandler(IMGLYProduct.PESDK)
    private val config = stateHandler[UiConfigSticker::class]

    /**
     * The id doubles as the label; the icon matters only where the thumbnail is checked.
     */
    private fun sticker(id: String, icon: Int = R.drawable.imgly_icon_add) = ImageStickerItem(id, id, ImageSource.create(icon))

    /**
     * The category has no thumbnail, and the vararg spread hands the stickers over as its list.
     */
    private fun category(id: String, vararg stickers: ImageStickerItem) = StickerCategoryItem(id, id, null, *stickers)

    @Test
    fun settingListsReplacesTheContentsOfTheSameListAndFindsById() {
        // Kept so the test can show the setters refill this same instance, which references held
        // elsewhere will see.
        val stickerLists = config.stickerLists
        val shapes = category("shapes", sticker("circle"))
        config.setStickerLists(listOf(shapes))
        config.setStickerLists(PersonalStickerAddItem(), shapes)
        assertSame(stickerLists, config.stickerLists)
        assertEquals(listOf("imgly_add_personal_sticker", "shapes"), stickerLists.map { it.id })
        assertSame(shapes, config.getStickerList("shapes"))
        // A sticker id inside a category is not found, so lookup only searches the top-level
        // entries.
        assertNull(config.getStickerList("circle"))

        val colors = config.stickerColorList
        val red = ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(-0x18afb0))
        config.setStickerColorList(red)
        assertEquals(listOf(red), colors)
        // Equal items are both kept: two copies give a size of 2, and the list object stays the
        // same.
        config.setStickerColorList(listOf(red, red))
        assertSame(colors, config.stickerColorList)
        assertEquals(2, colors.size)
    }

    @Test
    fun personalStickersGoIntoOneCategoryAfterTheAddItems() {
        config.setStickerLists(PersonalStickerAddItem(), category("shapes"))
        config.addToPersonalStickerList(sticker("first"))
        config.addToPersonalStickerList(sticker("second", R.drawable.imgly_icon_delete))
        assertEquals(listOf("imgly_add_personal_sticker", UiConfigSticker.PERSONAL_STICKER_CATEGORY_ID, "shapes"), config.stickerLists.map { it.id })
        val personal = config.getStickerList(UiConfigSticker.PERSONAL_STICKER_CATEGORY_ID) as StickerCategoryItem
        assertEquals(listOf("first", "second"), personal.stickerList.map { it.id })
        // The personal category's thumbnail follows the latest added sticker, here the second
        // one's icon.
        assertEquals(ImageSource.create(R.drawable.imgly_icon_delete), personal.thumbnailSource)

        // When no category follows the add item, the personal category goes at the end.
        config.setStickerLists(PersonalStickerAddItem())
        config.addToPersonalStickerList(sticker("only"))
        assertEquals(listOf("imgly_add_personal_sticker", UiConfigSticker.PERSONAL_STICKER_CATEGORY_ID), config.stickerLists.map { it.id })
    }

    @Test
    fun aParcelledConfigKeepsItsListsItemTypesAndIds() {
        config.setStickerLists(PersonalStickerAddItem(), category("shapes", sticker("circle")))
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the written data.
        parcel.setDataPosition(0)
        val copy = UiConfigSticker.CREATOR.createFromParcel(parcel)
        assertEquals(config.stickerLists.map { it.javaClass to it.id }, copy.stickerLists.map { it.javaClass to it.id })
        assertEquals(listOf("circle"), (copy.getStickerList("shapes") as StickerCategoryItem).stickerList.map { it.id })
        for ((original, read) in listOf(config.optionList to copy.optionList, config.quickOptionList to copy.quickOptionList)) {
            assertEquals(original.map { it.javaClass to it.id }, read.map { it.javaClass to it.id })
        }
        // Colour items are compared by class and colour value.
        assertEquals(config.stickerColorList.map { it.javaClass to it.color }, copy.stickerColorList.map { it.javaClass to it.color })
    }

    @Test
    fun selectingACategoryDispatchesEvenWhenItIsUnchanged() {
        val uiState = stateHandler[UiStateSticker::class]
        assertFalse(stateHandler.hasInitCall(UiStateSticker.Event.SELECTED_CATEGORY_CHANGED))
        // As the test's name states, 0 leaves the value unchanged, yet the init call for the event
        // is still recorded.
        uiState.selectedCategory = 0
        assertTrue(stateHandler.hasInitCall(UiStateSticker.Event.SELECTED_CATEGORY_CHANGED))
    }
}
