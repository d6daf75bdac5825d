package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.MainThread
import ly.img.android.pesdk.annotations.OnEvent
import ly.img.android.pesdk.backend.bgremoval.StickerBackgroundRemovalSupport
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode.BRIGHTNESS
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode.CONTRAST
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode.NONE
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode.OPACITY
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode.SATURATION
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.ActivatableOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews

/**
 * Frontend tool panel for sticker options
 */
open class StickerOptionToolPanel @Keep constructor(stateHandler: StateHandler) :
    AbstractToolPanel(stateHandler), DataSourceListAdapter.OnItemClickListener<OptionItem>,
    SeekSlider.OnSeekBarChangeListener {

    private val layerSettings = stateHandler.getSettingsModel(LayerListSettings::class.java)
    private val uiConfig: UiConfigSticker = stateHandler.getStateModel(UiConfigSticker::class.java)
    internal var currentImageStickerSettings: ImageStickerLayerSettings? = null
    private lateinit var optionsListView: HorizontalListView
    private lateinit var quickOptionListView: HorizontalListView
    internal lateinit var listAdapter: DataSourceListAdapter
    private lateinit var quickListAdapter: DataSourceListAdapter
    private lateinit var optionList: FilteredDataSourceList<OptionItem>
    private lateinit var quickOptionList: ArrayList<OptionItem>
    private lateinit var seekBar: SeekSlider
    private var seekBarMode = NONE
    private var currentSeekBarAnimation: AnimatorSet? = null
    internal var canRemoveBackground: Boolean = false
    protected open val menuState: UiStateMenu
        get() = stateHandler.getStateModel(UiStateMenu::class.java)

    /**
     * Currently configured image sticker
     */
    open val currentImageStickerConfig: ImageStickerAsset?
        get() = currentImageStickerSettings?.getStickerConfig()

    /**
     * Ink color of the current sticker
     */
    open val inkColor: Int
        get() = currentImageStickerSettings?.inkColor ?: Color.WHITE
    /**
     * Tint color of the current sticker
     */
    open val tintColor: Int
        get() = currentImageStickerSettings?.tintColor ?: Color.WHITE

    /**
     * Contrast of the current sticker.
     */
    open var contrast: Float
        get() = currentImageStickerSettings?.contrast ?: Float.POSITIVE_INFINITY
        set(value) {
            currentImageStickerSettings?.contrast = value
        }

    /**
     * Brightness of the current sticker.
     */
    open var brightness: Float
        get() = currentImageStickerSettings?.brightness ?: Float.POSITIVE_INFINITY
        set(value) {
            currentImageStickerSettings?.brightness = value
        }

    /**
     * Saturation of the current sticker.
     */
    open var saturation: Float
        get() = currentImageStickerSettings?.saturation ?: Float.POSITIVE_INFINITY
        set(value) {
            currentImageStickerSettings?.saturation = value
        }

    /**
     * Opacity of the current sticker.
     */
    open var opacity: Float
        get() = currentImageStickerSettings?.opacity ?: Float.POSITIVE_INFINITY
        set(value) {
            currentImageStickerSettings?.opacity = value
        }

    override fun getLayoutResource(): Int = LAYOUT

    override fun getHistorySettings(): Array<Class<out Settings<*>>> =
        arrayOf(LayerListSettings::class.java)

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)

        // Get seek bar
        seekBar = panelView.findViewById(R.id.seekBar)

        // Get the options list view and apply the option list
        optionsListView = panelView.findViewById(ly.img.android.pesdk.ui.R.id.optionList)
        // Item changes in the option list are not animated, so refiltering does not animate rows.
        optionsListView.setAnimated(false)

        quickOptionListView = panelView.findViewById(R.id.quickOptionList)

        seekBar.onSeekBarChangeListener = this
        // The absolute range is -1..1; each mode's own min and max are applied later through
        // updateSeekBarView.
        seekBar.setAbsoluteMinMaxValue(-1f, 1f)
        seekBar.alpha = 0f
        seekBar.value = 0f
        // At attach time the layout may not have been measured, so height can still be zero here.
        seekBar.translationY = seekBar.height.toFloat()
        quickOptionListView.translationY = seekBar.height.toFloat()

        listAdapter = DataSourceListAdapter()
        optionList = createOptionList()
        // Clicks from both lists go through onItemClick, so every option id must be unique across
        // the two lists.
        listAdapter.onItemClickListener = this
        listAdapter.data = optionList
        optionsListView.setAdapter(listAdapter)

        quickListAdapter = DataSourceListAdapter()
        quickOptionList = createQuickOptionList()
        quickListAdapter.data = quickOptionList
        quickListAdapter.onItemClickListener = this
        quickOptionListView.setAdapter(quickListAdapter)

        // Builds the option filter for the selected sticker and sets the seek bar mode to NONE.
        refresh()
    }

    @MainThread
    override fun onItemClick(entity: OptionItem) {
        when (entity.id) {
            // Open the sticker selection
            OPTION_ADD -> {
                openStickerSelection()
            }
            // Replace tint color option
            OPTION_COLOR_SOLID -> {
                openColorTintSelect()
                // Actions that are not adjustments close any open seek bar. Because NONE is
                // passed, a NONE mode that is already active also clears the selection.
                setSeekBarMode(NONE)
            }
            // Replace ink color option
            OPTION_COLOR_COLORIZED -> {
                openColorInkSelect()
                setSeekBarMode(NONE)
            }
            // Flip sticker horizontally
            OPTION_FLIP_H -> {
                flipSticker(false)
                setSeekBarMode(NONE)
            }
            // Flip sticker vertically
            OPTION_FLIP_V -> {
                flipSticker(true)
                setSeekBarMode(NONE)
            }
            // Straighten sticker
            OPTION_STRAIGHTEN -> {
                straightenSticker()
            }
            // Bring sticker layer to front
            OPTION_TO_FRONT -> {
                bringStickerToFront()
                setSeekBarMode(NONE)
            }
            // Delete sticker layer
            OPTION_DELETE -> {
                deleteSticker()
            }
            // Redo action
            OPTION_REDO -> {
                redoLocalState()
            }
            // Undo action
            OPTION_UNDO -> {
                undoLocalState()
            }
            // Set seek bar to contrast
            OPTION_CONTRAST -> {
                setSeekBarMode(CONTRAST)
            }
            // Set seek bar to saturation
            OPTION_SATURATION -> {
                setSeekBarMode(SATURATION)
            }
            // Set seek bar to brightness
            OPTION_BRIGHTNESS -> {
                setSeekBarMode(BRIGHTNESS)
            }
            // Set seek bar to opacity
            OPTION_OPACITY -> {
                setSeekBarMode(OPACITY)
            }
            // Change the current selected sticker the an other
            OPTION_REPLACE -> {
                replaceCurrentSticker()
                setSeekBarMode(NONE)
            }
            // Toggle the background removal
            OPTION_REMOVE_BG -> {
                // The seek bar is closed before the toggle, because the toggle saves the local
                // state.
                setSeekBarMode(NONE)
                toggleRemoveBackground()
            }
            // Open the duration tool
            OPTION_DURATION -> {
                selectDuration()
            }
        }
    }

    override fun onOnSeekBarValueChange(bar: SeekSlider, value: Float) {
        when (seekBarMode) {
            // Set Contrast
            CONTRAST -> contrast = if (value > 0) value * 2 else value
            // Set Brightness
            BRIGHTNESS -> brightness = value
            // Set Saturation
            SATURATION -> saturation = value
            // Set Opacity
            OPACITY -> opacity = value
        }
    }

    override fun onOnSeekBarThumbLeaved(bar: SeekSlider, value: Float) {
        // History is saved only when the thumb is released, not on every value change, so one drag
        // becomes one undo step.
        saveLocalState()
    }

    override fun onBeforeDetach(panelView: View, revertChanges: Boolean): Int {
        // The sticker's edit mode is cleared before the panel detaches.
        currentImageStickerSettings?.inEditMode = false
        return super.onBeforeDetach(panelView, revertChanges)
    }

    override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(optionsListView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(optionsListView, "translationY", optionsListView.height.toFloat(), 0f),
                ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.height / 2f, seekBar.height.toFloat())
            )
            addListener(SetHardwareAnimatedViews(optionsListView, quickOptionListView))
            duration = 300L
        }
    }

    override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(panelView, "translationY", 0f, optionsListView.height.toFloat())
            )
            addListener(SetHardwareAnimatedViews(panelView))
            duration = 300L
        }
    }

    /**
     * Generates the current option list
     */
    open fun refresh() {
        // The selected layer is re-read on every refresh; if it is not an image sticker this
        // becomes null and the option filter is left as it was.
        currentImageStickerSettings = currentImageStickerSettingsStateModel

        // Must be computed before updateOptionListFilter, because the option filter reads this
        // flag.
        canRemoveBackground = currentImageStickerConfig?.isTemporary == true &&
                currentImageStickerSettings?.backgroundRemovalState == StickerBackgroundRemovalSupport.YES

        currentImageStickerConfig?.let { updateOptionListFilter(it) }
        setSeekBarMode(NONE)
    }

    override fun onDetached() {
        currentImageStickerSettings = null
    }

    /**
     * Open the sticker duration tool.
     */
    protected open fun selectDuration() {
        // Save the current state for the back action.
        saveLocalState()
        // Open the sprite duration tool
        menuState.openSubTool("imgly_tool_sprite_duration")
    }

    /**
     * Create a list of all quick options that are available inside this tool.
     */
    protected open fun createQuickOptionList(): ArrayList<OptionItem> {
        return uiConfig.quickOptionList
    }

    /**
     * Deprecated, always returns null.
     *
     * @param config The config to generate the list for
     */
    @Deprecated(message = "", replaceWith = ReplaceWith("null"))
    protected fun createOptionList(config: ImageStickerAsset?): ArrayList<OptionItem>? {
        // Kept only for signature compatibility and ignored by onAttached.
        return null
    }

    /**
     * Create a list of all options that are available in this tool.
     */
    protected open fun createOptionList(): FilteredDataSourceList<OptionItem> {
        val optionList = FilteredDataSourceList<OptionItem>()
        optionList.setSource(uiConfig.optionList)
        // The source is the shared configured list; updateOptionListFilter only narrows it by id.
        return  optionList
    }

    /**
     * Filters the option list down to the options available for [config] and applies the
     * sticker colors to the color options.
     *
     * @param config The sticker to show the options list for
     */
    protected open fun updateOptionListFilter(config: ImageStickerAsset) {
        val filterList = ArrayList<Int>()

        filterList += OPTION_REPLACE
        filterList += OPTION_OPACITY
        filterList += OPTION_DURATION

        // Temporary stickers can offer the remove background option
        if (config.isTemporary) {
            filterList += OPTION_REMOVE_BG
        }

        // Filter which color options are available for this asset
        when (config.optionMode) {
            OPTION_MODE.NO_OPTIONS -> {
                // Do nothing
            }
            OPTION_MODE.SOLID_STICKER -> filterList += OPTION_COLOR_SOLID
            OPTION_MODE.COLORIZED_STICKER -> filterList += OPTION_COLOR_COLORIZED
            OPTION_MODE.ADJUSTMENT_OPTIONS -> {
                filterList += OPTION_BRIGHTNESS
                filterList += OPTION_CONTRAST
                filterList += OPTION_SATURATION
            }
            else -> throw RuntimeException("Not supported option mode")
        }

        // The source is set again on every refresh before the filter, so the filter is always
        // applied to the full configured option list, whatever filter the previous sticker had.
        optionList.setSource(uiConfig.optionList)
        // Only allowed options are shown, background removal only while it is supported
        optionList.setFilter(StickerOptionListFilter(filterList, this))

        // Apply the current sticker colors to the color options
        for (optionItem in optionList) {
            if (optionItem is StickerColorOption) {
                if (optionItem.id == OPTION_COLOR_COLORIZED) {
                    optionItem.setColor(inkColor)
                } else if (optionItem.id == OPTION_COLOR_SOLID) {
                    optionItem.setColor(tintColor)
                }
            }
        }
    }

    @MainThread
    @OnEvent(value = ["ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED", "ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED"])
    open fun onBackgroundRemovalStatusChanged() {
        // Events can arrive before onAttached; the lateinit lists must not be touched then.
        if (!this::optionList.isInitialized) return

        // Acts only when the reported state disagrees with canRemoveBackground; a repeated event
        // leaves the flag unchanged and does not refilter the list.
        if ((currentImageStickerSettings?.backgroundRemovalState == StickerBackgroundRemovalSupport.YES && !canRemoveBackground) ||
                (currentImageStickerSettings?.backgroundRemovalState == StickerBackgroundRemovalSupport.NO && canRemoveBackground)) {
            // Flip the background removal support
            canRemoveBackground = !canRemoveBackground
            // The filter reads canRemoveBackground on each evaluation, so invalidating the
            // wrapper list is enough to show or hide the remove-background option.
            optionList.invalidateWrapperList()
        }
    }

    @MainThread
    @OnEvent("ImageStickerLayerSettings.REMOVE_BACKGROUND")
    open fun onBackgroundRemovalToggle() {
        if (!this::optionList.isInitialized) return

        for (optionItem in optionList) {
            if (optionItem.id == OPTION_REMOVE_BG) {
                (optionItem as? ActivatableOption)?.isActivated = currentImageStickerSettings?.removeBackground ?: false

                listAdapter.invalidateItem(optionItem)
                // Only the first remove-background item is updated.
                break
            }
        }
    }

    @MainThread
    @OnEvent(value = ["HistoryState.UNDO", "HistoryState.REDO", "HistoryState.HISTORY_CREATED"])
    open fun onHistoryChanged(historyState: HistoryState) {
        if (!this::quickOptionList.isInitialized) return

        for (optionItem in quickOptionList) {
            if (optionItem is ToggleOption) {
                if (optionItem.id == OPTION_REDO || optionItem.id == OPTION_UNDO) {
                    // Enabled only if at least one history step exists in that direction.
                    optionItem.setEnabled(
                            optionItem.id == OPTION_REDO && historyState.hasRedoState(1)
                                    || optionItem.id == OPTION_UNDO && historyState.hasUndoState(1))
                }
                // Every ToggleOption is invalidated, including ones whose state did not change.
                quickListAdapter.invalidateItem(optionItem)
            }
        }
    }

    @MainThread
    @OnEvent(value = ["LayerListSettings.LAYER_LIST", "LayerListSettings.SELECTED_LAYER"])
    open fun onLayerOrderChange() {
        if (!this::quickOptionList.isInitialized) return

        for (optionItem in quickOptionList) {
            if (optionItem is ToggleOption) {
                if (optionItem.id == OPTION_TO_FRONT) {
                    // Bring-to-front is disabled when the selected layer is already at the top.
                    optionItem.setEnabled(!layerSettings.isLayerAtTop(layerSettings.selected))
                }
                quickListAdapter.invalidateItem(optionItem)
            }
        }
    }

    @MainThread
    @OnEvent(value = ["UiStateMenu.TOOL_STACK_CHANGED"], triggerDelay = 30)
    open fun changeQuickOptionVisibility(menuState: UiStateMenu) {
        if (!this::quickOptionListView.isInitialized) return

        // Hidden while another tool is on top of this one in the stack; INVISIBLE keeps its layout
        // space.
        quickOptionListView.visibility = if (menuState.currentTool == this)
            View.VISIBLE
        else
            View.INVISIBLE
    }

    /**
     * After changing the seek bar, this function is called to adjust the seek bar and their buttons
     */
    @MainThread
    @OnEvent("HistoryState.REDO", "HistoryState.UNDO")
    open fun updateSeekBarView() {
        if (!this::optionList.isInitialized) return

        val newValue = when (seekBarMode) {
            CONTRAST -> when {
                // Reverses the doubling applied in onOnSeekBarValueChange, so a stored contrast of
                // 1.0 puts the thumb back at 0.5. Both places must change together.
                contrast > 0 -> contrast / 2
                else -> contrast
            }
            BRIGHTNESS -> brightness
            SATURATION -> saturation
            OPACITY -> opacity
            NONE -> 0f
        }
        val visible = seekBarMode != NONE

        // A running seek bar animation is cancelled first so its end listener cannot hide the bar
        // after the new animation has started.
        currentSeekBarAnimation?.cancel()
        currentSeekBarAnimation = AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(seekBar, "min", seekBar.min, seekBarMode.min),
                    ObjectAnimator.ofFloat(seekBar, "max", seekBar.max, seekBarMode.max),
                    ObjectAnimator.ofFloat(seekBar, "value", seekBar.value, newValue),
                    ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.alpha, if (visible) 1f else 0f),
                    ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.translationY, if (visible) 0f else seekBar.height.toFloat()),
                    ObjectAnimator.ofFloat(quickOptionListView, "translationY", seekBar.translationY, if (visible) 0f else seekBar.height.toFloat())
            )
            addListener(object : Animator.AnimatorListener {
                var isCanceled = false
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // After a cancel, visibility is left to the animation that replaced this one,
                    // because the alpha may still be changing.
                    if (!isCanceled) {
                        // Once the fade-out ends the bar is made INVISIBLE, so it cannot take
                        // touches while it is at alpha zero.
                        seekBar.visibility = if (seekBar.alpha == 0f) View.INVISIBLE else View.VISIBLE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    isCanceled = true
                }

                override fun onAnimationStart(animation: Animator) {
                    // Made visible at the start so a fade-in from INVISIBLE is drawn.
                    seekBar.visibility = View.VISIBLE
                }
            })
            duration = 300L
        }
        // Start draw animation
        currentSeekBarAnimation?.start()
    }

    @MainThread
    @OnEvent(value = ["ImageStickerLayerSettings.CONFIG"])
    open fun onConfigChange() {
        if (!this::optionList.isInitialized) return

        // Refresh resets the seek bar mode to NONE, so the view update that follows hides the bar.
        refresh()
        updateSeekBarView()
    }

    @MainThread
    @OnEvent(value = ["ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR", "ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR"])
    open fun updateColor() {
        if (!this::optionList.isInitialized) return

        // Nothing is updated when no image sticker is selected.
        currentImageStickerSettings?.let {
            // Apply the changed sticker colors to the color options
            for (optionItem in optionList) {
                if (optionItem is StickerColorOption) {
                    if (optionItem.id == OPTION_COLOR_COLORIZED) {
                        optionItem.setColor(inkColor)
                        // The dirty flag marks that the color item has changed.
                        optionItem.setDirtyFlag(true)
                        listAdapter.invalidateItem(optionItem)
                    } else if (optionItem.id == OPTION_COLOR_SOLID) {
                        optionItem.setColor(tintColor)
                        optionItem.setDirtyFlag(true)
                        listAdapter.invalidateItem(optionItem)
                    }
                }
            }
        }
    }

    /**
     * Called after the user has touched the screen.
     *
     * @param menuState The changed menuState
     */
    @OnEvent(value = ["EditorShowState.LAYER_TOUCH_END", "LayerListSettings.RESELECTED_LAYER"], triggerDelay = 30)
    open fun saveHistoryOnTouchEnd(menuState: UiStateMenu) {
        // Check that there is not other tool panel inside the tool stack that is different from the
        // current panel
        if(menuState.currentPanelData.panelClass != javaClass) return
        // Records one history step per touch gesture on the layer.
        saveLocalState()
    }

    /**
     *  Run the color tint select routine.
     */
    open fun openColorTintSelect() {
        selectTintColor()
    }

    /**
     * Run the color ink select routine.
     */
    open fun openColorInkSelect() {
        selectInkColor()
    }

    /**
     * Run the sticker selection
     */
    open fun openStickerSelection() {
        menuState.openMainTool("imgly_tool_sticker_selection")
    }

    /**
     * Open the tint color tool
     */
    open fun selectTintColor() {
        menuState.openSubTool("imgly_tool_sticker_tint_color")
    }

    /**
     * Open the ink color tool
     */
    open fun selectInkColor() {
        menuState.openSubTool("imgly_tool_sticker_ink_color")
    }

    /**
     * Flip the current sticker vertical or horizontal. This method will save the state.
     */
    open fun flipSticker(vertical: Boolean) {
        currentImageStickerSettings?.apply {
            if (vertical) {
                flipVertical()
            } else {
                flipHorizontal()
            }
        }
        // The state is saved even when no sticker is selected.
        saveLocalState()
    }

    /**
     * Delete the current sticker
     */
    open fun deleteSticker() {
        currentImageStickerSettings?.let {
            layerSettings.removeLayer(it)
            // Saved as an end state because this panel's sticker no longer exists after removal.
            saveEndState()
        }
    }

    /**
     * Change the value of the background removal option. This method will save the state.
     */
    open fun toggleRemoveBackground() {
        currentImageStickerSettings?.let {
            it.toggleRemoveBackground()
            saveLocalState()
        }
    }

    /**
     * Move the current sticker to front.
     */
    open fun bringStickerToFront() {
        currentImageStickerSettings?.let {
            layerSettings.bringLayerToFront(it)
            saveLocalState()
        }
    }

    /**
     * Align the rotation of the current sticker with the image.
     */
    open fun straightenSticker() {
        // Sets the sticker rotation to the negative of the image rotation so it lines up with the
        // image; an image rotation of 90 gives a sticker rotation of -90.
        currentImageStickerSettings?.stickerRotation = -(stateHandler.getSettingsModel(TransformSettings::class.java).rotation)
        saveLocalState()
    }

    /**
     * Open the tool for selecting a new sticker in order to replace the current one.
     */
    open fun replaceCurrentSticker() {
        // Opened as a sub tool, unlike OPTION_ADD which opens the selection as a main tool.
        menuState.openSubTool("imgly_tool_sticker_selection")
    }

    /**
     * Changes the mode of the seek bar and updates the view.
     *
     * @param newSeekBarMode the new mode for the seek bar.
     */
    @MainThread
    private fun setSeekBarMode(newSeekBarMode: StickerOptionsSeekBarMode) {
        // Choosing the mode that is already active toggles it off: the mode falls back to NONE and
        // the option selection is cleared, which hides the seek bar.
        if (seekBarMode == newSeekBarMode) {
            seekBarMode = NONE
            listAdapter.setSelection(null)
        } else {
            seekBarMode = newSeekBarMode
        }
        updateSeekBarView()
    }

    /**
     * Reads and returns the current sticker from [layerSettings] state model.
     */
    private val currentImageStickerSettingsStateModel: ImageStickerLayerSettings?
        get() = layerSettings.selected as? ImageStickerLayerSettings

    companion object {
        /**
         * The id of the tool panel used for identify the tool inside the backend.
         */
        const val TOOL_ID = "imgly_tool_sticker_options"

        private val LAYOUT = R.layout.imgly_panel_tool_sticker_options

        /**
         * Id for opening the sticker selection.
         */
        const val OPTION_ADD = 0

        /**
         * Option id for changing the solid color
         */
        const val OPTION_COLOR_SOLID = 1

        /**
         * Option id for changing the colorized color
         */
        const val OPTION_COLOR_COLORIZED = 2

        /**
         * Option id for flipping the sticker horizontally.
         */
        const val OPTION_FLIP_H = 3
        /**
         * Option id for flipping the sticker vertically.
         */
        const val OPTION_FLIP_V = 4
        /**
         * Option id of action for straightening the sticker.
         */
        const val OPTION_STRAIGHTEN = 5
        /**
         * Option id for change the z-order of a sticker to the top.
         */
        const val OPTION_TO_FRONT = 6
        /**
         * Option id for deleting a sticker.
         */
        const val OPTION_DELETE = 7
        /**
         * Option id for redo option.
         */
        const val OPTION_REDO = 8
        /**
         * Option id for undo option.
         */
        const val OPTION_UNDO = 9
        /**
         * Option id for changing the contrast a sticker.
         */
        const val OPTION_CONTRAST = 10
        /**
         * The constant OPTION_SATURATION.
         */
        const val OPTION_SATURATION = 11
        /**
         * The constant OPTION_BRIGHTNESS.
         */
        const val OPTION_BRIGHTNESS = 12
        /**
         * Option id for changing the opacity of a sticker.
         */
        const val OPTION_OPACITY = 13
        /**
         * Option id to change the current sticker.
         */
        const val OPTION_REPLACE = 14
        /**
         * Option id for remove the background for a sticker
         */
        const val OPTION_REMOVE_BG = 15
        /**
         * Option id for showing the options for set the duration a sticker is visible
         */
        const val OPTION_DURATION = 16

        /**
         * Option id for changing the solid color.
         */
        @Deprecated(message = "Please use OPTION_COLOR_SOLID instead", replaceWith = ReplaceWith("OPTION_COLOR_SOLID"))
        const val OPTION_COLOR_TINT = OPTION_COLOR_SOLID
        /**
         * Alias with the same id, so it is matched by the OPTION_COLOR_COLORIZED branch.
         */
        @Deprecated(message = "Please use OPTION_COLOR_COLORIZED instead", replaceWith = ReplaceWith("OPTION_COLOR_COLORIZED"))
        const val OPTION_COLOR_INK = OPTION_COLOR_COLORIZED
    }
}
