package app.identify3

import android.graphics.Point
import app.identify2.IdentifyResult
import app.markup2.MarkupLayer
import app.portal.awaitFuture
import com.esri.arcgisruntime.mapping.view.MapView
import kotlin.coroutines.cancellation.CancellationException

/**
 * Identifies the graphics of a markup [layer]'s overlay at [screenPoint]; the popups come back
 * with their markup element's title and notes (see [IdentifyResults]). Null when nothing was
 * found or the identify failed.
 */
suspend fun identifyMarkupLayer(
    view: MapView, layer: MarkupLayer, screenPoint: Point, tolerance: Double, popupsOnly: Boolean, maxResults: Int
): IdentifyResult? {
    val future = view.identifyGraphicsOverlayAsync(layer.graphicsOverlay, screenPoint, tolerance, popupsOnly, maxResults)
    return try {
        future.awaitFuture()?.let { IdentifyResults(view.context, layer, it) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
