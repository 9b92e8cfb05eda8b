package compass

import androidx.lifecycle.LifecycleCoroutineScope

import app.compass.CompassEnableCoroutine
import app.compass.CompassNavigationLine
import app.compass.CompassOverlayScope
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import kotlinx.coroutines.launch

/**
 * Draws compass navigation on the map: while it is on, the line from the device to the nearest point
 * of the feature it leads to, in [overlay]; turning it on zooms the map so the line fits
 * (CompassEnableCoroutine); turning it off clears the line.
 */
class CompassNavigationController(
    private val overlay: GraphicsOverlay,
    mapView: MapView,
    scope: LifecycleCoroutineScope
) {
    private val tool = CompassOverlayScope(overlay, mapView, scope)
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (enabled) {
            draw()
            tool.launch { CompassEnableCoroutine(tool).run() }
        } else {
            overlay.graphics.clear()
        }
    }

    fun update(line: CompassNavigationLine?) {
        tool.navigationLine = line
        if (enabled) draw()
    }

    private fun draw() {
        overlay.graphics.clear()
        val line = tool.navigationLine ?: return
        val points = PointCollection(line.start.spatialReference)
        points.add(line.start)
        points.add(line.end)
        overlay.graphics.add(Graphic(Polyline(points), SimpleLineSymbol(SimpleLineSymbol.Style.DASH, LINE_COLOR, 2f)))
    }

    private companion object {
        const val LINE_COLOR = 0xFF0079C1.toInt()
    }
}
