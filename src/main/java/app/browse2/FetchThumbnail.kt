package app.browse2

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import app.portal.fetchThumbnail
import app.ui.Result
import com.esri.arcgisruntime.mapping.LocalItem
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.R

suspend fun BrowseItem<*>.fetchThumbnail() {
    val portalItem = dataItem.item as? PortalItem
    val thumbnail = if (portalItem == null) {
        // Items that are neither portal nor local items return without touching the thumbnail.
        val localItem = (dataItem.item as? LocalItem) ?: return
        localItem.thumbnailData
    } else {
        // Keep the cached thumbnail unless a fresh one was fetched successfully (an item naming none fetches null)
        var data = dataItem.thumbnailData
        val thumbnailData = portalItem.fetchThumbnail()
        if (thumbnailData is Result.Success<*, *> && thumbnailData.value != null) {
            data = thumbnailData.value as ByteArray
        }
        data
    }
    // Empty or null thumbnail data falls back to the default map drawable and leaves stored data
    // unchanged.
    if (thumbnail != null && thumbnail.isNotEmpty()) {
        dataItem.thumbnailData = thumbnail
        thumbnailSource.postValue(BitmapDrawable(context.resources, decodeThumbnail()))
    } else {
        thumbnailSource.postValue(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_map, null))
    }
}
