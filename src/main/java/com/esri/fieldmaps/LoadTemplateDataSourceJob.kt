package com.esri.fieldmaps

import app.editing.FeatureTemplateLoader2
import app.editing.FeatureTemplateLoader2.Companion.refreshTemplates

class LoadTemplateDataSourceJob(private val dataSource: FeatureTemplateLoader2) {
    suspend fun run() {
        // Suspends until the template list has been refreshed.
        dataSource.refreshTemplates()
    }
}
