/*
 * When a map area is tapped, builds a new browse item for the portal item that owns the area and
 * sends it to the view model's details flow.
 */
package app.browse

import androidx.lifecycle.viewModelScope
import app.browse2.BrowseItem
import app.browse2.MapAreaBrowseItem
import app.offline2.PortalItemOfflineItem
import app.offline2.DataItem
import app.offline2.LocalMapItem
import kotlinx.coroutines.channels.trySendBlocking

class MapAreaTapCoroutine(
    private val browseItem: MapAreaBrowseItem<*>,
    private val areasViewModel: MapAreasViewModel
) {


    suspend operator fun invoke() {
        // Both casts are unchecked and throw ClassCastException unless the data item is a
        // LocalMapItem whose parent is a PortalItemOfflineItem.
        val offlineItem = (browseItem.dataItem as LocalMapItem)
            .parentItem as PortalItemOfflineItem

        // Show the parent item's details.
        val item = DataItem.from(offlineItem.portalItem)
        val browseItemNew = BrowseItem.BrowseItemFactory.create(
            areasViewModel.getAppContext(),
            item, areasViewModel.viewModelScope)
        areasViewModel.mapDetailsFlow.trySendBlocking(browseItemNew)
    }
}
