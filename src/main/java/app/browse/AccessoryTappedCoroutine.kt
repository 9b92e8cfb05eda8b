/*
 * Fetches the tapped item's portal item, then queues the target as an offline-area request unless
 * the connection check returns true.
 */
package app.browse

import app.browse2.BrowseItem
import app.editing.CoroutineLauncher
import app.offline2.PortalItemOfflineItem
import com.esri.fieldmaps.R

private class AccessoryTappedCoroutine(
  viewModel: BrowseViewModel,
  source: BrowseItem<*>,
  target: PortalItemOfflineItem
) {
  private val viewModel: BrowseViewModel = viewModel
  private val source: BrowseItem<*> = source
  private val target: PortalItemOfflineItem = target

  suspend operator fun invoke() {
    // Precondition: source.dataItem must be a PortalItemOfflineItem, or this cast throws.
    viewModel.fetchPortalItem((source.dataItem as PortalItemOfflineItem).portalItem)
    if (viewModel.ensureConnection(R.string.offline_areas_error_title)) {
      return
    }
    CoroutineLauncher.addRequest(viewModel.offlineAreaRequests, target)
  }
}
