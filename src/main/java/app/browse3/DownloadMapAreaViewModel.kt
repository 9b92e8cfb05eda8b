/*
 * Drives a screen where the user picks a map area and a level of detail to download for offline
 * use. After the base class configures a map, configureMap either asks the screen to offer the
 * missing basemap through mapLoadResult or goes straight to finishPostMapLoadingTasks. That
 * routine switches to an on-device reference basemap when possible, starts the tile count
 * estimator, derives the allowed scale levels and sets levelOfDetail. Level changes and viewpoint
 * changes feed updateMaximumDownloadableArea, whose result is turned into an on-screen rectangle
 * by updateDownloadRect. buildDownloadRequest then packages the chosen area, scale, options and
 * thumbnail; the shared state lives in plain mutable fields that these steps read and overwrite in
 * turn.
 */
package app.browse3

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.extensions.isWifiConnected
import app.offline2.OfflineMapItem
import offline.analytics.OfflineEvent
import app.browse.DownloadBasemapArgs
import app.download.MapDownloader
import app.common.isOffline
import app.ui.setEvent
import app.ui.postEvent
import app.portal.getFeatureLayers
import app.offline2.DataItem
import app.offline2.PortalItemWithExtension
import app.levelofdetail.LevelOfDetail
import app.util.observeIn
import logging.AppLogger
import app.map.MapViewModel
import app.offline.OfflineDataManager
import app.offline.OfflineMapAreaDefinition
import app.offline.OfflineOptionsKt.getOfflineOptions
import app.offline.OfflineOptionsKt.getBasemapId
import app.picker.DialogButton
import app.picker.YesNoPromptInfo
import app.portal.awaitLoadStatus
import app.portal.getAllTiledLayers
import app.portal.getAllVectorTiledLayers
import app.portal.getTiledLayers
import app.portal.getVectorTiledLayers
import app.portal.tryLoad
import app.dialogs.DialogConfig
import app.tilecount.TileCountEstimator
import app.ui.ConsumableEvent
import app.ui.Result
import app.extensions.isNetworkAvailable
import app.extensions.MapFileTypesKt.isTpkFile
import app.extensions.MapFileTypesKt.isVtpkFile
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.data.TileCache
import com.esri.arcgisruntime.data.VectorTileCache
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.R
import com.esri.offline.AdvancedOfflineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/**
 * Builds on MapViewModel's map state (mapSource, mapView, loadFailed, isLoading,
 * collectionSettings), which the members below read rather than keep copies of.
 */
class DownloadMapAreaViewModel(application: Application) : MapViewModel(application) {
    /**
     * Set by finishPostMapLoadingTasks to whether the map has tiled layers; it stays false until
     * that routine has run.
     */
    var isTileCacheEnabledFlag = false

    /**
     * Returns false and raises [mutableSignInEvent] when the user's settings don't allow
     * the map to be used and there is no network connection.
     */
    fun canDownloadWithUser(): Boolean {
        val user = UserService.currentUser
        // All three must hold: a signed-in user, a settings value that is explicitly false
        // (missing settings count as allowed), and no network.
        if (user != null && collectionSettings.mapSettings?.offline?.isOnlineMapUseEnabled == false && !getAppContext().isNetworkAvailable) {
            mutableSignInEvent.postEvent()
            return false
        }
        return true
    }

    val isScheduledUpdatesSupported = true

    /**
     * Skipped while the map has feature layers that aren't offline-enabled; otherwise the
     * post-load work is rerun with resume true, so the reference basemap switch is tried again,
     * and the screen is told to retry.
     */
    public override fun refreshLocationState() {
        if (hasFeatureLayersToDownload()) {
            return
        }
        super.refreshLocationState()
        finishPostMapLoadingTasks(true)
        mutableRetryEvent.postEvent()
    }

    private val mutableDownloadRect = MutableLiveData<Rect?>(null)
    val downloadRect: LiveData<Rect?> = mutableDownloadRect

    val mapLoaded = MutableLiveData<Boolean>(false)

    private val mutableMapLoadResult = MutableLiveData<ConsumableEvent<DownloadBasemapArgs>>()
    val mapLoadResult: LiveData<ConsumableEvent<DownloadBasemapArgs>> = mutableMapLoadResult

