/*
 * Backs the feature-editing screen. It turns the current geometry into a label: a coordinate for
 * points, a geodesic area for polygons, and a geodesic length for polylines. It picks the colour
 * and caption of the collect action from several LiveData flags. It auto-completes coded-value
 * fields and swaps attribute inputs between switch and text-box forms. It queues location fixes as
 * vertex edit commands. The geometry LiveData, geometryType, partIndex and pendingCount drive the
 * label, averageJob lets each new label request cancel the previous one, and hasChanges keeps
 * auto-complete from running twice at once.
 */
package app.editing

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.ContingentValueAction
import app.velmeza.AttributeListItem
import app.velmeza.AttributePopupField
import app.velmeza.AttributePopupViewModel
import app.velmeza.ReadOnlyListItem
import app.velmeza.TextBoxListItem
import app.location.LocationFix
import app.map.MapSettingsResolver
import app.map.MeasureFormatter
import app.popup.PopupHistory
import app.portal.CoordinateStrings
import app.settings3.SettingsRepository
import app.ui.CommandQueue
import app.ui.ConsumableEvent
import app.ui.PopupMenuDefinition
import app.ui.ScopedListItem
import app.ui.SelectableItem
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.geometry.AreaUnit
import com.esri.arcgisruntime.geometry.AreaUnitId
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.fieldmaps.R
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.utilities.attachments.QuickLookItem
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditFeatureViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the subtitle coroutine started by updateMeasurementLabel; each call cancels it first,
     * so a slow earlier lookup cannot overwrite a newer label.
     */
    private var averageJob: Job? = null
    /**
     * Set while autoCompleteAttributes runs. A call that arrives during its suspension returns
     * without doing anything.
     */
    private var hasChanges = false
    private var updateJob: Job? = null
    private val featureState: EditSession
    private val dataSource: PopupHistory?
    private val dispatcher: CoroutineDispatcher
    private val attributes: Map<String, Any?>?
    private val geodatabaseInfo: SettingsRepository
    private val mapSettingsResolver: MapSettingsResolver
    private val areaFormatter: Lazy<AreaFormatter>
    private val markerSymbol: SimpleMarkerSymbol
    private val graphicLazy: Lazy<Graphic>
    private val attachmentLoader: Lazy<AttachmentDataSource>
    private val attachmentCountLazy: Lazy<MutableState<AtomicInteger>>
    private val geometry: MutableLiveData<Geometry?>
    /**
     * Vertex index in the selected part whose following segment is removed from the polyline
     * length label.
     */
    private var pendingCount = 0
    /**
     * Part of a multipart geometry used by the length label; a negative value selects the last
     * part.
     */
    private var partIndex = 0
    private val viewpoint: MutableLiveData<Viewpoint?>
    private val geometryType: GeometryType
    private val commandQueue: CommandQueue
    val navigationEventsView: MutableLiveData<ConsumableEvent<PopupMenuDefinition>>
    val navigationEvents: MutableLiveData<*>
    val dialogContentsEvents: MutableLiveData<ConsumableEvent<Pair<View, List<SelectableItem>>>>
    val attachEventsView: MutableLiveData<ConsumableEvent<List<AttributeListItem>>>
    val attachEvents: MutableLiveData<*>
    val dismissEventsView: MutableLiveData<ConsumableEvent<Unit>>
    val isBusyLiveData: MutableLiveData<Boolean>
    val drawableLiveData: MutableLiveData<Drawable>
    private val officeCandidateLive: MutableLiveData<AuthenticationHandler>
    private val featureEditor: EditFeatureCallbacks
    val isAveraging: MutableLiveData<Boolean>
    val selectedIndexLive: MediatorLiveData<Int>
    val deleteEventsView: MutableLiveData<ConsumableEvent<Unit>>
    val closeEventsView: MutableLiveData<ConsumableEvent<Unit>>
    val closeEvents: MutableLiveData<*>
    val eventEmitted: MutableLiveData<ConsumableEvent<List<QuickLookItem>>>
    val quickLookEvents: MutableLiveData<*>
    private var activeTitle: String? = null
    private var completionHandle: kotlinx.coroutines.Job? = null

    data class FieldInfo(
        val attributeListItem: AttributeListItem,
        val isParentVisible: Boolean,
    )

    data class PointAndPositionSourceType(
        val point: Point,
        val positionSourceType: GNSSMetadata.PositionSourceType
    )

    data class UpdatedInputTypesInfo(
        val updateToSwitch: List<AttributeListItem>,
        val updateToTextBox: List<AttributeListItem>,
    )

    /**
     * Writes the label into liveData. With no geometry, a point layer shows "no location", a table
     * without geometry loads its subtitle asynchronously from the data source, and anything else
     * clears the label.
     */
    private fun updateMeasurementLabel(
        liveData: MediatorLiveData<String?>,
        application: Application,
    ) {
        averageJob?.cancel()
        when (val g = geometry.value) {
            null -> {
                if (geometryType == GeometryType.POINT) {
                    liveData.value = application.getString(R.string.no_location)
                } else {
                    // Only tables without geometry get their subtitle from the data source.
                    val isTableWithoutGeometry =
                        featureState.currentFeature?.featureTable?.hasGeometry() == false
                    if (isTableWithoutGeometry) {
                        // Without a data source the method returns and leaves the previous label
                        // in place.
                        val dataSource1 = dataSource ?: return
                        averageJob =
                            viewModelScope.launch { subtitleUpdate(dataSource1, application, liveData) }
                    } else {
                        liveData.value = null
                    }
                }
            }

            else -> {
                val string: String? = when (geometryType) {
                    GeometryType.POINT -> (g as? Point)?.let { point ->
                        CoordinateStrings.formatCoordinate(
                            point,
                            application,
                            MeasureFormatter.coordinateFormat(
                                requireNotNull(mainViewModel.mapView).spatialReference,
                                geodatabaseInfo
                            ),
                            null
                        )
                    } ?: application.getString(R.string.no_location)

                    GeometryType.POLYGON -> {
                        // The area is measured geodesically in square metres and then formatted
                        // with the repository's unit settings. A result of exactly 0.0 clears the
                        // label instead of showing a zero area.
                        val queryArea = GeometryEngine.areaGeodetic(
                            g,
                            AreaUnit(AreaUnitId.SQUARE_METERS),
                            GeodeticCurveType.GEODESIC
                        )
                        if (queryArea == 0.0) null else application.getString(
                            R.string.area_text,
                            MeasureFormatter.formatArea(queryArea, geodatabaseInfo, application)
                        )

                    }

                    GeometryType.POLYLINE -> {
                        // The label shows the geometry's length plus the pin graphic's polyline,
                        // minus one segment of the chosen part. For example, 100 m + 30 m − 20 m
                        // for the segment from vertex pendingCount to pendingCount+1 gives 110 m.
                        var l = GeometryEngine.lengthGeodetic(
                            g, LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC
                        )
                        val tmpGeometry = pinGraphic.geometry
                        if (tmpGeometry is Polyline) {
                            l += GeometryEngine.lengthGeodetic(
                                tmpGeometry, LinearUnit(LinearUnitId.METERS),
                                GeodeticCurveType.GEODESIC
                            )
                            if (g is Multipart) {
                                // A negative part index stands for the last part.
                                val parts = g.run { if (partIndex < 0) parts.size - 1 else partIndex }
                                val points = g.parts[parts].points
                                // elementAtOrNull returns null past the end of the part, so no
                                // subtraction happens when pendingCount is the part's last vertex.
                                val pointIndex = points.elementAtOrNull(pendingCount)
                                val nextPointIndex = points.elementAtOrNull(pendingCount + 1)
                                if (nextPointIndex != null) {
                                    val tmpPath =
                                        PointCollection(listOfNotNull(pointIndex, nextPointIndex))
                                    val computedLength = GeometryEngine.lengthGeodetic(
                                        Polyline(tmpPath), LinearUnit(LinearUnitId.METERS),
                                        GeodeticCurveType.GEODESIC
                                    )
                                    l -= computedLength
                                }
                            }
                        }
                        // A total of exactly 0.0 clears the label, as in the polygon case.
                        if (l == 0.0) null else application.getString(
                            R.string.length_text,
                            MeasureFormatter.formatLength(l, geodatabaseInfo, application)
                        )
                    }

                    else -> null
                }
                liveData.value = string
            }
        }
    }

    /**
     * Runs createFeedbackSymbols on the injected dispatcher and suspends the caller until it
     * finishes.
     */
    private suspend fun initFeedbackSymbols() {
        withContext(dispatcher) {
            createFeedbackSymbols()
        }
    }

    private suspend fun autoCompleteAttributes(
        popupElement: AttributePopupField,
    ) {
        // Runs only for a field that has field groups, a current value and a coded-value domain.
        if (popupElement.fieldGroups.isEmpty() || popupElement.currentValue() == null || popupElement.fieldDomain !is CodedValueDomain) return
        if (hasChanges) return
        hasChanges = true
        val fieldName = popupElement.fieldName
        val concreteElements = allFieldElements.filterIsInstance<AttributeListItem>()
        // first throws if no attribute item carries this field name, so the triggering field must
        // be in allFieldElements.
        val matchedField = concreteElements.first { it.controller.fieldName == fieldName }
        val selectedAttr = mutableListOf(matchedField)
        // The lookup of matching values runs on the Default dispatcher. A null result means
        // nothing matched, and the guard is released.
        val autoAttrMatch =
            withContext(Dispatchers.Default) { autoCompleteResult(popupElement) }
        if (autoAttrMatch == null) {
            hasChanges = false
            return
        }
        // Field names are matched case-insensitively. Missing fields, read-only items and fields
        // that already hold a value are skipped, so existing input is never overwritten here.
        for ((field, value) in autoAttrMatch) {
            val element = concreteElements.firstOrNull {
                it.controller.fieldName.equals(field, ignoreCase = true)
            }
            if (element == null || element is ReadOnlyListItem) continue
            val popupField = element.controller
            if (popupField.currentValue() != null) continue
            popupField.autoCompleteValue(value, true)
            element.controller.updateValueState(true)
            element.onValueReset()
            selectedAttr.add(element)
        }
        // The list starts with the triggering field, so a size above one means at least one other
        // field was filled. Filling two fields gives size 3, and all three items are posted and
        // the action is tracked.
        if (selectedAttr.size > 1) {
            attachEventsView.postEvent(selectedAttr)
            ContingentValueAction.AutoComplete.track()
        }
        hasChanges = false
    }

    /**
     * Enabled items that are not AttributePopupViewModel become switches, and disabled
     * AttributePopupViewModel items become text boxes; all others are left alone. Returns null
     * when neither list has entries, so callers can skip rebuilding.
     */
    private fun partitionInputTypes(
        fieldElements: ArrayList<AttributeListItem>,
    ): UpdatedInputTypesInfo? {
        val updateToSwitch = ArrayList<AttributeListItem>()
        val updateToTextBox = ArrayList<AttributeListItem>()
        for (element in fieldElements) {
            when {
                element.controller.state.isEnabled && element !is AttributePopupViewModel -> {
                    updateToSwitch.add(element)
                }

                !element.controller.state.isEnabled && element is AttributePopupViewModel -> {
                    updateToTextBox.add(element)
                }
            }
        }
        return if (updateToSwitch.isEmpty() && updateToTextBox.isEmpty()) null else
            UpdatedInputTypesInfo(updateToSwitch, updateToTextBox)
    }

    /**
     * Keeps the input order. Each item found in switchControl or attributePopupViewModels is
     * rebuilt from its fieldEntry and the stored attribute value. When the cast fails, the
     * original item is kept.
     */
    private fun resolveDisplayItems(
        textBoxListItem: List<ScopedListItem>, switchControl: List<AttributeListItem>,
        attributePopupViewModels: List<AttributeListItem>,
    ) = textBoxListItem.map { input ->
        when {
            input in switchControl -> (input as? TextBoxListItem)?.let { item ->
                createSwitchElement(
                    item.fieldEntry,
                    attributes?.let { it[item.fieldName] })
            } ?: input

            input in attributePopupViewModels -> (input as? AttributePopupViewModel)?.let { item ->
                createTextBoxListItem(
                    item.fieldEntry,
                    attributes?.let { it[item.fieldName] })
            } ?: input

            else -> input
        }
    }.toCollection(ArrayList())

    /**
     * Checked in priority order: streaming or averaging, then busy, then collecting explicitly
     * false. A null isCollecting falls through to the last check, which picks primary if points
     * can be added, not recentering, or loading hidden, and otherwise insufficient accuracy.
     */
    private fun getStatusColorRes(): Int {
        if (isGpsEnabled.value == true || isAveraging.value == true) {
            return R.color.color_primary
        }
        if (isBusyLiveData.value == true) {
            return R.color.color_collect_action_succeeded
        }
        return if (isCollecting.value == false) {
            R.color.color_collect_action_disabled
        } else if (canAddPoints.value == true || isRecentering == false || isLoadingVisible.value == false) {
            R.color.color_primary
        } else {
            R.color.insufficient_accuracy
        }
    }

    private fun getStatusMessage(application: Application): String? {
        // While busy, no caption is shown at all.
        if (isBusyLiveData.value == true) {
            return null
        }
        return if (isGpsEnabled.value == true) {
            application.getString(R.string.stop_streaming)
        } else if (isAveraging.value == true) {
            application.getString(R.string.stop_averaging)
        } else if (isAveraging.value == false && canAverage() && isRecentering == true) {
            application.getString(R.string.start_averaging)
        } else if (
            geometry.value == null || geometryType != GeometryType.POINT
        ) {
            application.getString(R.string.edit_feature_add_point_caption)
        } else {
            application.getString(R.string.edit_feature_update_point_caption)
        }
    }

    private fun publishLocation(
        location: LocationFix?,
    ) {
        // Metadata comes from the fix when one is given. Otherwise resolvePositionSource supplies
        // the source type and may also replace the point.
        var point = resolvePoint(location)
        if (point != null) {
            var metadata = location?.let { buildGnssMetadata(it) }
            if (metadata == null) {
                val pointAndSource = resolvePositionSource(point)
                metadata = GNSSMetadata(pointAndSource.positionSourceType)
                point = pointAndSource.point
            }
            commandQueue.enqueue(VertexEditCommand(this, point, metadata))
        }
        // Averaging is turned off after every call, even when no point could be resolved and
        // nothing was queued.
        if (isAveraging.value == true) {
            isAveraging.value = false
        }
    }
}
