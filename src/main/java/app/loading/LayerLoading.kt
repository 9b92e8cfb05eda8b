package app.loading

import app.portal.awaitLoaded
import app.portal.tryLoad
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads [loadable], one of the loadables nested in the map's [layers], and then publishes in
 * [state] whether it or any of those layers failed to load.
 */
suspend fun loadLayer(loadable: Loadable, layers: List<Layer>, state: MutableStateFlow<LoadInfo?>) {
    loadable.tryLoad()
    val failed = loadable.loadStatus == LoadStatus.FAILED_TO_LOAD ||
        layers.any { it.loadStatus == LoadStatus.FAILED_TO_LOAD }
    state.value = LoadInfo(loadable, failed)
}

/**
 * Starts at [initial] and turns true in [scope] once every one of [layers] has finished loading
 * and loaded (false if any failed); an empty list counts as loaded.
 */
fun layerVisibilityFlow(layers: List<Layer>, scope: CoroutineScope, initial: Boolean): StateFlow<Boolean> {
    val state = MutableStateFlow(initial)
    scope.launch {
        layers.forEach { it.awaitLoaded() }
        state.value = layers.all { it.loadStatus == LoadStatus.LOADED }
    }
    return state
}
