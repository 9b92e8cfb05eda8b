/*
 * Simulates a GPS feed by replaying GPX points as runtime location updates. onStart launches one
 * coroutine on the given scope that loops over points, waits each point's delay, works out a
 * heading from the previous point and pushes a Location. onStop cancels it. lastPoint and
 * lastHeading carry state between points and across rounds.
 */
package app.location2

import app.account.UserService
import com.esri.account.User
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

class GpxSimulatedLocationDataSource(private val scope: CoroutineScope) : LocationDataSource() {
  /**
   * This is non-null while replay runs, so a second onStart launches nothing.
   */
  private var job: Job? = null
  private var lastPoint: Point? = null
  private var lastHeading: Double = 0.0
  @JvmField
  var points: List<GpxPoint> = emptyList()

  protected override fun onStart() {
    if (job != null) {
      return
    }
    onStartCompleted(null)
    job = scope.launch(Dispatchers.Default) {
      // Replays the points endlessly, starting over after the last one.
      while (true) {
        // With no points yet, wait one second before checking again.
        if (points.isEmpty()) delay(1000L)
        // The list is read when each round begins, so assigning new points takes effect on the
        // next round.
        for (point in points) {
          delay(point.timeToWait ?: 1000L)
          val position = point.point
          val previous = lastPoint
          // The heading is 0 for the very first point and is kept unchanged when a point repeats
          // the previous position.
          val heading: Double = if (previous == null) {
            0.0
          } else if (previous.x == position.x && previous.y == position.y) {
            lastHeading
          } else {
            // Initial great-circle bearing from the previous point, in degrees.
            val lat1 = Math.toRadians(previous.y)
            val lon1 = Math.toRadians(previous.x)
            val lat2 = Math.toRadians(position.y)
            val deltaLon = Math.toRadians(position.x) - lon1
            // Example: going from (0,0) to (1,0) in x,y degrees gives y = sin(1°) and x = 0, so
            // atan2 yields 90, due east.
            val y = Math.cos(lat2) * Math.sin(deltaLon)
            val x = Math.sin(lat2) * Math.cos(lat1) - Math.cos(deltaLon) * (Math.cos(lat2) * Math.sin(lat1))
            Math.toDegrees(Math.atan2(y, x))
          }
          // With no current user this throws, which ends the replay coroutine.
          val user: User = UserService.currentUser
            ?: throw IllegalArgumentException("Required value was null.")
          val gpsDevice: GpsDevice? = user.userSettings.activeGpsDevice
          // The accuracy comes from the active device only when it is a GpxSimulatedGpsDevice;
          // otherwise it is 10.0.
          val accuracy = (gpsDevice as? GpxSimulatedGpsDevice)?.accuracy ?: 10.0
          val timestamp = Calendar.getInstance()
          updateLocation(
            LocationDataSource.Location(
              position,
              accuracy,
              0.0,
              1.0,
              heading,
              true,
              timestamp,
              mapOf(LocationDataSource.Location.KEY_POSITION_SOURCE to "simulatedGPX")
            )
          )
          lastPoint = point.point
          lastHeading = heading
        }
      }
    }
  }

  protected override fun onStop() {
    job?.cancel(null)
    job = null
  }

  companion object {
  }
}
