package app.datasource

import app.offline2.DataItem

/**
 * A data source of the maps on the device, listing the items it accepts.
 */
abstract class MapHandler : BaseDataSource() {

    abstract fun accept(dataItem: DataItem): Boolean

    override val items: List<DataItem>
        get() = allItems.filter { accept(it) }
}
