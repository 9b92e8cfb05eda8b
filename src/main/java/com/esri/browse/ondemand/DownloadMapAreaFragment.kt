/*
 * Shows a map of the offline item picked on the previous screen so the user can frame an area to
 * download, and turns one-shot events from DownloadMapAreaViewModel into dialogs, pickers and
 * prompts. onCreateView inflates the binding, fills the MapFragment base fields, starts loading
 * the map for the selected item and subscribes to every view model event. Once the map view has
 * been laid out, the top inset and download rectangle are computed and the location display is
 * started. A bottom-sheet navigator reopens the map area picker when the sheet is first created or
 * dismissed, and the back handler lets the sheet take back presses first. The auto-pan listener is
 * added and removed in pairs across setup, onResume and onPause.
 */
package com.esri.browse.ondemand

import offline.analytics.OfflineEvent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.basemap.DownloadBasemapSegue
import app.browse3.ObserverCallback
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.R
import com.esri.mapping.MapFragment
import com.esri.utilities.bottomsheet.BottomSheetFragment
import com.google.android.material.transition.MaterialFadeThrough
import databinding.DownloadMapAreaBinding
import dialogs.createNavigator
import ui.showConfirmDialog
import app.ui.ViewBindingAdapters.applyWindowInsets
import app.ui.observeEvent
import app.editing.CoroutineLauncher.showYesNoPrompt
import featurelayers.isRemoved
import kotlinx.coroutines.launch
import layers.toLayerListItems
import app.layers.LayerFilterState
import app.levelofdetail.LevelOfDetailViewModel
import androidx.lifecycle.distinctUntilChanged
import app.location2.GnssServices
import app.browse.MapAreaSelectionViewModel
import app.portal.flattenedOperationalLayers
import app.portal.pixelsToDp
import extensions.canNavigate
import app.offline.OfflineDataManager
import app.offline2.PortalItemOfflineItem
import app.offline2.DataItem
import app.browse3.DownloadMapAreaViewModel
import app.browse3.GpsSettingResultContinuation
import app.browse3.GpsSettingsResolutionHandler
import ui.setupMap
import app.extensions.FragmentNavigationKt

/** Ui for packaging offline map area for use in the field. */
internal class DownloadMapAreaFragment : MapFragment<DownloadMapAreaViewModel>() {

    /**
     * Activity-scoped, so it holds the item chosen on the earlier screen, while viewModel below is
     * scoped to this fragment alone.
     */
    private val selectionViewModel: MapAreaSelectionViewModel by activityViewModels()
    override val viewModel: DownloadMapAreaViewModel by viewModels()