    // Every change of the level of detail recalculates the downloadable area for the visible extent
    val levelOfDetail = MutableLiveData<LevelOfDetail?>(null).apply {
        observeIn(viewModelScope) {
            // A null level sets the scale to 0.0.
            vectorTileCache?.scale = this@apply.value?.scale ?: 0.0
            val estimator = vectorTileCache
            // The update is skipped only when an estimator exists but hasn't finished
            // initializing; a null estimator passes, and updateMaximumDownloadableArea then
            // returns at once.
            if (estimator == null || estimator.initialized) {
                // Exceptions from reading the visible area or starting the calculation are
                // dropped, so one failure doesn't stop later level changes from being handled.
                runCatching {
                    mapView?.visibleArea?.extent?.let { updateMaximumDownloadableArea(it) }
                }
            }
            OfflineEvent.LevelOfDetailChanged.track()
        }
    }

    /**
     * Each level of detail is turned into display text by ScaleDescriptionMapper; a null level is
     * passed to it as well.
     */
    @JvmField val formattedScale = levelOfDetail.map(ScaleDescriptionMapper(application)::apply)

    val mapTitle = MediatorLiveData<String?>().apply {
        // switchMap drops the previous item's title flow when mapItem changes, so only the current
        // item's title is shown.
        addSource(mapItem.switchMap { it.titleFlow.asLiveData() }) { value = it }
    }

    private val mutableBasemapName = MutableLiveData<String>("")
    @JvmField val basemapName: MutableLiveData<String> = mutableBasemapName

    val hasTiledLayers = MutableLiveData<Boolean?>(false)

    val referenceBasemap = MutableLiveData<ReferenceBasemapInfo?>(null)

    val isReferenceBasemapUsed = MediatorLiveData<Boolean>().apply {
        // True whenever reference basemap info has been recorded by
        // switchToReferenceBasemapIfNecessary.
        addSource(referenceBasemap) { value = referenceBasemap.value != null }
    }

    /**
     * Recomputed whenever any of the four sources changes; it holds no value until one of them
     * emits, and callers compare against false, so that unset state counts as allowed.
     */
    val isDownloadAllowed = MediatorLiveData<Boolean>().apply {
        addSource(loadFailed) { value = computeDownloadAllowed() }
        addSource(isLoading) { value = computeDownloadAllowed() }
        addSource(hasTiledLayers) { value = computeDownloadAllowed() }
        addSource(isReferenceBasemapUsed) { value = computeDownloadAllowed() }
    }

    private val mutableHasMultipleScales = MutableLiveData<Boolean>(false)
    @JvmField val hasMultipleScales: LiveData<Boolean> = mutableHasMultipleScales

    @JvmField val mutableCancelEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val cancelEvent: LiveData<ConsumableEvent<Unit>> = mutableCancelEvent

    /**
     * Read by initializeVectorCache, which does nothing when this is false.
     */
    val isLevelOfDetailEnabled = MediatorLiveData<Boolean>().apply {
        addSource(isReferenceBasemapUsed) { value = computeLevelOfDetailEnabled() }
        addSource(hasTiledLayers) { value = computeLevelOfDetailEnabled() }
    }

    private val mutableMapItemEvent = MutableLiveData<ConsumableEvent<DataItem>>()
    val mapItemEvent: LiveData<ConsumableEvent<DataItem>> = mutableMapItemEvent

    @JvmField val mutableErrorEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val downloadErrorEvent: LiveData<ConsumableEvent<Unit>> = mutableErrorEvent

    private val mutableRetryEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val retryEvent: LiveData<ConsumableEvent<Unit>> = mutableRetryEvent

    /**
     * Raised by canDownloadWithUser when online use is blocked and there is no network.
     */
    val mutableSignInEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** The yes/no prompts of the reference basemap checks, which the screen shows. */
    @JvmField val promptRequest = MutableLiveData<ConsumableEvent<YesNoPromptInfo>>()

    var offlineOptions: AdvancedOfflineOptions? = null

