package app.editing

import app.velmeza.AttributePopupField
import kotlinx.coroutines.flow.FlowCollector

internal class ValidationFlowCollector(private val viewModel: EditFeatureViewModel, private val controller: AttributePopupField) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false emission, or one during the editor's bulk validation, leaves the field groups untouched.
        if (value && viewModel.formModel.notifyChanges) viewModel.applyFieldGroups(controller.fieldGroups())
    }
}
