/*
 * Builds offline-map generation parameters from an on-demand map item's saved options, runs the
 * generate job into the item's local folder, and turns the outcome into a Result. loadMap tracks
 * an analytics event, assembles parameters, fetches map settings, runs and awaits the job while
 * posting progress to the item's lock LiveData, then checks job, layer and table errors before
 * recording size, info and reference files. update takes a DownloadError and asks the
 * MapDownloader to remove the item, with extra cleanup on cancellation. The item object is shared
 * state: loadMap writes to it and getSettings hands out that same instance.
 */
package app.offline.download

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.download.DownloadError
import app.download.MapDownloader
import app.editing.valueOrNull
import app.jobs.awaitJob
import logging.AppLogger
import app.offline.OfflineDataManager
import app.offline.fetchMapSettings
import app.offline2.OfflineMapItem
import app.offline2.StatefulItemBase
import app.ui.Result
import app.errors.describe
import com.esri.arcgisruntime.concurrent.Job
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapItemInfo
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import com.esri.offline.OfflineEditableLayerOptions
import com.esri.offline.OfflineItemInfo
import offline.analytics.OfflineEvent
import java.io.ByteArrayOutputStream

/**
 * Downloads one on-demand (ad hoc) map area into the item's local file and records its info;
 * update undoes a failed or cancelled attempt.
 */
class OnDemandMapAreaDownloadJob(portal: Portal, private val dataItem: OfflineMapItem, private val task: MapDownloader) : Repository<OfflineMapItem> {

    /**
     * The timestamp is taken from the item's size in bytes at construction, before loadMap()
     * overwrites sizeBytes.
     */
    private val timestamp = dataItem.sizeBytes

    override fun getTimestamp(): Long = timestamp

    /**
     * Returns the same item instance that loadMap mutates, so callers see its updated sizeBytes
     * after a successful download.
     */
    override fun getSettings(): OfflineMapItem = dataItem

