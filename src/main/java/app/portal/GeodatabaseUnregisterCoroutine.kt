/*
 * Suspends until the sync task unregisters the given sync ID, and returns any exception as a
 * failed Result.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask
import java.util.UUID

internal suspend fun GeodatabaseSyncTask.unregisterGeodatabase(syncId: UUID): Result<Unit, Exception> {
  return tryResult {
    unregisterGeodatabaseAsync(syncId).awaitFuture()
    Unit
  }
}
