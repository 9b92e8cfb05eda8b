/*
 * Caches the vertices of features from the visible feature layers inside the map's visible area,
 * and snaps a map point to the nearest cached vertex when it lies within a screen-pixel tolerance.
 * snapTo first checks that the cache still fits the view, looking at the visible layer set after a
 * scale change, the per-layer where clauses, whether a cache exists and whether the tolerance
 * square lies inside the cached area. On any mismatch it starts rebuildCache and returns null, so
 * the call that triggers a rebuild never snaps. rebuildCache launches a coroutine that queries
 * each layer's table in parallel through fetchFeatures, gathers points into the shared
 * cacheBuilder, then publishes cacheVertices and cacheArea. The building flag makes snapTo return
 * null and blocks a second rebuild until that coroutine ends.
 */
package app.snapping

import android.content.res.Resources
import android.graphics.Rect
import app.account.UserService
import app.portal.getFeatureLayers
import logging.AppLogger
import app.portal.queryFeatures
import app.ui.Result
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Multipoint
import com.esri.arcgisruntime.geometry.MultipointBuilder
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import kotlin.math.sqrt

class SnappingCache(mapView: MapView, private val dataProvider: LayerFieldMapper, private val scope: CoroutineScope) : SnapSource {
    /**
     * Tolerance in pixels, from the user's setting scaled by screen density; a density of 2.0 and
     * a setting of 10 gives 20 px.
     */
    private val tolerancePx: Int
    @JvmField internal var mapView: MapView? = mapView
    /**
     * Every per-table query coroutine adds points to this builder, and its points are cleared
     * before and after each build.
     */
    private val cacheBuilder: MultipointBuilder
    /**
     * Both stay null until a build finishes and are reset to null when one starts; cacheArea is
     * the visible area the vertices were fetched for.
     */
    private var cacheVertices: Multipoint? = null
    private var cacheArea: Polygon? = null

    private var building = false
    private val settings = requireNotNull(UserService.currentUser).userSettings
    /**
     * Scale seen on the previous snapTo call, which decides whether the visible layer set must be
     * checked again.
     */
    @JvmField internal var lastMapScale: Double? = null

    /**
     * Only updated when a scale change shows a different layer set; starts empty.
     */
    private var visibleLayers: MutableSet<FeatureLayer> = mutableSetOf()
    /**
     * Row filters keyed by layer id, refreshed from dataProvider on each snapTo and read by
     * fetchFeatures.
     */
    private var whereClauses: Map<String, String> = emptyMap()

    init {
        val screenDensity = Resources.getSystem().displayMetrics.density
        this.tolerancePx = (screenDensity * (settings.snappingToleranceState.value as Float)).roundToInt()
        cacheBuilder = MultipointBuilder(mapView.spatialReference)
    }

    override fun getMaxScale(): Double = (settings.snappingScaleState.value as Float).toDouble()

    override fun clear() {
        mapView = null
    }

    override fun isSnappable(): Boolean = true

    /**
     * Computed once, on first use: true when any feature layer has a non-zero min or max scale; if
     * mapView is null at that point it stays false.
     */
    private val hasScaleRestrictedLayers: Boolean by lazy {
        mapView?.map?.getFeatureLayers()?.any { it.minScale != 0.0 || it.maxScale != 0.0 } ?: false
    }

