/*
 * Waits half a second, then rescales the map so the compass navigation line's ellipse, buffered by
 * the line's measured distance, fits the current view. It returns early, leaving the map
 * unchanged, when the viewpoint, the line or its ellipse is missing.
 */
package app.compass

import app.portal.awaitFuture
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.mapping.Viewpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CompassEnableCoroutine(private val tool: CompassOverlayScope) {
    suspend fun run() {
        delay(500)
        val currentScale = tool.mapView.mapScale
        val currentExtent = tool.mapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY)?.targetGeometry?.extent ?: return
        val navigationLine = tool.navigationLine ?: return
        val ellipseGeometry = navigationLine.ellipseGeometry.value ?: return

        val bufferExtent = withContext(Dispatchers.Default) {
            // With no distance result the buffer distance is 0.0.
            val distance = navigationLine.distanceResult.value?.distance ?: 0.0
            GeometryEngine.buffer(ellipseGeometry, distance)
        }.extent

        val scale = bufferExtent.width / currentExtent.width
        val heightScale = bufferExtent.height / currentExtent.height
        // The larger ratio wins so both width and height fit; e.g. a buffer 2000 wide over a
        // 1000-wide view gives 2, height ratio 1.5, so scale 10000 becomes 20000.
        val combinedScale = currentScale * if (heightScale > scale) heightScale else scale
        tool.mapView.setViewpointScaleAsync(combinedScale).awaitFuture()
    }
}
