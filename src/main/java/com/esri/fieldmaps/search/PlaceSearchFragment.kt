/*
 * Runs the place search panel inside a bottom sheet: it inflates a data-bound layout, wires the
 * search field and results list to a fragment-scoped PlaceSearchViewModel, and sends the view
 * model's one-shot events to handler objects or to inline navigation. Bottom sheet state changes
 * drive focus: the first expansion focuses the search field, hiding stops the search session, and
 * half-expanding clears focus. Queries pushed through the activity-scoped query flow are written
 * into both the view model and the search field. Features deleted elsewhere are pruned from the
 * feature result groups. Each new section list cancels the coroutine still flattening the previous
 * one.
 */
package com.esri.fieldmaps.search

import app.account.UserService
import analytics.MapAnalytics as AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.scanner.viewmodel.BarcodeResult
import app.scanner.viewmodel.BarcodeResultViewModel
import androidx.databinding.DataBindingUtil
import app.browse.MapItemViewModel as FeatureEditViewModel
import app.search2.DismissSearchRoutine
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding2.PlaceSearchBinding as PlaceSearchFragmentBinding
import app.extensions.FragmentNavigationKt.findBottomSheetNavController as findBottomSheetController
import app.extensions.inputMethodManager
import app.favorites2.FavoriteItem as Favorite
import app.favorites2.FavoritesManager
import app.portal.FeatureExtensions.isSameFeature
import app.profile.FocusChangeHandler as FocusChangeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.search2.SearchQueryHolder
import androidx.lifecycle.asFlow
import app.search2.SearchResultObserver
import app.search2.SearchStartHandler as DeleteRecentHandler
import app.search2.FavoriteChangedHandler as EditFavoriteHandler
import app.search2.FavoritesHeaderItem as FavoritesHeader
import app.search2.FeatureSearchViewModel as FeatureResultItem
import app.map.MapViewModel
import places.PlaceSearchFragmentDirections
import app.search2.PlaceSearchViewModel
import app.search2.RecentSearchItem as RecentSearch
import app.search2.Section as ResultGroup
import app.search2.FeatureLayerHeaderItem as ResultGroupHeader
import app.search2.SearchViewTouchListener
import app.search2.SearchQueryListener
import app.search2.FavoriteSelectedHandler as SelectFavoriteHandler
import app.search2.SearchSheetCollapser as SelectFeatureHandler
import app.search2.SearchTitleHandler as SelectPlaceHandler
import app.search2.PopupActionHandler as SelectResultHandler
import app.search2.SearchListItem as SimpleSearchItem
import app.favorites.FavoriteItemState as SharedViewModel
import app.ui.DataBindingListAdapter as BindingListAdapter
import app.ui.TitledToggleItem as SectionHeader
import androidx.navigation.Navigation.findNavController as navControllerOf
import app.editing.CoroutineLauncher.findRootView
import app.editing.CoroutineLauncher.observeEvent
import app.editing.CoroutineLauncher.showPopupMenu as showMenu
import app.levelofdetail.ViewModelFactory
import com.esri.arcgisruntime.internal.security.ViewClickDispatcher

class PlaceSearchFragment : Fragment() {
    companion object

    /**
     * Set in the init block from the current user, so constructing the fragment with no current
     * user makes requireNotNull throw IllegalArgumentException.
     */
    @JvmField val favoriteStore: FavoritesManager
    /**
     * onDestroyView cancels this job; it runs in the fragment's scope rather than the view's, so
     * without that cancel each recreated view would add another collector to the same flow.
     */
    var collectJob: Job? = null
    // the list being flattened; a newer list replaces it, so an older one never lands after it
    var sectionsJob: Job? = null
    /**
     * Built in onCreate with the sheet state callback; onCreateView later hands it the results
     * list.
     */
    @JvmField var bottomSheetHelper: BottomSheetHelper? = null
    /**
     * Fragment-scoped, but its factory receives the activity-scoped query holder; checkNotNull
     * throws IllegalStateException if it is first read while no activity is attached.
     */
    val searchViewModel: PlaceSearchViewModel by viewModels {
        val mapViewModel: SearchQueryHolder by activityViewModels()
        ViewModelFactory(checkNotNull(activity?.application), mapViewModel)
    }

