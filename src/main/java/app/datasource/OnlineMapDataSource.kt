package app.datasource

import android.app.Application
import app.extensions.isNetworkAvailable
import app.offline2.PortalItemOfflineItem

/**
 * The map itself, to be opened online, as the one row of its section on the map areas screen;
 * the section is empty while the device has no network.
 */
class OnlineMapDataSource(
    private val application: Application,
    private val mapItem: PortalItemOfflineItem,
    private val title: String
) : BaseDataSource() {

    override fun getTitle(): String = title

    override fun loadItems() {
        loading.value = true
        setItems(if (application.isNetworkAvailable) listOf(mapItem) else emptyList())
        finishLoading()
    }
}
