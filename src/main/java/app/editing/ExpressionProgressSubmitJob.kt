/*
 * Submits the feature only after any pending update job finishes, triggering a progress event and
 * clearing the saving flag first.
 */
package app.editing

import app.ui.postEvent

internal class ExpressionProgressSubmitJob(private val viewModel: EditFeatureViewModel) {
    operator suspend fun invoke() {
            viewModel.updateJob?.join()
            viewModel.mainViewModel.progressEvent.trigger()
            viewModel.isSaving = false
            viewModel.submit()
    }
}
