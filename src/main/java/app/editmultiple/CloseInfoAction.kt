/*
 * Ends editing on the view model by calling stopEditing with false.
 */
package app.editmultiple

class CloseInfoAction(private val viewModel: MultiVelmeZaViewModel) {
    suspend operator fun invoke() {
        viewModel.stopEditing(false)
    }
}
