package app.editing

import app.location.LocationSourceType
import app.location2.GnssLocation
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.location.LocationDataSource

/**
 * The runtime location for a GNSS fix: position, accuracies, speed and course, time stamp and the
 * fix's attributes. A stale fix is passed as a last known location, so the map shows it as such.
 */
fun toLocation(fix: GnssLocation): LocationDataSource.Location =
  LocationDataSource.Location(
    fix.position,
    fix.horizontalAccuracy,
    fix.verticalAccuracy,
    fix.velocity,
    fix.course,
    fix.isStale(),
    fix.timeStamp,
    fix.attributes,
  )

/**
 * Whether the profile is the default one, whose positions are used as the receiver reports them
 * (no projection or datum transformation).
 */
fun isActiveProfile(profile: LocationProfile): Boolean = profile.type == LocationSourceType.Default
