/*
 * Starts offline downloads of map items as WorkManager jobs and deletes their local files again.
 * download checks the network, marks the item as downloading, stores it in OfflineDataManager, and
 * passes completion, failure and online callbacks to enqueueWork. enqueueWork records the request
 * id in workIds, enqueues the request and observes its WorkInfo LiveData through a
 * DownloadWorkInfoObserver, which is also given this downloader. cancelWork relies on those
 * recorded ids. removeDownload first collects the item's sync geodatabases from its mobile map
 * package, then deletes files according to the item type, and finally unregisters the collected
 * geodatabases.
 */
package app.download

import android.content.Context
import androidx.work.WorkManager
import app.extensions.isNetworkAvailable
import app.offline.OfflineDataManager
import app.offline.SyncGeodatabaseFinder
import app.offline.unregisterGeodatabases
import app.offline.work.OfflineSyncWorkManager
import app.offline2.DataItem
import app.offline2.ItemUpdateState
import app.offline2.LocalMapItem
import app.offline2.PortalItemWithExtension
import app.offline2.PortalItemWrapper
import app.offline2.StatefulItemBase
import app.portal.awaitLoadStatus
import app.portal.tryLoad
import app.ui.Result
import com.esri.offline.SyncGeodatabaseInfo
import com.esri.arcgisruntime.mapping.MobileMapPackage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.security.InvalidParameterException
import java.util.UUID

class MapDownloader(private val syncFinder: SyncGeodatabaseFinder, private val workManager: OfflineSyncWorkManager) {

    /**
     * Maps an item id to the id of the download request most recently enqueued for it, so a second
     * enqueue for the same item replaces the earlier entry.
     */
    @JvmField
    internal val workIds = mutableMapOf<String, UUID>()

    /**
     * Only forgets the item in OfflineDataManager and refreshes a map area's parent so the
     * parent's offline state no longer counts it; running work is stopped separately by
     * cancelWork.
     */
    fun cancelDownload(dataItem: StatefulItemBase) {
        OfflineDataManager.mapItems.remove(dataItem.itemId)
        (dataItem as? LocalMapItem)?.parentItem?.refreshOfflineState()
    }

    fun cancelWork(context: Context, dataItem: StatefulItemBase) {
        // Returns without doing anything when this instance never enqueued work for the item.
        val id = workIds[dataItem.itemId] ?: return

        WorkManager.getInstance(context).cancelWorkById(id)
    }

    suspend fun download(
            context: Context,
            item: StatefulItemBase,
            onSuccess: (() -> Unit)? = null,
            onFailed: ((throwable: DownloadError) -> Unit)? = null
    ): Result<Unit, DownloadError> {
        // The error goes both to onFailed and into the returned Result, so a caller can use either
        // one.
        if (!context.isNetworkAvailable) {
            val error = DownloadError.HostUnreachableError()
            onFailed?.invoke(error)
            return Result.Failure(error)
        }
        // An item that has an update but is not a PortalItemWrapper enqueues nothing and still
        // falls through to Success.
        if (item is ItemUpdateState && item.isUpdateAvailable()) {
            // only portal items are re-downloaded when an update is available
            if (item is PortalItemWrapper) {
                item.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADING)
                item.lock.liveData.postValue(0)

                OfflineDataManager.storeItem(item)
                // The update path uses handler objects rather than the lambdas below, so onSuccess
                // and onFailed are not invoked here.
                val availabilityHandler = UpdateAvailableHandler(item)

                val failureHandler = UpdateFailedHandler(item)
                val completedHandler = UncheckedDownloadedHandler(item)

                enqueueWork(context, item, completedHandler, failureHandler, availabilityHandler)
            }
        } else {
            item.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADING)
            item.lock.liveData.postValue(0)

            OfflineDataManager.storeItem(item)
            (item as? LocalMapItem)?.parentItem?.refreshOfflineState()

