/*
 * Starts one coroutine per basemap base layer that is not yet loaded and returns their jobs, so
 * callers can wait for or cancel them; loaded layers are skipped.
 */
package app.portal

import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.Basemap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BasemapLayerLoader(private val scope: CoroutineScope, private val basemap: Basemap) {
    fun loadAllBaseLayers(): List<Job> =
        basemap.baseLayers
            .filterIsInstance<Layer>()
            .filter { it.loadStatus != LoadStatus.LOADED }
            .map { layer ->
                scope.launch {
                    layer.tryLoad()
                }
            }
}
