/*
 * Builds the template list items on the default dispatcher, then, back on the caller's context,
 * submits that finished list to the templates adapter.
 */
package com.esri.fieldmaps.editing

import app.editing.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetSectionsCoroutine(val adapter: FeatureTemplatePickerFragment.TemplatesAdapter, val templates: List<Section>) {
    suspend fun run() {
        val templateItems = withContext(
            Dispatchers.Default,
            FindTemplateItems(templates, null) as suspend CoroutineScope.() -> List<Any?>
        )
        // Runs only after the background work returns, so the adapter receives a complete list.
        adapter.submitList(templateItems)
    }

}
