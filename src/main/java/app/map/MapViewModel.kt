/*
 * Holds the state of a map screen as an abstract Android view model: the loaded ArcGISMap, a fixed
 * stack of graphics overlays, and the LiveData and flows its screen observes for loading,
 * prerequisites, errors, dialogs and location. loadMap drives each load. reset cancels the
 * previous one, and a found or cached MapInfo passes through prepareMap, which checks the tracking
 * and location-alert prerequisites. applyMapInfo then attaches the map while layers and tables
 * load under cancelChallengeHandler. Subclasses plug in through open hooks. The navigation helpers
 * derive viewpoints and scales from the view's visible area and the elements' layer scale ranges.
 */
package app.map

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.analytics4.Analytics
import app.extensions.AnimationEndResumer
import auth.ChallengeHandlerRegistry
import app.auth.AuthChallengeHandler
import app.auth.ChallengePromptInfo
import app.auth.ChallengePromptResponse
import auth.CancelChallengeHandler
import app.picker.DialogButton
import app.dialogs.DialogConfig
import app.editing.isExternalReceiver
import app.extensions.expandedBy
import app.extensions.isAuthenticationError
import app.extensions.isCertificateError
import app.extensions.rotated
import app.util2.ContextUtils
import app.layers.LayerFilter
import app.alvevex.BackgroundLocation
import app.alvevex.RaldetorManager
import alvevex.RaldetorNotifications
import app.alvevex.MapRequirement
import app.alvevex.ToggleState
import app.editing.CoroutineLauncher
import app.identify2.IdentifyState
import app.identify2.identify
import app.identify.popup.GraphicsOverlayPopupSource
import app.identify2.ContentType
import app.identify2.IdentifiableLayer
import app.identify2.IdentifyContent
import app.util.MapUtils
import app.util.MapUtils.Companion.applyLayerVisibilities
import app.util.MapUtils.Companion.collectLoadables
import app.util.awaitValue
import app.util.observeInScope
import app.util.computeFenceState
import app.util.hasTrackingRaldetor
import app.util.isPointLayer
import app.loading.LoadInfo
import app.loading.loadLayer
import app.loading.layerVisibilityFlow
import app.location.LocationRepository
import app.location2.GnssServices
import app.location2.InternalLocationProvider
import logging.AppLogger
import logging.AppLogger.LogCategory
import app.offline.AutoSyncManager
import app.offline.OfflineDataManager
import app.mapinfo.TimeSliderState
import app.soldania.SoldaNiaController
import app.soldania.SoldaNiaLayerController
import app.offline.requiresTrackingWhenMapOpen
import app.offline.OfflineOptionsKt
import com.esri.arcgisruntime.portal.Portal
import app.offline2.DataItem
import app.offline2.LocalMapItem
import app.offline2.MyTracksItem
import app.offline2.OfflineMapItem
import app.offline2.PortalItemOfflineItem
import app.maputils.dpToMapUnits
import app.portal.FeatureExtensions
import app.portal.MapHelpers
import app.portal.RendererFactory
import app.portal.RendererFactory.showSelectedPicture
import app.portal.awaitFuture
import app.portal.flattenedOperationalLayers
import app.portal.getAllLayers
import app.portal.getFeatureLayers
import app.portal.isGeometryInMap
import app.portal.isPointInMap
import app.portal.tryLoad
import app.portal.awaitLoaded
import app.search.SearchConfigurations
import app.search.PlaceSearchResult
import app.search.SearchResultGraphics
import app.settings3.SettingsRepository
import app.sublayers.createSelectionGraphic
import app.sublayers.findMapImageSublayer
import app.sublayers.findTiledSublayer
import tracking2.LinesFeatureLayer
import tracking2.TrackingDuration
import app.ui.Result
import app.ui.ConsumableEvent
import app.ui.Result as Outcome
import app.ui.PermissionHelper
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Part
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.PolygonBuilder
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.alvevex.Raldetor
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.FeatureTilingMode
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.view.AnimationCurve
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import com.esri.fieldmaps.R
import com.esri.mapping.tools.layers.LayerFilterManager
import com.esri.offline.LayerFiltersSettings
import com.esri.offline.LayerFiltersSettingsMode
import com.esri.offline.MapSettings
import com.esri.offline.TrackingRequiredType
import com.esri.search.MapSearchConfiguration
import java.time.Instant
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import tracking2.TracksLayerHelper

/**
 * Subclasses must supply onMapViewAttached; the open hooks below (supportsTracking,
 * supportsTracksLayer, prepareMapView, configureMap, checkLayerErrors and others) do nothing or
 * return false or null here. As ChallengeCallbacks it receives prompt answers through
 * submitResponse, and as MapPointConverter it turns screen points into map points and back through
 * the attached view.
 */
