package com.esri.browse.ondemand

import app.offline2.OfflineMapItem

/**
 * Emits the given item into the state flow of the fragment's view model.
 */
class DownloadStateCollector(
    private val fragment: DownloadMapAreaFragment,
    private val item: OfflineMapItem
) {
    /**
     * Suspends until the state flow accepts the item, so a full buffer holds the caller here.
     */
    suspend fun run() {
        fragment.viewModel.state.emit(item)
    }
}
