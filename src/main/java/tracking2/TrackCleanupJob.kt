package tracking2

import com.esri.tracks.TrackingManager
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs the track cleanup for each location emitted by the tracking database.
 */
class TrackCleanupJob(
    private val manager: TrackingManager
) {
    suspend fun run() {
        // collectLatest cancels a purge still running when a newer location arrives, so only the
        // latest emission's purge finishes.
        manager.database.locations.collectLatest {
            manager.purgeOldFeatures()
        }
    }
}
