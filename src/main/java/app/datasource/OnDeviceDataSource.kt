package app.datasource

import app.offline.OfflineDataManager
import app.offline2.PortalItemOfflineItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The map's areas that are on the device (its offline items), as a section of the map
 * areas screen.
 */
class OnDeviceDataSource(
    private val parentWebmap: PortalItemOfflineItem,
    private val title: String
) : BaseDataSource() {

    override fun getTitle(): String = title

    override fun loadItems() {
        job?.cancel()
        loading.value = true
        job = dataSourceListener?.scope()?.launch(Dispatchers.Default) {
            setItems(OfflineDataManager.getChildMapAreas(parentWebmap))
            finishLoading()
        }
    }
}
