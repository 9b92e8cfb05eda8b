/*
 * Lists the map areas of the map held in the activity-scoped ItemStatusViewModel and turns view
 * model events into navigation and input prompts. onCreateView attaches observers for sync errors,
 * rename requests and basemap download requests, and registers the view model as the URL scheme
 * browse handler. onViewCreated adds an options menu bound to the view lifecycle. The menu reads
 * mapStatus each time it builds or handles an item, so its actions apply to whatever map is
 * current at that moment. The fragment view model is created lazily from mapStatus, so mapStatus
 * must hold a value before browseViewModel is first read.
 */
package com.esri.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.basemap.DownloadBasemapSegue
import app.browse.BasemapRegistry
import app.browse.BrowseFragment
import app.browse.BrowseListViewModel
import app.browse.ClearSelectionAction
import app.browse.RenameOfflineAreaAction
import app.browse2.OnDemandMapAreaBrowseItem
import app.picker.InputResult
import app.picker.SingleLineInputPromptInfo
import app.browse.BrowseViewModel
import app.browse.ItemStatusViewModel
import app.browse.observeEvent
import app.browse.favoriteOptionCoroutine
import app.browse.MapAreasViewModel
import app.browse.ViewModelFactory
import com.esri.fieldmaps.R
import app.ui.observeEvent
import app.ui.postEvent
import app.browse2.BrowseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.maphost.UrlSchemeManager
import app.offline.SyncErrorDescription.LayerErrorDescription
import com.google.android.material.transition.MaterialFadeThrough

/**
 * Fragment listing the map areas of a map.
 */
class MapAreasFragment : BrowseFragment<MapAreasViewModel>() {

    /**
     * Shared with the activity, its mapStatus supplies the map both for building the fragment view
     * model and for every menu action.
     */
    private val areasViewModel: ItemStatusViewModel by activityViewModels()
    private val downloadViewModel: BrowseViewModel by activityViewModels()

    /**
     * View model for this fragment, scoped to the fragment.
     */
    override val browseViewModel: MapAreasViewModel by viewModels {
        // requireNotNull throws IllegalArgumentException if mapStatus is still null when
        // browseViewModel is first accessed.
        ViewModelFactory(
            requireActivity().application, requireNotNull(areasViewModel.mapStatus.value),
            downloadViewModel
        )
    }

    /**
     * A short alias for browseViewModel, the same lazily created instance.
     */
    private val viewModel: MapAreasViewModel get() = browseViewModel

    /**
     * isFavorite reads the fragment's current mapStatus, so its answer follows the shown map. It
     * is called both when the menu is built and before the favorite state is changed.
     */
    companion object {
        /**
         * Provides a value indicating the item is in the favorites.
         */
        fun isFavorite(fragment: MapAreasFragment): Boolean =
            BasemapRegistry.containsBasemap(fragment.areasViewModel.mapStatus.value?.item?.itemId ?: "")
    }

