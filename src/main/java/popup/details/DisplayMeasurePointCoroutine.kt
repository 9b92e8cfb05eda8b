/*
 * Places a selected measure pin at a point and zooms the map to it. The popup view model's
 * measurePoint live data holds the current pin. Its graphic is swapped in the map's graphics
 * overlay, so only the latest pin is drawn.
 */
package popup.details

import app.map.MapViewModel
import app.portal.PictureMarkerSymbolFactory
import app.ui.actions.PictureMarkerGraphic
import app.util.context
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.R

class DisplayMeasurePointCoroutine(
    private val point: Point,
    private val viewModel: PopupDetailsViewModel
) {
    suspend fun run() {
        val context = viewModel.context
        val symbol = PictureMarkerSymbolFactory.selectedSymbolOrNull(R.drawable.ic_pin_measure_selected, context)

        val measure = PictureMarkerGraphic(point, symbol)
        val mapViewModel: MapViewModel? = viewModel.mapViewModel
        val graphicsOverlay = mapViewModel?.graphicsOverlay
        val measurePointLiveData = viewModel.measurePoint

        // The old graphic must be removed before the live data is overwritten, because its current
        // value is the only way to reach it.
        graphicsOverlay?.graphics?.remove(measurePointLiveData.value?.graphic)
        measurePointLiveData.value = measure
        graphicsOverlay?.graphics?.add(measurePointLiveData.value?.graphic)

        mapViewModel?.zoomTo(measure.graphic.geometry)
    }
}
