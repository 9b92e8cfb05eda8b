/*
 * Fills the view model's association items in two stages, containment actions first and trace
 * actions second, each queried on the default dispatcher. Rebuilding the detail list after each
 * stage shows the containment actions before the trace configurations have been fetched.
 */
package popup.details

import app.soldania.SoldaNiaController
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Populates the utility network containment and trace actions.
 */
class SoldaNiaSectionLoader(
    private val viewModel: PopupDetailsViewModel,
    private val service: SoldaNiaController,
    private val feature: ArcGISFeature
) {

    suspend fun load() {
        viewModel.associationItems.addAll(
            withContext(Dispatchers.Default) {
                ContainmentActionsQuery(feature, service, viewModel).query()
            }
        )
        viewModel.rebuildDetailList()
        viewModel.associationItems.addAll(
            withContext(Dispatchers.Default) {
                TraceActionsQuery(feature, service, viewModel).query()
            }
        )
        viewModel.rebuildDetailList()
    }
}
