/*
 * Keeps the map's editing graphics in step with the geometry being edited, and refreshes attribute
 * form items after an expression change. updateFeedbackGraphics copies the current geometry to the
 * crosshair and, for editable features, to the feature. It then draws every vertex, the selected
 * vertex, and a pin line from that vertex to the user's location or the map centre.
 * updateAttributeItemsForExpressionChange sets item visibility and publishes the visible form
 * items, then runs updateCalculatedValues and ORs the two change flags.
 */
package app.editing

import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Multipoint
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.mapping.tools.location.GNSSMetadata
import app.velmeza.AttributeListItem
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.VisibilityController
import app.location2.GnssServices
import kotlinx.coroutines.launch

class EditFeatureViewModel() : BaseMapViewModel() {
    /**
     * Updates the crosshair, vertex, selection and pin graphics for the current geometry.
     */
    fun updateFeedbackGraphics() {
        crosshairGraphic.geometry = geometry.value
        // A non-editable feature gets only the crosshair update; its geometry and the other
        // graphics keep their previous values.
        if (!featureState.isGeometryEditable) return

        featureState.feature?.geometry = geometry.value
        val geometry = geometry.value

        when (geometry) {
            null -> {
                geometryGraphic.geometry = null
                selectedGraphic.geometry = null
                // -1 means no vertex is selected.
                pointIndexInPart = -1
                pinGraphic.geometry = null
            }

            is Multipart -> {
                // All vertices of all parts are flattened into one multipoint for display.
                geometryGraphic.geometry =
                    Multipoint(geometry.parts.partsAsPoints)
                // A negative partIndex selects the last part; with 3 parts and partIndex -1 this
                // gives part 2.
                val partIndex = partIndex.let { if (it < 0) geometry.parts.size - 1 else it }
                val partsAsPoints = geometry.parts[partIndex].points
                // This is null when pointIndexInPart is -1 or past the end of the part, which also
                // clears the pin below.
                val selectedPoint = partsAsPoints.elementAtOrNull(pointIndexInPart)
                selectedGraphic.geometry = selectedPoint
                // Takes the vertex after the selected one. For a polygon the last vertex wraps to
                // the first: with 4 vertices, index 3 looks for index 4, finds nothing and uses
                // index 0. A one-vertex polygon gives null.
                val previousPoint =
                    when (geometry) {
                        is Polyline -> partsAsPoints.elementAtOrNull(pointIndexInPart + 1)

                        is Polygon -> {
                            if (partsAsPoints.count() > 1) {
                                // Polygons wrap around to the first vertex.
                                partsAsPoints.elementAtOrNull(pointIndexInPart + 1)
                                    ?: partsAsPoints.first()
                            } else
                                null
                        }

                        else -> null
                    }
                if (selectedPoint == null)
                    pinGraphic.geometry = null
                else {
                    // Uses the GNSS position when GPS is enabled, otherwise the centre of the
                    // visible extent; if that is null, the selected point itself is used.
                    val userLocation = if (isGpsEnabled.value == true)
                        GnssServices.locationStateAlias.value?.position
                    else
                        mapHost.mapView?.visibleArea?.extent?.center
                    val currentPoint = userLocation ?: selectedPoint
                    // Projects into the selected point's spatial reference so all pin vertices
                    // share one reference.
                    val outPoint: Point =
                        if (currentPoint.spatialReference != selectedPoint.spatialReference) {
                            GeometryEngine.project(
                                currentPoint,
                                selectedPoint.spatialReference
                            ) as Point
                        } else {
                            currentPoint
                        }
                    // listOfNotNull drops a missing next vertex, so the pin has two or three
                    // points: selected, location, next.
                    pinGraphic.geometry = Polyline(
                        PointCollection(
                            listOfNotNull(
                                selectedPoint,
                                outPoint,
                                previousPoint
                            )
                        )
                    )
                }

                if (geometry is Polyline) {
                    // Emits on errorFlow from the view model scope on every update of a polyline
                    // geometry.
                    viewModelScope.launch(dispatcher) {
                        errorFlow.emit(Unit)
                    }
                }
            }
        }
    }

    /**
     * Updated all the staled calculated items with the valid values.
     *
     * @return `true` if the list has changed, false otherwise.
     */
    suspend fun updateCalculatedValues(): Boolean {
        var listChanged = false
        allFieldElements.filterIsInstance<AttributeListItem>().forEach {
            val item = it
            // With no session the item is skipped. Only a valid result overwrites the value and
            // marks the list as changed, even if the value is the same.
            featureState.session?.calculateValue(item.controller)?.also {
                if (it.valid) {
                    listChanged = true
                    item.setValue(it.value)
                }
            }
        }
        return listChanged
    }

    /**
     * Updates the visibility and the calculated values of the attribute list items.
     *
     * @return `true` if the list has changed, false otherwise.
     */
    suspend fun updateAttributeItemsForExpressionChange(): Boolean {
        var visibilityChanged = false

        // Groups and visibility controllers share one rule: visible only with pending edits on a
        // feature that is not new. A true return from setVisible counts as a change.
        attributeListItems.forEach { attributeListItem ->
            when (attributeListItem) {
                is VelmeZaGroupListItem -> {
                    if (attributeListItem.setVisible(hasPendingEdits && !attachmentManager.isNewFeature)) {
                        visibilityChanged = true
                    }
                }

                is VisibilityController -> {
                    if (attributeListItem.setVisible(hasPendingEdits && !attachmentManager.isNewFeature)) {
                        visibilityChanged = true
                    }

                }

            }
        }

        // The visible items are published before the values are recalculated.
        formItemsLiveData.value = visibleFormItems

        // Recalculation always runs, even when no visibility changed.
        val recalculateChanged = updateCalculatedValues()
        return recalculateChanged || visibilityChanged
    }

    /**
     * Resets the edit state of the feature.
     */
    fun discardEdits() {
        featureState.resetEditState()
    }

    data class PointAndPositionSourceType( val point:Point, val positionSourceType: GNSSMetadata.PositionSourceType)

    data class FieldInfo(val attributeListItem: AttributeListItem, val isParentVisible: Boolean)

    data class UpdatedInputTypesInfo(
        val updateToSwitch: List<AttributeListItem>,
        val updateToTextBox: List<AttributeListItem>,
    )
}
