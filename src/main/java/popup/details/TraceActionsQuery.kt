/*
 * Turns each named trace configuration of the controller into an action. Polygon features get no
 * trace actions. When an action is clicked, selectTrace posts a trace operation to one of the view
 * model's events, chosen by the feature's geometry. For a point whose asset type has more than one
 * terminal, it posts a terminal picker instead, and each option carries a TerminalSelectAction for
 * its terminal.
 */
package popup.details

import android.app.Application
import app.portal.createElementOrNull
import app.ui.postEvent
import app.soldania.SoldaNiaController
import app.soldania.SoldaNiaTraceOperation
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import com.esri.fieldmaps.R
import app.actions.ActionItem
import app.terminal.TerminalPickerState
import popupui.soldania.RouteTraceAction

/**
 * Builds trace actions for the utility network.
 */
class TraceActionsQuery(
    private val feature: ArcGISFeature,
    private val service: SoldaNiaController,
    private val viewModel: PopupDetailsViewModel
) {

    suspend fun query(): MutableList<RouteTraceAction> {
        val actions = mutableListOf<RouteTraceAction>()

        // Polygons return the empty list before any trace configurations are queried.
        if (feature.featureTable.geometryType == GeometryType.POLYGON) {
            return actions
        }

        val appCtx = viewModel.getApplication<Application>()
        val configurations = service.queryTraceConfigurations()

        for (configuration in configurations) {
            actions.add(
                RouteTraceAction(configuration.name, appCtx) {
                    selectTrace(configuration)
                }
            )
        }

        return actions
    }

    private fun selectTrace(configuration: UtilityNamedTraceConfiguration) {
        val appCtx = viewModel.getApplication<Application>()
        val soldaNia = service.soldaNia
        val startingElement = createElementOrNull(soldaNia, feature)
        val relatedTablesResult = viewModel.associationEvent

        // Without a starting element, the operation is still posted to the association event, with
        // no terminal.
        if (startingElement == null) {
            relatedTablesResult.postEvent(
                SoldaNiaTraceOperation(soldaNia, feature, configuration, null)
            )
            return
        }

        if (feature.featureTable.geometryType == GeometryType.POINT) {
            val terminals = startingElement.assetType
                ?.terminalConfiguration
                ?.terminals
                ?: emptyList()

            // With two or more terminals the user must choose one, and the picker replaces the
            // trace post. A point with zero or one terminal falls through to the default post at
            // the end.
            if (terminals.size > 1) {
                viewModel.actionEvent.postEvent(
                    TerminalPickerState(
                        title = appCtx.getString(R.string.terminal_picker_title),
                        options = terminals.map { terminal ->
                            ActionItem(
                                title = terminal.name,
                                onClick = TerminalSelectAction(
                                    viewModel = viewModel,
                                    service = service,
                                    feature = feature,
                                    configuration = configuration,
                                    terminal = terminal
                                )
                            )
                        }
                    )
                )
                return
            }
        } else if (feature.featureTable.geometryType == GeometryType.POLYLINE) {
            // Polylines go to the association group event rather than the association event.
            viewModel.associationGroupEvent.postEvent(
                SoldaNiaTraceOperation(soldaNia, feature, configuration, null)
            )
            return
        }

        // Points with at most one terminal, and any other geometry type, end here.
        relatedTablesResult.postEvent(
            SoldaNiaTraceOperation(soldaNia, feature, configuration, null)
        )
    }
}
