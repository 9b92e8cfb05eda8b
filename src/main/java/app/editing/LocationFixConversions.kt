package app.editing

import app.location2.GnssLocation
import app.location2.PositionFix
import com.esri.arcgisruntime.location.LocationDataSource

/**
 * The runtime location for any fix: a GNSS fix as [toLocation] makes it, another fix from its
 * position, accuracies, speed, azimuth, staleness, time stamp and attributes.
 */
fun PositionFix.toLocation(): LocationDataSource.Location =
  if (this is GnssLocation) {
    toLocation(this)
  } else {
    LocationDataSource.Location(
      position,
      verticalAccuracy,
      altitude,
      speed,
      azimuth,
      isStale,
      timeStamp,
      attributes,
    )
  }
