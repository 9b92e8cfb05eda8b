/*
 * Runs one offline map download as background work and reports how it ended. doWork reads an item
 * id from the input data, takes the portal and downloader from the current user, and picks a
 * Repository job by the item's type. It then calls download, which registers progress observers on
 * the item's lock and runs loadMap. On failure it passes the error to the job and analytics, and
 * on every outcome it removes the observers. The outcome becomes a work success, or a failure
 * carrying "ErrorCode" in its output data, and some outcomes also post a notification.
 * createForegroundInfo reads the job field, so it depends on doWork having assigned that field
 * first.
 */
package com.esri.account.offline

import app.account.UserService
import app.analytics4.Analytics
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.text.format.Formatter
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.work.ForegroundInfo
import app.offline.work.DownloadWorkerChannel
import com.esri.fieldmaps.R
import com.esri.offline.OfflineWorkerBase
import app.ui.Result as Outcome
import app.extensions.isWifiConnected
import app.download.DownloadError
import offline.analytics.OfflineEvent
import app.offline2.ItemUpdateState
import app.offline2.OfflineMapItem
import app.offline2.PortalItemWithExtension
import app.offline2.PortalItemWrapper
import app.offline2.PreplannedDataItem
import app.offline2.StatefulItemBase
import java.util.Date
import java.util.concurrent.CancellationException
import app.offline.download.Repository
import app.offline.download.MobileMapPackageUpdateDownload
import app.offline.download.OnDemandMapAreaDownloadJob
import app.offline.download.PortalMapPackageDownloadJob
import app.offline.download.PreplannedMapAreaDownloadJob
import app.offline.download.ReferenceBasemapDownloadJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.notifications.NotificationHelper
import app.offline.OfflineDataManager
import app.errors.errorMessage

