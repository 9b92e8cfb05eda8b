/*
 * Applies the places renderer, built from the view model's app context, to a graphics overlay.
 */
package app.map

import app.portal.RendererFactory
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay

internal suspend fun renderPlaceResults(overlay: GraphicsOverlay, viewModel: MapViewModel) {
    return overlay.setRenderer(RendererFactory.placesRenderer(viewModel.getAppContext()))
}
