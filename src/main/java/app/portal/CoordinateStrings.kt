/*
 * Turns map points into display strings in several coordinate notations, and adds a few related
 * point helpers. formatCoordinate is the entry point. In Automatic mode with a projected,
 * non-Web-Mercator spatial reference, it prints raw easting and northing; otherwise it branches on
 * the chosen format. The degree-based formats all go through splitCoordinate, which projects to a
 * geographic system and returns unsigned latitude and longitude with hemisphere indicators from
 * string resources. Grid formats are handed to CoordinateFormatter, and formatWgs84 is a
 * fixed-option wrapper around formatCoordinate.
 */
package app.portal

import android.content.Context
import app.util.MapUtils
import com.esri.arcgisruntime.geometry.CoordinateFormatter
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.fieldmaps.R
import kotlin.math.abs

object CoordinateStrings {

    /**
     * Returns the point as text in the format chosen by formatOptions. utmConversionMode matters
     * only for the UTM format. Degree formats return null when splitCoordinate yields no
     * geographic point or a number cannot be formatted.
     */
    fun formatCoordinate(
        point: Point,
        context: Context,
        formatOptions: CoordinateFormatOptions,
        utmConversionMode: CoordinateFormatter.UtmConversionMode?
    ): String? {
        // In automatic mode, show the raw projected coordinates if the spatial reference
        // is projected and not Web Mercator.
        val projectedForUtm = if (formatOptions.coordinateFormat == CoordinateFormat.Automatic) {
            formatOptions.spatialReference?.takeIf { it.isProjected && !MapUtils.isWebMercator(it) }
        } else null

        // The projection must give a Point whose x and y are not NaN. Otherwise finitePointToUtm
        // stays null and control falls through to the format switch, which treats Automatic as
        // decimal degrees.
        val finitePointToUtm = projectedForUtm?.let { projection ->
            (GeometryEngine.project(point, projection) as? Point)?.takeIf(::isFinite)
        }

        if (finitePointToUtm != null) {
            // Easting and northing are printed unsigned with two decimals, and the direction
            // strings carry the sign; for example, an x of -1234.567 prints as 1234.57.
            val easting = NumberFormats.twoDecimalFormat.format(abs(finitePointToUtm.x)) ?: return null
            val northing = NumberFormats.twoDecimalFormat.format(abs(finitePointToUtm.y)) ?: return null
            val utmMode = UtmConversionDefaults.defaultUtmMode
            // The hemisphere choice reads the sign of the input point, not of the projected one,
            // so it depends on the reference the point arrives in. Zero counts as east and north.
            val eastingDirection =
                if (point.x >= 0) context.getString(R.string.com_esri_agsextensions_geometryformatting_east_hemisphere_indicator)
                else context.getString(R.string.com_esri_agsextensions_geometryformatting_west_hemisphere_indicator)
            val northingDirection =
                if (point.y >= 0) context.getString(R.string.com_esri_agsextensions_geometryformatting_north_hemisphere_indicator)
                else context.getString(R.string.com_esri_agsextensions_geometryformatting_south_hemisphere_indicator)
            val utmFormat =
                context.getString(R.string.com_esri_agsextensions_geometryformatting_raw_format)
            return utmFormat.format(easting, eastingDirection, northing, northingDirection)
        }

        return when (formatOptions.coordinateFormat) {

            // Decimal degrees: displays coordinates in degrees and decimal fractions
            // of degrees, for example 55.3682° N, 3.4463° W.
            CoordinateFormat.DecimalDegrees,
            CoordinateFormat.Automatic -> {
                // Automatic only gets here when the raw projected output was skipped or its
                // projection failed.
                val coordinates = splitCoordinate(point, context, formatOptions.spatialReference)
                    ?: return null
                val formatter = NumberFormats.oneDecimalFormat
                val decimals = formatOptions.decimalPlaces
                // Setting both bounds pins the output to exactly decimalPlaces digits: 3 turns
                // 55.3682 into 55.368, and 2 turns 3.4463 into 3.45.
                formatter.minimumFractionDigits = decimals
                formatter.maximumFractionDigits = decimals
                val latitude = formatter.format(coordinates.latitude) ?: return null
                val longitude = formatter.format(coordinates.longitude) ?: return null
                val format =
                    context.getString(R.string.com_esri_agsextensions_geometryformatting_dd_format)
                // Latitude comes first, then longitude, each followed by its hemisphere indicator.
                format.format(
                    latitude,
                    coordinates.nsIndicator,
                    longitude,
                    coordinates.ewIndicator
                )
            }

            // Degrees decimal minutes: displays coordinates in whole degrees and minutes with three decimals.
            CoordinateFormat.DegreesDecimalMinutes -> {
                val coordinates = splitCoordinate(point, context, formatOptions.spatialReference)
                    ?: return null
                val formatter = NumberFormats.oneDecimalFormat
                formatter.minimumFractionDigits = 3
                formatter.maximumFractionDigits = 3
                // toInt drops the fraction, leaving whole degrees, and the fraction times 60 gives
                // minutes: 55.3682 becomes 55 degrees, and 0.3682 × 60 gives 22.092. The inputs
                // are already unsigned, so this truncation behaves the same in every hemisphere.
                val latitudeDegrees = coordinates.latitude.toInt()
                val latitudeMinutes = (coordinates.latitude - latitudeDegrees) * 60.0
                val longitudeDegrees = coordinates.longitude.toInt()
                val longitudeMinutes = (coordinates.longitude - longitudeDegrees) * 60.0
                val formattedLatitudeMinutes = formatter.format(latitudeMinutes) ?: return null
                val formattedLongitudeMinutes = formatter.format(longitudeMinutes) ?: return null
                val format =
                    context.getString(R.string.com_esri_agsextensions_geometryformatting_ddm_format)
                format.format(
                    latitudeDegrees,
                    formattedLatitudeMinutes,
                    coordinates.nsIndicator,
                    longitudeDegrees,
                    formattedLongitudeMinutes,
                    coordinates.ewIndicator
                )
            }

            // Degrees minute second: displays coordinates in whole degrees, minutes, and seconds.
            CoordinateFormat.DegreesMinuteSeconds -> {
                val coordinates = splitCoordinate(point, context, formatOptions.spatialReference)
                    ?: return null

                // The split works in whole seconds: 55.3682 × 3600 = 199325.52, which truncates to
                // 199325. Dividing by 3600 gives 55 degrees with remainder 1325, which splits into
                // 22 minutes and 5 seconds. Fractions of a second are dropped, not rounded.
                val latitudeFormatted = (3600 * coordinates.latitude).toInt()
                val latitudeDegrees = latitudeFormatted / 3600
                val latitudeRemainder = latitudeFormatted % 3600
                val latitudeMinutes = latitudeRemainder / 60
                val latitudeSeconds = latitudeRemainder % 60

                val longitudeFormatted = (3600 * coordinates.longitude).toInt()
                val longitudeDegrees = longitudeFormatted / 3600
                val longitudeRemainder = longitudeFormatted % 3600
                val longitudeMinutes = longitudeRemainder / 60
                val longitudeSeconds = longitudeRemainder % 60

                val format =
                    context.getString(R.string.com_esri_agsextensions_geometryformatting_dms_format)
                format.format(
                    latitudeDegrees,
                    latitudeMinutes,
                    latitudeSeconds,
                    coordinates.nsIndicator,
                    longitudeDegrees,
                    longitudeMinutes,
                    longitudeSeconds,
                    coordinates.ewIndicator
                )
            }

            // Universal Transverse Mercator (UTM): displays coordinates in the Universal
            // Transverse Mercator coordinate system, for example 18N 674969 4766927.
            CoordinateFormat.UTM -> {
                // A null mode falls back to UtmConversionDefaults.defaultUtmMode, and true adds
                // spaces between the zone, easting and northing parts.
                CoordinateFormatter.toUtm(
                    point,
                    utmConversionMode ?: UtmConversionDefaults.defaultUtmMode,
                    true
                )
            }

            // U.S. National Grid (USNG): displays coordinates in the U.S. National Grid coordinate system
            // at a precision of 5 digits, with separators between the components.
            CoordinateFormat.USNationalGrid -> {
                // The precision is five digits per easting and northing component, and true adds
                // spaces between components.
                CoordinateFormatter.toUsng(point, 5, true)
            }

            // Military Grid Reference System (MGRS): displays coordinates in
            // the Military Grid Reference System, for example 18SUJ737556.
            CoordinateFormat.MGRS -> {
                // The precision is five digits, and true adds spaces between the grid components.
                CoordinateFormatter.toMgrs(
                    point,
                    CoordinateFormatter.MgrsConversionMode.AUTOMATIC,
                    5,
                    true
                )
            }
        }
    }