    /** Areas whose download was asked for (DownloadClickedContinuation); the screen starts each one's download. */
    @JvmField val mutableDialogRequest = MutableLiveData<ConsumableEvent<OfflineMapItem>>()
    /**
     * The read-only view of mutableDialogRequest, under a different name.
     */
    val statusMessage: LiveData<ConsumableEvent<OfflineMapItem>> = mutableDialogRequest

    /** The state of the area's download, as the map area sheet shows it. */
    @JvmField val isDownloading = MutableLiveData(false)
    @JvmField val isDownloaded = MutableLiveData(false)
    @JvmField val downloadMessage = MutableLiveData<String?>(null)
    @JvmField val basemapStatus = MutableLiveData(application.getString(R.string.download_area_label))

    /** Raised when the user's settings don't allow downloading on the current (cellular) network. */
    val downloadOnNetworks = MutableLiveData<ConsumableEvent<Unit>>()

    /** Raised when an area's download has finished. */
    val finishDownload = MutableLiveData<ConsumableEvent<Unit>>()

    /** The download button of the map area sheet (its binding calls this with the loaded map). */
    fun onDownloadClicked(map: ArcGISMap) {
        // Launched in viewModelScope, so the continuation is cancelled if the view model is
        // cleared mid-download.
        viewModelScope.launch { DownloadClickedContinuation(this@DownloadMapAreaViewModel, map).run() }
    }

    /**
     * Whether a download may start now: on a cellular network only when the user allows
     * downloads on cellular data (else [downloadOnNetworks] is raised), then [canDownloadWithUser].
     */
    fun canDownload(): Boolean {
        val context = getAppContext()
        // Any available network that isn't Wi-Fi is treated as cellular.
        val onCellular = context.isNetworkAvailable && !context.isWifiConnected
        // Only an explicit false blocks; a missing user or setting lets the check fall through to
        // canDownloadWithUser.
        if (onCellular && UserService.currentUser?.userSettings?.downloadOnCellularState?.value == false) {
            downloadOnNetworks.postEvent()
            return false
        }
        return canDownloadWithUser()
    }

    /** The download session an area's download goes through: the signed-in user's map downloader (null while no one is signed in). */
    val downloadSession: MapDownloader?
        get() = UserService.currentUser?.mapDownloader

    /** Downloads the area through the user's map downloader; the sheet follows its state (the item states' own texts, as DownloadableBrowseItem shows them). */
    suspend fun collectDownloadState(item: OfflineMapItem) {
        // Without a signed-in user nothing changes and no download starts.
        val downloader = UserService.currentUser?.mapDownloader ?: return
        val context = getAppContext()
        // These first two writes use value, so this must be called on the main thread; the
        // callbacks use postValue, which may be called from any thread.
        isDownloading.value = true
        downloadMessage.value = context.getString(R.string.downloading_message)
        downloader.download(context, item, {
            isDownloading.postValue(false)
            downloadMessage.postValue(null)
            isDownloaded.postValue(true)
            // Only the success callback marks the area as downloaded and raises finishDownload;
            // the failure callback just shows the failure text.
            finishDownload.postEvent()
        }, {
            isDownloading.postValue(false)
            downloadMessage.postValue(context.getString(R.string.download_failed))
        })
    }

    /** The screen's requests to open the layers list, close its filter, show its actions and its sheet (nothing in the tree raises them yet). */
    val showLayersPicker = MutableLiveData<ConsumableEvent<Unit>>()
    val showLayersFilter = MutableLiveData<ConsumableEvent<Unit>>()
    val animateBottomNavigation = MutableLiveData<ConsumableEvent<Unit>>()
    val showBottomSheet = MutableLiveData<ConsumableEvent<Int>>()

    /** Whether the map is following the device's location (the location display's auto-pan is on). */
    val isTryingToLocate: LiveData<Boolean> = autoPanMode.map { it != com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.OFF }

    /** Whether the location has been reported since the GPS tool started the location session. */
    val locationChanged = MutableLiveData(false)

    /** The screen's GPS button: starts the location session if needed, then toggles re-centring on the location. */
    fun onGpsToolClick() {
        // Launched in viewModelScope like the download continuation.
        viewModelScope.launch { GpsToolClickContinuation(this@DownloadMapAreaViewModel).run() }
    }

