/*
 * Backs the place search screen: text set in searchString drives a SearchService, which the map
 * setter creates. The service's event streams feed a chain of MediatorLiveData sections
 * (coordinates, places, recents, suggestions, feature tables, favorites), and combineSections
 * merges them into the single sections list the screen observes. Finished events also record
 * recent searches, which are written back to the user's settings on each change, and they rebuild
 * the result sections and push result graphics onto the data source's overlays. Row callbacks come
 * in through the listener interfaces and leave as one-shot ConsumableEvents. The init block must
 * run after the section properties exist, because setting the map there creates the service, whose
 * setter attaches sources to them.
 */
package app.search2

import app.editing.CoroutineLauncher
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.esri.fieldmaps.CallbackObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.favorites2.FavoriteItem
import app.featureutils.AppHelpers
import app.location2.GnssServices
import app.map.MapViewModel
import app.map.MeasureFormatter
import app.map.formatLocation
import app.portal.CoordinateFormatOptions
import app.portal.RendererFactory
import app.settings3.SettingsRepository
import app.ui.ConsumableEvent
import app.ui.PermissionHelper
import app.ui.PopupMenuDefinition
import app.ui.TitledToggleItem
import app.ui.trigger
import app.ui.collectIn
import app.util.observeIn
import app.ui.postEvent
import app.settings3.SharedPreferenceSerializedProperty
import com.esri.arcgisruntime.UnitSystem
import app.util.getNonEmptyAttribute
import com.esri.agsutilities.GeocodeResultHelper
import com.esri.agsutilities.RecentSearch
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.tasks.geocode.SuggestResult
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.R
import app.search.CoordinateSearchResult
import app.search.PlaceSearchResult
import app.search.ResultOptionsProvider
import app.search.SearchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

/**
 * View model for the place search and search list views.
 */
