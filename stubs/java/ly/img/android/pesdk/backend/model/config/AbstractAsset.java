/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.config;

public abstract class AbstractAsset {
    protected final String id;

    public AbstractAsset(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
