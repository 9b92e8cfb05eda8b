/*
 * Backs the edit screen for one markup element on a markup layer. Label and notes typed by the
 * user go into labelInput and notesInput, and colors go into colorValue. init subscribes to all
 * three and writes each value to the element inside markupLayer.runOnActiveGraphics, while
 * finishEditing writes the text fields at once. Read-only LiveData views and ConsumableEvent
 * channels tell the screen what to show, which dialog to open or when to close. For polyline
 * elements with smart shapes on, rebuildToolItems tests the drawn stroke against a fitted circle,
 * rectangle and straight line, and offers a conversion action for each match; converting swaps the
 * geometry and rebuilds the tool bar with an action that restores the stroke.
 */
package app.markup

import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.ActionItem
import app.editing.CoroutineLauncher
import app.extensions.getTintedDrawable
import app.geometry.buildPolygon
import app.geometry.buildPolyline
import app.featureutils.FeatureUtils
import app.portal.MapHelpers
import app.ktx.label
import app.ktx.text
import app.lifecycle.waitForPause
import app.map.MapViewModel
import app.markup2.LabelPair
import app.markup2.MarkupColor
import app.markup2.MarkupElement
import app.markup2.PointMarkup
import app.markup2.MarkupLayer
import app.markup2.PolylineMarkup
import app.picker.InputResult
import app.picker.SingleLineInputPromptInfo
import app.ui.ConsumableEvent
import app.util.resources
import app.util.runOnActiveGraphics
import analytics.MarkupAnalyticsAction
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.LineSegment
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder
import com.esri.arcgisruntime.geometry.Segment
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.fieldmaps.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * View model for editing a selected markup element: its label, notes, symbol thumbnail and tool actions.
 */
