/*
 * Starts the remaining-layer template load as a child coroutine of the receiver scope and returns
 * its Job without waiting for it.
 */
package app.editing

import com.esri.arcgisruntime.layers.FeatureLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal fun CoroutineScope.loadTemplatesForRemainingLayers(
    layers: List<FeatureLayer>,
    dataSource: FeatureTemplateDataSource,
    mutex: Mutex,
    templates: MutableList<FeatureSource>
) = launch {
    dataSource.loadRemainingLayerTemplates(layers, mutex, templates)
}
