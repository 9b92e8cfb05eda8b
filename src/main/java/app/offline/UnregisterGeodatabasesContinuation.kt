package app.offline

import app.portal.unregisterGeodatabase
import app.ui.Result
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.io.HttpResponseException
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask
import com.esri.offline.SyncGeodatabaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Replicas that unregister, or are gone from the server, are dropped from the store; failures stay
 * stored for a later retry.
 */
suspend fun unregisterGeodatabases(clearExisting: Boolean, service: SyncGeodatabaseFinder, geodatabases: Iterable<SyncGeodatabaseInfo>) {
    val store = service.store
    if (clearExisting) {
        // Keep the geodatabases in the stored pending list until they are unregistered
        val existing = store.getSyncGeodatabases()?.toMutableList() ?: ArrayList()
        existing.addAll(geodatabases)
        store.saveItems(ArrayList(existing))
    }

    val successes = mutableListOf<SyncGeodatabaseInfo>()
    for (info in geodatabases) {
        val task = GeodatabaseSyncTask(info.url)
        // Each replica is unregistered in turn; one failure does not stop the rest.
        val result = withContext(Dispatchers.Default) { task.unregisterGeodatabase(info.syncId) }

        when (result) {
            is Result.Success -> {
                AppLogger.log("SUCCEEDED - ${info.syncId}", AppLogger.LogCategory.Unregister)
                successes.add(info)
            }
            is Result.Failure -> {
                val exception = result.exception
                AppLogger.log("FAILED for ${info.syncId}, for user ${store.getName()}. $exception", AppLogger.LogCategory.Unregister)
                // A 404 from the server means the replica is gone, so it is dropped as well
                val notExists = if (exception is CancellationException) {
                    false
                } else {
                    val arcGisEx = exception as? ArcGISRuntimeException
                    // Only a runtime error code 22 wrapping an HTTP 404 counts as gone; every
                    // other failure keeps the entry.
                    if (arcGisEx != null && arcGisEx.errorCode == 22 && arcGisEx.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME) {
                        (arcGisEx.cause as? HttpResponseException)?.statusCode == 404
                    } else {
                        false
                    }
                }

                if (notExists) {
                    AppLogger.log("Failed for ${info.syncId}, no longer exists on the server or is no longer accessible by ${store.getName()} removing", AppLogger.LogCategory.Unregister)
                    successes.add(info)
                }
            }
        }
    }

    // With clearExisting, the stored list minus the dropped entries is kept; otherwise only the
    // entries passed in are kept and stored entries outside this call are overwritten by the save.
    val remaining = (if (clearExisting) store.getSyncGeodatabases() ?: geodatabases else geodatabases).filterNot { it in successes }
    store.saveItems(ArrayList(remaining))
}
