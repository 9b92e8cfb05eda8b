package tracking2

import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/**
 * Handles regenerating features, replacing any pending regeneration job.
 */
internal class RegenerateFeaturesHandler(
    private val scope: CoroutineScope,
    private val manager: LineManager,
    private val start: Calendar,
    private val end: Calendar,
    private val force: Boolean
) {
    /**
     * Regenerates features by querying tracks for the current window.
     */
    suspend fun regenerate(): Any? {
        val previousJob = manager.pendingJob
        val job = scope.async {
            // The previous job is cancelled and awaited first so two regenerations never run
            // together and clear state concurrently.
            previousJob?.cancelAndJoin()
            manager.lineState = null
            
            // Query tracks in window
            manager.queryTracks(start, end, force)
        }
        
        // The new job is stored before waiting, so a later call can cancel this one while it is
        // still running.
        manager.pendingJob = job
        return job.await()
    }
}
