/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.linker.ConfigMap

/** One [ConfigMap] per asset type. */
class AssetConfig : ImglyState() {
    private val maps = HashMap<Class<*>, ConfigMap<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : AbstractAsset> getAssetMap(type: Class<T>) = maps.getOrPut(type) { ConfigMap<T>() } as ConfigMap<T>
}
