/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

abstract class AbsLayerSettings : ImglySettings(null)
