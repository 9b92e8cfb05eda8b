/*
 * Waits for the preplanned area to load, then sums the sizes of its package items, so an area with
 * none reports 0; any thrown Exception becomes a Failure.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea

suspend fun PreplannedMapArea.fetchSize(): Result<Long, Exception> {
    try {
        this.awaitLoadStatus()
        val totalSize = this.packageItems.sumOf { it.size }
        return Result.Success(totalSize)
    } catch (exception: Exception) {
        return Result.Failure(exception)
    }
}
