package app.location2

import app.auth.AuthSettings
import app.portal.CoordinateStrings
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaLocationDataSource

class LocationChangeListener(private val host: TcpIpLocationProvider) :
  LocationDataSource.LocationChangedListener {
  override fun locationChanged(locationChangedEvent: LocationDataSource.LocationChangedEvent) {
    val nmeaLocation = locationChangedEvent.location as NmeaLocationDataSource.NmeaLocation
    if (AuthSettings.isValid(nmeaLocation)) {
      val gnssLocation = GnssLocation(nmeaLocation)
      val position = nmeaLocation.position
      // Height above the geoid becomes the point's altitude, which is why the copy is tagged MSL.
      val secondaryAltitude = nmeaLocation.heightAboveGeoid
      val location = gnssLocation.copy(
        position = CoordinateStrings.copyPoint(position, secondaryAltitude),
        altitudeType = AltitudeType.Msl,
        sourceName = host.device.name,
        connectionType = ConnectionType.TcpIp
      )
      host.mutableLocation.setValue(location)
    }
  }
}
