/*
 * Turns map touches into markup actions: long-presses and taps identify markup graphics and pass
 * them to the callbacks, press-drags sketch a line, and multi-finger moves go to the base
 * listener. onDown records where the press landed, onLongPress and onSingleTapConfirmed launch
 * identify work in the supplied scope, onTouch handles each move, and onUp ends a drag or sketch
 * and clears the per-gesture state. The flags longPressed and multiTouch, along with activeEdit
 * and rubberBand, are shared across these handlers and last one gesture. tapConsumed outlives onUp
 * so that the tap following a drag or sketch is swallowed. A finished sketch is generalized and
 * corner-smoothed before onSketchFinished receives it.
 */
package app.markup

import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.account.UserService
import app.featureutils.FeatureUtils
import app.identify.popup.GraphicsOverlayPopupSource
import app.identify2.ContentType
import app.identify2.identify
import app.markup2.ArrowSymbolFactory
import app.markup2.MarkupElement
import app.markup2.MarkupLayerStore
import app.markup2.MarkupColorsKt.getFillColor
import app.identify2.IdentifyState
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Map touch listener for the markup tool.
 *
 * Touch routing rules:
 *  - Multi-finger gestures are passed to the map.
 *  - Long-press on an existing markup element begins editing and dragging it,
 *    without starting a line sketch. On an empty point it reports the tapped location.
 *  - Press-drag draws a line (rubber band sketch).
 *  - Single tap on a markup element begins editing it.
 */
