/*
 * Closes the editor as a suspend function of a coroutine scope, discarding any unsaved edits.
 */
package app.editing

import kotlinx.coroutines.CoroutineScope

internal class CloseEditorJob(private val viewModel: EditFeatureViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stopEditing(saveEdits = false)
    }
}
