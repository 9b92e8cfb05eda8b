/*
 * Handles a confirmed discard by stopping editing without saving the edits.
 */
package app.editing

internal class DiscardEditsConfirmationJob(private val viewModel: EditFeatureViewModel) {
    operator suspend fun invoke() {
            viewModel.stopEditing(saveEdits = false)
    }
}
