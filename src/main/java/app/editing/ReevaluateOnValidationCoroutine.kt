/*
 * Suspends while collecting the field's value flow, handing each emission to a validation
 * collector.
 */
package app.editing

import app.velmeza.AttributePopupField

internal suspend fun reevaluateOnValidation(viewModel: EditFeatureViewModel, controller: AttributePopupField) {
    controller.valueFlow.collect(ValidationFlowCollector(viewModel, controller))
}
