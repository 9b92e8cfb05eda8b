/*
 * Lists the preplanned map areas of one offline web map, together with that map's offline items
 * whose download failed. loadItems marks loading, then on a background coroutine in the listener's
 * scope fetches the areas through an offline map task, retrying once on one specific runtime
 * failure. A fetch that still fails yields no areas instead of an error, so only failed items may
 * be shown. The combined list goes to setItems before finishLoading is called.
 */
package app.datasource

import app.offline.OfflineDataManager
import app.offline2.OfflineMapItem
import app.offline2.PortalItemOfflineItem
import app.offline2.StatefulItemBase
import app.ui.Result
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapAreasDataSource(
    private val parentWebmap: PortalItemOfflineItem,
    private val title: String
) : BaseDataSource() {

    override fun getTitle(): String = title

    override fun loadItems() {
        loading.value = true

        // kick off background processing here
        dataSourceListener?.scope()?.launch(Dispatchers.Default) {
            val task = OfflineMapTask(parentWebmap.portalItem)

            // The result is either a Success carrying the areas or a Failure carrying an
            // exception; only the retry below reassigns it.
            var fetchedItems = OfflineDataManager.fetchPreplannedMapAreas(task, parentWebmap)
            val fetchResult = fetchedItems
            // The retry check inspects the cause of the failure's exception, not the exception
            // itself.
            val firstException = (fetchResult as? Result.Failure)?.exception
            // retry once when the runtime reports a "weak_ptr" failure
            if (fetchResult is Result.Failure &&
                (firstException?.cause as? ArcGISRuntimeException)?.message?.contains("weak_ptr") == true) {

                fetchedItems = OfflineDataManager.fetchPreplannedMapAreas(task, parentWebmap)

            }

            // Any non-Success result, including one that failed again after the retry, becomes an
            // empty list.
            val list = when (val result = fetchedItems) {
                is Result.Success -> {
                    val items = result.value
                    items
                }
                else -> emptyList()
            }

            // Failed downloads come from the manager's shared map, so they are listed even when
            // fetching the areas failed.
            val failedItems = OfflineDataManager.downloadableItems.values.filter {
                it is OfflineMapItem
                        && OfflineDataManager.isChildOfWebmap(it, parentWebmap)
                        && it.status.value == StatefulItemBase.ItemStatus.FAILED
            }

            // Failed items are placed ahead of the fetched areas in the list handed over.
            setItems(failedItems + list)

            finishLoading()
        }
    }
}
