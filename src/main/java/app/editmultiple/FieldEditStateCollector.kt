/*
 * Refreshes the feature selection overlay whenever the given popup field reports a Modified edit
 * state.
 */
package app.editmultiple

import app.velmeza.AttributePopupField
import app.velmeza.FieldEditState

class FieldEditStateCollector(
    private val listItem: AttributePopupField,
    private val viewModel: MultiVelmeZaViewModel,
) {
    suspend operator fun invoke() {
        // Suspends until the flow completes, and every other state is ignored.
        listItem.eventFlow.collect { fieldEditState ->
            if (fieldEditState == FieldEditState.Modified) {
                viewModel.updateFeatureSelectionOverlay()
            }
        }
    }
}
