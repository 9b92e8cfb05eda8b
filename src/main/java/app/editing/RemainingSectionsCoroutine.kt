package app.editing

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

internal suspend fun FeatureTemplatePickerViewModel.loadRemainingSections() {
    // this will load all feature templates from other layers
    // and then generate the remaining sections for the list
    val source = repository
    // Clearing remainingLayers before loading makes a second call return at once instead of
    // loading twice.
    val layers = source.visibleLayers ?: return
    source.visibleLayers = null
    val mutex = Mutex()
    val sections = ArrayList<FeatureSource>()
    // Starts from the sections already shown so the posted lists extend them rather than replace
    // them.
    sections.addAll(source.templateList.value ?: emptyList())
    // Suspends until every remaining layer has been loaded.
    coroutineScope {
        loadTemplatesForRemainingLayers(layers, source, mutex, sections)
    }
}
