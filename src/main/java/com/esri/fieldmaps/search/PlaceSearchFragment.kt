package com.esri.fieldmaps.search

import app.account.UserService
import analytics.AnalyticsEvent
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
import com.esri.arcgisruntime.internal.security.w_2
import com.esri.fieldmaps.FeatureEditViewModel
import com.esri.fieldmaps.ClickHandler
import com.esri.fieldmaps.FragmentObserverDispatcher
import com.esri.fieldmaps.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.PlaceSearchFragmentBinding
import extensions.findBottomSheetController
import extensions.inputMethodManager
import com.esri.account.settings.Favorite
import app.favorites2.FavoritesManager
import features.isSameFeature
import app.editing.FocusChangeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.browse2.SearchObserver
import observers.FragmentObserver
import app.search2.SearchResultObserver
import placesearch.DeleteRecentHandler
import placesearch.EditFavoriteHandler
import placesearch.FavoritesHeader
import placesearch.FeatureResultItem
import app.map.MapViewModel
import placesearch.PlaceSearchFragmentDirections
import app.search2.PlaceSearchViewModel
import com.esri.agsutilities.RecentSearch
import placesearch.ResultGroup
import placesearch.ResultGroupHeader
import app.search2.SearchViewTouchListener
import app.search2.SearchQueryListener
import placesearch.SelectFavoriteHandler
import placesearch.SelectFeatureHandler
import placesearch.SelectPlaceHandler
import placesearch.SelectResultHandler
import placesearch.SimpleSearchItem
import shared.SharedViewModel
import ui.BindingListAdapter
import ui.SectionHeader
import ui.navControllerOf
import util.findRootView
import app.editing.CoroutineLauncher.observeEvent
import util.showMenu
import app.levelofdetail.ViewModelFactory

class PlaceSearchFragment : Fragment() {
    companion object

    val favoriteStore: FavoritesManager
    var collectJob: Job? = null
    var bottomSheetHelper: BottomSheetHelper? = null
    val searchViewModel: PlaceSearchViewModel by viewModels {
        val mapViewModel: MapViewModel by activityViewModels()
        ViewModelFactory(checkNotNull(activity?.application), mapViewModel)
    }

    /**
     * Lazy, so the activity-scoped view model is looked up only on first use, after the fragment
     * is attached, rather than at construction.
     */
    val sectionsFlowLazy = lazy {
        val mapViewModel: MapViewModel by activityViewModels()
        mapViewModel.pendingSearch
    }

    val sharedViewModel: SharedViewModel by activityViewModels()

    lateinit var searchView: SearchView

    var userScrolling = false

    var wasFocused = false

    var focusRequested = false
    var awaitingFocus = true
    var popup: PopupMenu? = null

    init {
        // Construction fails with an exception when no user is signed in, so this fragment can
        // only be created for a signed-in user.
        val user = requireNotNull(UserService.currentUser)
        favoriteStore = user.favoritesManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because it needs the lifecycle, the bottom sheet controller and
        // resources, none of which are ready at construction.
        bottomSheetHelper = BottomSheetHelper(
            lifecycle,
            findBottomSheetController(),
            resources.getDimension(R.dimen.search_peek_height).toInt(),
            onBottomSheetStateChanged = ::onBottomSheetStateChanged
        )

    }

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
        val binding = PlaceSearchFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = searchViewModel
        searchView = binding.searchView

        // Passing false restores the stored query text without submitting it again.
        searchView.setQuery(searchViewModel.query.value, false)

        val searchResultAdapter = SearchResultAdapter()

        binding.placeSearchRecyclerView.run {
            bottomSheetHelper?.scrollingView = this
            adapter = searchResultAdapter

            setOnTouchListener(SearchViewTouchListener(this@PlaceSearchFragment))

            addOnScrollListener(scrollListener)

        }

        searchViewModel.searchSession.state.observe(viewLifecycleOwner, FragmentObserver(this, 11))

