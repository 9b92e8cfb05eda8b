package com.esri.fieldmaps

import android.app.Application
import android.graphics.Bitmap
import app.editing.FeatureEditor
import app.editing.FeatureSource
import app.editing.InitialCollectData
import popup.elements.PopupMediaArgs
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.identify2.IdentifyState
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import app.editing.ShowFeaturePopupArgs
import app.portal.FeatureExtensions
import editing.EditSession
import app.portal.awaitFuture
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Attachment
import com.esri.arcgisruntime.mapping.popup.Popup
import app.soldania.SoldaNiaTraceOperation
import alvevex.RaldetorNotifications
import app.alvevex.MapRequirement
import com.esri.arcgisruntime.UnitSystem
import kotlinx.coroutines.flow.StateFlow
import app.layers.LayerFilter
import com.esri.mapping.tools.layers.LayerFilterManager
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.picker.AlertInfo
import app.popup.PopupHistory
import app.ui.PopupMenuDefinition
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.compass.CompassViewModel
import app.favorites.FavoriteItemInfo
import app.location2.GnssServices
import app.favorites2.FavoriteItem
import app.map.MapViewModel
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.markup2.MarkupLayerStore
import app.markup.toSerializable
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import app.portal.addPortalItemToUser
import app.melriria.MelriRiaViewModel
import app.picker.YesNoPromptInfo
import app.portal.getAllLayers
import app.ui.ConsumableEvent
import app.ui.postEvent
import app.maphost.MapActions
import app.maphost.UrlSchemeManager
import app.account.UserService
import app.identify2.IdentifyContent
import app.tracks.identify.TracksLayerIdentifier
import tracking2.LinesFeatureLayer
import app.offline.AutoSyncManager
import app.offline.OfflineDataManager
import app.offline2.LocalMapItem
import app.util.observeInScope
import com.esri.offline.SyncInfo
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.VisibilityChangedListener
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import util.floor

/**
 * The view model of the map screen (MainFragment, built by MarkupViewModelFactory): on top of the
 * shared map state it holds the screen's floor picker, its edit tool, its markup and the one-shot events the
 * screen turns into dialogs, sheets and navigation.
 */
