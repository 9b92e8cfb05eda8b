/*
 * Recenters the map on GPS if the settings ask for it, then opens the form editor with no template
 * source or template.
 */
package com.esri.fieldmaps

import app.editing.TemplateSource

object CreateFeatureCoroutine {
    suspend fun run(viewModel: MainViewModel) {
        if (viewModel.settingsState.current.shouldCenterOnGps) {
            viewModel.autoRecenter()
        }

        viewModel.launchFormEditor(templateSource = TemplateSource.NoSource.INSTANCE, template = null)
    }
}
