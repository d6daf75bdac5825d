/*
 * Builds a Robolectric FragmentActivity whose content is an empty FrameLayout, creates a
 * StateHandler for the given product, and hands that layout to the menu state as its tool
 * container. Its helpers then drive the editor the way a user would. Each action helper
 * (addSticker, open, click) ends by running the main looper, so that work posted meanwhile has run
 * before a test asserts. The view lookups take the tool panels' views to be children of the
 * container, top tool last, and find list entries by the text of their R.id.label view.
 */
package ly.img.android.pesdk.ui.panels

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An activity whose content view is the tool container of a fresh state handler, as the editor host makes it. */
class TestHost(product: IMGLYProduct = IMGLYProduct.PESDK) {
    /**
     * setup() takes the activity through create, start and resume, so the content view set below
     * is attached to a live window.
     */
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val container = FrameLayout(activity).also { activity.setContentView(it) }
    val stateHandler = StateHandler(product)
    /**
     * The container is given to the menu here, before any open() call, and the view lookups below
     * rely on that.
     */
    val menu = stateHandler[UiStateMenu::class].also { it.toolContainer = container }
    val layers = stateHandler[LayerListSettings::class]
    val history = stateHandler[HistoryState::class]

    /**
     * Advances the paused main looper by millis and runs every task due in that time. One example
     * is the Handler.post that a new ImageStickerLayerSettings makes.
     */
    fun idle(millis: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun asset(mode: ImageStickerAsset.OPTION_MODE, temporary: Boolean = false, id: String = "sticker") =
        ImageStickerAsset(id, ImageSource.create(R.drawable.imgly_icon_add), mode, temporary)

    /** Adds and selects a sticker layer, as placing a sticker does. */
    fun addSticker(mode: ImageStickerAsset.OPTION_MODE, temporary: Boolean = false) =
        ImageStickerLayerSettings(asset(mode, temporary)).also {
            layers.addLayer(it)
            // Runs after addLayer, which has bound the layer to this state handler, so the
            // SELECTED_LAYER event that the setter dispatches reaches it.
            layers.selected = it
            idle()
        }

    fun open(toolId: String): AbstractToolPanel {
        menu.openMainTool(toolId)
        idle()
        // Throws NullPointerException if openMainTool left no current tool, for example for an id
        // that nothing registered.
        return menu.currentTool!!
    }

    /** The view of the top tool, else of the tool at [index] in the stack. */
    fun panelView(index: Int = container.childCount - 1): View = container.getChildAt(index)

    /**
     * If the panel has no view with this id, the null from findViewById fails the non-null return
     * type and throws.
     */
    fun list(id: Int, index: Int = container.childCount - 1): ViewGroup = panelView(index).findViewById(id)

    /**
     * Children without a label TextView are dropped, so the result can be shorter than childCount.
     */
    fun labels(list: ViewGroup) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.label)?.text?.toString() }

    fun item(list: ViewGroup, label: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.label)?.text == label }

    fun click(list: ViewGroup, label: String) {
        // performClick runs the click listener at once. The idle that follows lets any posted
        // follow-up run.
        item(list, label).performClick()
        idle()
    }
}
