/*
 * The map screen: it hosts the MapView and turns MainViewModel's live data and one-shot events
 * into bottom sheet navigation, dialogs, snackbars, toolbar menus and MapView insets. onCreate
 * registers back handling and the activity result launchers; onCreateView binds the layout, loads
 * the map item held by the activity-scoped MapItemViewModel and subscribes to the events;
 * onViewCreated adds the toolbar's menu provider. Most event handlers follow one order: fill an
 * activity-scoped holder view model with the arguments, then show or navigate to the sheet
 * destination. AppState.currentMapViewModel and AppState.mapHost point at this screen's view model
 * from the end of onCreateView until onDestroyView. mapExtent carries the viewpoint from one view
 * of this fragment to the next, and updateMapInsets recomputes the map's insets from the sheet,
 * the toolbar and the GPS banner whenever any of them changes.
 */
package com.esri.fieldmaps

import app.offline.OfflineDataManager
import app.account.UserService
import app.analytics.CollectEvent as CollectAnalytics
import app.analytics.FeatureEditEvent as EditAnalytics
import analytics.MapAnalytics
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.map.MapPrerequisite
import app.picker.YesNoPromptInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.AppState
import app.MapLinks
import com.esri.account.settings.MapState
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.views.LocationTargetView
import com.esri.mapping.MapFragment
import com.esri.offline.TrackingRequiredType
import com.esri.utilities.attachments.QuickLookItem
import com.esri.utilities.bottomsheet.BottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialFadeThrough
import common.createTrackingDurationDialog
import compass.CompassNavigationController
import app.compass.CompassViewModel
import app.databinding2.MainFragmentBinding
import app.editing.FeatureEditor
import app.editing.EditFeatureStateHolder
import app.editing.EditFeatureSheetController
import editing.EditSession
import app.editing.AttachmentsViewModel as TemplatePickerViewModel
import app.ui.collectIn
import app.editing.CoroutineLauncher
import editing.isRtl
import app.ui.observeEvent
import app.extensions.findRootView
import app.editing.CoroutineLauncher.showYesNoPrompt
import app.util.styleSnackbarText as applyStyle
import extensions.canNavigate
import extensions.floorLevels
import app.favorites.FavoriteItemState
import app.favorites2.FavoriteItem
import app.melriria.FloorLevelViewModel as FloorPickerItem
import androidx.lifecycle.viewModelScope
import app.melriria.PanelState
import app.quavefen.QuaveFenViewModel
import resultlist.IdentifySegue as FeatureEditState2
import identify.IdentifyResultListFragmentDirections
import java.io.File
import java.text.DateFormat
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.layers.TracksLayerInfoItem
import app.layers.LayerFilterState
import app.layers.LayerInfo
import app.portal.getAllLayers
import layers.toLayerListItems
import renleno.RenleNoSegue as RenleNoViewModel
import location.LocationHelper
import app.location2.GnssServices
import logging.AppLogger
import app.portal.isPointInMap
import app.portal.exportImage
import app.portal.FeatureExtensions
import app.portal.pixelsToDp
import app.offline2.OfflineMapItem
import app.map.MapNavigationMode
import app.map.TrackingRequiredState
import app.markup.MarkupStateHolder
import app.markup.MarkupBottomSheetController as MarkupTool
import app.markup.MarkupSelectionState as MarkupViewModel
import app.browse.MapItemViewModel
import app.markup.SharePortalDialogViewModel as ShareMarkupViewModel
import analytics.MarkupAnalyticsAction
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.markup2.PolylineMarkup as MarkupLine
import app.markup2.PointMarkup as MarkupPoint
import menus.applyIconTint
import places.PlaceSearchFragmentDirections
import app.search2.SearchQueryHolder as PlaceSearchViewModel
import app.popup.PopupContainerFragmentDirections
import app.popup.PopupHistory
import app.popup.PopupViewModel
import popupdetails.MediaViewModel as PopupMediaViewModel
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import prompts.TrackingDurationViewModel
import app.quicklook.QuickLookViewModel
import related.RelatedElementsFragmentDirections
import app.relatedrecords.RelatedElementsState
import app.soldania.SoldaNiaLayerController
import app.soldania.UtilityLayer
import session.observeSession
import settings.Preferences
import tracking2.TrackingDuration
import app.sync.SyncManager
import tracking.SearchMapCallback
import app.extensions.getAppName
import ui.createDialogHelper
import ui.DialogHelper
import ui.hasNotificationChannel
import ui.showConfirmDialog
import ui.showErrorDialog
import ui.showNotificationSettings
import ui.showUserPrompt
import app.extensions.startActivitySafely
import ui.toUriOrNull
import soldania.SoldaNiaResultsFragmentDirections
import popupui.soldania.PopupDetailsViewModel as SoldaNiaViewModel
import app.ui.DataBindingListAdapter
import app.ui.Result as Outcome
import app.ui.PermissionHelper.PermissionStatus
import app.ui.PermissionHelper as PermissionUtils
import app.picker.AlertInfo
import alvevex.RaldetorNotifications
import app.alvevex.MapRequirement
import updating.UpdatingDialogFragment
import com.esri.fieldmaps.ForegroundService.ServiceHelper
import app.ui.ViewBindingAdapters.applyWindowInsets
import app.view.hideKeyboard
import app.identify.IdentifyTouchListener
import fieldmaps.droppedpin.DroppedPinSegue as DropPinViewModel
import alvevex.RaldetorNotifications.Companion as Notifications

/**
 * Other members assigned here but declared elsewhere (mapView, mainToolbar,
 * bottomSheetNavController, compassButton, actionsBottomNavigationView) come from MapFragment. The
 * override methods near the end are the callbacks from MapFragment and SearchMapCallback that
 * handle sheet state, auto-pan and tracking pauses.
 */
class MainFragment : MapFragment<MainViewModel>(), SearchMapCallback {
    /**
     * Set to the wall-clock time in milliseconds when a markup file or screenshot progress dialog
     * opens.
     */
    var lastProgressTime: Long = 0
    /**
     * Holds the coroutine that exports a markup file or a screenshot. The progress dialog's cancel
     * listener cancels it, and a second export overwrites the reference.
     */
    var progressJob: Job? = null
    var markupJob: Job? = null
    var progressJobLong: Long? = null
    var markupJobLong: Long? = null
    var isSheetExpandedFlag = false
    var pendingAlert: AlertInfo? = null
    var actionsVisibility: ViewPropertyAnimator? = null
    /**
     * The viewpoint saved by onDestroyView through currentExtent(). The next map value applies it
     * to the new MapView and then sets this back to null, so it is used once.
     */
    var mapExtent: MapFragment.MapExtent? = null
    /**
     * Holds the popup menu from popupMenuEvent so that onStop can dismiss it when the screen
     * stops.
     */
    var popupMenu: PopupMenu? = null
    /**
     * Holds only the indefinite TCP/IP connection-lost snackbar. An indefinite snackbar stays
     * until dismissed, so onDestroyView dismisses it.
     */
    var snackbar: Snackbar? = null
    /**
     * The most recent dialog opened by an event handler. The export coroutines dismiss the
     * progress dialog through it. Several dismiss callbacks set it back to null, and a newer
     * dialog replaces the reference.
     */
    var dialog: AlertDialog? = null
    var dialogHelper: DialogHelper? = null
    /**
     * The lateinit views below are assigned in onCreateView. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationTargetView: LocationTargetView
    /**
     * The MapView's own LocationDisplay. configureLocationDisplay gives it the GNSS data source
     * and starts it after the map's first layout.
     */
    lateinit var locationDisplay: LocationDisplay
    lateinit var locationSymbol: Symbol
    lateinit var gpsBanner: ConstraintLayout
    /**
     * On phones onSlide moves this button up by the sheet's visible height, capped at the
     * half-expanded height. onBottomSheetDismissed moves it back to 0.
     */
    lateinit var collectButton: FloatingActionButton
    lateinit var identifyProgressView: ConstraintLayout
    /**
     * The floor picker's list. scrollMelriRiaToCurrentLevel scrolls it to the selected level
     * whenever the level list changes.
     */
    lateinit var melriRiaRecyclerView: RecyclerView
    /**
     * Requests several runtime permissions at once. Its result only rebuilds the options menu, so
     * menu items that depend on the permissions are re-evaluated.
     */
    lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>
    /** Opens the system's prompt that resolves the device's location settings (GpsSettingsResolutionHandler). */
    lateinit var gpsSettingActivityLauncher: ActivityResultLauncher<IntentSenderRequest>
    /** The Bluetooth-disabled prompt while it is shown (BluetoothDisabledHandler shows one at a time). */
    @JvmField var bluetoothDialog: YesNoPromptInfo? = null
    /**
     * The sync item from the latest onCreateMenu. Its icon switches to the pending icon when the
     * map has local edits.
     */
    var menuItemSync: MenuItem? = null

    /**
     * Supplies reloadMap. When it is true, the last saved map state is not reused and loadMap is
     * told to reload.
     */
    private val args: MainFragmentArgs by navArgs()

    /**
     * Fragment-scoped. The factory receives the application and the activity's CompassViewModel,
     * which is the same instance as settingsViewModel, because both come from the activity's store
     * under the same class.
     */
    override val viewModel: MainViewModel by viewModels {
        val compassViewModel: CompassViewModel by activityViewModels()
        // Throws IllegalStateException if the view model is first created while the fragment has
        // no activity.
        val application = checkNotNull(activity?.application)
        MarkupViewModelFactory(application, compassViewModel)
    }

    /**
     * Activity-scoped. onCreate selects this screen's view model in it, and onDestroy clears that
     * selection.
     */
    private val identifyViewModel: FeatureEditState2 by activityViewModels()
    /**
     * Carries the map item to load and its launch options. It also receives each map-loaded event
     * from the view model.
     */
    private val mapItemViewModel: MapItemViewModel by activityViewModels()
    /**
     * Activity-scoped compass state. onAutoPanModeChanged sets enabled to true only in
     * COMPASS_NAVIGATION auto-pan, and onDestroy sets it to false.
     */
    val settingsViewModel: CompassViewModel by activityViewModels()
    /**
     * Its showDialogEvent opens the incompatible location profile dialog near the end of
     * onCreateView.
     */
    private val locationProfileViewModel: IncompatibleLocationProfileViewModel by activityViewModels()

    /**
     * The property's default getter would be named getLocationHelper on the JVM and clash with the
     * explicit getLocationHelper() below, so the getter is renamed.
     */
    @get:JvmName("locationHelperValue")
    private val locationHelper by lazy { LocationHelper() }

    /**
     * Any destination change in the host navigation graph rebuilds the options menu. The listener
     * is added in onCreateView and removed in onDestroyView.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, _, _ -> activity?.invalidateOptionsMenu() }

    /**
     * Runs at construction, before the fragment is added, because setInitialSavedState is only
     * allowed then. The static pending state is applied to this instance and then cleared, so it
     * is used once.
     */
    init {
        setInitialSavedState(pendingSavedState)
        pendingSavedState = null
    }

    private val viewpointChangedListener =
        ViewpointChangedListener { positionIdentifyProgress(viewModel.identifyPoint.value) }