    /** Clears the download state (the cellular warning's answers). */
    fun clearDownloadState() {
        // isDownloaded is left as it is.
        isDownloading.value = false
        downloadMessage.value = null
    }

    // Downloadable area support
    var isAreaRestricted = false
    /**
     * The estimator's result for the last extent; null makes buildDownloadRequest fall back to the
     * visible area.
     */
    var maximumDownloadableArea: Envelope? = null
    /**
     * Computed once by updateDownloadRect and reused afterwards.
     */
    var centerScreenPoint: Point? = null
    /**
     * Replaced by initializeVectorCache before initialization completes, so holders must check
     * initialized.
     */
    @JvmField var vectorTileCache: TileCountEstimator? = null
    /**
     * The scale levels offered to the user; null when the map has no tiled layers.
     */
    var downloadScaleLevels: List<LevelOfDetail>? = null
    /**
     * An extent waiting for the estimator; initializeVectorCache applies it and clears it after a
     * successful initialization.
     */
    @JvmField var pendingExtent: Envelope? = null
    /**
     * Holds the latest area calculation so a newer request can cancel it.
     */
    var maxAreaJob: Job? = null

    suspend fun initializeVectorCache() {
        // Only an explicit false stops here; a null value still creates the estimator.
        if (isLevelOfDetailEnabled.value == false) return
        val estimator = TileCountEstimator(OfflineDataManager.vectorTileMapCachePath.absolutePath)
        // The estimator is published before initialize finishes, so observers must check
        // initialized before using it.
        vectorTileCache = estimator

        // Without a user or a loaded map the estimator stays published but uninitialized, so the
        // level-of-detail observer keeps skipping area updates.
        val user = UserService.currentUser ?: return
        val portal = user.portal
        val basemap = mapSource.value ?: return

        // On failed initialization pendingExtent is kept and the scale isn't set.
        if (!estimator.initialize(portal, basemap)) return

        // Picks up a level of detail chosen before the estimator was ready.
        estimator.scale = levelOfDetail.value?.scale ?: 0.0

        // Apply an extent that arrived before the estimator was ready
        pendingExtent?.let { extent ->
            updateMaximumDownloadableArea(extent)
        }
        pendingExtent = null
    }

    /**
     * Returns true when the map references a basemap that can be downloaded but isn't on the device yet.
     */
    private suspend fun hasOfflineBasemap(webMap: ArcGISMap): Boolean {
        // A missing basemap id becomes an empty string, which returns false.
        val bmName = getBasemapId(webMap) ?: ""
        if (bmName.isEmpty()) return false
        // Both must hold: a downloadable reference basemap exists for the map, and no local file
        // for that id was found.
        return OfflineDataManager.hasDownloadableReferenceBasemap(webMap) &&
            OfflineDataManager.findBasemapFile(bmName) == null
    }