abstract class MapViewModel(application: Application) : AndroidViewModel(application), ChallengePromptInfo.ChallengeCallbacks,
    MapPointConverter {
    /**
     * Taken from the loaded MapInfo in prepareMap and cleared by reset; while it is null,
     * getLocator builds a new task from the portal's first geocode service or a fixed default
     * service.
     */
    var locatorTask: LocatorTask? = null
    /**
     * Invoked once and cleared in onCleared, after the layer filters' definition expressions have
     * been put back.
     */
    var pendingCleanup: (() -> Unit)? = null
    var hasLoadedLayers = false
    /**
     * While null, restoreLayerFilters returns at once and getLayerFilter gives null; onCleared
     * walks its filter cache to restore each layer's base definition expression.
     */
    var layerFilterManager: LayerFilterManager? = null
    var touchListener: MapView.OnTouchListener? = null
    var mapRestored = false
    /**
     * The identify started by identify(); the next call cancels it before starting its own.
     */
    var identifyJob: Job? = null
    /**
     * Set by launchIdentify while its identify runs, and set back to null only when that identify
     * returns.
     */
    var pendingTapJob: Job? = null
    /**
     * The running map load; loadMap and reset cancel it, so at most one load can still apply its
     * results.
     */
    var loadJob: Job? = null
    /**
     * The collector that follows the tracks-hidden setting; each updateTracksLayer call cancels
     * and replaces it.
     */
    private var tracksHiddenJob: Job? = null
    /**
     * The collector started by subscribeToTrackingChanges; each call cancels it before making a
     * new one.
     */
    private var trackingChangesJob: Job? = null
    var mobilePackage: MobileMapPackage? = null
    /**
     * Set by updateMapVersion: the map's version for an online map other than a MyTracksItem, the
     * package name for an OfflineMapItem, and otherwise left unchanged.
     */
    var mapVersion: String? = null
    /**
     * defaultViewpoint, basemap, thumbnail and referenceBasemapFilename are filled by applyMapInfo
     * (the last three fall back to the map's own values when the MapInfo has none) and packed back
     * into a MapInfo by postMapLoaded; reset clears only basemap and thumbnail.
     */
    var defaultViewpoint: Viewpoint? = null
    var basemap: Basemap? = null
    var referenceBasemapFilename: String? = null
    var thumbnail: ByteArray? = null
    var gestureHandler: MapGestureHandler? = null
    /**
     * Kept by loadMap so retryLoadMap and reloadMap can reload with the same saved orientation and
     * layer visibilities.
     */
    var mapState: MapState? = null
    /**
     * Stored by retryLoadMap for the raldetor-tracking requirements; checkLocationAlerts turns a
     * TimedDuration into the tracking end time.
     */
    var trackingDurationResult: TrackingDuration? = null
    /**
     * Set only by onPermissionPromptRequested; checkLocationAlerts enables tracking or alerts only
     * once it is true and background location access is granted.
     */
    var permissionsRequested = false
    var searchConfiguration: MapSearchConfiguration? = null
    var measuring = false

    /**
     * Background dispatcher for loadMapInfo, the table loads and the overlays' renderer setup.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Registered instead of challengeHandler while alvevex info, layers and tables load, so those
     * requests get no credential prompt.
     */
    val cancelChallengeHandler = CancelChallengeHandler()
    /**
     * Overlays in drawing order; graphicsOverlays exposes the same list read-only.
     * addGraphicsOverlay, insertGraphicsOverlay and removeGraphicsOverlay change it together with
     * the attached view's collection, at the same index.
     */
    val overlays = ArrayList<GraphicsOverlay>()
    val graphicsOverlays: List<GraphicsOverlay> = overlays
    /**
     * Each item set here copies its itemId into mapIdLiveData; currentMapItem requires it to hold
     * a value.
     */
    val mapItem = MutableLiveData<DataItem>().apply {
        observeInScope(viewModelScope) { item -> mapIdLiveData.value = item?.itemId }
    }
    val mapIdLiveData = MutableLiveData<String>()
    /**
     * The itemId of the last requested load; loadMap compares it to reuse an already loaded map,
     * and updateTracksLayer checks it for the tracks item.
     */
    var mapId = ""
    /**
     * Written by prepareMap with postValue, since that can run off the main thread, and cleared by
     * reset; map is the read-only face that observers and most methods use.
     */
    val mapSource = MutableLiveData<ArcGISMap?>(null)
    @JvmField val map: LiveData<ArcGISMap?> = mapSource
    /** The controller of the map's first utility network, made by SoldaNiaFactory on first use (the map must be set); null without one. */
    val soldaNiaController: Lazy<SoldaNiaController?> = lazy(SoldaNiaFactory(this))
    /**
     * prepareMap passes it the map's settings; its requiredAccuracy feeds isLocationAccurate, and
     * it becomes the GNSS data source's config.
     */
    val collectionSettings = MapSettingsResolver(viewModelScope)
    /**
     * True while the location data source reports it has started.
     */
    val isLocationEnabled: LiveData<Boolean> =
        LocationRepository.dataSourceStatus.asLiveData().map { status -> status.isStarted }
    val _dialogEvent = MutableLiveData<ConsumableEvent<DialogConfig>>()
    val dialogEvent: LiveData<ConsumableEvent<DialogConfig>> = _dialogEvent
    val errorEvent = MutableLiveData<ConsumableEvent<Exception>>()
    val locationPermissionDeniedEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val reloadEvent = MutableLiveData<ConsumableEvent<Unit>>()
    /** The user asked to centre on a location outside the map's extent. */
    val locationOutOfExtent = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * Posted by checkTrackingRequired, and by the raldetor monitoring collector of
     * subscribeToTrackingChanges, with the reason tracking is needed.
     */
    val trackingRequiredEvent = MutableLiveData<ConsumableEvent<TrackingRequiredState>>()
    val _mapTappedEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val mapTappedEvent: LiveData<ConsumableEvent<Unit>> = _mapTappedEvent
    val _zoomRequestEvent = MutableLiveData<ConsumableEvent<ZoomEventArgs>>()
    val zoomRequestEvent: LiveData<ConsumableEvent<ZoomEventArgs>> = _zoomRequestEvent
    /** Raised when a geometry to zoom to lies outside the map (see isWithinMap). */
    val outsideMapEvent = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * Mirrors the basemap layers' visibility flow through BooleanStateCollector.
     */
    val basemapLoaded = MutableLiveData(false)
    /**
     * Written by LoadingFlagCollector, which ORs in failed layers, so once true it stays true.
     */
    val loadingState = MutableLiveData(false)
    val _hasLayerErrors = MutableLiveData(false)
    val hasLayerErrors: LiveData<Boolean> = _hasLayerErrors
    /**
     * Replays the latest map to new collectors and buffers two more values; a full buffer drops
     * the oldest, so tryEmit in onBasemapChanged never fails. reset emits null.
     */
    val mapChanges = MutableSharedFlow<ArcGISMap?>(1, 2, BufferOverflow.DROP_OLDEST)
    /**
     * Rebuilt from each map that map emits, and null when the map is null.
     */
    val timeSliderState = MediatorLiveData<TimeSliderState>().apply {
        addSource(map) { map -> value = map?.let { TimeSliderState.fromMap(it) } }
    }
    /** The auto-sync manager of a loaded offline map (a LocalMapItem), made anew for each map; null for other maps. */
    @JvmField val autoSyncLive = MediatorLiveData<AutoSyncManager?>().apply {
        addSource(map, MapItemObserver(this, this@MapViewModel, 0))
    }
    val _mapLoadedEvent = MutableLiveData<ConsumableEvent<MapInfo>>()
    val mapLoadedEvent: LiveData<ConsumableEvent<MapInfo>> = _mapLoadedEvent
    /**
     * Carries credential prompt info to the screen; requestEvent is its read-only face.
     */
    val authChannel = MutableLiveData<ConsumableEvent<ChallengePromptInfo>>()
    val requestEvent: LiveData<ConsumableEvent<ChallengePromptInfo>> = authChannel
    /**
     * Holds the prerequisite a failed prepareMap returned, or null; the derived values below give
     * its texts and which prompt shows, each text being null while it is null.
     */
    val _prerequisite = MutableLiveData<MapPrerequisite?>(null)
    val prerequisite: LiveData<MapPrerequisite?> = _prerequisite
    /**
     * Built on first use by BasemapLiveDataFactory and cast to MutableLiveData; applyMapInfo sets
     * it to the loaded map's basemap.
     */
    val basemapLiveData: MutableLiveData<Basemap> by lazy { BasemapLiveDataFactory(this).invoke() as MutableLiveData<Basemap> }
    val locationTargetVisible = MutableLiveData(false)
    val _isIdentifying = MutableLiveData(false)
    val isIdentifying: LiveData<Boolean> = _isIdentifying
    val locationTarget: Graphic by lazy { Graphic() }
    val prerequisiteTitle: LiveData<String?> = prerequisite.map { it?.title(getAppContext()) }
    val prerequisiteMessage: LiveData<String?> = prerequisite.map { it?.message(getAppContext()) }
    val isSoftExpiry = MutableLiveData(false)
    val isPrerequisiteVisible: LiveData<Boolean> = prerequisite.map { it != null }
    val isTrackingPromptVisible: LiveData<Boolean> = prerequisite.map { it is MapPrerequisite.TrackingRequired }
    val isLocationAlertsPromptVisible: LiveData<Boolean> =
        prerequisite.map { it is MapPrerequisite.LocationAlertsRequired }
    val isTrackingAndAlertsPromptVisible: LiveData<Boolean> =
        prerequisite.map { it is MapPrerequisite.TrackingAndLocationAlertsRequired }
    val prerequisiteActionText: LiveData<String?> = prerequisite.map { it?.actionText(getAppContext()) }
    val prerequisiteDetail: LiveData<String?> = prerequisite.map { it?.detail(getAppContext()) }
    val prerequisiteSecondaryActionText: LiveData<String?> =
        prerequisite.map { it?.secondaryActionText(getAppContext()) }
    /**
     * Posted by onPermissionPromptRequested with the requirement whose permissions the screen
     * should ask for.
     */
    val _locationMonitoringRequiredEvent = MutableLiveData<ConsumableEvent<MapRequirement>>()
    val locationMonitoringRequiredEvent: LiveData<ConsumableEvent<MapRequirement>> = _locationMonitoringRequiredEvent
    val _isPermissionPromptShown = MutableLiveData(false)
    val isPermissionPromptShown: LiveData<Boolean> = _isPermissionPromptShown
    /**
     * True after a load threw or failed with anything other than a MapPrerequisite.
     */
    val _loadFailed = MutableLiveData(false)
    val loadFailed: LiveData<Boolean> = _loadFailed

    /** The failed load's error; null once a load works. */
    val _mapLoadError = MutableLiveData<MapLoadError?>(null)
    val mapLoadError: LiveData<MapLoadError?> = _mapLoadError

    /** The failed load's message for the user (through LoadErrorMessageMapper); null when it shows none. */
    @Suppress("UNCHECKED_CAST")
    val loadErrorMessage: LiveData<String?> = mapLoadError.map(LoadErrorMessageMapper<MapLoadError?, String?>(this)::apply) as LiveData<String?>
    /**
     * False after reset, true once a load finishes, whether it worked or not.
     */
    val _loadAttempted = MutableLiveData(false)
    val loadAttempted: LiveData<Boolean> = _loadAttempted
    /**
     * Starts true; loadMap sets it true again for each new load (unless keepPrerequisite) and
     * posts false when the load ends without being cancelled.
     */
    val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading
    val _isFullScreen = MutableLiveData(false)
    val isFullScreen: MutableLiveData<Boolean> = _isFullScreen
    /**
     * Written only by navigationListener, following the view's navigating state.
     */
    val _isInteracting = MutableStateFlow(false)
    val isInteracting: StateFlow<Boolean> = _isInteracting
    /**
     * Every layer view state change re-runs refreshLayerErrors, which replaces hasLayerErrors and
     * can post the layer error dialog whenever failed feature layers are present.
     */
    val layerViewStateChangedListener = LayerViewStateChangedListener { refreshLayerErrors() }
    /**
     * The map view's navigation listener (MapViewDelegate adds it to each view): [isInteracting] follows the view's
     * navigating state, and the utility network's shown layers load again for the view's area.
     */
    @JvmField val navigationListener = NavigationChangedListener { event ->
        if (_isInteracting.value != event.isNavigating) {
            _isInteracting.value = event.isNavigating
        }
        val controller = soldaNiaController.value ?: return@NavigationChangedListener
        val attachments = controller.layerHelper.attachmentController.value as SoldaNiaLayerController
        if (attachments.visible) attachments.update()
        val connectivity = controller.layerHelper.connectivityController.value as SoldaNiaLayerController
        if (connectivity.visible) connectivity.update()
    }
    /**
     * Assigned through MapViewDelegate (see navigationListener and mapScale); loadMap sets it
     * before doing anything else.
     */
    var mapView: MapView? by (MapViewDelegate(this) as ReadWriteProperty<Any?, MapView?>)
    /** The scale of the attached map view, made anew for each view (see MapViewDelegate). */
    lateinit var mapScale: LiveData<Double?>

    /**
     * The renderer is applied asynchronously in a coroutine on dispatcher, while the popup
     * definition is set at once. Being declared first, this overlay is first in overlays.
     */
    val searchResultsOverlay: GraphicsOverlay = GraphicsOverlay().also { overlay ->
        viewModelScope.launch(dispatcher) {
            overlay.renderer = RendererFactory.placesRenderer(getAppContext())
        }
        overlay.popupDefinition = PlaceSearchResult.Companion.createPopupDefinition(getAppContext())
        addGraphicsOverlay(overlay)
    }
    /**
     * Popups title a graphic with its title attribute and show its subtitle attribute under a
     * localized label; layerListItems also offers this overlay as an identify source.
     */
    val coordinateResultsOverlay: GraphicsOverlay = GraphicsOverlay().also { overlay ->
        viewModelScope.launch(dispatcher) {
            overlay.renderer = RendererFactory.placesRenderer(getAppContext())
        }
        val context = getAppContext()
        val definition = PopupDefinition()
        definition.title = "{title}"
        val field = PopupField()
        field.fieldName = "subtitle"
        field.label = context.getString(R.string.com_esri_search_coordinatesearchresult_popup_label)
        definition.fields.add(field)
        overlay.popupDefinition = definition
        addGraphicsOverlay(overlay)
    }
    /**
     * insertGraphicsOverlay places new overlays right after this one. With only this class's
     * overlays it sits at index 2, so an inserted overlay gets index 3, below highlightOverlay.
     */
    val selectionOverlay: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }
    val highlightOverlay: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }
    val measurementOverlay: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }
    /** Set by the measure tool's screen once its view is made. */
    @JvmField val measureActive = MutableLiveData(false)
    val sketchOverlay: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }
    val labelOverlay: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }
    val annotationOverlay: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }
    /** The map's own graphics (a dropped pin, editing points); [clearGraphics] empties it. */
    val graphicsOverlay: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }
    /** The identified track's graphic (and the dropped pin while its tracks tab shows). */
    val tracksOverlay: GraphicsOverlay = GraphicsOverlay().also { addGraphicsOverlay(it) }
    /**
     * Uses the same places renderer as the search results but no popup definition;
     * resetGraphicsOverlays and selectElement treat its graphics as result graphics.
     */
    val locationResultsOverlay: GraphicsOverlay = GraphicsOverlay().also { overlay ->
        viewModelScope.launch(dispatcher) {
            overlay.renderer = RendererFactory.placesRenderer(getAppContext())
        }
        addGraphicsOverlay(overlay)
    }

    /**
     * Selection graphics for features whose layer has no selectFeature (map image, tiled or
     * sublayer features), kept in insertion order; clearSelection empties it.
     */
    val pendingSelections = LinkedHashMap<Feature, Graphic>()
    /**
     * Reset to OFF by reset and whenever location services are reported off.
     */
    val autoPanMode = MutableLiveData(LocationDisplay.AutoPanMode.OFF)
    /**
     * Recomputed with meetsAccuracyThreshold whenever the location or the required accuracy
     * changes.
     */
    val isLocationAccurate: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val accuracyThreshold = collectionSettings.requiredAccuracy.asLiveData()
        addSource(GnssServices.locationState) { value = meetsAccuracyThreshold() }
        addSource(accuracyThreshold) { value = meetsAccuracyThreshold() }
    }
    val locationAvailability = LocationRepository.locationAvailability
    val locationSettings = LocationRepository.locationSettings.asLiveData()
    /**
     * A false value forces autoPanMode to OFF; a null value does not.
     */
    val isLocationServiceEnabled: LiveData<Boolean> = locationSettings.map { it.isLocationEnabled }.also {
        it.observeInScope(viewModelScope) { enabled ->
            if (enabled == false) {
                autoPanMode.value = LocationDisplay.AutoPanMode.OFF
            }
        }
    }
    /**
     * Each source change calls refreshLocationState, which subclasses can extend.
     */
    val canShowLocation: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(GnssServices.locationState) { refreshLocationState() }
        addSource(isLocationServiceEnabled) { refreshLocationState() }
        addSource(isLocationEnabled) { refreshLocationState() }
    }
    val searchTargetSymbol: Symbol by lazy { SearchResultGraphics.targetSymbol(application) }
    val autoPanModeLabel: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(autoPanMode, AutoPanObserver(this, this@MapViewModel, 1))
    }
    /**
     * These are requests waiting for a result, keyed by ids from tokenCounter. submitResponse completes
     * the entry and then removes it.
     */
    val pendingRequests = LinkedHashMap<Int, CompletableDeferred<ChallengePromptResponse>>()
    val tokenCounter = AtomicInteger(0)
    val raldetorNotifications by lazy { RaldetorNotifications(this) }
    /**
     * Built on first use; loadMap registers it while the map info loads so those challenges can
     * prompt.
     */
    val challengeHandler: AuthChallengeHandler by lazy { AuthChallengeHandler(AuthChallengeCallback(this)) }
    /**
     * Redraws the current user's tracks on every viewpoint change; updateTracksLayer removes it
     * before adding it, so a view holds it only once.
     */
    val viewpointChangedListener = ViewpointChangedListener {
        UserService.currentUser?.tracksLayerHelper?.updateTracks()
    }
    val _openSettingsEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val openSettingsEvent: LiveData<ConsumableEvent<Unit>> = _openSettingsEvent
    val clearSearchResultsCallback: () -> Unit = { clearSearchResults() }
    val _viewLayerErrorsEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val viewLayerErrorsEvent: LiveData<ConsumableEvent<Unit>> = _viewLayerErrorsEvent

    /**
     * Each data source status change runs checkTrackingRequired, which posts a prompt only when
     * the map requires tracking and it is off.
     */
    init {
        LocationRepository.dataSourceStatus
            .onEach { checkTrackingRequired() }
            .launchIn(viewModelScope)
    }

    /**
     * The location provider's start results: a failed start (the device's location settings, a missing permission)
     * is posted on errorEvent, where the screen's GPS settings handler asks the system to resolve it.
     */
    init {
        GnssServices.getAuthSession().state.onEach { MapViewModelStatusCollector(this, null).invoke(it, null) }.launchIn(viewModelScope)
    }

    /**
     * Worked out in prepareMap from the raldetor monitor and the map's settings; retryLoadMap,
     * onPermissionPromptRequested, checkLocationAlerts and subscribeToTrackingChanges branch on
     * it.
     */
    var trackingRequirement = MapRequirement.None

    /**
     * Runs on the main thread once prepareMap has succeeded, before the layers load. A saved
     * orientation replaces the initial viewpoint, and tiling is turned off before the map reaches
     * the view. The basemap, thumbnail and reference basemap id fall back to the map's own when
     * the MapInfo has none, as for a freshly loaded map.
     */
    private fun applyMapInfo(info: MapInfo, state: MapState?) {
        if (state != null) {
            val orientation = state.mapOrientation
            if (orientation != null) {
                info.map.initialViewpoint = MapUtils.createViewpoint(orientation)
            }
        }
        if (shouldDisableFeatureTiling()) {
            // Low-bandwidth users of an offline LocalMapItem get every flattened operational
            // feature layer untiled.
            for (layer in info.map.flattenedOperationalLayers.filterIsInstance<FeatureLayer>()) {
                layer.tilingMode = FeatureTilingMode.DISABLED
            }
        }
        mapView?.map = info.map
        defaultViewpoint = info.defaultViewpoint
        basemap = info.defaultBasemap ?: info.map.basemap
        thumbnail = info.thumbnail ?: info.map.item?.thumbnailData
        referenceBasemapFilename = info.defaultReferenceBasemapFilename ?: OfflineOptionsKt.getBasemapId(info.map)
        basemapLiveData.value = info.map.basemap
        // The basemap load is started but not awaited.
        viewModelScope.launch { basemap?.loadAsync() }
    }

    /**
     * An empty list is returned when tracking is not supported, there is no raldetor monitor, or
     * the raldetor info fails to load. The failure is only logged.
     */
    suspend fun loadAlvevex(info: MapInfo): List<Raldetor> {
        if (!supportsTracking() || currentRaldetorMonitor() == null) {
            return emptyList()
        }
        val alvevexInfo = info.map.alvevexInfo
        // Requests made while the alvevex load must not prompt for credentials
        ChallengeHandlerRegistry.removeHandler(challengeHandler)
        ChallengeHandlerRegistry.addHandler(cancelChallengeHandler, true)
        // Only the tryLoad call is timed, and the time is sent to analytics only when the load
        // succeeds.
        val start = System.currentTimeMillis()
        alvevexInfo.tryLoad()
        val elapsed = System.currentTimeMillis() - start
        // The prompting handler is registered again once the raldetor info has finished loading,
        // whatever the result.
        ChallengeHandlerRegistry.removeHandler(cancelChallengeHandler)
        ChallengeHandlerRegistry.addHandler(challengeHandler, true)
        if (alvevexInfo.loadStatus == LoadStatus.LOADED) {
            Analytics.track("Alvevex", "raldetor_info_load_time", null, elapsed.toFloat())
            val alvevex: List<Raldetor> = alvevexInfo.alvevex ?: emptyList()
            AppLogger.info("Raldetor count: ${alvevex.size}", LogCategory.Alvevex)
            for (raldetor in alvevex) {
                AppLogger.info(
                    "Raldetor " + raldetor.name + " requestedActions: " + raldetor.requestedActions,
                    LogCategory.Alvevex
                )
            }
            return alvevex
        }
        AppLogger.error("Error loading alvevex", LogCategory.Alvevex, alvevexInfo.loadError)
        return emptyList()
    }

    /**
     * Can run on dispatcher (through loadMapInfo) or on the main thread (cached info), hence
     * postValue for the LiveData. It stores the map's locator, search and collection settings,
     * restores layer filters, clears feature selections and search results, and loads alvevex. It
     * then checks the tracking requirement; a Failure carries the MapPrerequisite the screen must
     * resolve.
     */
    private suspend fun prepareMap(info: MapInfo): Outcome<MapInfo, MapPrerequisite> {
        isSoftExpiry.postValue(info.isSoftExpiry)
        locatorTask = info.locatorTask
        mapSource.postValue(info.map)
        searchConfiguration = SearchConfigurations.fromMap(info.map)
        // currentMapItem requires the item that loadMap set before launching.
        collectionSettings.updateMapSettings(info.mapSettings, currentMapItem().itemId)
        restoreLayerFilters(currentMapItem().itemId, info.map.flattenedOperationalLayers, info.mapSettings)
        mobilePackage = info.mapPackage
        GnssServices.getDataSource().config = collectionSettings
        val trackingManager = UserService.currentUser?.trackingManager
        if (trackingManager != null) {
            // A null or blank track category leaves mapTrackingLayerId null.
            trackingManager.mapTrackingLayerId =
                CoroutineLauncher.nullIfBlank(collectionSettings.mapSettings?.tracking?.trackCategory)
        }
        for (layer in info.map.getAllLayers().filterIsInstance<FeatureLayer>()) {
            layer.clearSelection()
        }
        clearSearchResults()
        // The map's alvevex are loaded first: the requirement below is worked out from them.
        currentRaldetorMonitor()?.alvevex = loadAlvevex(info)
        // Without map settings the map does not require tracking.
        val requiresTracking = info.mapSettings?.requiresTrackingWhenMapOpen() ?: false
        val requirement = MapRequirement.MapRequirementCompanion.requirementFor(currentRaldetorMonitor(), requiresTracking)
        trackingRequirement = requirement
        userSettings().mapRequirement = requirement
        // The base class supports no tracking, so every requirement passes here unless a subclass
        // overrides supportsTracking.
        if (supportsTracking()) {
            // For example, MapRequiresTracking with tracking off fails with
            // TrackingRequired(true). The raldetor and alerts cases check alerts only when the
            // monitor reports false; a missing monitor or a null state lets them pass. The
            // combined case checks tracking first, then alerts.
            when (trackingRequirement) {
                MapRequirement.MapRequiresTracking -> {
                    if (UserService.currentUser?.trackingManager?.isTracking?.value != true) {
                        return Outcome.Failure(MapPrerequisite.TrackingRequired(true))
                    }
                }
                MapRequirement.MapRequiresRaldetorTracking,
                MapRequirement.MapRequiresLocationAlerts -> {
                    if (currentRaldetorMonitor()?.isTracking?.value == false) {
                        val result = checkLocationAlerts()
                        if (result is Outcome.Failure) {
                            return Outcome.Failure(result.exception)
                        }
                    }
                }
                MapRequirement.MapRequiresTrackingAndLocationAlerts -> {
                    if (UserService.currentUser?.trackingManager?.isTracking?.value != true) {
                        return Outcome.Failure(MapPrerequisite.TrackingAndLocationAlertsRequired(true))
                    }
                    if (currentRaldetorMonitor()?.isTracking?.value == false) {
                        val result = checkLocationAlerts()
                        if (result is Outcome.Failure) {
                            return Outcome.Failure(result.exception)
                        }
                    }
                }
                else -> {}
            }
        }
        // The subscription is made only on success. Each call replaces the earlier collector in
        // viewModelScope.
        subscribeToTrackingChanges()
        return Outcome.Success(info)
    }

    /**
     * No location fails. An external receiver always passes; otherwise the vertical accuracy must
     * be at or under the required value, so 2.5 against a required 3 passes and 3.5 fails.
     */
    private fun meetsAccuracyThreshold(): Boolean {
        val location = GnssServices.locationState.value ?: return false
        return location.isExternalReceiver() ||
            location.verticalAccuracy <= collectionSettings.requiredAccuracy.value.toDouble()
    }

    /**
     * The wait on awaitReady runs in viewModelScope; the caller suspends until it finishes and
     * gets the same monitor back.
     */
    suspend fun awaitRaldetorMonitor(monitor: RaldetorManager): RaldetorManager {
        val ready = CompletableDeferred<Unit>()
        viewModelScope.launch {
            monitor.awaitReady()
            ready.complete(Unit)
        }
        ready.await()
        return monitor
    }

    /** Recomputes whether the location can be shown (each of [canShowLocation]'s sources calls it); a map screen adds its own steps. */
    open fun refreshLocationState() {
        updateCanShowLocation(canShowLocation)
    }

    /**
     * True only when a location exists and both isLocationEnabled and isLocationServiceEnabled are
     * true; a null value counts as false.
     */
    fun updateCanShowLocation(mediator: MediatorLiveData<Boolean>) {
        mediator.value = if (GnssServices.locationState.value != null) {
            isLocationEnabled.value == true && isLocationServiceEnabled.value == true
        } else {
            false
        }
    }

    /**
     * Attaches the view and records the state and item first. The same itemId with a map present
     * and no forceReload reuses that map: saved orientation and visibilities are applied, the view
     * gets the map, onMapViewReady runs and nothing loads. Otherwise the previous load is reset
     * and a new one launched; keepPrerequisite (from retryLoadMap) leaves the shown prompt and
     * loading flag as they are.
     */
    fun loadMap(
        view: MapView,
        item: DataItem,
        state: MapState?,
        forceReload: Boolean,
        cachedInfo: MapInfo?,
        keepPrerequisite: Boolean = false
    ) {
        mapView = view
        mapState = state
        mapItem.value = item
        onMapViewAttached(view)
        if (mapId == item.itemId) {
            if (map.value != null && !forceReload) {
                state?.mapOrientation?.let { orientation ->
                    map.value?.initialViewpoint = MapUtils.createViewpoint(orientation)
                }
                state?.layerVisibility?.let { visibilities ->
                    map.value?.applyLayerVisibilities(visibilities)
                }
                view.map = map.value
                onMapViewReady(view)
                return
            }
        }
        if (forceReload) {
            // A forced reload clears the saved map state in user settings; the state passed in
            // still applies to this load.
            userSettings().setCurrentMapState(null)
        }
        // reset() cancels any earlier load before mapId changes. A slow old load therefore
        // cannot apply its map afterwards.
        reset()
        if (!keepPrerequisite) {
            _prerequisite.value = null
            _isLoading.value = true
        }
        prepareMapView(view)
        mapId = item.itemId
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // challengeHandler is registered for the info load so its challenges can prompt, and
            // it is removed right after, whatever the result.
            ChallengeHandlerRegistry.addHandler(challengeHandler, true)
            try {
                // Cached info skips FindMapCoroutine and goes straight to prepareMap on the main
                // thread.
                val result = if (cachedInfo != null) prepareMap(cachedInfo) else loadMapInfo(item)
                ChallengeHandlerRegistry.removeHandler(challengeHandler)
                // On success the steps run in this order: clear the failure flags, attach the map,
                // load layers and tables under cancelChallengeHandler, configure the map, check
                // layer errors, then post mapLoadedEvent.
                if (result is Outcome.Success) {
                    _prerequisite.value = null
                    _loadFailed.value = false
                    _mapLoadError.value = null
                    _loadAttempted.postValue(true)
                    val info = result.value
                    applyMapInfo(info, state)
                    updateMapVersion(item, info.map)
                    // Tables load under the cancelling handler, so they never show credential
                    // prompts. It is removed after the tables (and the layers) finish loading.
                    ChallengeHandlerRegistry.addHandler(cancelChallengeHandler, true)
                    val layers = info.map.getAllLayers().toList()
                    // Layers load one after another in a child coroutine; onLoadableLoaded runs
                    // after each, whether the load succeeded or failed.
                    launch {
                        for (layer in layers) {
                            layer.tryLoad()
                            onLoadableLoaded(layer)
                        }
                    }
                    // Saved visibilities are applied while the layers may still be loading.
                    state?.layerVisibility?.let { visibilities -> info.map.applyLayerVisibilities(visibilities) }
                    // The tracks layer is only placed once every layer has loaded, because
                    // updateTracksLayer returns early while any operational layer is still loading.
                    // It awaits the loads the loop above starts: a failed load is not tried again here (a retry
                    // would raise a cancelled challenge again once the cancelling handler is gone).
                    val layersLoaded = launch {
                        for (layer in layers) {
                            layer.awaitLoaded()
                        }
                        updateTracksLayer(false, state?.tracksLayerVisibility)
                    }
                    // Tables load one after another on dispatcher; their failures are only logged
                    // below and do not fail the map load.
                    withContext(dispatcher) {
                        for (table in info.map.tables) {
                            table.tryLoad()
                        }
                    }
                    map.value?.tables?.forEach { table ->
                        if (table.loadStatus == LoadStatus.FAILED_TO_LOAD) {
                            AppLogger.error(
                                "Table " + table.displayName + " failed to load",
                                LogCategory.Loading,
                                table.loadError
                            )
                        }
                    }
                    // The layers' loads end under it too, so a secured layer's challenge is cancelled, not
                    // prompted for by whichever handler is left when it comes.
                    layersLoaded.join()
                    ChallengeHandlerRegistry.removeHandler(cancelChallengeHandler)
                    // Runs after every layer and table load has ended; the base version sets the
                    // map's scale limits wide open.
                    configureMap(info.map, state)
                    // Layer errors only accumulate: if an earlier check flagged errors and this
                    // one finds none, the flag stays true. A cached load counts as restored, so
                    // checkLayerErrors reports nothing for it.
                    val hadLayerErrors = _hasLayerErrors.value ?: false
                    val layerErrors = checkLayerErrors(info.map, cachedInfo != null)
                    _hasLayerErrors.value = hadLayerErrors || layerErrors
                    mobilePackage = info.mapPackage
                    // A fresh load stores the map's basemap, thumbnail and reference basemap id on
                    // the info, so the posted MapInfo carries them.
                    if (cachedInfo == null) {
                        val arcGISMap = info.map
                        info.defaultBasemap = arcGISMap.basemap
                        info.thumbnail = arcGISMap.item?.thumbnailData
                        info.defaultReferenceBasemapFilename = OfflineOptionsKt.getBasemapId(arcGISMap)
                    }
                    CoroutineLauncher.postEvent(_mapLoadedEvent, info)
                } else if (result is Outcome.Failure) {
                    // A MapPrerequisite failure shows its prompt with loadFailed false, and any
                    // other failure clears the prompt and sets loadFailed. mapLoadError is set
                    // only when the failure is a MapLoadError.
                    _prerequisite.value = result.exception as? MapPrerequisite
                    _loadFailed.value = result.exception !is MapPrerequisite
                    _mapLoadError.value = result.exception as? MapLoadError
                    _loadAttempted.postValue(true)
                }
                _isLoading.postValue(false)
            } catch (e: Exception) {
                // A cancelled load (from reset or a newer load) rethrows without touching the
                // flags; the finally block still runs.
                if (e is CancellationException) throw e
                AppLogger.error("loadMap failed", LogCategory.Debug, e)
                _loadFailed.value = true
                _loadAttempted.postValue(true)
                _isLoading.postValue(false)
            } finally {
                // Both handlers are removed on every exit, including cancellation part-way through
                // a load.
                ChallengeHandlerRegistry.removeHandler(challengeHandler)
                ChallengeHandlerRegistry.removeHandler(cancelChallengeHandler)
            }
        }
    }

    /**
     * An unknown token does nothing; the waiting request gets the response before its entry is
     * dropped.
     */
    override fun submitResponse(response: ChallengePromptResponse) {
        val requestId = response.token
        pendingRequests[requestId]?.complete(response)
        pendingRequests.remove(requestId)
    }

    /**
     * True only when location permission is granted and BackgroundLocation reports it enabled for
     * the app context.
     */
    fun hasBackgroundLocationAccess(): Boolean {
        val status = if (PermissionHelper.checkLocationPermission() == PermissionHelper.PermissionStatus.Granted) {
            PermissionHelper.PermissionStatus.Granted
        } else if (PermissionHelper.checkLocationPermission() == PermissionHelper.PermissionStatus.DeniedShouldPrompt) {
            PermissionHelper.PermissionStatus.DeniedShouldPrompt
        } else {
            PermissionHelper.PermissionStatus.Denied
        }
        if (status != PermissionHelper.PermissionStatus.Granted) {
            return false
        }
        if (!BackgroundLocation.isEnabled(getAppContext())) {
            return false
        }
        return true
    }

    /**
     * Returns at once when the target is already hidden; otherwise hides it on the main thread and
     * then suspends a further 200 ms. A null value counts as visible.
     */
    suspend fun hideLocationTarget() {
        withContext(Dispatchers.Main) {
            if (locationTargetVisible.value == false) {
                return@withContext
            }
            locationTargetVisible.value = false
            delay(200L)
        }
    }

    /**
     * Any identify still running is cancelled first. Without a view or a signed-in user, the
     * callback gets the empty state and the selection is left alone.
     */
    suspend fun identify(screenPoint: android.graphics.Point, callback: (IdentifyState) -> Unit) {
        identifyJob?.cancel(null)
        identifyJob = null
        val view = mapView
        val userScope = UserService.currentUser?.scope
        if (view != null && userScope != null) {
            // The earlier selection is cleared before identifying.
            clearSelection()
            // coroutineScope waits for the launched identify, so this returns only when the
            // identify ends; meanwhile identifyJob lets the next call cancel it.
            coroutineScope {
                // The identify runs in the caller's scope (a tap's, on the main thread), its timeout in the user's scope.
                identifyJob = launch {
                    view.identify(layerListItems(), userScope, screenPoint, callback)
                }
            }
            return
        }
        callback(IdentifyState.EmptyState.INSTANCE)
    }

    /**
     * Runs in this order: the last load's cleanupAction, the time slider back to its initial time,
     * the layer filter expressions restored, then pendingCleanup. Each cleanup runs once and is
     * cleared.
     */
    public override fun onCleared() {
        cleanupAction?.invoke()
        cleanupAction = null
        val state = timeSliderState.value
        if (state != null) {
            // The slider's own callback receives its initial time again.
            state.onTimeChanged?.invoke(state.initialTime)
        }
        val manager = layerFilterManager
        if (manager != null) {
            // Put back the definition expressions the layers had before filtering
            for (filter in manager.filterCache.values.filterIsInstance<LayerFilter>()) {
                filter.layer.definitionExpression = filter.baseExpression
            }
        }
        pendingCleanup?.invoke()
        pendingCleanup = null
    }

    /**
     * A Point is tested with isPointInMap and a Multipart (polyline or polygon) with
     * isGeometryInMap; any other geometry type, or no map, gives false.
     */
    fun isWithinMap(geometry: Geometry): Boolean {
        if (geometry is Point) {
            val arcGISMap = map.value
            if (arcGISMap != null) {
                return arcGISMap.isPointInMap(geometry)
            }
        } else if (geometry is Multipart) {
            val arcGISMap = map.value
            if (arcGISMap != null) {
                return arcGISMap.isGeometryInMap(geometry)
            }
        }
        return false
    }

    /**
     * Without a view only the list changes.
     */
    fun addGraphicsOverlay(overlay: GraphicsOverlay) {
        overlays.add(overlay)
        mapView?.graphicsOverlays?.add(overlay)
    }

    /**
     * For example, with only this class's overlays selectionOverlay is at index 2, so the new
     * overlay goes to index 3 in both the list and the view.
     */
    fun insertGraphicsOverlay(graphicsOverlay: GraphicsOverlay) {
        // New overlays are drawn right above the selection overlay
        val index = overlays.indexOf(selectionOverlay) + 1
        overlays.add(index, graphicsOverlay)
        mapView?.graphicsOverlays?.add(index, graphicsOverlay)
    }

    /**
     * Places the current user's tracks layer and arrows overlay in the view and sets their
     * visibility. It returns early when tracks are unsupported, any top-level operational layer is
     * not loaded or still loading, the map already has a LinesFeatureLayer, or there is no tracks
     * helper or view; loadMap therefore calls it only after every layer's load has ended.
     */
    fun updateTracksLayer(enabled: Boolean, savedState: MapState.TracksLayerVisibility?) {
        if (!supportsTracksLayer()) {
            return
        }
        val loadingLayer = map.value?.operationalLayers?.firstOrNull { layer ->
            listOf(LoadStatus.NOT_LOADED, LoadStatus.LOADING).contains(layer.loadStatus)
        }
        if (loadingLayer != null) {
            return
        }
        val hasLinesLayer = map.value?.operationalLayers?.filterIsInstance<LinesFeatureLayer>()?.isNotEmpty()
            ?: false
        if (hasLinesLayer) {
            return
        }
        val tracksManager = UserService.currentUser?.tracksLayerHelper ?: return
        val view = mapView ?: return
        // With enabled the layer keeps its current visibility. The tracks map item
        // always shows tracks. Otherwise the saved state decides. The user's tracks-hidden setting
        // overrides all three.
        val visible = if (enabled) {
            tracksManager.tracksLayer?.linesLayer?.isVisible ?: false
        } else if (mapId == "MyTracksItem") {
            true
        } else {
            savedState?.isVisible ?: false
        }
        // For example, enabled false with a saved visible state still hides the tracks when the
        // user's tracks-hidden setting is on.
        val isVisible = visible && !userSettings().tracksHidden.value
        val tracksLayer = tracksManager.tracksLayer
        if (tracksLayer != null) {
            val arcGISMap = view.map
            if (arcGISMap != null) {
                tracksManager.mapView = view
                // Tracks go below the first layer that has to stay on top of them
                val anchorLayer = arcGISMap.operationalLayers.firstOrNull { layer ->
                    layer.isPointLayer() ||
                        (layer as? GroupLayer)?.layers?.any { it.isPointLayer() } == true
                }
                // For example, operational layers [polygons, points] put the tracks layer at index
                // 1, drawn between them; with no point layer it goes on top, at the end.
                val index = if (anchorLayer != null) {
                    arcGISMap.operationalLayers.indexOf(anchorLayer)
                } else {
                    arcGISMap.operationalLayers.size
                }
                val layer = tracksLayer.linesLayer
                layer.isVisible = isVisible
                arcGISMap.operationalLayers.remove(layer)
                arcGISMap.operationalLayers.add(index, layer)
                val overlay = tracksLayer.arrowsOverlay
                overlay.isVisible = isVisible
                // Index 0 puts the tracks overlay beneath every other graphics overlay. As the layer,
                // it is removed first: a map loaded again on the same view adds it again.
                view.graphicsOverlays.remove(overlay)
                view.graphicsOverlays.add(0, overlay)
                tracksManager.updateTracks()
            }
        }
        // Removing first keeps exactly one registration, however often this runs.
        view.removeViewpointChangedListener(viewpointChangedListener)
        view.addViewpointChangedListener(viewpointChangedListener)
        // Each call replaces the collector that keeps tracks visibility in line with the
        // tracks-hidden setting; the current value was already applied above.
        tracksHiddenJob?.cancel()
        tracksHiddenJob = viewModelScope.launch {
            // drop(1) skips the current value, already applied above; later changes show or hide
            // the tracks directly.
            userSettings().tracksHidden.drop(1).collect { hidden ->
                tracksManager.tracksLayer?.let {
                    it.linesLayer.isVisible = !hidden
                    it.arrowsOverlay.isVisible = !hidden
                }
            }
        }
    }

    /**
     * False without a map; otherwise tells whether the location obtained through awaitValue lies
     * in the map.
     */
    suspend fun isLocationWithinMapExtent(): Boolean {
        val location = GnssServices.locationState.awaitValue()
        val arcGISMap = map.value
        return if (arcGISMap != null) arcGISMap.isPointInMap(location?.position) else false
    }

    /**
     * Draws the symbol's swatch as an ImageView centred on the point's screen position, shrinks it
     * from three times to normal size over 500 ms, waits for the animator to end, then removes it.
     * For example, a 40 by 40 swatch at screen point (300, 400) is placed at translation (280,
     * 380). Nothing happens without a swatch or a view.
     */
    suspend fun animateSymbol(symbol: Symbol, point: Point, application: Application) {
        val context: Context = application
        val bitmap = MapHelpers.createSwatchBitmap(symbol, application) ?: return
        val screenPoint = mapView?.locationToScreen(point) ?: return
        val drawable = BitmapDrawable(context.resources, bitmap)
        val imageView = ImageView(context)
        imageView.setImageDrawable(drawable)
        mapView?.addView(imageView)
        imageView.translationY = screenPoint.y.toFloat() - drawable.intrinsicHeight / 2
        imageView.translationX = screenPoint.x.toFloat() - drawable.intrinsicWidth / 2
        imageView.scaleX = 3.0f
        imageView.scaleY = 3.0f
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f)
        )
        animator.duration = 500L
        val finished = CompletableDeferred<Unit>()
        animator.addListener(AnimationEndResumer(finished))
        animator.start()
        finished.await()
        mapView?.removeView(imageView)
    }

    /**
     * Points keep their location; other geometries use their extent rotated against the view's
     * rotation. When zoomOutFirst is set, the view first animates to the union of the current
     * visible extent and the padded destination, passed through expandedBy(0.5), then zooms in. A
     * point ends at scale 30000 clamped to the element's range; other geometries use the larger of
     * scaleToFit and 30000, clamped.
     */
    suspend fun animatedZoom(geometry: Geometry, zoomOutFirst: Boolean, minScale: Double, maxScale: Double) {
        val view = mapView ?: return
        val destination: Geometry = if (geometry is Point) {
            geometry
        } else {
            geometry.extent.rotated(-view.mapRotation)
        }
        val buffered = GeometryEngine.buffer(destination, view.dpToMapUnits(MapConstants.edgePadding))
        val finalScale = clampScale(30000.0, minScale, maxScale)
        val unionExtent = GeometryEngine.union(buffered, view.visibleArea.extent).extent
        val envelope = unionExtent.expandedBy(0.5)

        suspend fun zoomToDestination() {
            if (geometry is Point) {
                // A point goes straight to the clamped scale over 1.5 seconds.
                view.setViewpointAsync(Viewpoint(geometry, finalScale), 1.5f).awaitFuture()
                return
            }
            val destinationExtent = destination.extent.extent
            val scale = clampScale(max(scaleToFit(destinationExtent), 30000.0), minScale, maxScale)
            view.setViewpointAsync(
                Viewpoint(geometry.extent.center, scale),
                1.5f,
                AnimationCurve.EASE_IN_OUT_SINE
            ).awaitFuture()
        }

        if (!zoomOutFirst) {
            zoomToDestination()
            return
        }
        // This first leg takes one second with the same easing as the second.
        view.setViewpointAsync(Viewpoint(envelope), 1.0f, AnimationCurve.EASE_IN_OUT_SINE).awaitFuture()
        zoomToDestination()
    }

    /**
     * False only when the item is not a PortalItemOfflineItem and OfflineDataManager holds an
     * offline item under mapId; every other case counts as online.
     */
    fun isUsingOnlineMap(): Boolean {
        if (currentMapItem() !is PortalItemOfflineItem) {
            if (OfflineDataManager.offlineItems[mapId] != null) {
                return false
            }
        }
        return true
    }

    /**
     * Returns 0 without a view or when the envelope cannot be projected to Web Mercator. The
     * usable size is the view size divided by display density, less the insets and 88 on each
     * axis. The axis with the smaller ratio of usable size to extent sets the scale: for example,
     * 400 usable width for a 1000-wide extent against 600 usable height for a 1000-high extent
     * picks the width.
     */
    fun scaleToFit(envelope: Envelope): Double {
        val view = mapView ?: return 0.0
        val projected = GeometryEngine.project(envelope, SpatialReferences.getWebMercator()) as? Envelope
            ?: return 0.0
        val density = getApplication<Application>().resources.displayMetrics.density.toDouble()
        val height = view.height / density - view.viewInsetBottom - view.viewInsetTop - 88.0
        val width = view.width / density - view.viewInsetLeft - view.viewInsetRight - 88.0
        return if (width / projected.width < height / projected.height) {
            projected.width * 39.3701 / (width * 0.010416666666666666)
        } else {
            projected.height * 39.3701 / (height * 0.010416666666666666)
        }
    }

    /**
     * A restored (cached) map never reports errors; otherwise any feature layer that failed to
     * load shows the layer error dialog and makes the result true.
     */
    open fun checkLayerErrors(map: ArcGISMap, isRestored: Boolean): Boolean {
        var hasErrors = false
        if (!isRestored) {
            if (map.getFeatureLayers().any { it.loadStatus == LoadStatus.FAILED_TO_LOAD }) {
                hasErrors = true
            }
        }
        if (hasErrors) {
            showLayerErrors(map)
        }
        return hasErrors
    }

    /**
     * Called by loadMap after each layer's load attempt, whether it succeeded or not.
     */
    open fun onLoadableLoaded(loadable: Loadable) {}

    /**
     * Returns true at once when permission is already granted; otherwise asks for location with
     * background permissions and reads only the first result. An empty result gives false. A
     * denial whose status is not DeniedShouldPrompt also fires locationPermissionDeniedEvent.
     */
    suspend fun checkLocationAuthorization(): Boolean {
        if (PermissionHelper.checkLocationPermission() == PermissionHelper.PermissionStatus.Granted) {
            return true
        }
        val grantResults = PermissionHelper.requestLocationWithBackgroundPermissions().grantResults
        if (grantResults.isEmpty()) {
            return false
        }
        return when (grantResults[0]) {
            PackageManager.PERMISSION_DENIED -> {
                if (PermissionHelper.checkLocationPermission() != PermissionHelper.PermissionStatus.DeniedShouldPrompt) {
                    CoroutineLauncher.trigger(locationPermissionDeniedEvent)
                }
                false
            }
            PackageManager.PERMISSION_GRANTED -> true
            else -> false
        }
    }

    /**
     * Applies the map's filter settings (empty defaults when there are none), then keeps the
     * user's saved filters only if they belong to mapId. Disabled filtering stops after storing
     * the settings. Saved JSON that fails to decode is logged and dropped. For each feature layer
     * with a saved filter, the manager's getLayerFilter runs once the layer finishes loading.
     */
    fun restoreLayerFilters(mapId: String, layers: ArrayList<Layer>, settings: MapSettings?) {
        val manager = layerFilterManager ?: return
        val userSettings = userSettings()
        val filtersSettings = settings?.layerFilters ?: LayerFiltersSettings(null)
        manager.settings = filtersSettings
        if (filtersSettings.mode == LayerFiltersSettingsMode.Disabled) {
            return
        }
        try {
            val saved = CoroutineLauncher.nullIfBlank(userSettings.layerFilters)
            manager.savedFilterManager = if (saved != null) {
                manager.json.decodeFromString<LayerFilterManager.SerializableLayerFilterManager>(saved)
            } else {
                null
            }
        } catch (e: Exception) {
            manager.savedFilterManager = null
            AppLogger.error("Failed to load user layer filters", LogCategory.Loading, e)
        }
        // For example, filters saved for map a are discarded, and wiped from user settings, when
        // map b loads; the same happens when nothing was saved.
        if (manager.savedFilterManager?.mapId != mapId) {
            // Saved filters belong to another map
            manager.savedFilterManager = null
            userSettings.layerFilters = null
        } else {
            val filters = manager.savedFilterManager?.layerFilters
            if (filters != null) {
                val layerIds = filters.map { it.layerId }.toHashSet()
                val filteredLayers = layers.filterIsInstance<FeatureLayer>().filter { layerIds.contains(it.id) }
                for (layer in filteredLayers) {
                    layer.addDoneLoadingListener { manager.getLayerFilter(layer) }
                }
            }
        }
    }

    /** The map's own instance of [layer] (its operational layer with the same id), else [layer]. */
    fun resolveLayer(layer: Layer): Layer =
        map.value?.flattenedOperationalLayers?.firstOrNull { it.id == layer.id } ?: layer

    open fun clearGraphics() {
        graphicsOverlay.graphics.clear()
    }

    fun clearSearchResults() {
        coordinateResultsOverlay.graphics.clear()
        searchResultsOverlay.graphics.clear()
    }

    /**
     * Finds the map with FindMapCoroutine on dispatcher and, on success, runs prepareMap; a
     * failure is passed on unchanged.
     */
    open suspend fun loadMapInfo(mapItem: DataItem): Outcome<MapInfo, out Exception> =
        withContext(dispatcher) {
            when (val result = FindMapCoroutine(this@MapViewModel, mapItem).run()) {
                // Save the initial viewpoint: the loaded map's is its default viewpoint (the default bookmark)
                is Outcome.Success -> prepareMap(result.value.apply { defaultViewpoint = map.initialViewpoint })
                is Outcome.Failure -> result
            }
        }

    /**
     * Resets the overlays' selection, unselects the features in every feature layer of the view's
     * map, and forgets pendingSelections.
     */
    fun clearSelection() {
        resetGraphicsOverlays()
        val arcGISMap = mapView?.map
        if (arcGISMap != null) {
            for (layer in arcGISMap.getAllLayers().filterIsInstance<FeatureLayer>()) {
                layer.clearSelection()
            }
        }
        pendingSelections.clear()
    }

    /**
     * Resets the map's graphics overlays to show nothing selected (a screen that draws its own
     * overlays, the trace results, starts from them); the layers' feature selections stay.
     */
    fun resetGraphicsOverlays() {
        // For example, a selected search result gets IsSelected 0 and keeps its graphic, while a
        // selected graphic in selectionOverlay is simply unselected.
        for (overlay in graphicsOverlays) {
            if (overlay == coordinateResultsOverlay || overlay == searchResultsOverlay ||
                overlay == locationResultsOverlay
            ) {
                // Result graphics show their selection through an attribute
                for (graphic in overlay.graphics) {
                    graphic.attributes["IsSelected"] = 0
                }
                continue
            }
            overlay.clearSelection()
        }
    }

    abstract fun onMapViewAttached(mapView: MapView)

    /**
     * layerListItems wraps every layer with this; subclasses can return other identify content.
     */
    open fun createLayerListItem(layer: Layer): IdentifyContent {
        return IdentifiableLayer(layer, ContentType.OtherType(0))
    }

    fun updateMapVersion(mapItem: DataItem, map: ArcGISMap) {
        if (isUsingOnlineMap() && mapItem !is MyTracksItem) {
            mapVersion = map.version
        } else if (mapItem is OfflineMapItem) {
            mapVersion = mapItem.packageName
        }
    }

    /**
     * When the map requires tracking and the prompt shown is not TrackingRequired, tracking is
     * checked again, so a prompt is posted if it is still off.
     */
    fun onPermissionPromptDismissed() {
        _isPermissionPromptShown.value = false
        if (trackingRequirement == MapRequirement.MapRequiresTracking &&
            prerequisite.value !is MapPrerequisite.TrackingRequired
        ) {
            checkTrackingRequired()
        }
    }

    /**
     * The base version sets the largest double as minimum and the smallest positive double as
     * maximum scale, limits the view cannot reach, so isBelowMinScale stays false.
     */
    open fun configureMap(map: ArcGISMap, state: MapState?) {
        map.minScale = Double.MAX_VALUE
        map.maxScale = Double.MIN_VALUE
    }

    /**
     * Reloads only when the shown prerequisite belongs to the requirement; for example,
     * MapRequiresTracking with LocationAlertsRequired showing returns at once. The chosen duration
     * is kept only for the raldetor-tracking requirements, and any other requirement always
     * reloads. The reload is forced and keeps the prompt shown while loading.
     */
    fun retryLoadMap(trackingDurationResult: TrackingDuration) {
        when (trackingRequirement) {
            MapRequirement.MapRequiresTracking -> {
                if (prerequisite.value !is MapPrerequisite.TrackingRequired) {
                    return
                }
            }
            MapRequirement.MapRequiresTrackingAndLocationAlerts,
            MapRequirement.MapRequiresRaldetorTracking -> {
                if (prerequisite.value !is MapPrerequisite.LocationAlertsRequired &&
                    prerequisite.value !is MapPrerequisite.TrackingAndLocationAlertsRequired
                ) {
                    return
                }
                this.trackingDurationResult = trackingDurationResult
            }
            MapRequirement.MapRequiresLocationAlerts -> {
                if (prerequisite.value !is MapPrerequisite.LocationAlertsRequired) {
                    return
                }
            }
            else -> {}
        }
        val view = mapView
        if (view != null) {
            loadMap(view, currentMapItem(), mapState, true, null, true)
        }
    }

    // Returns the center to pan to so that the geometry ends up inside the padded visible area
    fun panDestination(geometry: Geometry): Point? {
        // Throws without a view. The visible area's label point is the current centre; shrinking
        // the visible area by the edge padding gives the area the geometry must end up in.
        val view = mapView ?: throw IllegalArgumentException()
        val center = GeometryEngine.labelPoint(view.visibleArea)
        val functionalArea = GeometryEngine.buffer(
            view.visibleArea,
            -view.dpToMapUnits(MapConstants.edgePadding)
        )
        val isPoint = geometry is Point
        // A zero buffer turns a non-point geometry's extent into a polygon to measure against.
        val target: Geometry = if (isPoint) geometry else GeometryEngine.buffer(geometry.extent, 0.0)
        // No nearest coordinate means no destination.
        val nearest = GeometryEngine.nearestCoordinate(target, center)?.coordinate ?: return null
        val nearestInArea = GeometryEngine.nearestCoordinate(functionalArea, nearest)?.coordinate ?: return null
        // The centre moves by the gap between the target's point nearest the centre and that
        // point's nearest place in the padded area. For example, centre (0, 0), a padded area from
        // -100 to 100 and a point at (150, 0) give a shift of (50, 0), leaving the point on the
        // padded edge.
        val dx = nearest.x - nearestInArea.x
        val dy = nearest.y - nearestInArea.y
        val shiftedCenter = Point(center.x + dx, center.y + dy, view.visibleArea.spatialReference)
        if (isPoint) {
            return shiftedCenter
        }
        if (view.mapRotation == 0.0) {
            // An envelope the size of the padded area is centred on the shifted centre and then
            // moved so the extent fits inside it.
            val envelope = Envelope(shiftedCenter, functionalArea.extent.width, functionalArea.extent.height)
            val extent = geometry.extent
            // If the extent starts left of the envelope, the envelope starts where the extent
            // starts. If the extent runs past the right edge, the envelope starts at its own xMin
            // plus the overhang. Otherwise the envelope keeps its place. For example, with
            // envelope x 0..100 and extent x -20..10, xMin becomes -20.
            val xMin = if (extent.xMin < envelope.xMin) {
                extent.xMin
            } else if (extent.xMax > envelope.xMax) {
                envelope.xMin + (extent.xMax - envelope.xMax)
            } else {
                envelope.xMin
            }
            val yMin = if (extent.yMin < envelope.yMin) {
                extent.yMin
            } else if (extent.yMax > envelope.yMax) {
                (extent.yMax - envelope.yMax) + envelope.yMin
            } else {
                envelope.yMin
            }
            val adjusted = Envelope(
                xMin,
                yMin,
                envelope.width + xMin,
                envelope.height + yMin,
                envelope.spatialReference
            )
            // An extent larger than the padded area cannot fit, so null is returned.
            return if (GeometryEngine.contains(adjusted, extent)) adjusted.center else null
        }
        // With the view rotated, the padded area is first moved so its centre matches the extent's
        // centre, then by the gap to the target's nearest point; null when the target cannot fit
        // even centred.
        val extentCenter = target.extent.center
        val shiftedArea = offsetPolygon(functionalArea, center.x - extentCenter.x, center.y - extentCenter.y)
        val shiftedPoint = Point(
            nearestInArea.x - (center.x - extentCenter.x),
            nearestInArea.y - (center.y - extentCenter.y),
            nearestInArea.spatialReference
        )
        if (!GeometryEngine.contains(shiftedArea, target)) {
            return null
        }
        val proximity = GeometryEngine.nearestCoordinate(target, shiftedPoint)
        var area = offsetPolygon(
            shiftedArea,
            shiftedPoint.x - proximity.coordinate.x,
            shiftedPoint.y - proximity.coordinate.y
        )
        // Up to two more shifts move the area toward the vertex farthest outside it; the result is
        // the area's centre only if the target then lies inside.
        for (attempt in 0 until 2) {
            // The vertex farthest outside the area decides the next shift
            val outside: Point? = when (target) {
                is Point -> if (!GeometryEngine.contains(area, target)) target else null
                is Multipart -> target.parts
                    .flatMap { it.points }
                    .filter { !GeometryEngine.contains(area, it) }
                    .map { it to GeometryEngine.distanceBetween(it, area) }
                    .maxByOrNull { it.second }
                    ?.first
                else -> null
            }
            if (outside == null) {
                break
            }
            val coordinate = GeometryEngine.nearestCoordinate(area, outside).coordinate
            area = offsetPolygon(area, coordinate.x - outside.x, coordinate.y - outside.y)
        }
        return if (GeometryEngine.contains(area, target)) area.extent.center else null
    }

    /**
     * The base version places the tracks layer, keeping its current visibility; loadMap calls this
     * when it reuses an already loaded map.
     */
    open fun onMapViewReady(mapView: MapView) {
        updateTracksLayer(true, null)
    }

    /**
     * Unlike loadMap, this replaces the flag with the new result, so errors that have cleared stop
     * showing.
     */
    open fun refreshLayerErrors() {
        val arcGISMap = map.value ?: return
        _hasLayerErrors.value = checkLayerErrors(arcGISMap, false)
    }

    /**
     * True only for an offline LocalMapItem opened by a low-bandwidth user.
     */
    fun shouldDisableFeatureTiling(): Boolean {
        var disable = false
        if (currentMapItem() is LocalMapItem) {
            val user = UserService.currentUser
            if (user != null && user.isLowBandwidth()) {
                disable = true
            }
        }
        return disable
    }

    open fun onTrackingStarted(monitor: RaldetorManager, enabled: Boolean, endTime: Calendar?) {}

    /**
     * This throws when no map view is attached. The same holds for toArcGisPoint.
     */
    override fun toAndroidPoint(mapPoint: Point): android.graphics.Point {
        val view = mapView ?: throw IllegalArgumentException()
        return view.locationToScreen(mapPoint)
    }

    fun getAppContext(): Context {
        return getApplication<Application>().applicationContext
    }

    /**
     * Hook run by checkLocationAlerts when tracking is needed but the user has no tracking role,
     * or the tracking manager's preferences flow or isStarting is true.
     */
    open fun onTrackingRequired() {}

    /**
     * Null without a view.
     */
    fun visibleExtent(): Envelope? {
        return mapView?.visibleArea?.extent
    }

    open fun onOverlaysChanged(overlays: ArrayList<GraphicsOverlay>) {}

    /**
     * Undoes what the last map load attached to its item (FindMapCoroutine sets it for a mobile map
     * package); run when the view model is cleared.
     */
    var cleanupAction: (() -> Unit)? = null

    /**
     * A map whose settings require location sharing can't be opened by a user without a tracking
     * role; any other case is left to the prerequisites checked in prepareMap.
     */
    fun createTrackingHandler(mapSettings: MapSettings?): MapLoadError? {
        val requiresTracking = mapSettings?.requiresTrackingWhenMapOpen() ?: false
        val user = UserService.currentUser
        return if (requiresTracking && user != null && !user.hasTrackingRole()) {
            MapLoadError.LocationSharingRequired(false)
        } else {
            null
        }
    }

    /**
     * Throws IllegalArgumentException without a signed-in user.
     */
    fun portalConnection(): Portal {
        val user = requireNotNull(UserService.currentUser)
        return user.portal
    }

    /**
     * BasemapUpdater calls this after a picked basemap of another spatial reference replaced the
     * open map with a new one (the layers, tables and bookmarks moved over): the map's collectors
     * get the new map.
     */
    fun onBasemapChanged() {
        mapChanges.tryEmit(mapSource.value)
    }

    /**
     * Rebuilds a MapInfo from the stored fields rather than loading again, and posts it as
     * mapLoadedEvent; nothing happens without a map.
     */
    fun postMapLoaded() {
        val arcGISMap = mapSource.value ?: return
        val info = MapInfo(
            arcGISMap,
            mobilePackage,
            locatorTask,
            isSoftExpiry.value ?: false,
            collectionSettings.mapSettings,
            basemap,
            defaultViewpoint,
            referenceBasemapFilename,
            thumbnail
        )
        CoroutineLauncher.postEvent(_mapLoadedEvent, info)
    }

    /**
     * Forces a full reload of the current item with the kept map state; nothing happens without a
     * view.
     */
    fun reloadMap() {
        val view = mapView ?: return
        _prerequisite.value = null
        loadMap(view, currentMapItem(), mapState, true, null)
    }

    fun removeGraphicsOverlay(graphicsOverlay: GraphicsOverlay) {
        overlays.remove(graphicsOverlay)
        mapView?.graphicsOverlays?.remove(graphicsOverlay)
    }

    /**
     * Returns every layer of the map through createLayerListItem, followed by the coordinate
     * results overlay as a popup source titled from resources; without a map only that overlay is
     * returned.
     */
    open fun layerListItems(): List<IdentifyContent> {
        val arcGISMap = map.value
        val layerItems: List<IdentifyContent> = arcGISMap?.getAllLayers()?.map { createLayerListItem(it) } ?: emptyList()
        val title = getAppContext().getString(R.string.coordinates_graphics_overlay_title)
        return layerItems + listOf(
            GraphicsOverlayPopupSource(coordinateResultsOverlay, title, ContentType.DocumentType.INSTANCE, 8, 1)
        )
    }

    /**
     * Clears the state of the loaded map and cancels its load, then emits null on mapChanges in a
     * coroutine; mapId, the map item and the layer error flag are kept.
     */
    open fun reset() {
        loadJob?.cancel()
        loadJob = null
        basemap = null
        thumbnail = null
        mapSource.value = null
        searchConfiguration = null
        mobilePackage = null
        isSoftExpiry.value = false
        locationTargetVisible.value = false
        autoPanMode.value = LocationDisplay.AutoPanMode.OFF
        locatorTask = null
        _loadAttempted.value = false
        viewModelScope.launch { mapChanges.emit(null) }
    }

    override fun toArcGisPoint(screenPoint: android.graphics.Point): Point {
        val view = mapView ?: throw IllegalArgumentException()
        return view.screenToLocation(screenPoint)
    }

    fun getLayerFilter(layer: LayerContent): LayerFilter? {
        return layerFilterManager?.getLayerFilter(layer)
    }

    /**
     * Enables tracking when the fences' state is On or the map requires both tracking and alerts,
     * and always enables raldetor tracking. It then sets the end time: a TimedDuration of two
     * hours ends two hours from now, and any other choice sets none.
     */
    fun startTracking(trackingDurationResult: TrackingDuration) {
        userSettings().setTrackingSession(null)
        val state = UserService.currentUser?.raldetorManager?.alvevex?.computeFenceState()
        val enabled = state == ToggleState.On ||
            trackingRequirement == MapRequirement.MapRequiresTrackingAndLocationAlerts
        userSettings().setTrackingEnabled(enabled)
        userSettings().setRaldetorTrackingEnabled(true)
        var endTime: Calendar? = null
        if (trackingDurationResult is TrackingDuration.TimedDuration) {
            val instant = Instant.now().plus(trackingDurationResult.duration)
            endTime = Calendar.getInstance()
            endTime.timeInMillis = instant.toEpochMilli()
        }
        userSettings().setTrackingEndTime(endTime)
    }

    /**
     * Returns the scale at which the layer becomes visible, or null when it already is, has no
     * limits, or there is no view. For example, minScale 50000 with the view at 100000 gives
     * 50000; maxScale 1000 with the view at 500 gives 1000. NaN or zero means no limit.
     */
    fun visibleScaleFor(layer: Layer): Double? {
        val view = mapView ?: return null
        var scale: Double? = null
        if (!layer.minScale.isNaN() && layer.minScale > 0.0 && layer.minScale < view.mapScale) {
            scale = layer.minScale
        } else if (!layer.maxScale.isNaN() && layer.maxScale > 0.0 && layer.maxScale > view.mapScale) {
            scale = layer.maxScale
        }
        return scale
    }

    /**
     * An element without geometry changes nothing. Otherwise the selection is cleared. A feature
     * is then selected in its FeatureLayer, or, for a map image, tiled or sublayer feature, drawn
     * as a selection graphic and kept in pendingSelections; no matching sublayer means no
     * selection.
     */
    fun selectElement(element: GeoElement) {
        if (element.geometry == null) {
            return
        }
        clearSelection()
        val feature = element as? Feature
        if (feature != null) {
            // A feature without a table layer is matched to a sublayer through the user's sublayer
            // cache.
            val layer: Any? = feature.featureTable?.layer ?: FeatureExtensions.findSublayer(feature, sublayerCache())
            if (layer is FeatureLayer) {
                layer.selectFeature(feature)
            } else if (layer is ArcGISMapImageLayer && feature is ArcGISFeature) {
                val sublayer = findMapImageSublayer(feature, layer.subLayerContents)
                val graphic = if (sublayer != null) {
                    createSelectionGraphic(sublayer, feature, selectionOverlay)
                } else {
                    null
                }
                if (graphic != null) {
                    pendingSelections[feature] = graphic
                }
            } else if (layer is ArcGISTiledLayer && feature is ArcGISFeature) {
                val sublayer = findTiledSublayer(feature, layer.subLayerContents)
                val graphic = if (sublayer != null) {
                    createSelectionGraphic(sublayer, feature, selectionOverlay)
                } else {
                    null
                }
                if (graphic != null) {
                    pendingSelections[feature] = graphic
                }
            } else if (layer is ArcGISSublayer && feature is ArcGISFeature) {
                pendingSelections[feature] = createSelectionGraphic(layer, feature, selectionOverlay)
            }
        }
        val graphic = element as? Graphic
        if (graphic != null) {
            val overlay = graphic.graphicsOverlay
            // Result graphics are selected through showSelectedPicture, which needs a view. Any other
            // graphic is selected directly.
            if (overlay == coordinateResultsOverlay || overlay == searchResultsOverlay ||
                overlay == locationResultsOverlay
            ) {
                val context = getAppContext()
                val scope = viewModelScope
                // requireNotNull throws when a result graphic is selected without a view.
                val view = requireNotNull(mapView)
                graphic.showSelectedPicture(context, scope, view)
            } else {
                graphic.isSelected = true
            }
        }
    }

    /**
     * Posts a dialog whose View button triggers viewLayerErrorsEvent; Cancel does nothing else.
     */
    fun showLayerErrorDialog(titleId: Int, messageId: Int) {
        val title = ContextUtils.getResources(this).getString(titleId)
        val message = ContextUtils.getResources(this).getString(messageId)
        val positiveButton = ContextUtils.getResources(this).getString(R.string.dialog_button_view)
        val negativeButton = ContextUtils.getResources(this).getString(R.string.dialog_button_cancel)
        CoroutineLauncher.postEvent(_dialogEvent,
            DialogConfig(title, message, positiveButton, negativeButton, onClick = { button ->
                if (button == DialogButton.Positive) {
                    CoroutineLauncher.trigger(_viewLayerErrorsEvent)
                }
            })
        )
    }

    /**
     * Looks at every failed layer, not only feature layers. Authentication and certificate errors
     * together give the general dialog, either one alone gives its own dialog, and any other
     * failure gives none.
     */
    open fun showLayerErrors(map: ArcGISMap) {
        val failedLayers = map.getAllLayers().filter { it.loadStatus == LoadStatus.FAILED_TO_LOAD }
        val hasAuthenticationErrors = failedLayers.any { it.loadError.isAuthenticationError() }
        val hasCertificateErrors = failedLayers.any { it.loadError.isCertificateError() }
        if (hasAuthenticationErrors && hasCertificateErrors) {
            showLayerErrorDialog(
                R.string.layer_layer_errors_dialog_title,
                R.string.layer_layer_errors_dialog_message
            )
        } else if (hasAuthenticationErrors) {
            showLayerErrorDialog(
                R.string.layer_secured_layers_dialog_title,
                R.string.layer_secured_layers_dialog_message
            )
        } else if (hasCertificateErrors) {
            showLayerErrorDialog(
                R.string.layer_untrusted_certificate_dialog_title,
                R.string.layer_untrusted_certificate_dialog_message
            )
        }
    }

    /**
     * Succeeds at once when the monitor is tracking. When the fences need tracking, or the map
     * needs tracking and alerts, tracking is turned on if the user may track, the permissions were
     * asked for and background access is granted; otherwise a prerequisite is returned. Alerts
     * alone need only background access and a prior permission request.
     */
    fun checkLocationAlerts(): Outcome<Unit, MapPrerequisite> {
        if (currentRaldetorMonitor()?.isTracking?.value == true) {
            return Outcome.Success(Unit)
        }
        val configurations = currentRaldetorMonitor()?.alvevex
        // This branch is taken when the raldetor configurations need tracking, or the map needs
        // both tracking and alerts.
        if ((configurations != null && configurations.hasTrackingRaldetor()) ||
            trackingRequirement == MapRequirement.MapRequiresTrackingAndLocationAlerts
        ) {
            val user = UserService.currentUser
            // A user without the tracking role, or a tracking manager whose preferences flow or
            // isStarting is true, skips to onTrackingRequired and
            // TrackingAndLocationAlertsRequired(false) below.
            if (!(user != null && !user.hasTrackingRole())) {
                val isPaused = UserService.currentUser?.trackingManager?.getPreferencesFlow()?.value == true
                if (!isPaused) {
                    val isStarting = UserService.currentUser?.trackingManager?.isStarting()?.value == true
                    if (!isStarting) {
                        if (hasBackgroundLocationAccess() && permissionsRequested) {
                            // The saved end time is read before the session is cleared, and only
                            // when tracking was enabled.
                            val savedEndTime = if (userSettings().trackingEnabled) {
                                userSettings().trackingEndTime
                            } else {
                                null
                            }
                            userSettings().setTrackingSession(null)
                            // On and Off set tracking enabled to match; an unknown or missing
                            // state enables it only when the map requires tracking and alerts.
                            when (configurations?.computeFenceState()) {
                                ToggleState.On -> {
                                    AppLogger.info("Raldetor initial tracking status: ON", LogCategory.Alvevex)
                                    if (!userSettings().trackingEnabled) {
                                        userSettings().setTrackingEnabled(true)
                                    }
                                }
                                ToggleState.Off -> {
                                    AppLogger.info("Raldetor initial tracking status: OFF", LogCategory.Alvevex)
                                    if (userSettings().trackingEnabled) {
                                        userSettings().setTrackingEnabled(false)
                                    }
                                }
                                else -> {
                                    if (trackingRequirement ==
                                        MapRequirement.MapRequiresTrackingAndLocationAlerts
                                    ) {
                                        userSettings().setTrackingEnabled(true)
                                    }
                                }
                            }
                            userSettings().setRaldetorTrackingEnabled(true)
                            var endTime: Calendar? = null
                            val duration = trackingDurationResult
                            // A TimedDuration ends at now plus its duration and UntilSwitchedOff
                            // sets no end. With no choice made, a saved end time still in the
                            // future, say an hour ahead, is kept.
                            if (duration is TrackingDuration.TimedDuration) {
                                val instant = Instant.now().plus(duration.duration)
                                endTime = Calendar.getInstance()
                                endTime.timeInMillis = instant.toEpochMilli()
                            } else if (duration !is TrackingDuration.UntilSwitchedOff && savedEndTime != null &&
                                savedEndTime.after(Calendar.getInstance())
                            ) {
                                endTime = savedEndTime
                            }
                            userSettings().setTrackingEndTime(endTime)
                            return Outcome.Success(Unit)
                        }
                        // Without the permissions, a user already tracking only needs alerts; a
                        // user not tracking needs both.
                        val isTracking = UserService.currentUser?.trackingManager?.isTracking?.value == true
                        return if (isTracking) {
                            Outcome.Failure(MapPrerequisite.LocationAlertsRequired())
                        } else {
                            Outcome.Failure(MapPrerequisite.TrackingAndLocationAlertsRequired(true))
                        }
                    }
                }
            }
            onTrackingRequired()
            return Outcome.Failure(MapPrerequisite.TrackingAndLocationAlertsRequired(false))
        }
        if (!hasBackgroundLocationAccess() || !permissionsRequested) {
            return Outcome.Failure(MapPrerequisite.LocationAlertsRequired())
        }
        userSettings().setRaldetorTrackingEnabled(true)
        return Outcome.Success(Unit)
    }

    /**
     * Ignored when show is false or a prompt is already shown. For example, a raldetor-tracking
     * map showing LocationAlertsRequired posts MapRequiresLocationAlerts; every other case posts
     * trackingRequirement itself.
     */
    fun onPermissionPromptRequested(show: Boolean) {
        if (!show) {
            return
        }
        if (_isPermissionPromptShown.value == true) {
            return
        }
        _isPermissionPromptShown.value = true
        permissionsRequested = true
        // Raldetor-tracking maps whose pending prompt is only about location alerts ask for the
        // alerts permission set alone.
        val requirement = if ((trackingRequirement != MapRequirement.MapRequiresRaldetorTracking &&
                trackingRequirement != MapRequirement.MapRequiresTrackingAndLocationAlerts) ||
            prerequisite.value !is MapPrerequisite.LocationAlertsRequired
        ) {
            trackingRequirement
        } else {
            MapRequirement.MapRequiresLocationAlerts
        }
        CoroutineLauncher.postEvent(_locationMonitoringRequiredEvent, requirement)
    }

    /**
     * The map's own locator comes first, then the portal's first geocode service, then a fixed
     * default service; the last two are built anew on each call and not stored.
     */
    fun getLocator(): LocatorTask {
        val task = locatorTask
        if (task != null) {
            return task
        }
        val url = UserService.currentUser?.portal?.portalInfo?.helperServices?.geocodeServices
            ?.firstOrNull()?.url
        return LocatorTask(url ?: "https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer")
    }

    fun subscribeToTrackingChanges() {
        // Maps that do not depend on alvevex watch the tracking state. The others watch
        // raldetor monitoring and prompt whenever it stops.
        trackingChangesJob?.cancel()
        if (trackingRequirement != MapRequirement.MapRequiresRaldetorTracking &&
            trackingRequirement != MapRequirement.MapRequiresTrackingAndLocationAlerts
        ) {
            val isTracking = UserService.currentUser?.trackingManager?.isTracking
            if (isTracking != null) {
                // Null tracking values are skipped; each non-null value runs
                // checkTrackingRequired.
                trackingChangesJob = isTracking.filterNotNull()
                    .onEach { checkTrackingRequired() }
                    .launchIn(viewModelScope)
            }
        } else {
            val isMonitoring = UserService.currentUser?.raldetorManager?.isTracking
            if (isMonitoring != null) {
                trackingChangesJob = isMonitoring.filterNotNull()
                    .onEach {
                        if (supportsTracking()) {
                            if (currentRaldetorMonitor()?.isTracking?.value == false) {
                                // If the manager's tracking flag is still set while monitoring
                                // reports false, the event is RaldetorTrackingDurationExpired;
                                // otherwise it is TrackingAlvevex.
                                val expired = UserService.currentUser?.raldetorManager?.tracking == true
                                CoroutineLauncher.postEvent(trackingRequiredEvent,
                                    if (expired) {
                                        TrackingRequiredState.RaldetorTrackingDurationExpired
                                    } else {
                                        TrackingRequiredState.TrackingAlvevex
                                    }
                                )
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Throws IllegalArgumentException before loadMap has set an item.
     */
    fun currentMapItem(): DataItem {
        return requireNotNull(mapItem.value)
    }

    open fun prerequisiteFor(settings: MapSettings?): MapPrerequisite? {
        return null
    }

    /**
     * True when the default location profile is active or no profile is active. An active profile
     * with a datum transformation and a target accepts only that target; otherwise either its
     * source or its target matches. For example, source A and target B without a transformation
     * accept A and B; with one, only B.
     */
    fun isCompatibleSpatialReference(reference: SpatialReference): Boolean {
        if (userSettings().defaultLocationProfile.isActive) {
            return true
        }
        val profile = userSettings().locationProfilesState.value.firstOrNull { it.isActive } ?: return true
        val targetReference = profile.targetSpatialReference
        if (profile.datumTransformation != null && targetReference != null) {
            return targetReference == reference
        }
        val sourceReference = profile.sourceSpatialReference
        if (sourceReference != null && sourceReference == reference) {
            return true
        }
        return targetReference != null && targetReference == reference
    }

    /**
     * Posts a prompt only when tracking is supported, the map's setting is WhenMapOpen and
     * tracking is off. The prompt is DurationExpired when sharing stopped, Paused when the
     * preferences flow is true, and otherwise Off.
     */
    fun checkTrackingRequired() {
        if (!supportsTracking()) {
            return
        }
        val requiredType = collectionSettings.mapSettings?.tracking?.trackingRequired
            ?: TrackingRequiredType.Never
        if (requiredType != TrackingRequiredType.WhenMapOpen) {
            return
        }
        if (UserService.currentUser?.trackingManager?.isTracking?.value == true) {
            return
        }
        val prompt = if (UserService.currentUser?.trackingManager?.sharingStopped == true) {
            TrackingRequiredState.DurationExpired
        } else if (UserService.currentUser?.trackingManager?.getPreferencesFlow()?.value == true) {
            TrackingRequiredState.Paused
        } else {
            TrackingRequiredState.Off
        }
        CoroutineLauncher.postEvent(trackingRequiredEvent, prompt)
    }

    open fun prepareMapView(mapView: MapView) {}

    open fun supportsTracksLayer(): Boolean {
        return false
    }

    /**
     * Posts the request for the screen to carry out; nothing zooms here.
     */
    fun requestZoom(element: GeoElement, zoomType: MapNavigationMode, animate: Boolean) {
        CoroutineLauncher.postEvent(_zoomRequestEvent, ZoomEventArgs(element, zoomType, animate))
    }

    open fun isCollecting(): Boolean {
        return false
    }

    /**
     * Projects the element into the map's spatial reference first; no geometry, map or projection
     * means nothing happens. ZoomTo fits the geometry. PanTo keeps the scale and moves only when
     * the geometry is outside the padded area. SmartZoom chooses between doing nothing, panning
     * and animatedZoom.
     */
    suspend fun zoomToElement(element: GeoElement, zoomType: MapNavigationMode) {
        if (element.geometry == null) {
            return
        }
        val spatialReference = map.value?.spatialReference ?: return
        val geometry = GeometryEngine.project(element.geometry, spatialReference) ?: return
        when (zoomType) {
            MapNavigationMode.ZoomTo -> zoomTo(geometry, minScaleOf(element), maxScaleOf(element))
            MapNavigationMode.PanTo -> {
                val view = mapView ?: return
                if (geometry.isEmpty || view.width == 0 || view.height == 0) {
                    return
                }
                val functionalArea = GeometryEngine.buffer(
                    view.visibleArea,
                    -view.dpToMapUnits(MapConstants.edgePadding)
                )
                if (GeometryEngine.intersects(geometry, functionalArea)) {
                    return
                }
                // When panDestination finds no fit, the geometry's point nearest the view centre
                // becomes the destination.
                val destination = panDestination(geometry)
                    ?: GeometryEngine.nearestCoordinate(geometry, GeometryEngine.labelPoint(view.visibleArea))
                        ?.coordinate
                    ?: return
                // Keeps the current scale over 0.75 seconds.
                view.setViewpointAsync(Viewpoint(destination, view.mapScale), 0.75f).awaitFuture()
            }
            MapNavigationMode.SmartZoom -> {
                val minScale = minScaleOf(element)
                val maxScale = maxScaleOf(element)
                val view = mapView ?: return
                if (geometry.isEmpty || view.width == 0 || view.height == 0) {
                    return
                }
                val functionalArea = GeometryEngine.buffer(
                    view.visibleArea,
                    -view.dpToMapUnits(MapConstants.edgePadding)
                )
                val mapScale = view.mapScale
                // Nothing to do when the element is already visible at the current scale
                if (!(minScale > 0.0 && minScale < mapScale || maxScale > 0.0 && maxScale > mapScale)) {
                    if (geometry is Point) {
                        if (view.mapScale <= 30000.0 && GeometryEngine.contains(functionalArea, geometry)) {
                            return
                        }
                    } else if (GeometryEngine.intersects(geometry, functionalArea)) {
                        return
                    }
                }
                val distance = GeometryEngine.distanceBetween(
                    geometry.extent.center,
                    functionalArea.extent.center
                )
                val canPan = panDestination(geometry) != null
                val diagonal = diagonalLength(view.visibleArea)
                // Within two view diagonals and at a scale of 30000 or closer, an in-range point
                // or a fitting geometry is panned to without changing scale. Anything else uses
                // animatedZoom, zooming out first when more than two diagonals away: with a 1 km
                // diagonal, an element 3 km off zooms out first.
                if (!(distance > diagonal * 2) && !(view.mapScale > 30000.0)) {
                    val currentScale = view.mapScale
                    if (!(minScale > 0.0 && minScale < currentScale || maxScale > 0.0 && maxScale > currentScale) &&
                        (geometry is Point || canPan)
                    ) {
                        val destination = panDestination(geometry) ?: geometry.extent.center
                        view.setViewpointAsync(Viewpoint(destination, view.mapScale)).awaitFuture()
                        return
                    }
                }
                animatedZoom(geometry, distance > diagonalLength(view.visibleArea) * 2, minScale, maxScale)
            }
        }
    }

    open fun supportsTracking(): Boolean {
        return false
    }

    /**
     * Skips empty geometries and unsized views. The scale fits the extent rotated against the
     * view, is at least 500, and is then clamped; for example, a fit of 200 with maxScale 1000
     * becomes 1000. The view centres on the extent's centre over 1.5 seconds.
     */
    suspend fun zoomTo(geometry: Geometry, minScale: Double = 0.0, maxScale: Double = 0.0) {
        val view = mapView ?: return
        if (geometry.isEmpty || view.width == 0 || view.height == 0) {
            return
        }
        val rotatedGeometry = geometry.extent.rotated(-view.mapRotation)
        val center = geometry.extent.center
        val scale = clampScale(max(scaleToFit(rotatedGeometry.extent), 500.0), minScale, maxScale)
        view.setViewpointAsync(Viewpoint(center, scale), 1.5f).awaitFuture()
    }

    /**
     * Throws IllegalArgumentException without a signed-in user.
     */
    fun userSettings(): SettingsRepository {
        val user = requireNotNull(UserService.currentUser)
        return user.userSettings
    }

    /**
     * On each true value, re-places the tracks layer with the saved tracks visibility; false
     * values do nothing.
     */
    class TrackLayerVisibilityCollector(
        private val viewModel: app.map.MapViewModel,
        private val state: MapState?
    ) : FlowCollector<Boolean> {
        override suspend fun emit(visible: Boolean) {
            if (visible) {
                val visibility = state?.tracksLayerVisibility
                viewModel.updateTracksLayer(enabled = false, savedState = visibility)
            }
        }
    }

    /**
     * On each true value, hides the tracks lines layer; false values leave it as it is.
     */
    class BasemapVisibilityCollector(
        private val tracksLayerHelper: TracksLayerHelper
    ) : FlowCollector<Boolean> {
        override suspend fun emit(visible: Boolean) {
            if (visible) {
                tracksLayerHelper.tracksLayer?.linesLayer?.isVisible = false
            }
        }
    }

    /**
     * Copies each value into basemapLoaded.
     */
    class BooleanStateCollector(
        private val viewModel: app.map.MapViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.basemapLoaded.value = value
        }
    }

    /**
     * ORs each failure report into loadingState, so once true it stays true; a null value keeps
     * the current one.
     */
    class LoadingFlagCollector(
        private val viewModel: app.map.MapViewModel
    ) : FlowCollector<LoadInfo?> {
        override suspend fun emit(value: LoadInfo?) {
            val current = viewModel.loadingState.value ?: false
            viewModel.loadingState.value = current || (value?.hasFailedLayers ?: false)
        }
    }

    /**
     * Suspends until the identify launched here ends; pendingTapJob is reset to null only when the
     * identify returns.
     */
    suspend fun launchIdentify(
        scope: CoroutineScope,
        point: android.graphics.Point,
        mapView: MapView,
        onResult: (IdentifyState?) -> Unit
    ) {
        coroutineScope {
            pendingTapJob = launch {
                val primary = layerListItems()
                mapView.identify(primary, scope, point, onResult)
                pendingTapJob = null
            }
        }
    }

    /**
     * Requires a Success result; the cast throws for any other. Collects the basemap layers'
     * visibility into basemapLoaded.
     */
    private suspend fun loadBasemapLayers(result: Result<MapInfo, MapLoadError>) {
        val layers = (result as Result.Success).value.map.basemap.baseLayers
        layerVisibilityFlow(layers, viewModelScope, false)
            .collect(BooleanStateCollector(this@MapViewModel))
    }

    /**
     * Every loadable under the layers loads in its own viewModelScope coroutine, all reporting
     * into one state flow that is collected into loadingState. Collecting a StateFlow never
     * completes, so this suspends until cancelled.
     */
    private suspend fun loadLayers(layers: List<Layer>) {
        val scope = viewModelScope
        val allLayers = layers.flatMap { it.collectLoadables() }

        val state = MutableStateFlow<LoadInfo?>(null)
        allLayers.forEach { layer ->
            scope.launch {
                loadLayer(layer, layers, state)
            }
        }
        val flow = state.asStateFlow()
        flow.collect(LoadingFlagCollector(this@MapViewModel))
    }

    /**
     * Each true value from the layers' visibility flow re-places the tracks layer with the saved
     * state.
     */
    private suspend fun loadTrackLayersVisibility(
        layers: List<Layer>,
        state: MapState?
    ) {
        layerVisibilityFlow(layers, viewModelScope, false)
            .collect(TrackLayerVisibilityCollector(this@MapViewModel, state))
    }

    /**
     * Only an InternalLocationProvider is reset; other providers are left alone.
     */
    private suspend fun resetLocationProvider() {
        val context = app.location2.GnssServices.applicationContext
        val locationProvider = app.location2.GnssServices.getAuthSession().locationProvider
        if (locationProvider is InternalLocationProvider) {
            locationProvider.reset()
        }
    }

    /**
     * Everything one map load produces. The four var fields are filled after a fresh load, and
     * applyMapInfo reads them back when the info is passed in again as cached info.
     */
    data class MapInfo(
        val map: ArcGISMap,
        val mapPackage: MobileMapPackage?,
        val locatorTask: LocatorTask?,
        val isSoftExpiry: Boolean,
        val mapSettings: MapSettings?,
        var defaultBasemap: Basemap?,
        var defaultViewpoint: Viewpoint?,
        var defaultReferenceBasemapFilename: String?,
        var thumbnail: ByteArray?
    )

    companion object {
        /**
         * True while the view is zoomed out past the map's minimum scale (a larger scale number is
         * further out); false without a view or map, or when the map sets no minimum.
         */
        @JvmStatic
        fun isBelowMinScale(viewModel: MapViewModel): Boolean {
            val view = viewModel.mapView ?: return false
            val minScale = view.map?.minScale ?: return false
            return minScale > 0.0 && !minScale.isNaN() && view.mapScale > minScale
        }

        /**
         * maxScale raises the number (the closest allowed zoom) and minScale caps it (the
         * farthest); zero or less disables each bound. For example, 30000 with minScale 20000 and
         * maxScale 1000 gives 20000, and 500 with maxScale 1000 gives 1000.
         */
        fun clampScale(scale: Double, minScale: Double, maxScale: Double): Double {
            var result = scale
            if (maxScale > 0.0) {
                result = max(maxScale, result)
            }
            return if (minScale > 0.0) min(minScale, result) else result
        }

        /**
         * Returns the distance between the extent's lower-left and upper-right corners, in the
         * polygon's spatial reference.
         */
        fun diagonalLength(polygon: Polygon): Double {
            return GeometryEngine.distanceBetween(
                Point(polygon.extent.xMin, polygon.extent.yMin, polygon.extent.spatialReference),
                Point(polygon.extent.xMax, polygon.extent.yMax, polygon.extent.spatialReference)
            )
        }

        /**
         * Null without a signed-in user.
         */
        fun currentRaldetorMonitor(): RaldetorManager? {
            return UserService.currentUser?.raldetorManager
        }

        /**
         * Subtracts the offsets, so dx 5 moves every vertex 5 units toward smaller x; parts and
         * their order are kept.
         */
        fun offsetPolygon(polygon: Polygon, dx: Double, dy: Double): Polygon {
            val builder = PolygonBuilder(polygon.spatialReference)
            for (part in polygon.parts) {
                val newPart = Part(polygon.spatialReference)
                for (point in part.points) {
                    newPart.addPoint(Point(point.x - dx, point.y - dy, point.spatialReference))
                }
                builder.parts.add(newPart)
            }
            return builder.toGeometry()
        }

        /**
         * Returns zero, which clampScale treats as no limit, for non-features, a NaN scale, or a
         * lookup that throws; otherwise the table layer's maxScale, else the matching sublayer's.
         */
        fun maxScaleOf(element: GeoElement): Double {
            var scale = 0.0
            try {
                if (element is Feature) {
                    val layer = element.featureTable?.layer
                    val maxScale = if (layer != null) {
                        layer.maxScale
                    } else {
                        FeatureExtensions.findSublayer(element, sublayerCache())?.maxScale ?: 0.0
                    }
                    if (!maxScale.isNaN()) {
                        scale = maxScale
                    }
                }
            } catch (e: Exception) {
                // Without a layer or sublayer the scale stays unlimited
            }
            return scale
        }

        /**
         * Uses the same lookup as maxScaleOf, for minScale.
         */
        fun minScaleOf(element: GeoElement): Double {
            var scale = 0.0
            try {
                if (element is Feature) {
                    val layer = element.featureTable?.layer
                    val minScale = if (layer != null) {
                        layer.minScale
                    } else {
                        FeatureExtensions.findSublayer(element, sublayerCache())?.minScale ?: 0.0
                    }
                    if (!minScale.isNaN()) {
                        scale = minScale
                    }
                }
            } catch (e: Exception) {
                // Without a layer or sublayer the scale stays unlimited
            }
            return scale
        }

        /**
         * Throws without a signed-in user; the scale helpers catch that.
         */
        private fun sublayerCache(): Map<FeatureTable, ArcGISSublayer> {
            val user = requireNotNull(UserService.currentUser)
            return user.sublayerCache
        }
    }
}
