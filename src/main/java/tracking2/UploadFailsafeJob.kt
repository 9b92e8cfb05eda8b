package tracking2

import com.esri.tracks.TrackingManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Checks for an upload timeout one second after the latest location; a newer location restarts the wait.
 */
class UploadFailsafeJob(
    private val manager: TrackingManager
) {
    suspend fun run() {
        manager.database.locations.collectLatest {
            // A newer location cancels this delay, so the timeout check runs only after 1000 ms
            // pass with no newer location.
            delay(1000)
            // observe timeout
            manager.observeTimeout()
        }
    }
}