    /**
     * Replaces the basemap with the on-device reference basemap, if there is one.
     *
     * @return false when the basemap was switched, true otherwise.
     */
    suspend fun switchToReferenceBasemapIfNecessary(): Boolean {
        // With no map or no basemap id nothing is switched, so the result is true.
        val basemapName = mapSource.value?.let { getBasemapId(it) } ?: return true
        val basemapFile = OfflineDataManager.findBasemapFile(basemapName)
        // Null when no local basemap file was found, which leads to the prompt below.
        val referenceDirectory = basemapFile?.parentFile?.absolutePath
        if (referenceDirectory == null) {
            val resources = getApplication<Application>().resources
            val title = resources.getString(R.string.basemap_reference_title)
            val msg = resources.getString(
                R.string.basemap_reference_message,
                mapSource.value?.let { getBasemapId(it) }.orEmpty()
            )
            val positive = resources.getString(R.string.basemap_reference_continue)
            val negative = resources.getString(R.string.basemap_reference_cancel)
            // The prompt's answer is handled by BasemapNotFoundCallback; the basemap is left as it
            // is, hence true.
            promptRequest.setEvent(
                YesNoPromptInfo(title, msg, positive, negative, false, false, BasemapNotFoundCallback(this) as (DialogButton) -> Unit)
            )
            return true
        }
        // A non-null directory implies a found file, so the assertion holds; tpk files become
        // raster tiled layers, vtpk files vector tiled layers, and any other file type leaves the
        // basemap unchanged.
        val layer: Layer = if (isTpkFile(basemapFile!!)) ArcGISTiledLayer(
            TileCache(basemapFile.absolutePath)
        ) else if (isVtpkFile(basemapFile)) ArcGISVectorTiledLayer(
            VectorTileCache(basemapFile.absolutePath)
        ) else {
            return true
        }

        // A local layer that fails to load is logged and the map keeps its basemap.
        try {
            layer.awaitLoadStatus()
        } catch (e: Throwable) {
            AppLogger.d(
                "switchToReferenceBasemapIfNecessary: error loading on-device basemap layer.",
                AppLogger.LogCategory.Debug
            )
            return true
        }

        val basemap = Basemap(layer)
        val spatialReference = layer.spatialReference
        // Null when there is no map, and an empty or null list counts as no mismatch.
        val operationalLayers = mapSource.value?.let { map ->
            map.getTiledLayers() + map.getVectorTiledLayers()
        }
        // Layers that fail to load are skipped
        val hasSpatialReferenceMismatch = !operationalLayers.isNullOrEmpty() &&
            operationalLayers.any { operationalLayer ->
                try {
                    // Each layer is loaded before its spatial reference is read; any() stops at
                    // the first mismatch.
                    operationalLayer.awaitLoadStatus()
                    operationalLayer.spatialReference != spatialReference
                } catch (e: Throwable) {
                    false
                }
            }

        // On a mismatch the user is prompted through BasemapNotFoundResetCallback and the basemap
        // is not replaced.
        if (hasSpatialReferenceMismatch) {
            val resources = getApplication<Application>().resources
            val title = resources.getString(R.string.basemap_reference_spatial_title)
            val msg = resources.getString(R.string.basemap_reference_spatial_message)
            val positive = resources.getString(R.string.basemap_reference_continue)
            val negative = resources.getString(R.string.basemap_reference_cancel)
            promptRequest.setEvent(
                YesNoPromptInfo(title, msg, positive, negative, false, false, BasemapNotFoundResetCallback(this) as (DialogButton) -> Unit)
            )
            return true
        }

        // Recording the directory and file name turns isReferenceBasemapUsed on and supplies the
        // reference fields of buildDownloadRequest.
        basemapLiveData.value = basemap
        referenceBasemap.value = ReferenceBasemapInfo(referenceDirectory, basemapFile.name)
        OfflineEvent.ReferenceBasemapAdhoc.track()
        return false
    }

    suspend fun buildDownloadRequest(itemId: String): OfflineMapAreaDefinition? {
        // When download isn't allowed the computed area is discarded, so the visible area is used
        // instead.
        if (isDownloadAllowed.value == false) {
            maximumDownloadableArea = null
        }
        // Returns null unless the map's item is a PortalItem and a basemap name is set.
        val item = mapSource.value?.item as? PortalItem ?: return null
        val name = basemapName.value ?: return null
        val area: Geometry = (if (isDownloadAllowed.value == false) {
            mapView?.visibleArea
        } else {
            // The estimator's area wins; otherwise the whole visible area is downloaded.
            maximumDownloadableArea ?: mapView?.visibleArea
        }) ?: return null
        // The thumbnail is rendered on the Default dispatcher so the main thread isn't held while
        // it is built.
        val thumbnail: Bitmap? = withContext(Dispatchers.Default) {
            GenerateThumbnailContinuation(this@DownloadMapAreaViewModel).run()
        }
        // A missing level of detail is passed as scale 0.0, and the reference fields are null when
        // no reference basemap was switched in.
        return OfflineMapAreaDefinition(
            item,
            offlineOptions,
            name,
            itemId,
            area,
            levelOfDetail.value?.scale ?: 0.0,
            thumbnail,
            referenceBasemap.value?.directory,
            referenceBasemap.value?.filename
        )
    }

    /**
     * Returns true when any feature layer of the map isn't offline-enabled.
     */
    fun hasFeatureLayersToDownload(): Boolean {
        // No map, or a map without feature layers, gives false.
        val mapValue = mapSource.value ?: return false
        val featureLayers = mapValue.getFeatureLayers()
        if (featureLayers.isEmpty()) return false
        return featureLayers.any { featureLayer ->
            !isOffline(featureLayer)
        }
    }

