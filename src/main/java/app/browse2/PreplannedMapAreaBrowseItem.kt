/*
 * Presents a preplanned map area as a browse list item and drives its look from the data item's
 * editable flag and update status. It can also report its package size, check for scheduled
 * updates and start a sync. The init block listens to both values, and each emission reruns
 * refreshViews, which rebuilds the view state from defaults. The editable listener first
 * recomputes the download size, so refreshViews sees the new totalSize. loadItems opens the mobile
 * map package if needed and asks an offline map sync task for pending updates, while refresh hands
 * the item to the signed-in user's sync manager.
 */
package app.browse2

import android.content.Context
import android.text.format.Formatter
import androidx.core.content.res.ResourcesCompat
import app.account.UserService
import app.map.MapLoadError
import app.offline.OfflineDataManager
import app.offline2.ItemUpdateState
import app.offline2.PreplannedDataItem
import app.offline2.StatefulItemBase
import app.portal.fetchSize
import app.portal.awaitLoadStatus
import app.portal.tryAwait
import app.ui.Result
import app.util.observeIn
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask
import com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.InvalidParameterException

class PreplannedMapAreaBrowseItem(scope: CoroutineScope, context: Context, dataItem: PreplannedDataItem) :
    MapAreaBrowseItem<PreplannedDataItem>(
        scope,
        context,
        dataItem
    ), DataSource<ItemUpdateState> {
    /** Size of the package: on disk once downloaded, otherwise as reported for the map area. */
    override suspend fun requestDownloadSize(): Result<Long, out Exception?> = withContext(Dispatchers.IO) {
        // The on-disk directory size is used only when the status is DOWNLOADED and the offline
        // data manager finds the item's file; in any other case control falls through to the size
        // reported for the map area.
        if (dataItem.status.value == StatefulItemBase.ItemStatus.DOWNLOADED) {
            val resultFile = OfflineDataManager.getItemFile(dataItem)
            if (resultFile != null) {
                return@withContext Result.Success(directorySize(resultFile))
            }
        }
        val mapArea = dataItem.mapArea
        if (mapArea != null) {
            mapArea.fetchSize()
        } else {
            // With neither a downloaded file nor a map area there is nothing to measure, so the
            // size request fails.
            Result.Failure(InvalidParameterException())
        }
    }

    override fun getItem(): ItemUpdateState =
        dataItem

    /**
     * Every view field is first reset to the downloaded, unselected defaults, so each branch below
     * only overrides what differs and no state from an earlier refresh is left behind.
     */
    override fun refreshViews() {
        tint.value = ResourcesCompat.getColor(context.resources, R.color.color_medium_emphasis, null)
        selected.value = false
        expanded.value = false
        thumbnail2.value = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_downloaded, null)
        downloaded.value = true
        available.value = true

        var editable = dataItem.editable.value
        // Update states are shown only when the item is not editable and totalSize is nonzero.
        // Otherwise the item is shown as processing and marked neither downloaded nor available.
        if (!editable && totalSize != 0L) {
            val sizeString = Formatter.formatFileSize(context, dataItem.sizeBytes)
            when (dataItem.updateStatus.value) {
                // A pending update is highlighted with the primary tint and the download icon,
                // marked selected, and shows the item's formatted size as its subtitle.
                ItemUpdateState.UpdateStatus.UPDATE_AVAILABLE -> {
                    subtitleSource.value = sizeString
                    tint.value = ResourcesCompat.getColor(context.resources, R.color.color_primary, null)
                    thumbnail2.value = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_file_download, null)
                    selected.value = true
                    searchText.value = context.getString(R.string.update_available)
                }
                // A failed update keeps the item available but marks it not downloaded and uses
                // the error tint.
                ItemUpdateState.UpdateStatus.UPDATE_FAILED -> {
                    subtitleSource.value = sizeString
                    tint.value = ResourcesCompat.getColor(context.resources, R.color.color_error, null)
                    selected.value = true
                    searchText.value = context.getString(R.string.update_failed)
                    downloaded.value = false
                }
                ItemUpdateState.UpdateStatus.CURRENT -> {
                    subtitleSource.value = context.getString(R.string.no_update_available)
                    downloaded.value = true
                }
                else -> {
                    // Other statuses fall back to the base class presentation, which is applied on
                    // top of the defaults set above.
                    super.refreshViews()
                }
            }
        } else {
            // Set directly, like the other fields, so it is applied in order with later refreshes.
            subtitleSource.value = context.getString(R.string.processing_preplanned_map_area_detail)
            downloaded.value = false
            available.value = false
        }
    }

    init {
        // Recompute the size and refresh the views on every emission of the flag.
        scope.launch {
            dataItem.editable.collect {
                updateDownloadSize()
                refreshViews()
            }
        }

        // Observe and update the item view when the status changes.
        dataItem.updateStatus.observeIn(scope) {
            refreshViews()
        }
    }

    /**
     * Uses the package already held by the data item, otherwise opens the downloaded file and
     * waits for it to load. A load exception becomes the failure result.
     */
    override suspend fun loadItems(): Result<LoadState, Exception> {
        var mapPackage = dataItem.mobileMapPackage
        if (mapPackage == null) {
            val resultFile = OfflineDataManager.getItemFile(dataItem)
            if (resultFile != null) {
                mapPackage = MobileMapPackage(resultFile.path)
                try {
                    mapPackage.awaitLoadStatus()
                } catch (e: Exception) {
                    return Result.Failure(e)
                }
            }
        }
        if (mapPackage == null) {
            return Result.Failure(MapLoadError.Loading())
        }
        // Only the first map is checked for updates; a package with no maps falls through to the
        // final loading failure.
        mapPackage.maps?.firstOrNull()?.let { map ->
            val syncResult =
                OfflineMapSyncTask(map).checkForUpdatesAsync().tryAwait()
            return when (syncResult) {
                is Result.Success -> {
                    val scheduledUpdatesDownloadSize =
                        syncResult.value.scheduledUpdatesDownloadSize
                    // Loaded is returned only when downloads are available and the scheduled size
                    // is positive; for example, AVAILABLE with a size of 0 yields Empty.
                    if (syncResult.value.downloadAvailability == OfflineUpdateAvailability.AVAILABLE && scheduledUpdatesDownloadSize > 0) {
                        Result.Success(
                            LoadState.Loaded(
                                scheduledUpdatesDownloadSize,
                                syncResult.value.isMobileMapPackageReopenRequired
                            )
                        )
                    } else
                        Result.Success(LoadState.Empty.instance)
                }
                is Result.Failure -> Result.Failure(syncResult.exception)
            }
        }
        return Result.Failure(MapLoadError.Loading())
    }

    override suspend fun refresh(): Result<Unit, Exception> {
        // Sync starts only when a user is signed in; success is returned either way, without
        // waiting for the sync to finish. The sync manager sets the item's states, so it starts on the main thread.
        withContext(Dispatchers.Main) { UserService.currentUser?.syncManager?.startSync(context, dataItem, null) }
        return Result.Success(Unit)
    }
}
