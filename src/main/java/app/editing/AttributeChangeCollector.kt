/*
 * Reacts to edit-state events from one attribute field: validated or modified values refresh the
 * field groups and autocompletion, while modifications also restart a background re-evaluation of
 * expressions; any other state is ignored.
 */
package app.editing

import app.velmeza.AttributePopupField
import app.velmeza.FieldEditState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AttributeChangeCollector(
    private val viewModel: EditFeatureViewModel,
    private val controller: AttributePopupField,
    private val scope: CoroutineScope
) : FlowCollector<FieldEditState> {

    override suspend fun emit(value: FieldEditState) {
        when(value) {
            FieldEditState.Validated, FieldEditState.Modified -> {
                viewModel.applyFieldGroups(controller.fieldGroups())
                viewModel.autoCompleteAttributes(controller)
                if (value == FieldEditState.Modified) {
                    // Cancelling the previous job first leaves only the latest edit's
                    // re-evaluation running during a burst of edits, and storing the new job lets
                    // the next edit cancel it.
                    viewModel.updateJob?.cancel()
                    viewModel.updateJob = scope.launch {
                        viewModel.reevaluateAttributeChange()
                    }
                }
            }
            else -> return
        }
    }
}
