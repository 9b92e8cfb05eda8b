/*
 * Suspends until the offline map task lists its preplanned map areas, then wraps either that list
 * or any thrown exception in a result.
 */
package app.portal

import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea

suspend fun preplannedMapAreas(task: OfflineMapTask): app.ui.Result<List<PreplannedMapArea>, Exception> =
    try {
        app.ui.Result.Success(task.preplannedMapAreasAsync.awaitFuture())
    } catch (e: Exception) {
        app.ui.Result.Failure(e)
    }
