package app.editmultiple

class SubmitWithoutValidatingAction(private val viewModel: MultiVelmeZaViewModel) {
    /**
     * True submits the edits even though validation is skipped.
     */
    suspend operator fun invoke() = viewModel.stopEditing(true)
}
