package app.editing

/**
 * Closing abandons edits exactly as a discard does.
 */
internal class CloseEditorJob(private val viewModel: EditFeatureViewModel) {
    operator suspend fun invoke() {
        viewModel.stopEditing(saveEdits = false)
    }
}
