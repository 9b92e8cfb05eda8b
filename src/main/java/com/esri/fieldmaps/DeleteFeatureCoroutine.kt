package com.esri.fieldmaps

import app.editing.FeatureEditor
import app.popup.PopupHistory
import app.ui.Result
import app.ui.postEvent
import com.esri.arcgisruntime.data.ArcGISFeature

/**
 * Deletes [feature] through [editor] (set up for a delete by the popup's delete prompt): on success
 * the map screen leaves the popups that show it ([MainViewModel.featureDeletedEvent]); on failure
 * it shows why ([MainViewModel.deleteFailedEvent]). The map is busy meanwhile.
 */
class DeleteFeatureCoroutine(
    private val editor: FeatureEditor,
    private val viewModel: MainViewModel,
    private val feature: ArcGISFeature,
    private val popupHistory: PopupHistory
) {
    suspend fun run() {
        try {
            val result = editor.stopEditing(true)
            if (result is Result.Failure) {
                viewModel.deleteFailedEvent.postEvent(result.exception.message ?: feature.featureTable.tableName)
            } else {
                viewModel.featureDeletedEvent.postEvent(popupHistory)
            }
        } finally {
            viewModel.isBusy.value = false
        }
    }
}
