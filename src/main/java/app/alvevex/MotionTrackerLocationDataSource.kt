/*
 * Feeds positions from a motion tracker into an ArcGIS location data source. Starting reports
 * success at once, launches a coroutine in the given scope that converts each tracker location
 * into a WGS84 location update, and then starts the tracker. Stopping halts the tracker and
 * cancels that coroutine. The stored job is the only state shared between start and stop, and it
 * keeps a repeated start from launching a second collector.
 */
package app.alvevex

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tracking2.MotionTracker
import tracking2.MotionTrackerLocation
import java.util.Calendar

class MotionTrackerLocationDataSource(
    val scope: CoroutineScope,
    val motionTracker: MotionTracker
) : LocationDataSource() {

    companion object {}

    private var locationJob: Job? = null

    override fun onStart() {
        // A non-null job means collection is already running, so a second start does nothing.
        if (locationJob != null) {
            return
        }

        onStartCompleted(null)

        locationJob = scope.launch {
            motionTracker.eventFlow.collect(LocationCollector(this@MotionTrackerLocationDataSource))
        }

        motionTracker.startTracking()
    }

    override fun onStop() {
        motionTracker.stopTracking()
        locationJob?.cancel()
        // Clearing the job lets a later start launch collection again.
        locationJob = null
    }

    class LocationCollector(
        private val dataSource: MotionTrackerLocationDataSource
    ) : FlowCollector<MotionTrackerLocation> {
        @Suppress("BlockingMethodInNonBlockingContext")
        override suspend fun emit(value: MotionTrackerLocation) {
            val loc = value.location
            val point = Point(loc.longitude, loc.latitude, loc.altitude, SpatialReferences.getWgs84())
            val accuracy = loc.accuracy.toDouble()
            val verticalAccuracy = loc.verticalAccuracyMeters.toDouble()
            val speed = loc.speed.toDouble()
            val heading = loc.bearing.toDouble()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = loc.time
            // A missing provider is reported as an empty position source.
            val provider = loc.provider ?: ""
            val additionalSourceProperties = mapOf<String, Any>(
                LocationDataSource.Location.KEY_POSITION_SOURCE to provider,
                "trackerActivity" to value.activity.ordinal
            )
            val newLoc = LocationDataSource.Location(point, accuracy, verticalAccuracy, speed, heading, false, calendar, additionalSourceProperties)
            dataSource.updateLocation(newLoc)
        }
    }

}
