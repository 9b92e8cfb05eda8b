/*
 * Starting an edit only refreshes the view model's edit state.
 */
package app.editing

internal suspend fun EditFeatureViewModel.startEditing() {
    refreshEditState()
}
