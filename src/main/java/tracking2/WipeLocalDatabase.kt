/*
 * Wipes local data in both tracking stores and returns the first failure, or Success when both
 * wipes succeed. A missing store counts as success.
 */
package tracking2

import app.ui.Result
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun TrackingManager.wipeLocalDatabase(): Result<*, *> = coroutineScope {
    // Both tables are wiped concurrently; the tracks table error is reported first
    val tracksTableError = async {
        trackPointsStore?.let {
            it.table.wipeLocal().takeIf { result -> result !is Result.Success }
        }
    }

    val linesTableError = async {
        trackLinesStore?.let {
            it.table.wipeLocal().takeIf { result -> result !is Result.Success }
        }
    }

    // Each async yields null for success or a missing store.
    tracksTableError.await() ?: linesTableError.await() ?: Result.Success(Unit)
}
