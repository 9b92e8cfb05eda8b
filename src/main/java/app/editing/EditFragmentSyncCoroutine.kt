/*
 * Waits 150 ms, then asks the sheet fragment to show the item's field by name, passing on whether
 * to request focus.
 */
package app.editing

import app.velmeza.AttributeListItem
import kotlinx.coroutines.delay

/** Wait briefly, then show the selected field. */
class EditFragmentSyncCoroutine(
    private val observer: FeatureSheetFragment<*>, private val item: AttributeListItem, private val info: EnsureItemIsVisibleInfo
) {
    suspend operator fun invoke() {
        delay(150)
        observer.showNamedFeature(item.controller.fieldName(), info.requestFocus)
    }
}
