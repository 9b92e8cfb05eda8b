/*
 * Forwards each Android location update to the controller's event channel as a location with an
 * unknown activity type; the provider and status callbacks do nothing.
 */
package tracking2

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import kotlinx.coroutines.launch

class TrackingLocationListener(private val controller: MotionTrackerWithLocationManager) : LocationListener {
  override fun onLocationChanged(location: Location) {
    // Emitting runs in a coroutine launched on the controller's scope, so this callback returns
    // without waiting for the emit.
    controller.coroutineScope.launch {
      controller.eventChannel.emit(
        MotionTrackerLocation(
          location,
          ActivityType.Unknown
        )
      )
    }
  }

  override fun onProviderEnabled(provider: String) {
  }

  override fun onProviderDisabled(provider: String) {
  }

  override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
  }

}
