package app.editing

import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.geometry.Geometry
import kotlinx.coroutines.launch

/**
 * Called when the edit geometry changes.
 */
class GeometryUpdate(
    private val viewModel: EditFeatureViewModel
) {
    /**
     * The first change after load is ignored without redrawing, so the initial geometry does not
     * trigger feedback or re-evaluation.
     */
    suspend fun onGeometryChanged(geometry: Geometry?) {
        // Check if this is the first load and return early if so.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            return
        }
        viewModel.updateFeedbackGraphics()
        // If there are pending edits, update the job accordingly.
        if (viewModel.hasPendingEdits) {
            // Any earlier update job is cancelled, so only the latest geometry gets evaluated.
            viewModel.updateJob?.cancel()
            viewModel.updateJob = viewModel.viewModelScope.launch {
                viewModel.evaluateExpressionsAndUpdateUI(
                    updatedInputTypesInfo = viewModel.getEditableFields()
                )
            }
        }
    }
}