    companion object {
        /**
         * Shared by every instance. The next MainFragment constructed consumes it in init.
         */
        @JvmField
        var pendingSavedState: Fragment.SavedState? = null

        /**
         * A new map: the viewpoint saved with a recreated fragment's state is applied, then the
         * extent kept by onDestroyView, once (the work of the map observer in onCreateView).
         */
        @JvmStatic
        fun restoreMapExtent(savedInstanceState: Bundle?, fragment: MainFragment) {
            // API 33 added the typed getParcelable, and older versions use the deprecated untyped
            // one. Both read the key that the map observer in onCreateView also reads.
            val savedExtent = if (savedInstanceState == null) null else if (Build.VERSION.SDK_INT < 33) {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<MapFragment.MapExtent>("key.savedinstancestate.main.mapExtent")
            } else {
                savedInstanceState.getParcelable("key.savedinstancestate.main.mapExtent", MapFragment.MapExtent::class.java)
            }
            // The saved-state extent is applied first and the kept one last, so the kept extent
            // wins when both exist. With neither, the loop does nothing.
            for (extent in listOfNotNull(savedExtent, fragment.mapExtent)) {
                // An extent whose center JSON does not parse to a Point is skipped, and a kept
                // extent skipped this way is not cleared.
                val center = com.esri.arcgisruntime.geometry.Geometry.fromJson(extent.centerJson) as? Point ?: continue
                fragment.mapView.setViewpoint(Viewpoint(center, extent.scale, extent.rotation))
                // The identity check clears only the kept extent, never the one from the Bundle.
                if (extent === fragment.mapExtent) fragment.mapExtent = null
            }
        }
    }