        binding.backButton.setOnClickListener(ClickHandler(this, 14))
        binding.moreButton.setOnClickListener(w_2(this, 16))

        searchViewModel.results.observe(
            viewLifecycleOwner,
            SearchObserver(8, searchResultAdapter, binding.placeSearchRecyclerView, this),
        )

        searchViewModel.items.observe(
            viewLifecycleOwner,
            FragmentObserverDispatcher(this, 10),
        )

        searchViewModel.recentSearches.value = searchViewModel.loadRecentSearches()

        // Items kept across view recreation are pointed back at the current view model.
        val autoItemListItems = searchViewModel.items.value
        if (autoItemListItems != null) {
            for (item in autoItemListItems) {
                item.viewModel = searchViewModel
            }
        }

        // The sheet expands on open only when no external search is pending. The flag is cleared
        // afterwards either way, so this happens once per flag set.
        if (searchViewModel.expandOnOpen && sectionsFlowLazy.value.value == null) {
            bottomSheetHelper?.controller?.expand()
        }
        searchViewModel.expandOnOpen = false

        searchView.setOnQueryTextListener(SearchQueryListener(this, binding.placeSearchRecyclerView))
        searchView.setOnQueryTextFocusChangeListener(FocusChangeListener(1, this))

        observeEvent(searchViewModel.selectResultEvent, viewLifecycleOwner, SelectResultHandler(this))

        observeEvent(searchViewModel.selectFeatureEvent, viewLifecycleOwner, SelectFeatureHandler(this))

        observeEvent(
            searchViewModel.selectPlaceEvent,
            viewLifecycleOwner,
            SelectPlaceHandler(this),
        )

        observeEvent(
            searchViewModel.selectFavoriteEvent,
            viewLifecycleOwner,
            SelectFavoriteHandler(this),
        )

        observeEvent(
            searchViewModel.deleteRecentEvent,
            viewLifecycleOwner,
            DeleteRecentHandler(this),
        )

        observeEvent(
            searchViewModel.editFavoriteEvent,
            viewLifecycleOwner,
            EditFavoriteHandler(this),
        )

        observeEvent(searchViewModel.scanBarcodeEvent, viewLifecycleOwner) {
            val searchView = binding.searchView
            AnalyticsEvent.BarcodeSearch.track()
            context?.let { context ->
                context.inputMethodManager().hideSoftInputFromWindow(searchView.windowToken, 0)
            }
            val barcodeViewModelLazy = activityViewModels<BarcodeResultViewModel>()
            barcodeViewModelLazy.value.onResult =
                SearchResultObserver(this, barcodeViewModelLazy as ViewModelLazy<*>, searchView) as (BarcodeResult) -> Unit
            bottomSheetHelper?.controller?.navigateTo(
                PlaceSearchFragmentDirections.actionPlaceSearchFragmentToBarcodeScanner(),
                false
            )
        }


        observeEvent(searchViewModel.closeEvent, viewLifecycleOwner, {
            this@PlaceSearchFragment.activity?.let { activity ->
                findRootView(activity)?.let { view ->
                    navControllerOf(view).navigateUp()
                }
            }
        })

        observeEvent(
            searchViewModel.showMenuEvent, viewLifecycleOwner,
            { t ->
                popup = showMenu(this, t)
            }
        )

        // Applies searches that arrive through the shared map view model
        collectJob = lifecycleScope.launch {
            sectionsFlowLazy.value.collect { search ->
                if (search != null) {
                    // The flag is set before both the model update and the SearchView update, so
                    // listeners reacting to either change see the query as set externally.
                    searchViewModel.isQuerySetExternally = true
                    searchViewModel.query.value = search
                    searchViewModel.isQuerySetExternally = true
                    // Passing true submits the query as if entered. Clearing focus afterwards
                    // keeps the keyboard from opening for a query the user did not type.
                    searchView.setQuery(search, true)
                    searchView.clearFocus()
                    // The results for the new query count as not yet scrolled by the user.
                    userScrolling = false
                }
            }
        }

