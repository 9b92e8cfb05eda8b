/*
 * A preplanned area downloads alone once the user goes on without its reference basemap, if the
 * current network allows it; a tapped web map loads its portal item and, with a network, goes to
 * the screen to list its areas.
 */
package app.browse

import app.browse2.WebmapBrowseItem
import app.editing.CoroutineLauncher
import app.offline2.PortalItemOfflineItem
import app.offline2.PreplannedDataItem
import com.esri.fieldmaps.R

class BasemapNotFoundDialogCallback(
    private val viewModel: BrowseListViewModel,
    private val preplannedDataItem: PreplannedDataItem
) : () -> Unit {
    override fun invoke() {
        if (!viewModel.canDownloadOnCurrentNetwork()) return
        viewModel.downloadOfflineItem(preplannedDataItem)
    }
}
suspend fun webmapTapCoroutine(viewModel: BrowseListViewModel, tapEvent: WebmapBrowseItem) {
    viewModel.fetchPortalItem((tapEvent.dataItem as PortalItemOfflineItem).portalItem)
    // ensureConnection shows the no-network alert itself and answers true, so the areas are only
    // requested with a network.
    if (viewModel.ensureConnection(R.string.offline_areas_error_title)) return
    viewModel.offlineAreaRequests.trySend(tapEvent.dataItem)
}
