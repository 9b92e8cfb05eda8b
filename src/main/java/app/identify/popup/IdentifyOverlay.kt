/*
 * Runs an identify on one graphics overlay at a screen point as a suspending call, wrapping any
 * non-null result in PopupResultList and returning null on any non-cancellation failure.
 */
package app.identify.popup

import android.graphics.Point
import app.identify2.IdentifyResult
import app.portal.awaitFuture
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import kotlin.coroutines.cancellation.CancellationException

suspend fun MapView.identifyOverlay(
    overlay: GraphicsOverlay,
    screenPoint: Point,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int,
): IdentifyResult? {
    val future = identifyGraphicsOverlayAsync(
        overlay,
        screenPoint,
        tolerance,
        returnPopupsOnly,
        maximumResults,
    )
    return try {
        val cast = future.awaitFuture()
        if (cast == null) null else PopupResultList(cast)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation reaches the caller instead of becoming a null
        // result.
        throw e
    } catch (e: Exception) {
        // Any other exception from the identify call is reported as no result.
        null
    }
}
