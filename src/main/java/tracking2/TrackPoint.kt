/*
 * Wraps an ArcGIS Feature as a GeoElement whose typed properties come from the feature's attribute
 * map. Each internal property delegates to a small class whose getValue looks up one attribute key
 * and casts it, so every access reads the current attribute rather than a cached copy. The public
 * accessors with a 2 suffix expose selected internal values. Geometry, attributes, callout
 * location, equality and hashing all pass through to the wrapped feature.
 */
package tracking2

import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.view.MapView
import java.util.Calendar
import kotlin.reflect.KProperty

class TrackPoint(val feature: Feature): GeoElement {

    /**
     * The nullable delegates cast with as T?, which gives null when the key is absent but throws
     * ClassCastException when the stored value has another type.
     */
    internal val locationSource: String? by LocationSourceProperty(feature)
    internal val category: String? by CategoryProperty(feature)
    internal val levelId: String? by LevelIdProperty(feature)
    /**
     * Timestamp, horizontal accuracy and altitude are non-null, so reading them throws if their
     * attribute is missing or null.
     */
    internal val timestamp: Calendar by TimestampProperty(feature)
    internal val horizontalAccuracy: Double by HorizontalAccuracyProperty(feature)
    internal val verticalAccuracy: Double? by VerticalAccuracyProperty(feature)
    internal val speed: Double? by SpeedProperty(feature)
    internal val altitude: Double by AltitudeProperty(feature)
    internal val course: Double? by CourseProperty(feature)
    internal val floor: Int? by FloorProperty(feature)
    internal val sessionId: String? by SessionIdProperty(feature)
    internal val batteryPercentage: Double? by BatteryPercentageProperty(feature)

    /**
     * A missing activity attribute, a non-Int one, or an Int with no entry in ActivityType.map all
     * give Unknown; for example, a value stored as a Long fails the safe cast and falls through to
     * Unknown.
     */
    val activity: ActivityType get() {
        return (feature.attributes["activity"] as? Int)
            ?.let { ActivityType.map[it] ?: ActivityType.Unknown }
            ?: ActivityType.Unknown
    }

    /**
     * These public read-only views return the internal delegated values with no conversion.
     */
    val horizontalAccuracy2: Double get() = horizontalAccuracy

    val levelId2: String? get() = levelId

    val floor2: Int? get() = floor

    /**
     * Hands the same point and map view to the feature's own callout computation.
     */
    override fun computeCalloutLocation(点: Point, mapView: MapView): Point {
        return feature.computeCalloutLocation(点, mapView)
    }

    /**
     * Throws if the feature's geometry is null or is not a Point.
     */
    val point: Point get() = feature.geometry as Point

    val sessionId2: String? get() = sessionId

    /**
     * Equality and hashCode both depend only on the wrapped feature, so two wrappers of equal
     * features compare equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackPoint) return false

        if (feature != other.feature) return false

        return true
    }

    val speed2: Double? get() = speed

    val timestamp2: Calendar get() = timestamp

    override fun getAttributes(): MutableMap<String, Any> {
        return feature.attributes
    }

    override fun getGeometry(): Geometry? {
        return feature.geometry
    }

    /**
     * Writes through to the wrapped feature, so the point getter sees the new geometry on its next
     * read.
     */
    override fun setGeometry(geometry: Geometry?) {
        feature.geometry = geometry
    }

    override fun hashCode(): Int {
        return feature.hashCode()
    }

    override fun toString(): String {
        return "TrackPoint(feature=$feature)"
    }

    internal class BatteryPercentageProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double? {
            return feature.attributes["battery_percentage"] as Double?
        }
    }

    internal class LocationSourceProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return feature.attributes["location_source"] as String?
        }
    }

    internal class CategoryProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return feature.attributes["category"] as String?
        }
    }

    internal class LevelIdProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return feature.attributes["level_id"] as String?
        }
    }

    internal class TimestampProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Calendar {
            return feature.attributes["location_timestamp"] as Calendar
        }
    }

    internal class HorizontalAccuracyProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double {
            return feature.attributes["horizontal_accuracy"] as Double
        }
    }

    internal class VerticalAccuracyProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double? {
            return feature.attributes["vertical_accuracy"] as Double?
        }
    }

    internal class SpeedProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double? {
            return feature.attributes["speed"] as Double?
        }
    }

    internal class AltitudeProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double {
            return feature.attributes["altitude"] as Double
        }
    }

    internal class CourseProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Double? {
            return feature.attributes["course"] as Double?
        }
    }

    internal class FloorProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Int? {
            // Floor must be stored as an Int; other integer types throw here.
            return feature.attributes["floor"] as Int?
        }
    }

    internal class SessionIdProperty(private val feature: Feature) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return feature.attributes["session_id"] as String?
        }
    }

}
