/*
 * Startup loads the editable fields and applies them as attributes, then marks the model ready.
 */
package app.editing

internal suspend fun EditFeatureViewModel.startupCoroutine() {
    val fields = getEditableFields()
    applyUpdatedAttributes(fields)
    isReady = true
}
