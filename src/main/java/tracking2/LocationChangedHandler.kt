/*
 * Drops locations that come too soon after the last kept one and tags the rest with an indoor
 * level id when possible. Then it records and emits them with the current activity state. The
 * matched facility is cached in floorFacility, so later fixes inside it skip the search.
 */
package tracking2

import app.location.floor
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.location.LocationDataSource

internal suspend fun LocationTracker.handleLocationChanged(event: LocationDataSource.LocationChangedEvent) {
    var eventLocation = event.location
    // Whole seconds since the last location; anything below one second is dropped
    if (lastLocation?.run {
            (eventLocation.timeStamp.timeInMillis - timeStamp.timeInMillis) / 1000 < 0.95
        } == true) return

    // Level tagging needs both a floor manager and a floor value on the location.
    val floorManager = settings.floorManager.value
    floorManager?.let {
        val order = eventLocation.floor?.toInt()
        if (order != null) {
            // The position is projected into the facility layer's reference so containment
            // compares like coordinates.
            val position = GeometryEngine.project(
                eventLocation.position,
                floorManager.facilityLayer.spatialReference
            )
            // The cached facility is kept while it still contains the position. Otherwise the
            // first facility containing it is used, or null if none does.
            floorFacility = floorFacility
                .takeIf {
                    it?.run {
                        geometry?.run {
                            GeometryEngine.contains(
                                this,
                                position
                            )
                        }
                    } == true
                }
                ?: floorManager.facilities
                    .firstOrNull {
                        it.geometry?.run {
                            GeometryEngine.contains(
                                this,
                                position
                            )
                        } == true
                    }
            floorFacility?.apply {
                // A level matches when its verticalOrder equals the whole-number floor. With no
                // match, the location is left as it was.
                levels.firstOrNull { it.verticalOrder == order }?.let { level ->
                    val properties = (eventLocation.additionalSourceProperties ?: emptyMap()).toMutableMap()
                    properties["level_id"] = level.levelId
                    // The location is rebuilt with every other field copied, only the properties
                    // map changed.
                    eventLocation = LocationDataSource.Location(
                        eventLocation.position,
                        eventLocation.horizontalAccuracy,
                        eventLocation.verticalAccuracy,
                        eventLocation.velocity,
                        eventLocation.course,
                        eventLocation.isLastKnown,
                        eventLocation.timeStamp,
                        properties
                    )
                }
            }
        }
    }

    // Only kept locations are stored, so the gap is always measured from the last emitted one.
    lastLocation = eventLocation
    locations.emit(eventLocation to MotionTracker.activityState.value)
}
