/*
 * Queries a feature table's extent and posts it to the view model for zooming.
 */
package app.layers

import app.editing.CoroutineLauncher
import app.portal.queryExtent
import app.ui.Result
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.QueryParameters

class ZoomToLayerExtentCoroutine(private val table: FeatureTable, private val viewModel: LayersViewModel) {
    suspend operator fun invoke() {
        // Passes unfiltered query parameters, so the extent covers the whole table. A failed query
        // posts nothing.
        val result = table.queryExtent(QueryParameters())
        if (result is Result.Success) CoroutineLauncher.setLiveValue(viewModel.extent, result.value)
    }
}
