/*
 * Runs a background sync of one stored offline map item. doWork reads the item id from the input
 * data, opens the item's mobile map package and picks a sync direction from the user's edit rights
 * and the map's offline options. It then hands an OfflineMapSyncJob to sync, which streams
 * progress into the item lock's liveData and stores the result, errors and timestamp in
 * OfflineDataManager. The dataItem and canUserEditMap fields are set early in doWork and read by
 * sync, createForegroundInfo and logSyncedEditCount, so those members must run only after that
 * assignment.
 */
package com.esri.account.offline

import app.analytics4.Analytics
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.offline.work.SyncWorkerChannel
import com.esri.arcgisruntime.concurrent.Job
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask
import com.esri.fieldmaps.R
import com.esri.offline.OfflineEditableLayerOptions
import com.esri.offline.OfflineWorkerBase
import app.extensions.isWifiConnected
import app.errors.describe
import java.util.Date
import java.util.concurrent.CancellationException
import app.jobs.awaitJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.portal.awaitLoadStatus
import app.portal.tryLoad
import logging.AppLogger
import logging.AppLogger.LogCategory
import app.offline2.LocalMapItem
import app.notifications.NotificationHelper
import app.offline.OfflineDataManager
import app.offline.LocalEditsCounter
import app.offline.OfflineOptionsKt
import app.ui.Result as TaskResult
import app.account.UserService
import offline.analytics.OfflineEvent

/**
 * A worker that syncs an offline map item
 */
class SyncWorker(private val appContext: Context, params: WorkerParameters) : OfflineWorkerBase(appContext, params) {
  /**
   * Assigned from the ItemID lookup in doWork; reading it before that assignment throws, because
   * it is lateinit.
   */
  private lateinit var dataItem: LocalMapItem
  /**
   * True only when the item is editable and the current user can use collector; it picks the sync
   * direction and chooses between sync and update wording in every notification.
   */
  private var canUserEditMap = false

  private val notificationConfig = SyncWorkerChannel.INSTANCE

  /**
   * Thrown from sync when the job result has errors. The generic catch turns it into a Failure,
   * and because it is not a CancellationException, a failure notification can still be shown.
   */
  object SyncCancelledException : java.lang.Exception()

  /**
   * The early exits return before lifecycle observation starts and without calling runWork: a
   * missing id, an unknown item, a package load error or a package with no map. Every later exit
   * calls runWork first.
   */
  override suspend fun doWork(): Result {
    if (applicationContext.isWifiConnected) {
      OfflineEvent.SyncOnWiFi.track()
    } else {
      OfflineEvent.SyncOnCellular.track()
    }

    val itemId = inputData.keyValueMap["ItemID"] as? String
      ?: return Result.failure()
    dataItem = OfflineDataManager.findItem(itemId) as? LocalMapItem
      ?: return Result.failure()
    canUserEditMap = dataItem.isEditable && UserService.currentUser?.canUseCollector() == true

    /**
     * Reuses a package the item already holds. Otherwise it opens the item's file and waits for it
     * to load; a load exception returns failure from doWork, because apply and let are inline.
     */
    val mobileMapPackage = dataItem.mobileMapPackage ?: OfflineDataManager.getItemFile(dataItem)?.let {
      MobileMapPackage(it.path).apply {
        try {
          awaitLoadStatus()
        } catch (e: Exception) {
          return Result.failure()
        }
      }
    }
    /**
     * Only the first map in the package is synced. A null package or an empty map list fails the
     * work.
     */
    val map = mobileMapPackage?.maps?.firstOrNull() ?: return Result.failure()

    /**
     * Observation starts on the main thread. The foreground notification is set only when
     * isStarted, and it begins at progress 0.
     */
    withContext(Dispatchers.Main) { beginObservingLifecycle() }
    if (isStarted) {
      setForeground(createForegroundInfo(0))
    }

    val offlineMapTask = OfflineMapSyncTask(map)
    val params = OfflineMapSyncParameters().apply {
      // Users who cannot edit get DOWNLOAD. Editors get UPLOAD only when the options say
      // UploadFeaturesAndAttachments, and BIDIRECTIONAL otherwise, including when the options are
      // null.
      syncDirection = if (canUserEditMap) {
        val options = OfflineOptionsKt.getOfflineOptions(map)
        if (options != null && options.editableLayerOptions.syncOptions == OfflineEditableLayerOptions.SyncOptions.UploadFeaturesAndAttachments) {
          SyncGeodatabaseParameters.SyncDirection.UPLOAD
        } else {
          SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL
        }
      } else {
        SyncGeodatabaseParameters.SyncDirection.DOWNLOAD
      }
    }

    val loadResult = offlineMapTask.tryLoad()
    if (loadResult is TaskResult.Success) {
      val info = offlineMapTask.updateCapabilities
      // When neither capability is supported, the work counts as success: the timestamp is
      // recorded and no sync runs. When the capabilities are null, the code goes on to sync.
      if (info != null && !info.isSupportsSyncWithFeatureServices && !info.isSupportsScheduledUpdatesForFeatures) {
        AppLogger.log("[${dataItem.itemId}] - The map does not support sync with feature service", LogCategory.Sync)
        OfflineDataManager.setSyncTimestamp(Date().time, dataItem.itemId)
        runWork()
        return Result.success()
      }
    } else if (loadResult is TaskResult.Failure) {
      // A load failure ends the work as failure without showing any notification.
      runWork()
      return Result.failure()
    }
    /**
     * Any loadResult that is neither Success nor Failure also goes on to sync.
     */
    val mapSyncJob = offlineMapTask.syncOfflineMap(params)
    val syncResult = mapSyncJob.sync()
    return if (syncResult is TaskResult.Failure) {
      // Notify only when no foreground notification is shown
      if (!isStarted && syncResult.exception !is CancellationException) {
        val progressMessage =
          if (canUserEditMap) applicationContext.getString(R.string.notification_sync_failed) else applicationContext.getString(R.string.notification_update_failed)
        NotificationHelper.showNotification(
          notificationConfig,
          dataItem.titleFlow.value,
          progressMessage,
          buildViewIntent(),
          false, emptyList<Any>(), null, null, 224
        )
      }

      runWork()
      Result.failure()
    } else {
      // Notify only when no foreground notification is shown
      if (!isStarted) {
        val completeMessage =
          if (canUserEditMap) applicationContext.getString(R.string.notification_sync_complete) else applicationContext.getString(R.string.notification_update_complete)
        NotificationHelper.showNotification(
          notificationConfig,
          dataItem.titleFlow.value,
          completeMessage,
          buildViewIntent(),
          false, emptyList<Any>(), null, null, 224
        )
      }

      // Count map edits
      withContext(Dispatchers.Default) { LocalEditsCounter(dataItem.itemId, map)() }
      // Runs only after the edit counting has finished on the Default dispatcher.
      runWork()
      Result.success()
    }
  }