    /**
     * Only when the base check finds no errors do non-offline feature layers count as errors; then
     * the unsupported-layers dialog is shown and true is returned.
     */
    override fun checkLayerErrors(map: ArcGISMap, notify: Boolean): Boolean {
        var hasErrors = super.checkLayerErrors(map, notify)
        if (!hasErrors) {
            hasErrors = hasFeatureLayersToDownload()
            if (hasErrors) {
                showUnsupportedLayersError(map)
            }
        }
        return hasErrors
    }

    override fun onMapViewAttached(mapView: MapView) {
        // updateDownloadRect builds an axis-aligned rectangle from the envelope's two corners,
        // which matches the area on screen only while the map isn't rotated.
        mapView.interactionOptions?.setMagnifierEnabled(false)
        mapView.interactionOptions?.setRotateEnabled(false)

        // Viewpoint changes reach ExtentUpdateListener, which is handed this view model.
        mapView.addViewpointChangedListener(ExtentUpdateListener(this))
    }

    override fun configureMap(map: ArcGISMap, state: MapState?) {
        super.configureMap(map, state)
        viewModelScope.launch {
            // Maps that need no basemap download go straight to the post-load work, resuming so
            // the reference basemap check runs.
            if (!hasOfflineBasemap(map)) {
                finishPostMapLoadingTasks(true)
                return@launch
            }
            // Without a user or basemap id the coroutine ends without emitting mapLoadResult or
            // finishing the post-load work.
            val user = UserService.currentUser ?: return@launch
            val portal = user.portal
            val basemapId = getBasemapId(map) ?: return@launch
            val item = PortalItem(portal, basemapId)
            item.tryLoad()
            // The screen receives the basemap item with a check for whether download is possible
            // and a callback that runs the post-load work with the user's choice.
            mutableMapLoadResult.setEvent(
                DownloadBasemapArgs(
                    PortalItemWithExtension(item, basemapId),
                    { canDownloadWithUser() },
                    { resume -> finishPostMapLoadingTasks(resume) }
                )
            )
        }
    }

    fun showUnsupportedLayersError(map: ArcGISMap) {
        showLayerErrorDialog(R.string.download_area_layer_title, R.string.download_area_layer_error)
    }

