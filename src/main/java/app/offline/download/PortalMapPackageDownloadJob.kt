package app.offline.download

import app.download.DownloadError
import app.featureutils.AppHelpers
import app.download.MapDownloader
import app.offline.OfflineDataManager
import app.offline2.PortalItemWrapper
import app.offline2.StatefulItemBase
import app.portal.tryLoad
import app.ui.Result
import com.esri.arcgisruntime.io.FileDownloadTask
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.OfflineItemInfo
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Load or update a map package from a specified [portal].
 *
 * @param portal [Portal] containing a map package.
 * @param mapPackage [PortalItemWrapper] to retrieve.
 * @param downloadHelper [MapDownloader] managing this download.
 */
open class PortalMapPackageDownloadJob(
    open val portal: Portal,
    open val mapPackage: PortalItemWrapper,
    open val downloadHelper: MapDownloader
): Repository<PortalItemWrapper> {
    /**
     * The wrapped item itself serves as the settings and state holder for this job.
     */
    override fun getSettings(): PortalItemWrapper {
        return mapPackage
    }

    override fun getTimestamp(): Long {
        // This base job reports the package size in bytes as its timestamp. The update subclass
        // overrides it with the last checked time.
        return mapPackage.sizeBytes
    }

    /**
     * Download a map package by its [PortalItem] item ID. Fails if the portal item can't be loaded.
     *
     * @return [Result.Success] of downloaded map package's item ID if successful;
     * [Result.Failure] with a [DownloadError] if unsuccessful.
     */
    override suspend fun loadMap(): Result<String, DownloadError> {
        val itemId = mapPackage.itemId

        // The package is staged in the downloads directory first and copied into the map packages
        // directory only after the download completes.
        val downloadFile = OfflineDataManager.getDownloadsDirectory().resolve("$itemId.mmpk")

        // A stale file left by an earlier attempt is removed before the new download starts.
        if (downloadFile.exists()) {
            downloadFile.delete()
        }

        val mapPackageFile = OfflineDataManager.getMapPackagesDirectory().resolve("$itemId.mmpk")

        val portalItem = PortalItem(portal, itemId)

        portalItem.tryLoad()

        // Any load outcome other than LOADED is reported as the host being unreachable, with no
        // cause attached.
        if (portalItem.loadStatus != LoadStatus.LOADED) {
            return Result.Failure(DownloadError.HostUnreachableError())
        }

        // Without a sharing URL no download URL can be recorded, so the job fails before any
        // download starts.
        val portalUrl = portal.sharingUrl ?: return Result.Failure(DownloadError.UnknownError(null))
        val downloadUrl = "$portalUrl/content/items/$itemId/data"

        // Create a file download task to get the package.
        val portalItemDownload = FileDownloadTask(portalItem, downloadFile.absolutePath)

        // The download's progress goes to the item's progress LiveData.
        AppHelpers.awaitDownload(portalItemDownload, mapPackage.lock.liveData)
        portalItemDownload.error?.let {
            return Result.Failure(DownloadError.UnknownError(it))
        }

        // The copy replaces the live package only after the download has succeeded, so a failed
        // download leaves the existing package alone.
        downloadFile.copyTo(mapPackageFile, overwrite = true)

        downloadFile.delete()

        val info = OfflineItemInfo(
            itemId,
            portalItem.title,
            System.currentTimeMillis(),
            portalItem.size,
            downloadUrl, null
        )

        // Set the file names.
        val dataDirectory = OfflineDataManager.getInfoDirectory()

        // The info JSON and the thumbnail share the item ID as a base name in the info directory.
        val infoFile = dataDirectory.resolve("$itemId.json")
        infoFile.writeText(Json.encodeToString(info))

        val thumbnailFile = dataDirectory.resolve("$itemId.png")
        OfflineDataManager.saveThumbnail(thumbnailFile, mapPackage.thumbnailData)

        return Result.Success(itemId)
    }

    /**
     * On failure the whole download entry is removed. The false argument is passed to
     * removeDownload as given.
     */
    override suspend fun update(result: DownloadError) {
        downloadHelper.removeDownload(mapPackage, false)
    }

    companion object
}