  /**
   * Returns Success only when the awaited job result has no errors. The order is: observe
   * progress, await the job, store the result, then remove the observer, which also runs after
   * cancellation.
   */
  private suspend fun OfflineMapSyncJob.sync(): TaskResult<Unit, java.lang.Exception> {
    val jobResult: TaskResult<Unit, java.lang.Exception> = try {
      withContext(Dispatchers.Main) { observerProgress(dataItem.lock) }
      awaitJob(
        onProgress = { dataItem.lock.liveData.postValue(progress)
          AppLogger.log("[${dataItem.itemId}] - Progress: $progress", LogCategory.Sync)
          messages.forEachIndexed { index, message ->
            AppLogger.log("[${dataItem.itemId}] - Message ${index+1}/${messages.size}: ${message.message}", LogCategory.Sync)
          }
        },
        onStatus = { AppLogger.log("[${dataItem.itemId}] - ${when (status) {
          Job.Status.SUCCEEDED ->  "job succeeded"
          Job.Status.PAUSED -> "job paused"
          Job.Status.FAILED -> "job failed"
          Job.Status.STARTED -> "job started"
          Job.Status.NOT_STARTED  -> "job not started"
          else -> "unknown job status"
        }}", LogCategory.Sync) }
      )
      // The result is stored before the error check, so OfflineDataManager keeps it even when the
      // sync is then reported as a failure.
      result.also { syncResult ->
        OfflineDataManager.setSyncResult(dataItem.itemId, syncResult)
        if (syncResult.hasErrors()) {
          OfflineDataManager.recordSyncErrors(appContext, dataItem)
          reportSyncErrors(syncResult)
          dataItem.itemId.logSyncErrors(syncResult)
          throw SyncCancelledException
        }
        // The edit count and the timestamp are recorded only for a result without errors.
        logSyncedEditCount()
        OfflineDataManager.setSyncTimestamp(Date().time, dataItem.itemId)
      }
      TaskResult.Success(Unit)
    } catch (e : CancellationException) {
      // Only cancellation removes the item from the syncing set; other failures leave it there.
      OfflineDataManager.removeSyncingItem(dataItem.itemId)
      TaskResult.Failure(e)
    } catch (e: Exception) {
      TaskResult.Failure(e)
    }
    // NonCancellable lets the observer removal finish even when the coroutine has already been
    // cancelled.
    withContext(NonCancellable) {
      withContext(Dispatchers.Main) { removeObserver(dataItem.lock) }
    }
    if (jobResult is TaskResult.Failure) {
      AppLogger.log("[${dataItem.itemId}] - Error syncing map: ${jobResult.exception.localizedMessage}", LogCategory.Sync)
    } else {
      AppLogger.log("[${dataItem.itemId}] - The map sync completed successfully", LogCategory.Sync)
    }
    return jobResult
  }

