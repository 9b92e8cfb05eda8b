/*
 * Gives a graphics overlay the places renderer, built from the view model's application context.
 */
package app.map

import app.portal.RendererFactory
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay

internal suspend fun MapViewModel.renderCoordinateResults(overlay: GraphicsOverlay) {
    val appCtx = getAppContext()
    overlay.renderer = RendererFactory.placesRenderer(appCtx)
}
