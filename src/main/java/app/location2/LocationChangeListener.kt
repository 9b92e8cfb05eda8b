/*
 * Turns NMEA fixes from a TCP/IP source into GnssLocation values and publishes them on the host
 * provider's mutable location, dropping fixes that AuthSettings rejects.
 */
package app.location2

import app.auth.AuthSettings
import app.portal.CoordinateStrings
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaLocationDataSource

class LocationChangeListener(private val host: TcpIpLocationProvider) :
  LocationDataSource.LocationChangedListener {
  override fun locationChanged(locationChangedEvent: LocationDataSource.LocationChangedEvent) {
    // Any location that is not an NmeaLocation makes this cast throw.
    val nmeaLocation = locationChangedEvent.location as NmeaLocationDataSource.NmeaLocation
    if (AuthSettings.isValid(nmeaLocation)) {
      val gnssLocation = GnssLocation(nmeaLocation)
      val position = nmeaLocation.position
      val secondaryAltitude = nmeaLocation.heightAboveGeoid
      // The copy swaps in a position that carries the height above the geoid, labels the altitude
      // as Msl, and stamps the host device's name and the TcpIp source type.
      val location = GnssLocation.copy(gnssLocation,
        CoordinateStrings.copyPoint(position, secondaryAltitude), 0.0, 0.0, 0, 0, 0.0,
        AltitudeType.Msl,
        host.device.name,
        LocationSourceType.TcpIp, false, 0xF1FFFE // the mask keeps every other field of gnssLocation
      )
      host.mutableLocation.value = location
    }
  }
}
