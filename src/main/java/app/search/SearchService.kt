/*
 * Runs a map search from one query string and publishes what it finds to observers. The query is
 * checked for coordinate input, geocoded against an optional locator, and passed to
 * `searchForFeatures`. Suggestions can also be fetched and geocoded. Each step overwrites a
 * pending result collection and posts a LiveData event, so observers re-read that state. Locator
 * calls run inside one shared coroutine scope, and `cancelActiveJobs` cancels that scope's
 * children before each new full search. `clearResults` resets the pending state, and a
 * `FinishedSearchingResult` is posted when a search completes.
 */
package app.search

import app.ui.postEvent

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthSettings
import app.portal.CoordinateFormat
import app.portal.CoordinateFormatOptions
import app.portal.geocodeAddress
import app.portal.geocodeSuggestion
import app.portal.mapExtent
import app.portal.suggest
import app.search.content.SearchService as SearchContent
import app.editing.valueOrNull
import app.ui.ConsumableEvent
import app.ui.Result
import com.esri.agsutilities.GeocodeResultHelper
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.LocalItem
import com.esri.arcgisruntime.tasks.geocode.GeocodeParameters
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import com.esri.arcgisruntime.tasks.geocode.SuggestParameters
import com.esri.arcgisruntime.tasks.geocode.SuggestResult
import com.esri.search.MapSearchConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * The constructor keeps the caller's sublayer map as given. `locatorTask` may be null, and then
 * every locator-based step returns early with no results.
 */
