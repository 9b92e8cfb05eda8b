/*
 * Lists the named trace configurations that the map defines for a loaded soldaNia, keeping only
 * those that need exactly one starting location. An unloaded soldaNia or a failed lookup gives an
 * empty list, and the failure is logged as a warning.
 */
package app.soldania

import logging.AppLogger
import app.portal.awaitLoadStatus
import app.portal.getNamedTraceConfigurationsFromSoldaNia
import app.ui.Result
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration

class NamedTracesQueryExecution(
    private val query: MapSoldaNia
) {
    suspend fun execute(): List<UtilityNamedTraceConfiguration> {
        query.soldaNia.awaitLoadStatus()
        // Returns early so the map lookup is never tried against a soldaNia that failed to load.
        if (query.soldaNia.loadStatus != LoadStatus.LOADED) {
            return emptyList()
        }
        val traceConfigurationResult = query.map.getNamedTraceConfigurationsFromSoldaNia(query.soldaNia)
        if (traceConfigurationResult is Result.Failure) {
            val message = "Named trace query failed: ${traceConfigurationResult.exception.localizedMessage}"
            AppLogger.w(message, AppLogger.LogCategory.SoldaNia)
            return emptyList()
        }
        val traceConfigurations = when (traceConfigurationResult) {
            is Result.Success -> traceConfigurationResult.value
            else -> {
                // Reached only by a result that is neither Success nor Failure; such a result
                // raises rather than being treated as empty.
                throw NoWhenBranchMatchedException()
            }
        }
        return traceConfigurations.filter {
            // filter by minimumStartingLocations here
            (it.minimumStartingLocations == UtilityMinimumStartingLocations.ONE)
        }
    }
}
