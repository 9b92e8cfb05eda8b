/*
 * Re-evaluates expressions over the currently editable fields and updates the UI.
 */
package app.editing

internal suspend fun EditFeatureViewModel.reevaluateAttributeChange() {
    evaluateExpressionsAndUpdateUI(getEditableFields())
}
