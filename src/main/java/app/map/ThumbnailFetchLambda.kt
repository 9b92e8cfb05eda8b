/*
 * Loads the map item's thumbnail on the view model's dispatcher when an item exists and lacks
 * thumbnail data.
 */
package app.map

import kotlinx.coroutines.withContext

internal class ThumbnailFetchLambda(private val viewModel: MapViewModel) {
    suspend fun run() {
        val item = viewModel.mapView?.map?.item ?: return
        if (item.thumbnailData != null) return
        withContext(viewModel.dispatcher) {
            loadThumbnail(item, viewModel)
        }
    }
}
