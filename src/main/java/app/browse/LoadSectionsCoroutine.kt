/*
 * Builds the browse sections by fetching section info on the IO dispatcher and turning each
 * section's items into browse items through the view model. The list is published to
 * browseSections only if the scope is still active, so cancellation publishes nothing.
 */
package app.browse

import app.browse2.BrowseItem
import app.editing.CoroutineLauncher
import app.ui.TitledToggleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive

internal class LoadSectionsCoroutine(viewModel: BrowseListViewModel) {
  private val viewModel: BrowseListViewModel = viewModel

  suspend operator fun CoroutineScope.invoke() {
    var sections: List<BrowseListViewModel.SectionInfo> =
        withContext(Dispatchers.IO) { viewModel.fetchSections() }
    val sectionsList = ArrayList<BrowseSection>()
    var sectionIndex: Int = 0
    for (section in sections) {
      if (!isActive) {
        return
      }
      // On tablet layouts every section after the first starts collapsed: index 0 stays open,
      // while index 1 and later collapse.
      val shouldCollapse = viewModel.isTabletLayout && sectionIndex > 0
      val titledToggleItem = TitledToggleItem(sections.get(sectionIndex).title, shouldCollapse)
      val browseItems = section.items.map { item ->
        viewModel.getOrCreateBrowseItem(item, section.isPagedOnDemand)
      }
      sectionsList.add(BrowseSection(titledToggleItem, ArrayList(browseItems)))
      sectionIndex++
    }
    if (isActive) {
      viewModel.browseSections.value = sectionsList
    }
  }
}
