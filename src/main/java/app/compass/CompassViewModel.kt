/*
 * Holds compass state: a swappable location feed, a target geometry, an enabled flag and a spatial
 * reference. Whenever the flag, the location or the geometry changes, it rebuilds a navigation
 * line from the current fix to the nearest coordinate on the geometry. It also formats a distance
 * string, adding the direction while enabled. spatialReference is not observed, so it has to be
 * set before another input changes for a line to appear.
 */
package app.compass

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.UserService
import app.editing.toLocation
import app.location2.GnssServices
import app.location2.PositionFix
import app.portal.DistanceHelper
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.fieldmaps.R
import kotlin.properties.Delegates

class CompassViewModel : ViewModel() {
    // Swapping the source re-wires which location feed is forwarded into locationUpdates.
    var locationSource: LiveData<PositionFix>? by Delegates.observable<LiveData<PositionFix>?>(null) { _, oldValue, newValue ->
        if (oldValue != null) {
            // Removing the old feed first keeps two feeds from both writing locationUpdates.
            locationUpdates.removeSource(oldValue)
        }
        if (newValue != null) {
            locationUpdates.addSource(newValue) { locationUpdates.value = it }
        }
    }

    /**
     * Latest fix from whichever feed locationSource currently points at.
     */
    private val locationUpdates: MediatorLiveData<PositionFix> by lazy {
        MediatorLiveData()
    }

    /**
     * Plain field: setting it triggers no recompute until enabled, the location or the geometry
     * next changes.
     */
    var spatialReference: SpatialReference? = null

    val nearestPoint = MutableLiveData<Point?>()
    val enabled = MutableLiveData(false)
    val geometry = MutableLiveData<Geometry?>()

    val result = MediatorLiveData<CompassNavigationLine>().apply {
        addSource(enabled) { updateNearestPoint(this@CompassViewModel, this@apply) }
        addSource(locationUpdates) { updateNearestPoint(this@CompassViewModel, this@apply) }
        addSource(geometry) { updateNearestPoint(this@CompassViewModel, this@apply) }
    }

    companion object {
        /**
         * Clears result when the compass is disabled, an input is missing or projection throws.
         * Otherwise it projects the fix and the geometry into spatialReference and pairs the fix
         * with the nearest coordinate on the geometry.
         */
        @JvmStatic fun <VM : CompassViewModel> updateNearestPoint(
            viewModel: VM,
            result: MediatorLiveData<CompassNavigationLine>
        ) {
            if (viewModel.enabled.value != true) {
                result.value = null
                return
            }

            val spatialReference = viewModel.spatialReference
            if (spatialReference == null) {
                result.value = null
                return
            }

            val geometry = viewModel.geometry.value
            if (geometry == null) {
                result.value = null
                return
            }

            val location = viewModel.locationUpdates.value
            if (location == null) {
                result.value = null
                return
            }

            try {
                // If the projection does not yield a Point, the cast throws and the catch clears
                // result.
                val startPoint = GeometryEngine.project(location.position, spatialReference) as Point
                val nearestResult = GeometryEngine.nearestCoordinate(
                    GeometryEngine.project(
                        geometry,
                        spatialReference
                    ),
                    startPoint
                )
                val newResult = CompassNavigationLine(
                    startPoint,
                    nearestResult.coordinate
                )
                // Compares with CompassNavigationLine's equals, so observers are not re-notified
                // for an equal line.
                if (newResult != result.value) {
                    result.value = newResult
                }
                // Updated even when result is unchanged; the null branches leave it as it was.
                viewModel.nearestPoint.value = nearestResult.coordinate
            } catch (e: Exception) {
                result.value = null
            }
        }
    }

    /**
     * The distance is measured from the GNSS alias location, while the nearest point is found from
     * locationUpdates. Returns an empty string when the helper gives no result.
     */
    fun formatDistance(context: Context, featureGeometry: Geometry?): String {
        val resources = context.resources
        val location = GnssServices.locationStateAlias.value?.toLocation()
        val spatialReference = spatialReference
        val currentLocation = locationUpdates.value
        val nearestLocation = if (
            featureGeometry == null ||
            spatialReference == null ||
            currentLocation == null
        ) {
            null
        } else try {
            val currentPosition = GeometryEngine.project(
                currentLocation.position,
                spatialReference
            ) as Point
            val projectedGeometry = GeometryEngine.project(
                featureGeometry,
                spatialReference
            )
            GeometryEngine.nearestCoordinate(
                projectedGeometry,
                currentPosition
            ).coordinate
        } catch (e: Exception) {
            null
        }
        // requireNotNull throws if no user is signed in.
        val unitSystem = requireNotNull(UserService.currentUser).userSettings.unitSystem.value as UnitSystem
        val result = DistanceHelper.directionWithDistance(resources, location, nearestLocation, unitSystem) ?: return ""

        val formatted = result.distance
        // When disabled, only the distance text is returned.
        return if (enabled.value == true) {
            context.getString(R.string.compass_distance_with_direction, result.direction, formatted)
        } else {
            formatted
        }
    }
}
