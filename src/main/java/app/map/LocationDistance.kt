@file:JvmName("LocationDistanceKt")

package app.map

import android.content.res.Resources
import app.location2.PositionFix
import app.portal.UnitPreferences
import app.portal.DistanceFormatter
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.geometry.AngularUnit
import com.esri.arcgisruntime.geometry.AngularUnitId
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point

/**
 * The geodesic distance from the current location fix to [point], in the unit system's units;
 * empty when either is unknown.
 */
fun formatLocation(resources: Resources, fix: PositionFix?, point: Point?, unitSystem: UnitSystem): String {
    val position = fix?.position ?: return ""
    if (point == null) return ""
    val meters = UnitPreferences.getMeters()
    val distance = GeometryEngine.distanceGeodetic(position, point, meters, AngularUnit(AngularUnitId.DEGREES), GeodeticCurveType.GEODESIC).distance
    return DistanceFormatter.formatLengthForSystem(meters, resources, distance, unitSystem)
}