class MarkupOnTouchListener(
    private val viewState: MarkupLayerStore,
    mapViewModel: MainViewModel,
    private val callbacks: Callbacks
) :
    DefaultMapViewOnTouchListener(mapViewModel.getAppContext(), mapViewModel.mapView) {

    /**
     * Receivers of the listener's results; onEditBegin may get null when a single tap hits no
     * markup element.
     */
    interface Callbacks {
        fun onEditBegin(element: MarkupElement?)
        fun onSketchFinished(polyline: Polyline)
        fun onTapAt(point: Point)
    }

    private val projector = mapViewModel
    /**
     * Used only for the overlay title during identify; when null the title is empty.
     */
    var context: Context? = null
    /**
     * Must be set before taps or long-presses are handled; with a null scope no identify work is
     * launched.
     */
    var scope: CoroutineScope? = null

    /**
     * Screen position of the current press, used to measure how far a move has travelled.
     */
    private var downPoint: PointF? = null
    /**
     * Map location of the press, which becomes the first vertex of a sketch.
     */
    private var downLocation: Point? = null
    private var multiTouch = false
    private var longPressed = false
    /**
     * Set by onUp after a drag or sketch; the next onSingleTapConfirmed clears it and does nothing
     * else.
     */
    private var tapConsumed = false
    private var rubberBand: RubberBandLine? = null
    private var activeEdit: ElementGraphicPair? = null
    /**
     * The identify launched by the latest tap or long-press; a new press or long-press cancels it.
     */
    private var pendingJob: Job? = null

    /**
     * Throws when the store has no selected markup layer, so every handler that draws or
     * identifies needs one selected.
     */
    val markupState get() = requireNotNull(viewState.selected.value)

    /**
     * Temporary line shown while sketching; it starts from the press location and the first move
     * past the threshold, and builder keeps every vertex added afterwards.
     */
    inner class RubberBandLine(point: Point, end: Point, context: Context) {
        val builder = PolylineBuilder(point.spatialReference)
        var lastPoint: Point = end
        val graphic: Graphic = run {
            builder.addPoint(point)
            builder.addPoint(end)
            val color = getFillColor(ArrowSymbolFactory.fallbackColor, context)
            val symbol =
                SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, color, 2f)
            Graphic(builder.toGeometry(), symbol)
        }
    }

    private val MotionEvent.toScreenPoint: android.graphics.Point
        get() = android.graphics.Point(x.toInt(), y.toInt())

    /**
     * Returns the first markup element and graphic found under the screen point, or null when no
     * user is signed in or no found graphic maps to an element; result is read after identify
     * returns, so it stays null unless the callback has run by then.
     */
    suspend fun identifyAt(point: android.graphics.Point): ElementGraphicPair? {
        val scope = UserService.currentUser?.scope ?: return null
        val overlayTitle = context?.getString(R.string.markup_graphics_overlay_title).orEmpty()
        val identifier = GraphicsOverlayPopupSource(
            markupState.graphicsOverlay, overlayTitle, ContentType.VideoType.INSTANCE, true, 0
        )
        var result: ElementGraphicPair? = null
        mMapView?.identify(listOf(identifier), scope, point) { state -> val popups = state.popups()
            result = popups.firstGraphic()?.let { graphic ->
                markupState.findElement(graphic)?.let { element -> ElementGraphicPair(element, graphic) }
            }
        }
        return result
    }

    /**
     * Starts each gesture by cancelling outstanding identify work and recording the press in both
     * screen and map coordinates.
     */
    override fun onDown(e: MotionEvent): Boolean {
        pendingJob?.cancel()
        pendingJob = null
        downPoint = PointF(e.x, e.y)
        downLocation = projector.toArcGisPoint(e.toScreenPoint)
        tapConsumed = false
        return super.onDown(e)
    }

    override fun onLongPress(e: MotionEvent) {
        // Ignored once a sketch has begun, so a slow drag does not turn into an edit.
        if (rubberBand != null) return
        longPressed = true
        activeEdit = null
        pendingJob?.cancel()
        // The identify is asynchronous. If the finger lifts before it finishes, onUp has already
        // run, so the drag is begun only while the press is still held.
        pendingJob = scope?.launch {
            val screenPoint = e.toScreenPoint
            val edit = identifyAt(screenPoint)
            if (edit != null) {
                callbacks.onEditBegin(edit.element)
                if (!longPressed) return@launch
                activeEdit = edit
                edit.element.onDrag(
                    edit.graphic,
                    projector.toArcGisPoint(screenPoint), MarkupElement.DragState.Begin
                )
            } else {
                // A long-press on empty map reports the map location instead of editing.
                callbacks.onTapAt(projector.toArcGisPoint(screenPoint))
            }
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (tapConsumed) {
            tapConsumed = false
            return true
        }
        pendingJob?.cancel()
        pendingJob = null
        val scope = scope ?: return false
        pendingJob = scope.launch {
            val screenPoint = e.toScreenPoint
            val edit = identifyAt(screenPoint)
            // Reports the hit element, or null when the tap misses every markup graphic.
            callbacks.onEditBegin(edit?.element)
        }
        return true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only moves are handled here; downs, ups and other actions go straight to the base
        // listener.
        if (event.action != MotionEvent.ACTION_MOVE) return super.onTouch(v, event)
        // Once a second finger moves, the rest of the gesture is left to the map, because
        // multiTouch stays set until onUp.
        if (event.pointerCount > 1) {
            multiTouch = true
            super.onTouch(v, event)
        }
        if (multiTouch) return false

        // Drag the markup element picked by a long-press.
        val edit = activeEdit
        if (edit != null) {
            val point = projector.toArcGisPoint(event.toScreenPoint)
            edit.element.onDrag(edit.graphic, point, MarkupElement.DragState.Changed)
            return true
        }

        // After a long-press, moves don't start a line sketch.
        if (longPressed) return true

        // Moves within 8 dp of the press are ignored; at density 2.0 that is 16 px, so a move 10
        // px right and 12 px down (about 15.6 px) still does not start a sketch.
        val pixelThreshold = (Resources.getSystem().displayMetrics.density * 8.0).roundToInt()
        val press = downPoint ?: return false
        val distance =
            sqrt((press.x.toDouble() - event.x).pow(2.0) + (press.y.toDouble() - event.y).pow(2.0))
        if (distance <= pixelThreshold) return false

        val context = v.context
        val existing = rubberBand
        if (existing != null) {
            val point = projector.toArcGisPoint(event.toScreenPoint)
            // Repeated moves that map to the same location add no duplicate vertex.
            if (point != existing.lastPoint) {
                existing.builder.addPoint(point)
                existing.graphic.geometry = existing.builder.toGeometry()
                existing.lastPoint = point
            }
        } else {
            // No sketch begins when the press location is missing.
            val start = downLocation
            if (start != null) {
                val band =
                    RubberBandLine(start, projector.toArcGisPoint(event.toScreenPoint), context)
                markupState.graphicsOverlay.graphics.add(band.graphic)
                rubberBand = band
            }
        }
        return true
    }

    override fun onUp(e: MotionEvent): Boolean {
        val edit = activeEdit
        if (edit != null) {
            val point = projector.toArcGisPoint(e.toScreenPoint)
            edit.element.onDrag(edit.graphic, point, MarkupElement.DragState.End)
            // Suppress the single tap that follows the drag.
            tapConsumed = true
        } else {
            rubberBand?.let {
                // The sketch is generalized, then the first part's vertices get two smoothing
                // passes; if generalizing yields null, no callback runs but the temporary line is
                // still removed.
                val generalized = FeatureUtils.generalizePolyline(it.builder.toGeometry(), 1.0 / 1000)
                val geometry = generalized?.run {
                    PolylineBuilder(spatialReference).apply {
                        val points = if (this@run.parts.isEmpty()) null else this@run.parts[0]?.points
                        if (points != null && points.any()) {
                            addPoints(points.toList().smoothPoints(2))
                        }
                    }.toGeometry()
                }
                geometry?.also { polyline -> callbacks.onSketchFinished(polyline) }
                markupState.graphicsOverlay.graphics.remove(it.graphic)
                rubberBand = null
                tapConsumed = true
            }
        }
        // Clears per-gesture state on every lift, whether a drag, a sketch or a tap ended.
        multiTouch = false
        longPressed = false
        activeEdit = null
        downLocation = null
        downPoint = null
        return true
    }

    companion object {
        /**
         * Picks the first popup whose geo-element is a Graphic, skipping all others.
         */
        private fun List<Popup>.firstGraphic(): Graphic? = firstNotNullOfOrNull { it.geoElement as? Graphic }

        /** The popups an identify found: its one section's, or every section's. */
        private fun IdentifyState.popups(): List<Popup> = when (this) {
            is IdentifyState.SingleResult -> section.identifyResult.popups
            is IdentifyState.MultipleResults -> results.sections.value.orEmpty().flatMap { it.identifyResult.popups }
            is IdentifyState.Timeout -> results.sections.value.orEmpty().flatMap { it.identifyResult.popups }
            else -> emptyList()
        }

        /**
         * Chaikin-style corner cutting: each pass keeps the first point and replaces every segment
         * with points one quarter and three quarters along it, so n points become 2n − 1 and the
         * last original point is not kept. Three points give five after one pass and nine after
         * two. The list must not be empty.
         */
        private fun List<Point>.smoothPoints(chaikinSmooth: Int) = (0 until chaikinSmooth).fold(this) { points, _ ->
            sequence {
                yield(points[0])
                repeat(points.size - 1) { index ->
                    val (start, end) = points[index] to points[index + 1]
                    yield(
                        Point(start.x * .75 + end.x * .25, start.y * .75 + end.y * .25, start.spatialReference)
                    )
                    yield(
                        Point(start.x * .25 + end.x * .75, start.y * .25 + end.y * .75, start.spatialReference)
                    )
                }
            }.toList()
        }
    }
}