    override fun snapTo(point: Point): Point? {
        // avoid handling interactions in the middle of a cache rebuild
        if (building) {
            return null
        }

        val updateMapScale = { lastMapScale = mapView?.mapScale }

        var cacheInvalidated = false

        // With no scale-restricted layers, a scale change cannot alter which layers are visible,
        // so only the scale is recorded.
        if (!hasScaleRestrictedLayers) {
            updateMapScale()
        } else {
            // On the first call lastMapScale is null and differs from a real scale, so the else
            // branch runs.
            when (lastMapScale) {
                mapView?.mapScale -> {
                    // map scale is unchanged
                    updateMapScale()
                }

                else -> {
                    // the map scale changed, compare the visible layers
                    val layersFromLastExtent = visibleLayers
                    val layersFromNewExtent = getVisibleLayers().toSet()
                    // Symmetric difference of the two sets: last {A,B} and new {B,C} give {A,C},
                    // which is non-empty and invalidates the cache.
                    val changedLayers = (layersFromLastExtent union layersFromNewExtent) -
                            (layersFromLastExtent intersect layersFromNewExtent)
                    if (changedLayers.isEmpty()) {
                        // cache remains valid
                        updateMapScale()
                    } else {
                        // update visible layers and invalidate cache
                        cacheInvalidated = true
                        visibleLayers = layersFromNewExtent.toMutableSet()
                        updateMapScale()
                    }
                }
            }
        }
        if (cacheInvalidated) {
            AppLogger.log("visible layers changed, invalidating cache", AppLogger.LogCategory.Snapping)
            rebuildCache()
            return null
        }

        // Maps compare by content, so a rebuild happens only when some layer's filter or the set
        // of filtered layers differs.
        val currentWhereClauses = whereClauses
        // has the where clause changed since the last check?
        whereClauses = dataProvider.mapLayerFields(getVisibleLayers())
        if (whereClauses != currentWhereClauses) {
            // if so, invalidate the cache and bail
            AppLogger.log("where clauses changed, invalidating cache", AppLogger.LogCategory.Snapping)
            rebuildCache()
            return null
        }

        // Reached after the first checks when no build has finished yet.
        if (cacheArea == null || cacheVertices == null) {
            AppLogger.log("missing cache info, invalidating cache", AppLogger.LogCategory.Snapping)
            rebuildCache()
            return null
        }

        mapView?.locationToScreen(point)?.let { screenPoint ->
            // define the tolerance area
            val toleranceRectPadding = tolerancePx
            // Square of side 2 × tolerancePx centred on the screen point; screen (100,200) with 20
            // px gives (80,180) to (120,220).
            val toleranceRect = Rect(
                screenPoint.x - toleranceRectPadding,
                screenPoint.y - toleranceRectPadding,
                screenPoint.x + toleranceRectPadding,
                screenPoint.y + toleranceRectPadding
            )
            val p0 = android.graphics.Point(toleranceRect.left, toleranceRect.top)
            val p1 = android.graphics.Point(toleranceRect.right, toleranceRect.bottom)
            val p0l = mapView?.screenToLocation(p0)
            // The second corner is converted only if the first succeeded; the two corners span the
            // envelope in map units.
            val p1l = p0l?.let { mapView?.screenToLocation(p1) }
            var toleranceArea: Envelope? = null
            if (p0l != null && p1l != null) {
                toleranceArea = Envelope(p0l, p1l)
            }

            // the tolerance area must lie within the cached area
            if (toleranceArea != null) {
                // If the square reaches past the cached area, vertices just outside it were never
                // fetched, so the cache is rebuilt rather than snapping to an incomplete set.
                if (!GeometryEngine.contains(cacheArea, toleranceArea)) {
                    AppLogger.log("cacheArea doesn't contain toleranceArea, invalidating cache", AppLogger.LogCategory.Snapping)
                    rebuildCache()
                    return null
                }
            } else {
                // A corner that cannot be converted to a map location means no snap.
                return null
            }


            // Nearest is measured in map units, but the tolerance below is checked in screen
            // pixels.
            val nearestVertex = GeometryEngine.nearestVertex(cacheVertices, point)

            if (nearestVertex == null) {
                AppLogger.log("no nearest vertex", AppLogger.LogCategory.Snapping)
                return null
            }

            // check nearestVertex within tolerance
            nearestVertex.let { result ->
                mapView?.locationToScreen(result.coordinate)?.let { nearestVertexScreen ->
                    // screen distance between the point and the nearest vertex
                    val dx = nearestVertexScreen.x.toDouble() - screenPoint.x.toDouble()
                    val dy = nearestVertexScreen.y.toDouble() - screenPoint.y.toDouble()
                    // For dx 12 and dy 16 the distance is 20, which is within a 20 px tolerance,
                    // so it snaps.
                    val distance = sqrt(dy * dy + dx * dx)
                    if (distance <= tolerancePx) {
                        return result.coordinate
                    } else {
                        AppLogger.log("nearest vertex is outside tolerance ($distance)", AppLogger.LogCategory.Snapping)
                        return null
                    }
                }
            }

            // Reached when the vertex cannot be projected to the screen.
            return null
        }
        return null
    }