    /**
     * Runs each step in order on viewModelScope; mapLoaded becomes true only after all of them.
     */
    fun finishPostMapLoadingTasks(resume: Boolean) {
        viewModelScope.launch {
            if (resume) {
                // Done first so referenceBasemap, which feeds the isLevelOfDetailEnabled check at
                // the start of initializeVectorCache, reflects the switch.
                switchToReferenceBasemapIfNecessary()
            }
            initializeVectorCache()

            // Null when there is no map.
            hasTiledLayers.value = mapSource.value?.let { map ->
                val tiledLayers = map.getTiledLayers()
                (map.getVectorTiledLayers() + tiledLayers).isNotEmpty()
            }

            // With a reference basemap only direct operational ArcGISTiledLayer entries count;
            // otherwise every tiled layer of the map is counted.
            val hasTileLayers = if (isReferenceBasemapUsed.value == true) {
                mapSource.value?.operationalLayers?.filterIsInstance<ArcGISTiledLayer>()?.isNotEmpty() ?: false
            } else {
                mapSource.value?.let { map -> map.getAllTiledLayers().isNotEmpty() } ?: false
            }
            isTileCacheEnabledFlag = hasTileLayers

            if (hasTileLayers) {
                // Vector tile levels are added before raster tile levels, and levels equal to one
                // already added are dropped while keeping first-seen order.
                val scales = LinkedHashSet<LevelOfDetail>()
                mapSource.value?.let { map ->
                    map.getAllVectorTiledLayers().mapNotNull { it.sourceInfo }.forEach { info ->
                        info.levelsOfDetail?.let { lods ->
                            scales.addAll(lods.map { LevelOfDetail(it.scale, null) })
                        }
                    }
                }
                mapSource.value?.let { map ->
                    map.getAllTiledLayers().mapNotNull { it.mapServiceInfo?.tileInfo }.forEach { info ->
                        info.levelsOfDetail?.let { lods ->
                            scales.addAll(lods.map { LevelOfDetail(it.scale, null) })
                        }
                    }
                }

                var levelList = LevelOfDetailCatalog(scales.toList())
                // Maps that only use the standard levels get the preset list instead
                if (levelList.levelsOfDetail.all { it in (LevelOfDetailCatalog.defaultCatalog.value as LevelOfDetailCatalog).levelsOfDetail }) {
                    levelList = LevelOfDetailCatalog(LevelOfDetail.Presets.ALL.value)
                }

                // The loops keep the smallest maxScale and largest minScale among layers, ignoring
                // NaN; layers at 1000–500000 and 2000–1000000 give maxScale 1000 and minScale
                // 1000000.
                var maxScale = Double.MAX_VALUE
                var minScale = 0.0
                mapSource.value?.let { map ->
                    for (layer in map.getAllVectorTiledLayers()) {
                        if (!layer.maxScale.isNaN()) maxScale = min(maxScale, layer.maxScale)
                        if (!layer.minScale.isNaN()) minScale = max(minScale, layer.minScale)
                    }
                }
                mapSource.value?.let { map ->
                    for (layer in map.getAllTiledLayers()) {
                        if (!layer.maxScale.isNaN()) maxScale = min(maxScale, layer.maxScale)
                        if (!layer.minScale.isNaN()) minScale = max(minScale, layer.minScale)
                    }
                }

                var levels: List<LevelOfDetail> = levelList.levelsOfDetail
                // Unbounded means no layer set a limit; zero means the limits gathered were both
                // 0.
                val isUnbounded = minScale == 0.0 && maxScale == Double.MAX_VALUE
                val isZero = minScale == 0.0 && maxScale == 0.0
                if (!isUnbounded && !isZero) {
                    val filtered = ArrayList<LevelOfDetail>()
                    for (lod in levels) {
                        // Levels inside the layers' range are kept; with maxScale 1000 and
                        // minScale 1000000, levels 2000 and 500000 pass and 500 does not.
                        if (maxScale <= lod.scale && lod.scale <= minScale) {
                            filtered.add(lod)
                        } else {
                            // Keep the level whose span up to the next level contains the layers' max scale
                            val index = levels.indexOf(lod).takeIf { it != -1 }
                            val range = index?.let {
                                // For the last level the span is empty, since maxScale can't be
                                // both at least and below the same number, so an out-of-range last
                                // level is never kept.
                                if (it == levels.size - 1) {
                                    Pair(lod.scale, lod.scale)
                                } else {
                                    Pair(lod.scale, levels[it + 1].scale)
                                }
                            }
                            // Holds only when the next level's scale is larger: with levels 500
                            // and 2000 and maxScale 1000, level 500 spans 500–2000 and is kept.
                            if (range != null && maxScale >= range.first && maxScale < range.second) {
                                filtered.add(lod)
                            }
                        }
                    }
                    levels = filtered
                }

                // A minimum scale of 0 in the map settings means no limit
                val upperScale = collectionSettings.mapSettings?.offline?.allowableDownloadMapScaleRange?.min
                    ?.let { it.toDouble().takeIf { scale -> scale != 0.0 } ?: Double.MAX_VALUE }
                // Filtering applies only when both ends of the settings range are present.
                val lowerScale = collectionSettings.mapSettings?.offline?.allowableDownloadMapScaleRange?.max
                if (upperScale != null && lowerScale != null) {
                    val allowed = levels.filter { lowerScale <= it.scale && it.scale <= upperScale }
                    // When min and max are equal and no level matches, that exact scale becomes
                    // the only level: a range of 10000–10000 over levels 9000 and 20000 gives a
                    // single 10000 level.
                    levels = if (allowed.isEmpty() && upperScale == lowerScale) {
                        listOf(LevelOfDetail(lowerScale, null))
                    } else {
                        allowed
                    }
                }
                downloadScaleLevels = levels
                // An empty list falls back to the default level.
                levelOfDetail.value = levels.firstOrNull() ?: LevelOfDetail.getDefault()
            } else {
                // Without tiled layers the scale choice is cleared and the default level is used.
                downloadScaleLevels = null
                levelOfDetail.value = LevelOfDetail.getDefault()
            }

            // downloadScaleLevels is cleared when there are no tile layers, so this reflects
            // only the current map.
            mutableHasMultipleScales.value = downloadScaleLevels?.let { it.size > 1 } ?: false

            // Hide the feature layers that aren't offline-enabled
            mapSource.value?.let { map ->
                map.getFeatureLayers().filter { !isOffline(it) }.forEach { it.isVisible = false }
            }
            // Null when there is no map.
            offlineOptions = mapSource.value?.let { getOfflineOptions(it) }
            // Set last, so observers see it only after levels, visibility and options are in
            // place.
            mapLoaded.value = true
        }
    }