class PlaceSearchViewModel(
    application: Application,
    val dataSource: MapViewModel
) :
    AndroidViewModel(application),
    PlaceResultItem.PlaceResultItemListener,
    SuggestionItem.SuggestionListener,
    RecentSearchItem.RecentSearchListener,
    CoordinateSearchItemViewModel.ResultCallbacks,
    FavoriteItem.Listener,
    ResultOptionsProvider {

    private val sectionsLazy by lazy { MediatorLiveData<Any>() }

    // map reference to support place search
    private var map: ArcGISMap? by Delegates.observable<ArcGISMap?>(null) { _, oldValue, newValue ->
        if (oldValue !== newValue) {
            // configure the map for search
            if (newValue != null) {
                // A new map gets a fresh SearchService, and assigning it runs the searchService
                // setter below, which wires the service's events into this model. This needs a
                // signed-in user, since the sublayer cache is read from UserService.currentUser.
                searchService = SearchService(
                    newValue,
                    dataSource.searchConfiguration,
                    dataSource.locatorTask,
                    requireNotNull(UserService.currentUser).sublayerCache
                ).also { service ->
                    service.suggestionEvents.observeIn(viewModelScope) {
                        // Recombines the list whenever the service reports suggestion activity,
                        // reading whatever section values are current at that moment.
                        sections.value = combineSections()
                    }
                }
            }

            // use the configured hint or fall back to the default one
            val searchHintValue = dataSource.searchConfiguration?.hintText
                ?: getApplication<Application>().resources.getString(R.string.search_places_hint_text)
            // The hint is posted only when the map reference changes; if the data source has no
            // map at init, null replaces null and no hint is set.
            searchHintLive.value = searchHintValue
        }
    }

    /**
     * Holds the PlaceResultViewModel rows last built by createPlaceSection; the init block mirrors
     * them onto the main view model.
     */
    private val placeResultsLive = MutableLiveData<List<PlaceResultViewModel>>(emptyList())

    val placeResults: LiveData<List<PlaceResultViewModel>> = placeResultsLive

    /**
     * SearchService for performing place searches.
     */
    internal var searchService: SearchService? by Delegates.observable<SearchService?>(null) { _, _, service ->
        if (service != null) {
            // Lets the service ask this model for coordinate format options through
            // getCoordinateOptions.
            service.sourceProvider = this

            // failureEvents serves as the finished stream: the observer below reads each event's
            // addToRecents and suggestResults, and the favorites, place and coordinate sections
            // rebuild on every emission.
            val finished = service.failureEvents
            favoritesSection.addSource(finished) {
                favoritesSection.value = assembleFavoritesSection()
            }
            placeSection.addSource(finished) {
                placeSection.value = createPlaceSection()
            }
            coordinateSection.addSource(finished) {
                coordinateSection.value = createCoordinateSection()
            }

            // Results arriving end the loading scrim and clear the previous graphics;
            // searchFinished stays false until the finished observer below sets it.
            service.resultsEvents.observeIn(viewModelScope) {
                loadingLive.value = false
                searchFinishedLive.value = false
                // clear any graphics
                dataSource.clearSearchResults()
            }

            // A clear marks a new search starting, so the scrim shows and the screen is asked to
            // zoom.
            service.clearEvents.observeIn(viewModelScope) {
                loadingLive.value = true
                searchFinishedLive.value = false
                zoomRequestLive.postEvent()
            }

            // Address results replace suggestions and recents with the result sections; a null
            // filteredRecentSearches makes recentSearchesSection emit null, so the recents header
            // disappears.
            service.addressEvents.observeIn(viewModelScope) {
                suggestionsSectionLive.value = null
                filteredRecentSearches.value = null
                updateResultSections()
            }

            finished.observeIn(viewModelScope) { event ->
                val result = event.getContentIfNotHandled()
                // getContentIfNotHandled hands the content out once, so an already consumed event
                // skips the recents update but still refreshes the sections below.
                if (result != null) {
                    val searchText = result.addToRecents
                    if (searchText != null && searchText.isNotEmpty()) {
                        // A search is remembered only when it produced at least one place,
                        // coordinate or feature result.
                        if (service.pendingResults.isNotEmpty() ||
                            service.pendingCoordinates.isNotEmpty() ||
                            service.pendingPlaces.isNotEmpty()
                        ) {
                            // remember the search, preferring the label of the top result
                            val geocodeResult = if (!isCollectionSuggestion) {
                                // A collection suggestion keeps the typed text as its label and
                                // stores no geocode result.
                                result.suggestResults?.firstOrNull()
                            } else {
                                null
                            }
                            val label = geocodeResult?.label ?: searchText
                            val updated = (recentSearches.value ?: emptyList()).toMutableList()
                            val address = if (geocodeResult != null) {
                                geocodeResult.getNonEmptyAttribute("Place_addr")
                                    ?: geocodeResult.getNonEmptyAttribute("Match_addr")
                            } else {
                                null
                            }
                            // An entry matches when its text equals the label and it either stores
                            // no geocode result or its stored address equals the new one; two
                            // recents labelled "Main St" with different addresses stay separate.
                            val index = updated.indexOfFirst { recent ->
                                val helper = recent.geocodeResultHelper
                                recent.searchString == label && (helper == null || address == helper.addressText())
                            }
                            // A match is moved rather than duplicated: it is removed here and
                            // re-appended, so the newest search is last. With five stored searches
                            // and a new one, takeLast(5) drops the oldest.
                            val recent = if (index >= 0) {
                                updated.removeAt(index)
                            } else {
                                RecentSearch(label, geocodeResult?.let { GeocodeResultHelper(it) })
                            }
                            updated.add(recent)
                            // keep the five most recent searches
                            recentSearches.value = updated.takeLast(5)
                        }
                    }
                }
                // Whatever the outcome, suggestions and recents give way to the result sections,
                // and searchFinished lets the empty state show "no results".
                suggestionsSectionLive.value = null
                filteredRecentSearches.value = null
                updateResultSections()
                zoomRequestLive.postEvent()
                loadingLive.value = false
                searchFinishedLive.value = true
            }
        }
    }

    // live data for showing the details on the map
    private val popupLiveData = MutableLiveData<ConsumableEvent<Popup>>()

    val popupEvents: LiveData<ConsumableEvent<Popup>> = popupLiveData

    // live data emitted with the text of a selected suggestion or recent search
    private val suggestionTextLive = MutableLiveData<ConsumableEvent<String>>()

    val suggestionTextEvents: LiveData<ConsumableEvent<String>> = suggestionTextLive

    /**
     * These events carry the item to the observing screen; this model does not change the
     * favorites itself.
     */
    private val favoriteRemovalLive = MutableLiveData<ConsumableEvent<FavoriteItem>>()
    val favoriteRemovalEvents: LiveData<ConsumableEvent<FavoriteItem>> = favoriteRemovalLive

    private val favoriteSelectionLive = MutableLiveData<ConsumableEvent<FavoriteItem>>()
    val favoriteSelectionEvents: LiveData<ConsumableEvent<FavoriteItem>> = favoriteSelectionLive

    // live data emitted by the favorites header
    private val directionsRequestLive = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * Posted by the favorites header callback built in assembleFavoritesSection.
     */
    val directionsRequestEvents: LiveData<ConsumableEvent<Unit>> = directionsRequestLive

    // live data emitted when a search starts or finishes
    private val zoomRequestLive = MutableLiveData<ConsumableEvent<Unit>>()

    val zoomRequestEvents: LiveData<ConsumableEvent<Unit>> = zoomRequestLive

    // live data for the loading scrim
    private val loadingLive = MutableLiveData(false)

    val loadingState: LiveData<Boolean> = loadingLive

    var firstLoad: Boolean = true

    /**
     * Boolean indicating if searching by the next search text should be skipped.
     */
    var skipNextSearch: Boolean = false

    /**
     * Boolean indicating if the selected suggestion is a collection suggestion.
     */
    var isCollectionSuggestion: Boolean = false
        /**
         * Only onSuggestionSelected changes it; the finished observer reads it to decide whether
         * the top result is stored with the recent search.
         */
        private set

    // the hint shown in the search box
    private val searchHintLive = MutableLiveData<String>()
    val searchHint: LiveData<String> = searchHintLive

    /**
     * The text displayed in the search box.
     */
    val searchString = MutableLiveData("").apply {
        // Each text change starts a fresh search; the skip flag lets one programmatic change pass
        // without searching and is reset as it is consumed.
        observeIn(viewModelScope) { text ->
            if (skipNextSearch) {
                skipNextSearch = false
                return@observeIn
            }
            // searchService is null until the init block sets the map, so text seen before then is
            // ignored; this return also comes before featureSectionsLive and searchFinishedLive,
            // declared further down, are touched.
            val service = searchService ?: return@observeIn
            featureSectionsLive.value = null
            searchFinishedLive.value = false
            // Clearing the box cancels running work and drops the suggestions; the feature
            // sections were already nulled above.
            if (text.isNullOrBlank()) {
                service.cancelActiveJobs()
                service.clearResults()
                suggestionsSectionLive.value = null
                return@observeIn
            }
            // Pending results from the last search are cleared at once, so old rows do not linger
            // while the new job starts.
            if (service.pendingResults.isNotEmpty() ||
                service.pendingCoordinates.isNotEmpty() ||
                service.pendingPlaces.isNotEmpty() ||
                service.pendingSuggestions.isNotEmpty()
            ) {
                service.clearResults()
            }
            // Cancel and clear repeat inside the coroutine. The child launch builds the
            // suggestions section only after loadSuggestions returns, back on the view model
            // scope's dispatcher.
            viewModelScope.launch {
                service.cancelActiveJobs()
                service.clearResults()
                // When the configuration disables the place finder, typed text produces no
                // suggestions section.
                val suggestionsDisabled = service.searchConfiguration?.disablePlaceFinder ?: false
                if (!suggestionsDisabled) {
                    launch {
                        loadSuggestions()
                        suggestionsSectionLive.value = createSuggestionsSection()
                    }
                }
            }
        }
    }

    // display the app link button when InfraMarker is installed
    val showAppLinkButton = searchString.map {
        // True only for an empty box with the app checked by AppHelpers installed;
        // hideAppLinkButton is its complement for an empty box, and both are false once text is
        // typed.
        it.isEmpty() && AppHelpers.isInfraMarkerInstalled(application)
    }
    val hideAppLinkButton = searchString.map {
        it.isEmpty() && !AppHelpers.isInfraMarkerInstalled(application)
    }

    private val placeSection = MediatorLiveData<Section?>().apply {
        addSource(searchString, CallbackObserver(this, 9))
    }

    val favoritesSection = MediatorLiveData<Section?>().apply {
        // Rebuilt on every text change so the favorites follow the filter text, and also on
        // finished events once a service exists.
        addSource(searchString) { value = assembleFavoritesSection() }
    }

    /**
     * Null drops the feature sections while a new search runs; combineSections treats null as
     * empty.
     */
    val featureSectionsLive = MutableLiveData<List<Section>?>(emptyList())
    private val suggestionsSectionLive = MutableLiveData<Section?>(null)

    /**
     * Seeded from the stored list; every new value is written back to the settings on the Default
     * dispatcher.
     */
    val recentSearches = MutableLiveData<List<RecentSearch>>(dataSource.userSettings().recentSearches.loadValue() as List<RecentSearch>).apply {
        observeIn(viewModelScope) { recentSearches ->
            // persist the recent searches
            viewModelScope.launch(Dispatchers.Default) {
                (dataSource.userSettings().recentSearches as SharedPreferenceSerializedProperty<List<RecentSearch>>).setValue(dataSource.userSettings(), recentSearches, SettingsRepository.PROPERTIES[7])
            }
        }
    }

    /**
     * Recomputed when either the list or the text changes; the null set after a search hides the
     * recents section.
     */
    private val filteredRecentSearches = MediatorLiveData<List<RecentSearch>?>().apply {
        addSource(recentSearches) { value = filterRecentSearches(searchString.value) }
        addSource(searchString) { value = filterRecentSearches(it) }
    }

    private val recentSearchesSection = MediatorLiveData<Section?>().apply {
        addSource(filteredRecentSearches) { recents ->
            value = if (recents.isNullOrEmpty()) {
                null
            } else {
                val context = appContext
                Section(
                    TitledToggleItem(context.getString(R.string.recent_searches_header), true),
                    recents.map { RecentSearchItem(context, it, this@PlaceSearchViewModel) }
                )
            }
        }
    }

    private val coordinateSection = MediatorLiveData<Section?>().apply {
        // Rebuilt on text changes as well as on the finished events wired in the searchService
        // setter.
        addSource(searchString) { value = createCoordinateSection() }
    }

    /**
     * A change in any section source rebuilds the whole ordered list.
     */
    val sections = MediatorLiveData<List<Section>>().apply {
        addSource(favoritesSection) { value = combineSections() }
        addSource(coordinateSection) { value = combineSections() }
        addSource(placeSection) { value = combineSections() }
        addSource(featureSectionsLive) { value = combineSections() }
        addSource(suggestionsSectionLive) { value = combineSections() }
        addSource(recentSearchesSection) { value = combineSections() }
    }

    // set once a search has finished
    private val searchFinishedLive = MutableLiveData(false)

    /**
     * Re-evaluates the empty getter whenever any of its three inputs changes.
     */
    val emptyStateLive = MediatorLiveData<Boolean>().apply {
        addSource(sections) { value = empty }
        addSource(loadingState) { value = empty }
        addSource(searchFinishedLive) { value = empty }
    }

    /**
     * With an empty box the empty state means there are no recent searches; otherwise the search
     * returned nothing.
     */
    val noResultsTitle = emptyStateLive.map { show ->
        if (show) {
            val context = getApplication<Application>().applicationContext
            if (searchString.value.isNullOrEmpty()) {
                context.getString(R.string.no_recent_searches)
            } else {
                context.getString(R.string.no_results_title)
            }
        } else {
            null
        }
    }

    val noResultsSubtitle = emptyStateLive.map { show ->
        if (show) {
            val context = getApplication<Application>().applicationContext
            if (searchString.value.isNullOrEmpty()) {
                context.getString(R.string.no_recent_searches_subtitle)
            } else {
                // The subtitle template takes the current search text as its argument.
                String.format(context.getString(R.string.no_results_subtitle), searchString.value)
            }
        } else {
            null
        }
    }

    // emitted when the camera permission has been denied
    private val barcodeDeniedEvents = MutableLiveData<ConsumableEvent<Unit>>()

    val barcodeDeniedState: LiveData<ConsumableEvent<Unit>> = barcodeDeniedEvents

    // emitted when the camera permission has been granted
    private val barcodeGrantedEvents = MutableLiveData<ConsumableEvent<Unit>>()

    val barcodeGrantedState: LiveData<ConsumableEvent<Unit>> = barcodeGrantedEvents

    private val scannerEvents = MutableLiveData<ConsumableEvent<PopupMenuDefinition>>()

    val scannerState: LiveData<ConsumableEvent<PopupMenuDefinition>> = scannerEvents

    private val symbolCache by lazy { GeometryDescriptionCache() }

    /**
     * The search's time on screen: the place search screen starts it once it observes this model
     * and stops it when its sheet hides; its state says whether the search's results show on the map.
     */
    val searchSession = SearchSession()

    /**
     * Holds only a flag; start and stop use setValue, so they must be called on the main thread.
     */
    class SearchSession {
        val state = MutableLiveData(false)

        fun start() {
            state.value = true
        }

        fun stop() {
            state.value = false
        }
    }

    // asks the place search screen to leave (navigate up); nothing in this model posts it yet
    val closeEvent: LiveData<ConsumableEvent<Unit>> = MutableLiveData()

    /** The recent searches kept in the user's settings. */
    fun loadRecentSearches(): List<RecentSearch> =
        dataSource.userSettings().recentSearches.loadValue() as List<RecentSearch>

    /**
     * Runs after every property initializer above, so setting the map here can create the
     * SearchService whose setter attaches sources to the section mediators.
     */
    init {
        // share the place results with the main view model
        placeResults.observeIn(viewModelScope) { items ->
            (dataSource as? MainViewModel)?.placeResultItems = items
        }

        // Only the current map is read; later changes to dataSource.map are not followed by this
        // model.
        map = dataSource.map.value
    }

    /**
     * Breaks the links from rows and favorites back to this model so items that outlive it stop
     * calling it; requires a signed-in user.
     */
    override fun onCleared() {
        // clear all the listeners
        placeResults.value?.forEach { it.listener = null }
        featureSectionsLive.value?.forEach { section ->
            section.items.filterIsInstance<FeatureSearchViewModel>()
                .forEach { featureSearchViewModel -> featureSearchViewModel.listener = null }
        }
        requireNotNull(UserService.currentUser).favoritesManager.getItems().forEach { it.listener = null }

        // clear the definition cache
        requireNotNull(UserService.currentUser).sublayerCache.clear()
    }

    /**
     * Rebuilds the place, coordinate and feature sections from the service's pending results and
     * redraws the map graphics; requires searchService to be set.
     */
    private fun updateResultSections() {
        placeSection.value = createPlaceSection()
        coordinateSection.value = createCoordinateSection()
        featureSectionsLive.value = requireNotNull(searchService).let { service ->
            if (service.pendingPlaces.isEmpty()) {
                emptyList()
            } else {
                val application = getApplication<Application>()
                val context = application.applicationContext
                // one section per feature table
                service.pendingPlaces.groupBy { it.feature.featureTable }.map { (_, results) ->
                    val header = FeatureLayerHeaderItem(context, results)
                    // groupBy keeps tables in the order of their first result. Each result becomes
                    // a row that receives this model, the shared location state and the symbol
                    // cache.
                    val items = results.map { result ->
                        FeatureSearchViewModel(
                            application,
                            viewModelScope,
                            this,
                            result,
                            GnssServices.locationState,
                            symbolCache,
                            dataSource.mapView?.spatialReference
                        )
                    }
                    Section(header, items)
                }
            }
        }
        // Old graphics are cleared before the place and coordinate graphics are added, so repeated
        // calls do not stack graphics on the overlays.
        searchService?.let { service ->
            val placeResults = service.pendingResults
            dataSource.clearSearchResults()
            dataSource.searchResultsOverlay.graphics.addAll(placeResults.map { it.graphic })
            dataSource.coordinateResultsOverlay.graphics.addAll(service.pendingCoordinates.map { it.graphic })
        }
    }

    /**
     * Case-insensitive substring match: "par" keeps "Paris" and "Sparta". Empty or null text
     * returns the whole list.
     */
    fun filterRecentSearches(text: String?): List<RecentSearch> {
        if (text.isNullOrEmpty()) {
            return recentSearches.value ?: emptyList()
        }
        return recentSearches.value?.filter { it.searchString.contains(text, ignoreCase = true) } ?: emptyList()
    }

    /**
     * Moves findSuggestions off the main thread; the caller resumes on its own dispatcher
     * afterwards.
     */
    private suspend fun loadSuggestions() {
        withContext(Dispatchers.Default) {
            findSuggestions()
        }
    }

    /**
     * Null when there are no pending suggestions, so combineSections omits the section.
     */
    private fun createSuggestionsSection(): Section? {
        val service = requireNotNull(searchService)
        if (service.pendingSuggestions.isEmpty()) {
            return null
        }
        val context = getApplication<Application>().applicationContext
        val header = TitledToggleItem(context.getString(R.string.search_suggestions_header), true)
        val items = service.pendingSuggestions.map { SuggestionItem(context, it, this) }
        return Section(header, items)
    }

    /**
     * Order: coordinates, places, recents, suggestions, one section per feature table, then
     * favorites; null sections are dropped.
     */
    fun combineSections(): List<Section> {
        val featureSections = featureSectionsLive.value ?: emptyList()
        val otherSections = featureSections + listOfNotNull(favoritesSection.value)
        val sections = listOfNotNull(
            coordinateSection.value,
            placeSection.value,
            recentSearchesSection.value,
            suggestionsSectionLive.value
        ) + otherSections
        // every section but the first shows a divider
        var showDivider = false
        // header.selected carries the divider flag, so with three sections the headers get false,
        // true, true.
        for (section in sections) {
            section.header.selected.value = showDivider
            showDivider = true
        }
        return sections
    }

    /**
     * Null when there is no service or no pending coordinate; each coordinate row gets this model
     * as its result callback.
     */
    fun createCoordinateSection(): Section? {
        val results = searchService?.pendingCoordinates
        if (results == null || results.isEmpty()) {
            return null
        }
        val context = getApplication<Application>().applicationContext
        val header = TitledToggleItem(context.getString(R.string.search_coordinates_header), true)
        val coordinates = results.map {
            CoordinateSearchItemViewModel(context, it, GnssServices.locationState, this)
        }
        return Section(header, coordinates)
    }

    /**
     * Every favorite is refreshed before filtering, on each text change: listener, location notes
     * from the device location, point and unit system, label, and an address lookup launched per
     * item.
     */
    fun assembleFavoritesSection(): Section? {
        val text = searchString.value ?: ""

        // most recent favorites first
        val favoritesInitial = requireNotNull(UserService.currentUser).favoritesManager.getItems().asReversed()
        if (favoritesInitial.isEmpty()) {
            return null
        }

        val isFiltering = !text.isBlank()
        favoritesInitial.forEach { item ->
            item.listener = this
            val point = item.location.value
            val resources = appContext.resources
            item.notes.value = formatLocation(
                resources,
                GnssServices.locationState.value,
                point,
                settings.unitSystemState.value as UnitSystem
            )
            item.updateLabel { point: Point ->
                MeasureFormatter.describeGeometry(
                    point,
                    dataSource.mapView?.spatialReference,
                    settings,
                    appContext
                )
            }
            viewModelScope.launch {
                item.updateAddress(dataSource.getLocator())
            }
        }

        // Filtering checks name, address and label at their current values, so an address still
        // being looked up may not match until a later rebuild.
        val favorites = if (isFiltering) {
            // only show the matching favorites
            favoritesInitial.filter { item ->
                item.name.value?.contains(text, ignoreCase = true) == true ||
                        item.address.value?.contains(text, ignoreCase = true) == true ||
                        item.label.value?.contains(text, ignoreCase = true) == true
            }
        } else {
            // Without filter text, only the two newest favorites show.
            favoritesInitial.take(2)
        }

        if (favorites.isEmpty()) {
            return null
        }

        // the header can expand when there's more than two favorites in the list
        val header = FavoritesHeaderItem(
            appContext,
            favorites.size,
            isFiltering,
            !isFiltering && favoritesInitial.size > 2
        ) { directionsRequestLive.postEvent() }

        // Four favorites and an empty box give two rows under an expandable header; typing "home"
        // with one match gives one row and a header that cannot expand.
        return Section(header, favorites)
    }

    /**
     * Also publishes the rows to placeResults, which the init block passes on to the main view
     * model; requires searchService.
     */
    fun createPlaceSection(): Section? {
        val service = requireNotNull(searchService)
        if (service.pendingResults.isEmpty()) {
            return null
        }

        val context = getApplication<Application>().applicationContext
        val header = PlaceHeaderItem(context, service.pendingResults.size)
        val items = service.pendingResults.map { searchResult ->
            PlaceResultViewModel(context, searchResult, GnssServices.locationState).apply {
                listener = this@PlaceSearchViewModel
            }
        }
        placeResultsLive.value = items
        return Section(header, items)
    }

    internal val appContext: Context
        get() = getApplication<Application>().applicationContext

    /**
     * Loading always wins. Otherwise the state is empty when there are no sections and either the
     * box is empty or a search finished, so typing before any result arrives shows nothing rather
     * than "no results".
     */
    val empty: Boolean
        get() {
            if (loadingState.value == true) return false
            // show the empty state when there's nothing to list
            if (sections.value.isNullOrEmpty()) {
                if (searchString.value.isNullOrEmpty() || searchFinishedLive.value == true) {
                    return true
                }
            }
            return false
        }

    /**
     * Requires a signed-in user.
     */
    private val settings: SettingsRepository
        get() = requireNotNull(UserService.currentUser).userSettings

    /**
     * If the permission is already granted, the granted event is posted at once; otherwise the
     * request is made and its result awaited in the view model scope.
     */
    fun showBarcodeScanner() {
        if (PermissionHelper.checkCameraPermission() == PermissionHelper.PermissionStatus.Granted) {
            barcodeGrantedEvents.postEvent()
        } else {
            // ask for permission
            viewModelScope.launch {
                val result = PermissionHelper.requestCameraPermission()
                val grantResults = result.grantResults
                // An empty result, from a request that did not complete, posts nothing.
                if (grantResults.isEmpty()) return@launch
                // 0 and -1 are Android's PERMISSION_GRANTED and PERMISSION_DENIED; a denial posts
                // the denied event only when the helper no longer reports DeniedShouldPrompt.
                when (grantResults[0]) {
                    -1 -> if (PermissionHelper.checkCameraPermission() != PermissionHelper.PermissionStatus.DeniedShouldPrompt) {
                        barcodeDeniedEvents.postEvent()
                    }

                    0 -> barcodeGrantedEvents.postEvent()
                }
            }
        }
    }

    /**
     * skipNextSearch is set before the label is posted, so a searchString change carrying that
     * label starts no suggestion search. The service then searches the suggestion near the visible
     * extent's centre, or with a null point if there is none.
     */
    override fun onSuggestionSelected(suggestResult: SuggestResult) {
        val service = searchService ?: return
        val suggestionText = suggestResult.label
        skipNextSearch = true
        CoroutineLauncher.postEvent(suggestionTextLive, suggestionText)
        // Only a collection suggestion with a non-empty label counts; it later keeps the top
        // result out of the recent search.
        isCollectionSuggestion = suggestResult.isCollection && suggestResult.label.isNotEmpty()
        featureSectionsLive.value = null

        // search based on the suggestion
        viewModelScope.launch {
            val context = getApplication<Application>().applicationContext
            service.searchSuggestion(context, suggestResult, dataSource.visibleExtent()?.center)
        }
    }

    override fun getCoordinateOptions(): CoordinateFormatOptions? {
        // Null when there is no map view.
        return dataSource.mapView?.let { MeasureFormatter.coordinateFormat(it.spatialReference, settings) }
    }

    override fun onUpdated(favoriteItem: FavoriteItem) {
        CoroutineLauncher.postEvent(favoriteSelectionLive, favoriteItem)
    }

    /**
     * A feature row posts its own popup; a place row gets a popup built from its graphic with the
     * shared place definition.
     */
    override fun onItemSelected(locationSearchListItem: PlaceResultItem) {
        (locationSearchListItem as? FeatureSearchViewModel)?.popup?.let { popup ->
            CoroutineLauncher.postEvent(popupLiveData, popup)
        }
        (locationSearchListItem as? PlaceResultViewModel)?.let { result ->
            val context = getApplication<Application>().applicationContext
            val graphic = result.placeSearchResult.graphic
            CoroutineLauncher.postEvent(popupLiveData, Popup(graphic, PlaceSearchResult.Companion.createPopupDefinition(context)))
        }
    }

    override fun onRecentSelected(recentSearch: RecentSearch) {
        // set the search text without starting a new search
        skipNextSearch = true
        val text = recentSearch.searchString
        searchString.value = text
        skipNextSearch = false
        CoroutineLauncher.postEvent(suggestionTextLive, text)
        // A stored geocode result is searched directly; otherwise null is passed, with the text
        // already in searchString.
        val results = recentSearch.geocodeResultHelper?.let { listOf(it) }
        val context = getApplication<Application>().applicationContext
        viewModelScope.launch {
            searchPlaces(context, results)
        }
    }

    override fun onRemoved(favoriteItem: FavoriteItem) {
        CoroutineLauncher.postEvent(favoriteRemovalLive, favoriteItem)
    }

    override fun onRecentRemoved(recentSearch: RecentSearch) {
        // Removes the first equal entry; the observer on recentSearches then saves the shorter
        // list.
        recentSearches.value = (recentSearches.value ?: emptyList()) - recentSearch
    }

    override fun onResultSelected(coordinateSearchResult: CoordinateSearchResult) {
        // Highlights the graphic on the map view, which must exist, then posts a popup for it.
        viewModelScope.launch {
            with(RendererFactory) {
                coordinateSearchResult.graphic.showSelectedPicture(
                    appContext,
                    viewModelScope,
                    requireNotNull(dataSource.mapView)
                )
            }
            // show the details as a popup
            val graphic = coordinateSearchResult.graphic
            val context = appContext
            val popupDefinition = PopupDefinition().apply {
                // The title is a template filled from the graphic's "title" attribute.
                title = "{title}"

                // show the coordinate
                val coordinateField = PopupField().apply {
                    fieldName = "coordinate"
                    label = context.getString(R.string.place_search_result_coordinate_label)
                }
                fields.add(coordinateField)

                // show the address when defined
                if (coordinateSearchResult.address != null) {
                    val addressField = PopupField().apply {
                        fieldName = "address"
                        label = context.getString(R.string.place_search_result_address_label)
                    }
                    fields.add(addressField)
                }

                // add the value for the type
                val typeField = PopupField().apply {
                    fieldName = "subtitle"
                    label = context.getString(R.string.coordinate_search_result_type_label)
                }
                fields.add(typeField)
            }

            CoroutineLauncher.postEvent(popupLiveData, Popup(graphic, popupDefinition))
        }
    }

    // the address of a stored result, read from the same attributes as a new search's address
    private fun GeocodeResultHelper.addressText(): String? =
        (attributes["Place_addr"] as? String)?.takeIf { it.isNotEmpty() }
            ?: (attributes["Match_addr"] as? String)?.takeIf { it.isNotEmpty() }
}
