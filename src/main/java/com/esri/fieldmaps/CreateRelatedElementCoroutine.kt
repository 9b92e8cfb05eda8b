/*
 * Opens the form editor for a new related record in the given table, passing the popup history,
 * possibly null, as the template.
 */
package com.esri.fieldmaps

import com.esri.arcgisruntime.data.ArcGISFeatureTable
import app.popup.PopupHistory
import app.editing.TemplateSource

internal suspend fun createRelatedElementCoroutine(
    table: ArcGISFeatureTable,
    viewModel: MainViewModel,
    popupHistory: PopupHistory?
) {
    // Tables without geometry never recenter.
    if (table.hasGeometry() && viewModel.settingsState.value.shouldCenterOnGps) {
        viewModel.autoRecenter()
    }
    viewModel.launchFormEditor(
        templateSource = TemplateSource.TableSource(table),
        template = popupHistory
    )
}