            // Sets the ONLINE status and drops the stored item, the same cleanup the failure
            // handler does.
            val availabilityHandler: () -> Unit = {
                item.status.postValue(StatefulItemBase.ItemStatus.ONLINE)
                cancelDownload(item)
            }
            val failureHandler: (DownloadError) -> Unit = {
                item.status.postValue(StatefulItemBase.ItemStatus.FAILED)
                cancelDownload(item)

                onFailed?.invoke(it)
            }
            // Leaves the item stored in OfflineDataManager, unlike the other two handlers.
            val completedHandler: () -> Unit = {
                item.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADED)
                onSuccess?.invoke()
            }

            enqueueWork(context, item, completedHandler, failureHandler, availabilityHandler)
        }

        // Success only means the work was enqueued or there was nothing to do; the outcome of the
        // download arrives later through the callbacks.
        return Result.Success(Unit)
    }

    suspend fun removeDownload(item: DataItem, clearAll: Boolean): Result<Unit, DownloadError> {
        // Geodatabases are read from the package before its files are deleted below, because they
        // can no longer be read once the files are gone.
        val geodatabases = withContext(Dispatchers.Default) {
            val geodatabases = ArrayList<SyncGeodatabaseInfo>()

            // With no local file, no geodatabases are collected and none are unregistered at the
            // end.
            val file = OfflineDataManager.getItemFile(item) ?: return@withContext emptyList()
            val mobileMapPackage = MobileMapPackage(file.path).apply {
                tryLoad()
            }

            val mainMap = mobileMapPackage.maps.firstOrNull() ?: return@withContext geodatabases.run {
                mobileMapPackage.close()
                geodatabases
            }

            try {
                mainMap.awaitLoadStatus()
                SyncGeodatabaseFinder.getSyncGeodatabases(mainMap).toCollection(geodatabases)
            } catch (exception: Exception) {
                // a map that fails to load contributes no geodatabases
            }

            // Reached both after the lookup succeeds and after a caught load failure, so the
            // package is always closed on this path.
            mobileMapPackage.close()
            geodatabases
        }

        val futureResult: Result<Unit, DownloadError> = when {
            item is PortalItemWrapper -> {
                val files = arrayOf(
                        OfflineDataManager.getItemFile(item),
                        OfflineDataManager.getDownloadsDirectory().resolve("${item.itemId}.mmpk"),
                        OfflineDataManager.getInfoDirectory().resolve("${item.itemId}.json"),
                        OfflineDataManager.getInfoDirectory().resolve("${item.itemId}.png")

                )

                // any stops at the first file that exists but cannot be deleted, so for example if
                // the second of four files fails, the third and fourth are left in place, the
                // first stays deleted, and resetItem is skipped.
                files.filterNotNull().any { it.exists() && !it.delete() }.run {
                    if (this) return@run Result.Failure(DownloadError.UnableToRemoveError())

                    OfflineDataManager.resetItem(item, false)

                    Result.Success(Unit)
                }
            }
            // Unlike the other branches, this one does not reset the item in OfflineDataManager.
            item is PortalItemWithExtension -> {
                val files = arrayOf(
                        OfflineDataManager.getItemFile(item),
                        OfflineDataManager.getDownloadsDirectory().resolve(item.itemId + item.fileExtension),
                        OfflineDataManager.getBasemapsDirectory().resolve("${item.itemId}${File.separator}${item.itemId}.json"),
                )

                files.filterNotNull().any { it.exists() && !it.delete() }.run {
                    if (this) return@run Result.Failure(DownloadError.UnableToRemoveError())

                    Result.Success(Unit)
                }
            }
            item is LocalMapItem -> {
                listOfNotNull(OfflineDataManager.getItemFile(item)).any { file ->
                    file.exists() && !file.deleteRecursively()
                }.run {
                    if (this) return@run Result.Failure(DownloadError.UnableToRemoveError())

                    OfflineDataManager.resetItem(item, clearAll)

                    val infoFile = OfflineDataManager.getItemFile(item)?.resolve("info.json")

                    if (infoFile != null && infoFile.exists()) {
                        infoFile.delete()
                    }

                    val id = item.itemId

                    // Clears this item's cached sync state, so a later download starts without the
                    // old sync data.
                    OfflineDataManager.syncInfos.remove(id)
                    OfflineDataManager.syncResults.remove(item)

                    // The marker sits at <basemap parent>/referenced_by/<item id>; the path
                    // mapping is dropped only when that marker file exists.
                    val paths = OfflineDataManager.referencedByPaths

                    // remove the marker file that ties the referenced basemap to this item
                    paths.takeIf { p -> p.containsKey(id) }?.let { p -> paths[id] }?.let { basemapName ->
                        OfflineDataManager.findBasemapByName(basemapName)
                    }?.parentFile?.absolutePath?.let { parentPath ->
                        File("$parentPath${File.separator}referenced_by${File.separator}$id").takeIf { file -> file.exists() }?.let {
                            it.delete()
                            paths.remove(id)
                        }
                    }

                    // A map area is assumed to have a parent; a null parent throws a
                    // NullPointerException here.
                    val parentItem = item.parentItem!!

                    // the parent map goes as well once it has no map areas left
                    if (OfflineDataManager.getChildMapAreas(parentItem).isEmpty()) {
                        val file = OfflineDataManager.getItemFile(parentItem)
                                ?: return@run Result.Failure(DownloadError.MapNotFoundError.instance)

                        // When this fails, the child map area has already been deleted and reset,
                        // but the parent is not.
                        if (!file.deleteRecursively()) return@run Result.Failure(DownloadError.UnableToRemoveError())

                        OfflineDataManager.resetItem(parentItem, false)
                        parentItem.refreshOfflineState()
                    }

                    Result.Success(Unit)
                }
            }
            else -> throw InvalidParameterException()
        }

        // Runs whether deletion succeeded or failed; only the InvalidParameterException from an
        // unknown item type skips it.
        withContext(Dispatchers.Default) { unregisterGeodatabases(true, syncFinder, geodatabases) }

        return futureResult
    }

    suspend fun enqueueWork(context: Context,
                            item: DataItem,
                            onCompleted: () -> Unit,
                            onFailure: (downloadError: DownloadError) -> Unit,
                            onOnline: () -> Unit) {
        val downloadWorkRequest = workManager.createDownloadWork(item.itemId)
        // The id is recorded before enqueueing, so cancelWork can find the request as soon as it
        // exists.
        workIds[item.itemId] = downloadWorkRequest.id

        WorkManager.getInstance(context).enqueue(downloadWorkRequest)

        val info = WorkManager.getInstance(context).getWorkInfoByIdLiveData(downloadWorkRequest.id)
        // The holder lets the observer reach itself; it is filled in before observation starts.
        val observerHolder = Ref.ObjectRef<DownloadWorkInfoObserver>()
        val observer = DownloadWorkInfoObserver(onCompleted, onOnline, onFailure, this, item, observerHolder, info)

        observerHolder.element = observer

        // observeForever must run on the main thread and has no lifecycle owner, so the observer
        // stays registered until it is removed explicitly.
        withContext(Dispatchers.Main) { info.observeForever(observer) }
    }

    companion object
}