class DownloadWorker(context: Context, params: WorkerParameters) : OfflineWorkerBase(context, params) {
    private val notifier = DownloadWorkerChannel.INSTANCE
    /**
     * Assigned once in doWork before the foreground notification or download starts;
     * createForegroundInfo reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Repository<*>

    /**
     * The network event is tracked before any check, so attempts that fail at once are still
     * counted as WiFi or cellular downloads.
     */
    override suspend fun doWork(): Result {
        // track whether the download runs over wifi or cellular
        if (applicationContext.isWifiConnected) {
            OfflineEvent.DownloadOnWiFi.track()
        } else {
            OfflineEvent.DownloadOnCellular.track()
        }

        // fail right away if the portal or feature cache is unavailable
        val portal = UserService.currentUser?.portal ?: return Result.failure(
            workDataOf("ErrorCode" to DownloadError.HostUnreachableError().errorCode)
        )
        // A missing portal and a missing downloader fail with different error codes; these early
        // returns and the one for an unknown item skip the observers and runWork.
        val mapDownloader = UserService.currentUser?.mapDownloader ?: return Result.failure(
            workDataOf("ErrorCode" to DownloadError.UnknownError(null).errorCode)
        )

        // map item which ID was set on data by caller of this worker
        val mapItem = inputData.getString("ItemID")?.let { id ->
            OfflineDataManager.findItem(id) as? StatefulItemBase
        }

        // pick the download job for the item type
        job = when (mapItem) {
            is PortalItemWrapper -> {
                // An item with an update available gets the update job instead of a fresh package
                // download.
                if (mapItem.isUpdateAvailable())
                    MobileMapPackageUpdateDownload(portal, mapItem, mapDownloader)
                else
                    PortalMapPackageDownloadJob(portal, mapItem, mapDownloader)
            }

            is PreplannedDataItem -> PreplannedMapAreaDownloadJob(portal, mapItem, mapDownloader)
            is OfflineMapItem -> OnDemandMapAreaDownloadJob(portal, mapItem, mapDownloader)
            is PortalItemWithExtension -> ReferenceBasemapDownloadJob(portal, mapItem, mapDownloader)
            else -> return Result.failure(
                workDataOf("ErrorCode" to DownloadError.MapNotFoundError.instance.errorCode)
            )
        }

        // start observing progress of map item download
        withContext(Dispatchers.Main) {
            // Lifecycle observation starts on the main dispatcher before the foreground switch and
            // the download, so progress is seen from the start.
            beginObservingLifecycle()
        }

        // make work a foreground task if the system allows it
        if (isStarted) setForeground(createForegroundInfo(0))

        // download catches cancellation and returns it as a Failure, so both branches below are
        // reached even for a cancelled work.
        val result = when (val download = download(job)) {
            is Outcome.Success -> {
                // Completion notices are posted only when isStarted is false, and only for package
                // and preplanned area jobs; other job types end without one.
                if (!isStarted) {
                    when (val currentJob = job) {
                        is PortalMapPackageDownloadJob -> {
                            val (title, text) = applicationContext.run {
                                Pair(
                                    getString(R.string.notification_mmpk_download_complete),
                                    currentJob.settings.titleFlow.value
                                )
                            }
                            // The notice text is the package title taken from the job settings at
                            // this moment.
                            NotificationHelper.showNotification(notifier, title, text, buildViewIntent(), false, emptyList<Any>(), null, null, 224)
                        }

                        is PreplannedMapAreaDownloadJob -> {
                            val (title, text) = applicationContext.run {
                                Pair(
                                    getString(R.string.notification_map_area_download_complete),
                                    "${currentJob.settings.parentItem.titleFlow.value} • ${currentJob.settings.titleFlow.value}"
                                )
                            }
                            // The text joins the parent map title and the area title, for example
                            // "City Map • North District".
                            NotificationHelper.showNotification(notifier, title, text, buildViewIntent(), false, emptyList<Any>(), null, null, 224)
                        }
                    }
                }

                // catch timestamp of localized data
                val item = OfflineDataManager.findItem(download.value)
                // download.value is the item id string; only preplanned items get a sync
                // timestamp, set to the current epoch milliseconds.
                if (item is PreplannedDataItem) {
                    OfflineDataManager.setSyncTimestamp(Date().time, download.value)
                }

                Result.success()
            }

            is Outcome.Failure -> {
                val error = download.exception
                // A cancelled download posts no failure notice, but it still returns a failure
                // with its own error code.
                if (!isStarted && error !is DownloadError.CancelledError) {
                    when (val currentJob = job) {
                        is PortalMapPackageDownloadJob -> {
                            val (title, text) = applicationContext.run {
                                Pair(
                                    getString(R.string.notification_mmpk_download_fail),
                                    currentJob.settings.titleFlow.value
                                )
                            }
                            NotificationHelper.showNotification(notifier, title, text, buildViewIntent(), false, emptyList<Any>(), null, null, 224)
                        }

                        is PreplannedMapAreaDownloadJob -> {
                            val (title, text) = applicationContext.run {
                                Pair(
                                    getString(R.string.notification_map_area_download_fail),
                                    "${currentJob.settings.parentItem.titleFlow.value} • ${currentJob.settings.titleFlow.value}"
                                )
                            }
                            NotificationHelper.showNotification(notifier, title, text, buildViewIntent(), false, emptyList<Any>(), null, null, 224)
                        }
                    }
                }

                // The code goes under the same "ErrorCode" key used by the early failures, so
                // callers read every failure the same way.
                Result.failure(
                    workDataOf("ErrorCode" to error.errorCode)
                )
            }
        }

        // runWork runs after either branch has settled the result, and before that result is
        // returned.
        runWork()
        return result
    }