  /**
   * progress is a percentage drawn against a maximum of 100; for example, 40 shows the bar 40
   * percent full. startTime serves as the notification id.
   */
  override fun createForegroundInfo(progress: Int): ForegroundInfo {
    val progressMessage =
      if (canUserEditMap) applicationContext.getString(R.string.notification_sync_progress) else applicationContext.getString(R.string.notification_update_progress)
    val notification = notificationConfig.buildNotification(
      dataItem.titleFlow.value,
      progressMessage,
      buildViewIntent(),
      false, false, emptyList(), null
    ) {
      it.setProgress(100, progress, false)
    }
    // On Android R and later, the foreground service is declared with the data-sync type.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      ForegroundInfo(startTime, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    } else {
      ForegroundInfo(startTime, notification)
    }
  }

  private fun logSyncedEditCount() {
    // The stored local edit count is tracked as a float; for example, 7 edits are sent as 7.0.
    OfflineDataManager.getLocalEditCount(dataItem.itemId).apply {
      Analytics.track("Sync", "Edits Synced", null, this.toFloat())
    }
  }
  companion object {
    /**
     * Takes the error of the first failing layer, or the first failing table when no layer failed.
     * It reports the cause's message when there is one, and otherwise the error's own message.
     * Nothing is tracked when neither is found.
     */
    private fun reportSyncErrors(mapSyncResult: OfflineMapSyncResult) {
      val layerSyncError = mapSyncResult.layerResults.values.firstOrNull { it.hasErrors() }?.error
      val geodatabaseSyncError = if (layerSyncError == null) {
        mapSyncResult.tableResults.values.firstOrNull { it.hasErrors() }?.error
      } else {
        layerSyncError
      }
      val tableSyncError = geodatabaseSyncError?.cause?.localizedMessage ?: geodatabaseSyncError?.localizedMessage
      if (tableSyncError != null) {
        Analytics.track(
          "Sync Errors",
          tableSyncError
        )
      }
    }

    private fun String.logSyncErrors(offlineMapSyncResult: OfflineMapSyncResult) {
      AppLogger.log("[$this] - The map sync contains one or more errors", LogCategory.Sync)
      // Only layers that report errors and carry a non-null error are logged, each followed by its
      // per-edit errors.
      offlineMapSyncResult.layerResults.forEach { (layer, result) ->
        if (result.hasErrors() && result.error != null) {
          AppLogger.log("[$this] - Layer: ${layer.name} Error: ${result.error.describe()}", LogCategory.Sync)
          logEditErrors(result)
        }
      }
      offlineMapSyncResult.tableResults.forEach { (table, tableResult) ->
        // The overall result is checked here, not the table's own result
        if (offlineMapSyncResult.hasErrors() && tableResult.error != null) {
          AppLogger.log("[$this] - Table: ${table.tableName} Error: ${tableResult.error.describe()}", LogCategory.Sync)
          logEditErrors(tableResult)
        }
      }
    }

    /**
     * Every edit error is logged with its operation and ids. Its own error, and each attachment
     * error, is added only when it completed with errors and the error is non-null.
     */
    private fun String.logEditErrors(layerResult: OfflineMapSyncLayerResult) {
      layerResult.editErrors.forEach { editResult ->
        AppLogger.log("[$this] - (Edit Operation: ${editResult.editOperation}) (GlobalID: ${editResult.globalId}) (ObjectID: ${editResult.objectId})", LogCategory.Sync)
        if (editResult.hasCompletedWithErrors() && editResult.error != null) {
          AppLogger.log("[$this] - (FeatureEditResult) Error: ${editResult.error.describe()}", LogCategory.Sync)
        }
        editResult.attachmentResults.forEach { attachmentResult ->
          if (attachmentResult.hasCompletedWithErrors() && attachmentResult.error != null) {
            AppLogger.log("[$this] - (Attachment: (${attachmentResult.editOperation}) (GlobalID: ${attachmentResult.globalId}) (ObjectID: ${attachmentResult.objectId}) Error: ${attachmentResult.error.describe()})", LogCategory.Sync)
          }
        }
      }
    }
  }
}
