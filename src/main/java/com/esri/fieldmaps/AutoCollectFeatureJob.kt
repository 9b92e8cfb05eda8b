/*
 * Creates and submits one feature at once when the template data source allows auto-selection.
 * Templates are refreshed on the main dispatcher first. The first template then goes to a
 * FeatureEditor along with the view model's draw-mode settings. The result of stopEditing decides
 * the outcome: success shows a message and publishes the selected place, failure is logged, and
 * the updating dialog is hidden either way.
 */
package com.esri.fieldmaps

import androidx.lifecycle.viewModelScope
import app.editing.FeatureEditor
import app.editing.FeatureTemplateDataSource
import app.ui.postEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.ui.Result
import app.ui.appContext

class AutoCollectFeatureJob(
    private val viewModel: MainViewModel,
    private val dataSource: FeatureTemplateDataSource
) {
    suspend fun run() {
        // check if we can auto populate a single feature type

        withContext(Dispatchers.Main) { LoadTemplateDataSourceJob(dataSource).run() }
        if (dataSource.autoSelect) {
            val templates = dataSource.templateList.value
            // A null or empty template list ends the job silently, with no log entry and no dialog
            // hidden; only a false autoSelect is logged.
            templates?.let { collection ->
                collection.firstOrNull()?.let { selectedFeatureTemplate ->
                    // create feature
                    val featureEditor = FeatureEditor(viewModel.getApplication(), viewModel.viewModelScope, viewModel)
                    viewModel.resetUpdateTimer()
                    // When drawMode is null, every optional argument below is null and the
                    // template alone drives creation.
                    val settings = viewModel.drawMode
                    featureEditor.createFeature(
                        selectedFeatureTemplate,
                        settings?.sourceFeature,
                        settings?.sourceGeometry,
                        settings?.gnssMetadata,
                        settings?.attributesOnly,
                        settings?.relatedOriginFeatureInfo?.relatedOriginFeature,
                        settings?.initialAttributes
                    )
                    // The message stays null unless stopEditing succeeds, so both the completion
                    // message and publishSelectedPlace depend on success.
                    var updateMessage: String? = null
                    val stopEditingResult = featureEditor.stopEditing(true)
                    if (stopEditingResult is Result.Success) {
                        updateMessage = viewModel.appContext.getString(R.string.submitted_message)
                    }
                    updateMessage?.let { viewModel.showUpdateCompleted(it) }
                    // Posted whatever the result, after any completion message.
                    viewModel.hideUpdatingDialogEvent.postEvent()
                    if (updateMessage != null)
                        viewModel.publishSelectedPlace()
                    // Results other than Success or Failure only hide the dialog.
                    if (stopEditingResult is Result.Failure) {
                        val error = stopEditingResult.exception
                        AppLogger.log(
                            "[addFeature] failed - Error: ${error.localizedMessage}",
                            AppLogger.LogCategory.AppIntegration
                        )
                    }
                }
            }
        } else {
            AppLogger.log("[addFeature] table must have a single feature template", AppLogger.LogCategory.AppIntegration)
        }
    }
}
