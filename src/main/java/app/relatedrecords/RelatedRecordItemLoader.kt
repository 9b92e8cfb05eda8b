/*
 * Counts an item's related records, loads the feature when exactly one exists, and publishes the
 * results.
 */
package app.relatedrecords

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelatedRecordItemLoader(
    private val item: LayerItemModel
) {

    suspend fun load() {
        val count = item.relationship.countRelated()
        if (count == 1L) {
            item.feature = item.relationship.loadFeatures().firstOrNull()
        }
        // setValue requires the main thread, hence the dispatcher switch.
        withContext(Dispatchers.Main) {
            item.recordCount.setValue(count)
            item.expanded.setValue(true)
        }
    }
}
