/*
 * Shows a portal group in the browse list. The constructor sets the subtitle once from a count
 * taken from the item, and fetchData loads the group's thumbnail on the IO dispatcher, preferring
 * the server image over cached bytes and falling back to a folder icon.
 */
package app.browse2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.offline2.PortalGroupItem
import app.portal.fetchThumbnail
import app.ui.Result
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupBrowseItem(scope: CoroutineScope?, context: Context, item: PortalGroupItem) :
    BrowseItem<PortalGroupItem>(context, item, scope) {
    private val thumbnail3 = MutableLiveData<Drawable?>(null)

    override suspend fun fetchData() {
        // Fetch the group icon as a drawable.
        withContext(Dispatchers.IO) {
            // Start with the cached data.
            var bitmapData = dataItem.thumbnailData
            // Get the thumbnail off the server.
            val response = dataItem.portalGroup.fetchThumbnail()
            // A failed fetch keeps the cached bytes, so an offline group can still show its last
            // known image.
            if (response is Result.Success) {
                bitmapData = response.value
            }
            // Use the server or cached data if available.
            if (bitmapData != null && bitmapData.isNotEmpty()) {
                // The bytes are saved on the item before decodeThumbnail is called.
                dataItem.thumbnailData = bitmapData
                thumbnailSource.postValue(BitmapDrawable(context.resources, decodeThumbnail()))
            } else {
                thumbnailSource.postValue(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_baseline_folder_24,
                        null
                    )
                )
            }
        }
    }

    override fun getThumbnail(): LiveData<Drawable?> {
        return thumbnail3
    }

    init {
        var subTitle: String? = null
        val resources = context.resources
        // When resources are null, the subtitle is set to null.
        if (resources != null) {
            val downloadCount = dataItem.sortIndex
            // sortIndex serves both as the plural selector and as the format argument, so a value
            // of 1 picks the singular form in English.
            subTitle = resources.getQuantityString(
                R.plurals.group_subtitle,
                downloadCount,
                downloadCount
            )
        }
        subtitleSource.setValue(subTitle)
    }
}