    /**
     * Navigation action id used to download a map area.
     */
    override val downloadMapAreaActionId = R.id.action_mapAreas_to_downloadMapArea

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transitions used when this screen enters and exits.
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    /**
     * Creates the view and observes the events of the view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base class creates the view. The observers below use viewLifecycleOwner, so they
        // stop when the view is destroyed and are attached again when it is recreated.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Show the sync errors of a map area.
        viewModel.browseItems.observeEvent(viewLifecycleOwner) {
            // Each event pairs a map-area item with its sync error. The titles passed on are the
            // values their flows hold at this moment.
            val (mapItem, syncError) = it
            val syncErrorMessage = syncError.toMessage(resources)
            // Layer-level errors get the feature error title, and every other kind of sync error
            // gets the general title.
            val title =
                if (syncError is LayerErrorDescription) {
                    requireContext().getString(R.string.sync_error_list_feature_error_title)
                } else {
                    requireContext().getString(R.string.sync_error_list_general_error_title)
                }
            val direction = MapAreasFragmentDirections.actionMapAreasToSyncErrorNavigation(
                mapItem.parentItem.titleFlow.value, mapItem.titleFlow.value, mapItem.itemId, title,
                syncErrorMessage
            )
            findNavController().navigate(direction)
        }

        // This is set again on every view creation, so the latest view model receives URL scheme
        // browse requests.
        UrlSchemeManager.browseHandler = viewModel

        // The area chosen for a new name (the menu's "Rename area" sets selectedItemState): the name prompt; its
        // answer renames the area (RenameOfflineAreaAction) or clears the choice (ClearSelectionAction).
        viewModel.selectedItemState.observe(viewLifecycleOwner) { row ->
            if (row is OnDemandMapAreaBrowseItem) {
                // The cast is unchecked because the actions expect a BrowseFragment typed to
                // BrowseListViewModel, while this fragment is typed to MapAreasViewModel.
                @Suppress("UNCHECKED_CAST") val fragment = this as BrowseFragment<BrowseListViewModel>
                val rename = RenameOfflineAreaAction(fragment, row)
                val clear = ClearSelectionAction(fragment)
                // The prompt is prefilled with the area's current title. A Submitted result
                // renames the area with the entered value, and any other result clears the
                // selection.
                viewModel.inputRequests.trySend(SingleLineInputPromptInfo(getString(R.string.rename_area), "", null,
                    row.dataItem.titleFlow.value, "") { result -> if (result is InputResult.Submitted) rename.invoke(result.value) else clear.invoke() })
            }
        }

        // Open the download basemap dialog when it can be reached from the current destination.
        viewModel.itemRequests.observeEvent(viewLifecycleOwner) { args ->
            val direction = MapAreasFragmentDirections.actionMapAreasToDownloadBasemapDialog()
            // NavController.navigate throws IllegalArgumentException when the current destination
            // lacks the action. Checking first skips events that arrive once this screen is no
            // longer current.
            if (findNavController().currentDestination?.getAction(direction.actionId) != null) {
                // The download dialog reads its inputs from this activity-scoped view model, so
                // they are stored before navigating.
                val downloadBasemapViewModel: DownloadBasemapSegue by activityViewModels()
                downloadBasemapViewModel.portalItem = args.basemapToDownloadAndSelect
                downloadBasemapViewModel.isConnected = args.checkDownloadOnCellularCallback
                downloadBasemapViewModel.onConnectionChanged = args.downloadCompleteCallback
                findNavController().navigate(direction)
            }
        }

        return view
    }

    /**
     * Sets up menu for the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is tied to viewLifecycleOwner at RESUMED. It is removed when the view is
        // destroyed, and the menu shows only while the fragment is resumed.
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first removes items from any earlier inflation. When sync is enabled
                // the method returns with an empty menu, so the favorite title below is only set
                // on a freshly inflated menu.
                menu.clear()
                val fragment = this@MapAreasFragment
                val item = fragment.areasViewModel.mapStatus.value
                if (item?.syncEnabled == true) {
                    return
                } else {
                    // Inflate the menu; this adds items to the action bar if it is present.
                    menuInflater.inflate(R.menu.map_areas_menu, menu)
                }
                val favStringRes =
                    if (isFavorite(fragment)) R.string.favorites_remove else R.string.favorites_add
                val favString = fragment.resources.getString(favStringRes)
                menu.findItem(R.id.fav_menu_item).title = favString
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val fragment: MapAreasFragment = this@MapAreasFragment
                // Without a map status, no action is taken and the selection is reported as
                // unhandled.
                val mapItem = fragment.areasViewModel.mapStatus.value ?: return false

                // A browse item is built for every selection, but only the details action uses it.
                val browseItem = BrowseItem.BrowseItemFactory.create(
                    fragment.requireContext(), mapItem, fragment.lifecycleScope
                )

                when (menuItem.itemId) {
                    R.id.details_menu_item -> {
                        // Show the map details.
                        fragment.viewModel.mapDetailsFlow.trySend(browseItem)
                    }

                    R.id.fav_menu_item -> {
                        // Toggle the favorite state, then update the menu item title.
                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                            val viewModel = fragment.viewModel
                            val viewHolder = isFavorite(fragment)
                            viewModel.favoriteOptionCoroutine(mapItem, viewHolder).also {
                                fragment.lifecycleScope.launch(Dispatchers.Main) {
                                    val favStringRes =
                                        if (BasemapRegistry
                                                .containsBasemap(mapItem.itemId)
                                        ) R.string.favorites_remove else R.string.favorites_add
                                    val favString = fragment.resources.getString(favStringRes)
                                    menuItem.title = favString
                                }
                            }
                        }
                    }

                    R.id.add_offline_areas -> {
                        // Request the ability to download for offline map areas.
                        fragment.viewModel.selectedMapFlow.trySend(mapItem)
                    }
                }

                // This returns false for every item, including the ones handled above.
                return false
            }

            // This runs after onCreateMenu. findItem uses a safe call because the menu is empty
            // when sync is enabled.
            override fun onPrepareMenu(menu: Menu) {
                // Hide the add offline areas item when downloading is not enabled.
                areasViewModel.mapStatus.value?.run {
                    if (!downloadEnabled) {
                        menu.findItem(R.id.add_offline_areas)?.isVisible = false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
