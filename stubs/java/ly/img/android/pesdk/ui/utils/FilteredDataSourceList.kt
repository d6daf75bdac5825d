/* Stand-in for the editor host: not the real SDK, only what the sticker module calls. */
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.utils.DataSourceArrayList

/** Holds the items of a source list that pass a filter, and follows the source's changes. */
class FilteredDataSourceList<T> : DataSourceArrayList<T>(), DataSourceArrayList.Listener {
    private var source: DataSourceArrayList<T>? = null
    private var filter: Filter<T>? = null

    fun setSource(source: DataSourceArrayList<T>) {
        this.source?.removeListener(this)
        this.source = source
        source.addListener(this)
        invalidateWrapperList()
    }

    fun setFilter(filter: Filter<T>?) {
        this.filter = filter
        invalidateWrapperList()
    }

    /** Applies the filter again. */
    fun invalidateWrapperList() {
        set(source.orEmpty().filter { filter?.itemShouldBeInList(it) ?: true })
    }

    override fun onListChanged() = invalidateWrapperList()

    fun interface Filter<T> {
        fun itemShouldBeInList(item: T): Boolean
    }
}
