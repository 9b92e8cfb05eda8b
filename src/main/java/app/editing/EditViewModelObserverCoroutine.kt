/*
 * Loads the swatch on the view model's dispatcher and publishes it to iconDrawable.
 */
package app.editing

import kotlinx.coroutines.withContext

class EditViewModelObserverCoroutine(private val viewModel: EditFeatureViewModel) {
    suspend operator fun invoke() {
        viewModel.iconDrawable.value = withContext(viewModel.dispatcher) { viewModel.loadSwatch() }
    }
}