    /**
     * Layers that are switched on and inside their scale range at the current scale; empty when
     * there is no map view or scale.
     */
    fun getVisibleLayers(): List<FeatureLayer> {
        return mapView?.mapScale?.let { scale ->
            mapView?.map?.getFeatureLayers()?.filter {
                it.isVisible && it.isVisibleAtScale(scale)
            } ?: emptyList()
        } ?: emptyList()
    }

    fun rebuildCache() {
        if (building) {
            AppLogger.log("already building cache, skipping", AppLogger.LogCategory.Snapping)
            return
        }

        // Without a visible area nothing is reset and no build starts.
        val visibleArea = mapView?.getVisibleArea() ?: return

        cacheBuilder.points.clear()
        cacheVertices = null
        cacheArea = null

        // Set on the calling thread before launch, so snapTo returns null straight away until the
        // coroutine clears it.
        building = true
        AppLogger.log("rebuilding cache", AppLogger.LogCategory.Snapping)

        // collect the feature tables of the visible layers
        val snappingLayerTables = getVisibleLayers().mapNotNull {
            // Layers without a feature table contribute no vertices.
            it.featureTable
        }

        // fetch features from each layer in parallel
        scope.launch(Dispatchers.Default) {
            // fetchFeatures is suspendable, which means it can be cancelled if the scope is cancelled
            fetchFeatures(visibleArea, snappingLayerTables)

            // The flag is cleared only after the results are published, so a snap call during
            // publishing does not start another build.
            cacheVertices = cacheBuilder.toGeometry()
            cacheBuilder.points.clear()
            // Uses the area captured when the rebuild started, so containment checks compare
            // against the region that was queried.
            cacheArea = visibleArea

            building = false
        }
    }

    /**
     * Launches one child coroutine per table in scope and waits for all of them with joinAll
     * before returning.
     */
    private suspend fun fetchFeatures(visibleArea: Polygon, layerTables: List<FeatureTable>) {
        withContext(Dispatchers.Default) {
            layerTables.map { table ->
                scope.launch {
                    // Asks for features intersecting the visible area, with geometry in that
                    // area's spatial reference so vertices match the map.
                    val q = QueryParameters()
                    q.geometry = visibleArea
                    q.isReturnGeometry = true
                    q.spatialRelationship = QueryParameters.SpatialRelationship.INTERSECTS
                    q.outSpatialReference = visibleArea.spatialReference

                    // where clauses are keyed by layer id
                    val layerId = table.layer.id
                    if (layerId != null) {
                        // Without a layer id or a clause for that id, every intersecting row is
                        // returned.
                        val rowFilter = whereClauses[layerId]
                        if (rowFilter != null) {
                            q.whereClause = rowFilter
                        }
                    }

                    val extent = visibleArea.extent
                    // A result other than Success adds no vertices for this table.
                    val queryResult = table.queryFeatures(q)
                    if (queryResult is Result.Success) {
                        queryResult.value.forEach { feature ->
                            if (coroutineContext.isActive) {
                                if (feature.geometry != null) {

                                    // clip the geometry to the visible area
                                    val clip = GeometryEngine.clip(feature.geometry, extent)

                                    if (clip != null && !clip.isEmpty) {
                                        (clip as? Point)?.also {
                                            cacheBuilder.points.add(it)
                                        } ?: run {
                                            (clip as? Multipart)?.parts?.forEach {
                                                cacheBuilder.points.addAll(it.points)
                                            }
                                        }
                                    }
                                }

                            } else return@launch
                        }
                    }
                }
            }.joinAll()
        }
    }
}
