/*
 * Downloads a preplanned offline map area for one data item into that item's local folder and
 * reports the outcome as a Result. loadMap loads the online web map to read its version and starts
 * fetching map settings. It then builds the download parameters, reusing a local basemap and
 * enabling scheduled feature updates when possible, and runs the offline map job while posting
 * progress and logging. Finally it returns either a failure with the job, layer or table errors,
 * or records the size and item info and returns the item id. update removes the download through
 * the handler.
 */
package app.offline.download

import androidx.lifecycle.MutableLiveData
import app.download.DownloadError
import app.download.MapDownloader
import app.editing.valueOrNull
import app.errors.describe
import app.jobs.awaitJob
import logging.AppLogger
import app.offline.OfflineDataManager
import app.offline.fetchMapSettings
import app.offline2.PreplannedDataItem
import app.offline2.StatefulItemBase
import app.portal.awaitLoadStatus
import app.portal.preplannedMapAreas
import app.ui.Result
import com.esri.arcgisruntime.concurrent.Job
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode
import com.esri.offline.OfflineItemInfo
import offline.analytics.OfflineEvent

internal class PreplannedMapAreaDownloadJob(
  portal: Portal,
  private val download: PreplannedDataItem,
  private val handler: MapDownloader
) : Repository<PreplannedDataItem> {

  /**
   * Read once at construction, so the size assigned later in loadMap does not change what
   * getTimestamp returns.
   */
  private val timestamp: Long = download.sizeBytes

  override fun getTimestamp(): Long = timestamp

  override fun getSettings(): PreplannedDataItem = download

  override suspend fun loadMap(): Result<String, DownloadError> {
    OfflineEvent.DownloadPreplannedOfflineArea.track()
    val onlineMapFile = OfflineDataManager.getItemFile(download)
    // A missing item file throws IllegalStateException instead of returning a Failure result.
    checkNotNull(onlineMapFile)
    val offlineMapTask = OfflineMapTask(download.parentItem.portalItem)

    // A stored map area is preferred; otherwise the task's preplanned areas are searched by item
    // id, and no match throws at the next check.
    val mapArea = download.mapArea ?: preplannedMapAreaFor(offlineMapTask, download)
    checkNotNull(mapArea)
    val message = "[" + download.itemId + "]"

    val onlineMap = ArcGISMap(download.parentItem.portalItem)
    // Any load exception maps to MapNotFoundError before anything is written to disk.
    try {
      onlineMap.awaitLoadStatus()
    } catch (e: Exception) {
      return Result.Failure(DownloadError.MapNotFoundError.instance)
    }
    val version = onlineMap.getVersion()

    // Started before the download so it can run during it; its value is only read after the job
    // succeeds.
    val mapSettingsFetchJob = fetchMapSettings(download.parentItem.portalItem)

    val offlineMapParameters = DownloadPreplannedOfflineMapParameters(mapArea)
    // Use the locally stored basemap instead of downloading it when one is available.
    val basemapFilename = download.basemapPath
    val basemapDirectory = download.localDirectory
    // Both values are needed; if either is null, the basemap stays included in the download.
    if (basemapFilename != null && basemapDirectory != null) {
      offlineMapParameters.setReferenceBasemapDirectory(basemapDirectory)
      offlineMapParameters.setReferenceBasemapFilename(basemapFilename)
      offlineMapParameters.setIncludeBasemap(false)
    }

    // Comparing with true treats missing update capabilities as no support.
    if (mapArea.updateCapabilities?.isSupportsScheduledUpdatesForFeatures == true) {
      offlineMapParameters.setUpdateMode(PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES)
    }

    val offlineMapJob = offlineMapTask.downloadPreplannedOfflineMap(
      offlineMapParameters,
      onlineMapFile.path
    )

    // Suspends until the job ends. postValue lets progress be published from a non-main thread.
    // Each progress tick re-logs every message, so with 3 messages each tick logs 1/3, 2/3 and
    // 3/3.
    offlineMapJob.awaitJob(
      onProgress = {
        val job = offlineMapJob
        download.lock.liveData.postValue(job.getProgress())
        AppLogger.log("$message - Progress: ${job.getProgress()}", AppLogger.LogCategory.Download)
        job.getMessages().forEachIndexed { index, offlineMapJobMessage ->
          val size = job.getMessages().size
          AppLogger.log(
            "$message - Message ${index + 1}/$size: ${offlineMapJobMessage.getMessage()}",
            AppLogger.LogCategory.Download
          )
        }
      },
      onStatus = {
        AppLogger.log("$message - ${when (offlineMapJob.status) {
          Job.Status.STARTED -> "job started"
          Job.Status.SUCCEEDED -> "job succeeded"
          Job.Status.FAILED -> "job failed"
          Job.Status.PAUSED -> "job paused"
          Job.Status.NOT_STARTED -> "job not started"
          else -> "unknown job status"
        }}", AppLogger.LogCategory.Download)
      }
    )

    // A job-level error returns before the layer and table errors are examined and before settings
    // are saved.
    val offlineMapJobError = offlineMapJob.error
    if (offlineMapJobError != null) {
      AppLogger.log("$message - Error downloading map: ${offlineMapJobError.describe()}", AppLogger.LogCategory.Download)
      return Result.Failure(DownloadError.DownloadingMapAreaError(offlineMapJobError))
    }

    // A failed or empty settings fetch gives null, so saving is skipped without failing the
    // download.
    val mapSettings = mapSettingsFetchJob.valueOrNull()

    mapSettings?.saveSettings(onlineMapFile)

    // Settings are already saved here, and partial layer or table failures still return a Failure
    // although files were downloaded.
    return if (offlineMapJob.result.layerErrors.isNotEmpty() || offlineMapJob.result.tableErrors.isNotEmpty()) {
      // The job finished, but one or more layers or tables failed.
      AppLogger.log(("$message - The map download contains one or more errors"), AppLogger.LogCategory.Download)
      // Iterate through the layer errors and output details.
      offlineMapJob.result.layerErrors.forEach { (layer, error) ->
        AppLogger.log("$message - Layer: ${layer.getName()} - Error: ${error.describe()}", AppLogger.LogCategory.Download)
      }
      // Iterate through the table errors and output details.
      offlineMapJob.result.tableErrors.forEach { (featureTable, error) ->
        AppLogger.log("$message - Table: ${featureTable.getTableName()} - Error: ${error.describe()}", AppLogger.LogCategory.Download)
      }
      // Collect the layer and table errors for the failure result.
      val layerErrors = offlineMapJob.result.layerErrors
        ?.map { (_, value) -> value }
      val tableErrors = offlineMapJob.result.tableErrors
        ?.map { (_, value) -> value }
      Result.Failure(DownloadError.MapAreaLayerErrors(layerErrors, tableErrors))
    } else {
      AppLogger.log("$message - The map download completed successfully", AppLogger.LogCategory.Download)
      // Size is the sum of all file lengths under the item folder, for example files of 100 and
      // 250 bytes give 350.
      val info = OfflineItemInfo(
        download.itemId,
        download.titleFlow.value,
        System.currentTimeMillis(),
        OfflineDataManager.listFilesRecursive(onlineMapFile).sumOf { it.length() },
        null, version
      )
      download.sizeBytes = OfflineDataManager.listFilesRecursive(onlineMapFile).sumOf { it.length() }
      OfflineDataManager.saveItemInfo(info, download)
      OfflineDataManager.updateMapAreaDataItem(download)
      // Passes the basemap filename set on the parameters above, if one was set.
      OfflineDataManager.createReferenceFile(download, offlineMapParameters.referenceBasemapFilename)
      Result.Success(download.itemId)
    }
  }

  /**
   * The error argument is not used; the download is always removed through the handler.
   */
  override suspend fun update(error: DownloadError) {
    handler.removeDownload(download, false)
  }

  /**
   * Yields null when the area list cannot be loaded or no area's portal item id matches the item
   * id.
   */
  private suspend fun preplannedMapAreaFor(
    offlineMapTask: OfflineMapTask,
    dataItem: PreplannedDataItem
  ) = preplannedMapAreas(offlineMapTask).valueOrNull()?.find { it.portalItem.itemId == dataItem.itemId }
}
