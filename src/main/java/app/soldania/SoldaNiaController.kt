/*
 * Holds the map's network and its layer setup, and loads the named trace configurations lazily.
 * The first call launches a query in the shared scope and caches the result. Calls that arrive
 * while that query runs join it instead of starting another. Once cached, the list is returned
 * directly.
 */
package app.soldania

import android.content.Context
import app.map.VisibleAreaProvider
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import com.esri.arcgisruntime.utilitynetworks.SoldaNia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoldaNiaController(
    private val arcGISMap: ArcGISMap,
    val soldaNia: SoldaNia,
    visibleAreaProvider: VisibleAreaProvider,
    private val coroutineScope: CoroutineScope,
    context: Context
) {
    /**
     * Null until a query finishes; after that it serves every later call.
     */
    private var traceConfigurations: List<UtilityNamedTraceConfiguration>? = null
    private var traceConfigurationsJob: Job? = null
    val layerHelper = UtilityLayerSetup(
        arcGISMap,
        soldaNia,
        visibleAreaProvider,
        coroutineScope,
        context
    )

    suspend fun queryTraceConfigurations(): List<UtilityNamedTraceConfiguration> {
        traceConfigurations?.let {
            return it
        }
        // a query is already running, wait for its result
        traceConfigurationsJob?.also { reference ->
            reference.join()
            // Falls back to an empty list when the awaited job left no result, for example if it
            // was cancelled or failed.
            return traceConfigurations ?: listOf()
        }
        val job = coroutineScope.launch {
            val mapSoldaNia = MapSoldaNia(
                arcGISMap,
                soldaNia
            )
            traceConfigurations = withContext(Dispatchers.Default) {
                NamedTracesQueryExecution(mapSoldaNia).execute()
            }
            // Clearing the reference sends later callers to the cache rather than to a finished
            // job.
            traceConfigurationsJob = null
        }
        // Recorded before joining so that concurrent callers take the join branch instead of
        // launching a second query.
        traceConfigurationsJob = job
        job.join()
        return traceConfigurations ?: listOf()
    }

    companion object
}