class SearchService(
    val map: ArcGISMap,
    val searchConfiguration: MapSearchConfiguration?,
    private val locatorTask: LocatorTask?,
    val sublayersByTable: MutableMap<FeatureTable, ArcGISSublayer>
) {

    /**
     * The clear, suggestion and results events carry only `Unit`, so observers read the pending
     * fields of this service to get the data.
     */
    private val mutableClearEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val clearEvents: LiveData<ConsumableEvent<Unit>> = mutableClearEvents
    private val mutableSuggestionEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val suggestionEvents: LiveData<ConsumableEvent<Unit>> = mutableSuggestionEvents
    private val mutableResultsEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val resultsEvents: LiveData<ConsumableEvent<Unit>> = mutableResultsEvents
    /**
     * Carries the coordinate or place results that were just found, posted only when that
     * collection is non-empty.
     */
    val mutableAddressEvents = MutableLiveData<ConsumableEvent<Collection<SearchResult>>>()
    val addressEvents: LiveData<ConsumableEvent<Collection<SearchResult>>> = mutableAddressEvents
    /**
     * Posted when `geocodeAddress` or `searchSuggestion` completes normally, so it also fires
     * after a successful search.
     */
    private val mutableFailureEvents = MutableLiveData<ConsumableEvent<FinishedSearchingResult>>()
    val failureEvents: LiveData<ConsumableEvent<FinishedSearchingResult>> = mutableFailureEvents

    /**
     * Both values are read from the map on first use and reused by every later search.
     */
    private val spatialReference by lazy { map.spatialReference }
    private val searchExtent by lazy { map.mapExtent }
    val serviceTableCache = mutableMapOf<String, ServiceFeatureTable>()
    /**
     * A map whose item is null also counts as online, because null is not a `LocalItem`.
     */
    private val isOnlineMap = map.item !is LocalItem
    /**
     * True only when the locator URI parses with a host, as a network service URL does. A URI
     * without a host gives false, and a missing locator also gives false.
     */
    private val isRemoteLocator = locatorTask?.uri?.let { Uri.parse(it).host != null } ?: false
    /**
     * Caps the results of place searches and of geocoding a collection suggestion.
     */
    val maxResults = 12
    private val coroutineScope = AuthSettings.createScope(Dispatchers.Default)

    var currentSuggestions: List<SearchContent> = emptyList()
    /**
     * Each search replaces these collections wholesale rather than appending to them.
     */
    var pendingSuggestions: Collection<SuggestResult> = emptyList()
    var pendingResults: Collection<PlaceSearchResult> = emptyList()
    var pendingCoordinates: Collection<CoordinateSearchResult> = emptyList()
    var pendingPlaces: Collection<FeatureSearchResult> = emptyList()
    var sourceProvider: ResultOptionsProvider? = null

    /**
     * Cancels the scope's child jobs but not the scope itself, so later `withContext` calls can
     * still run. The suggestion event is posted even if no job was cancelled.
     */
    fun cancelActiveJobs() {
        coroutineScope.coroutineContext[Job]?.children?.forEach {
            it.cancel()
        }
        mutableSuggestionEvents.postEvent()
    }

    fun clearResults() {
        pendingSuggestions = emptyList()
        pendingCoordinates = emptyList()
        pendingResults = emptyList()
        pendingPlaces = emptyList()
        mutableResultsEvents.postEvent()
    }

    /**
     * Uses the provider's options when it supplies them. Otherwise it uses 6, automatic format
     * detection and the map's spatial reference.
     */
    suspend fun findCoordinates(context: Context, query: String) {
        val coordinateOptions = sourceProvider?.getCoordinateOptions()
            ?: CoordinateFormatOptions(
                6,
                CoordinateFormat.Automatic,
                spatialReference
            )
        pendingCoordinates =
            CoordinateSearchResult.results(context, query, searchExtent, coordinateOptions, locatorTask)

        if (pendingCoordinates.isNotEmpty()) {
            mutableAddressEvents.postEvent(pendingCoordinates)
        }
    }

    /**
     * With no locator this reports success with an empty list, so callers need no separate null
     * check.
     */
    suspend fun suggestPlaces(query: String, location: Point?): Result<Collection<SuggestResult>, SearchError> {
        val locatorTask = locatorTask ?: return Result.Success(emptyList())
        val suggestParameters = SuggestParameters()
        location?.let {
            // Normalizing the central meridian wraps a longitude past ±180 back into range. If the
            // result is not a `Point`, the preferred location stays unset.
            suggestParameters.preferredSearchLocation =
                GeometryEngine.normalizeCentralMeridian(it) as? Point
        }
        // Running in the service scope makes this call a child job, so `cancelActiveJobs` can stop
        // it.
        val response = withContext(coroutineScope.coroutineContext) {
            suggest(locatorTask, query, suggestParameters)
        }
        return when (response) {
            is Result.Failure -> {
                val exception = response.exception
                // Cancellation is reported as `Cancelled`, separate from runtime errors, so an
                // interrupted request can be told apart from a failed one.
                Result.Failure(
                    if (exception is CancellationException)
                        SearchError.Cancelled()
                    else
                        SearchError.RuntimeError(exception)
                )
            }
            is Result.Success -> {
                // Stored only on success, so a failure leaves the previous suggestions in place.
                pendingSuggestions = response.value
                Result.Success(response.value)
            }
        }
    }

    suspend fun geocodeAddress(
        context: Context,
        results: Collection<GeocodeResultHelper>?,
        query: String,
        location: Point?,
        isOnline: () -> Boolean
    ) {
        // Old jobs are stopped and state is cleared before the clear event, so observers never
        // combine stale and new results.
        cancelActiveJobs()
        clearResults()
        mutableClearEvents.postEvent()
        // Precomputed results skip the locator entirely. The finish event then carries a null
        // query.
        if (results != null) {
            pendingResults = results.map { result ->
                PlaceSearchResult.Companion.create(PlaceSearchResult.Companion, context, result)
            }
            mutableFailureEvents.postEvent(
                FinishedSearchingResult(
                    null,
                    null
                )
            )
            return
        } else {
            findCoordinates(context, query)

            // Coordinates are found before this check, so they are already posted when
            // `Unavailable` is thrown for an online map whose remote locator has no connection.
            if (isOnlineMap && isRemoteLocator && !isOnline.invoke()) {
                throw SearchError.Unavailable()
            }
            searchForPlaces(context, query, isOnline, location)
            // `searchForFeatures` runs as a child of the service scope and so can be cancelled
            // like the locator calls.
            withContext(coroutineScope.coroutineContext) {
                searchForFeatures(
                    this@SearchService,
                    query,
                    location,
                    context
                )
            }
            mutableFailureEvents.postEvent(
                FinishedSearchingResult(
                    query,
                    null
                )
            )
        }
    }

    suspend fun searchForPlaces(
        context: Context,
        searchString: String,
        isOnline: () -> Boolean,
        location: Point?
    ) {
        val locatorTask = locatorTask ?: return
        if (searchConfiguration?.disablePlaceFinder == true) return
        // Only a remote locator needs connectivity, so a local locator still searches while
        // offline.
        if (isRemoteLocator && !isOnline.invoke()) return

        val parameters = GeocodeParameters()
        parameters.outputSpatialReference = spatialReference
        // The `*` entry requests every attribute, which makes `Addr_type` available to the filter
        // below.
        parameters.resultAttributeNames.add("*")
        parameters.maxResults = maxResults
        location?.let {
            parameters.preferredSearchLocation =
                GeometryEngine.normalizeCentralMeridian(it) as? Point
        }
        val result = withContext(coroutineScope.coroutineContext) {
            geocodeAddress(locatorTask, searchString, parameters).valueOrNull()
        }
        (result as? List<GeocodeResult>)?.let { results ->
            // Coordinate-type matches are left out here; coordinates are found separately
            val searchResults =
                results.mapNotNull {
                    // The address type is compared case-insensitively. For example, `"LatLong"`
                    // becomes `"latlong"` and is dropped, while `"PointAddress"` is kept.
                    return@mapNotNull when (it.attributes["Addr_type"]?.let { it as? String }
                        ?.lowercase(Locale.getDefault())) {
                        "latlong", "xy", "yx", "mgrs" -> {
                            null
                        }
                        else -> {
                            PlaceSearchResult.Companion.create(PlaceSearchResult.Companion, context, GeocodeResultHelper(it))
                        }
                    }
                }
            // When the best match is exact, keep only the exact matches
            val perfectMatches = searchResults.firstOrNull()?.score == 100.0
            pendingResults = if (perfectMatches) {
                searchResults.filter { result -> result.score == 100.0 }
            } else {
                searchResults
            }
            if (pendingResults.isNotEmpty()) {
                mutableAddressEvents.postEvent(pendingResults)
            }
        }
    }

    suspend fun searchSuggestion(
        context: Context,
        suggestResult: SuggestResult,
        location: Point?
    ) {
        cancelActiveJobs()
        clearResults()
        val locatorTask = locatorTask ?: return

        mutableClearEvents.postEvent()
        val parameters = GeocodeParameters()
        parameters.outputSpatialReference = spatialReference
        parameters.resultAttributeNames.add("*")
        // A collection suggestion can match many places, while an ordinary suggestion names one,
        // so only the top match is requested for it.
        parameters.maxResults = if (suggestResult.isCollection) maxResults else 1
        location?.let {
            parameters.preferredSearchLocation =
                GeometryEngine.normalizeCentralMeridian(it) as? Point
        }
        // A failed or cancelled geocode gives null, so nothing after it runs and no finish event
        // is posted.
        val results = withContext(coroutineScope.coroutineContext) {
            geocodeSuggestion(locatorTask, suggestResult, parameters).valueOrNull()
        }
        (results as? List<GeocodeResult>)?.let { geocodeResults ->
            pendingResults = geocodeResults.map {
                PlaceSearchResult.Companion.create(PlaceSearchResult.Companion, context, GeocodeResultHelper(it))
            }
            // The finish event carries the suggestion label as the query, together with the raw
            // geocode results.
            mutableFailureEvents.postEvent(
                FinishedSearchingResult(
                    suggestResult.label,
                    geocodeResults
                )
            )
        }
    }

    companion object {

        /**
         * Searches depth-first for the sublayer whose id matches. A null id never matches, so the
         * result is null. `mapNotNull` still visits every branch before the first match is taken,
         * so the match closest to the start of the child order wins; for example, id 3 under
         * children 1 and 2 is found through child 2 when child 1 has no match.
         */
        fun findSublayer(id: Int?, layerContent: LayerContent): ArcGISSublayer? {
            return if (layerContent is ArcGISSublayer && id != null && layerContent.id == id.toLong()) {
                layerContent
            } else {
                layerContent.subLayerContents.mapNotNull { sublayer ->
                    findSublayer(id, sublayer)
                }.firstOrNull()
            }
        }
    }
}
