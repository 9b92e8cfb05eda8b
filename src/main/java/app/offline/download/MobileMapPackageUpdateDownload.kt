package app.offline.download

import app.download.DownloadError
import app.download.MapDownloader
import app.offline.OfflineDataManager
import app.offline2.ItemUpdateState
import app.offline2.PortalItemWrapper
import app.offline2.StatefulItemBase
import app.ui.Result
import com.esri.arcgisruntime.portal.Portal

/**
 * Retrieve the update for a map package from the specified [portal].
 *
 * @param portal [Portal] containing a map package.
 * @param mapPackage [PortalItemWrapper] to retrieve.
 * @param downloadHelper [MapDownloader] managing this download.
 */
class MobileMapPackageUpdateDownload(
    override val portal: Portal,
    override val mapPackage: PortalItemWrapper,
    override val downloadHelper:MapDownloader
) : PortalMapPackageDownloadJob(portal, mapPackage, downloadHelper) {
    /**
     * This is read once at construction, so later changes to lastCheckedTime don't affect
     * getTimestamp.
     */
    val version = mapPackage.lastCheckedTime

    override fun getTimestamp(): Long { return version }

    /**
     * Marks the map package as updating and downloads it. On success the stored map package data is updated.
     *
     * @return [Result] item ID if the update is downloaded successfully.
     */
    override suspend fun loadMap(): Result<String, DownloadError> {
        // The status is set before the download so observers see UPDATING for its whole duration.
        mapPackage.updateStatus.postValue(ItemUpdateState.UpdateStatus.UPDATING)
        val result: Result<String, DownloadError> = super.loadMap()

        val itemId = (result as? Result.Success)?.value
        if (itemId != null) {
            // Stored package data is refreshed only when the base download returned Success.
            OfflineDataManager.updateMobileMapPackageDataItem(mapPackage)
        }

        return result
    }

    override suspend fun update(result: DownloadError) {
        // Remove the partial download and fall back to the previously downloaded package.
        val downloadFile = OfflineDataManager.getDownloadsDirectory().resolve("${mapPackage.itemId}.mmpk")

        if (downloadFile.exists()) {
            // If the staged file can't be deleted, the status is left unchanged.
            if (!downloadFile.delete()) {
                return
            }
        }

        // The item goes back to DOWNLOADED because the earlier package in the map packages
        // directory is still intact.
        mapPackage.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADED)
    }
}
