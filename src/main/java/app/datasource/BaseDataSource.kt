package app.datasource

import app.offline2.DataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * One section of the browse list: loads its items in the scope its listener (the browse view model)
 * gives, and tells through [loading] when a load is under way.
 */
abstract class BaseDataSource {

    /** The owner of a data source, whose scope its loads run in. */
    fun interface Listener {
        fun scope(): CoroutineScope
    }

    var dataSourceListener: Listener? = null

    /** The load under way, cancelled by the next one. */
    var job: Job? = null

    /** True while a load is under way. */
    val loading = MutableStateFlow(false)

    /** The number of loads ended: a load that ends before its start was seen still changes it, where [loading] stays false. */
    val loads = MutableStateFlow(0)

    /** True while more pages of the source's query are being fetched. */
    val pagingState = MutableStateFlow(false)

    /** Every item the last load gave. */
    @JvmField
    var allItems: List<DataItem> = emptyList()

    /** The items the section lists. */
    open val items: List<DataItem>
        get() = allItems

    abstract fun getTitle(): String

    /** The section's title while no search text is set. */
    open fun getAllTitle(): String = getTitle()

    /** The section's title while a search text is set. */
    open fun getSearchTitle(): String = getTitle()

    /** The order of the section's items; null sorts them by name. */
    open fun getComparator(): Comparator<DataItem>? = null

    /** Whether the item is this source's current item. */
    open fun matches(dataItem: DataItem): Boolean = false

    abstract fun loadItems()

    fun setItems(items: List<DataItem>) {
        allItems = items
    }

    /** Ends a load: the items stand as set. */
    fun finishLoading() {
        loading.value = false
        pagingState.value = false
        loads.update { it + 1 }
    }
}
