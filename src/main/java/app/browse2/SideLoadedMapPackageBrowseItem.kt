/*
 * Presents a side-loaded mobile map package as a browse item that always shows as downloaded. Its
 * subtitle joins the formatted file size and the modification date. Here fetchMapArea removes the
 * package: it deletes the item's file and resets the item in the offline data manager, and any
 * failure is reduced to one generic map area error.
 */
package app.browse2

import android.content.Context
import android.text.format.Formatter
import androidx.core.content.res.ResourcesCompat
import app.offline.OfflineDataManager
import app.offline2.CachedItem
import app.ui.Result
import app.util.formatDate
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.GregorianCalendar

class SideLoadedMapPackageBrowseItem(
    scope: CoroutineScope,
    context: Context,
    sideLoadedMapPackage: CachedItem
) :
    BrowseItemBase<CachedItem>(
        scope,
        context,
        sideLoadedMapPackage
    ) {

    override suspend fun fetchData() {
        super.fetchData()
        if (dataItem.item == null) {
            // Fall back to the default map icon.
            thumbnail.postValue(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_map, null))
        }
    }

    init {
        val sizeString = Formatter.formatFileSize(context, dataItem.size)
        // The modification time is copied into a new GregorianCalendar so the shared date
        // formatter can render it, giving a subtitle of the form "size · date".
        val gc: Calendar = GregorianCalendar().apply {
            timeInMillis = dataItem.modified.timeInMillis
        }
        subtitleSource.value = "$sizeString · ${gc.formatDate(context.resources, true)}"
        downloaded.value = true
    }

    override suspend fun fetchMapArea(): Result<Unit, MapAreaException> {
        val mapPackage = dataItem
        val result: Result<Unit, Exception>
        val resultFile = OfflineDataManager.getItemFile(mapPackage)
        // Failure happens only when the file exists and cannot be deleted. A missing file counts
        // as already removed, and the item is still reset.
        result = if (resultFile != null && resultFile.exists() && !resultFile.delete()) {
            Result.Failure(RuntimeException("File could not be deleted"))
        } else {
            OfflineDataManager.resetItem(mapPackage, false)
            Result.Success(Unit)
        }
        // The original exception is dropped; callers only ever see UnknownMapAreaException.
        return if (result is Result.Success) {
            Result.Success(Unit)
        } else Result.Failure(MapAreaException.UnknownMapAreaException())
    }
}