    /**
     * Resolved on first use. onCreateView reads its current value to decide the first-load
     * expansion and also collects it to apply incoming searches.
     */
    val sectionsFlowLazy = lazy {
        val mapViewModel: SearchQueryHolder by activityViewModels()
        mapViewModel.queryFlow
    }

    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; the focus helpers and the sheet callback read it, so calling them
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var searchView: SearchView

    /**
     * Set to true only by the drag listener below, and reset to false when a search arrives from
     * the shared flow.
     */
    @JvmField var userScrolling = false

    /**
     * Both focus-clearing helpers set this to true whenever they take focus away; this file never
     * sets it back to false.
     */
    @JvmField var wasFocused = false

    /**
     * Raised together with the one focus request that the first expansion makes.
     */
    @JvmField var focusRequested = false
    var awaitingFocus = true
    var popup: PopupMenu? = null

    init {
        val user = requireNotNull(UserService.currentUser)
        favoriteStore = user.favoritesManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetHelper = BottomSheetHelper(
            lifecycle,
            findBottomSheetController(this),
            resources.getDimension(R.dimen.search_peek_height).toInt(),
            null, null, null, ::onBottomSheetStateChanged, 0
        )

    }

    /**
     * BottomSheetHelper calls this for each sheet state; collapsed, dragging and settling fall
     * through to the empty branch and change nothing.
     */
    private fun onBottomSheetStateChanged(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // Only the first expansion moves focus to the search field
                if (awaitingFocus) {
                    awaitingFocus = false
                    focusRequested = true
                    searchView.requestFocus()
                }
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // Stopping the session lets the session-state observer in onCreateView hide both
                // result overlays on the map.
                searchViewModel.searchSession.stop()
                clearSearchFocus()
            }

            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                clearSearchFocus()
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View { 
        // The layout is not attached here (attachToRoot false); the fragment manager attaches the
        // returned root.
        val binding = DataBindingUtil.inflate<PlaceSearchFragmentBinding>(inflater, R.layout.place_search_fragment, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(searchViewModel)
        searchView = binding.searchInput

        // Restores the stored text with submit false, so no query is submitted on recreation.
        searchView.setQuery(searchViewModel.searchString.value, false)

        val searchResultAdapter = SearchResultAdapter()

        binding.resultsList.run {
            bottomSheetHelper?.recyclerView = this
            adapter = searchResultAdapter

            setOnTouchListener(SearchViewTouchListener(this@PlaceSearchFragment))

            addOnScrollListener(scrollListener)

        }

        // Both overlays follow the session state, so they are visible only while a session is
        // active.
        searchViewModel.searchSession.state.observe(viewLifecycleOwner) { active -> with(searchViewModel.dataSource) { searchResultsOverlay.isVisible = active; coordinateResultsOverlay.isVisible = active } }

        binding.cancelButton.setOnClickListener { lifecycleScope.launch { DismissSearchRoutine(this@PlaceSearchFragment)() } }
        binding.moreButton.setOnClickListener(ViewClickDispatcher(this, 16))

        // Each emission cancels the unfinished job before launching a new one in the view's scope.
        searchViewModel.sections.observe(
            viewLifecycleOwner,
            { sections -> sectionsJob?.cancel(); sectionsJob = viewLifecycleOwner.lifecycleScope.launch { SetSectionsCoroutine(searchResultAdapter, sections, this@PlaceSearchFragment, binding.resultsList) } },
        )

        // Mirrors place results into the data source only when it is a MainViewModel; for any
        // other data source the results are dropped here.
        searchViewModel.placeResults.observe(
            viewLifecycleOwner,
            { items -> (searchViewModel.dataSource as? MainViewModel)?.placeResultItems = items },
        )

        // Recent searches are reloaded on every view creation, not only on the first.
        searchViewModel.recentSearches.value = searchViewModel.loadRecentSearches()

        // The view model can outlive the view, so existing place result items get the listener
        // attached again.
        val autoItemListItems = searchViewModel.placeResults.value
        if (autoItemListItems != null) {
            for (item in autoItemListItems) {
                item.listener = searchViewModel
            }
        }

        // Expands only on the first creation and only when the shared flow holds no query; the
        // flag is then cleared. For example, a fresh open with no pending query expands the sheet,
        // while a later recreation leaves it alone.
        if (searchViewModel.firstLoad && sectionsFlowLazy.value.value == null) {
            bottomSheetHelper?.sheetController?.expandSheet()
        }
        searchViewModel.firstLoad = false

        searchView.setOnQueryTextListener(SearchQueryListener(this, binding.resultsList))
        searchView.setOnQueryTextFocusChangeListener(FocusChangeListener(1, this))

        observeEvent(searchViewModel.popupEvents, viewLifecycleOwner, SelectResultHandler(this))

        observeEvent(searchViewModel.zoomRequestEvents, viewLifecycleOwner, SelectFeatureHandler(this))

        observeEvent(
            searchViewModel.suggestionTextEvents,
            viewLifecycleOwner,
            SelectPlaceHandler(this),
        )

        observeEvent(
            searchViewModel.favoriteSelectionEvents,
            viewLifecycleOwner,
            SelectFavoriteHandler(this),
        )

        observeEvent(
            searchViewModel.directionsRequestEvents,
            viewLifecycleOwner,
            DeleteRecentHandler(this),
        )

        observeEvent(
            searchViewModel.favoriteRemovalEvents,
            viewLifecycleOwner,
            EditFavoriteHandler(this),
        )

        // Order matters here: the keyboard is hidden and the result callback is installed on the
        // activity-scoped BarcodeResultViewModel before navigating, so the scanner's result has a
        // receiver when it returns.
        observeEvent(searchViewModel.barcodeGrantedState, viewLifecycleOwner) {
            val searchView = binding.searchInput
            AnalyticsEvent.BarcodeSearch.track()
            context?.let { context ->
                context.inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)
            }
            val barcodeViewModelLazy = activityViewModels<BarcodeResultViewModel>()
            barcodeViewModelLazy.value.onResult =
                SearchResultObserver(this, barcodeViewModelLazy as ViewModelLazy<*>, searchView) as (BarcodeResult) -> Unit
            bottomSheetHelper?.sheetController?.navigateTo(
                PlaceSearchFragmentDirections.actionPlaceSearchFragmentToBarcodeScanner(),
                false
            )
        }


        // Navigates up on the root view's nav controller; nothing happens if the fragment has no
        // activity or no root view is found.
        observeEvent(searchViewModel.closeEvent, viewLifecycleOwner, {
            this@PlaceSearchFragment.activity?.let { activity ->
                findRootView(activity)?.let { view ->
                    navControllerOf(view).navigateUp()
                }
            }
        })

        // The popup is kept so onDestroy can dismiss it.
        observeEvent(
            searchViewModel.scannerState, viewLifecycleOwner,
            { t ->
                popup = showMenu(this, t as app.ui.PopupMenuDefinition)
            }
        )

        // Applies searches that arrive through the shared map view model
        collectJob = lifecycleScope.launch {
            sectionsFlowLazy.value.collect { search ->
                if (search != null) {
                    // The flag is raised before the LiveData write and raised again before
                    // setQuery, whose submit argument true also reaches the query listener.
                    searchViewModel.skipNextSearch = true
                    searchViewModel.searchString.value = search
                    searchViewModel.skipNextSearch = true
                    searchView.setQuery(search, true)
                    // Focus is dropped and the scroll flag reset, so the panel treats the arrived
                    // query as fresh.
                    searchView.clearFocus()
                    userScrolling = false
                }
            }
        }

        val featureEditViewModel: FeatureEditViewModel by activityViewModels()
        // Drops deleted features from the feature results
        viewLifecycleOwner.lifecycleScope.launch {
            featureEditViewModel.deletedFeature.asFlow().collect { feature ->
                if (feature != null) {
                    // Only the first group containing the deleted feature, and only the first
                    // matching item in it, is removed. For example, a group of 3 feature items
                    // becomes a group of 2 with a header rebuilt from the remaining 2 results,
                    // while a group of 1 is removed.
                    val featureResults = searchViewModel.featureSectionsLive
                    val groups = featureResults.value
                    if (groups != null) {
                        fun isDeletedFeature(item: Any?): Boolean =
                            (item as? FeatureResultItem)?.featureSearchResult?.feature?.let { isSameFeature(it, feature) } == true

                        val groupIndex = groups.indexOfFirst { group -> group.items.any { isDeletedFeature(it) } }
                        if (groupIndex != -1) {
                            val group = groups[groupIndex]
                            val itemIndex = group.items.indexOfFirst { isDeletedFeature(it) }
                            if (itemIndex != -1) {
                                val items = group.items.toMutableList()
                                (items.removeAt(itemIndex) as? FeatureResultItem)?.listener = null
                                val results = items.mapNotNull { (it as? FeatureResultItem)?.featureSearchResult }
                                val newGroups = groups.toMutableList()
                                // Only feature result items count, so a group left with no feature
                                // items is dropped even if other items remain.
                                if (results.isEmpty()) {
                                    newGroups.removeAt(groupIndex)
                                } else {
                                    newGroups[groupIndex] = ResultGroup(
                                        ResultGroupHeader(searchViewModel.appContext, results),
                                        items
                                    )
                                }
                                // Assigning a new list, rather than editing the old one, is what
                                // notifies observers.
                                featureResults.value = newGroups
                            }
                        }
                    }
                }
            }
        }
        searchViewModel.searchSession.start()
        return binding.root
    }

