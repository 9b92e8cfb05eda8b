/*
 * Publishes valid NMEA fixes on the internal provider's mutable location as Hae-altitude
 * GnssLocation values named after the manager.
 */
package app.location2

import app.auth.AuthSettings
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaLocationDataSource

class NmeaLocationListener(private val manager: InternalLocationProvider) :
  LocationDataSource.LocationChangedListener {
  override fun locationChanged(locationChangedEvent: LocationDataSource.LocationChangedEvent) {
    // Events that arrive after the manager has stopped are ignored.
    if (!manager.stopped) {
      val nmeaLocation = locationChangedEvent.location as NmeaLocationDataSource.NmeaLocation
      if (AuthSettings.isValid(nmeaLocation)) {
        // The source type passed here is null, unlike the TCP/IP listener.
        val gnssLocation = GnssLocation.copy(GnssLocation(nmeaLocation), null, 0.0, 0.0, 0, 0, 0.0,
          AltitudeType.Hae,
          manager.name, null, false, 0xF9FFFF // the mask keeps every other field of the fix
        )
        manager.mutableLocation.value = gnssLocation
      }
    }
  }
}