class MainViewModel(application: Application, val compassNavigationViewModel: CompassViewModel) : MapViewModel(application) {
    /** The floor (vertical order) of the device's last location fix, while the fix reports one. */
    val currentFloor: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(GnssServices.locationState) { fix -> fix?.floor?.let { value = it } }
    }

    /** The place search's result rows, shared with identify so a tapped place graphic finds its row. */
    @JvmField var placeResultItems: List<app.search2.PlaceResultItem> = emptyList()

    /** Emits each time a layer of the current map is shown or hidden. */
    val layerVisibilityChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val visibilityChangedListener = VisibilityChangedListener { layerVisibilityChanged.tryEmit(Unit) }

    /** Carries out a link's map request on this screen's map (UrlSchemeManager's map handler while the map is loaded). */
    val mapLinkHandler = MapLinkHandler(this)

    init {
        map.observeForever { newMap ->
            newMap?.getAllLayers()?.forEach { it.addVisibilityChangedListener(visibilityChangedListener) }
            // A loaded map takes the link's pending map request (addFeature, updateFeature, ...).
            if (newMap != null) UrlSchemeManager.mapHandler = mapLinkHandler
            // Each loaded map's template, layer and service-version counts are reported once its layers have loaded.
            newMap?.let { viewModelScope.launch { TrackMapLoadAnalyticsCoroutine.run(it, this@MainViewModel) } }
        }
    }

    /** The open offline map's sync timestamp as its auto-sync manager started (runMapUpdate compares with it). */
    private var mapSyncTimestamp: Long? = null

    init {
        // The map's sync timestamp as each auto-sync manager starts, taken ahead of the manager's collector below
        // (runMapUpdate's gate).
        autoSyncLive.observeForever { manager -> if (manager != null) mapSyncTimestamp = OfflineDataManager.getSyncTimestamp(mapId) }
        // Each offline map's auto-sync manager (autoSyncLive makes it while observed): its switch is kept in the
        // map's sync info (SyncInfoUpdater), each end of its sync runs the map update (OfflineRefreshCollector).
        autoSyncLive.observeInScope(viewModelScope, MainViewModelCollectorOne(this@MainViewModel, null) as suspend (AutoSyncManager?) -> Unit)
    }

    val melriRia = MelriRiaViewModel(this)

    /** The user's favourite places on the map: each favourite's graphic, drawn with the favourites' pins. */
    val favoritesOverlay: GraphicsOverlay = GraphicsOverlay().also { overlay ->
        viewModelScope.launch(dispatcher) { overlay.renderer = app.portal.RendererFactory.favoritesRenderer(getAppContext()) }
        addGraphicsOverlay(overlay)
    }

    /** The signed-in user's favourites. */
    val favorites: app.favorites2.FavoritesManager get() = requireNotNull(UserService.currentUser).favoritesManager

    init {
        // The favourites are drawn: each one kept or added goes on the overlay, a removed one leaves it.
        if (UserService.currentUser != null) {
            viewModelScope.launch { collectCoroutine() }
            viewModelScope.launch { graphicRemovalObserver(this@MainViewModel) }
        }
    }

    /** Set while the screen re-applies its map insets. */
    var isUpdatingInsets = false

    val closeLayersDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeMapEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField
    val closeMarkupEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeSheetEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeSheetRequestEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val compassModeEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val floorFacilitiesEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val gpsConnectionLostEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val hideUpdatingDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val identifyInProgressEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val invalidateMenuEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val navigationTitleEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val notificationSettingsEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showLayersEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField
    val showMarkupLayersEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showQuaveFenEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showUpdatingDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    /** The related features of a feature the editor saved or deleted (FeatureSaveCoroutine), which the map screen lists. */
    val dialogEventLiveData = MutableLiveData<ConsumableEvent<List<Any?>>>()
    val toolChangedEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val trackerLicenseErrorEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val trackingPausedEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Messages shown in a snackbar, a delete-failed dialog and the updating dialog. */
    val messageEvent = MutableLiveData<ConsumableEvent<String>>()
    val deleteFailedEvent = MutableLiveData<ConsumableEvent<String>>()
    val updateErrorEvent = MutableLiveData<ConsumableEvent<String>>()

    val dropPinEvent = MutableLiveData<ConsumableEvent<Point>>()
    val showFavoriteEvent = MutableLiveData<ConsumableEvent<FavoriteItem>>()
    val showFavoriteInfoEvent = MutableLiveData<ConsumableEvent<FavoriteItemInfo>>()
    val quickLookEvent = MutableLiveData<ConsumableEvent<List<QuickLookItem>>>()

    /** The edit tool (markup, measure, edit multiple, trace) that owns the toolbar and map touches; null when none. */
    @JvmField
    val modeLiveData = MutableLiveData<EditToolbarCallbacks?>(null)

    /** The feature editor's collect state, held here so that it outlives the editor's view model and the map
     *  screen sees it: streaming points from the GPS, averaging a position, busy while a point is processed. */
    @JvmField
    val gpsEnabled = MutableLiveData(false)
    @JvmField
    val isAveraging = MutableLiveData(false)
    @JvmField
    val isBusy = MutableLiveData(false)

    /** The averaging controller while the editor averages a position; null otherwise. */
    @JvmField
    val acquisitionResult = MutableLiveData<AcquisitionViewModel?>()

    /** The collect request the feature editor opens with (its template's initial data, related origin); null when none. */
    var drawMode: app.editing.InitialCollectData? = null

    /** Asks the map screen to hide the soft keyboard (the feature editor does before it saves). */
    @JvmField
    val hideKeyboardEvent = MutableLiveData<ConsumableEvent<Unit>>()

    fun hideKeyboard() = hideKeyboardEvent.postValue(ConsumableEvent(Unit))

    /** The map's snapping controller (snapping to features near the map's center); null while snapping is not set up. */
    @JvmField
    var snappingController: app.snapping.SnappingController? = null

    /** The feature form definitions of the map's layers, loaded as each layer loads; the feature editor reads a layer's form from it. */
    @JvmField
    internal var dataManager: app.dornezo.VelmeZaDataSource? = app.dornezo.VelmeZaDataSource(viewModelScope)

    override fun onLoadableLoaded(loadable: com.esri.arcgisruntime.loadable.Loadable) {
        dataManager?.add(loadable)
        collectEnabled.postValue(isEditingEnabled)
        if (isEditingEnabled) networkMonitor.enabledFlow?.value = true
    }

    /** The accuracy of the point the editor has just averaged, shown on the map for a moment; null when none. */
    @JvmField
    val averagedMessage = MutableLiveData<String?>()

    /** Formats the averaged point's accuracy (at most two decimals). */
    @JvmField
    val accuracyFormatter: java.text.NumberFormat = java.text.NumberFormat.getNumberInstance().apply { maximumFractionDigits = 2 }

    /** False while an editor is busy and the map screen takes no touches. */
    @JvmField
    val isInteractionEnabled = MutableLiveData(true)

    /** The map's markup layers and the selected one. */
    @JvmField
    val markupLayerSet = MutableLiveData<MarkupLayerStore>()

    /** The graphics overlays of the markup layers now on the map (LoadGraphicsOverlaysCoroutine replaces them as the layers change). */
    var markupOverlays: List<com.esri.arcgisruntime.mapping.view.GraphicsOverlay>? = null

    init {
        // The device's markup layers are loaded for the map screen and drawn; later changes are saved.
        viewModelScope.launch { LoadGraphicsOverlaysCoroutine.run(this@MainViewModel) }
    }

    /** A markup element and the layer that holds it. */
    class MarkupPair(@JvmField val layer: MarkupLayer, @JvmField val element: MarkupElement)

    /**
     * The line trace's request (MainPopupCallbacks.bindGraphicPopup posts it on renleNoEvent): the trace to
     * start and what its results screen reads (the popup, its history, the listener of the results,
     * the location and the units).
     */
    class FeatureTemplatePickerRequest(
        @JvmField val popup: Popup?,
        @JvmField val operation: SoldaNiaTraceOperation,
        @JvmField val location: LiveData<app.location2.PositionFix>,
        @JvmField val units: LiveData<UnitSystem>,
        @JvmField val history: PopupHistory,
        @JvmField val listener: popupui.soldania.SoldaNiaResultsViewModel.PopupListener?
    )

    /**
     * An association's features to list (MainPopupCallbacks.bindPopup posts it on soldaNiaResultsEvent): the
     * popup, the query of the features, the map's view model, the location, the units, the history
     * and the listener of a tapped result.
     */
    class ImportMarkupRequest(
        @JvmField val popup: Popup?,
        @JvmField val operation: app.soldania.FeatureQuery,
        @JvmField val mapViewModel: app.map.MapViewModel?,
        @JvmField val location: LiveData<app.location2.PositionFix>,
        @JvmField val units: LiveData<UnitSystem>,
        @JvmField val history: PopupHistory,
        @JvmField val listener: popupui.soldania.SoldaNiaResultsViewModel.PopupListener?
    )

    /** Markup events of the markup tool: an element added, the element to edit (null closes the sheet),
     *  a layer to share as a file or as a screenshot, the share-to-portal request and its yes/no prompts. */
    @JvmField
    val addMarkupEvent = MutableLiveData<ConsumableEvent<MarkupPair>>()
    @JvmField
    val markupEventLiveData = MutableLiveData<ConsumableEvent<MarkupPair?>>()
    @JvmField
    val shareMarkupLayerEvent = MutableLiveData<ConsumableEvent<MarkupLayer>>()
    @JvmField
    val shareMarkupScreenshotEvent = MutableLiveData<ConsumableEvent<MarkupLayer>>()
    @JvmField
    val messageEvents = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField
    val promptEvent = MutableLiveData<ConsumableEvent<YesNoPromptInfo>>()
    // The map screen's own state and requests (MainFragment observes them).

    /** The map point of the identify in progress; the screen's progress spinner sits above it. */
    val identifyPoint = MutableLiveData<Point?>()

    /** True while the location display is paused (the screen stops it until this turns false). */
    val isLocationPaused = MutableLiveData(false)

    /** The compass navigation line's graphics (the line to the feature the compass leads to). */
    val compassState: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }

    /** The map's title, as its item names it. */
    val mapTitle: LiveData<String?> = mapItem.switchMap<app.offline2.DataItem, String?> { it.titleFlow.asLiveData() }.apply { observeInScope(viewModelScope) {} }

    /** True once the map has loaded (not after a load that failed). */
    val isMapLoaded: LiveData<Boolean> = isLoading.map { !it && loadFailed.value != true }

    /** The number of local edits not yet synced; the sync menu item shows a pending icon above 0. */
    val syncState = MutableLiveData(0)

    /** False while the map follows the location (the sheet then moves the map with it). */
    val keepViewpointOnSheetChange = MutableLiveData(true)

    /** The user's unit system, handed to the popups the screen opens. */
    @Suppress("UNCHECKED_CAST")
    val unitSystem: LiveData<UnitSystem> by lazy { (userSettings().unitSystem as StateFlow<UnitSystem>).asLiveData() }

    /** True while the screen is paused. */
    var isPaused = false

    /** What the bottom sheet shows next. */
    val navigationEvent = MutableLiveData<ConsumableEvent<MapNavigation>>()

    /** Requests of the screen: a prompt, an alert, a popup menu, a search, failed layers, the sharing outcome. */
    val userPromptEvent = MutableLiveData<ConsumableEvent<YesNoPromptInfo>>()
    val alertMessageEvent = MutableLiveData<ConsumableEvent<AlertInfo>>()
    val popupMenuEvent = MutableLiveData<ConsumableEvent<PopupMenuDefinition>>()
    val searchEvent = MutableLiveData<ConsumableEvent<String?>>()
    val failedLayersEvent = MutableLiveData<ConsumableEvent<List<Layer>>>()
    /** What sharing a markup layer to the portal came to (ShareMarkupPortalItemAction sends one result a share). */
    val itemActionResults = kotlinx.coroutines.channels.Channel<ItemActionResult>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    /** The share results, one event each, as the screen shows them. */
    val shareResultEvent = itemActionResults.receiveAsFlow().map { ConsumableEvent(it) }.asLiveData()
    val featureDeletedEvent = MutableLiveData<ConsumableEvent<PopupHistory>>()
    val showRelatedPopupEvent = MutableLiveData<ConsumableEvent<NavigateToPopupArgs>>()
    val relatedElementPopupEvent = MutableLiveData<ConsumableEvent<NavigateToPopupArgs>>()
    val soldaNiaPopupEvent = MutableLiveData<ConsumableEvent<NavigateToPopupArgs>>()
    val renleNoEvent = MutableLiveData<ConsumableEvent<FeatureTemplatePickerRequest>>()
    val showRelatedElementsEvent = MutableLiveData<ConsumableEvent<NavigateToRelateArgs>>()
    val soldaNiaResultsEvent = MutableLiveData<ConsumableEvent<ImportMarkupRequest>>()
    val popupMediaEvent = MutableLiveData<ConsumableEvent<PopupMediaArgs>>()

    /** True when the map holds a feature layer whose table can be edited; the user's tracks layer never counts. */
    val isEditingEnabled: Boolean
        get() = map.value?.getAllLayers()?.any { it !is LinesFeatureLayer && (it as? FeatureLayer)?.featureTable?.isEditable == true } ?: false

    /** True when several features can be edited at once: an editable layer of a feature service or geodatabase. */
    val supportsEditMultiple: Boolean
        get() = map.value?.getAllLayers()?.any {
            val table = (it as? FeatureLayer)?.featureTable
            table is ArcGISFeatureTable && table.isEditable && it !is LinesFeatureLayer
        } ?: false

    /** Opens a place kept as a favourite: it becomes a favourite item and its details show. */
    fun openFavorite(info: FavoriteItemInfo) {
        val item = FavoriteItem()
        item.name.value = info.name
        item.location.value = info.point
        item.address.value = info.address
        item.label.value = info.coordinates
        item.graphic.geometry = info.point
        showFavoriteEvent.postEvent(item)
    }

    /** Ends the identify shown on the map: its point and the selection go. */
    fun dismissIdentify() {
        identifyPoint.value = null
        clearSelection()
    }

    /** Stops an identify that is still running. */
    fun cancelIdentifyJob() {
        identifyJob?.cancel()
        identifyJob = null
        _isIdentifying.value = false
    }

    /** Drops what the last identify left: its results and graphics. */
    fun resetIdentify() {
        cancelIdentifyJob()
        identifyPoint.value = null
        clearGraphics()
    }

    /** Lets go of the map view when the screen's view goes. */
    fun releaseMapView() {
        mapView?.map = null
        mapView = null
    }

    /** After a feature is deleted: the selection and the graphics that showed it go. */
    fun onFeatureDeleted() {
        clearSelection()
        clearGraphics()
    }

    /** Tracking couldn't start for want of the location permission: a map that needs tracking asks again. */
    fun onTrackingPermissionDenied() {
        checkTrackingRequired()
    }

    /**
     * When the map's location alerts need notifications and they are turned off, the screen is told
     * again that the map needs location alerts (it offers the notification settings).
     */
    fun showNotificationsDisabledAlertIfNeeded() {
        val needsAlerts = trackingRequirement == MapRequirement.MapRequiresLocationAlerts ||
            trackingRequirement == MapRequirement.MapRequiresTrackingAndLocationAlerts
        if (needsAlerts && !RaldetorNotifications.areNotificationsEnabled(getApplication())) {
            _locationMonitoringRequiredEvent.postEvent(MapRequirement.MapRequiresLocationAlerts)
        }
    }

    /**
     * The location alerts start, their permissions granted on the map screen (RequestLocationRaldetorPermissionsCoroutine;
     * TrackingRaldetorPermissionsCoroutine with the tracking duration chosen, null for the alerts alone): the alerts are
     * turned on (with tracking for the duration, as startTracking does), and a map that waited on them loads again.
     */
    fun startAlvevex(duration: tracking2.TrackingDuration?) {
        permissionsRequested = true
        trackingDurationResult = duration
        if (duration != null) startTracking(duration) else userSettings().setRaldetorTrackingEnabled(true)
        val view = mapView ?: return
        if (prerequisite.value != null) loadMap(view, currentMapItem(), mapState, true, null, true)
    }

    /**
     * The location alerts are cancelled (a permission or the notifications are missing, or the duration prompt was
     * dismissed): they stay off, and the map, which needs them, closes.
     */
    fun cancelAlvevex() {
        userSettings().setRaldetorTrackingEnabled(false)
        closeMapEvent.postEvent()
    }

    /** The location provider's Bluetooth prompts (MainFragment shows them): Bluetooth is off; the nearby devices permission was refused. */
    val bluetoothDisabledEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val nearbyDevicesDeniedEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** False after a start asked for without prompts ([loadIpsPositioningTable]), until the next start result. */
    private var showBluetoothPrompts = true

    init {
        // The location provider's start result (as MapViewModelStatusCollector posts a Failure): a Bluetooth
        // receiver's start that didn't begin while the provider is Disabled (Bluetooth off) or that was cancelled
        // (its Bluetooth permission, nearby devices, refused) asks the screen for its prompt, once per result.
        val manager = GnssServices.getAuthSession()
        manager.state.onEach { result ->
            val provider = manager.locationProvider
            if (showBluetoothPrompts && provider is app.location2.BluetoothLocationProvider) {
                if (result is app.location2.LocationProvider.StartResult.NotStarted &&
                    provider.state.value == app.location2.LocationProvider.ProviderState.Disabled) {
                    bluetoothDisabledEvent.postEvent()
                } else if (result is app.location2.LocationProvider.StartResult.Cancelled) {
                    nearbyDevicesDeniedEvent.postEvent()
                }
            }
            showBluetoothPrompts = true
        }.launchIn(viewModelScope)
    }

    /**
     * Bluetooth is back on (the Bluetooth prompt closed itself): the device's positioning, the active location
     * provider, starts again; with [showPrompts] false that start asks for no Bluetooth prompt.
     */
    fun loadIpsPositioningTable(showPrompts: Boolean) {
        showBluetoothPrompts = showPrompts
        viewModelScope.launch { GnssServices.getAuthSession().start() }
    }

    /**
     * The map screen's location source: starts the location provider (the user's active receiver), then follows
     * its connection state with the first commit's ConnectionStateCollector, as the frame of this method
     * (MainViewModelLocationServiceContinuation) shows. The collector tells of a receiver's connection (lost,
     * reconnecting, restored) when the active receiver isn't the device's own GPS (a judgement); otherwise a
     * disconnection cancels [clearRequest].
     */
    suspend fun startLocationService() {
        val manager = GnssServices.getAuthSession()
        val isReconnect = userSettings().gpsDevicesState.value.firstOrNull { it.isActive } !is com.esri.agsutilities.locationsettings.InternalGpsDevice
        manager.start()
        @Suppress("UNCHECKED_CAST")
        manager.status.onEach(ConnectionStateCollector(isReconnect, this, null) as suspend (app.location2.LocationProvider.ProviderState) -> Unit).collect()
    }

    /** A pending request that the device's own provider cancels when it disconnects (ConnectionStateCollector); nothing in the tree makes one. */
    @JvmField
    var clearRequest: kotlinx.coroutines.Job? = null

    /** What the receiver's connection was last told as (showConnectionNotification). */
    private var connectionNotification = ConnectionState2.None

    /** The receiver's connection as told to the user (ConnectionStateCollector). */
    enum class ConnectionState2 { None, Reconnecting, ConnectionRestored, ConnectionLost }

    /** The map screen runs the map's location alerts and tracking (the first commit's isAlvevexEnabled / isTrackingEnabled). */
    override fun supportsTracking(): Boolean = true

    /** The map screen shows the user's tracks layer (MapViewModel.updateTracksLayer). */
    override fun supportsTracksLayer(): Boolean = true

    /** A tap on the tracks layer identifies the track point recorded nearest to it (TracksLayerIdentifier). */
    override fun createLayerListItem(layer: Layer): IdentifyContent {
        val helper = UserService.currentUser?.tracksLayerHelper
        return if (layer is LinesFeatureLayer && helper != null) {
            TracksLayerIdentifier(layer.name, layer, helper, (userSettings().unitSystem as StateFlow<UnitSystem>).value)
        } else {
            super.createLayerListItem(layer)
        }
    }

    /** Pauses or resumes the location display. */
    fun setMonitoringPaused(paused: Boolean) {
        isLocationPaused.value = paused
    }

    /** The feature being collected, while one is. */
    var editSession: EditSession? = null

    /** The map's collection settings now: whether starting a new feature recentres on the GPS. */
    val settingsState = CollectionSettingsState(collectionSettings)

    /** Open the template picker / the feature form in the sheet. */
    val showTemplatePickerEvent = MutableLiveData<ConsumableEvent<TemplatePickerArgs>>()
    val editFeatureEvent = MutableLiveData<ConsumableEvent<EditFeatureRequest>>()

    /** The feature editor a link's feature update last opened in the form (UpdateFeatureCoroutine); nothing reads it yet. */
    val mapStateLiveData = MutableLiveData<FeatureEditor?>()

    /**
     * Starts collecting a new feature from a picked template: an editor makes the feature (at the
     * device's location when the edit session starts there, else without a geometry yet) and the
     * screen opens the feature form with it.
     */
    fun startCreateFeature(template: FeatureSource, popup: PopupHistory?) {
        val editor = FeatureEditor(getApplication(), viewModelScope, this)
        val session = editSession
        val location = if (session?.startAtDeviceLocation == true) GnssServices.locationState.value?.position else null
        val data = drawMode
        editor.createFeature(template, data?.sourceFeature, data?.sourceGeometry ?: location, data?.gnssMetadata, data?.attributesOnly, data?.relatedOriginFeatureInfo?.relatedOriginFeature, data?.initialAttributes)
        session?.popupContext = popup
        editFeatureEvent.postEvent(EditFeatureRequest(data ?: InitialCollectData(), editor))
    }

    /**
     * Starts collecting a new feature from [element] (a popup's or a favourite's "collect here", a copy of a
     * feature): [state] says what the new feature takes from it: the element's place only (NoChanges), a
     * feature's attributes only (ChangesWithFeature, a copy of attributes) or its attributes and geometry
     * (FeatureChanges, a copy of all, offered the templates of its geometry type); Cancelled starts nothing.
     * The template picker opens (from [previousPopup] when the action came from a popup), and the feature of
     * the template picked starts with these data (startCreateFeature).
     */
    fun onFeatureAction(element: com.esri.arcgisruntime.mapping.GeoElement, state: FeatureEditState, previousPopup: PopupHistory?) {
        val source = when (state) {
            is FeatureEditState.NoChanges -> null
            is FeatureEditState.ChangesWithFeature -> state.feature
            is FeatureEditState.FeatureChanges -> state.feature
            else -> return
        }
        val templates = if (state is FeatureEditState.FeatureChanges && source != null) app.editing.TemplateSource.GeometryTypeSource(source.featureTable.geometryType) else app.editing.TemplateSource.NoSource.INSTANCE
        drawMode = InitialCollectData(emptyList<Any>(), source, element.geometry, state is FeatureEditState.ChangesWithFeature, null, null, null, null, null, false, false, 0)
        editSession = EditSession(false).also { it.popupContext = previousPopup }
        showTemplatePickerEvent.postEvent(TemplatePickerArgs(app.editing.FeatureTemplateDataSource(this, templates, false), previousPopup))
    }

    /**
     * An edit was submitted (the feature sheet's result): the edit ends, the tool is put away and the
     * feature's popup shows.
     */
    fun finishEdit(args: ShowFeaturePopupArgs) {
        editSession = null
        drawMode = null
        modeLiveData.value = null
        val feature = args.feature
        val definition = FeatureExtensions.resolvePopupDefinition(feature)
        navigationEvent.postEvent(ShowPopup(Popup(feature, definition), null, false))
    }

    /** An edit closed without a submit (edit multiple's close and back): the edit session ends. */
    fun endEditing() {
        editSession = null
        drawMode = null
    }

    /**
     * A sync of the open offline map ended (OfflineRefreshCollector; its first value comes as the map's auto-sync
     * manager starts): when the sync recorded a newer sync timestamp than the map had, the map loads again with the
     * synced data (MapViewModel.reloadMap).
     * The timestamp gate stops the reload loop at the manager's start: a reloaded map makes a new manager, whose
     * first value would otherwise reload the map again.
     */
    fun runMapUpdate() {
        val syncTimestamp = OfflineDataManager.getSyncTimestamp(mapId)
        if (syncTimestamp == null || syncTimestamp == mapSyncTimestamp) return
        mapSyncTimestamp = syncTimestamp
        reloadMap()
    }

    /** Restarted before a submit (edit multiple, auto collect): the updating dialog shows until the submit posts hideUpdatingDialogEvent. */
    fun resetUpdateTimer() = showUpdatingDialogEvent.postEvent()

    /** Set once the user scrolls the map (IdentifyTouchListener). */
    var isScrolling = false

    /**
     * Identifies what is at a tap on the map: its point is kept for the progress spinner, then one
     * popup shows in the sheet, several results (or the partial results of a slow identify) show
     * as a list, and nothing found closes the sheet.
     */
    suspend fun identifyAt(screenPoint: android.graphics.Point) {
        val mapPoint = mapView?.screenToLocation(screenPoint)
        identifyPoint.value = mapPoint
        _isIdentifying.value = true
        identifyInProgressEvent.postEvent(Unit)
        identify(screenPoint) { state ->
            _isIdentifying.postValue(false)
            when (state) {
                is IdentifyState.SingleResult -> {
                    val popup = state.section.identifyResult.popups.firstOrNull()
                    navigationEvent.postEvent(if (popup != null) ShowPopup(popup, mapPoint, false) else CloseNavigation)
                }
                is IdentifyState.MultipleResults -> navigationEvent.postEvent(ShowIdentifyResults(state.results))
                is IdentifyState.Timeout -> navigationEvent.postEvent(ShowIdentifyResults(state.results))
                else -> navigationEvent.postEvent(CloseNavigation)
            }
        }
    }

    /**
     * Puts the dropped pin on the map at [point] (its tip on the point) in the map's graphics, where
     * the dropped pin sheet finds it, and asks the screen to open that sheet.
     */
    suspend fun addDropPin(point: Point, drawable: Drawable) {
        val symbol = CreateDroppedPinSymbolCoroutine(this, drawable)()
        symbol.offsetY = drawable.intrinsicHeight / 2f
        graphicsOverlay.graphics.add(Graphic(point, symbol))
        dropPinEvent.postEvent(point)
    }

    /** A request to rename one of a popup's attachments. */
    val editAttachmentEvent = MutableLiveData<ConsumableEvent<EditAttachmentArgs>>()

    /**
     * Renames an attachment of the popup's feature: its data is fetched and stored again under
     * [name], then the feature's table is updated. A failure goes to the screen's message.
     */
    fun editAttachment(attachment: Attachment, popup: Popup, name: String) {
        val feature = popup.geoElement as? ArcGISFeature ?: return
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) { attachment.fetchDataAsync().awaitFuture().use { it.readBytes() } }
                feature.updateAttachmentAsync(attachment, data, attachment.contentType, name).awaitFuture()
                feature.featureTable.updateFeatureAsync(feature).awaitFuture()
            } catch (e: Exception) {
                messageEvent.postEvent(e.localizedMessage ?: e.toString())
            }
        }
    }

    /** Saves the markup layers to the app's markup folder, and which of them are visible to the user's settings. */
    fun saveMarkup(scope: CoroutineScope? = null) {
        val store = markupLayerSet.value ?: return
        val folder = getApplication<Application>().getExternalFilesDir(null) ?: return
        @Suppress("UNCHECKED_CAST")
        (scope ?: viewModelScope).launch(Dispatchers.IO, block = app.markup.SaveMarkupContinuation(store, folder, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Keeps the map's layer filters for the next time the map opens. */
    fun saveLayerFilters(mapId: String) {
        val manager = layerFilterManager ?: return
        val filters = ArrayList<LayerFilterManager.SerializableLayerFilter>()
        for (filter in manager.filterCache.values.filterIsInstance<LayerFilter>()) {
            val values = ArrayList<LayerFilterManager.SerializableLayerFilterValue>()
            for ((fieldName, value) in filter.filterMap) {
                values.add(LayerFilterManager.SerializableLayerFilterValue(fieldName, value.value, value.name))
            }
            if (values.isNotEmpty()) filters.add(LayerFilterManager.SerializableLayerFilter(filter.layer.id, values))
        }
        userSettings().layerFilters = manager.json.encodeToString(LayerFilterManager.SerializableLayerFilterManager(mapId, filters))
    }

    /** Writes a screenshot of the map to the cache's shared markup folder, for sharing. */
    suspend fun saveScreenshot(bitmap: Bitmap): File = withContext(Dispatchers.IO) {
        val folder = File(getApplication<Application>().cacheDir, "shared_markup")
        folder.listFiles()?.forEach { it.delete() }
        folder.mkdirs()
        val file = File(folder, "markup_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file
    }

    /** Shares a markup layer to the portal as an item of the user's, as the share screen set it up. */
    fun shareMarkupLayer(layer: MarkupLayer, info: app.markup.SharePortalItemInfo) {
        viewModelScope.launch { ShareMarkupPortalItemAction(this@MainViewModel, layer, info).run() }
    }

    /**
     * Adds the markup layer's JSON to the user's content as a new item named as the user chose. The runtime's item
     * types name none for markup: the item is a feature collection (the one type whose JSON content the runtime writes
     * for map data).
     */
    suspend fun saveMarkupAsPortalItem(layer: MarkupLayer, info: app.markup.SharePortalItemInfo): app.ui.Result<com.esri.arcgisruntime.portal.PortalItem, Exception> {
        val store = MarkupLayerStore()
        store.addLayer(layer)
        val item = com.esri.arcgisruntime.portal.PortalItem(info.portalUser.portal, com.esri.arcgisruntime.portal.PortalItem.Type.FEATURE_COLLECTION, info.name, null, null, emptyList())
        val content = com.esri.arcgisruntime.portal.PortalItemContentParameters.createJsonContent(store.toJson())
        return when (val added = info.portalUser.addPortalItemToUser(item, content, null)) {
            is app.ui.Result.Success -> app.ui.Result.Success(item)
            is app.ui.Result.Failure -> app.ui.Result.Failure(added.exception)
        }
    }

    /**
     * Writes one markup layer to a file in the cache's shared markup folder, for sharing: the shared markup layout
     * (SharedMarkupLayerJson, with the map's scale and center and who shared it) that the link handler reads back.
     */
    suspend fun exportMarkupLayer(layer: MarkupLayer): File {
        val view = mapView
        val json = SharedMarkupLayerJson(view?.mapScale ?: Double.NaN, view?.visibleArea?.extent?.center, userName, layer.toSerializable())
        return withContext(Dispatchers.IO) {
            val folder = File(getApplication<Application>().cacheDir, "shared_markup")
            folder.mkdirs()
            val file = File(folder, "${layer.title.replace('/', '_').replace(File.separatorChar, '_')}.markup")
            file.writeText(kotlinx.serialization.json.Json.encodeToString(SharedMarkupLayerJson.serializer(), json))
            file
        }
    }

    /** The signed-in user's name, handed to the feature forms; null when no one is signed in. */
    val userName: String?
        get() = UserService.currentUser?.username

    /** The calling app's callback (an addFeature link's callback and prompt), offered once a submit succeeds. */
    val callbackEvent = MutableLiveData<ConsumableEvent<SubmitCallbackInfo>>()

    /** Shows that a submit completed: the message goes to the screen's snackbar. */
    fun showUpdateCompleted(message: String) = messageEvent.postEvent(message)

    /**
     * After a successful submit, hands the callback of the link that started the edit (addFeature,
     * updateFeature, addRelatedFeature; when it names one) to the screen, which opens it, or asks first when the
     * link gave a prompt.
     */
    fun publishSelectedPlace() {
        val request = drawMode?.takeIf { it.initiatedByAppLink } ?: return
        val callback = request.submitCallback ?: return
        callbackEvent.postEvent(SubmitCallbackInfo(callback, request.submitCallbackPrompt))
    }

    /** Alerts of a link's map request that can't be carried out (its layer or feature not found, not editable, ...). */
    val dialogEvents2 = MutableLiveData<ConsumableEvent<app.ui.ErrorAlert>>()

    /** A link's addVertex request (an offset app's point), for the feature editor that is open. */
    val vertexRequests = MutableSharedFlow<MapActions.MapRequest.AddVertex>(extraBufferCapacity = 1)

    override fun onCleared() {
        if (UrlSchemeManager.mapHandler === mapLinkHandler) UrlSchemeManager.mapHandler = null
        super.onCleared()
    }

    /**
     * The map screen's popup callbacks (com/esri/fieldmaps/MainPopupCallbacks, built with this view model), to
     * which other screens' popup callbacks hand on.
     */
    @JvmField
    var popupHandler: app.popup.PopupContainerViewModel.PopupCallbacks? = MainPopupCallbacks(this)

    /** Whether the popup's edit and copy actions can be tapped; an action sets it false while it starts and back when it can't. */
    val actionBusy = MutableLiveData(true)

    /** True once the loaded map holds an editable layer: a popup offers copy and collect here only then. */
    val collectEnabled = MutableLiveData(false)

    /** Holds the flow a link's related-feature request waits on (CreateRelatedFeatureCoroutine): turned true once the map's editing is enabled. */
    val networkMonitor = EditingEnabledMonitor()

    inner class EditingEnabledMonitor {
        var enabledFlow: kotlinx.coroutines.flow.MutableStateFlow<Boolean>? = null
            set(value) {
                field = value
                if (isEditingEnabled) value?.value = true
            }
    }

    /** A list of actions to choose from (such as the apps that give directions), shown by the map screen. */
    val actionListEvent = MutableLiveData<ConsumableEvent<app.actions.ActionListEvent>>()

    /** The markup element drawn by [graphic], in the markup layers of the map; null for any other graphic. */
    fun findMarkup(graphic: com.esri.arcgisruntime.mapping.view.Graphic): MarkupElement? =
        markupLayerSet.value?.layers?.value?.firstNotNullOfOrNull { it.findElement(graphic) }

    /**
     * Opens [feature] in the feature form to edit it (a popup's edit action), returning to [popup] when
     * the edit ends; false when no map is loaded to edit it in.
     */
    fun startFeatureEdit(feature: ArcGISFeature, popup: PopupHistory?): Boolean {
        if (map.value == null) return false
        val editor = FeatureEditor(getApplication(), viewModelScope, this)
        editor.modifyFeature(feature)
        editSession = EditSession(false).also { it.popupContext = popup }
        editFeatureEvent.postEvent(EditFeatureRequest(drawMode ?: InitialCollectData(), editor))
        return true
    }

    /**
     * Starts a copy of [feature] by [mode] (a popup's copy action), from [popup]: with the fields of a
     * relationship ([FieldSelection.Related]) the attributes come from the feature's one related record
     * (CopyFeatureCoroutine); else the new feature takes the feature's attributes but the excluded fields
     * (Attributes), its attributes and shape (All) or its shape only (Geometry). True once it has started.
     */
    fun applyFeatureEdit(mode: CopyMode, feature: ArcGISFeature, fields: app.portal.FieldSelection, popup: PopupHistory?): Boolean {
        if (fields is app.portal.FieldSelection.Related && mode != CopyMode.Geometry) {
            val query = app.relatedrecords.RelatedRecordsQuery(feature, app.relatedrecords.RelatedRecordsQuery.QueryType.RelationshipQueryType(fields.relationship), false)
            viewModelScope.launch { CopyFeatureCoroutine(query, this@MainViewModel, mode, feature, fields, popup).invoke() }
            return true
        }
        val excluded = (fields as? app.portal.FieldSelection.Excluding)?.excludeFields ?: emptyList()
        val state = when (mode) {
            CopyMode.Attributes -> FeatureEditState.ChangesWithFeature(false, feature, excluded)
            CopyMode.All -> FeatureEditState.FeatureChanges(feature, excluded)
            CopyMode.Geometry -> FeatureEditState.NoChanges.instance
        }
        onFeatureAction(feature, state, popup)
        return true
    }

    /** Opens the template picker for [templateSource] (a related table), from the popup [template]. */
    fun launchFormEditor(templateSource: app.editing.TemplateSource, template: PopupHistory?) {
        editSession = template?.let { popup -> EditSession(false).also { it.popupContext = popup } }
        showTemplatePickerEvent.postEvent(TemplatePickerArgs(app.editing.FeatureTemplateDataSource(this, templateSource, false), template))
    }

    /** The map is busy (a feature is being deleted) until the work sets [isBusy] back. */
    fun showProgress() {
        isBusy.value = true
    }

    /** The popup's feature is no longer shown selected on the map (before it is deleted). */
    fun dismissPopup() {
        clearSelection()
    }

    /** The map follows the device's location again: the location display recentres (setAutoPanModeToRecenter). */
    fun autoRecenter() {
        viewModelScope.launch { setAutoPanModeToRecenter(this@MainViewModel) }
    }

    /** The GPS sheet opens (the GPS banner's click). */
    fun showQuaveFen() = showQuaveFenEvent.postEvent()

    /** The GPS banner's status (getGpsStatusText), shown in the banner while it has one. */
    val gpsStatus: MediatorLiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(canShowLocation, ApplicationBoundObserver(this, this@MainViewModel, application, 0))
    }

    /**
     * The line a popup shows under its title when it has no related feature: the name of the layer
     * (else the table) a feature belongs to; other elements, such as graphics, have none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun describeElement(element: com.esri.arcgisruntime.mapping.GeoElement, point: Point?): String? {
        val table = (element as? com.esri.arcgisruntime.data.Feature)?.featureTable ?: return null
        return table.layer?.name ?: table.displayName
    }

    override fun onMapViewAttached(mapView: MapView) {
        rebindViewListeners(mapView)
    }

    /** Reattaches the view model's touch listener to [mapView]; without one nothing changes. */
    fun rebindViewListeners(mapView: MapView) {
        touchListener?.let { mapView.onTouchListener = it }
    }

    companion object {
        /**
         * Tells the user of a change of the receiver's connection (ConnectionStateCollector), once per change: a
         * lost connection posts gpsConnectionLostEvent (the map screen's snackbar); nothing in the tree shows
         * reconnecting or restored.
         */
        @JvmStatic
        fun showConnectionNotification(viewModel: MainViewModel, state: ConnectionState2) {
            if (viewModel.connectionNotification == state) return
            viewModel.connectionNotification = state
            if (state == ConnectionState2.ConnectionLost) viewModel.gpsConnectionLostEvent.postEvent()
        }

        /**
         * Recentres the location display on the device, as the first commit's frames of this function show
         * (SetAutoPanModeToRecenterContinuation; AutoPanRecenterContinuation, its wait for a flag to turn false):
         * once the location display isn't paused (a judgement), the map view's location display and the view
         * model turn to RECENTER.
         */
        @JvmStatic
        suspend fun setAutoPanModeToRecenter(viewModel: MainViewModel) {
            @Suppress("UNCHECKED_CAST")
            viewModel.isLocationPaused.asFlow().first(AutoPanRecenterContinuation(null) as suspend (Boolean) -> Boolean)
            viewModel.autoPanMode.value = com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.RECENTER
            viewModel.mapView?.locationDisplay?.autoPanMode = com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.RECENTER
        }

        /** The GPS banner's status text (app.browse.ObserverDispatcher case 1): "no location" while the map can't show one, else none. */
        @JvmStatic
        fun getGpsStatusText(application: Application, viewModel: MainViewModel): String? =
            if (viewModel.canShowLocation.value == true) null else application.getString(R.string.no_location)
    }
}
