/*
 * A base list screen that binds a BrowseListViewModel subclass to a recycler grid, a toolbar with
 * a search action, and two filter chips, and turns the view model's one-shot events into dialogs,
 * popup menus and navigation. Subclasses supply browseViewModel and may override the two
 * navigation action ids. Map-area selection runs through the activity-scoped
 * MapAreaSelectionViewModel: bindSelectedMap hands it searchEvents, and each MapAreaItem emitted
 * there reaches MapListFlowCollector, which pops back and opens the map areas screen. Search text
 * reaches filterText after a 300 ms debounce, while empty text is applied at once. Tracking state
 * is saved in onPause and compared in onResume to decide whether to reload.
 */
package app.browse

import app.analytics2.ToolUseEvent
import android.content.res.Resources
import android.os.Bundle
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esri.fieldmaps.R
import com.google.android.material.chip.ChipGroup
import app.view.hideKeyboard
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractOfflineListBinding
import app.ui.observeEvent
import app.ui.postEvent
import app.editing.CoroutineLauncher
import app.browse2.BrowseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.offline2.DataItem
import app.offline2.PortalItemOfflineItem
import app.picker.AlertInfo
import app.picker.YesNoPromptInfo
import app.picker.DialogButton
import app.account.UserService
import app.maphost.UriHandler
import app.maphost.UrlResolver
import app.maphost.UrlSchemeManager
import alvevex.RaldetorNotifications
import tracking.SearchMapCallback
import app.util2.ContextUtils
import app.alvevex.MapRequirement
import kotlin.math.roundToInt

abstract class BrowseFragment<T : BrowseListViewModel> : Fragment(), SearchMapCallback {

    /**
     * Receives each MapAreaItem emitted on searchEvents. It reports the download to the view
     * model, pops the back stack, and navigates to map areas only if the pop did not already land
     * there. mapStatus is set before navigating so that the destination can read it. The cast to
     * PortalItemOfflineItem throws if value.map is any other type.
     */
    class MapListFlowCollector<T : BrowseListViewModel>(private val browse: BrowseFragment<T>) :
        FlowCollector<MapAreaItem> {

        override suspend fun emit(value: MapAreaItem) {
            browse.browseViewModel.onMapAreaDownloaded(value)
            browse.findNavController().popBackStack()
            // This check prevents pushing a second map areas screen when the pop has already
            // returned to one.
            if (browse.findNavController().currentDestination?.id != R.id.mapAreasFragment) {
                browse.activityViewModels<ItemStatusViewModel>().value.mapStatus.value = value.map as PortalItemOfflineItem
                browse.findNavController().navigate(browse.mapAreasActionId, null)
            }
        }
    }

    /**
     * Stays null until the first onPause, so the first onResume never triggers a reload from this
     * comparison.
     */
    private var wasTrackingEnabled: Boolean? = null

    /**
     * mapListFragment is the only top-level destination, so the toolbar shows an up arrow on every
     * other destination.
     */
    private val appBarConfiguration = AppBarConfiguration(setOf(R.id.mapListFragment))
    abstract val browseViewModel: T
    @JvmField
    var alertDialog: AlertDialog? = null
    private var chipGroup: ChipGroup? = null

    /**
     * Subclasses can override this with an action from their own nav graph. It is used by the
     * selectedMapFlow observer and by the callback that bindSelectedMap installs.
     */
    open val downloadMapAreaActionId = R.id.action_mapList_to_downloadMapArea