    /**
     * progress is a percentage from 0 to 100, and 0 is used for the first call in doWork.
     */
    override fun createForegroundInfo(progress: Int): ForegroundInfo {
        val title = applicationContext.getString(
            R.string.notification_download_title_format,
            job.settings.titleFlow.value
        )
        // job.timestamp is treated as the total byte count here: it is formatted as a file size,
        // and zero means no size is known.
        val hasDownloadSize = job.timestamp != 0L
        val message =
            if (hasDownloadSize) {
                // The current size is the share of the total, for example 200,000,000 bytes at 25
                // percent gives 50,000,000 bytes.
                applicationContext.getString(
                    R.string.notification_download_progress_format,
                    // current progress bytes
                    Formatter.formatFileSize(applicationContext, job.timestamp * progress / 100),
                    // max bytes
                    Formatter.formatFileSize(applicationContext, job.timestamp)
                )
            } else {
                ""
            }

        val notification = notifier.buildNotification(
            title,
            message,
            buildViewIntent(),
            true,
            false, emptyList(), null
        ) {
            // Without a known size the bar is indeterminate and the message stays empty.
            it.setProgress(100, progress, !hasDownloadSize)
        }

        // From API 30 the data sync service type is passed; on older versions the type is 0, and
        // startTime is the notification id in both cases.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ForegroundInfo(
                startTime,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(startTime, notification, 0)
        }
    }

    /**
     * Cancellation of the worker is turned into a CancelledError failure instead of propagating,
     * so doWork still reaches runWork and returns a result.
     */
    private suspend fun download(job: Repository<*>): Outcome<String, out DownloadError> =
        try {
            // The cast throws when settings is not a StatefulItemBase, and only
            // CancellationException is caught here.
            val lock = (job.settings as StatefulItemBase).lock
            // Observers are registered on the main dispatcher, as beginObservingLifecycle is in
            // doWork.
            withContext(Dispatchers.Main) { observerProgress(lock) }

            // loadMap returns the outcome directly; its success value is the item id that doWork
            // looks up.
            job.loadMap()
        } catch (e: CancellationException) {
            Outcome.Failure(DownloadError.CancelledError())
        }.also {
            // NonCancellable lets the error reporting and observer removal finish even when the
            // work was cancelled mid-download.
            withContext(NonCancellable) {
                if (it is Outcome.Failure) {
                    val error = it.exception
                    // The job is given every failure, including CancelledError, before anything is
                    // tracked.
                    job.update(error)

                    when (error) {
                        is DownloadError.OnDemandMapAreaError -> {
                            Analytics.track(
                                "Download Errors",
                                error.cause?.let { message -> message.errorMessage() }
                                    ?: "The map package cannot be downloaded"
                            )
                        }

                        is DownloadError.DownloadingMapAreaError -> {
                            Analytics.track(
                                "Download Errors",
                                error.cause?.let { message -> message.errorMessage() }
                                    ?: "The map package cannot be downloaded"
                            )
                        }

                        is DownloadError.MapAreaLayerErrors -> {
                            // Each wrapped error is tracked as its own event, so one failure can
                            // produce many analytics entries.
                            error.errors?.forEach { exception ->
                                Analytics.track(
                                    "Download Errors",
                                    exception.errorMessage()
                                        ?: "The map package cannot be downloaded"
                                )
                            }
                            // Layer errors use their plain message instead of errorMessage, with
                            // the same fallback text.
                            error.layerErrors?.forEach { exception ->
                                Analytics.track(
                                    "Download Errors",
                                    exception.message
                                        ?: "The map package cannot be downloaded"
                                )
                            }
                        }

                        is DownloadError.UnknownError -> {
                            Analytics.track(
                                "Download Errors",
                                error.cause?.let { message -> message.errorMessage() }
                                    ?: "The map package cannot be downloaded"
                            )
                        }

                        is DownloadError.CancelledError -> {
                            // no action pending
                        }

                        else -> {
                            // Any other error type is tracked with only the generic text and no
                            // detail.
                            Analytics.track(
                                "Download Errors",
                                "The map package cannot be downloaded"
                            )
                        }
                    }
                }

                // The lock is looked up again and its observers removed on every outcome, pairing
                // with observerProgress at the start of download.
                val lock = (job.settings as StatefulItemBase).lock
                withContext(Dispatchers.Main) { removeObserver(lock) }
            }
        }
}
