/*
 * Each run refreshes the manager's upload-pending status once.
 */
package tracking2

import com.esri.tracks.TrackingManager

class TrackingRefreshJob(private val manager: TrackingManager) {

    suspend fun run() {
        manager.updateUploadPendingStatus()
    }
}
