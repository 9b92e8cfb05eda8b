/*
 * Suspends until the data source's templates are refreshed through the companion refreshTemplates
 * extension.
 */
package com.esri.fieldmaps

import app.editing.FeatureTemplateDataSource
import app.editing.FeatureTemplateDataSource.Companion.refreshTemplates

class LoadTemplateDataSourceJob(private val dataSource: FeatureTemplateDataSource) {
    suspend fun run() {
        dataSource.refreshTemplates()
    }
}
