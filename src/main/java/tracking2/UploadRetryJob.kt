/*
 * When the manager's preferences flow currently holds false and the given work ended as FAILED,
 * calls observeTimeout; null work info or a true value does nothing.
 */
package tracking2

import androidx.work.WorkInfo
import com.esri.tracks.TrackingManager

class UploadRetryJob(private val manager: TrackingManager) {

    suspend fun run(workInfo: WorkInfo?) {
        val trackingEnabled = manager.getPreferencesFlow().value

        if (!trackingEnabled && workInfo != null) {
            val state = workInfo.state

            // The upload work has finished with a failure.
            if (state.isFinished && state == WorkInfo.State.FAILED) {
                manager.observeTimeout()
            }
        }
    }

}
