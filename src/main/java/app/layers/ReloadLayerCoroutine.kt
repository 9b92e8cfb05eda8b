/*
 * Reloads one layer while an authentication challenge handler is registered, then reloads layers
 * from the same server and signals the loaded layers.
 */
package app.layers

import app.auth.AuthChallengeHandler
import auth.ChallengeHandlerRegistry

class ReloadLayerCoroutine(
    private val layerInfo: LayerInfo,
    private val viewModel: LayersViewModel,
) {
    suspend fun invoke() {
        val authHandler = AuthChallengeHandler(viewModel.lazyLayerFactory)
        ChallengeHandlerRegistry.addHandler(authHandler, true)
        try {
            layerInfo.reloadLayer(viewModel.mapViewModel)
            viewModel.removeLayerFromList(layerInfo)
        } finally {
            ChallengeHandlerRegistry.removeHandler(authHandler)
        }
        viewModel.reloadLayersFromSameServer(layerInfo)
        viewModel.signalLoadedLayers()
    }
}
