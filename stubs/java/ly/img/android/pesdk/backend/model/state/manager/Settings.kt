/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.backend.model.state.manager

/** A model whose values the history can record and restore. */
abstract class Settings<T> : ImglyState() {
    abstract fun createSnapshot(): Any

    /** Restores a snapshot through the setters, so that the usual events fire. */
    abstract fun restoreSnapshot(snapshot: Any)
}
