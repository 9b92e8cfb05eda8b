/*
 * Posts a layer's extent to the view model so the map can zoom to it.
 */
package app.layers

import app.editing.CoroutineLauncher

class ZoomToLayerCoroutine(private val layerInfo: LayerInfo, private val viewModel: LayersViewModel) {
    suspend operator fun invoke() {
        // No extent means nothing is posted.
        val extent = layerInfo.getExtent() ?: return
        CoroutineLauncher.setLiveValue(viewModel.extent, extent)
    }
}
