/*
 * Presents a downloaded portal item in the browse list and re-renders its view state each time the
 * wrapper's update status emits. refreshViews first sets default tint, selection, expansion,
 * thumbnail and downloaded flag, then adjusts them for the current update status, handing statuses
 * it does not list to the base class. Size requests use the local file when the item is downloaded
 * and otherwise load the portal item. loadItems reports a Loaded state only when the portal copy
 * is newer than the local one, and refresh hands the wrapper to the current user's map downloader.
 */
package app.browse2

import android.content.Context
import android.text.format.Formatter
import androidx.core.content.res.ResourcesCompat
import app.download.DownloadError
import app.offline.OfflineDataManager
import app.offline2.ItemUpdateState
import app.offline2.ItemUpdateState.UpdateStatus
import app.offline2.PortalItemWrapper
import app.offline2.StatefulItemBase
import app.portal.tryLoad
import app.account.UserService
import app.ui.Result
import app.util.observeIn
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.R
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View model for mobile map package items.
 */
class MobileMapPackageBrowseItem(
    scope: CoroutineScope,
    context: Context,
    dataItem: PortalItemWrapper
) : DownloadableBrowseItem<PortalItemWrapper>(scope, context, dataItem), DataSource<ItemUpdateState> {
    
    /**
     * The observer is tied to the given scope, so view state follows status changes until that
     * scope is cancelled.
     */
    init {

        dataItem.updateStatus.observeIn(scope) {
            refreshViews()
        }
    }
    
    override fun getItem(): ItemUpdateState =
        dataItem
    
    override suspend fun requestDownloadSize(): Result<Long, out Exception?> = withContext(Dispatchers.Default) {
        // Get size from local file, if available
        if (dataItem.status.value == StatefulItemBase.ItemStatus.DOWNLOADED) {
            // When no local file is found, the method falls through to the portal lookup instead
            // of failing.
            val file = OfflineDataManager.getItemFile(dataItem)
            if (file != null) {
                return@withContext Result.Success(directorySize(file))
            }
        }
        // Get size from portal item, if available
        val user = UserService.currentUser ?: return@withContext Result.Failure(InvalidParameterException())
        // Reuses the wrapped PortalItem when the wrapper already holds one; otherwise it builds a
        // new one from the user's portal and the item id, which must be loaded before its size is
        // read.
        val portalItem = (dataItem.item as? PortalItem) ?: PortalItem(user.portal, dataItem.itemId)
        val loadResult = portalItem.tryLoad()
        // A failed load is reported as a Failure rather than a size.
        if (loadResult is Result.Failure) return@withContext Result.Failure(loadResult.exception)
        return@withContext Result.Success(portalItem.size)
    }
    
    override val totalSize: Long
        get() {
            return when (dataItem.updateStatus.value) {
                UpdateStatus.UPDATING -> dataItem.lastCheckedTime
                else -> super.totalSize
            }
        }
    
    /** Updates views based on current state. */
    override fun refreshViews() {
        // Defaults are set before the status switch so each branch only overrides what differs;
        // for example, CURRENT keeps the medium-emphasis tint and the downloaded thumbnail.
        tint.value = ResourcesCompat.getColor(context.resources, R.color.color_medium_emphasis, null)
        selected.value = false
        expanded.value = false
        thumbnail2.value = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_downloaded, null)
        downloaded.value = true
        val dateString = Formatter.formatFileSize(context, dataItem.lastCheckedTime)
        // Statuses not listed here, including UPDATING, UNCHECKED and null, go to the base class's
        // refreshViews after the defaults above have been set.
        when (dataItem.updateStatus.value) {
            UpdateStatus.UPDATE_AVAILABLE -> {
                // Clearing the wrapper's selected flag means the selected check after the switch
                // never applies to this status.
                dataItem.selected = false
                subtitleSource.value = dateString
                tint.value = ResourcesCompat.getColor(context.resources, R.color.color_primary, null)
                thumbnail2.value = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_file_download, null)
                selected.value = true
                searchText.value = context.getString(R.string.download_available)
            }
            // A failed update keeps the downloaded thumbnail but clears the downloaded flag and
            // uses the error tint.
            UpdateStatus.UPDATE_FAILED -> {
                subtitleSource.value = dateString
                tint.value = ResourcesCompat.getColor(context.resources, R.color.color_error, null)
                selected.value = true
                searchText.value = context.getString(R.string.download_failed)
                downloaded.value = false
            }
            UpdateStatus.CURRENT -> {
                subtitleSource.value = context.getString(R.string.no_download_available)
                downloaded.value = true
            }
            UpdateStatus.EXPIRED -> {
                subtitleSource.value = context.getString(R.string.load_map_expired_error_title)
            }
            else -> super.refreshViews()
        }
        
        // This runs after the switch, so for a still-selected item with a null or UNCHECKED status
        // this subtitle replaces whatever the base class set.
        if (dataItem.selected) {
            when (dataItem.updateStatus.value) {
                null, UpdateStatus.UNCHECKED -> {
                    subtitleSource.value = context.getString(R.string.load_map_expired_error_title)
                }
                else -> {}
            }
        }
    }
    
    override suspend fun refresh(): Result<Unit, Exception> {
        
        // The selection flag is cleared before any early return, so it is reset even when no user
        // or downloader is available.
        dataItem.selected = false
        
        // A missing user and a missing downloader both map to the same UnknownError.
        val user = UserService.currentUser ?: return Result.Failure(DownloadError.UnknownError(null))
        val cache = user.mapDownloader ?: return Result.Failure(DownloadError.UnknownError(null))
        // A null result from the downloader is also reported as UnknownError.
        return (cache.download(context, dataItem, null, null) as Result<Unit, Exception>?) ?:
            Result.Failure(DownloadError.UnknownError(null))
    }
    
    override suspend fun loadItems(): Result<LoadState, Exception> = withContext(Dispatchers.Default) {
        // Fetch item metadata and file size from portal
        val user = UserService.currentUser ?: return@withContext Result.Failure(InvalidParameterException())
        // Always builds a fresh PortalItem from the item id, even when the wrapper already holds
        // one.
        val portalItem = PortalItem(user.portal, dataItem.itemId)
        return@withContext when (val result = portalItem.tryLoad()) {
            is Result.Success -> {
                // Example: a portal modification time of 1,000 ms against a local time of 900 ms
                // gives Loaded with the portal size; equal or older times give the shared Empty
                // instance.
                if (portalItem.modified.time > dataItem.lastModified.time) {
                    Result.Success(LoadState.Loaded(portalItem.size, dataItem.isChecked))
                } else {
                    Result.Success(LoadState.Empty.instance)
                }
            }
            is Result.Failure -> Result.Failure(result.exception)
        }
    }
}