        val featureEditViewModel: FeatureEditViewModel by activityViewModels()
        // Drops deleted features from the feature results
        lifecycleScope.launch {
            featureEditViewModel.deletedFeatures.collect { feature ->
                if (feature != null) {
                    val featureResults = searchViewModel.featureResults
                    val groups = featureResults.value
                    if (groups != null) {
                        fun isDeletedFeature(item: Any?): Boolean =
                            (item as? FeatureResultItem)?.result?.feature?.let { isSameFeature(it, feature) } == true

                        // Each deletion event removes only the first matching item in the first
                        // group that contains one.
                        val groupIndex = groups.indexOfFirst { group -> group.items.any { isDeletedFeature(it) } }
                        if (groupIndex != -1) {
                            val group = groups[groupIndex]
                            val itemIndex = group.items.indexOfFirst { isDeletedFeature(it) }
                            if (itemIndex != -1) {
                                val items = group.items.toMutableList()
                                (items.removeAt(itemIndex) as? FeatureResultItem)?.viewModel = null
                                val results = items.mapNotNull { (it as? FeatureResultItem)?.result }
                                val newGroups = groups.toMutableList()
                                // A group whose last feature result is gone is dropped entirely.
                                // Otherwise its header is rebuilt from the remaining results so
                                // the header matches the group's contents.
                                if (results.isEmpty()) {
                                    newGroups.removeAt(groupIndex)
                                } else {
                                    newGroups[groupIndex] = ResultGroup(
                                        ResultGroupHeader(searchViewModel.featureResultsTitle(), results),
                                        items
                                    )
                                }
                                // A new list is assigned rather than the old one mutated, so
                                // observers of the live data are notified.
                                featureResults.value = newGroups
                            }
                        }
                    }
                }
            }
        }
        // The session starts only after all observers are registered, so no early state or result
        // is missed. It is stopped when the sheet is hidden.
        searchViewModel.searchSession.start()
        return binding.root
    }

    inner class SearchResultAdapter : BindingListAdapter<Any>(viewLifecycleOwner, 2) {
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // The same RecentSearch or Favorite uses a different layout depending on whether a
            // query is being typed. For example, a recent search is shown as a simple item while
            // the query is non-empty.
            val isSearching = !searchViewModel.query.value.isNullOrEmpty()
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

    override fun onDestroyView() {
        // The collector runs in the fragment's lifecycle scope, which outlives the view, and it
        // touches searchView, so it is cancelled along with the view.
        collectJob?.cancel(null)
        
        // Focus is cleared before the view is torn down so wasFocused records whether the search
        // field held focus.
        clearSearchFocus()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearSearchFocus()
        // The menu is closed and its reference dropped so it does not outlive the fragment.
        popup?.dismiss()
        popup = null
    }

    val scrollListener: RecyclerView.OnScrollListener

    init {
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only touch-driven scrolling
                // counts as user scrolling, not flings settling or programmatic scrolls.
                if (newState == 1) {
                    userScrolling = true
                }
            }
        }
    }

    /**
     * wasFocused is only ever set to true here, never reset, so it records that focus was held at
     * some point.
     */
    fun clearSearchFocus() {
        if (searchView.hasFocus()) {
            wasFocused = true
            searchView.clearFocus()
        }
    }

    // Clears the search focus and then waits 350 ms
    suspend fun clearFocusAfterDelay(v: PlaceSearchFragment = this) {
        v.searchView.let { searchView ->
            if (searchView.hasFocus()) {
                v.wasFocused = true
                searchView.clearFocus()
                // The wait happens only when focus was actually cleared. When the field was not
                // focused, this returns at once.
                delay(350L)
            }
            Unit
        }
    }

}
