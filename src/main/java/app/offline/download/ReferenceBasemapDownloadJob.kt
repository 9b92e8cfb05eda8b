/*
 * Downloads a referenced basemap portal item and stores it with a JSON record of its details.
 * loadMap first deletes any earlier temp or final file. It then loads the portal item, turning
 * load failures into typed download errors. Next it downloads into the downloads directory and
 * copies the file into a per-item folder under the basemaps directory. Last, it writes the item's
 * info file and creates an empty "referenced_by" folder there. update drops the item from the
 * MapDownloader store.
 */
package app.offline.download

import androidx.lifecycle.MutableLiveData
import app.download.DownloadError
import app.download.MapDownloader
import app.featureutils.AppHelpers
import logging.AppLogger
import app.offline.OfflineDataManager
import app.offline2.PortalItemWithExtension
import app.portal.tryLoad
import com.esri.arcgisruntime.io.FileDownloadTask
import com.esri.arcgisruntime.io.JsonEmbeddedException
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.OfflineItemInfo
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

class ReferenceBasemapDownloadJob(
    val portal: Portal,
    val dataItem: PortalItemWithExtension,
    val store: MapDownloader
) : Repository<PortalItemWithExtension> {
    override suspend fun loadMap(): app.ui.Result<String, DownloadError> {
        // The temp file sits flat in the downloads directory, named item id plus extension.
        val tmpPath = OfflineDataManager.getDownloadsDirectory().resolve(dataItem.itemId + dataItem.fileExtension)
        if (tmpPath.exists()) {
            tmpPath.delete()
        }
        // The final file lives in a folder named for the item id. It must not exist before copyTo,
        // which throws by default if the target is already there.
        val path = OfflineDataManager.getBasemapsDirectory().resolve(dataItem.itemId + File.separator + dataItem.itemId + dataItem.fileExtension)
        if (path.exists()) {
            path.delete()
        }

        val portalItem = PortalItem(portal, dataItem.itemId)
        portalItem.tryLoad()
        if (portalItem.loadStatus == LoadStatus.FAILED_TO_LOAD) {
            // Error code 22 with an embedded JSON code of 400 is reported as a missing item.
            if (portalItem.loadError.errorCode == 22 && portalItem.loadError.cause is JsonEmbeddedException && (portalItem.loadError.cause as JsonEmbeddedException).code == 400) {
                return app.ui.Result.Failure(app.download.DownloadError.ItemDoesNotExistError())
            }
            // The same error code with 403 is reported as an item that is not shared.
            if (portalItem.loadError.errorCode == 22 && portalItem.loadError.cause is JsonEmbeddedException && (portalItem.loadError.cause as JsonEmbeddedException).code == 403) {
                return app.ui.Result.Failure(app.download.DownloadError.ItemNotSharedError())
            }
            // Every other load failure is reported as an unreachable host.
            return app.ui.Result.Failure(app.download.DownloadError.HostUnreachableError())
        }

        // Without a sharing URL nothing is downloaded; the job fails with an unknown error.
        val sharingUrl = portal.sharingUrl ?: return app.ui.Result.Failure(app.download.DownloadError.UnknownError(null))
        // This URL is only recorded in the info file; the download itself runs from the portal
        // item.
        val url = "$sharingUrl/content/items/${dataItem.itemId}/data"

        val downloadTask = FileDownloadTask(portalItem, tmpPath.absolutePath)
        // Suspends until the task ends, passing along the item's lock live data.
        AppHelpers.awaitDownload(downloadTask, dataItem.lock.liveData)

        downloadTask.error?.let {
            AppLogger.log("${this@ReferenceBasemapDownloadJob} download error ${it.cause?.message}")
            return app.ui.Result.Failure(app.download.DownloadError.UnknownError(it))
        }

        // copyTo also creates the item's folder, which the mkdir below depends on.
        tmpPath.copyTo(path)
        tmpPath.delete()

        // The record's time is the moment of writing, in epoch milliseconds.
        val downloadedItemInfo = OfflineItemInfo(dataItem.itemId, portalItem.title, System.currentTimeMillis(), portalItem.size, url, null)
        OfflineDataManager.getBasemapsDirectory().resolve(dataItem.itemId + File.separator + "referenced_by").mkdir()
        val itemInfoFile = OfflineDataManager.getBasemapsDirectory().resolve(dataItem.itemId + File.separator + dataItem.itemId + ".json")
        itemInfoFile.writeText(Json.encodeToString(downloadedItemInfo))
        return app.ui.Result.Success(dataItem.itemId)
    }

    override suspend fun update(error: DownloadError) {
        // The error is ignored; any failure removes the item from the store.
        store.removeDownload(dataItem, false)
    }

    override fun getSettings(): PortalItemWithExtension = dataItem
    override fun getTimestamp(): Long = dataItem.sizeBytes
}
