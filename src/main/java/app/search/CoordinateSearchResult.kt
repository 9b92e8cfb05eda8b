/*
 * Turns typed text into coordinate search results by trying several notations on the same string:
 * latitude/longitude or else a projected x/y pair, then MGRS, USNG and two UTM modes. Each
 * notation that parses to a point inside the given envelope adds one result with a formatted title
 * and a subtitle naming the notation, so one input can yield several results or none. After that,
 * every result gets "coordinate" and "address" graphic attributes, with addresses reverse-geocoded
 * one result at a time when a locator task is supplied.
 */
package app.search

import android.content.Context
import app.portal.CoordinateFormat
import app.portal.CoordinateFormatOptions
import app.portal.CoordinateStrings
import app.portal.NumberFormats
import app.portal.reverseGeocodeAddress
import app.util.MapUtils
import com.esri.arcgisruntime.geometry.CoordinateFormatter
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import com.esri.fieldmaps.R
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The graphic is built from the same point, and address stays null until results() fills it in.
 */
open class CoordinateSearchResult(val point: Point) : SearchResult(Graphic(point)) {
    var address: String? = null

    companion object {

        /**
         * Returns false when there is no envelope or the point has no spatial reference; otherwise
         * the envelope is projected into the point's spatial reference, and a failed projection
         * also yields false.
         */
        @JvmStatic
        fun isPointInEnvelope(point: Point, envelope: Envelope?): Boolean =
            if (envelope == null || point.spatialReference == null) {
                false
            } else {
                val viewExtent = GeometryEngine.project(envelope, point.spatialReference)
                viewExtent != null && GeometryEngine.contains(viewExtent, point)
            }

        /**
         * Reads two unsigned numbers separated by spaces, each with an optional non-space suffix
         * that must equal a localized hemisphere indicator ignoring case. West and south negate
         * the value, and any other suffix returns null. For example, "1234 5678" gives groups
         * "1234", "", "5678", "", which becomes Point(1234.0, 5678.0, reference) with no
         * projection.
         */
        private fun parseProjectedPoint(context: Context, coordinate: String, reference: SpatialReference): Point? {
            // Use the current locale so we can properly compare east/north/west/south words
            val currentLocale = Locale.getDefault()
            val doubleFormat = NumberFormats.twoDecimalFormat
            // With a comma separator, "12,5 7" becomes "12.5 7" so the dot-based pattern can match
            // it.
            val language2Decimal = DecimalFormatSymbols().decimalSeparator.toString()
            // Pattern matching two numbers, each with an optional suffix
            val coordinatePattern = Regex("^(\\d+\\.?\\d*|\\.\\d+)(\\S*)[ ]+(\\d+\\.?\\d*|\\.\\d+)(\\S*)$")
            // Normalize the decimal separator before matching
            val numberMatch = coordinate.trim().replace(language2Decimal, ".")
            // The whole trimmed string must match, so extra tokens or a minus sign cause a null
            // result.
            val matchResult = coordinatePattern.matchEntire(numberMatch)
            // Did we match?
            val groups = matchResult?.groupValues ?: return null
            // A successful match always has five values, the full match plus four groups, so this
            // guard only stops malformed results.
            if (groups.size != 5) return null
            // Restore the locale's decimal separator so the numbers can be parsed.
            val input = Pair(groups[1].replace(".", language2Decimal), groups[3].replace(".", language2Decimal))

            // If either number fails to parse, the elvis return exits the whole function with
            // null.
            val result = Pair(doubleFormat.parse(input.first)?.toDouble() ?: return null,
                doubleFormat.parse(input.second)?.toDouble() ?: return null)
            // Apply the east/west hemisphere suffix
            val resX = with(groups[2].lowercase(currentLocale)) {
                // With no suffix, the value keeps its sign from the pattern, which is always
                // non-negative.
                if (this.isEmpty()) {
                    return@with result.first
                } else {
                    // Because with is inline, the return null in the else branch below leaves
                    // parseProjectedPoint itself, not just this block.
                    if (this == context.getString(R.string.com_esri_agsextensions_geometryformatting_west_hemisphere_indicator).lowercase(currentLocale)) {
                        return@with result.first * -1.0
                    } else if (this == context.getString(R.string.com_esri_agsextensions_geometryformatting_east_hemisphere_indicator).lowercase(currentLocale)) {
                        return@with result.first
                    } else return null
                }
            }
            // Apply the north/south hemisphere suffix
            val resY = with(groups[4].lowercase(currentLocale)) {
                if (this.isEmpty()) {
                    return@with result.second
                } else {
                    if (this == context.getString(R.string.com_esri_agsextensions_geometryformatting_south_hemisphere_indicator).lowercase(currentLocale)) {
                        return@with result.second * -1.0
                    } else if (this == context.getString(R.string.com_esri_agsextensions_geometryformatting_north_hemisphere_indicator).lowercase(currentLocale)) {
                        return@with result.second
                    } else return null
                }
            }
            // The point is built directly in the given reference with no projection step.
            return Point(resX, resY, reference)
        }

        /**
         * Results are added in a fixed order: latitude/longitude or projected (at most one of the
         * two), then MGRS, USNG, UTM with latitude bands, and UTM with north/south indicators.
         */
        suspend fun results(context: Context, coordinateWithoutSuffix: String, envelope: Envelope?, formatOptions: CoordinateFormatOptions, locatorTask: LocatorTask?): Collection<CoordinateSearchResult> {
            val results = ArrayList<CoordinateSearchResult>()
            var result: CoordinateSearchResult?
            val spatialReference = formatOptions.spatialReference
            // angle as decimal degrees
            var point = try {
                // A parse exception becomes null, which sends control to the projected attempt in
                // the else branch.
                CoordinateFormatter.fromLatitudeLongitude(coordinateWithoutSuffix, spatialReference)
            } catch (e: Exception) {
                null
            }
            if (point != null && isPointInEnvelope(point, envelope)) {
                // Limit formatting.
                val formatOptions = when (formatOptions.coordinateFormat) {
                    // The caller's options are kept only for the three degree formats; any other
                    // format is replaced by Automatic options with the same spatial reference.
                    // This local value shadows the parameter only inside this branch, so the
                    // projected branch still uses the caller's options.
                    CoordinateFormat.DecimalDegrees, CoordinateFormat.DegreesDecimalMinutes, CoordinateFormat.DegreesMinuteSeconds -> { formatOptions }
                    else -> { CoordinateFormatOptions(6, CoordinateFormat.Automatic, spatialReference) }
                }
                // Format the point.
                result = DecimalDegreesResult(point)
                // If the formatter returns null, the trimmed input text is used as the title.
                val title = CoordinateStrings.formatCoordinate(point = point, context = context, formatOptions = formatOptions, utmConversionMode = null) ?: coordinateWithoutSuffix.trim()
                result.setTitle(title)
                result.setSubtitle(context.getString(R.string.com_esri_search_coordinatesearchresult_lat_lon_name))
                // Append the result.
                results.add(result)
            } else {
                // Try projected
                // Only allow projected spatial references.
                point = if (spatialReference != null && spatialReference.isProjected) {
                    // Don't allow Mercator.
                    if (MapUtils.isWebMercator(spatialReference)) { null } else { parseProjectedPoint(context, coordinateWithoutSuffix, spatialReference) }
                } else { null }
                // A projected point is tried only for a projected spatial reference that is not
                // Web Mercator.
                if (point != null && isPointInEnvelope(point, envelope)) {
                    // Format the point.
                    result = DmsResult(point)
                    val title = CoordinateStrings.formatCoordinate(point = point, context = context, formatOptions = formatOptions, utmConversionMode = null) ?: coordinateWithoutSuffix.trim()
                    result.setTitle(title)
                    result.setSubtitle(context.getString(R.string.com_esri_search_coordinatesearchresult_projected_name))
                    // Append the result.
                    results += result
                }
            }
            // MGRS is tried whether or not the earlier attempts succeeded.
            point = try {
                CoordinateFormatter.fromMgrs(coordinateWithoutSuffix, spatialReference, CoordinateFormatter.MgrsConversionMode.AUTOMATIC)
            } catch (e: Exception) {
                null
            }
            if (point != null && isPointInEnvelope(point, envelope)) {
                // Format the point.
                result = MgrsResult(point)
                // The title is forced into MGRS notation, while the caller's other options are
                // kept.
                val title = CoordinateStrings.formatCoordinate(point = point, context = context, formatOptions = CoordinateFormatOptions.withCoordinateFormat(formatOptions, CoordinateFormat.MGRS), utmConversionMode = null) ?: coordinateWithoutSuffix.trim()
                result.setTitle(title)
                result.setSubtitle(context.getString(R.string.com_esri_search_coordinatesearchresult_mgrs_name))
                // Append the result.
                results += result
            }
            point = try {
                CoordinateFormatter.fromUsng(coordinateWithoutSuffix, spatialReference)
            } catch (e: Exception) {
                null
            }
            if (point != null && isPointInEnvelope(point, envelope)) {
                // Format the point.
                result = LatLonResult(point)
                // As above, but the title is rendered in US National Grid notation.
                val title = CoordinateStrings.formatCoordinate(point = point, context = context, formatOptions = CoordinateFormatOptions.withCoordinateFormat(formatOptions, CoordinateFormat.USNationalGrid), utmConversionMode = null) ?: coordinateWithoutSuffix.trim()
                result.setTitle(title)
                result.setSubtitle(context.getString(R.string.com_esri_search_coordinatesearchresult_usng_name))
                // Append the result.
                results += result
            }
            // UTM
            UtmResult.Companion.fromUtm(context, coordinateWithoutSuffix, envelope, CoordinateFormatter.UtmConversionMode.LATITUDE_BAND_INDICATORS, formatOptions)?.run { results += this }
            // Each UTM mode adds a result only when fromUtm returns non-null, so one string can
            // produce two UTM entries.
            UtmResult.Companion.fromUtm(context, coordinateWithoutSuffix, envelope, CoordinateFormatter.UtmConversionMode.NORTH_SOUTH_INDICATORS, formatOptions)?.run { results += this }
            // Populate addresses
            results.forEach { coordinateSearchResult ->
                coordinateSearchResult.graphic.attributes["coordinate"] = coordinateSearchResult.title
                // Without a locator task the address stays null; otherwise each reverse geocode
                // suspends in turn.
                val address = locatorTask?.let { reverseGeocodeAddress(it, coordinateSearchResult.point) }
                coordinateSearchResult.address = address
                coordinateSearchResult.graphic.attributes["address"] = address
            }
            // Returns a read-only copy of the accumulated list.
            return results.toList()
        }
    }
}
