/*
 * Fetches an item's thumbnail, stores the bytes on the item, and sets the view model's thumbnail
 * only when it has none. A failed fetch changes nothing.
 */
package app.map

import app.portal.fetchThumbnail
import app.ui.Result
import com.esri.arcgisruntime.mapping.Item

internal suspend fun loadThumbnail(item: Item, viewModel: MapViewModel) {
    val result = item.fetchThumbnail()
    if (result is Result.Success) {
        val data = result.value
        item.setThumbnailData(data as ByteArray)
        if (viewModel.thumbnail == null) {
            viewModel.thumbnail = data
        }
    }
}