    /**
     * This can be overridden in the same way. It is used by both the collector and the
     * offlineAreaRequests observer.
     */
    open val mapAreasActionId = R.id.action_mapList_to_mapAreas
    private var popupMenu: PopupMenu? = null
    @JvmField var queryPending = false
    private var recyclerView: RecyclerView? = null
    /**
     * With no replay and no extra buffer, an emitter suspends until the collector started in
     * onCreate takes the item. Items emitted before that collector starts are not kept.
     */
    private val searchEvents = MutableSharedFlow<MapAreaItem>()
    private var searchJob: Job? = null
    private var filterMenuItem: MenuItem? = null
    /**
     * Mirrors whether the search action view is expanded. The view model's searchExpanded outlives
     * the view and drives re-expansion in onCreateMenu.
     */
    internal var searchExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called with null so it only wires searchEvents and the navigation callback into the
        // shared view model and leaves selectedItem unchanged.
        bindSelectedMap(null)
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope rather than the view's, so collection
            // continues across view recreation until the fragment is destroyed.
            searchEvents.collect(MapListFlowCollector(this@BrowseFragment))
        }
        // If the view model is not a UrlResolver, this assigns null and clears any previously
        // registered handler.
        UrlSchemeManager.browseHandler = browseViewModel as? UrlResolver
        // A list that takes shared files (the maps list) takes them in place of the start screen once someone is signed in.
        (browseViewModel as? UriHandler)?.let { UrlSchemeManager.urlSchemeContentUriHandler = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AppCompatActivity).supportActionBar?.show()
        activity?.title = browseViewModel.title
        val binding = DataBindingUtil.inflate<AbstractOfflineListBinding>(inflater, R.layout.fragment_browse, container, false)
        binding.setViewModel(browseViewModel)
        // Needed so the layout's LiveData bindings update only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.also {
            recyclerView = it
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // True while the list is scrolled to the top.
                    browseViewModel.isTablet.value = !recyclerView.canScrollVertically(-1)
                }
            })
        }
        UserService.currentUser?.let { TrackingAlertUtils.setupTrackingAlert(this, it) }
        // The view model posts these as events, so each request shows one dialog even if the view
        // is recreated.
        browseViewModel.dialogRequests.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showAlert(this, it) }
        browseViewModel.inputRequests.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showSingleLineInputPrompt(this, it) }
        browseViewModel.alertRequests.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showYesNoPrompt(this, it) }
        browseViewModel.mutableDialogRequests.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showYesNoPrompt(this, it) }
        binding.chip.setOnCheckedChangeListener(EditingToggleListener(this, binding))
        binding.filterChip.setOnCheckedChangeListener(ReadOnlyToggleListener(this, binding))
        chipGroup = binding.chipGroup

        val browseAdapter = BrowseAdapter(viewLifecycleOwner, browseViewModel)
        binding.recyclerView.adapter = browseAdapter
        // Two columns on tablets and one otherwise.
        val gridLayoutManager = GridLayoutManager(requireContext(), if (resources.getBoolean(R.bool.isTablet)) 2 else 1)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // On tablets a header spans both columns and every other row takes one. For example, a
            // header at position 0 fills its own row, and positions 1 and 2 then share the next
            // row. On phones every span is 1.
            override fun getSpanSize(position: Int): Int = if (resources.getBoolean(R.bool.isTablet)) {
                if (browseAdapter.getItemViewType(position) == R.layout.browse_header) 2 else 1
            } else 1
        }
        binding.recyclerView.layoutManager = gridLayoutManager

        val toolbar = binding.toolbar
        // Tapping the toolbar is handed to ScrollToTopListener together with the layout manager.
        toolbar.setOnClickListener(ScrollToTopListener(gridLayoutManager, binding))
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (parentFragment as? NavHostFragment)?.let { parentFragment ->
            toolbar.setupWithNavController(
                parentFragment.navController, appBarConfiguration)
        }

        // A pull-to-refresh reloads the items from the view model.
        binding.swipeRefresh.setOnRefreshListener { browseViewModel.reloadItems() }
        browseViewModel.browseSections.observe(viewLifecycleOwner, MultiActionObserver(browseAdapter, this, binding))

        // This mirrors MapListFlowCollector: mapStatus is set first, then navigation happens.
        browseViewModel.offlineAreaRequests.observeEvent(viewLifecycleOwner) {
            activityViewModels<ItemStatusViewModel>().value.mapStatus.value = it as PortalItemOfflineItem
            findNavController().navigate(mapAreasActionId, null)
        }

        browseViewModel.mapStatusFlow.observeEvent(viewLifecycleOwner) {
            activityViewModels<SelectedGroupViewModel>().value.groupLiveData.value = it
            findNavController().navigate(R.id.action_mapList_to_group, null)
        }

        // The chosen item is stored in the shared selection view model before navigating, so the
        // download screen finds it.
        browseViewModel.selectedMapFlow.observeEvent(viewLifecycleOwner) {
            bindSelectedMap(it)
            findNavController().navigate(downloadMapAreaActionId, null)
        }

        browseViewModel.downloadFlow.observeEvent(viewLifecycleOwner, ::showPopupMenu)
        browseViewModel.mapDetailsFlow.observeEvent(viewLifecycleOwner, ::showMapDetails)
        // Each event carries an item and the requested tracking state.
        browseViewModel.trackingFlow.observeEvent(viewLifecycleOwner) { (item, enabled) ->
            UserService.currentUser?.let { currentUser ->
                val userSettings = currentUser.userSettings
                // Turning on starts the coroutine only when tracking is currently off. If tracking
                // is already on, nothing happens.
                if (enabled) {
                    if (!userSettings.trackingEnabledState.value) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            tracksItemCheckedCoroutine(this@BrowseFragment, userSettings, item)
                        }
                    }
                } else {
                    // When tracking is enforced, or the map requires tracking with location
                    // alerts, turning tracking off also turns raldetor tracking off. Alvevex
                    // must not stay on without tracking in those cases.
                    if (ContextUtils.isTrackingRequired(currentUser) || (userSettings.trackingEnabledState.value && userSettings.mapRequirement == MapRequirement.MapRequiresTrackingAndLocationAlerts)) {
                        // Raldetor tracking is switched off before tracking itself.
                        userSettings.setRaldetorTrackingEnabled(false)
                        userSettings.setTrackingEnabled(false)
                    } else {
                        // In the plain case, tracking is switched off only if it is currently on,
                        // so an off-to-off request makes no call.
                        if (userSettings.trackingEnabledState.value == true) {
                            userSettings.setTrackingEnabled(false)
                        }
                    }
                }
            }
        }
        browseViewModel.trackingPathFlow.observeEvent(viewLifecycleOwner) { (first, second) ->
            lifecycleScope.launch {
                // This launches in the fragment's scope, not the view's, so it is not cancelled
                // when the view is destroyed.
                onCreateViewCoroutine(this@BrowseFragment, first, second)
            }
        }
        return binding.root
    }

    /**
     * Detaching the adapter and dropping the view references lets the old view hierarchy be
     * released while the fragment stays alive.
     */
    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        chipGroup = null
        filterMenuItem = null
        super.onDestroyView()
    }

    /**
     * Final so that subclasses cannot skip saving the value that onResume compares against.
     */
    final override fun onPause() {
        wasTrackingEnabled = browseViewModel.trackingEnabled.value
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        // Only refresh if the previous value has been set and changes.
        if (wasTrackingEnabled != null && wasTrackingEnabled != browseViewModel.trackingEnabled.value) {
            browseViewModel.reloadItems()
        }
        // This is checked on every resume, so the prompt is posted again each time while raldetor
        // tracking is on and notifications stay disabled.
        if (UserService.currentUser?.userSettings?.raldetorTrackingEnabledState?.value == true &&
            !RaldetorNotifications.areNotificationsEnabled(requireContext())) {
            browseViewModel.mutableDialogRequests.postEvent(YesNoPromptInfo(
                getString(R.string.alvevex_notifications_disabled_error_title),
                getString(R.string.alvevex_notifications_disabled_error_message).format(requireContext().applicationInfo.loadLabel(requireContext().packageManager)),
                getString(R.string.alvevex_notifications_disabled_error_continue),
                getString(R.string.alvevex_notifications_disabled_error_close_map),
                true, true, PositiveButtonHandler(browseViewModel) as (DialogButton) -> Unit,
            ))
        }
        // Every resume returns the list to its first item.
        recyclerView?.scrollToPosition(0)
    }

    override fun onDestroy() {
        // Dismissing here avoids a window that outlives the fragment.
        alertDialog?.dismiss()
        alertDialog = null
        popupMenu?.dismiss()
        popupMenu = null
        view?.hideKeyboard()
        // The alert host is cleared only if it still points at this fragment, so a host set later
        // by another screen is left alone.
        UserService.currentUser?.let { user ->
            user.trackingManager?.takeIf { it.alertHost == this }?.alertHost = null
        }
        // Removes the expand listener, which holds a reference to this fragment.
        filterMenuItem?.setOnActionExpandListener(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val menuProvider = object : MenuProvider {
            // A snapshot of the filter text taken when the provider is created. onPrepareMenu
            // reapplies it until the menu closes, when it becomes null.
            private var query: String? = null
            init {
                query = browseViewModel.filterText.value
            }
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.fragment_browse, menu)
                filterMenuItem = menu.findItem(R.id.filter_maps).also {
                    (it.actionView as? SearchView)?.run {
                        // The close button is hidden and the view is kept expanded, so collapsing
                        // only happens through the action item.
                        findViewById<ImageView>(R.id.search_close_btn)?.visibility = View.GONE
                        isIconified = false
                        maxWidth = Int.MAX_VALUE
                        queryHint = getString(R.string.search_hint)
                        // Adds 16 dp of end padding using the system density. For example, a
                        // density of 2.0 gives 32 px.
                        setPaddingRelative(paddingStart, paddingTop, (16 * Resources.getSystem().displayMetrics.density).roundToInt(), paddingBottom)
                        inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        // Prefills the box with the current filter, or with empty text when the
                        // filter is null.
                        setQuery(browseViewModel.filterText.value.orEmpty(), false)
                        setOnQueryTextListener(SearchQueryListener(this@BrowseFragment, this))
                    }
                    it.setOnActionExpandListener(MapListActionExpand(menu, this@BrowseFragment))
                }
                // Re-expands the search when any filter state is active, so a recreated view shows
                // the same search and chips as before.
                if (!browseViewModel.filterText.value.isNullOrEmpty() ||
                    browseViewModel.editingFilterEnabled.value == true ||
                    browseViewModel.readOnlyFilterEnabled.value == true ||
                    browseViewModel.searchExpanded.value == true) {
                    // The query is read before the view is expanded, so the restore uses the value
                    // held before any listener ran.
                    val currentQuery = browseViewModel.filterText.value.takeIf { !it.isNullOrEmpty() }
                    filterMenuItem?.expandActionView()
                    currentQuery?.let { query ->
                        (filterMenuItem?.actionView as? SearchView)?.setQuery(query, false)
                    }
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                if (query != null) {
                    menu.findItem(R.id.filter_maps)?.actionView?.let {
                        (it as? SearchView)?.setQuery(query, false)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    // Records the expansion in the view model and consumes the click.
                    R.id.filter_maps -> { browseViewModel.searchExpanded.value = true; true }
                    R.id.show_profile -> {
                        findNavController().navigate(R.id.show_profile)
                        true
                    }
                    else -> false
                }

            override fun onMenuClosed(menu: Menu) {
                query = null
            }
        }
        // Tying the provider to RESUMED shows the menu only while the view is resumed. The
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    final override fun showTrackingPausedAlert() {
        // Switching to Main lets this callback be invoked from any thread.
        lifecycleScope.launch(Dispatchers.Main) {
            CoroutineLauncher.showAlert(this@BrowseFragment, AlertInfo(resources.getString(R.string.location_sharing_is_unavailable_notification_title),
                resources.getString(R.string.location_sharing_is_unavailable_notification_text), null, 8))
        }
    }

    /**
     * Stores the map only when it is non-null. It always rewires the event flow and the navigation
     * callback to this fragment, so the shared view model reaches the current instance.
     */
    fun bindSelectedMap(selectedMap: DataItem?) {
        activityViewModels<MapAreaSelectionViewModel>().also { viewModel ->
            if (selectedMap != null) {
                viewModel.value.selectedItem.value = selectedMap
            }
            viewModel.value.apply {
                mapAreaEvents = searchEvents
                // The selection view model calls this callback to open the download screen with
                // this fragment's action id.
                pendingNavigation = object : MapAreaSelectionViewModel.Callback {
                    override fun onAction() {
                        findNavController().navigate(downloadMapAreaActionId, null)
                    }
                }
            }
        }
    }

    private fun showPopupMenu(popupMenuDefinition: PopupMenuDefinition) {
        // The previous popup is closed first, so at most one is open at a time.
        popupMenu?.dismiss()
        popupMenu = null
        val popupMenu = PopupMenu(
            ContextThemeWrapper(
                context,
                R.style.popupMenuStyle_Offset_Right
            ), popupMenuDefinition.anchor
        )
        with(popupMenu.menu) {
            popupMenuDefinition.items.forEach {
                // Each item's list index is used as its menu id, and the click listener maps that
                // id back into items.
                add(0, popupMenuDefinition.items.indexOf(it), 0, it.title)
            }
        }
        // The item's action runs and the click counts as consumed.
        popupMenu.setOnMenuItemClickListener { popupMenuDefinition.items[it.itemId].action(); true }
        popupMenu.gravity = Gravity.END
        this.popupMenu = popupMenu
        popupMenu.show()
    }

    /**
     * The item is stored in the activity-scoped view model before navigating, so the details
     * screen can read it. The tool use is then tracked.
     */
    private fun showMapDetails(mapDetails: BrowseItem<*>) {
        activityViewModels<MapDetailsItemViewModel>().value.item = mapDetails
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_to_mapDetails))
        ToolUseEvent.MapDetails.track()
    }

    private class SearchQueryListener(
        private val targetFragment: BrowseFragment<*>,
        private val searchView: SearchView
    ) : SearchView.OnQueryTextListener {
        /**
         * The handler ignores text equal to the current filter and text changes while the view is
         * iconified. Each change cancels the pending job. For example, typing a and then b quickly
         * starts a job for a, cancels it on b, and sets filterText to ab after 300 ms. A null
         * query goes through the debounced branch.
         */
        override fun onQueryTextChange(query: String?): Boolean {
            if (targetFragment.browseViewModel.filterText.value != query && !searchView.isIconified) {
                targetFragment.queryPending = true
                targetFragment.searchJob?.cancel()
                // Make empty query immediate.
                if (query?.isEmpty() == true) {
                    targetFragment.browseViewModel.filterText.value = query
                } else {
                    targetFragment.searchJob = targetFragment.lifecycleScope.launch(Dispatchers.Main) {
                        SearchQueryDebounce(targetFragment, query = query).run(this)
                    }
                }
            }
            return true
        }

        /**
         * Only focus is cleared, because filtering already happens through onQueryTextChange.
         */
        override fun onQueryTextSubmit(query: String?): Boolean {
            searchView.clearFocus()
            return true
        }
    }

    private class MapListActionExpand(
        private val menu: Menu,
        private val targetFragment: BrowseFragment<*>,
    ) : MenuItem.OnActionExpandListener {
        /**
         * Collapsing restores the profile item, resets both expanded flags, returns to the top,
         * and unchecks the filter chips.
         */
        override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
            menu.findItem(R.id.show_profile).isVisible = true
            targetFragment.searchExpanded = false
            targetFragment.browseViewModel.searchExpanded.value = false
            targetFragment.recyclerView?.scrollToPosition(0)
            targetFragment.chipGroup?.clearCheck()
            return true
        }

        /**
         * Expanding hides the profile item. The view model's searchExpanded is set in
         * onMenuItemSelected, not here.
         */
        override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
            menu.findItem(R.id.show_profile).isVisible = false
            targetFragment.searchExpanded = true
            targetFragment.recyclerView?.scrollToPosition(0)
            return true
        }
    }

    private class SearchQueryDebounce(
        private val targetFragment: BrowseFragment<*>,
        private val query: String?,
    ) {
        /**
         * delay is cancellable, so a newer keystroke cancelling the job stops it before it
         * assigns. The isActive check guards the assignment after the wait.
         */
        suspend fun run(coroutineScope: CoroutineScope) {
            delay(300L)
            if (coroutineScope.isActive) {
                targetFragment.browseViewModel.filterText.value = query
            }
        }
    }

    companion object {
        /** Read by the popup menu's click listener (MenuClickHandler); the value itself is unused. */
        const val DEFAULT_INDEX = 0
    }
}
