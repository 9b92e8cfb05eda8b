/*
 * Gives a graphics overlay the track points renderer, built from the view model's application
 * context.
 */
package app.map

import app.portal.RendererFactory
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay

internal suspend fun MapViewModel.renderTrackPins(overlay: GraphicsOverlay) {
    val ctx = getAppContext()
    overlay.renderer = RendererFactory.trackPointsRenderer(ctx)
}
