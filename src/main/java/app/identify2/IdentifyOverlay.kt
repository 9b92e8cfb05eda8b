/*
 * Suspending wrapper over graphics overlay identify that awaits the future and wraps the result in
 * a GraphicsIdentifyResult, giving null on failure.
 */
package app.identify2

import android.graphics.Point
import app.portal.awaitFuture
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import kotlin.coroutines.cancellation.CancellationException

suspend fun MapView.identifyOverlay(
    graphicsOverlay: GraphicsOverlay,
    screenCoord: Point,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maxResults: Int
): GraphicsIdentifyResult? {
    // The future is created outside the try, so an exception thrown while starting the identify is
    // not turned into null here.
    val future = identifyGraphicsOverlayAsync(
        graphicsOverlay,
        screenCoord,
        tolerance,
        returnPopupsOnly,
        maxResults
    )
    return try {
        future
            .awaitFuture()
            ?.let(::GraphicsIdentifyResult)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
