/*
 * Suspends collecting a field's events, passing this scope so that modifications launch their
 * re-evaluation jobs in it.
 */
package app.editing

import app.velmeza.AttributePopupField
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.reevaluateOnAttributeChange(viewModel: EditFeatureViewModel, controller: AttributePopupField) {
    controller.eventFlow.collect(AttributeChangeCollector(viewModel, controller, this))
}
