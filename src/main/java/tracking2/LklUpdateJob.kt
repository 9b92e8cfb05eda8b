package tracking2

import app.editing.locationAttributes
import app.ui.tickerFlow
import logging.AppLogger
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge

class LklUpdateJob(
    private val manager: TrackingManager
) {
    /**
     * Suspends until cancelled (the ticker never completes); every upload reuses this same location,
     * not newer ones.
     */
    suspend fun run(location: LocationDataSource.Location) {
        // on each emission the given location is uploaded again to the last-known-location layer,
        // so a stationary device stays represented there.
        tickerFlow(manager.uploadFrequencyMillis(), manager.uploadFrequencyMillis())
            .collect {
                AppLogger.log("stationary updating LKL service with last location", AppLogger.LogCategory.Tracks)
                // With no uploader set, the emission is logged but nothing is uploaded.
                manager.uploader?.upload(location, location.locationAttributes(),
                    manager.deviceId.orEmpty(), true)
            }
    }
}
