/*
 * Extension helpers for a MapView: they convert pixels to dp, export the view as a bitmap wrapped
 * in a Result, reset the rotation to north, and measure map distance across a horizontal span of
 * screen pixels.
 */
package app.portal

import android.graphics.Bitmap
import android.graphics.Point
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import app.ui.Result
import app.ui.Result.Failure
import app.ui.Result.Success

/**
 * For example, 300 pixels at a density of 2.0 gives 150.0 dp.
 */
fun MapView.pixelsToDp(pixels: Int) = pixels / resources.displayMetrics.density.toDouble()

suspend fun MapView.exportImage(): Result<Bitmap, Exception> = try {
    val future = exportImageAsync()
    val bitmap = future.awaitFuture()
    Success(bitmap)
} catch (e: Exception) {
    Failure(e)
}

fun MapView.resetRotation() {
    // Compass navigation would keep re-rotating the map, so it is swapped for RECENTER while other
    // modes are preserved.
    val autoPanMode = if (this.locationDisplay.autoPanMode == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION)
        LocationDisplay.AutoPanMode.RECENTER else this.locationDisplay.autoPanMode
    // The pan mode is reapplied only once the rotation future completes.
    setViewpointRotationAsync(0.0).addDoneListener { locationDisplay.autoPanMode = autoPanMode }
}

// map distance represented by the given number of pixels
fun MapView.screenDistance(distance: Int): Double {
    val screenPoint1 = Point(0, 0)
    val screenPoint2 = Point(distance, 0)
    // If either screen point has no map location, the result is 0.0 rather than an exception.
    val mapPoint1 = screenToLocation(screenPoint1) ?: return 0.0
    val mapPoint2 = screenToLocation(screenPoint2) ?: return 0.0
    return GeometryEngine.distanceBetween(mapPoint1, mapPoint2)
}
