package tracking2

import app.editing.activityTypeOf
import app.editing.launch
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.tracks.TrackingManager

/**
 * Handles location update events by processing them in the manager's scope.
 */
internal class LocationUpdateHandler(
    private val manager: TrackingManager
) {
    /**
     * Launches processing of the location in the manager's scope.
     */
    suspend fun onLocation(location: LocationDataSource.Location) {
        // The handler does not await processing; it returns once the work is launched, so updates
        // may be processed after this call completes.
        launch(manager.scope) {
            val activityType = activityTypeOf(location)
            manager.onLocationChanged(location, activityType)
        }
    }
}
