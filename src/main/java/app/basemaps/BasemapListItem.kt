/*
 * Wraps one basemap as a list entry whose thumbnail is published through LiveData. On the first
 * onAttach the item shows the basemap's ready thumbnail if it has one; otherwise it may show the
 * default map image, then launches a coroutine that runs fetchBitmap and replaces the value.
 * fetchBitmap reads cached thumbnail bytes, fetches them when absent, and stores fetched bytes
 * back on the item for later calls.
 */
package app.basemaps

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.map.MapViewModel
import app.offline.BasemapInfo
import app.portal.fetchThumbnail
import app.ui.ConsumableEvent
import app.ui.Result
import app.ui.ScopedListItem
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasemapListItem(
    coroutineScope: CoroutineScope,
    context: Application,
    @JvmField val mapViewModel: MapViewModel,
    @JvmField val basemapItem: BasemapInfo,
    val key: String? = null,
) : ScopedListItem(context, coroutineScope) {

    @JvmField val resultLiveData = MutableLiveData<ConsumableEvent<BasemapListItem>>()
    /**
     * Guards onAttach so the thumbnail is set up only once, however many times the item is
     * attached.
     */
    private var started = false
    @JvmField val title = basemapItem.title
    /**
     * True for both a null key and an empty string.
     */
    @JvmField val hasEmptyKey = key.isNullOrEmpty()

    val thumbnailLiveData = MutableLiveData<BitmapDrawable>()
    /**
     * Same instance as thumbnailLiveData, so observers of either see the same values.
     */
    @JvmField val thumbnailState: MutableLiveData<BitmapDrawable> = thumbnailLiveData
    @Suppress("UNCHECKED_CAST")
    @JvmField val thumbnailLoader: Lazy<MediatorLiveData<Boolean>> = lazy(ThumbnailLiveDataFactory(this) as () -> MediatorLiveData<Boolean>)

    @Suppress("MemberVisibilityCanBePrivate")
    override fun equals(other: Any?): Boolean {
        // Compares basemaps by reference, so another type or a different basemap instance gives
        // false.
        return (other as? BasemapListItem)?.basemapItem?.basemap === basemapItem.basemap
    }

    override fun hashCode(): Int {
        return basemapItem.basemap.item.itemId.hashCode()
    }

    override fun onAttach() {
        if (!started) {
            started = true
            if (basemapItem.thumbnail != null) {
                thumbnailLiveData.value = BitmapDrawable(context.resources, basemapItem.thumbnail)
            } else {
                // Show the default image until the real thumbnail has been loaded
                if (basemapItem.basemap.item?.thumbnailData == null) {
                    val thumbnail = ResourcesCompat.getDrawable(
                        context.resources, R.drawable.ic_default_map, null
                    )!!.toBitmap()
                    thumbnailLiveData.value = BitmapDrawable(context.resources, thumbnail)
                }
                coroutineScope.launch {
                    thumbnailLiveData.value = BitmapDrawable(context.resources, fetchBitmap())
                }
            }
        }
    }

    // Uses the item's thumbnail, fetching it if needed, or falls back to the default map image
    suspend fun fetchBitmap(): Bitmap = withContext(Dispatchers.IO) {
        val thumbnailData =
            basemapItem.basemap.item?.thumbnailData ?: basemapItem.basemap.item?.let { item ->
                when (val result = item.fetchThumbnail()) {
                    is Result.Success -> result.value
                    else -> null
                }
            }
        // A failed fetch and an empty byte array both fall back to the default map image here.
        if (thumbnailData == null || thumbnailData.isEmpty()) {
            val drawable = ResourcesCompat.getDrawable(
                context.resources, R.drawable.ic_default_map, null
            )!!
            drawable.toBitmap()
        } else {
            // Keeps the fetched bytes on the item so the next call skips the fetch.
            basemapItem.basemap.item.thumbnailData = thumbnailData
            val bitmap = BitmapFactory.decodeByteArray(
                thumbnailData, 0, thumbnailData.size
            )
            bitmap
        }
    }
}
