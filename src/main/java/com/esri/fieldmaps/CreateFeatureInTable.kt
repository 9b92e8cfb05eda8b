/*
 * Opens the form editor for a new feature in the given table, first recentering when needed and
 * making the table's layer visible.
 */
package com.esri.fieldmaps

import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.geometry.Geometry
import app.editing.TemplateSource

internal suspend fun createFeatureInTable(
    location: Geometry?,
    viewModel: MainViewModel,
    autoCenter: Boolean,
    table: ArcGISFeatureTable
) {
    // Recentering happens only when no location was passed.
    if (location == null && (viewModel.settingsState.value.shouldCenterOnGps || autoCenter)) {
        viewModel.autoRecenter()
    }
    table.layer.isVisible = true
    viewModel.launchFormEditor(
        templateSource = TemplateSource.TableSource(table),
        template = null
    )
}
