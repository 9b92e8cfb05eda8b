/*
 * Runs a containment query for the feature on the default dispatcher and turns each non-empty side
 * of the result, containers and contents, into an action. Clicking an action posts that side's
 * feature set to the view model's association event. The returned list holds zero, one or two
 * actions.
 */
package popup.details

import app.editing.CoroutineLauncher
import android.app.Application
import app.soldania.ContainmentQueryExecution
import app.soldania.NetworkFeature
import app.soldania.SoldaNiaController
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popupui.soldania.SoldaNiaAction

/**
 * Builds containment related actions for the utility network.
 */
class ContainmentActionsQuery(
    private val feature: ArcGISFeature,
    private val service: SoldaNiaController,
    private val viewModel: PopupDetailsViewModel
) {

    suspend fun query(): MutableList<SoldaNiaAction> {
        val actions = mutableListOf<SoldaNiaAction>()
        val networkFeature = NetworkFeature(service.soldaNia, feature)
        // A null query result returns the empty list, so callers can add it to their items without
        // a check.
        val containment = withContext(Dispatchers.Default) {
            ContainmentQueryExecution(networkFeature).execute()
        } ?: return actions

        val appCtx = viewModel.getApplication<Application>()

        // A side with no features gets no action, so a feature that only has contents yields a
        // single action.
        if (containment.containers.features.isNotEmpty()) {
            actions.add(
                SoldaNiaAction(containment.containers, appCtx) {
                    CoroutineLauncher.postEvent(viewModel.associationEvent, containment.containers)
                }
            )
        }

        if (containment.contents.features.isNotEmpty()) {
            actions.add(
                SoldaNiaAction(containment.contents, appCtx) {
                    CoroutineLauncher.postEvent(viewModel.associationEvent, containment.contents)
                }
            )
        }

        return actions
    }
}
