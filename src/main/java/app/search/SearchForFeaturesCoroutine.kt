/*
 * Turns a query and optional point into feature results stored on the search service. It first
 * builds and caches one searchable content for each configured layer that matches a visible map
 * layer. It then starts one async search per content and awaits the searches in list order.
 * Successes are added to pendingPlaces and posted as events, while failures are only logged.
 */
package app.search

import android.content.Context
import app.ui.postEvent
import logging.AppLogger
import app.portal.flattenVisibleLayers
import app.search.content.FeatureLayerSearchableContent
import app.search.content.SearchQuery
import app.search.content.SublayerSearchableContent
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.CancellationException

/** Runs a feature search across the configured layers. Builds the searchable content on first use,
 *  queries each one in parallel and collects the feature results. */
internal suspend fun CoroutineScope.searchForFeatures(
    searchService: SearchService,
    queryText: String,
    searchPoint: Point?,
    appContext: Context
) {
    // With no configuration or no configured layers, it returns without searching or posting
    // anything.
    val searchConfiguration = searchService.searchConfiguration ?: return
    val layerConfigs = searchConfiguration.layers ?: return

    // Build suggestions on first call if not already populated
    if (searchService.currentSuggestions.isEmpty()) {
        // Configured layers with no match among the flattened visible layers, or with no matching
        // sublayer, are dropped. If none match, the list stays empty and is rebuilt on the next
        // call.
        searchService.currentSuggestions = layerConfigs.flatMap { layerConfig ->
            val mapLayer = searchService.map.operationalLayers
                .flatMap { flattenVisibleLayers(it) }
                .find { it.id == layerConfig.layerId }
                ?: return@flatMap emptyList()

            // A FeatureLayer is searched directly; any other layer is searched through the
            // sublayer found by subLayerId.
            when (mapLayer) {
                is FeatureLayer -> listOf(FeatureLayerSearchableContent(mapLayer, layerConfig))
                else -> SearchService.findSublayer(layerConfig.subLayerId?.toInt(), mapLayer)
                    ?.let {
                        listOf(
                            SublayerSearchableContent(
                                it,
                                layerConfig,
                                searchService.serviceTableCache,
                                searchService.sublayersByTable,
                            )
                        )
                    } ?: emptyList()
            }
        }
    }

    // This map is shared with every SublayerSearchableContent built above, so each search starts
    // with it empty.
    searchService.sublayersByTable.clear()
    val searchParams = SearchQuery(queryText, searchPoint, searchService.maxResults)
    val jobs = searchService.currentSuggestions.map { suggestor ->
        async { suggestor.search(appContext, searchParams) }
    }

    // Results are handled in job order, not completion order, so events follow the suggestion
    // order.
    for (job in jobs) {
        when (val results = job.await()) {
            is app.ui.Result.Success -> {
                val featureResultList = results.value.filterIsInstance<FeatureSearchResult>()
                // Every result must be a FeatureSearchResult; for example, three results with only
                // two features throw IllegalArgumentException.
                require(featureResultList.size == results.value.size) { "Unexpected results type" }
                // Prepending means the results of later jobs come before earlier ones and before
                // places already pending.
                searchService.pendingPlaces = featureResultList + searchService.pendingPlaces
                if (results.value.isNotEmpty()) {
                    searchService.mutableAddressEvents.postEvent(results.value)
                }
            }

            is app.ui.Result.Failure -> {
                val errorMessage =
                    when (val error = results.exception) {
                        is CancellationException -> SearchError.Cancelled()
                        else -> SearchError.RuntimeError(error)
                    }.let { searchError ->
                        appContext.run {
                            // A cancelled search logs the generic unknown-error string, and a
                            // runtime error logs its localized message, or an empty string if that
                            // is null.
                            when (searchError) {
                                is SearchError.Cancelled ->
                                    resources.getString(R.string.com_esri_Search_unknownSearchError)

                                is SearchError.RuntimeError -> searchError.exception.localizedMessage
                                    ?: ""

                                else ->
                                    resources.getString(R.string.search_error_internet_required)
                            }
                        }
                    }
                AppLogger.d("Feature search failed with error: $errorMessage", AppLogger.LogCategory.Debug)
            }
        }
    }
}
