package popup.details

import android.view.View
import app.soldania.SoldaNiaController
import app.soldania.SoldaNiaTraceOperation
import app.ui.postEvent
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal

/**
 * The terminal picker's option for one terminal: starts the chosen trace of [feature] at [terminal]
 * by posting the trace operation to the details view model's association event.
 */
class TerminalSelectAction(
    private val viewModel: PopupDetailsViewModel,
    private val service: SoldaNiaController,
    private val feature: ArcGISFeature,
    private val configuration: UtilityNamedTraceConfiguration,
    private val terminal: UtilityTerminal
) : (View) -> Unit {

    override fun invoke(view: View) {
        viewModel.associationEvent.postEvent(
            SoldaNiaTraceOperation(service.soldaNia, feature, configuration, terminal)
        )
    }
}
