/*
 * Re-checks the update state of each offline item that tracks one. Each such item is wrapped as a
 * browse item through the view model, and only those that turn out to be DataSource are checked,
 * one after another. A Loaded result stores its timestamp and cancelled flag and marks the item
 * UPDATE_AVAILABLE.
 */
package app.browse

import app.browse2.DataSource
import app.browse2.LoadState
import app.offline2.ItemUpdateState
import app.offline.OfflineDataManager
import app.ui.Result

class CheckForUpdatesCoroutine(
    private val viewModel: BrowseListViewModel
) {

    suspend operator fun invoke() {
        val offlineItems = OfflineDataManager.offlineItems.values
        val updateableItems = offlineItems.filterIsInstance<ItemUpdateState>()
        val browseItems = updateableItems
            .map {
                viewModel.getOrCreateBrowseItem(
                    it, isShowingTopLevelContentsInContext = false)
            }
            .filterIsInstance<DataSource<*>>()

        for (item in browseItems) {
            // The item is reset to time 0 and UNCHECKED before the query, so a failed or
            // non-Loaded result leaves it showing unchecked.
            item.item.lastCheckedTime = 0L
            item.item.status.postValue(
                ItemUpdateState.UpdateStatus.UNCHECKED
            )
            // This suspends, so each item finishes its check before the next one starts.
            val updateStatus = item.getUpdateStatus()
            if (updateStatus is Result.Success) {
                when (val loadState = updateStatus.value) {
                    is LoadState.Loaded -> {
                        item.item.lastCheckedTime = loadState.timestamp
                        item.item.setChecked(loadState.cancelled)
                        item.item.status.postValue(
                            ItemUpdateState.UpdateStatus.UPDATE_AVAILABLE
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
