/*
 * Queries the layer's feature table with the given parameters and turns each returned polyline
 * into point graphics whose "course" attribute holds a direction in degrees. The segment spacing
 * is 75 meters converted into the polygon's linear unit, and the helper splits each polyline
 * within the polygon's extent. Building runs on the default dispatcher, and then the overlay's
 * graphics are swapped for the new set.
 */
package tracking2

import app.editing.withContext
import app.portal.tryAwait
import app.ui.Result
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import kotlinx.coroutines.Dispatchers

/**
 * Handles updating track visualization with suspend functions.
 */
class TracksUpdateHandler(
    private val layer: FeatureLayer,
    private val parameters: QueryParameters,
    private val overlay: GraphicsOverlay,
    private val polygon: Polygon,
    private val helper: TracksLayerHelper
) {
    /**
     * Updates track visualization by querying features and creating graphics.
     */
    suspend fun updateTracks() {
        // Execute query
        val result = tryAwait(layer.featureTable.queryFeaturesAsync(parameters))
        
        val queryResult = when (result) {
            is Result.Success -> result.value as FeatureQueryResult
            is Result.Failure -> {
                // A failed query clears the overlay only when the helper has no loadJob or its Y()
                // returns true; otherwise the old graphics stay.
                if (helper.loadJob == null || helper.loadJob?.Y() == true) {
                    overlay.graphics.clear()
                }
                return
            }
        }
        
        // Build new graphics
        val oldGraphics = overlay.graphics.toList()
        // If the polygon has no spatial reference or unit, or its unit is not linear, the method
        // returns and leaves the overlay as it was. For feet, len is about 246.06.
        val len = polygon.spatialReference?.unit?.let { unit ->
            (unit as? LinearUnit)?.convertFrom(
                LinearUnit(LinearUnitId.METERS),
                75.0
            ) ?: return
        } ?: return
        
        val newGraphics = withContext(Dispatchers.Default) {
            buildTrackGraphics(queryResult, len)
        }
        
        // Update overlay
        overlay.graphics.addAll(newGraphics)
        // The new graphics are added before the old snapshot is removed, so the overlay is never
        // empty in between.
        overlay.graphics.removeAll(oldGraphics)
    }
    
    /**
     * Builds graphics from query result; graphics of later features come first.
     */
    private suspend fun buildTrackGraphics(
        queryResult: FeatureQueryResult,
        len: Double
    ): List<Graphic> {
        val graphics = mutableListOf<Graphic>()
        
        for (feature in queryResult) {
            val geometry = feature.geometry as? Polyline ?: continue
            val extent = polygon.extent
            val segments = helper.createSegments(geometry, len, extent)
            
            // Convert segments to graphics
            val featureGraphics = withContext(Dispatchers.Default) {
                buildGraphics(segments)
            }
            
            // Inserting at index 0 puts later features first but keeps each feature's own order.
            // For features A (a1, a2) and B (b1), the result is b1, a1, a2.
            graphics.addAll(0, featureGraphics)
        }
        
        return graphics
    }
    
    /**
     * Builds graphics from segments, storing each angle in degrees as "course".
     */
    private fun buildGraphics(segments: List<Pair<Point, Double>>): List<Graphic> {
        // The tangent is read as radians, so π/2 becomes 90.0.
        return segments.map { (point, tangent) ->
            Graphic(
                point,
                mapOf("course" to Math.toDegrees(tangent))
            )
        }
    }
}
