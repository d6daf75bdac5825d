/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.IMGLYProduct

/** Base of all models; bound to one [StateHandler], through which it dispatches its events. */
abstract class ImglyState {
    var stateHandler: StateHandler? = null
        internal set

    val product: IMGLYProduct
        get() = stateHandler!!.product

    open fun onCreate() {}

    fun dispatchEvent(event: String) {
        stateHandler?.dispatchEvent(event)
    }
}
