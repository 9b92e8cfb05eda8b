/*
 * Loads each remaining layer and collects its feature templates on the default dispatcher. It
 * appends them to a list shared across calls and, after each layer that contributes any, posts a
 * snapshot of that list to the template LiveData.
 */
package app.editing

import androidx.lifecycle.MutableLiveData
import app.portal.tryLoad
import com.esri.arcgisruntime.layers.FeatureLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun FeatureTemplateDataSource.loadRemainingLayerTemplates(
    layers: List<FeatureLayer>,
    mutex: Mutex,
    sections: MutableList<FeatureSource>
) {
    // The map result is discarded, so it serves only to visit the layers one after another in list
    // order.
    layers.map { layer ->
        layer.tryLoad()
        val templates = withContext(Dispatchers.Default) {
            collectTemplates(filter, listOf(layer), findOfAll, true)
        }.layerFeatureTemplates.flatMap { it.templates }

        // Layers without templates post nothing.
        if (templates.isNotEmpty()) {
            // the shared list is appended to from every layer, so guard it and publish a copy
            val updated = mutex.withLock {
                sections.addAll(templates)
                // The copy is taken while holding the lock, so the posted list is unaffected by
                // later additions.
                sections.toList()
            }
            // postValue may be called off the main thread, and quick successive posts can deliver
            // only the latest snapshot.
            @Suppress("UNCHECKED_CAST")
            (templateList as MutableLiveData<List<FeatureSource>>).postValue(updated)
        }
    }
}
