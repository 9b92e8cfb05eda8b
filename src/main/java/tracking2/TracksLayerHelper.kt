/*
 * Shows recorded tracks on a map as a feature layer of lines, with renderers swapped by scale,
 * plus a graphics overlay of arrows showing direction of travel. createLayer loads the table and
 * either returns the cached TracksLayer or builds the lines layer and arrows overlay. updateTracks
 * is called as the view changes: it waits out a 250 ms debounce, picks a renderer for the current
 * scale, then queries visible lines and adds arrow graphics along them. The shared state is
 * mapView, tracksLayer and the two jobs, and mapView must be set before updateTracks or
 * removeLayer do anything.
 */
package tracking2

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.editing.valueOrNull
import app.portal.tryAwait
import app.portal.tryLoad
import app.ui.Result
import app.util.toBitmapDrawable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.symbology.MarkerSymbol
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.RotationType
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleRenderer
import com.esri.arcgisruntime.symbology.UniqueValueRenderer
import com.esri.arcgisruntime.symbology.UniqueValueRenderer.UniqueValue
import com.esri.fieldmaps.R
import kotlin.math.atan2
import kotlin.math.hypot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TracksLayerHelper(
    private val appContext: Context,
    scope: CoroutineScope
) {

    /**
     * The scope reuses the caller's Job, so cancelling the caller cancels these launches too.
     * Adding the Main dispatcher keeps renderer and overlay changes on the main thread.
     */
    private val coroutineScope = CoroutineScope(scope.coroutineContext + Dispatchers.Main)
    /**
     * Both renderers are assigned only in createLinesFeatureLayer, and updateTracks reads them, so
     * that call must come first.
     */
    lateinit var largeRenderer: UniqueValueRenderer
    lateinit var smallRenderer: UniqueValueRenderer
    var mapView: MapView? = null
    /**
     * Holds the debounce job, and each updateTracks call cancels the previous one.
     */
    private var updateJob: Job? = null
    /**
     * Holds the arrow-generation job. It is launched outside updateJob, so it is cancelled
     * explicitly when the next debounced update begins.
     */
    internal var loadJob: Job? = null
    var tracksLayer: TracksLayer? = null
    /**
     * At a map scale at or above this value the thin renderer is used. The same value is the
     * arrows overlay's minScale, so arrows appear only when zoomed in past it.
     */
    private val scaleThreshold = 5000.0
    private val smallLineWidth = 6f
    private val largeLineWidth = 13f

    // Collects arrow graphics placed every `spacing` along the line, keeping those inside the extent.
    private suspend fun findArrowGraphics(line: Polyline, spacing: Double, extent: Envelope): List<Graphic> {
        // The distance travelled carries across parts, so the spacing continues from one part to
        // the next. With spacing 100 and segments of 150 and 80, arrows fall at 100 (fraction
        // 100/150 of the first) and 200 (fraction 50/80 of the second).
        val arrows = ArrayList<Graphic>()
        var travelled = 0.0
        var nextArrowAt = spacing
        // The line is projected into the extent's spatial reference, so lengths, spacing and
        // containment all use its units.
        val projectedLine = GeometryEngine.project(line, extent.spatialReference) as? Polyline ?: return emptyList()
        for (part in projectedLine.parts) {
            val points = part.points.toList()
            val size = points.size
            for (index in 1 until size) {
                val start = points[index - 1]
                val end = points[index]
                withContext(Dispatchers.Default) {
                    val segmentLength = hypot(end.x - start.x, end.y - start.y)
                    // After this loop nextArrowAt always exceeds the new travelled total, so a
                    // zero-length segment never enters the loop or divides by zero.
                    while (nextArrowAt <= travelled + segmentLength) {
                        val fraction = (nextArrowAt - travelled) / segmentLength
                        val arrowPoint = Point(
                            start.x + (end.x - start.x) * fraction,
                            start.y + (end.y - start.y) * fraction,
                            extent.spatialReference
                        )
                        if (GeometryEngine.contains(extent, arrowPoint)) {
                            // atan2 measures the angle counterclockwise from east, which matches
                            // the ARITHMETIC rotation type set on the overlay renderer.
                            val course = Math.toDegrees(atan2(end.y - start.y, end.x - start.x))
                            arrows.add(Graphic(arrowPoint, mapOf("course" to course)))
                        }
                        nextArrowAt += spacing
                    }
                    travelled += segmentLength
                }
            }
        }
        return arrows
    }

    suspend fun createDirectionArrowsOverlay(): GraphicsOverlay {
        val courseArrowImage = ContextCompat.getDrawable(appContext, R.drawable.course_arrow)
            ?.toBitmapDrawable(appContext.resources)
        val markerSymbolResult = PictureMarkerSymbol.createAsync(courseArrowImage).tryAwait()

        // If the picture symbol fails to load, no renderer is set, the null-safe lines below do
        // nothing, and the overlay has no renderer.
        return GraphicsOverlay().apply {
            val markerSymbol = markerSymbolResult.valueOrNull()
            if (markerSymbol != null) {
                // MAP alignment makes arrows turn with the map rather than stay fixed to the
                // screen.
                markerSymbol.angleAlignment = MarkerSymbol.AngleAlignment.MAP
                renderer = SimpleRenderer(markerSymbol)
            }
            renderer?.rotationExpression = "[course]"
            renderer?.rotationType = RotationType.ARITHMETIC
            minScale = scaleThreshold
        }
    }

    suspend fun createLayer(tableHolder: TrackingTableHolder,
                            cachedTable: CachedTrackingTable): Result<TracksLayer, Exception> {
        // A failure to load the table returns early, even when a cached layer already exists.
        tableHolder.table.table.tryLoad().getOrElse {
            return Result.Failure(it)
        }
        var tracksLayer = tracksLayer
        // Once built, the cached layer is returned whatever table or cache is passed in.
        if (tracksLayer != null) {
            return Result.Success(tracksLayer)
        }
        val linesFeatureLayer = createLinesFeatureLayer(tableHolder)
        val directionArrows = createDirectionArrowsOverlay()
        tracksLayer = TracksLayer(
            linesFeatureLayer,
            cachedTable,
            directionArrows
        )
        this.tracksLayer = tracksLayer
        return Result.Success(tracksLayer)
    }

    suspend fun createLinesFeatureLayer(tableHolder: TrackingTableHolder): FeatureLayer {
        largeRenderer = createRenderer(FrameSize.Large)
        smallRenderer = createRenderer(FrameSize.Small)
        // An existing lines layer is reused when it is backed by the same table. Otherwise a new
        // one is built, and in both cases both renderers are recreated.
        val layer = if (tracksLayer?.linesLayer?.featureTable == tableHolder.table.table) {
            tracksLayer?.linesLayer!!
        } else {
            LinesFeatureLayer(tableHolder.table.table)
        }
        layer.apply {
            name = appContext.getString(R.string.lines_layer_name)
            renderer = largeRenderer
            floorDefinition = LayerFloorDefinition("level_id")
            // The load result is ignored here.
            tryLoad()
        }
        return layer
    }

    fun createRenderer(frameSize: FrameSize): UniqueValueRenderer {
        val walkingColor = Color.valueOf(appContext.getColor(R.color.walkingAndOtherColor))
        val automotiveColor = Color.valueOf(appContext.getColor(R.color.automotiveColor))

        // Create unique values for each category.
        val walkingUniqueValue = UniqueValue(
            "",
            appContext.getString(R.string.walking),
            createLineSymbol(walkingColor, frameSize),
            listOf(2)
        )
        val drivingUniqueValue = UniqueValue(
            "",
            appContext.getString(R.string.driving),
            createLineSymbol(automotiveColor, frameSize),
            listOf(5)
        )

        // Lines are classified by the "type" field: 2 draws as walking and 5 as driving. Any other
        // value uses the "other" label and the walking color.
        return UniqueValueRenderer(
            listOf("type"),
            listOf(walkingUniqueValue, drivingUniqueValue),
            appContext.getString(R.string.other),
            createLineSymbol(walkingColor, frameSize)
        )
    }

    suspend fun findTrackPointAtNearestVertex(
        mapView: MapView, geoElement: GeoElement, clickPoint: android.graphics.Point
    ): TrackPoint? {
        // The tap is converted from screen to map coordinates, then into the geometry's own
        // spatial reference, so the vertex search compares like units.
        val clickableVertexPoint =
            GeometryEngine.project(mapView.screenToLocation(clickPoint), geoElement.geometry.spatialReference) as? Point
        val nearestCoordinate =
            clickableVertexPoint?.let { GeometryEngine.nearestVertex(geoElement.geometry, it) }?.coordinate
                ?: return null
        // The query is limited to the snapped vertex and filtered on accuracy, speed and course.
        // It is sorted newest first with one result, so it yields the latest qualifying point
        // there or null.
        val distance = QueryParameters().apply {
            whereClause = "horizontal_accuracy <= 10 OR (horizontal_accuracy <= 25 AND (speed IS NOT NULL OR course IS NOT NULL)) OR (speed IS NOT NULL AND course IS NOT NULL)"
            geometry = nearestCoordinate
            maxFeatures = 1
            // Get the last point recorded.
            orderByFields.add(
                QueryParameters.OrderBy(
                    "location_timestamp",
                    QueryParameters.SortOrder.DESCENDING
                )
            )
        }
        return tracksLayer?.tracksTable?.fetchTrackPoints(distance)?.valueOrNull()?.firstOrNull()
    }

    fun createLineSymbol(color: Color, frameSize: FrameSize): SimpleLineSymbol {
        // Small frames get thin lines at 0.9 alpha; large frames get 13-pixel lines at 0.8 alpha.
        return when (frameSize) {
            FrameSize.Small -> SimpleLineSymbol(
                SimpleLineSymbol.Style.SOLID,
                Color.argb(0.9f, color.red(), color.green(), color.blue()),
                smallLineWidth
            )

            FrameSize.Large -> SimpleLineSymbol(
                SimpleLineSymbol.Style.SOLID, Color.argb(0.8f, color.red(), color.green(), color.blue()), largeLineWidth
            )
        }
    }

    fun removeLayer() {
        val mapView = mapView ?: return
        tracksLayer?.let {
            // Only the map view detaches the layer here. tracksLayer is kept, so a later
            // createLayer returns the same object.
            mapView.map?.operationalLayers?.remove(it.linesLayer)
            mapView.graphicsOverlays?.remove(it.arrowsOverlay)
        }
        this.mapView = null
    }

    fun updateTracks() {
        // Visible area and scale are captured at call time, so the delayed job works on the view
        // as it was when called.
        val boundingGeometry = mapView?.visibleArea ?: return
        val scale = mapView?.mapScale ?: return
        // First cancel pending.
        updateJob?.cancel()
        updateJob = coroutineScope.launch {
            // After a delay, cancel loading and reload.
            delay(250L)
            loadJob?.cancel()
            val tracksLayer = tracksLayer ?: return@launch
            val arrowsOverlay = tracksLayer.arrowsOverlay
            val frameSize =
                if (scale >= scaleThreshold) FrameSize.Small else FrameSize.Large
            val renderer = if (frameSize == FrameSize.Large) largeRenderer else smallRenderer
            val linesLayer = tracksLayer.linesLayer
            // The renderer is reassigned only when it differs, which avoids a redraw on every pan.
            if (linesLayer.renderer != renderer) {
                linesLayer.renderer = renderer
            }
            if (frameSize == FrameSize.Large) {
                arrowsOverlay.graphics.clear()
            }
            val qParams = QueryParameters().apply {
                geometry = boundingGeometry
                spatialRelationship = QueryParameters.SpatialRelationship.INTERSECTS
            }
            loadJob = coroutineScope.launch {
                val features = linesLayer.featureTable.queryFeaturesAsync(qParams).tryAwait().valueOrNull()
                    ?: return@launch
                val extent = boundingGeometry.extent
                for (feature in features) {
                    val line = feature.geometry as? Polyline ?: continue
                    // Arrow spacing is a tenth of the visible width, so a width of 2000 map units
                    // places an arrow every 200 units along each line.
                    arrowsOverlay.graphics.addAll(findArrowGraphics(line, extent.width / 10, extent))
                }
            }
        }
    }

}
