/*
 * Refreshes the legend for targetScale. It reuses existing sections or builds them from visible,
 * legend-capable operational layers in reverse order, publishing them at once. It then loads each
 * legend, keeps the entries visible at that scale and publishes again.
 */
package app.legend

import app.portal.flattenedOperationalLayers

class UpdateLegend(private val viewModel: LegendViewModel, private val targetScale: Double) {
    suspend fun run() {
        val currentMap = viewModel.repository.map.value ?: return
        val sections = viewModel.sectionsLiveData.value ?: currentMap.flattenedOperationalLayers.filter {
            it.isVisible && it.canShowInLegend()
        }.reversed().map { LegendSection(it) }.also {
            viewModel.sectionsLiveData.postValue(it)
        }

        sections.forEach { section ->
            section.root.loadLegend()
            section.items = section.root.visibleEntries(targetScale, false).toList()
        }
        viewModel.sectionsLiveData.postValue(sections)
    }
}
