/*
 * Checks a data source for a map update by loading its items, then handles the result on the main
 * thread. Loaded stores the timestamp and cancelled flag, marks UPDATE_AVAILABLE and prepares a
 * map area download. Empty marks the item CURRENT and launches a reset to UNCHECKED 500 ms later.
 * A failure queues a cannot-update alert and marks CHECK_FAILED. The handler writes updateStatus
 * with setValue under Dispatchers.Main, while the delayed reset uses postValue from the view model
 * scope.
 */
package app.browse

import androidx.lifecycle.viewModelScope
import app.browse2.DataSource
import app.browse2.LoadState
import app.offline2.ItemUpdateState
import app.picker.AlertInfo
import app.ui.Result
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay

internal class UpdateCheckCoroutine(
    private val dataSource: DataSource<*>,
    private val viewModel:BrowseListViewModel
) {

    suspend operator fun invoke() {
        // loadItems runs on the caller's dispatcher; only the result handling moves to Main.
        val updateStatus = dataSource.loadItems()
        withContext(
            Dispatchers.Main) {
            val handler= UpdateCheckResultHandler(updateStatus,dataSource,viewModel)
            handler.invoke()
        }
    }
    private inner class UpdateCheckResultHandler(
        private val result: Result<out LoadState, out Exception>,
        private val dataSource: DataSource<*>,
        private val viewModel:BrowseListViewModel
    ) {
        suspend operator fun invoke() {
            when (result) {
                is Result.Success -> {
                    val loadState = result.value
                    // Load states other than Loaded and Empty leave the item unchanged.
                    when (loadState) {
                        is LoadState.Loaded -> {
                            dataSource.item.lastCheckedTime = loadState.timestamp
                            dataSource.item.setChecked(loadState.cancelled)
                            dataSource.item.updateStatus.setValue(
                                ItemUpdateState.UpdateStatus.UPDATE_AVAILABLE
                            )
                            // The download is prepared only after the item already holds the new
                            // timestamp, flag and status.
                            viewModel.prepareMapAreaDownload(dataSource)
                        }
                        is LoadState.Empty -> {
                            dataSource.item.lastCheckedTime = 0L
                            dataSource.item.updateStatus.setValue(
                                ItemUpdateState.UpdateStatus.CURRENT
                            )
                            // The reset is launched so the handler returns without waiting out the
                            // delay; viewModelScope cancels it if the view model is cleared first.
                            viewModel.viewModelScope.launch {
                                val delayed= DelayedUpdateMarker(dataSource)
                                delayed.run {
                                    invoke()
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                is Result.Failure -> {
                    val title =
                        viewModel.getAppContext().getString(R.string.cannot_update_map_title)
                    val message =viewModel.getAppContext().getString(R.string.cannot_update_map_message)

                    val alertInfo = AlertInfo(
                        title,
                        message
                    )

                    // The alert is queued before the status changes, and lastCheckedTime goes back
                    // to 0 as after an empty result.
                    viewModel.dialogRequests.trySendBlocking(alertInfo)

                    dataSource.item.lastCheckedTime = 0L
                    dataSource.item.updateStatus.setValue(
                        ItemUpdateState.UpdateStatus.CHECK_FAILED
                    )
                }
            }
        }
    }
    private inner class DelayedUpdateMarker(
        private val dataSource: DataSource<*>
    ) {
        suspend operator fun invoke() {
            // For 500 ms the item shows CURRENT, then it goes back to UNCHECKED.
            delay(500)
            dataSource.item.updateStatus.postValue(
                ItemUpdateState.UpdateStatus.UNCHECKED
            )
        }
    }
}
