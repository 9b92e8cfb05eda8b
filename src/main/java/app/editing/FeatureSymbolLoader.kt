/*
 * Sets iconDrawable to the result of SwatchLoadCoroutine, computed on the view model's dispatcher,
 * then calls loadInBackground only for polyline or polygon geometry.
 */
package app.editing

import com.esri.arcgisruntime.geometry.GeometryType
import kotlinx.coroutines.withContext

class FeatureSymbolLoader(
    private val viewModel: EditFeatureViewModel
) {
    suspend fun run() {
        viewModel.iconDrawable.value = withContext(viewModel.dispatcher) {
            SwatchLoadCoroutine(viewModel)
        }
        when (viewModel.geometryType) {
            GeometryType.POLYLINE,
            GeometryType.POLYGON -> {
                viewModel.loadInBackground()
            }
            else -> Unit
        }
    }
}
