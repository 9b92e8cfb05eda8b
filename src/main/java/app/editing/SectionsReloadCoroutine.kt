package app.editing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun FeatureTemplatePickerViewModel.reloadSections(
    keepLoading: Boolean
) {
    // Without templates nothing is recomputed and loading is left unchanged.
    val templates = repository.templateList.value ?: return

    // The protected list is computed first, then the unfiltered search list, both off the caller's
    // thread.
    sectionSource.value = withContext(defaultDispatcher) {
        computeSections(
            templates = templates,
            search = null,
            protectLayer = true
        )
    }

    visibleSections.value = withContext(defaultDispatcher) {
        computeSections(
            templates = templates,
            search = null,
            protectLayer = false
        )
    }

    // Callers still loading more sections pass true so the spinner stays until they finish.
    if (!keepLoading) {
        loading.value = false
    }
}

/**
 * The picker's sections for templates (FindAllSectionsCoroutine): a section per table, and with
 * protectLayer the recently used templates' section as well. No caller passes a search.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
private suspend fun FeatureTemplatePickerViewModel.computeSections(
    templates: List<FeatureSource>,
    search: String?,
    protectLayer: Boolean
): List<Section> = coroutineScope {
    (FindAllSectionsCoroutine(this@computeSections, templates, null, protectLayer) as suspend CoroutineScope.() -> List<Section>)(this)
}