class MarkupElementEditDetailsViewModel(
    application: Application,
    @JvmField val mapViewModel: MapViewModel,
    @JvmField val markupLayer: MarkupLayer,
    @JvmField val element: MarkupElement,
    private val smartShapesEnabled: Boolean
) : AndroidViewModel(application) {

    /**
     * Display strings come from element.text and element.label, which take the resources; each
     * flow emission only triggers a fresh read.
     */
    @JvmField val labelLiveData = element.textFlow().map { element.text(application.resources) }.asLiveData()
    @JvmField val notesLiveData = element.labelFlow().map { element.label(application.resources) }.asLiveData()

    /** Editable fields for label and notes. */
    @JvmField val labelInput = MutableLiveData(element.textFlow().value)
    /**
     * Both inputs start from the element's raw flow values, not the display strings above; init
     * writes later changes back to the element.
     */
    @JvmField val notesInput = MutableLiveData(element.labelFlow().value)

    @JvmField val isSavingState = MutableLiveData(false)

    /** A color picked for the element with a preset label; each one is written to the element. */
    @JvmField val colorValue = MutableLiveData<MarkupColor>()

    /**
     * Rebuilt whenever the element's symbol changes, and switchMap drops the builder for the
     * previous symbol. If no swatch bitmap can be made, nothing is emitted for that symbol.
     */
    @JvmField val thumbnail = element.symbolFlow().asLiveData().switchMap { symbol ->
        liveData {
            val lineSymbol = symbol as? SimpleLineSymbol
            val polylineElement = element as? PolylineMarkup
            // closed polylines are previewed as an unfilled polygon outlined by the line symbol
            val displaySymbol = if (polylineElement != null && FeatureUtils.isNearlyClosed(polylineElement.polyline) && lineSymbol != null) {
                // Style NULL leaves the interior empty, so only the line symbol shows, as the
                // outline.
                SimpleFillSymbol(SimpleFillSymbol.Style.NULL, 0, lineSymbol)
            } else {
                symbol
            }
            val bitmap = MapHelpers.createSwatchBitmap(displaySymbol, getApplication<Application>())
            if (bitmap != null) {
                emit(BitmapDrawable(getApplication<Application>().resources, bitmap))
            }
        }
    }

    /** Tool items for quick actions, e.g. delete, fill, color. */
    private val toolItemsView = MutableLiveData<List<ActionItem>>()
    /**
     * Public read-only view; only rebuildToolItems writes the list.
     */
    val toolItems = toolItemsView as LiveData<List<ActionItem>>

    /** Dialog flows representing the different screens the user may navigate to. */
    @JvmField val dialogRequest = MutableLiveData<ConsumableEvent<Pair<MarkupElement, View>>>()
    /**
     * The screen observes these read-only views; the mutable fields beside them are public as
     * well, so they can be posted to from outside.
     */
    val requestViewMeasurement = dialogRequest as LiveData<ConsumableEvent<Pair<MarkupElement, View>>>
    @JvmField val elementTypeEvent = MutableLiveData<ConsumableEvent<MarkupElement>>()
    val requestElementType = elementTypeEvent as LiveData<ConsumableEvent<MarkupElement>>
    @JvmField val closeEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeScreen = closeEvent as LiveData<ConsumableEvent<Unit>>
    @JvmField val shapeEvent = MutableLiveData<ConsumableEvent<List<LabelPair>>>()
    val requestShapePicker = shapeEvent as LiveData<ConsumableEvent<List<LabelPair>>>

    /**
     * Kept private: only showNewLabelDialog posts this prompt.
     */
    private val newLabelRequest = MutableLiveData<ConsumableEvent<SingleLineInputPromptInfo>>()
    val requestNewLabel = newLabelRequest as LiveData<ConsumableEvent<SingleLineInputPromptInfo>>

    /**
     * Read from the application on each access.
     */
    val context: Context
        get() = getApplication<Application>().applicationContext

    // cache the tool action items for mutations where possible
    private val deleteAction by lazy { ActionItem("", context.getTintedDrawable(R.drawable.ic_baseline_delete_24), onClick = MarkupSelectClickHandler(this)) }
    /**
     * Shared by point elements and by polylines that are not nearly closed.
     */
    private val markupAction by lazy { ActionItem("", context.getTintedDrawable(R.drawable.ic_round_markup_arrow), onClick = MarkupMeasureClickHandler(this)) }
    private val colorAction by lazy { ActionItem("", context.getTintedDrawable(R.drawable.markup_color_picker_24dp), onClick = ShareLayerClickHandler(this)) }
    private val fillAction by lazy { ActionItem("", context.getTintedDrawable(R.drawable.ic_outline_fill), onClick = MarkupSketchClickHandler(this)) }

    init {
        // A typed value reaches the element only once waitForPause fires for it; finishEditing
        // covers a value still waiting when the screen closes.
        labelInput.waitForPause(viewModelScope) {
            markupLayer.runOnActiveGraphics {
                element.setText(it)
            }
        }
        notesInput.waitForPause(viewModelScope) {
            markupLayer.runOnActiveGraphics {
                element.setLabel(it)
            }
        }
        // Each emitted color is applied as it arrives, with no wait; collection stops when
        // viewModelScope ends.
        colorValue.asFlow().onEach { color ->
            markupLayer.runOnActiveGraphics {
                element.setColor(color)
            }
        }.launchIn(viewModelScope)
        // Builds the first tool bar; null means no conversion is in effect, so shape detection
        // runs.
        rebuildToolItems(null)
    }

    /**
     * Writes the label and notes being typed to the element now, without waiting for the input to
     * pause (the screen is closing).
     */
    fun finishEditing() {
        // Both values go in one runOnActiveGraphics block; a null labelInput or notesInput value
        // is passed on as is.
        markupLayer.runOnActiveGraphics {
            element.setText(labelInput.value)
            element.setLabel(notesInput.value)
        }
    }

    fun showNewLabelDialog() {
        val title = resources.getString(R.string.new_label)
        val placeHolder = resources.getString(R.string.new_label_hint)
        // The prompt starts with empty text. Only a Submitted result is used, and it goes through
        // labelInput so the paused-write path in init stores it; any other result changes nothing.
        CoroutineLauncher.postEvent(newLabelRequest, SingleLineInputPromptInfo(title, "", null, "", placeHolder, {
            if (it is InputResult.Submitted) {
                labelInput.value = it.value
                MarkupAnalyticsAction.LabelAdded.track()
            }
        }))
    }

    /**
     * Each call makes a new ActionItem, unlike the cached actions, because it holds the geometry
     * to apply. The click handler checks the element type again at click time and does nothing for
     * non-polyline elements.
     */
    fun buildConversionAction(icon: Int, newLine: Polyline, newFill: Polyline?, trackAction: (() -> Unit)?) = ActionItem("", context.getTintedDrawable(icon)) {
        val polylineElement = element as? PolylineMarkup ?: return@ActionItem
        // Both the stored polyline and the graphic's geometry are replaced. The filled state is
        // kept through toMultipart.
        polylineElement.polyline = newLine
        polylineElement.graphic.geometry = PolylineMarkup.toMultipart(newLine, polylineElement.filled)
        // newFill is the stroke before conversion. Example: after a circle is applied,
        // rebuildToolItems(originalStroke) shows one gesture action that puts the stroke back;
        // that action passes null, so detection runs again on the restored stroke.
        rebuildToolItems(newFill)
        trackAction?.invoke()
    }

    /** Rebuilds the tool items based on the type of element selected. */
    fun rebuildToolItems(convertedPoly: Polyline?) {
        // Order in the bar: delete first, then type-specific actions, then color last. Elements
        // that are neither points nor polylines get only delete and color.
        val actions = mutableListOf<ActionItem>()
        actions += deleteAction
        when (element) {
            is PointMarkup -> {
                actions += markupAction
            }
            is PolylineMarkup -> {
                if (smartShapesEnabled) {

                    // After a conversion only the restore action is offered; no shape tests run on
                    // the converted geometry.
                    if (convertedPoly != null) {
                        actions += buildConversionAction(R.drawable.ic_round_gesture, convertedPoly, null, null)
                    } else {

                        val polyline = element.polyline

                        // Check for circle
                        val circleLine = if (FeatureUtils.isNearlyClosed(polyline)) {
                            // Radius averages half the extent width and half its height: a 10 by 6
                            // extent gives (10 + 6) / 4 = 4. The ring is 360 points at one-degree
                            // steps around the extent center, plus a repeat of the first point to
                            // close it.
                            val points = mutableListOf<Point>()
                            val maxDimension = polyline.extent.xMax - polyline.extent.xMin
                            val circleRadius = (maxDimension + (polyline.extent.yMax - polyline.extent.yMin)) / 4
                            val startPt = polyline.extent.center
                            for (i in 0..359) {
                                points.add(
                                    Point(
                                        startPt.x + circleRadius * cos(i * 2 * PI / 360),
                                        startPt.y + circleRadius * sin(i * 2 * PI / 360),
                                        polyline.spatialReference
                                    )
                                )
                            }
                            points.add(points.first())
                            // The fit is accepted when the area the circle and the drawn shape do
                            // not share is under 15% of the drawn area; for example, 12 against
                            // 100 gives 0.12. Only the first part of the stroke is compared, and a
                            // failed polygon build or a non-polygon result gives null.
                            points.buildPolygon()?.let { circlePoly ->
                                polyline.parts.first().points.buildPolygon()?.let { drawnPoly ->
                                    (GeometryEngine.symmetricDifference(circlePoly, drawnPoly) as? Polygon)?.let { symDiff ->
                                        if (abs(GeometryEngine.area(symDiff) / GeometryEngine.area(drawnPoly)) < 0.15) {
                                            points.buildPolyline()
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                        } else {
                            null
                        }

                        if (circleLine != null) {
                            actions += buildConversionAction(
                                R.drawable.markup_smart_circle_24dp,
                                circleLine,
                                polyline,
                                trackAction = { MarkupAnalyticsAction.ShapeConversion.track() }
                            )
                        }

                        // Check for square
                        val squareLine = if (FeatureUtils.isNearlyClosed(polyline)) {
                            // Generalizing with tolerance 0.05 must leave exactly five vertices,
                            // four corners plus the closing point; any other count gives no
                            // rectangle.
                            FeatureUtils.generalizePolyline(polyline, 0.05)?.parts?.firstOrNull()?.points?.let { points ->
                                if (points.count() == 5) {
                                    val resultPoints = points.toList()
                                    val resultAux = mutableListOf<Point>()
                                    resultAux.add(resultPoints.first())

                                    // angle1 runs from vertex 0 to 1 and angle2 from vertex 3 to
                                    // 2, so both follow the same direction along the two opposite
                                    // edges.
                                    val angle1 = atan2(resultPoints[1].y - resultPoints[0].y, resultPoints[1].x - resultPoints[0].x)
                                    val angle2 = atan2(resultPoints[2].y - resultPoints[3].y, resultPoints[2].x - resultPoints[3].x)
                                    // The angles are averaged as unit vectors, so two edges on
                                    // either side of ±π still average to roughly 180°, not 0.
                                    val angle = atan2(sin(angle1) + sin(angle2), cos(angle1) + cos(angle2))

                                    // dist is the mean of edges 1→2 and 3→4, and dist5 below is
                                    // the mean of 0→1 and 2→3. They become the two side lengths,
                                    // so the result is a rectangle, not always a square.
                                    val dist1 = GeometryEngine.distanceBetween(resultPoints[1], resultPoints[2])
                                    val dist2 = GeometryEngine.distanceBetween(resultPoints[3], resultPoints[4])
                                    val dist = (dist1 + dist2) / 2

                                    val dist3 = GeometryEngine.distanceBetween(resultPoints[0], resultPoints[1])
                                    val dist4 = GeometryEngine.distanceBetween(resultPoints[2], resultPoints[3])
                                    val dist5 = (dist3 + dist4) / 2

                                    // Second corner: dist5 from drawn vertex 0 along the averaged
                                    // direction.
                                    val newX2 = resultPoints[0].x + dist5 * cos(angle)
                                    val newY2 = resultPoints[0].y + dist5 * sin(angle)
                                    resultAux.add(Point(newX2, newY2, polyline.spatialReference))

                                    // which side of the first edge the third drawn point lies on
                                    val newLine: Segment = LineSegment(resultAux[0], resultAux[1])
                                    val newLength = newLine.endPoint.x - newLine.startPoint.x
                                    val newHeight = newLine.endPoint.y - newLine.startPoint.y
                                    // This is the 2D cross product of the first edge and the
                                    // vector to drawn vertex 2. Example: corners (0,0) and (4,0)
                                    // with vertex 2 at (4,2) give 2·4 − 4·0 = 8 > 0, so the vertex
                                    // lies to the left and the third corner turns +90°.
                                    val angleIndicator = (resultPoints[2].y - newLine.startPoint.y) * newLength - (resultPoints[2].x - newLine.startPoint.x) * newHeight

                                    if (angleIndicator > 0) {
                                        val newX3 = resultAux[1].x + dist * cos(angle + PI / 2)
                                        val newY3 = resultAux[1].y + dist * sin(angle + PI / 2)
                                        resultAux.add(Point(newX3, newY3, polyline.spatialReference))
                                    } else {
                                        val newX3 = resultAux[1].x + dist * cos(angle - PI / 2)
                                        val newY3 = resultAux[1].y + dist * sin(angle - PI / 2)
                                        resultAux.add(Point(newX3, newY3, polyline.spatialReference))
                                    }

                                    // Fourth corner goes back dist5 from the third, opposite to
                                    // the first edge; the ring then closes on drawn vertex 0.
                                    val newX4 = resultAux[2].x + dist5 * cos(angle + PI)
                                    val newY4 = resultAux[2].y + dist5 * sin(angle + PI)

                                    resultAux.add(Point(newX4, newY4, polyline.spatialReference))
                                    resultAux.add(resultPoints[0])

                                    // Same acceptance test as the circle but looser: the symmetric
                                    // difference may be up to 30% of the drawn area.
                                    resultAux.buildPolygon()?.let { squarePoly ->
                                        polyline.parts.first().points.buildPolygon()?.let { drawnPoly ->
                                            val area = GeometryEngine.area(drawnPoly)
                                            (GeometryEngine.symmetricDifference(squarePoly, drawnPoly) as? Polygon)?.let { symDiff ->
                                                if (abs(GeometryEngine.area(symDiff) / area) < 0.3) {
                                                    resultAux.buildPolyline()
                                                } else {
                                                    null
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }

                        if (squareLine != null) {
                            actions += buildConversionAction(
                                R.drawable.markup_smart_square_24dp,
                                squareLine,
                                polyline,
                                trackAction = { MarkupAnalyticsAction.ShapeConversion.track() }
                            )
                        }

                        // Check for straight line
                        val straightLine = if (polyline.parts.isNotEmpty()) {
                            // Only the first part is tested, and the candidate is the chord from
                            // its first point to its last.
                            val points = polyline.parts.first().points.toMutableList()
                            if (points.size >= 2) {
                                val x1 = points.first()
                                val y1 = points.last()
                                val lineSeg = PolylineBuilder(polyline.spatialReference).apply {
                                    addPoint(x1)
                                    addPoint(y1)
                                }.toGeometry()
                                val lineLength = GeometryEngine.length(lineSeg)
                                // Every vertex must lie within 15% of the chord's length from the
                                // chord: for a 100-unit chord, no point may be more than 15 units
                                // away.
                                val isStraight = points.none { point ->
                                    GeometryEngine.distanceBetween(point, lineSeg) > lineLength * 0.15
                                }
                                if (isStraight) lineSeg else null
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                        if (straightLine != null) {
                            actions += buildConversionAction(
                                R.drawable.markup_smart_straightline_24dp,
                                straightLine,
                                polyline,
                                trackAction = { MarkupAnalyticsAction.ShapeConversion.track() }
                            )
                        }
                    }
                }
                // Checked on the current polyline, so a converted circle or rectangle gets
                // fillAction and a converted straight line gets markupAction.
                if (FeatureUtils.isNearlyClosed(element.polyline)) {
                    actions += fillAction
                } else {
                    actions += markupAction
                }
            }
        }

        actions += colorAction

        // Setting value directly means this must run on the main thread.
        toolItemsView.value = actions
    }
}
