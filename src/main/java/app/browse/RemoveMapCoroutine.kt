/*
 * Removes a browse item and reports the outcome. It first launches, in the view model's scope, a
 * notice to the segue callbacks naming the data item, then awaits browseItem.remove(). A failure
 * whose exception is UnknownMapAreaException is logged under the Download category and shown as an
 * alert titled with the item's title. On success, a map area backed by a LocalMapItem asks its
 * parent to refresh its offline state.
 */
package app.browse

import androidx.lifecycle.viewModelScope
import app.browse2.BrowseItemBase
import app.browse2.MapAreaBrowseItem
import app.browse2.MapAreaException
import logging.AppLogger
import app.offline2.LocalMapItem
import app.picker.AlertInfo
import app.ui.Result
import com.esri.fieldmaps.R
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

internal class RemoveMapCoroutine(
    private val viewModel: BrowseListViewModel,
    private val browseItem: BrowseItemBase<*>
) {

    /**
     * Remove the map.
     */
    suspend operator fun invoke() {
        val completion = RemoveMapCompletion(viewModel, browseItem )
        // The notice is launched, not awaited, so it runs as its own coroutine and does not depend
        // on whether remove succeeds.
        viewModel.viewModelScope.launch {
            completion.run {
                invoke()
            }
        }

        val removeResult = browseItem.remove()
        if (removeResult is Result.Failure<*, *>) {
            val resources = viewModel.getAppContext().resources
            val title = resources.getString(R.string.remove_failed_title, browseItem.title)
                // Only UnknownMapAreaException produces a log entry and an alert; any other
                // exception leads to neither.
                when (removeResult.exception) {
                    is MapAreaException.UnknownMapAreaException ->{
                        val message = resources.getString(R.string.remove_map_error_unable_to_remove)
                        AppLogger.log(message, AppLogger.LogCategory.Download)

                        val alertInfo = AlertInfo(title, message)
                        // trySendBlocking blocks this thread until the dialog channel accepts the
                        // alert or is closed.
                        viewModel.dialogRequests.trySendBlocking(alertInfo)
                    }
                }
        } else {
            // A removed local map item lets its parent item update itself.
            if (browseItem is MapAreaBrowseItem<*>) {
                // Only a MapAreaBrowseItem whose data item is a LocalMapItem with a parent triggers a
                // refresh; otherwise nothing happens.
                val parentItem =(browseItem.dataItem as? LocalMapItem)?.parentItem
                parentItem?.refreshOfflineState()
            }
        }
    }

    /** Passes the item being removed to the host's callbacks. */
    private inner class RemoveMapCompletion(
        private val viewModel: BrowseListViewModel,
        private val browseItem: BrowseItemBase<*>
    ) {
        operator fun invoke() {
            // If callbacks is null, the safe call skips the notice.
            viewModel.browseSegue.callbacks?.removeItem(browseItem.dataItem)
        }
    }
}
