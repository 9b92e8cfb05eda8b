/*
 * Gathers a map's tables, flattened operational layers and basemap layers, drops unsupported
 * layers, and starts loading each item through CoroutineLauncher in the enclosing scope.
 * Non-basemap items reach the view model through onLoadableLoaded, at once if already loaded or
 * otherwise via a shared listener, and the whole list goes to onOverlaysChanged.
 */
package app.map

import kotlinx.coroutines.coroutineScope
import app.editing.CoroutineLauncher
import app.portal.flattenedOperationalLayers
import app.portal.tryLoad
import collections.CollectionUtils
import com.esri.arcgisruntime.layers.UnsupportedLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.ArcGISMap

internal suspend fun loadItems(map: ArcGISMap, viewModel: MapViewModel) {
    return coroutineScope {
        val scope = this
        // Order is tables, then operational layers, then base layers; UnsupportedLayer entries are
        // filtered out here, so they are never loaded or reported.
        val list = CollectionUtils.plus(map.getTables(), CollectionUtils.plus(map.flattenedOperationalLayers, map.getBasemap().getBaseLayers()))
            .filterTo<Loadable, ArrayList<Loadable>>(ArrayList()) {
                return@filterTo it !is UnsupportedLayer
            }
        // Reports an item to the view model once it has finished loading
        val loadedListener = object : LoadStatusChangedListener {
            override fun loadStatusChanged(loadStatusChangedEvent: LoadStatusChangedEvent?) {
                val status: LoadStatus = loadStatusChangedEvent?.newLoadStatus ?: return
                if (status != LoadStatus.LOADED) return
                val source = loadStatusChangedEvent.source as? Loadable
                if (source != null) {
                    // Detaching before reporting means an item is reported at most once, even if
                    // it reaches LOADED again.
                    source.removeLoadStatusChangedListener(this)
                    viewModel.onLoadableLoaded(source)
                }
            }
        }
        for (item in list) {
            CoroutineLauncher.launch(scope) {
                // Base layers are loaded but never passed to onLoadableLoaded.
                if (!CollectionUtils.contains(map.getBasemap().getBaseLayers(), item)) {
                    if (item.getLoadStatus() === LoadStatus.LOADED) {
                        viewModel.onLoadableLoaded(item)
                        return@launch
                    }
                    item.addLoadStatusChangedListener(loadedListener)
                }
                item.tryLoad()
            }
        }
        viewModel.onOverlaysChanged(list)
    }
}
