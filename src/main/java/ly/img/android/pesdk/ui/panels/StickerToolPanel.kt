/*
 * Runs the sticker selection. A category row is fed from the sticker UI config, and a sticker row
 * shows the stickers of whichever category is open; both adapters report clicks to onItemClick.
 * Clicks branch by item type: open a category, launch the system image picker, show a metadata
 * dialog, or place a sticker. Every path that yields a sticker ends in placeSticker, which either
 * swaps the config of the selected layer or adds a new layer and opens the sticker options. Custom
 * categories add a fragment to the panel, which closeCustomStickers removes before another
 * category opens and before detaching. The picker launcher is registered on attach and
 * unregistered on detach.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateSticker
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.CustomStickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.MetadataImageStickerItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.smart.MetadataProvider
import ly.img.android.pesdk.ui.smart.StickerMetadataListener
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.sticker.custom.CustomStickerSelectedListener
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import java.util.UUID

/**
 * Frontend tool panel for the sticker selection
 */
open class StickerToolPanel @Keep constructor(stateHandler: StateHandler) :
    AbstractToolPanel(stateHandler), DataSourceListAdapter.OnItemClickListener<AbstractIdItem> {

    private val layerSettings = stateHandler.getSettingsModel(LayerListSettings::class.java)
    /**
     * The config holds the category list that the category row shows and that stored indexes point
     * into.
     */
    private val uiConfig: UiConfigSticker = stateHandler.getStateModel(UiConfigSticker::class.java)
    /**
     * The UI state keeps the index of the open category across panel openings, and keeps the asset
     * waiting for a metadata dialog.
     */
    private val uiState: UiStateSticker = stateHandler.getStateModel(UiStateSticker::class.java)
    /**
     * Items are resolved against this asset map by id; temporary assets made from picked or custom
     * images are added to it as well.
     */
    private val imageStickerAssets = stateHandler.getStateModel(AssetConfig::class.java).getAssetMap(ImageStickerAsset::class.java)
    private lateinit var activity: FragmentActivity
    private lateinit var categoryAdapter: DataSourceListAdapter
    private lateinit var stickerAdapter: DataSourceListAdapter
    private lateinit var imagePicker: ActivityResultLauncher<String>
    /**
     * Holds a fragment only while a custom category is open; closeCustomStickers clears it.
     */
    private var customStickersFragment: CustomStickersFragment? = null
    /**
     * Looked up on every access, not cached, and open so subclasses can supply another menu state.
     */
    protected open val menuState: UiStateMenu
        get() = stateHandler.getStateModel(UiStateMenu::class.java)

    override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_sticker

    /**
     * Layer list settings are the settings named for history here. The replace test relies on this
     * to undo a sticker swap on a layer.
     */
    override fun getHistorySettings(): Array<Class<out Settings<*>>> =
        arrayOf(LayerListSettings::class.java)

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        // The attach context must be a FragmentActivity, otherwise the cast throws
        // ClassCastException. The picker and the fragment manager calls both need it.
        activity = context as FragmentActivity

        // A picked image becomes a personal sticker; a cancelled pick gives null and changes nothing.
        imagePicker = activity.activityResultRegistry.register(IMAGE_PICKER_KEY, ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { addPersonalSticker(it) }
        }

        // The sticker row starts empty and only openCategory fills it.
        stickerAdapter = DataSourceListAdapter()
        stickerAdapter.onItemClickListener = this
        panelView.findViewById<HorizontalListView>(R.id.stickerList).setAdapter(stickerAdapter)

        categoryAdapter = DataSourceListAdapter()
        categoryAdapter.data = uiConfig.stickerLists
        categoryAdapter.onItemClickListener = this
        panelView.findViewById<HorizontalListView>(R.id.categoryList).setAdapter(categoryAdapter)

        // Reopen the category that was open last, if that entry still is one.
        val category = uiConfig.stickerLists.getOrNull(uiState.selectedCategory)
        // getOrNull gives null for an index out of range, such as -1, and nothing opens. An index
        // that lands on the add item opens nothing either: with lists [Add, Shapes], index 0
        // leaves the sticker row empty.
        if (category is StickerCategoryItem || category is CustomStickerCategoryItem) {
            openCategory(category)
        }
    }

    override fun onBeforeDetach(panelView: View, revertChanges: Boolean): Int {
        // Custom fragments are closed before the base class detaches, so each one gets
        // onStickerPanelClosed and is removed with the panel.
        closeCustomStickers()
        return super.onBeforeDetach(panelView, revertChanges)
    }

    override fun onDetached() {
        // Pairs with the registration in onAttached. imagePicker is lateinit, so this needs
        // onAttached to have run.
        imagePicker.unregister()
    }

    @MainThread
    override fun onItemClick(entity: AbstractIdItem) {
        when (entity) {
            // Open the category and remember it
            is StickerCategoryItem, is CustomStickerCategoryItem -> {
                // indexOf gives -1 if the item is not in the config list; a later reopen then
                // finds nothing through getOrNull.
                uiState.selectedCategory = uiConfig.stickerLists.indexOf(entity)
                openCategory(entity)
            }
            // Let the user pick an image for the personal stickers
            is PersonalStickerAddItem -> imagePicker.launch("image/*")
            // Ask the item's dialog for the metadata before the sticker is placed
            is MetadataImageStickerItem -> entity.getData(imageStickerAssets)?.let {
                uiState.selectedMetadataImageStickerAsset = it
                // The dialog class is built through its no-argument constructor, so it must have
                // one. When the item's asset id is unknown, getData gives null and no dialog is
                // shown.
                showMetadataDialog(entity.fragmentClass.getDeclaredConstructor().newInstance())
            }
            // Place the sticker, if its asset is known
            is ImageStickerItem -> entity.getData(imageStickerAssets)?.let { placeSticker(it) }
        }
    }

    /**
     * Shows the stickers of a [StickerCategoryItem], or the fragment of a [CustomStickerCategoryItem].
     */
    protected open fun openCategory(category: AbstractIdItem) {
        // Any open custom fragment is closed first, so at most one is ever added. The row
        // highlight moves to the new category in both branches.
        categoryAdapter.setSelection(category)
        closeCustomStickers()
        if (category is StickerCategoryItem) {
            stickerAdapter.data = category.stickerList
        } else if (category is CustomStickerCategoryItem) {
            // Clears the sticker row, because the fragment shows its own stickers in the
            // container.
            stickerAdapter.data = emptyList<AbstractIdItem>()
            val fragment = category.fragmentClass.getDeclaredConstructor().newInstance()
            fragment.stickerSelectedListener = object : CustomStickerSelectedListener {
                override fun onStickerSelected(stickerSource: ImageSource) {
                    // Stickers reported by the fragment have no entry in the asset map, so each
                    // report gets a fresh temporary asset.
                    placeSticker(createTemporaryAsset(stickerSource))
                }
            }
            // commitNow adds the fragment synchronously, so it is in place before the reference is
            // stored.
            activity.supportFragmentManager.beginTransaction().add(R.id.customStickerContainer, fragment).commitNow()
            customStickersFragment = fragment
        }
    }

    private fun closeCustomStickers() {
        customStickersFragment?.let {
            it.onStickerPanelClosed()
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        // Cleared in every case, so a second call finds nothing to remove.
        customStickersFragment = null
    }

    /**
     * The cast requires every metadata dialog class to implement MetadataProvider. The listener
     * places the asset stored in the UI state when the dialog answers, not the item that was
     * clicked.
     */
    private fun showMetadataDialog(dialog: DialogFragment) {
        (dialog as MetadataProvider).stickerMetadataListener = object : StickerMetadataListener {
            override fun setMetadata(metadata: Map<String, String>) {
                uiState.selectedMetadataImageStickerAsset?.let { placeSticker(it, metadata) }
            }
        }
        dialog.show(activity.supportFragmentManager, MetadataProvider::class.java.name)
    }

    /**
     * Adds a picked image to the personal stickers and places it.
     */
    protected open fun addPersonalSticker(uri: Uri) {
        val asset = createTemporaryAsset(ImageSource.create(uri))
        // The personal category may be inserted before the remembered one: keep pointing at it.
        val openedId = uiConfig.stickerLists.getOrNull(uiState.selectedCategory)?.id
        uiConfig.addToPersonalStickerList(ImageStickerItem.createFromAsset(asset))
        // Example: lists [Add, Shapes] with Shapes at 1 become [Add, Personal, Shapes], and the
        // index moves to 2. When no entry matches the remembered id, indexOfFirst gives -1.
        uiState.selectedCategory = uiConfig.stickerLists.indexOfFirst { it.id == openedId }
        placeSticker(asset)
    }

    /**
     * A sticker the user brought in, registered in the asset config.
     */
    private fun createTemporaryAsset(source: ImageSource) =
        ImageStickerAsset(UUID.randomUUID().toString(), source, OPTION_MODE.ADJUSTMENT_OPTIONS, true).also {
            // A random UUID keeps every picked image a separate asset, even if the same source is
            // picked twice. The true flag marks it temporary; the option tests show such stickers
            // are offered background removal.
            imageStickerAssets.add(it)
        }

    /**
     * Replaces the selected image sticker when this tool is open over the sticker options, else adds
     * a new sticker layer and opens the sticker options for it.
     */
    protected open fun placeSticker(asset: ImageStickerAsset, metadata: Map<String, String>? = null) {
        val toolStack = menuState.toolStack
        val selected = layerSettings.selected as? ImageStickerLayerSettings
        // indexOf(this) - 1 is the tool below this one. At the bottom of the stack that is -1,
        // getOrNull gives null, and a new layer is added. With stack [options, selection], index 0
        // is the options panel, so the selected layer is replaced.
        if (selected != null && toolStack.getOrNull(toolStack.indexOf(this) - 1) is StickerOptionToolPanel) {
            selected.setStickerConfig(asset)
            metadata?.let { selected.metadata = it }
            // One undo step in the sticker options
            saveLocalState()
            // Returns to the options panel that was below instead of opening a new one.
            menuState.closeToolAndGoBack()
        } else {
            val layer = ImageStickerLayerSettings(asset)
            metadata?.let { layer.metadata = it }
            layerSettings.addLayer(layer)
            // The new layer is selected before the options open, because the options are built
            // from the selected layer.
            layerSettings.selected = layer
            menuState.openMainTool(StickerOptionToolPanel.TOOL_ID)
        }
    }

    companion object {
        /**
         * The id of the tool panel used for identify the tool inside the backend.
         */
        const val TOOL_ID = "imgly_tool_sticker_selection"

        /**
         * Key under which the picker is registered in the activity's result registry; onDetached
         * unregisters it.
         */
        private const val IMAGE_PICKER_KEY = "imgly_sticker_image_picker"
    }
}