    /**
     * Returns Success with the item id only when the job ends with no job error and empty layer
     * and table error maps. A missing source, or a throw while building parameters, yields
     * UnknownError(null).
     */
    override suspend fun loadMap(): Result<String, DownloadError> {
        OfflineEvent.DownloadAdhocOfflineArea.track()

        // error() throws IllegalStateException, so a missing item file ends loadMap with an
        // exception rather than a Failure.
        val dataFile = OfflineDataManager.getItemFile(dataItem) ?: error("Required value was null.")

        val portalItem = dataItem.parentItem.portalItem
        val offlineMapTask = OfflineMapTask(portalItem)

        val offlineOptions = dataItem.source ?: return Result.Failure(DownloadError.UnknownError(null))

        val parameters =
                runCatching {
                    // Area and maximum scale come from the item's source options, and the minimum
                    // scale is passed as 0.0. Any exception inside this block, including one from
                    // thumbnail compression, is caught by runCatching and becomes UnknownError
                    // below.
                    GenerateOfflineMapParameters(offlineOptions.areaOfInterest, 0.0, offlineOptions.maxScale).apply {
                        // set metadata
                        itemInfo = OfflineMapItemInfo().apply {
                            title = offlineOptions.name
                            offlineOptions.thumbnail?.let { bitmap ->
                                val bytes = ByteArrayOutputStream()
                                // The thumbnail is re-encoded as JPEG at quality 100 into memory
                                // before its raw bytes are stored on the item info.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                                thumbnailData = bytes.toByteArray()
                            }
                            description = offlineOptions.portalItem.description
                            snippet = offlineOptions.portalItem.snippet
                        }

                        // set options
                        offlineOptions.advancedOfflineOptions?.let { options ->
                            options.editableLayerOptions.let { editable ->
                                setReturnSchemaOnlyForEditableLayers(editable.downloadOptions == OfflineEditableLayerOptions.DownloadOptions.None)
                                // Inside this block, this is the read-only attachment flag.
                                // Combined with whether editable layers want attachments, it picks
                                // one of four options. For example, true with
                                // FeaturesAndAttachments gives ALL_LAYERS, and false with
                                // FeaturesAndAttachments gives EDITABLE_LAYERS.
                                with(options.readOnlyLayerOptions.downloadAttachments) {
                                    val includeEditableAttachments = editable.downloadOptions == OfflineEditableLayerOptions.DownloadOptions.FeaturesAndAttachments
                                    returnLayerAttachmentOption = when {
                                        this && includeEditableAttachments -> GenerateOfflineMapParameters.ReturnLayerAttachmentOption.ALL_LAYERS
                                        this -> GenerateOfflineMapParameters.ReturnLayerAttachmentOption.READ_ONLY_LAYERS
                                        includeEditableAttachments -> GenerateOfflineMapParameters.ReturnLayerAttachmentOption.EDITABLE_LAYERS
                                        else -> GenerateOfflineMapParameters.ReturnLayerAttachmentOption.NONE
                                    }
                                }

                                // Attachments sync in both directions only for
                                // SyncFeaturesAndAttachments; every other sync option uses upload
                                // only.
                                attachmentSyncDirection = if (editable.syncOptions == OfflineEditableLayerOptions.SyncOptions.SyncFeaturesAndAttachments) {
                                    GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL
                                } else {
                                    GenerateGeodatabaseParameters.AttachmentSyncDirection.UPLOAD
                                }
                            }
                        }

                        // The reference basemap is applied only when both directory and filename
                        // are non-null, and then the basemap itself is not downloaded. If either
                        // is null, all three properties keep their defaults.
                        offlineOptions.referenceBasemapDirectory?.let { directory ->
                            offlineOptions.referenceBasemapFilename?.let { filename ->
                                referenceBasemapDirectory = directory
                                referenceBasemapFilename = filename
                                isIncludeBasemap = false
                            }
                        }

                        // Asks the job to fail rather than skip layers that cannot be taken
                        // offline; per-layer and per-table errors are still inspected after the
                        // job ends.
                        isContinueOnErrors = false
                    }
                }.getOrNull() ?: run {
                    // unable to generate offline map parameters
                    return Result.Failure(DownloadError.UnknownError(null))
                }



        // Settings are fetched before the job starts but saved only after success, and only when
        // the fetch produced a value, so a failed fetch does not stop the download.
        val settingsResult = fetchMapSettings(portalItem)

        // create the generate map job
        val job = offlineMapTask.generateOfflineMap(parameters, dataFile.path)

        // start and await
        job.awaitJob({
            // postValue lets this callback run off the main thread while observers of the item's
            // lock receive the progress values.
            dataItem.lock.liveData.postValue(job.progress)
            AppLogger.log("[${dataItem.itemId}] - Progress: ${job.progress}", AppLogger.LogCategory.Download)
            // The whole message list is logged on every call, so earlier messages repeat in the
            // log.
            job.messages.forEachIndexed { index, it ->
                AppLogger.log("[${dataItem.itemId}] - Message ${index + 1}/${job.messages.count()}: ${it.message}", AppLogger.LogCategory.Download)
            }
        }, {
            // Maps the status to a log label; any status not listed here logs as unknown.
            val status = when (job.status) {
                Job.Status.NOT_STARTED -> "job not started"
                Job.Status.STARTED -> "job started"
                Job.Status.PAUSED -> "job paused"
                Job.Status.SUCCEEDED -> "job succeeded"
                Job.Status.FAILED -> "job failed"
                else -> "unknown job status"
            }
            AppLogger.log("[${dataItem.itemId}] - $status", AppLogger.LogCategory.Download)
        })

        // check for job errors
        val error = job.error
        // A job-level error takes precedence, so layer and table errors are not checked in that
        // case.
        if (error != null) {
            AppLogger.log("[${dataItem.itemId}] - Error downloading map: ${error.describe()}", AppLogger.LogCategory.Download)
            return Result.Failure(DownloadError.OnDemandMapAreaError(error))
        }

        // check for layer and table errors
        if (job.result.layerErrors.isNotEmpty() || job.result.tableErrors.isNotEmpty()) {
            AppLogger.log("[${dataItem.itemId}] - The map download contains one or more errors", AppLogger.LogCategory.Download)

            for ((layer, throwable) in job.result.layerErrors) {
                AppLogger.log("[${dataItem.itemId}] - Layer: ${layer.name} - Error: ${throwable.describe()}", AppLogger.LogCategory.Download)
            }

            for ((table, throwable) in job.result.tableErrors) {
                AppLogger.log("[${dataItem.itemId}] - Table: ${table.tableName} - Error: ${throwable.describe()}", AppLogger.LogCategory.Download)
            }

            // The failure keeps only the throwables; layer and table names appear only in the log
            // lines above.
            return Result.Failure(DownloadError.MapAreaLayerErrors(job.result.layerErrors?.map { it.value }, job.result.tableErrors?.map { it.value }))
        }

        AppLogger.log("[${dataItem.itemId}] - The map download completed successfully", AppLogger.LogCategory.Download)

        val dateEpoch = System.currentTimeMillis()
        // Size is the sum of the lengths of every file found recursively under the item folder.
        val size = OfflineDataManager.listFilesRecursive(dataFile).sumOf { it.length() }

        // build the info of the downloaded item
        val info = OfflineItemInfo(
                dataItem.itemId,
                dataItem.titleFlow.value,
                dateEpoch,
                size,
                null, offlineOptions.webmapVersion
        )

        dataItem.sizeBytes = OfflineDataManager.listFilesRecursive(dataFile).sumOf { it.length() }

        // Info is saved first, then the item record is updated and the reference file is created.
        // createReferenceFile receives the filename even when it is null.
        OfflineDataManager.saveItemInfo(info, dataItem)

        OfflineDataManager.updateMapAreaDataItem(dataItem)

        OfflineDataManager.createReferenceFile(dataItem, offlineOptions.referenceBasemapFilename)

        settingsResult.valueOrNull()?.saveSettings(dataFile)

        return Result.Success(dataItem.itemId)
    }

    /**
     * A cancellation calls removeDownload with false, drops the item from downloadableItems by id,
     * and posts it to updatedItems for observers. Any other error only calls removeDownload with
     * true.
     */
    override suspend fun update(error: DownloadError) {
        when (error) {
            is DownloadError.CancelledError -> {
                task.removeDownload(dataItem, false)
                OfflineDataManager.downloadableItems.remove(dataItem.itemId)
                OfflineDataManager.updatedItems.postValue(dataItem)
            }
            else -> task.removeDownload(dataItem, true)
        }
    }
}
