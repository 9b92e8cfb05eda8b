package popup.details

import app.relatedrecords.LayerItemModel
import app.util.MapUtils
import kotlinx.coroutines.flow.first

/**
 * Loads related records for the provided [LayerItemModel] entries and triggers
 * rebuilding of the detail list once the related records have been fetched.
 */
class RelatedSectionLoader(
    private val items: List<LayerItemModel>,
    private val viewModel: PopupDetailsViewModel
) {

    suspend fun load() {
        for (item in items) {
            // Wait for each related layer item model to report `true`
            // before moving onto the next one.
            MapUtils.asFlow(item.expanded).first { it }
        }
        // The list is rebuilt only once, after every item has loaded, so an item that never
        // reports true holds back the rebuild for all of them.
        viewModel.rebuildDetailList()
    }
}