    /**
     * Builds a modal alert for a tracking requirement. States the user can resolve offer Close
     * map, which pops this screen, and Turn on, which runs requestTrackingPermissions.
     * NotLicensed, NotAllowed and Paused offer only Continue, whose empty handler just closes the
     * alert.
     */
    fun showTrackingRequiredAlert(state: TrackingRequiredState) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
        when (state) {
            TrackingRequiredState.TrackingAlvevex -> {
                builder.setTitle(R.string.location_sharing_required_title)
                builder.setMessage(R.string.location_sharing_alvevex_required_message)
                builder.setNegativeButton(R.string.tracking_required_close_map) { _, _ -> returnToMainScreen() }
                builder.setPositiveButton(R.string.tracking_required_turn_on) { _, _ -> requestTrackingPermissions() }
            }
            TrackingRequiredState.NotLicensed -> {
                builder.setTitle(R.string.location_sharing_required_is_unavailable_title)
                builder.setMessage(R.string.location_sharing_required_not_licensed_message)
                builder.setPositiveButton(R.string.tracking_required_continue) { _, _ -> }
            }
            // NotAllowed and Paused share one message: tracking cannot be turned on from here.
            TrackingRequiredState.NotAllowed, TrackingRequiredState.Paused -> {
                builder.setTitle(R.string.location_sharing_required_is_unavailable_title)
                builder.setMessage(R.string.location_sharing_required_unavailable_message)
                builder.setPositiveButton(R.string.tracking_required_continue) { _, _ -> }
            }
            TrackingRequiredState.DurationExpired -> {
                builder.setTitle(R.string.location_sharing_required_expired_title)
                builder.setMessage(R.string.location_sharing_required_message)
                builder.setNegativeButton(R.string.tracking_required_close_map) { _, _ -> returnToMainScreen() }
                builder.setPositiveButton(R.string.tracking_required_turn_on) { _, _ -> requestTrackingPermissions() }
            }
            // The RaldetorTrackingDurationExpired state uses the same texts and buttons as
            // DurationExpired.
            TrackingRequiredState.RaldetorTrackingDurationExpired -> {
                builder.setTitle(R.string.location_sharing_required_expired_title)
                builder.setMessage(R.string.location_sharing_required_message)
                builder.setNegativeButton(R.string.tracking_required_close_map) { _, _ -> returnToMainScreen() }
                builder.setPositiveButton(R.string.tracking_required_turn_on) { _, _ -> requestTrackingPermissions() }
            }
            else -> {
                builder.setTitle(R.string.location_sharing_required_title)
                builder.setMessage(R.string.location_sharing_alvevex_required_message)
                builder.setNegativeButton(R.string.tracking_required_close_map) { _, _ -> returnToMainScreen() }
                builder.setPositiveButton(R.string.tracking_required_turn_on) { _, _ -> requestTrackingPermissions() }
            }
        }
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        // A touch outside does not close the alert. Back still cancels it, because the dialog
        // stays cancelable.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Called from mapView.doOnLayout. Every observer registered here is bound to the view
     * lifecycle, so they end with the view. The data source is set before startAsync so that the
     * display starts on the GNSS source.
     */
    private fun configureLocationDisplay() {
        locationDisplay.setLocationDataSource(GnssServices.getDataSource())
        locationDisplay.isShowAccuracy = true
        locationDisplay.isShowPingAnimation = false
        locationDisplay.startAsync()
        // startLocationService suspends, so it runs in the view lifecycle scope and is cancelled
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.startLocationService() }
        // A paused value of false or null starts the display again, and only true stops it.
        viewModel.isLocationPaused.observe(viewLifecycleOwner) { paused ->
            if (paused == true) locationDisplay.stop() else locationDisplay.startAsync()
        }
        viewModel.locationTargetVisible.observe(viewLifecycleOwner) { updateMapInsets() }
        // distinctUntilChanged keeps repeated emissions of the same mode from rebuilding the menu.
        viewModel.autoPanMode.distinctUntilChanged().observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        // Removed again in onDestroyView.
        locationDisplay.addAutoPanModeChangedListener(autoPanModeChangedListener)
        viewModel.isLocationAccurate.observe(viewLifecycleOwner) { updateMapInsets() }
        viewModel.toolChangedEvent.observeEvent(viewLifecycleOwner) { updateNavigationIcon() }
        viewModel.compassModeEvent.observeEvent(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.floorFacilitiesEvent.observeEvent(viewLifecycleOwner) { scrollMelriRiaToCurrentLevel() }
        viewModel.identifyInProgressEvent.observeEvent(viewLifecycleOwner) {
            positionIdentifyProgress(viewModel.identifyPoint.value)
        }
        settingsViewModel.locationSource = GnssServices.locationState
        // The compass navigation line is drawn in the loaded map's spatial reference (the first commit's MainMapObserver).
        viewModel.map.observe(viewLifecycleOwner) { settingsViewModel.spatialReference = it?.spatialReference }
        viewModel.map.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        // Built from the view model's compass state and this MapView each time the map is laid out
        // and this method runs.
        val compassController = CompassNavigationController(viewModel.compassState, mapView, lifecycleScope)
        // The controller follows enabled, which becomes true only in compass navigation auto-pan.
        // Each compass result is passed to update.
        settingsViewModel.enabled.distinctUntilChanged().observe(viewLifecycleOwner) {
            compassController.setEnabled(it)
        }
        settingsViewModel.result.observe(viewLifecycleOwner) { compassController.update(it) }
        viewModel.navigationTitleEvent.observeEvent(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
    }

    /**
     * Shares an exported markup layer file. FileProvider gives a content URI under the authority
     * in R.string.file_provider. The read grant goes on the chooser as well, because the chooser
     * is the intent that is started.
     */
    private fun shareMarkupFile(file: File, username: String, layerName: String) {
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), file)
        val title = getString(R.string.markup_share_file_title_format, layerName, username)
        val subject = getString(R.string.markup_share_file_subject_format, username, layerName)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // A fixed MIME type for markup files.
        intent.type = "application/markup"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(Intent.EXTRA_TITLE, title)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        val chooser = Intent.createChooser(intent, getString(R.string.share_sheet_title))
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(chooser)
        MarkupAnalyticsAction.ShareFile.track()
    }

    /**
     * Shares a screenshot file. The user name falls back from full name to username to an empty
     * string. The MIME type is whatever the content resolver reports for the FileProvider URI.
     */
    private fun shareScreenshot(file: File) {
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), file)
        val username = UserService.currentUser?.fullName
            ?: UserService.currentUser?.username
            ?: ""
        val mapTitle = viewModel.mapTitle.value
        val title = getString(R.string.markup_share_file_title_format, mapTitle, username)
        val subject = getString(R.string.markup_share_file_subject_format, username, mapTitle)
        val type = requireContext().contentResolver.getType(uri)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = type
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The map title is sent as the share text, and it also fills the title and subject
        // formats.
        intent.putExtra(Intent.EXTRA_TEXT, mapTitle)
        intent.putExtra(Intent.EXTRA_TITLE, title)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        val chooser = Intent.createChooser(intent, getString(R.string.share_sheet_title))
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(chooser)
        MarkupAnalyticsAction.ShareImage.track()
    }

    /**
     * Unwraps the MapView export. A failure rethrows its exception into the calling coroutine, and
     * a success is cast to Bitmap, which throws ClassCastException if the value is something else.
     */
    suspend fun exportMapImage(): Bitmap {
        return when (val result = mapView.exportImage()) {
            is Outcome.Failure<*, *> -> throw result.exception
            is Outcome.Success<*, *> -> result.value as Bitmap
        }
    }

    /**
     * The notification settings intent is resolved when the action is tapped, so it reflects
     * whether the notification channel exists at that moment. With no channel,
     * showNotificationSettings gets null.
     */
    fun createNotificationsDisabledSnackbar(view: View): Snackbar {
        val appName = view.context.getAppName()
        val format = view.resources.getString(R.string.alvevex_notifications_disabled_snackbar_message_format)
        val message = format.format(appName)
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.settings) {
            val context = requireContext()
            showNotificationSettings(if (context.hasNotificationChannel()) Notifications.settingsIntent(context) else null)
        }
        return snackbar
    }

    /**
     * Fills FavoriteItemState before navigating, with pending set to false. In the places graph
     * the directions start at placeSearchFragment, so the sheet is popped back to it first when
     * another destination is on top.
     */
    fun openFavoriteDetails(favorite: FavoriteItem) {
        val favoriteItemState: FavoriteItemState by activityViewModels()
        favoriteItemState.favoriteItem = favorite
        favoriteItemState.mainViewModel = viewModel
        favoriteItemState.pending = false
        if (bottomSheetNavController.targetId == R.navigation.places_navigation) {
            if (bottomSheetNavController.currentDestination?.id != R.id.placeSearchFragment) {
                bottomSheetNavController.popTo(R.id.placeSearchFragment, false)
            }
            bottomSheetNavController.navigateTo(
                PlaceSearchFragmentDirections.actionPlaceSearchFragmentToFavoritesDetailsFragment(),
                false
            )
        } else {
            bottomSheetNavController.showDestination(R.navigation.favorites_details_navigation)
        }
    }

    private fun openLayersList() {
        val layerFilterState: LayerFilterState by activityViewModels()
        // Shown before the holder is filled: shown again at once (a second tap), the list still pending takes the
        // earlier filling (its factory empties the holder) and the new list is made from this one.
        bottomSheetNavController.showDestination(R.navigation.layers_navigation)
        layerFilterState.setSelected(viewModel)

        // Extra rows placed before the map layers: the tracks layer and the markup layers.
        val list = ArrayList<LayerInfo>()
        // The tracks row is added only when there is a signed-in user with a tracks helper, the
        // user's settings do not hide tracks, and the map is loaded.
        UserService.currentUser?.tracksLayerHelper
            ?.takeUnless { UserService.currentUser?.userSettings?.tracksHidden?.value == true }
            ?.let { tracker ->
                viewModel.map.value?.let { map -> list.add(TracksLayerInfoItem(tracker, map)) }
            }
        // One row per markup layer, in the order of the markup set.
        viewModel.markupLayerSet.value?.layers?.value?.forEach { markupLayer ->
            list.add(MarkupLayerItem(markupLayer))
        }
        // toList stores a copy, so later changes to the local list do not reach the holder.
        layerFilterState.pendingLayers = list.toList()

        // The utility network controller is made from the loaded map (SoldaNiaFactory needs it): none before.
        val selection = viewModel.map.value?.let { viewModel.soldaNiaController.value }
        layerFilterState.selectableLayers = if (selection != null) {
            val layers = selection.layerHelper
            // Two rows, attachment and then connectivity. Each controller is cast to
            // SoldaNiaLayerController, and the cast throws if the value is not one.
            listOf(UtilityLayer(layers.attachmentController.value as SoldaNiaLayerController), UtilityLayer(layers.connectivityController.value as SoldaNiaLayerController))
        } else {
            emptyList()
        }

        // All the map's layers except the utility network's operational layer, which the utility
        // rows above already stand for. The list is reversed from getAllLayers' order. No map
        // gives an empty list.
        val mapLayers = viewModel.map.value?.let { map ->
            map.getAllLayers().filterNot { layer ->
                viewModel.soldaNiaController.value?.layerHelper?.operationalLayer == layer
            }.reversed()
        }
        val items = ArrayList<LayerInfo>()
        // Each layer expands to one or more list items. The callback rebuilds the options menu,
        // for example so the layers icon shows errors.
        for (layer in mapLayers ?: emptyList()) {
            items.addAll(
                layer.toLayerListItems(
                    requireContext(), 0, null, false, viewModel.layerFilterManager,
                    { activity?.invalidateOptionsMenu() }, true
                )
            )
        }
        layerFilterState.visibleLayers = items
    }

    /**
     * The caller chooses the message resource. OK only closes the dialog.
     */
    fun showCompassUnavailableDialog(messageResId: Int) {
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(getString(R.string.compass_unable_to_use_dialog_title))
            .setMessage(getString(messageResId))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Inclusive pop: this screen and everything above it on the back stack are removed. If
     * mainFragment is not on the stack, popBackStack returns false and nothing changes.
     */
    fun returnToMainScreen() {
        findNavController().popBackStack(R.id.mainFragment, true)
    }

    /**
     * The lazy helper is created on the first call.
     */
    fun getLocationHelper(): LocationHelper = locationHelper

    /**
     * Back presses go to the active tool first and then to the sheet. When neither handles one,
     * the callback disables itself and dispatches the press again so that the activity handles it.
     * The launchers are registered here because registerForActivityResult has to be called before
     * the fragment is started.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        identifyViewModel.setSelected(viewModel)
        exitTransition = MaterialFadeThrough().excludeTarget(R.id.mapView, true)

        val activity = requireActivity()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val handled = viewModel.modeLiveData.value?.onBackPressed() ?: false
                if (!handled && !bottomSheetNavController.onBackPressed(false)) {
                    // Nothing left to handle here, let the activity process the back press
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(this, callback)
        permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            activity.invalidateOptionsMenu()
        }
        // The system's location settings prompt: once answered, the location provider starts again.
        gpsSettingActivityLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // The auth session restarts whatever the prompt returned.
            lifecycleScope.launch { GnssServices.getAuthSession().start() }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainFragmentBinding.inflate(inflater, container, false)
        // Binding expressions that read LiveData follow the view lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Cleared while the screen is wired and set again at the end of this method, so other code
        // sees this view model only after all observers exist.
        AppState.currentMapViewModel = null
        AppState.mapHost = null
        mapView = binding.mapView
        // The sheet's controller, from the bottom sheet fragment the layout holds (its child).
        bottomSheetNavController = app.extensions.FragmentNavigationKt.findBottomSheetNavController(this)
        mapView.hideKeyboard()
        // Keeps the identify progress view pinned to the tapped point while the map moves. Removed
        // in onDestroyView.
        mapView.addViewpointChangedListener(viewpointChangedListener)
        mainToolbar = binding.mainToolbar
        // The binding exposes these views as nullable. requireNotNull throws
        // IllegalArgumentException if the layout lacks one.
        locationTargetView = requireNotNull(binding.locationTarget)
        gpsBanner = requireNotNull(binding.gpsBanner)
        actionsBottomNavigationView = binding.actionsBottomNavigationView
        identifyProgressView = binding.identifyProgressView
        compassButton = binding.compassButton
        // Session observation needs a signed-in user. With none, nothing is observed.
        UserService.currentUser?.let { observeSession(it) }
        // The compass button hides while the floor picker is expanded.
        compassButton?.setShouldHideCompass {
            viewModel.melriRia.pickerState.value == PanelState.Expanded
        }
        collectButton = binding.collectButton
        // The collect button starts a new feature: the template picker of the map's layers.
        collectButton.setOnClickListener { lifecycleScope.launch { CreateFeatureCoroutine.run(viewModel) } }
        dialogHelper = createDialogHelper()
        locationDisplay = mapView.locationDisplay
        locationSymbol = locationDisplay.defaultSymbol

        // The last saved map state is reused only when the map is not being reloaded and the saved
        // pair's item id matches. For example, a saved pair ("a1", state) gives state for item
        // "a1" and null for item "b2".
        val mapState: MapState? = if (!args.reloadMap) {
            mapItemViewModel.mapItem?.itemId?.let { itemId ->
                val lastState = viewModel.userSettings().getCurrentMapState()
                if (lastState.first == itemId) lastState.second else null
            }
        } else {
            null
        }
        // With no map item in the holder, nothing is loaded.
        mapItemViewModel.mapItem?.let {
            viewModel.loadMap(mapView, it, mapState, args.reloadMap, mapItemViewModel.launchOptions)
        }

        viewModel.mapLoadedEvent.observeEvent(viewLifecycleOwner) { mapItemViewModel.onMapEvent(it) }
        // Requests from the view model are handled by PromptChallengeHandler.
        viewModel.requestEvent.observeEvent(viewLifecycleOwner, PromptChallengeHandler(this))
        // Clearing the mode first makes the modeLiveData observer give map touches back to
        // identify.
        viewModel.closeSheetEvent.observeEvent(viewLifecycleOwner) {
            viewModel.modeLiveData.value = null
            // A tool's sheet may be kept from hiding while the tool is open (the measure sheet): it hides now.
            bottomSheetNavController.setSheetVisible(true)
            bottomSheetNavController.hideSheet()
        }
        viewModel.isFullScreen.observe(viewLifecycleOwner) { updateMapInsets() }
        // Four navigation kinds. CloseNavigation in the places graph returns to search and keeps
        // the sheet, and elsewhere hides it. Identify results fill the results holder and then
        // open the list. Popups and geo-elements go through showPopupInSheet.
        viewModel.navigationEvent.observeEvent(viewLifecycleOwner) { navigationType ->
            when (navigationType) {
                is CloseNavigation -> {
                    if (bottomSheetNavController.targetId == R.navigation.places_navigation) {
                        bottomSheetNavController.popTo(R.id.placeSearchFragment, false)
                    } else {
                        bottomSheetNavController.hideSheet()
                    }
                }
                is ShowIdentifyResults -> {
                    val identifyResultsViewModel: FeatureEditState2 by activityViewModels()
                    identifyResultsViewModel.results.value = navigationType.results
                    identifyResultsViewModel.setSelected(viewModel)
                    if (bottomSheetNavController.targetId == R.navigation.places_navigation) {
                        if (bottomSheetNavController.currentDestination?.id != R.id.placeSearchFragment) {
                            bottomSheetNavController.popTo(R.id.placeSearchFragment, false)
                        }
                        bottomSheetNavController.navigateTo(
                            PlaceSearchFragmentDirections.actionPlaceSearchFragmentToIdentifyResultsListFragment(),
                            false
                        )
                    } else {
                        bottomSheetNavController.showDestination(R.navigation.identify_results_navigation)
                    }
                }
                is ShowPopup -> {
                    // Passes the tap point and keeps popup back navigation allowed.
                    showPopupInSheet(navigationType.popup, navigationType.clickPoint, navigationType.zoomTo, null, true)
                }
                is ShowGeoElement -> {
                    // A geo-element gets a default PopupDefinition. With no click point and zoomTo
                    // true, showPopupInSheet sets the PanTo mode and shows the popup graph.
                    val definition = PopupDefinition(navigationType.geoElement)
                    showPopupInSheet(Popup(navigationType.geoElement, definition), null, true, null, true)
                }
            }
        }
        viewModel.dropPinEvent.observeEvent(viewLifecycleOwner) { mapPoint -> dropPinAt(mapPoint) }
        viewModel.showLayersEvent.observeEvent(viewLifecycleOwner) { openLayersList() }
        viewModel.viewLayerErrorsEvent.observeEvent(viewLifecycleOwner) { openLayersList() }
        viewModel.showQuaveFenEvent.observeEvent(viewLifecycleOwner) { openQuaveFen() }
        viewModel.showFavoriteInfoEvent.observeEvent(viewLifecycleOwner) { favoriteItemInfo ->
            lifecycleScope.launch { CreateFavoriteItemAction(favoriteItemInfo, this@MainFragment).run() }
        }
        viewModel.showFavoriteEvent.observeEvent(viewLifecycleOwner) { favoriteItem -> openFavoriteDetails(favoriteItem) }

        // The title at view creation. A missing title shows as an empty string.
        mainToolbar.title = viewModel.mapTitle.value ?: ""
        (activity as AppCompatActivity).setSupportActionBar(mainToolbar)
        (parentFragment as? NavHostFragment)?.navController?.addOnDestinationChangedListener(destinationChangedListener)

        viewModel.invalidateMenuEvent.observeEvent(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.isMapLoaded.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        // A map that failed to load shows why in place of the map.
        val loadErrorText = requireNotNull(binding.root.findViewById<TextView>(R.id.loadErrorText))
        viewModel.loadErrorMessage.observe(viewLifecycleOwner) { message ->
            loadErrorText.text = message
            loadErrorText.visibility = if (message == null) View.GONE else View.VISIBLE
        }
        viewModel.isBusy.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.canShowLocation.observe(viewLifecycleOwner) { updateMapInsets() }
        // The closure captures savedInstanceState, so while this view lives, every new map value
        // sets the Bundle's extent again. The kept mapExtent is set after it and wins, and it is
        // cleared after its first use.
        viewModel.map.observe(viewLifecycleOwner) {
            if (savedInstanceState != null) {
                val savedExtent = if (Build.VERSION.SDK_INT < 33) {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getParcelable<MapFragment.MapExtent>("key.savedinstancestate.main.mapExtent")
                } else {
                    savedInstanceState.getParcelable(
                        "key.savedinstancestate.main.mapExtent",
                        MapFragment.MapExtent::class.java
                    )
                }
                if (savedExtent != null) {
                    val center = com.esri.arcgisruntime.geometry.Geometry.fromJson(savedExtent.centerJson) as? Point
                    if (center != null) {
                        mapView.setViewpoint(Viewpoint(center, savedExtent.scale, savedExtent.rotation))
                    }
                }
            }
            // The kept extent stays set if its center does not parse to a Point.
            mapExtent?.let { extent ->
                val center = com.esri.arcgisruntime.geometry.Geometry.fromJson(extent.centerJson) as? Point
                if (center != null) {
                    mapView.setViewpoint(Viewpoint(center, extent.scale, extent.rotation))
                    mapExtent = null
                }
            }
        }
        viewModel.gpsStatus.observe(viewLifecycleOwner) { updateMapInsets() }
        viewModel.mapLoadError.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.hasLayerErrors.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.syncState.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        // With no root view found, the message is dropped.
        viewModel.messageEvent.observeEvent(viewLifecycleOwner) { message ->
            activity?.findRootView()?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
        }
        // Point markup is added by AddMarkupPointAction on the main thread. Line markup is added
        // to its layer at once and opens the markup sheet in drawing mode. Any other element type
        // is ignored.
        viewModel.addMarkupEvent.observeEvent(viewLifecycleOwner) { markupPair ->
            val element = markupPair.element
            val markupLayer = markupPair.layer
            if (element is MarkupPoint) {
                lifecycleScope.launch(Dispatchers.Main) { AddMarkupPointAction(this@MainFragment, element, markupLayer).run() }
                MarkupAnalyticsAction.AddPoint.track()
            } else if (element is MarkupLine) {
                markupLayer.applyAction(MarkupLayer.MarkupAction.AddAction(element, true))
                navigateToMarkup(markupLayer, element, true)
                MarkupAnalyticsAction.AddLine.track()
            }
        }
        // A null pair hides the sheet. Otherwise the element opens in the markup sheet without
        // drawing.
        viewModel.markupEventLiveData.observeEvent(viewLifecycleOwner) { markupPair ->
            if (markupPair == null) {
                bottomSheetNavController.hideSheet()
            } else {
                navigateToMarkup(markupPair.layer, markupPair.element, false)
            }
        }
        // Starts the export and then shows a cancelable progress dialog, and cancelling the dialog
        // cancels the job. When the export finishes, the dialog is dismissed through the dialog
        // field and the share sheet opens.
        viewModel.shareMarkupLayerEvent.observeEvent(viewLifecycleOwner) { markupLayer ->
            progressJob = lifecycleScope.launch {
                val file = viewModel.exportMarkupLayer(markupLayer)
                dialog?.dismiss()
                shareMarkupFile(file, UserService.currentUser?.username ?: "", markupLayer.title)
            }
            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            builder.setView(R.layout.progress_dialog)
            builder.setCancelable(true)
            builder.setOnCancelListener { progressJob?.cancel() }
            dialog = builder.create().also { it.show() }
            // The message view exists only after show has inflated the dialog's layout.
            val messageView: TextView? = dialog?.findViewById<MaterialTextView>(R.id.body_message)
            messageView?.text = getString(R.string.markup_generating_file_message)
            lastProgressTime = System.currentTimeMillis()
        }
        // Builds the default item name from the current date (medium style) and time (short style)
        // in the device's locale, then opens the share-to-portal screen.
        viewModel.messageEvents.observeEvent(viewLifecycleOwner) {
            val shareMarkupViewModel: ShareMarkupViewModel by activityViewModels()
            val time = Calendar.getInstance().time
            shareMarkupViewModel.userName = resources.getString(
                R.string.share_markup_to_arcgis_online_default_name,
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(time),
                DateFormat.getTimeInstance(DateFormat.SHORT).format(time)
            )
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToSharePortalItemFragment())
        }
        // Same flow as the markup file share: the job exports the map image, saves it, dismisses
        // the progress dialog and opens the share sheet.
        viewModel.shareMarkupScreenshotEvent.observeEvent(viewLifecycleOwner) {
            progressJob = lifecycleScope.launch {
                val file = viewModel.saveScreenshot(exportMapImage())
                dialog?.dismiss()
                shareScreenshot(file)
            }
            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            builder.setView(R.layout.progress_dialog)
            builder.setCancelable(true)
            builder.setOnCancelListener { progressJob?.cancel() }
            dialog = builder.create().also { it.show() }
            val messageView: TextView? = dialog?.findViewById<MaterialTextView>(R.id.body_message)
            messageView?.text = getString(R.string.markup_generating_screenshot_message)
            lastProgressTime = System.currentTimeMillis()
        }
        // Nothing opens when the map has no markup set. Before the layers list opens, the selected
        // layer's selection and the sketch graphics are cleared.
        viewModel.showMarkupLayersEvent.observeEvent(viewLifecycleOwner) {
            val markupManager = viewModel.markupLayerSet.value
            if (markupManager != null) {
                markupManager.selected.value?.graphicsOverlay?.clearSelection()
                viewModel.sketchOverlay.graphics.clear()
                val markupLayersViewModel: MarkupStateHolder by activityViewModels()
                markupLayersViewModel.layerStore = markupManager
                bottomSheetNavController.showDestination(R.navigation.markup_layers_navigation)
            }
        }
        viewModel.promptEvent.observeEvent(viewLifecycleOwner) { prompt -> showYesNoPrompt(this, prompt) }
        // Only the four listed results show a snackbar. Any other result, or no root view, shows
        // nothing.
        viewModel.shareResultEvent.observeEvent(viewLifecycleOwner) { result ->
            val view = activity?.findRootView()
            if (view != null) {
                val message = when (result) {
                    is ItemActionResult.Completed -> getString(R.string.share_markup_item_succeeded_message)
                    is ItemActionResult.CreateItemFailed -> getString(
                        R.string.share_markup_item_create_failed_message,
                        result.exception.localizedMessage
                    )
                    is ItemActionResult.ShareWithFailed -> getString(
                        R.string.share_markup_item_share_with_failed_message,
                        result.exception.localizedMessage
                    )
                    is ItemActionResult.ShareWithGroupsFailed -> getString(
                        R.string.share_markup_item_share_with_groups_failed_message,
                        result.exception.localizedMessage
                    )
                    else -> return@observeEvent
                }
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }
        }
        // The markup is saved before anything is deselected or cleared. Clearing the mode last
        // gives map touches back to identify.
        viewModel.closeMarkupEvent.observeEvent(viewLifecycleOwner) {
            viewModel.saveMarkup()
            viewModel.markupLayerSet.value?.selectLayer(null)
            viewModel.sketchOverlay.graphics.clear()
            bottomSheetNavController.hideSheet()
            viewModel.modeLiveData.value = null
        }
        // The menu's dismiss listener calls the definition's onDismissed when one is given.
        viewModel.popupMenuEvent.observeEvent(viewLifecycleOwner) { popupMenuDefinition ->
            val menu = CoroutineLauncher.showPopupMenu(this, popupMenuDefinition)
            popupMenu = menu
            popupMenuDefinition.onDismissed?.let { onDismiss -> menu.setOnDismissListener { onDismiss() } }
        }
        viewModel.userPromptEvent.observeEvent(viewLifecycleOwner) { showUserPrompt(it) }
        // The location provider's prompts: Bluetooth is off, the nearby devices permission was refused, or the
        // system can resolve the device's location settings.
        viewModel.bluetoothDisabledEvent.observeEvent(viewLifecycleOwner, BluetoothDisabledHandler(this))
        viewModel.nearbyDevicesDeniedEvent.observeEvent(viewLifecycleOwner, NearbyDevicesDeniedHandler(this))
        viewModel.errorEvent.observeEvent(viewLifecycleOwner, GpsSettingsResolutionHandler(this))
        // A map whose location alerts wait on their permissions: the screen asks for them, then starts the alerts
        // (alone, or with tracking for the chosen duration) or, refused, cancels them. Asked once per map screen
        // (permissionsRequested, as onPermissionPromptRequested marks it).
        viewModel.prerequisite.observe(viewLifecycleOwner) { prerequisite ->
            if (viewModel.permissionsRequested) return@observe
            when (prerequisite) {
                is MapPrerequisite.LocationAlertsRequired -> {
                    // The flag is set before the request starts, so another prerequisite value on
                    // this screen cannot start a second request.
                    viewModel.permissionsRequested = true
                    lifecycleScope.launch { RequestLocationRaldetorPermissionsCoroutine(this@MainFragment)() }
                }
                is MapPrerequisite.TrackingAndLocationAlertsRequired -> {
                    viewModel.permissionsRequested = true
                    lifecycleScope.launch { TrackingRaldetorPermissionsCoroutine(this@MainFragment)() }
                }
                else -> Unit
            }
        }
        // Reports a lost GPS connection for the first active device. A TCP/IP device gets an
        // indefinite snackbar whose Settings action opens QuaveFen. Other devices get a long
        // snackbar naming the device. With no active device, nothing is shown.
        viewModel.gpsConnectionLostEvent.observeEvent(viewLifecycleOwner) {
            val view = activity?.findRootView()
            if (view != null) {
                val device = viewModel.userSettings().gpsDevicesState.value.firstOrNull { it.isActive }
                if (device != null) {
                    if (device is TcpIpGpsDevice) {
                        // The port goes into the message as a string.
                        val message = getString(R.string.location_provider_tcpip_connection_lost, "${device.port}")
                        val connectionSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                        connectionSnackbar.setAction(R.string.settings) { openQuaveFen() }
                        snackbar = connectionSnackbar
                        connectionSnackbar.show()
                    } else {
                        val message = getString(
                            R.string.location_provider_connection_lost,
                            device.name
                        )
                        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
        viewModel.trackingRequiredEvent.observeEvent(viewLifecycleOwner) { state ->
            lifecycleScope.launch(Dispatchers.Main) { showTrackingRequiredAlert(state) }
        }
        viewModel.trackingPausedEvent.observeEvent(viewLifecycleOwner) {
            lifecycleScope.launch(Dispatchers.Main) { requestTrackingPermissions() }
        }
        // MapRequiresTracking asks for the tracking permissions. Raldetor tracking and tracking
        // with location alerts ask for a duration first. Location alerts only warn when
        // notifications are off. Other values do nothing.
        viewModel.locationMonitoringRequiredEvent.observeEvent(viewLifecycleOwner) { locationMonitoringRequiredMode ->
            when (locationMonitoringRequiredMode) {
                MapRequirement.MapRequiresTracking -> requestTrackingPermissions()
                MapRequirement.MapRequiresRaldetorTracking,
                MapRequirement.MapRequiresTrackingAndLocationAlerts -> {
                    lifecycleScope.launch {
                        // Ending the duration dialog returns to the main screen. A chosen duration
                        // starts tracking for that long.
                        showRaldetorTrackingDuration({ returnToMainScreen() }, { viewModel.startTracking(it) })
                    }
                }
                MapRequirement.MapRequiresLocationAlerts -> {
                    lifecycleScope.launch {
                        if (!Notifications.areNotificationsEnabled(requireContext())) {
                            activity?.findRootView()?.let { createNotificationsDisabledSnackbar(it).show() }
                        }
                    }
                }
                else -> Unit
            }
        }
        // The alert replaces the reference in the dialog field, and OK only closes it.
        viewModel.alertMessageEvent.observeEvent(viewLifecycleOwner) { message ->
            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            builder.setTitle(message.title)
            builder.setMessage(message.message)
            builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            dialog = builder.show()
        }
        // A link's map request that can't be carried out (MapLinkHandler, UpdateFeatureCoroutine, CreateRelatedFeatureCoroutine).
        viewModel.dialogEvents2.observeEvent(viewLifecycleOwner) { alert ->
            dialog = showErrorDialog(alert.title, alert.message, {}, { dialog = null })
        }
        // In the places graph this only returns to the search destination. Outside it,
        // handlePlacesBack returns false, so the places graph is shown with this view model
        // selected. In both cases the query is then passed to the search.
        viewModel.searchEvent.observeEvent(viewLifecycleOwner) { query ->
            val placeSearchViewModel: PlaceSearchViewModel by activityViewModels()
            if (isPlacesNavigationActive) {
                handlePlacesBack()
            } else if (!handlePlacesBack()) {
                placeSearchViewModel.setSelected(viewModel)
                bottomSheetNavController.showDestination(R.navigation.places_navigation)
            }
            placeSearchViewModel.queryFlow.value = query
            MapAnalytics.SearchInMap.track()
        }
        // Fills the RenleNo holder with the request's operation, popup, history, results, units
        // and listener, attaches this view model, and then opens that screen from the popup
        // container.
        viewModel.renleNoEvent.observeEvent(viewLifecycleOwner) { request ->
            val renleNoViewModel: RenleNoViewModel by activityViewModels()
            renleNoViewModel.operation = request.operation
            renleNoViewModel.popup = request.popup
            renleNoViewModel.layerSelector = request.history
            renleNoViewModel.resultsLiveData = request.location
            renleNoViewModel.unitsLiveData = request.units
            renleNoViewModel.repository = request.listener
            renleNoViewModel.attach(viewModel)
            bottomSheetNavController.navigateTo(
                PopupContainerFragmentDirections.actionPopupContainerFragmentToRenleNoFragment(),
                false
            )
        }

        mapView.isAttributionTextVisible = false
        // Runs after the MapView has been laid out, or at once if it already has been. Insets need
        // measured sizes, and the location display is configured here.
        mapView.doOnLayout {
            updateMapInsets()
            configureLocationDisplay()
        }
        val root = binding.root
        root.doOnLayout { updateMapInsets() }
        // The actions bar starts pushed down by its own height, and then setActionsVisible(true)
        // is called.
        actionsBottomNavigationView.doOnLayout {
            actionsBottomNavigationView.translationY = actionsBottomNavigationView.height.toFloat()
            setActionsVisible(true)
        }
        viewModel.modeLiveData.observe(viewLifecycleOwner) { tool ->
            // The active tool is bound to this screen and takes the map's touches; without one, a
            // tap identifies and a long press drops a pin.
            tool?.initialize(viewLifecycleOwner.lifecycleScope, requireContext(), bottomSheetNavController, mapView)
            // A new identify listener is built each time the mode becomes null. The view model
            // keeps the same listener the MapView uses.
            val touchListener = tool?.touchListener
                ?: IdentifyTouchListener(viewModel, requireContext(), mapView, identifyViewModel)
            viewModel.touchListener = touchListener
            mapView.onTouchListener = touchListener
            updateNavigationIcon()
            activity?.invalidateOptionsMenu()
        }
        // On tablets the location target starts with no bottom margin.
        if (resources.getBoolean(R.bool.isTablet)) {
            root.doOnLayout { updateLocationTargetMargin(0) }
        }
        // On phones the target margin and the collect button follow the sheet, capped at the
        // half-expanded height. For example, a visible height of 900 px with a sheet height of 600
        // px gives a 600 px margin and moves the button to -600 px.
        bottomSheetNavController.addSlideListener(object : BottomSheetFragment.SlideListener {
            override fun onSlide(view: View, offset: Float) {
                val visibleHeight = bottomSheetNavController.getVisibleHeight()
                val halfExpandedHeight = bottomSheetNavController.getSheetHeight()
                updateLocationTargetMargin(Integer.min(visibleHeight, halfExpandedHeight))
                if (!resources.getBoolean(R.bool.isTablet)) {
                    collectButton.translationY = -min(visibleHeight, halfExpandedHeight).toFloat()
                }
                // The viewpoint is read before the insets change and set again afterwards, so the
                // map keeps its center while the sheet slides. This happens on phones only, when
                // the view model asks for it, and never in RECENTER auto-pan.
                val currentViewpoint = mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE)
                updateMapInsets()
                if (currentViewpoint != null && viewModel.keepViewpointOnSheetChange.value == true) {
                    if (!resources.getBoolean(R.bool.isTablet) &&
                        viewModel.autoPanMode.value != LocationDisplay.AutoPanMode.RECENTER
                    ) {
                        mapView.setViewpoint(currentViewpoint)
                    }
                }
            }
        })
        bottomSheetNavController.addStateChangedListener(object : BottomSheetFragment.StateChangedListener { override fun onStateChanged(newState: Int) {} })
        // In the places graph, a picker already on top is closed by returning to search. Otherwise
        // the sheet returns to search, the selection and identify are reset, the holder is filled
        // and the picker opens from search. Outside places, the picker opens from the popup when
        // the edit session has a popup context, and as its own graph when it does not.
        viewModel.showTemplatePickerEvent.observeEvent(viewLifecycleOwner) { args ->
            fun bindTemplatePicker(templateArgs: TemplatePickerArgs) {
                val templatePickerViewModel: TemplatePickerViewModel by activityViewModels()
                templatePickerViewModel.editor = templateArgs.loader
                templatePickerViewModel.downloader = templateArgs.history
                templatePickerViewModel.uploader = viewModel
            }
            if (isPlacesNavigationActive) {
                if (bottomSheetNavController.currentDestination?.id == R.id.featureTemplatePickerFragment) {
                    handlePlacesBack()
                } else {
                    handlePlacesBack()
                    viewModel.clearSelection()
                    viewModel.resetIdentify()
                    bindTemplatePicker(args)
                    bottomSheetNavController.navigateTo(
                        PlaceSearchFragmentDirections.actionPlaceSearchFragmentToTemplatePickerFragment(),
                        false
                    )
                }
            } else {
                viewModel.clearSelection()
                viewModel.resetIdentify()
                bindTemplatePicker(args)
                if (viewModel.editSession?.popupContext != null) {
                    bottomSheetNavController.navigateTo(PopupFragmentDirections.popupToTemplatePicker(), false)
                } else {
                    bottomSheetNavController.showDestination(R.navigation.template_picker_navigation)
                }
            }
        }
        // Fills the editor's holder first. When the edit comes from a popup while the template
        // picker graph shows, that graph is backed out of. Creating a feature with no popup
        // context opens the editor graph. Every other case navigates from the popup to the editor
        // and expands the sheet.
        viewModel.editFeatureEvent.observeEvent(viewLifecycleOwner) { args ->
            val editFeatureViewModel: EditFeatureStateHolder by activityViewModels()
            val editArgs = args.editArgs
            editFeatureViewModel.selection = editArgs
            editFeatureViewModel.collectionMode = args.editor
            editFeatureViewModel.mapState = viewModel.editSession?.popupContext
            if (viewModel.editSession?.popupContext != null &&
                bottomSheetNavController.targetId == R.navigation.template_picker_navigation
            ) {
                bottomSheetNavController.onBackPressed(true)
            }
            if (args.editor.editMode == FeatureEditor.EditMode.Create && viewModel.editSession?.popupContext == null) {
                bottomSheetNavController.showDestination(R.navigation.edit_feature_navigation)
                return@observeEvent
            }
            bottomSheetNavController.navigateTo(PopupFragmentDirections.popupToEditFeature(), false)
            bottomSheetNavController.expandSheet()
        }
        viewModel.keepViewpointOnSheetChange.observe(viewLifecycleOwner) { updateMapInsets() }
        viewModel.trackerLicenseErrorEvent.observeEvent(viewLifecycleOwner) {
            val title = resources.getString(R.string.tracker_license_error_title)
            val message = resources.getString(R.string.tracker_license_error)
            // Either the dialog's action returns to the main screen or its dismissal clears the
            // dialog field.
            dialog = showErrorDialog(title, message, { returnToMainScreen() }, { dialog = null })
        }
        // executePendingTransactions commits the dialog at once, so the hide and error handlers
        // can find it by tag right away.
        viewModel.showUpdatingDialogEvent.observeEvent(viewLifecycleOwner) {
            requireActivity().currentFocus?.hideKeyboard()
            UpdatingDialogFragment().show(childFragmentManager, "UpdatingDialogFragmentFragment")
            childFragmentManager.executePendingTransactions()
        }
        // Nothing happens if no updating dialog is showing.
        viewModel.hideUpdatingDialogEvent.observeEvent(viewLifecycleOwner) {
            (childFragmentManager.findFragmentByTag("UpdatingDialogFragmentFragment") as? DialogFragment)?.dismiss()
        }
        // The related items' dialog after a feature editor's save: the related features' popup titles.
        viewModel.dialogEventLiveData.observeEvent(viewLifecycleOwner) { relatedFeatures ->
            val titles = relatedFeatures.filterIsInstance<ArcGISFeature>().map { feature ->
                Popup(feature, FeatureExtensions.resolvePopupDefinition(feature)).title.orEmpty()
            }
            // Only ArcGISFeature elements are listed, and a missing popup title becomes an empty
            // string. No features means no dialog.
            if (titles.isNotEmpty()) {
                MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
                    .setTitle(R.string.related_title)
                    .setItems(titles.toTypedArray(), null)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
        // Turns the updating dialog into an error state with the message. It rebinds the dialog
        // only while its window exists.
        viewModel.updateErrorEvent.observeEvent(viewLifecycleOwner) { message ->
            val updatingDialog =
                childFragmentManager.findFragmentByTag("UpdatingDialogFragmentFragment") as? UpdatingDialogFragment
            if (updatingDialog != null) {
                updatingDialog.viewModel.isError.value = true
                updatingDialog.viewModel.message.value = message
                updatingDialog.dialog?.let { updatingDialog.bindDialog(it) }
            }
        }
        viewModel.closeSheetRequestEvent.observeEvent(viewLifecycleOwner) { bottomSheetNavController.hideSheet() }
        // With no prompt, the URL opens directly if it parses. With a prompt, a Yes/No dialog
        // opens it on Yes. Both dismiss paths clear the dialog field, and an unparsable URL opens
        // nothing.
        viewModel.callbackEvent.observeEvent(viewLifecycleOwner) { info ->
            val prompt = info.prompt
            val url = info.url
            if (prompt.isNullOrEmpty()) {
                val uri = url.toUriOrNull()
                if (uri != null) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context?.startActivitySafely(intent)
                }
            } else {
                val title = resources.getString(R.string.collection_complete_title)
                val message = resources.getString(R.string.callback_message_format, prompt)
                dialog = showConfirmDialog(
                    title,
                    message,
                    resources.getString(R.string.yes_title),
                    resources.getString(R.string.no_title),
                    { url.toUriOrNull()?.let { context?.startActivitySafely(Intent(Intent.ACTION_VIEW, it)) } },
                    { dialog = null },
                    { dialog = null }
                )
            }
        }
        // Walks the popup history from newest to oldest, and popCount becomes the deepest depth
        // that shows the deleted feature. For example, in the chain C→B→A where C and A are the
        // deleted feature, the depths 1 and 3 match, so popCount is 3.
        viewModel.featureDeletedEvent.observeEvent(viewLifecycleOwner) { deletedPopupHistory ->
            val feature = deletedPopupHistory.popup.geoElement as? ArcGISFeature
            if (feature != null) {
                mapItemViewModel.deletedFeature.value = feature
                var popCount = 0
                var depth = 0
                var history: PopupHistory? = deletedPopupHistory
                while (history != null) {
                    depth++
                    val historyFeature = history.popup.geoElement as? ArcGISFeature
                    if (historyFeature != null && FeatureExtensions.isSameFeature(historyFeature, feature)) {
                        popCount = depth
                    }
                    history = history.previousPopup
                }
                if (popCount > 0) {
                    // A Back press counts only when it is made from a popup container. Other
                    // destinations in between are popped without counting, so the sheet unwinds
                    // past the oldest popup of the feature.
                    while (popCount > 0) {
                        if (bottomSheetNavController.currentDestination?.id == R.id.popupContainerFragment) {
                            popCount--
                        }
                        bottomSheetNavController.onBackPressed(true)
                    }
                } else {
                    // When no history entry matched, a single Back press closes the current
                    // destination.
                    bottomSheetNavController.onBackPressed(true)
                }
                // The view model is told about the deletion only after the sheet has unwound.
                viewModel.onFeatureDeleted()
            }
        }
        viewModel.deleteFailedEvent.observeEvent(viewLifecycleOwner) { message ->
            val title = resources.getString(R.string.delete_failed_title)
            dialog = showErrorDialog(title, message, { dialog = null }, { dialog = null })
        }

        // After each new level list is committed, the list scrolls so the selected level is
        // visible.
        val melriRiaAdapter = MelriRiaAdapter(viewLifecycleOwner) { scrollMelriRiaToCurrentLevel() }
        melriRiaRecyclerView = binding.melriRiaRecycler
        // asLiveData delivers the state's current value first. That first value is skipped, so
        // insets are recomputed only when the picker state changes.
        var isFirstFloorState = true
        viewModel.melriRia.pickerState.asLiveData().observe(viewLifecycleOwner) {
            if (!isFirstFloorState) updateMapInsets()
            isFirstFloorState = false
        }
        melriRiaRecyclerView.adapter = melriRiaAdapter
        // Each facility change rebuilds the rows from its floor levels. All rows share the
        // selected level state and one selection callback.
        viewModel.melriRia.selectedFacility.asLiveData().observe(viewLifecycleOwner) { facility ->
            melriRiaAdapter.submitList(facility.floorLevels().map { FloorPickerItem(it, viewModel.melriRia.selectedLevel, FloorSelectionCallback(viewModel.melriRia), viewModel.viewModelScope, requireContext()) })
        }
        viewModel.melriRia.isMelriRiaEnabled.asLiveData().observe(viewLifecycleOwner) { updateMapInsets() }
        // The floor picker expanded opens the floor details sheet with the picker handed over; any
        // other state closes that sheet (the first commit's LiveDataObserver case 5). The first value is
        // skipped, so the sheet neither opens nor closes when observation starts.
        var ignoreFirstPickerStateValue = true
        viewModel.melriRia.pickerState.asLiveData().observe(viewLifecycleOwner) { panelState ->
            compassButton?.updateRotation()
            if (ignoreFirstPickerStateValue) {
                ignoreFirstPickerStateValue = false
                return@observe
            }
            if (panelState != PanelState.Expanded) {
                if (bottomSheetNavController.targetId == R.navigation.floor_details_navigation) {
                    bottomSheetNavController.hideSheet()
                }
                return@observe
            }
            // Hands the floor picker to the floor details sheet through the activity-scoped holder
            // before that sheet opens.
            val pendingFloorHolder: veltevio.VelteVioPendingHolder by activityViewModels()
            pendingFloorHolder.pendingFloor = viewModel.melriRia
            openMapPanel(R.navigation.floor_details_navigation)
            scrollMelriRiaToCurrentLevel()
        }
        // A list of actions to pick from (the apps giving directions, the ways to copy a feature); the
        // dialog is modal, so the actions the list's owner held back are enabled again as it opens.
        viewModel.actionListEvent.observeEvent(viewLifecycleOwner) { actionList ->
            val selectionPopupViewModel: app.selection.SelectionPopupViewModel by activityViewModels()
            selectionPopupViewModel.title = actionList.title
            selectionPopupViewModel.items = actionList.items
            app.selection.SelectionPopupFragment().show(childFragmentManager, "actionList")
            // onDismiss runs right after show is requested, not when the list closes.
            actionList.onDismiss?.invoke()
        }
        viewModel.quickLookEvent.observeEvent(viewLifecycleOwner) { items ->
            val quickLookViewModel: QuickLookViewModel by activityViewModels()
            // The items are given both to the view model, as a copy, and to the navigation
            // arguments, as an array.
            quickLookViewModel.setItems(ArrayList(items))
            val quickLookItems = items.toTypedArray<QuickLookItem>()
            bottomSheetNavController.navigateTo(
                PopupContainerFragmentDirections.actionPopupContainerFragmentToQuickLookFragment(quickLookItems),
                false
            )
        }
        viewModel.popupMediaEvent.observeEvent(viewLifecycleOwner) { eventArgs ->
            val popupMediaViewModel: PopupMediaViewModel by activityViewModels()
            popupMediaViewModel.mediaArgs = eventArgs
            bottomSheetNavController.navigateTo(
                PopupContainerFragmentDirections.actionPopupContainerFragmentToPopupMediaFragment(),
                false
            )
        }
        // The popup holder is filled before the popup container opens on top of the current one.
        // On phones the sheet is then half-expanded.
        viewModel.showRelatedPopupEvent.observeEvent(viewLifecycleOwner) { eventArgs ->
            showPopup(eventArgs.popup, eventArgs.previousPopup)
            bottomSheetNavController.navigateTo(
                PopupContainerFragmentDirections.actionPopupContainerFragmentToPopupContainerFragment(),
                false
            )
            collapseSheetOnPhone(bottomSheetNavController)
        }
        // Fills the related elements holder from the event, then opens that list from the popup
        // and half-expands the sheet on phones.
        viewModel.showRelatedElementsEvent.observeEvent(viewLifecycleOwner) { eventArgs ->
            val relatedElementsViewModel: RelatedElementsState by activityViewModels()
            relatedElementsViewModel.relationships = eventArgs.relationship
            relatedElementsViewModel.actions = eventArgs.callbacks
            relatedElementsViewModel.popupHost = eventArgs.sourcePopupHistory
            relatedElementsViewModel.featureDetails = eventArgs.distanceProvider
            relatedElementsViewModel.isEditing = eventArgs.canAddRelatedRecord
            relatedElementsViewModel.unitSystem = eventArgs.unitSystemProvider
            bottomSheetNavController.navigateTo(
                PopupContainerFragmentDirections.actionPopupContainerFragmentToRelatedElementsFragment(),
                false
            )
            collapseSheetOnPhone(bottomSheetNavController)
        }
        viewModel.relatedElementPopupEvent.observeEvent(viewLifecycleOwner) { eventArgs ->
            showPopup(eventArgs.popup, eventArgs.previousPopup)
            bottomSheetNavController.navigateTo(
                RelatedElementsFragmentDirections.actionRelatedElementsFragmentToPopupContainerFragment(),
                false
            )
            collapseSheetOnPhone(bottomSheetNavController)
        }
        viewModel.soldaNiaPopupEvent.observeEvent(viewLifecycleOwner) { eventArgs ->
            showPopup(eventArgs.popup, eventArgs.previousPopup)
            bottomSheetNavController.navigateTo(
                SoldaNiaResultsFragmentDirections.actionSoldaNiaResultsFragmentToPopupContainerFragment(),
                false
            )
            collapseSheetOnPhone(bottomSheetNavController)
        }
        // Fills the SoldaNia results holder, then opens the results from the popup container and
        // half-expands the sheet on phones.
        viewModel.soldaNiaResultsEvent.observeEvent(viewLifecycleOwner) { eventArgs ->
            val soldaNiaViewModel: SoldaNiaViewModel by activityViewModels()
            soldaNiaViewModel.mapController = eventArgs.mapViewModel
            soldaNiaViewModel.popup = eventArgs.popup
            soldaNiaViewModel.layerSelector = eventArgs.history
            soldaNiaViewModel.operation = eventArgs.operation
            soldaNiaViewModel.resultsLiveData = eventArgs.location
            soldaNiaViewModel.unitsLiveData = eventArgs.units
            soldaNiaViewModel.repository = eventArgs.listener
            bottomSheetNavController.navigateTo(
                PopupContainerFragmentDirections.actionPopupContainerFragmentToSoldaNiaResultsFragment(),
                false
            )
            collapseSheetOnPhone(bottomSheetNavController)
        }
        viewModel.editAttachmentEvent.observeEvent(viewLifecycleOwner) { eventArgs ->
            val name = eventArgs.name
            viewModel.editAttachment(eventArgs.attachment, eventArgs.popup, name)
        }
        viewModel.notificationSettingsEvent.observeEvent(viewLifecycleOwner) {
            val context = requireContext()
            showNotificationSettings(if (context.hasNotificationChannel()) Notifications.settingsIntent(context) else null)
        }
        // The failed layers dialog opens only when its action is valid from the current
        // destination and QuaveFen is not showing. The holder is marked loading and collapsed, and
        // these rows get a no-op callback.
        viewModel.failedLayersEvent.observeEvent(viewLifecycleOwner) { failedLayers ->
            val navController = findNavController()
            val directions = MainFragmentDirections.actionMainFragmentToLayersDialogFragment()
            if (navController.canNavigate(directions) &&
                navController.currentDestination?.id != R.id.quaveFenFragment
            ) {
                val layersViewModel: LayerFilterState by activityViewModels()
                layersViewModel.setSelected(viewModel)
                layersViewModel.isLoading = true
                layersViewModel.expanded = false
                val items = ArrayList<LayerInfo>()
                for (layer in failedLayers) {
                    items.addAll(
                        layer.toLayerListItems(requireContext(), 0, null, false, viewModel.layerFilterManager, {}, false)
                    )
                }
                layersViewModel.visibleLayers = items
                navController.navigate(directions)
            }
        }
        // Pops only when the layers dialog is the current destination.
        viewModel.closeLayersDialogEvent.observeEvent(viewLifecycleOwner) {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.layersDialogFragment) {
                navController.popBackStack()
            }
        }
        viewModel.closeMapEvent.observeEvent(viewLifecycleOwner) { returnToMainScreen() }

        val templatePickerViewModel: TemplatePickerViewModel by activityViewModels()
        // A template pick creates an edit session only if none exists. It starts at the device
        // location when the picker's isLoading flag is set and the visible center lies inside the
        // map. After the create starts, the holder's references and flag are cleared.
        templatePickerViewModel.messages.observeEvent(viewLifecycleOwner) { args ->
            if (viewModel.editSession == null) {
                val map = mapView.map
                val isInsideMap = map.isPointInMap(mapView.visibleArea.extent.center)
                viewModel.editSession = EditSession(
                    startAtDeviceLocation = templatePickerViewModel.isLoading && isInsideMap
                )
            }
            viewModel.startCreateFeature(args.template, args.previousPopup)
            templatePickerViewModel.editor = null
            templatePickerViewModel.uploader = null
            templatePickerViewModel.downloader = null
            templatePickerViewModel.isLoading = false
        }
        val editFeatureViewModel: EditFeatureStateHolder by activityViewModels()
        // finishEdit suspends, so it runs in the fragment's lifecycle scope.
        editFeatureViewModel.pendingResults.observeEvent(viewLifecycleOwner) { args ->
            lifecycleScope.launch { viewModel.finishEdit(args) }
        }
        val shareMarkupViewModel: ShareMarkupViewModel by activityViewModels()
        // The share dialog is popped first. If no markup layer is selected, nothing is shared.
        shareMarkupViewModel.portalInfo.observeEvent(viewLifecycleOwner) { info ->
            findNavController().popBackStack()
            val markupLayer = viewModel.markupLayerSet.value?.selected?.value
            if (markupLayer != null) {
                viewModel.shareMarkupLayer(markupLayer, info)
                MarkupAnalyticsAction.SharePortalItem.track()
            }
        }
        AppState.currentMapViewModel = viewModel
        AppState.mapHost = viewModel
        locationProfileViewModel.showDialogEvent.observeEvent(viewLifecycleOwner) {
            // Theme 0 uses the context's default dialog theme. The dialog cannot be cancelled, and
            // Settings opens QuaveFen.
            MaterialAlertDialogBuilder(requireContext(), 0)
                .setTitle(R.string.incompatible_location_profile_title)
                .setMessage(R.string.incompatible_location_profile_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.settings) { _, _ -> openQuaveFen() }
                .setCancelable(false)
                .show()
        }
        // The location notification service is started and then bound in the foreground.
        // onDestroyView undoes these in the reverse order.
        ServiceHelper.startService(requireContext(), LocationNotificationService::class.java)
        ServiceHelper.bindForeground(requireContext(), LocationNotificationService::class.java, false)
        (root as ViewGroup).applyWindowInsets(true, true)
        return root
    }

    /**
     * identifyViewModel and this local resolve to the same activity-scoped instance, so its
     * selection is cleared here. arguments?.clear() also drops reloadMap from the fragment's
     * argument Bundle.
     */
    override fun onDestroy() {
        super.onDestroy()
        settingsViewModel.enabled.value = false
        identifyViewModel.clearSelected()
        val identifyResultsViewModel: FeatureEditState2 by activityViewModels()
        identifyResultsViewModel.clearSelected()
        arguments?.clear()
    }

    override fun onDestroyView() {
        // Cleared only if they still point at this view model, so another map screen that has
        // replaced them keeps its reference.
        if (AppState.currentMapViewModel == viewModel) {
            AppState.currentMapViewModel = null
        }
        if (AppState.mapHost == viewModel) {
            AppState.mapHost = null
        }
        mapView.removeViewpointChangedListener(viewpointChangedListener)
        // The extent is captured before the map view is released and is applied to the next view's
        // map.
        mapExtent = currentExtent()
        compassButton?.setMapView(null)
        viewModel.releaseMapView()
        UserService.currentUser?.tracksLayerHelper?.removeLayer()
        locationDisplay.removeAutoPanModeChangedListener(autoPanModeChangedListener)
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        ServiceHelper.stopForegroundBinding(requireContext(), LocationNotificationService::class.java)
        ServiceHelper.stopService(requireContext(), LocationNotificationService::class.java)
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    /**
     * Fills the popup holder for callers that navigate afterwards. It always uses ZoomTo and,
     * unlike showPopupInSheet, sets no location.
     */
    fun showPopup(popup: Popup, previousDisconnectedPopupHistory: PopupHistory?) {
        val popupViewModel: PopupViewModel by activityViewModels()
        popupViewModel.mapViewModel = viewModel
        popupViewModel.popupHistory = PopupHistory(popup, previousDisconnectedPopupHistory)
        popupViewModel.navigationMode = MapNavigationMode.ZoomTo
        popupViewModel.locationFix = GnssServices.locationState
        popupViewModel.unitSystem = viewModel.unitSystem
        popupViewModel.popupCallbacks = viewModel.popupHandler
    }

    val isPlacesNavigationActive: Boolean
        get() = bottomSheetNavController.targetId == R.navigation.places_navigation

    /**
     * A null layer keeps whichever layer the holder already had. isDrawing is stored as
     * hasSelection.
     */
    fun navigateToMarkup(markupLayer: MarkupLayer?, featureId: MarkupElement, isDrawing: Boolean) {
        val markupSelectionState: MarkupViewModel by activityViewModels()
        if (markupLayer != null) {
            markupSelectionState.markupLayer = markupLayer
        }
        markupSelectionState.setSelected(viewModel)
        markupSelectionState.selection = featureId
        markupSelectionState.hasSelection = isDrawing
        bottomSheetNavController.showDestination(R.navigation.markup_navigation)
    }

    /**
     * Displays popups in the sheet for both places and main navigation.
     * @param popup the popup to display.
     * @param zoomTo whether the map pans to the popup rather than zooming to it
     */
    fun showPopupInSheet(
        popup: Popup,
        clickPoint: Point?,
        zoomTo: Boolean,
        previousDisconnectedPopupHistory: PopupHistory?,
        allowPopupBack: Boolean
    ) {
        val popupViewModelForSheet: PopupViewModel by activityViewModels()
        popupViewModelForSheet.location = clickPoint
        popupViewModelForSheet.mapViewModel = viewModel
        popupViewModelForSheet.popupHistory = PopupHistory(popup, previousDisconnectedPopupHistory)
        // Without popup back the mode is null. With it, zoomTo true gives PanTo and zoomTo false
        // gives ZoomTo.
        popupViewModelForSheet.navigationMode = if (allowPopupBack) {
            if (zoomTo) MapNavigationMode.PanTo else MapNavigationMode.ZoomTo
        } else {
            null
        }
        popupViewModelForSheet.locationFix = GnssServices.locationState
        popupViewModelForSheet.unitSystem = viewModel.unitSystem
        popupViewModelForSheet.popupCallbacks = viewModel.popupHandler

        val isPlaces = bottomSheetNavController.targetId == R.navigation.places_navigation
        // The first matching case wins. In the places graph with the identify list on top, zoomTo
        // true skips the first case and goes to the places case, which navigates from the list to
        // the popup container.
        when {
            zoomTo && !isPlaces -> bottomSheetNavController.showDestination(R.navigation.popup_navigation)
            bottomSheetNavController.currentDestination?.id == R.id.popupContainerFragment -> {
                bottomSheetNavController.navigateTo(
                    PopupContainerFragmentDirections.actionPopupContainerFragmentToPopupContainerFragment(),
                    false
                )
            }
            bottomSheetNavController.currentDestination?.id == R.id.relatedElementsFragment -> {
                bottomSheetNavController.navigateTo(
                    RelatedElementsFragmentDirections.actionRelatedElementsFragmentToPopupContainerFragment(),
                    false
                )
            }
            isPlaces -> {
                if (bottomSheetNavController.currentDestination?.id == R.id.identifyResultListFragment) {
                    bottomSheetNavController.navigateTo(
                        IdentifyResultListFragmentDirections.actionIdentifyResultListFragmentToPopupContainerFragment(),
                        false
                    )
                } else {
                    // Directions from placeSearchFragment need it as the current destination, so
                    // the sheet is popped back to it first.
                    if (bottomSheetNavController.currentDestination?.id != R.id.placeSearchFragment) {
                        bottomSheetNavController.popTo(R.id.placeSearchFragment, false)
                    }
                    bottomSheetNavController.navigateTo(
                        PlaceSearchFragmentDirections.actionPlaceSearchFragmentToPopupContainerFragment(),
                        false
                    )
                }
            }
            else -> bottomSheetNavController.showDestination(R.navigation.popup_navigation)
        }
    }

    /**
     * The map state is saved with the left, right and bottom insets at 0 and the top inset kept,
     * and then the insets are restored. Any exception skips the save, and the rest of the pause
     * still runs.
     */
    override fun onPause() {
        try {
            val viewInsetLeft = mapView.viewInsetLeft
            val viewInsetTop = mapView.viewInsetTop
            val viewInsetRight = mapView.viewInsetRight
            val viewInsetBottom = mapView.viewInsetBottom
            mapView.setViewInsets(0.0, viewInsetTop, 0.0, 0.0)
            viewModel.userSettings().setCurrentMapState(viewModel.mapId to MapState(mapView))
            mapView.setViewInsets(viewInsetLeft, viewInsetTop, viewInsetRight, viewInsetBottom)
        } catch (e: Exception) {
        }
        viewModel.saveMarkup(UserService.currentUser?.scope)
        viewModel.saveLayerFilters(viewModel.mapId)
        viewModel.isPaused = true
        super.onPause()
    }

    /**
     * Does nothing without a signed-in user or when tracking is already on. When every requested
     * permission is granted, a duration dialog starts tracking. Otherwise the first missing
     * permission, foreground location before background, shows the denied snackbar and reports the
     * denial.
     */
    fun requestTrackingPermissions() {
        val user = UserService.currentUser ?: return
        val settings = user.userSettings
        if (settings.trackingEnabled) {
            return
        }
        lifecycleScope.launch {
            val result = PermissionUtils.requestLocationWithBackgroundPermissions()
            val allGranted = result.grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                val trackingDurationViewModel: TrackingDurationViewModel by activityViewModels()
                val durationDialog = createTrackingDurationDialog(
                    requireContext(),
                    viewLifecycleOwner,
                    trackingDurationViewModel,
                    Preferences.defaultTrackingDuration
                ) { duration -> viewModel.startTracking(duration) }
                durationDialog.show(requireActivity().supportFragmentManager, "tracking duration")
            } else {
                if (PermissionUtils.checkLocationPermission() != PermissionStatus.Granted) {
                    val view = requireActivity().findRootView() ?: return@launch
                    val permissionSnackbar = PermissionUtils.run { view.showLocationDeniedSnackbar() }
                    permissionSnackbar.applyStyle()
                    permissionSnackbar.show()
                    viewModel.onTrackingPermissionDenied()
                    return@launch
                }
                // If both location permissions pass these checks although some result was not
                // granted, no message is shown.
                if (PermissionUtils.checkBackgroundLocationPermission() != PermissionStatus.Granted) {
                    val view = requireActivity().findRootView() ?: return@launch
                    val permissionSnackbar = PermissionUtils.run { view.showLocationDeniedSnackbar() }
                    permissionSnackbar.applyStyle()
                    permissionSnackbar.show()
                    viewModel.onTrackingPermissionDenied()
                    return@launch
                }
            }
        }
    }

    /**
     * The tracking-required alert's turn-on button. Tracking belongs to the signed-in user: with one,
     * onAction turns tracking on; without one, onError shows the alert for the error again.
     */
    fun handleTrackingRequired(onError: () -> Unit, onAction: () -> Unit) {
        if (UserService.currentUser != null) onAction() else onError()
    }

    /**
     * Returns true only after popping back to search inside the places graph. It returns false
     * outside places and when search is already on top.
     */
    fun handlePlacesBack(): Boolean {
        if (isPlacesNavigationActive && bottomSheetNavController.currentDestination?.id != R.id.placeSearchFragment) {
            bottomSheetNavController.popTo(R.id.placeSearchFragment, false)
            return true
        }
        return false
    }

    /**
     * The pause flag is cleared before the notification check and before monitoring resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isPaused = false
        viewModel.showNotificationsDisabledAlertIfNeeded()
        viewModel.setMonitoringPaused(false)
    }

    fun scrollMelriRiaToCurrentLevel() {
        val levels = viewModel.melriRia.selectedFacility.value.floorLevels()
        val selectedLevel = viewModel.melriRia.selectedLevel.value
        // A selected level that is not in the list gives -1, and then the list is not scrolled.
        val index = levels.indexOf(selectedLevel).takeIf { it != -1 }
        if (index != null) {
            melriRiaRecyclerView.scrollToPosition(index)
        }
    }

    fun showRaldetorTrackingDuration(onEnd: () -> Unit, onYes: (TrackingDuration) -> Unit) {
        val trackingDurationViewModel: TrackingDurationViewModel by activityViewModels()
        val durationDialog = createTrackingDurationDialog(
            requireContext(),
            viewLifecycleOwner,
            trackingDurationViewModel,
            Preferences.defaultTrackingDuration,
            onEnd
        ) { onYes(it) }
        // Uses a different fragment tag from the duration dialog in requestTrackingPermissions.
        durationDialog.show(requireActivity().supportFragmentManager, "raldetor tracking duration")
    }

    /**
     * Phones only: a sheet that is not already half-expanded is half-expanded.
     */
    fun collapseSheetOnPhone(instance: BottomSheetFragment.SheetController) {
        if (!resources.getBoolean(R.bool.isTablet) && instance.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
            instance.halfExpandSheet()
        }
    }

    /**
     * A null point leaves the view where it is. For a tap at (500, 800) with a 100×40 view, the
     * translation is (450, 760): centered on the tap, with its bottom edge at the tap.
     */
    fun positionIdentifyProgress(loc: Point?) {
        if (loc == null) {
            return
        }
        val screenCoord = mapView.locationToScreen(loc)
        // align top middle with screen tap location
        identifyProgressView.translationX = (screenCoord.x - identifyProgressView.width / 2).toFloat()
        identifyProgressView.translationY = (screenCoord.y - identifyProgressView.height).toFloat()
    }

    @SuppressLint("RestrictedApi")
    override fun onStop() {
        super.onStop()
        // Dismissed on stop so the menu does not outlive a visible screen.
        popupMenu?.dismiss()
        popupMenu = null
    }

    /**
     * Outside RTL, bottom becomes the target's bottom margin. In RTL the margin is 0, and when the
     * sheet is expanded the target moves sideways by half the sheet's inset width. For example, a
     * width of 400 gives 200, negated to -200 when the view lays out RTL.
     */
    fun updateLocationTargetMargin(bottom: Int) {
        val targetParams = locationTargetView.layoutParams as? ViewGroup.MarginLayoutParams
        if (targetParams != null) {
            val actualBottom = if (resources.isRtl()) 0 else bottom
            targetParams.setMargins(targetParams.leftMargin, targetParams.topMargin, targetParams.rightMargin, actualBottom)
            locationTargetView.layoutParams = targetParams
        }
        if (resources.isRtl()) {
            val layoutRtl = locationTargetView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val horizontalOffset =
                if (bottomSheetNavController.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetNavController.insets.width.toFloat() / 2
                } else {
                    0F
                }
            locationTargetView.setHorizontalOffset(if (layoutRtl) -horizontalOffset else horizontalOffset)
            locationTargetView.invalidate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeViewModels runs before the menu provider is added.
        observeViewModels()
        val activity = requireActivity()
        val menuProvider = object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Every menu choice first dismisses identify and cancels a running identify. An
                // active tool then handles the item, and the main items are skipped.
                viewModel.dismissIdentify()
                viewModel.cancelIdentifyJob()
                val tool = viewModel.modeLiveData.value
                if (tool != null) {
                    return tool.onMenuItemSelected(requireContext(), menuItem)
                }
                when (menuItem.itemId) {
                    R.id.basemap -> {
                        openMapPanel(R.navigation.basemap_navigation)
                        return true
                    }
                    R.id.bookmarks -> {
                        openMapPanel(R.navigation.bookmarks_navigation)
                        MapAnalytics.Bookmarks.track()
                        return true
                    }
                    R.id.edit_multiple -> {
                        openMapPanel(R.navigation.edit_multiple_navigation)
                        EditAnalytics.EditMultiple.track()
                        return true
                    }
                    R.id.layers -> {
                        openLayersList()
                        MapAnalytics.Layers.track()
                        return true
                    }
                    R.id.legend -> {
                        openMapPanel(R.navigation.legend_navigation)
                        MapAnalytics.Legend.track()
                        return true
                    }
                    R.id.markup -> {
                        bottomSheetNavController.hideSheet()
                        viewModel.clearSelection()
                        viewModel.resetIdentify()
                        // Markup is a tool: setting the mode makes the observer give it the map's
                        // touches.
                        viewModel.modeLiveData.value = MarkupTool(viewModel)
                        MapAnalytics.Markup.track()
                        return true
                    }
                    R.id.measure -> {
                        openMapPanel(R.navigation.measure_navigation)
                        MapAnalytics.Measure.track()
                        return true
                    }
                    R.id.search_places -> {
                        val placeSearchViewModel: PlaceSearchViewModel by activityViewModels()
                        placeSearchViewModel.setSelected(viewModel)
                        placeSearchViewModel.queryFlow.value = null
                        bottomSheetNavController.showDestination(R.navigation.places_navigation)
                        MapAnalytics.SearchInMap.track()
                        return true
                    }
                    R.id.share -> {
                        // Without a visible center or a map item id, the item is reported as not
                        // handled. The link carries the item, the center and the current scale.
                        val center = viewModel.mapView?.visibleArea?.extent?.center ?: return false
                        val itemId = mapItemViewModel.mapItem?.itemId ?: return false
                        val link = MapLinks.buildMapLink(itemId, center, mapView.mapScale)
                        val text = getString(R.string.share_msg) + " " + link
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        intent.putExtra(Intent.EXTRA_SUBJECT, mapItemViewModel.mapItem?.titleFlow?.value)
                        intent.type = "text/plain"
                        requireActivity().startActivity(Intent.createChooser(intent, "Share"))
                        return true
                    }
                    R.id.sync -> {
                        openMapPanel(R.navigation.sync_navigation)
                        return true
                    }
                }
                return false
            }

            // The main menu is built only when the map is loaded, has not failed, and isBusy is
            // exactly false, so a null value counts as busy. In every other case the menu is
            // cleared. An active tool's menu replaces the main one.
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                if (viewModel.isMapLoaded.value == true && viewModel.loadFailed.value != true &&
                    viewModel.isBusy.value == false
                ) {
                    if (viewModel.modeLiveData.value != null) {
                        viewModel.modeLiveData.value?.onCreateMenu(menu, menuInflater)
                        return
                    }
                    menuInflater.inflate(R.menu.main_fragment, menu)
                    menuItemSync = menu.findItem(R.id.sync)
                    // Sync is kept only for an offline map item with editing enabled. Edit
                    // multiple needs editing and support for it.
                    if (!(viewModel.isEditingEnabled && viewModel.mapItem.value is OfflineMapItem)) {
                        menu.removeItem(R.id.sync)
                    }
                    if (!viewModel.isEditingEnabled || !viewModel.supportsEditMultiple) {
                        menu.removeItem(R.id.edit_multiple)
                    }
                    // Markup is removed only when the map's settings disable it. Missing settings
                    // keep it.
                    val isMarkupEnabled = viewModel.collectionSettings.mapSettings?.markup?.isMarkupEnabled ?: true
                    if (!isMarkupEnabled) {
                        menu.removeItem(R.id.markup)
                    }
                    val hasPendingEdits = OfflineDataManager.getLocalEditCount(viewModel.mapId) > 0
                    menuItemSync?.let { item ->
                        val icon = if (hasPendingEdits) R.drawable.ic_sync_pending else R.drawable.ic_sync_black_24dp
                        item.icon = ContextCompat.getDrawable(requireContext(), icon)
                    }
                    return
                }
                menu.clear()
            }

            // An active tool prepares the menu on its own. Otherwise markup is enabled only when a
            // markup set exists, and the layers icon shows errors when any layer has them.
            override fun onPrepareMenu(menu: Menu) {
                val tool = viewModel.modeLiveData.value
                if (tool != null) {
                    tool.onPrepareMenu(menu)
                    return
                }
                menu.findItem(R.id.markup)?.isEnabled = viewModel.markupLayerSet.value != null
                menu.applyIconTint()
                val layersIcon = if (viewModel.hasLayerErrors.value == true) {
                    R.drawable.ic_outline_layers_errors
                } else {
                    R.drawable.ic_outline_layers
                }
                menu.findItem(R.id.layers)?.setIcon(layersIcon)
            }
        }
        // The provider is tied to the view lifecycle and is active only while the fragment is
        // resumed.
        activity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Tablet sheets inset the start side, or the end side in RTL, by visible height divided by
     * sheet height times the inset width. For example, 300/600 × 400 gives 200, and 0 when hidden
     * or when the sheet height is 0. A collapsed tablet sheet gives no inset. Phones inset the
     * bottom by the visible height, capped at the sheet height. The top always clears the toolbar
     * and the GPS banner. isUpdatingInsets is true only during setViewInsets.
     */
    fun updateMapInsets() {
        val layout = bottomSheetNavController.insets
        val isOpen = bottomSheetNavController.getState() != BottomSheetBehavior.STATE_HIDDEN
        val startInset: Int
        val endInset: Int
        val bottomInset: Int
        if (resources.getBoolean(R.bool.isTablet)) {
            if (bottomSheetNavController.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                val visibleHeight = bottomSheetNavController.getVisibleHeight()
                val layoutHeight = bottomSheetNavController.getSheetHeight()
                val sheetInset =
                    ((if (layoutHeight == 0) 0f else visibleHeight.toFloat() / layoutHeight) * layout.width).toInt()
                // The sheet floats on one side, so only that side of the map is inset
                startInset = if (!layout.isRTL && isOpen) sheetInset else 0
                endInset = if (layout.isRTL && isOpen) sheetInset else 0
                bottomInset = 0
            } else {
                bottomInset = 0
                endInset = 0
                startInset = 0
            }
        } else {
            bottomInset = if (isOpen) {
                min(bottomSheetNavController.getVisibleHeight(), bottomSheetNavController.getSheetHeight())
            } else {
                0
            }
            endInset = 0
            startInset = 0
        }
        val topInset = mainToolbar.height + gpsBanner.height
        viewModel.isUpdatingInsets = true
        mapView.setViewInsets(
            mapView.pixelsToDp(startInset),
            mapView.pixelsToDp(topInset),
            mapView.pixelsToDp(endInset),
            mapView.pixelsToDp(bottomInset)
        )
        viewModel.isUpdatingInsets = false
    }

    /**
     * With no tool, it returns without changing the toolbar.
     */
    fun updateNavigationIcon() {
        val tool = viewModel.modeLiveData.value ?: return
        mainToolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), tool.iconRes)
        mainToolbar.setNavigationOnClickListener { tool.onNavigationClick() }
    }

    /**
     * Maps whose settings say WhenMapOpen get no alert. Missing settings count as Never, so the
     * alert is shown.
     */
    override fun showTrackingPausedAlert() {
        val requiredType = viewModel.collectionSettings.mapSettings?.tracking?.trackingRequired
            ?: TrackingRequiredType.Never
        if (requiredType == TrackingRequiredType.WhenMapOpen) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val title = resources.getString(R.string.location_sharing_is_unavailable_notification_title)
            val text = resources.getString(R.string.location_sharing_is_unavailable_notification_text)
            CoroutineLauncher.showAlert(this@MainFragment, AlertInfo(title, text))
        }
    }

    /**
     * Collapsed uses the peek height as the target margin, half-expanded uses the sheet height,
     * and expanded resets it to 0 on tablets only. Other states keep the margin. Tablets also
     * recompute the insets.
     */
    override fun onBottomSheetStateChanged(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> updateLocationTargetMargin(resources.getDimension(R.dimen.bottom_sheet_peek_height_default).toInt())
            BottomSheetBehavior.STATE_HALF_EXPANDED -> updateLocationTargetMargin(bottomSheetNavController.getSheetHeight())
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (resources.getBoolean(R.bool.isTablet)) {
                    updateLocationTargetMargin(0)
                }
            }
        }
        if (resources.getBoolean(R.bool.isTablet)) {
            updateMapInsets()
        }
    }

    /**
     * Leaving compass navigation turns the compass off. Turning auto-pan off while the template
     * picker shows is recorded for analytics.
     */
    override fun onAutoPanModeChanged(event: LocationDisplay.AutoPanModeChangedEvent) {
        super.onAutoPanModeChanged(event)
        settingsViewModel.enabled.value =
            event.autoPanMode == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION
        if (event.autoPanMode == LocationDisplay.AutoPanMode.OFF &&
            bottomSheetNavController.targetId == R.navigation.template_picker_navigation
        ) {
            CollectAnalytics.UpdateLocationDuringTemplateSelection.track()
        }
    }

    override fun onBottomSheetDismissed() {
        // Any dismissal clears the map selection first.
        viewModel.clearSelection()
        // The editor's close hides an expanded sheet in portrait, and the hidden sheet's swapped nav host takes the
        // editor with it: its edit ends here (a cancel, which ends a link's collect request), with its tool and its Back
        (viewModel.modeLiveData.value as? EditFeatureSheetController)?.let { tool ->
            viewModel.modeLiveData.value = null
            lifecycleScope.launch { tool.viewModel.stopEditing(false) }
        }
        // The floor details sheet hidden another way than by its close (Back) collapses the picker, as its close does,
        // so that a later pick expands it and opens the details again
        if (viewModel.melriRia.pickerState.value == PanelState.Expanded) viewModel.melriRia.pickerState.value = PanelState.Collapsed
        // On phones the collect button goes back to its resting place.
        if (!resources.getBoolean(R.bool.isTablet)) {
            collectButton.translationY = 0F
        }
    }

    /**
     * Identify is dismissed before the drop-pin holder is filled and its sheet opens.
     */
    private fun dropPinAt(point: Point) {
        viewModel.dismissIdentify()
        val dropPinViewModel: DropPinViewModel by activityViewModels()
        dropPinViewModel.point = point
        dropPinViewModel.attach(viewModel)
        bottomSheetNavController.showDestination(R.navigation.drop_pin_navigation)
        MapAnalytics.DropPin.track()
    }

    /**
     * Opens only when the action is valid from the current destination and QuaveFen is not already
     * showing, so repeated requests do not stack. The holder gets this view model and the selected
     * facility before navigation.
     */
    private fun openQuaveFen() {
        viewModel.dismissIdentify()
        val navController = findNavController()
        val directions = MainFragmentDirections.actionMainFragmentToQuaveFenFragment()
        if (navController.canNavigate(directions) &&
            navController.currentDestination?.id != R.id.quaveFenFragment
        ) {
            val quaveFenViewModel: QuaveFenViewModel by activityViewModels()
            quaveFenViewModel.mapSettings = viewModel
            quaveFenViewModel.floorFacility = viewModel.melriRia.selectedFacility.value
            navController.navigate(directions)
        }
    }

    /**
     * Each row uses the floor picker item layout, whose id is also the view type.
     */
    inner class MelriRiaAdapter(
        lifecycleOwner: LifecycleOwner,
        private val onListChanged: () -> Unit
    ) : DataBindingListAdapter<FloorPickerItem>(lifecycleOwner, 2) {
        override fun getItemViewType(position: Int): Int = R.layout.floor_picker_list_item

        override fun onCurrentListChanged(
            previousList: List<FloorPickerItem>,
            currentList: List<FloorPickerItem>
        ) {
            // Called after the adapter commits a new list, which is when the scroll to the
            // selected level can find its index.
            onListChanged()
        }
    }
}
