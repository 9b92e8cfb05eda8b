/*
 * Turns location fixes, the map center and snapping state into feature points and GNSS metadata
 * for an editing session. resolvePoint picks the fix's position, projected into the map's spatial
 * reference, or the map center when there is no fix, and then adds or removes Z to match the
 * current feature's layer. buildGnssMetadata fills a GNSSMetadata record from the fix, but only
 * while recentering or in a streaming or averaging collection mode. resolvePositionSource marks a
 * point as Snapped or UserDefined from the manual-location setting, the layer's position-source
 * field and the snapping controller. The view model shares the EditSession singleton with other
 * editing code.
 */
package app.editing

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import app.velmeza.AttributeListItem
import app.location2.GnssLocation
import app.location2.LocationFix
import app.location2.PositionFix
import app.location2.LocationSourceType
import app.location2.getAdjustedAltitude
import app.location2.nanToNull
import app.location2.toLocationProvider
import app.map.MapSettingsResolver
import app.ui.ConsumableEvent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.location.NmeaFixType
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.offline.ManualLocations
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.Job
import java.security.InvalidParameterException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class EditFeatureViewModel(
    application: Application
) : BaseViewModel(application) {

    /**
     * Shared session singleton; resolvePoint and resolvePositionSource read its current feature's
     * table to decide Z handling and whether snapping may be recorded.
     */
    val featureState = EditSession.getInstance()
    var updateJob: Job? = null
    val settingsResolver: MapSettingsResolver = MapSettingsResolver(application)
    var editState: PopupContainerViewModel? = null
    var locationJob: Job? = null

    /**
     * Each Graphic is created on first access through crosshairGraphic or markerGraphic, so one
     * instance is reused for the view model's lifetime.
     */
    val crosshairGraphicLazy: Lazy<Graphic> = lazy { Graphic() }
    val markerGraphicLazy: Lazy<Graphic> = lazy { Graphic() }

    val _unitEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    /**
     * Public alias of the same object as _unitEvent, not a read-only copy; the other underscore
     * pairs below work the same way.
     */
    val unitEvent: MutableLiveData<ConsumableEvent<Unit>> = _unitEvent
    val booleanState: MutableLiveData<Boolean> = MutableLiveData()
    val _drawable: MutableLiveData<Drawable> = MutableLiveData()
    val drawable: MutableLiveData<Drawable> = _drawable
    val text: MediatorLiveData<String> = MediatorLiveData()
    val count: MediatorLiveData<Int> = MediatorLiveData()
    val _secondUnitEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val secondUnitEvent: MutableLiveData<ConsumableEvent<Unit>> = _secondUnitEvent
    val _quickLookItemsEvent: MutableLiveData<ConsumableEvent<List<QuickLookItem>>> = MutableLiveData()
    val quickLookItemsEvent: MutableLiveData<ConsumableEvent<List<QuickLookItem>>> = _quickLookItemsEvent
    val _thirdUnitEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val thirdUnitEvent: MutableLiveData<ConsumableEvent<Unit>> = _thirdUnitEvent
    val stringEvent: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()

    data class PointAndPositionSourceType(
        val point: Point,
        val positionSourceType: GNSSMetadata.PositionSourceType
    )

    /**
     * Returns null only when there is no fix and the current viewpoint's target geometry is not a
     * Point.
     */
    fun resolvePoint(fix: PositionFix?): Point? {
        // Throws IllegalArgumentException when no map view is available, so this must run after
        // the map is shown.
        val mapView = requireNotNull(mapHolder.currentMapView())
        val session = featureState

        return if (fix != null) {
            // Projects only when the WKIDs differ; for example, a fix in WKID 4326 on a 3857 map
            // is projected, while matching WKIDs reuse the fix's position as is.
            val mapPoint = if (fix.position.spatialReference.wkid != mapView.spatialReference.wkid) {
                GeometryEngine.project(fix.position, mapView.spatialReference) as Point
            } else {
                fix.position
            }

            val featureTable = session.currentFeature?.featureTable
            val hasZ = featureTable?.layerInfo?.hasZ() == true
            // Z is stripped only when layer info exists and reports no Z; with no feature, table
            // or layer info, the point keeps whatever Z it has.
            val requiresZRemoval = featureTable?.layerInfo != null && !hasZ

            if (requiresZRemoval) {
                val point = GeometryEngine.removeZ(mapPoint) as? Point
                point ?: throw InvalidParameterException()
            } else {
                mapPoint
            }
        } else {
            // No location fix: use the current map center
            val cameraViewpoint =
                mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE)?.targetGeometry as? Point
            val mapPoint = cameraViewpoint?.let { centerPoint ->
                val hasZ = session.currentFeature?.featureTable?.layerInfo?.hasZ() == true

                if (hasZ) {
                    val zValue =
                        session.currentFeature?.featureTable?.layerInfo?.zDefault ?: return centerPoint
                    val point = GeometryEngine.setZ(centerPoint, zValue) as? Point
                    point ?: throw InvalidParameterException()
                } else {
                    centerPoint
                }
            }

            mapPoint
        }
    }

    val crosshairGraphic: Graphic get() = crosshairGraphicLazy.value

    /**
     * Returns null unless the map is recentering or the edit state is a streaming or averaging
     * collection mode, so other states record no metadata.
     */
    fun buildGnssMetadata(fix: PositionFix): GNSSMetadata? {
        val isRecentering = isRecentering()
        val isCollecting = editState is StreamingCollectionMode || editState is AveragingCollectionMode

        return if (isRecentering || isCollecting) {
            if (isIntegratedLocationProvider(fix)) {
                GNSSMetadata(GNSSMetadata.PositionSourceType.IntegratedLocationProvider)
            } else {
                // The built-in Android and NMEA source types are labelled with the capitalized
                // device manufacturer and model; other sources use their own sourceName.
                val positionSourceName = when (fix.quality) {
                    LocationSourceType.GoogleFusedApi,
                    LocationSourceType.Nmea,
                    LocationSourceType.LocationManager,
                    LocationSourceType.GoogleFusedApiNetworkOnly -> {
                        val manufacturer =
                            Build.MANUFACTURER.replaceFirstChar { it.uppercase(Locale.getDefault()) }
                        "$manufacturer ${Build.MODEL}"
                    }

                    else -> {
                        fix.sourceName
                    }
                }
                val isLocationFix = fix is LocationFix
                val gnssLocation = fix as? GnssLocation
                val areAccuraciesAdjusted = gnssLocation?.areAccuraciesAdjusted ?: false

                // For a LocationFix this stays null; its vertical accuracy and altitude go in the
                // last two constructor arguments instead. When a GnssLocation has adjusted
                // accuracies, the value is divided by 1.7308 before the NaN check.
                val verticalAccuracy = if (isLocationFix) {
                    null
                } else if (areAccuraciesAdjusted) {
                    fix.verticalAccuracy / 1.7308
                } else {
                    fix.verticalAccuracy
                }?.nanToNull()

                val altitude = if (isLocationFix) {
                    null
                } else if (areAccuraciesAdjusted) {
                    fix.altitude / 1.96
                } else {
                    fix.altitude
                }?.nanToNull()

                // Prefers the GnssLocation's raw coordinates, then the LocationFix's own latitude,
                // and otherwise the y of the fix's position; NaN becomes null in each case.
                val latitude = if (gnssLocation != null) {
                    gnssLocation.rawLatitude
                } else if (isLocationFix) {
                    (fix as LocationFix).latitude
                } else {
                    fix.position.y
                }?.nanToNull()

                val longitude = if (gnssLocation != null) {
                    gnssLocation.rawLongitude
                } else if (isLocationFix) {
                    (fix as LocationFix).longitude
                } else {
                    fix.position.x
                }?.nanToNull()

                val hae = getAdjustedAltitude(fix).nanToNull()

                val pdop = gnssLocation?.pdop?.nanToNull()
                val hdop = gnssLocation?.hdop?.nanToNull()
                val vdop = gnssLocation?.vdop?.nanToNull()

                // A GnssLocation without a fix type, or a fix that is not a GnssLocation, records
                // the ordinal of STANDARD.
                val fixType = if (isLocationFix) {
                    null
                } else {
                    (gnssLocation?.fixType ?: NmeaFixType.STANDARD).ordinal.toShort()
                }

                val dgpsAge = gnssLocation?.dgpsAge?.nanToNull()

                // A negative reference station ID is treated as absent and stored as null.
                val referenceStationId =
                    gnssLocation?.referenceStationId?.takeIf { it >= 0 }?.toShort()

                // A satellite count of zero or less is stored as null rather than 0.
                val satellitesUsed = if (isLocationFix) {
                    null
                } else {
                    fix.satelliteCount.takeIf { it > 0 }
                }

                // Copies the fix timestamp into a new Calendar, so the metadata does not share the
                // fix's Calendar object.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = fix.timeStamp.timeInMillis
                }

                val horizontalAccuracy =
                    if (isLocationFix) null else fix.horizontalAccuracy.nanToNull()
                val bearing = if (isLocationFix) null else fix.azimuth.nanToNull()
                // Example: 10 m/s gives 10 × 3600 / 1000 = 36 km/h. Unlike the other fields, speed
                // is not passed through nanToNull.
                val speed = if (isLocationFix) {
                    null
                } else {
                    // m/s to km/hr
                    fix.speed * 3_600.0 / 1_000.0
                }

                // Tries the GnssLocation provider type, then the LocationFix provider type, and
                // falls back to NetworkLocationProvider when neither maps to a source type.
                val positionSourceType = gnssLocation?.providerType
                    ?.toLocationProvider()
                    ?: (
                            (fix as? LocationFix)?.providerType
                                ?.toLocationProvider()
                                ?: GNSSMetadata.PositionSourceType.NetworkLocationProvider
                            )

                GNSSMetadata(
                    positionSourceName,
                    verticalAccuracy,
                    altitude,
                    latitude,
                    longitude,
                    hae,
                    pdop,
                    hdop,
                    vdop,
                    fixType,
                    dgpsAge,
                    referenceStationId,
                    satellitesUsed,
                    calendar,
                    horizontalAccuracy,
                    bearing,
                    speed,
                    positionSourceType,
                    (fix as? LocationFix)?.standardDeviation?.nanToNull(),
                    (fix as? LocationFix)?.positionCount,
                    (fix as? LocationFix)?.let {
                        // For an assisted LocationFix, vertical accuracy is divided by 1.7308 and
                        // altitude by 1.96, the same divisors used for adjusted GnssLocation
                        // values.
                        if (it.isAssisted) (fix.verticalAccuracy / 1.7308)
                            .nanToNull() else fix.verticalAccuracy.nanToNull()
                    },
                    (fix as? LocationFix)?.let {
                        if (it.isAssisted) (fix.altitude / 1.96).nanToNull() else fix.altitude.nanToNull()
                    }
                )
            }
        } else {
            null
        }
    }

    /**
     * Determines the position source for user-defined and snapped points.
     * Returns the resolved point and position source type.
     */
    fun resolvePositionSource(point: Point): PointAndPositionSourceType {
        // Snapped points are only recorded when manual locations are restricted or the
        // feature's layer can store the snapped position source type
        val snappingAllowed =
            if (settingsResolver.getManualLocations() == ManualLocations.Allow) {
                val featureTable = featureState.currentFeature?.featureTable
                // With no current feature, snapping is never recorded. A non-point layer always
                // allows it, and a point layer allows it only through its position-source field.
                when {
                    featureTable == null -> false
                    featureTable.geometryType != GeometryType.POINT -> true
                    else -> {
                        // The field name is lowercased before the comparison, so any
                        // capitalization of the field name matches.
                        val field = featureTable.fields.firstOrNull { field ->
                            field.name.lowercase() == "esrignss_positionsourcetype"
                        }
                        val domain = field?.domain as? CodedValueDomain
                        if (domain != null) {
                            // Int and Short codes compare directly; any other code is parsed from
                            // its string form, which throws NumberFormatException when that form
                            // is not an integer. A missing field, a non-coded domain or null coded
                            // values all give false.
                            domain.codedValues?.any { codedValue ->
                                val code = when (codedValue.code) {
                                    is Int -> codedValue.code as Int
                                    is Short -> (codedValue.code as Short).toInt()
                                    else -> codedValue.code.toString().toInt()
                                }

                                // A field whose coded values include the Snapped ordinal can store
                                // the snapped source type, so snapping is allowed.
                                code == GNSSMetadata.PositionSourceType.Snapped.ordinal
                            } ?: false
                        } else {
                            false
                        }
                    }
                }
            } else {
                true
            }

        // When snapping is not allowed the controller is ignored, so every point is reported as
        // UserDefined.
        val snappingController = if (snappingAllowed) mapHolder.snappingController else null

        return if (snappingController?.snappingEnabled == true) {
            val snapPoint = snappingController.getCenterSnapPoint()

            // The point counts as snapped only when it is geometrically equal to the controller's
            // current center snap point; the stored geometry is then the snap point itself.
            if (snapPoint != null && GeometryEngine.equals(point, snapPoint)) {
                PointAndPositionSourceType(snapPoint, GNSSMetadata.PositionSourceType.Snapped)
            } else {
                PointAndPositionSourceType(point, GNSSMetadata.PositionSourceType.UserDefined)
            }
        } else {
            PointAndPositionSourceType(point, GNSSMetadata.PositionSourceType.UserDefined)
        }
    }

    val markerGraphic: Graphic get() = markerGraphicLazy.value

    /**
     * Holds two lists of attribute items, one for items switching to a switch input and one for
     * items switching to a text box.
     */
    data class UpdatedInputTypesInfo(
        val updateToSwitch: ArrayList<AttributeListItem>,
        val updateToTextBox: ArrayList<AttributeListItem>
    )

    /**
     * Holds the symbol, point and optional GNSS metadata used to animate a dropped point.
     */
    data class AnimateDropPointInfo(
        val symbol: Symbol,
        val point: Point,
        val locationMetadata: GNSSMetadata?
    )

    /**
     * Pairs an attribute list item with whether its parent is visible.
     */
    data class FieldInfo(
        val attributeListItem: AttributeListItem,
        val isParentVisible: Boolean
    )
}