    internal lateinit var locationDisplay: LocationDisplay
    private lateinit var toolbarBanner: ConstraintLayout
    /**
     * Assigned in onCreate because the Activity Result API only accepts registrations before the
     * fragment reaches STARTED.
     */
    internal lateinit var gpsSettingActivityLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * The first access, from whichever of the back handler, onCreateView or onDestroyView runs
     * first, also stores the controller in bottomSheetNavController.
     */
    private val sheetController: BottomSheetFragment.SheetController by lazy { FragmentNavigationKt.findBottomSheetNavController(this).also { bottomSheetNavController = it } }
    private lateinit var navigator: dialogs.MapAreaNavigator
    /**
     * Last value from viewModel.mapItem; stays null until that LiveData emits.
     */
    private var dataItem: DataItem? = null
    /**
     * One-shot: it removes itself on the first callback, so the picker opens once per
     * registration, and it launches in the view's scope so the launch is cancelled with the view.
     */
    private val onCreatedListener = object : BottomSheetFragment.CreatedListener {
        override fun onCreated() {
            sheetController.bottomSheetFragment.createdListeners.remove(this)
            viewLifecycleOwner.lifecycleScope.launch { navigator.showMapAreaPicker() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The sheet gets the back press first unless it already shows the map area
                    // picker; if it handles the press, nothing else runs.
                    if (sheetController.currentDestination?.id != R.id.mapAreaPickerFragment &&
                        sheetController.onBackPressed(false)
                    ) return
                    // Disabling before re-dispatching is needed, otherwise onBackPressed would
                    // land in this same callback again and loop.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        )
        // Registered here rather than in onCreateView, since registration after the fragment
        // starts throws.
        gpsSettingActivityLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // The system's location settings answered: the location provider starts and the screen hears of the location.
            lifecycleScope.launch { GpsSettingResultContinuation(this@DownloadMapAreaFragment).run() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view lifecycle owner makes the binding's LiveData expressions stop updating when the
        // view is destroyed, not when the fragment is.
        val binding = DownloadMapAreaBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // These base-class fields are filled before any observer below is registered, so every
        // callback that reads them finds them set.
        mapView = binding.mapView
        locationDisplay = mapView.locationDisplay
        mapView.setupMap()
        mainToolbar = binding.mainToolbar
        toolbarBanner = binding.panZoomBanner
        actionsBottomNavigationView = binding.actionsBottomNavigationView
        mainToolbar.title = resources.getString(R.string.add_offline_area_title)
        compassButton = binding.compassButton

        // A plain nullable cast: null passes, but a selected item of another DataItem type throws
        // ClassCastException.
        val item = selectionViewModel.selectedItem.value as PortalItemOfflineItem?
        if (item != null) {
            // The default name counts earlier attempts for this item id; with two recorded
            // attempts, 3 is put into the name format, and an item with no entry gets 1.
            val attempts = OfflineDataManager.attemptedDownload.value[item.itemId] ?: 0
            viewModel.basemapName.value = viewModel.getAppContext().getString(
                R.string.default_on_demand_map_area_name_format,
                attempts + 1
            )
            // With no selected item, loadMap is never called and the map stays empty.
            viewModel.loadMap(mapView, item, null, false, null)
        }
        (activity as AppCompatActivity).setSupportActionBar(mainToolbar)
        (parentFragment as? NavHostFragment)?.let { navHostFragment ->
            mainToolbar.setupWithNavController(
                navHostFragment.navController,
                AppBarConfiguration(setOf(R.id.mapListFragment, R.id.groupFragment, R.id.mapAreasFragment))
            )
        }

        viewModel.mapItem.observe(viewLifecycleOwner, Observer { dataItem = it })

        mapView.isAttributionTextVisible = false
        // doOnLayout waits until the map has been measured, so the toolbar and banner heights read
        // in layoutMapAndToolbar are real values.
        mapView.doOnLayout {
            layoutMapAndToolbar()
            setupLocationDisplay()
        }
        actionsBottomNavigationView.doOnLayout {
            // Start below the screen, then animate into place
            actionsBottomNavigationView.translationY = actionsBottomNavigationView.height.toFloat()
            setActionsVisible(true)
        }

        // The level-of-detail picker reads its inputs from the activity-scoped
        // LevelOfDetailViewModel, so they are written before navigating; null scale levels become
        // an empty list.
        viewModel.cancelEvent.observeEvent(viewLifecycleOwner) {
            val levelOfDetailViewModel: LevelOfDetailViewModel by activityViewModels()
            levelOfDetailViewModel.items = viewModel.downloadScaleLevels ?: emptyList()
            levelOfDetailViewModel.selected = viewModel.levelOfDetail
            val navController = findNavController()
            val directions = DownloadMapAreaFragmentDirections.actionDownloadMapAreaToLevelOfDetailPickerFragment()
            // canNavigate skips the navigation when the current destination has no such action,
            // for example after a second quick event.
            if (navController.canNavigate(directions)) {
                navController.navigate(directions)
            }
        }
        viewModel.promptRequest.observeEvent(viewLifecycleOwner) { promptInfo -> showYesNoPrompt(this, promptInfo) }
        // A location start the device's settings stopped: the system's prompt to resolve them (GpsSettingsResolutionHandler).
        viewModel.errorEvent.observeEvent(viewLifecycleOwner) { GpsSettingsResolutionHandler(this).invoke(it) }

        // Brings the bottom actions back once a download has finished.
        viewModel.finishDownload.observeEvent(viewLifecycleOwner) {
            setActionsVisible(true)
        }
        viewModel.showLayersPicker.observeEvent(viewLifecycleOwner) {
            val navController = findNavController()
            val directions = DownloadMapAreaFragmentDirections.actionDownloadMapAreaToLayersDialogFragment()
            if (!navController.canNavigate(directions)) return@observeEvent
            // Keeps feature layers that are not removed and any layer that failed to load
            val currentTocLayers = viewModel.map.value?.flattenedOperationalLayers?.reversed()?.filter {
                (it is FeatureLayer && !it.isRemoved) || it.loadStatus == LoadStatus.FAILED_TO_LOAD
            } ?: emptyList()
            // The layers dialog reads this same activity-scoped instance, so every field is set
            // before navigate; the list starts loading and collapsed.
            val layerListViewModel: LayerFilterState by activityViewModels()
            layerListViewModel.apply {
                setSelected(viewModel)
                isLoading = true
                expanded = false
                visibleLayers = currentTocLayers.flatMap {
                    it.toLayerListItems(
                        requireContext(),
                        0,
                        null,
                        false,
                        viewModel.layerFilterManager,
                        { null },
                        false
                    )
                }
            }
            navController.navigate(directions)
        }
        // All three dialog callbacks clear the download state, so the state is reset whichever way
        // the dialog closes.
        viewModel.downloadOnNetworks.observeEvent(viewLifecycleOwner) {
            val clearDownloadState: () -> Unit = { viewModel.clearDownloadState() }
            actionBarHelper = showConfirmDialog(
                resources.getString(R.string.cant_download_on_cellular_title),
                resources.getString(R.string.cant_download_on_cellular_message),
                resources.getString(R.string.cant_sync_or_download_on_cellular_positive_button_title),
                resources.getString(R.string.cancel),
                { clearDownloadState() },
                clearDownloadState,
                clearDownloadState,
            )
        }

        // Uses the fragment's lifecycleScope rather than the view's, so collecting the download
        // state continues through view recreation until the fragment is destroyed.
        viewModel.statusMessage.observeEvent(viewLifecycleOwner) { onDemandMapArea ->
            lifecycleScope.launch { viewModel.collectDownloadState(onDemandMapArea) }
        }

        // Only closes the layers dialog when it is the current destination; otherwise the event
        // does nothing.
        viewModel.showLayersFilter.observeEvent(viewLifecycleOwner) {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.layersDialogFragment) {
                navController.navigateUp()
            }
        }
        // Every map emission reapplies the saved viewpoint captured by this onCreateView call; on
        // a first creation the bundle is null and nothing is restored.
        viewModel.map.observe(
            viewLifecycleOwner,
            Observer { restoreViewpoint(savedInstanceState) }
        )
        viewModel.mapLoadResult.observeEvent(viewLifecycleOwner) { args ->
            val navController = findNavController()
            val directions = DownloadMapAreaFragmentDirections.actionDownloadMapAreaToDownloadBasemapDialog()
            // Navigates only when the current destination defines this action; otherwise the event
            // is dropped.
            if (navController.currentDestination?.getAction(directions.actionId) != null) {
                // The basemap dialog takes its inputs from the activity-scoped
                // DownloadBasemapSegue, filled before navigating; when it finishes, the map area
                // picker is shown again.
                val basemap: DownloadBasemapSegue by activityViewModels()
                basemap.portalItem = args.basemapToDownloadAndSelect
                basemap.isConnected = args.checkDownloadOnCellularCallback
                basemap.onConnectionChanged = args.downloadCompleteCallback
                basemap.onFinished = { lifecycleScope.launch { navigator.showMapAreaPicker() } }
                findNavController().navigate(directions)
            }
        }
        // Set before the sheet listener is registered, since onCreatedListener and
        // onBottomSheetDismissed both call into it.
        navigator = createNavigator()

        // When the sheet's view already exists the listener is not added, so no picker is opened
        // from here.
        if (sheetController.bottomSheetFragment.view == null) {
            sheetController.bottomSheetFragment.createdListeners.add(onCreatedListener)
        }

        val root = binding.root
        (root as ViewGroup).applyWindowInsets(true, true)
        return root
    }

    override fun onResume() {
        super.onResume()
        // Re-registers the listener dropped in onPause; removing first keeps it registered once.
        locationDisplay.removeAutoPanModeChangedListener(autoPanModeChangedListener)
        locationDisplay.addAutoPanModeChangedListener(autoPanModeChangedListener)
    }

    /**
     * Drops the view model's references to the map view and touch listener while paused, and
     * clears any pending navigation on the shared selection model.
     */
    override fun onPause() {
        super.onPause()
        selectionViewModel.pendingNavigation = null
        viewModel.mapView = null
        viewModel.touchListener = null
        // Paired with the add in onResume, which registers the listener again when the fragment
        // comes back.
        locationDisplay.removeAutoPanModeChangedListener(autoPanModeChangedListener)
    }

    /**
     * Removed before super in case the sheet never reported creation; a later callback would read
     * viewLifecycleOwner after the view is gone and throw.
     */
    override fun onDestroyView() {
        sheetController.bottomSheetFragment.createdListeners.remove(onCreatedListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        // Tied to viewLifecycleOwner at RESUMED, the menu is added while the fragment is resumed
        // and removed automatically when it leaves that state.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(item: MenuItem): Boolean {
                    // Bookmarks opens the bookmarks panel and records the analytics event;
                    // returning false for other items lets other menu providers handle them.
                    return if (item.itemId == R.id.bookmarks) {
                        openMapPanel(R.navigation.bookmarks_navigation)
                        OfflineEvent.OfflineAreaBookmark.track()
                        true
                    } else {
                        false
                    }
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.download_map_area, menu)
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    override fun onBottomSheetStateChanged(newState: Int) {
    }

    /**
     * Dismissing the sheet opens the map area picker again, so the sheet never stays empty.
     */
    override fun onBottomSheetDismissed() {
        viewLifecycleOwner.lifecycleScope.launch { navigator.showMapAreaPicker() }
    }

    /**
     * Restores only from a MapExtent saved under this key; a centre whose JSON is not a Point is
     * ignored. For example, a centre point with scale 5000 and rotation 0 becomes Viewpoint(point,
     * 5000, 0).
     */
    fun restoreViewpoint(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        // API 33 added the typed getParcelable; older versions must use the deprecated untyped
        // call.
        val mapExtent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            savedInstanceState.getParcelable<MapFragment.MapExtent>("key.savedinstancestate.main.mapExtent")
        } else {
            savedInstanceState.getParcelable(
                "key.savedinstancestate.main.mapExtent",
                MapFragment.MapExtent::class.java
            )
        }
        if (mapExtent != null) {
            val point = Geometry.fromJson(mapExtent.centerJson) as? Point
            if (point != null) {
                mapView.setViewpoint(Viewpoint(point, mapExtent.scale, mapExtent.rotation))
            }
        }
    }

    /**
     * The top inset is the toolbar plus banner height; with 168 px and 96 px the map gets
     * pixelsToDp(264) at the top and 0 on the other sides.
     */
    private fun layoutMapAndToolbar() {
        val top = mainToolbar.measuredHeight + toolbarBanner.measuredHeight
        mapView.setViewInsets(mapView.pixelsToDp(0), mapView.pixelsToDp(top), mapView.pixelsToDp(0), mapView.pixelsToDp(0))
        // The cached centre point is cleared first, then updateDownloadRect recomputes the
        // rectangle against the new insets.
        viewModel.centerScreenPoint = null
        viewModel.updateDownloadRect()
    }

    private fun setupLocationDisplay() {
        // Runs once after layout; accuracy circle and ping animation are turned off before the
        // display is started.
        locationDisplay.setLocationDataSource(GnssServices.getDataSource())
        locationDisplay.isShowAccuracy = false
        locationDisplay.isShowPingAnimation = false
        locationDisplay.startAsync()

        // distinctUntilChanged keeps repeated true or false values from starting or stopping the
        // GNSS source again.
        viewModel.isTryingToLocate.distinctUntilChanged().observe(
            viewLifecycleOwner,
            Observer { isTrying ->
                if (isTrying) GnssServices.getDataSource().startAsync() else GnssServices.getDataSource().stopAsync()
            }
        )
        // Removing before adding keeps one registration even if onResume has already added the
        // listener.
        locationDisplay.removeAutoPanModeChangedListener(autoPanModeChangedListener)
        locationDisplay.addAutoPanModeChangedListener(autoPanModeChangedListener)
        // the view model's auto-pan mode (the GPS tool sets it) drives the location display (ObserverCallback case 0)
        viewModel.autoPanMode.observe(viewLifecycleOwner, ObserverCallback(this, 0))
        viewModel.animateBottomNavigation.observeEvent(viewLifecycleOwner) { setActionsVisible(true) }

        // Sheet state changes from the view model are forwarded to the fragment's own handler.
        viewModel.showBottomSheet.observeEvent(viewLifecycleOwner) { onBottomSheetStateChanged(it) }
    }

    companion object {
        /** Read by ClearFragmentStateAction; the value itself is unused. */
        const val initMarker = 0
    }
}
