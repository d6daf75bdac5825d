/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

class TransformSettings : ImglyState() {
    /** The picture's rotation in degrees. */
    var rotation = 0f
}
