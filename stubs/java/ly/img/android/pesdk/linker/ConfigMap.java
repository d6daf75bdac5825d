/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.linker;

import java.util.HashMap;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

/** The assets of one type, by id. */
public class ConfigMap<T extends AbstractAsset> {
    private final HashMap<String, T> assets = new HashMap<>();

    public void add(T asset) {
        assets.put(asset.getId(), asset);
    }

    public T get(String id) {
        return assets.get(id);
    }
}