    // A copy of the original with its z replaced by alt and its spatial reference by sr; x, y and
    // m are kept.
    fun copyPoint(
        original: Point,
        alt: Double = original.z,
        sr: SpatialReference? = original.spatialReference
    ): Point {
        val xv = original.x
        val yv = original.y
        val zv = alt
        val mv = original.m
        val copySR = sr
        // The output's dimensionality always follows the original's hasZ and hasM. If the
        // original has no Z, alt is ignored, and if it has no M, m is ignored.
        return if (original.hasZ() && original.hasM())
            Point.createWithM(xv, yv, zv, mv, copySR)
        else if (original.hasM()) Point.createWithM(xv, yv, mv, copySR) else if (original.hasZ()) Point(
            xv,
            yv,
            zv,
            copySR
        ) else Point(xv, yv, copySR)
    }

    /**
     * Only x and y are checked for NaN; z and m are not examined.
     */
    fun isFinite(point: Point) = !point.x.isNaN() && !point.y.isNaN()

    /**
     * Format a map point in WGS84 for read out.
     * @param mapPoint to format
     * @return map point formatted as a String, or null if it could not be formatted
     */
    fun formatWgs84(
        mapPoint: Point,
        context: Context,
    ): String? {
        // WGS84 is geographic, so the raw projected branch of formatCoordinate never applies here,
        // and the result is decimal degrees with six decimals.
        val wgsCoordinateFormatOptions = CoordinateFormatOptions(
            6,
            CoordinateFormat.Automatic,
            SpatialReferences.getWgs84()
        )
        // Projecting first hands formatCoordinate a point that is already in WGS84, so
        // splitCoordinate has nothing left to convert.
        val wgs84Point = GeometryEngine.project(mapPoint, SpatialReferences.getWgs84()) as Point
        return CoordinateStrings.formatCoordinate(
            point = wgs84Point,
            context = context,
            formatOptions = wgsCoordinateFormatOptions,
            utmConversionMode = null,
        )
    }