    fun updateDownloadRect() {
        // Once a point is stored it is reused, even after the view moves.
        if (centerScreenPoint == null) {
            val mapView = this.mapView
            centerScreenPoint = if (mapView != null) {
                val center = mapView.visibleArea?.extent?.center
                if (center != null) {
                    // A (0, 0) result is taken as not ready and left null, so the next call tries
                    // again.
                    mapView.locationToScreen(center).takeIf { point -> !point.equals(0, 0) }
                } else {
                    null
                }
            } else {
                null
            }
        }

        // An unrestricted area gets no rectangle.
        if (isAreaRestricted) {
            val area = maximumDownloadableArea
            val center = centerScreenPoint
            var rect: Rect? = null
            if (area != null) {
                this.mapView?.let { mapView ->
                    val minPoint = com.esri.arcgisruntime.geometry.Point(area.xMin, area.yMin, area.spatialReference)
                    val maxPoint = com.esri.arcgisruntime.geometry.Point(area.xMax, area.yMax, area.spatialReference)
                    val minScreen = mapView.locationToScreen(minPoint)
                    val maxScreen = mapView.locationToScreen(maxPoint)
                    // Screen y grows downward, so the map's yMax gives the top: corners at (100,
                    // 800) and (500, 200) make Rect(100, 200, 500, 800).
                    val areaRect = Rect(minScreen.x, maxScreen.y, maxScreen.x, minScreen.y)

                    // Keep the size but center the rectangle on the screen center
                    if (center != null) {
                        // Half sizes use integer division; a 400 by 600 rectangle around center
                        // (540, 960) becomes (340, 660, 740, 1260).
                        val width = areaRect.width() / 2
                        val height = areaRect.height() / 2
                        areaRect.set(center.x - width, center.y - height, center.x + width, center.y + height)
                    }
                    rect = areaRect
                }
            }
            // Null when there is no computed area or no map view.
            mutableDownloadRect.value = rect
        } else {
            mutableDownloadRect.value = null
        }
    }

    fun updateMaximumDownloadableArea(mapViewDownloadableExtent: Envelope) {
        // Without an estimator the previous area and restriction stay as they were.
        val estimator = vectorTileCache ?: return
        // Only the latest extent's calculation is allowed to finish and write the shared fields.
        maxAreaJob?.cancel()
        maxAreaJob = viewModelScope.launch {
            // A null result leaves the previous area, restriction and rectangle untouched.
            val area = estimator.calculateDownloadableArea(mapViewDownloadableExtent) ?: return@launch
            maximumDownloadableArea = area
            // The area is only restricted when it doesn't cover the requested extent
            isAreaRestricted = !(mapViewDownloadableExtent == area ||
                GeometryEngine.contains(area, mapViewDownloadableExtent))
            // Refreshes the on-screen rectangle with the new area and restriction.
            updateDownloadRect()
        }
    }

    fun computeDownloadAllowed(): Boolean {
        // Loading or failed maps never allow download.
        if (loadFailed.value == true || isLoading.value == true) {
            return false
        }
        // Otherwise download is allowed unless a reference basemap is in use without tiled layers.
        return isReferenceBasemapUsed.value != true || hasTiledLayers.value == true
    }

    private fun computeLevelOfDetailEnabled(): Boolean {
        // Enabled when a reference basemap is explicitly not in use or when the map has tiled
        // layers; a null value for either doesn't enable it.
        return isReferenceBasemapUsed.value == false || hasTiledLayers.value == true
    }
}