    /**
     * The layout id serves as the view type. Branch order matters: a recent search while "cafe" is
     * typed gets the simple layout, and with no query it gets the recent layout; favorites switch
     * between the plain and the swipe layout the same way.
     */
    inner class SearchResultAdapter : BindingListAdapter<Any>(viewLifecycleOwner, 2) {
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // A null or empty query counts as not searching.
            val isSearching = !searchViewModel.searchString.value.isNullOrEmpty()
            return when {
                item is RecentSearch && isSearching -> R.layout.simple_search_list_item
                item is RecentSearch -> R.layout.recent_search_list_item
                item is FavoritesHeader -> R.layout.favorites_list_header
                item is SectionHeader -> R.layout.place_search_list_header
                item is SimpleSearchItem -> R.layout.simple_search_list_item
                item is Favorite && isSearching -> R.layout.favorites_list_item
                item is Favorite -> R.layout.favorites_swipe_list_item
                else -> R.layout.place_search_list_item
            }
        }
    }

    /**
     * The view's collectors end with the view, but this job lives in the fragment scope, so it
     * must be cancelled here.
     */
    override fun onDestroyView() {
        collectJob?.cancel(null)
        
        clearSearchFocus()
        super.onDestroyView()
    }

    /**
     * The popup can outlive the view, so it is dismissed and released only when the fragment
     * itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearSearchFocus()
        popup?.dismiss()
        popup = null
    }

    /**
     * Assigned in the init block below; onCreateView attaches it to the results list.
     */
    val scrollListener: RecyclerView.OnScrollListener

    init {
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only touch-driven scrolling counts as user scrolling, not flings settling or
                // programmatic scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true
                }
            }
        }
    }

    /**
     * wasFocused is recorded only when the field actually held focus; otherwise nothing changes.
     */
    fun clearSearchFocus() {
        if (searchView.hasFocus()) {
            wasFocused = true
            searchView.clearFocus()
        }
    }

    // Clears the search focus and then waits 350 ms
    suspend fun clearFocusAfterDelay(v: PlaceSearchFragment = this) {
        // v defaults to this fragment. The 350 ms delay runs only when the field had focus;
        // without focus the function returns at once.
        v.searchView.let { searchView ->
            if (searchView.hasFocus()) {
                v.wasFocused = true
                searchView.clearFocus()
                delay(350L)
            }
            Unit
        }
    }

}
