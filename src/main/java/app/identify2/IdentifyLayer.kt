/*
 * Turns the map view's future-based layer identify into a suspend call that returns the result, or
 * null when the identify fails.
 */
package app.identify2

import android.graphics.Point
import app.portal.awaitFuture
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult
import com.esri.arcgisruntime.mapping.view.MapView
import kotlin.coroutines.cancellation.CancellationException

suspend fun MapView.identifyLayer(
    layer: Layer,
    screenCoord: Point,
    tolerance: Double,
    includeSublayers: Boolean,
    maxResults: Int
): IdentifyLayerResult? {
    return try {
        identifyLayerAsync(layer, screenCoord, tolerance, includeSublayers, maxResults)
            .awaitFuture()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates, because the Exception catch below
        // would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        null
    }
}
