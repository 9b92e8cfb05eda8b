package app.search.identify

import android.graphics.Point
import app.portal.awaitFuture
import app.identify2.IdentifyResult
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult
import com.esri.arcgisruntime.mapping.view.MapView
import kotlin.coroutines.cancellation.CancellationException

/**
 * Perform an identify operation on the given [overlay] using the given map [view] at the given [screenPoint].
 *
 * @param view [MapView] to identify against.
 * @param overlay [GraphicsOverlay] to identify.
 * @param screenPoint search point to use for identify operation.
 * @param returnGraphicsCount the maximum number of graphics to return.
 * @return the identify result, or null if nothing was identified or the operation failed.
 */
suspend fun identifyOverlay(
    view: MapView, overlay: GraphicsOverlay, screenPoint: Point, identifyTolerance: Double, displayOnlyPopups: Boolean, returnGraphicsCount: Int
): IdentifyResult? {
    // The tolerance is in device-independent pixels, and at most returnGraphicsCount graphics are
    // returned.
    val identifyFuture = view.identifyGraphicsOverlayAsync(overlay, screenPoint, identifyTolerance, displayOnlyPopups, returnGraphicsCount)

    return try {
        // Any exception from the future but cancellation is mapped to null below, so callers
        // can't tell a failure from an empty result.
        identifyFuture.awaitFuture()?.let { PopupResults(it) }
    }
    catch (e: CancellationException) {
        throw e
    }
    catch (e: Exception) {
        null
    }
}
