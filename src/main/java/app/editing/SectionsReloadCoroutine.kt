package app.editing

import kotlinx.coroutines.withContext

internal suspend fun FeatureTemplatePickerViewModel.reloadSections(
    keepLoading: Boolean
) {
    // Without templates nothing is recomputed and loading is left unchanged.
    val templates = templateSource.featureTemplates.value ?: return

    // The protected list is computed first, then the unfiltered search list, both off the caller's
    // thread.
    sectionItems.value = withContext(computeDispatcher) {
        computeSections(
            templates = templates,
            search = null,
            protectLayer = true
        )
    }

    sectionsBySearch.value = withContext(computeDispatcher) {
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