    /**
     * Measures from the touch point to the centre of the geometry's extent. It returns null if
     * either one lacks a spatial reference or the centre cannot be projected to a Point. The
     * centre is moved into the touch point's spatial reference, so the distance is measured in
     * that reference.
     */
    fun distanceToCenter(geometry: Geometry, userTouchPoint: Point): Double? {
        var center: Geometry = geometry.extent.center
        val unitProjectionTarget = userTouchPoint.spatialReference ?: return null
        val unitConversionBase = center.spatialReference ?: return null
        if (unitConversionBase != unitProjectionTarget) {
            center = (GeometryEngine.project(
                center,
                unitProjectionTarget
            )) as? Point ?: return null
        }
        return GeometryEngine.distanceBetween(userTouchPoint, center)
    }

    fun splitCoordinate(
        point: Point,
        context: Context,
        view: SpatialReference?
    ): GeographicCoordinate? {
        // A null view falls back to WGS84.
        val geographicViewSR =
            view
                ?: SpatialReferences.getWgs84()

        // Projected references are swapped for their base geographic system, so the result is
        // always in degrees of latitude and longitude.
        val toGeo = if (!geographicViewSR.isGeographic) {
            geographicViewSR.baseGeographic
        } else {
            geographicViewSR
        }
        // Null is returned when the projection does not give a Point.
        val pointToProjectToGeo =
            (GeometryEngine.project(point, toGeo)) as? Point ?: return null

        // Only magnitudes are kept, and the sign moves into nsIndicator and ewIndicator. Zero
        // counts as north or east, so y = -33.9 gives 33.9 south while y = 0 gives 0 north.
        val latitude = abs(pointToProjectToGeo.y)
        val longitude = abs(pointToProjectToGeo.x)
        val nsIndicator =
            if (pointToProjectToGeo.y >= 0) context.getString(R.string.com_esri_agsextensions_geometryformatting_north_hemisphere_indicator)
            else context.getString(R.string.com_esri_agsextensions_geometryformatting_south_hemisphere_indicator)
        val ewIndicator =
            if (pointToProjectToGeo.x >= 0) context.getString(R.string.com_esri_agsextensions_geometryformatting_east_hemisphere_indicator)
            else context.getString(R.string.com_esri_agsextensions_geometryformatting_west_hemisphere_indicator)

        return GeographicCoordinate(
            nsIndicator,
            ewIndicator,
            latitude,
            longitude
        )
    }
}
