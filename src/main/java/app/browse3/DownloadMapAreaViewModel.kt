package app.browse3

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.analytics.AnalyticsEvent
import app.browse.DownloadBasemapArgs
import app.common.isOffline
import app.events.emit
import app.ui.postEvent
import app.portal.getFeatureLayers
import app.items.MapItem
import app.items.PortalMapItem
import app.levelofdetail.LevelOfDetail2
import app.lifecycle.observeIn
import app.logging.AppLog
import app.map.MapViewModel
import app.offline.OfflineDataManager
import app.offline.OfflineMapAreaDefinition
import app.offline2.getAdvancedOfflineOptions
import app.offline2.getOfflineMapId
import app.picker.YesNoPromptInfo
import app.portal.basemapSpatialReference
import app.portal.getOperationalTiledLayers
import app.portal.getOperationalVectorTiledLayers
import app.portal.getTiledLayers
import app.portal.getVectorTiledLayers
import app.portal.tryLoad
import app.portal.loadLayer
import app.tilecount.TileCountEstimator
import app.ui.ConsumableEvent
import app.utils.isNetworkAvailable
import app.utils.isTpkFile
import app.utils.isVtpkFile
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

class DownloadMapAreaViewModel(application: Application) : MapViewModel(application) {
    var isTileCacheEnabledFlag = false

    /**
     * Returns false and raises [mutableSignInEvent] when the user's settings don't allow
     * the map to be used and there is no network connection.
     */
    fun canDownloadWithUser(): Boolean {
        val user = UserService.currentUser
        if (user != null && !user.userSettings.isOnlineMapUseEnabled.value && !isNetworkAvailable(getContext())) {
            mutableSignInEvent.postEvent()
            return false
        }
        return true
    }

    val isScheduledUpdatesSupported = true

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
    val levelOfDetail = MutableLiveData<LevelOfDetail2?>(null).apply {
        observeIn(viewModelScope) {
            // A null level of detail sets the estimator scale to 0.0.
            vectorTileCache?.scale = this@apply.value?.scale ?: 0.0
            val estimator = vectorTileCache
            // An estimator that exists but is not yet initialized is skipped here;
            // initializeVectorCache applies pendingExtent once initialize succeeds.
            if (estimator == null || estimator.initialized) {
                // Errors from the map view or area calculation are swallowed so a level change
                // never crashes the observer.
                runCatching {
                    getMapView()?.visibleArea?.extent?.let { updateMaximumDownloadableArea(it) }
                }
            }
            AnalyticsEvent.LevelOfDetailChanged.track()
        }
    }

    val formattedScale = levelOfDetail.map(ScaleDescriptionMapper(application))

    val mapTitle = MediatorLiveData<String?>().apply {
        addSource(portalItemTitle) { value = it }
    }

    private val mutableBasemapName = MutableLiveData<String>("")
    val basemapName: LiveData<String> = mutableBasemapName

    val hasTiledLayers = MutableLiveData<Boolean?>(false)

    val referenceBasemap = MutableLiveData<ReferenceBasemapInfo?>(null)

    val isReferenceBasemapUsed = MediatorLiveData<Boolean>().apply {
        addSource(referenceBasemap) { value = referenceBasemap.value != null }
    }

    val isDownloadAllowed = MediatorLiveData<Boolean>().apply {
        addSource(mapLoadError) { value = computeDownloadAllowed() }
        addSource(isMapLoading) { value = computeDownloadAllowed() }
        addSource(hasTiledLayers) { value = computeDownloadAllowed() }
        addSource(isReferenceBasemapUsed) { value = computeDownloadAllowed() }
    }

    private val mutableHasMultipleScales = MutableLiveData<Boolean>(false)
    val hasMultipleScales: LiveData<Boolean> = mutableHasMultipleScales

    private val mutableCancelEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val cancelEvent: LiveData<ConsumableEvent<Unit>> = mutableCancelEvent

    val isLevelOfDetailEnabled = MediatorLiveData<Boolean>().apply {
        addSource(isReferenceBasemapUsed) { value = computeLevelOfDetailEnabled() }
        addSource(hasTiledLayers) { value = computeLevelOfDetailEnabled() }
    }

    private val mutableMapItemEvent = MutableLiveData<ConsumableEvent<MapItem>>()
    val mapItemEvent: LiveData<ConsumableEvent<MapItem>> = mutableMapItemEvent

    private val mutableErrorEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val errorEvent: LiveData<ConsumableEvent<Unit>> = mutableErrorEvent

    private val mutableRetryEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val retryEvent: LiveData<ConsumableEvent<Unit>> = mutableRetryEvent

    val mutableSignInEvent = MutableLiveData<ConsumableEvent<Unit>>()

    var offlineOptions: AdvancedOfflineOptions? = null

    // Downloadable area support
    var isAreaRestricted = false
    var maximumDownloadableArea: Envelope? = null
    var centerScreenPoint: Point? = null
    var vectorTileCache: TileCountEstimator? = null
    var downloadScaleLevels: List<LevelOfDetail2>? = null
    var pendingExtent: Envelope? = null
    var maxAreaJob: Job? = null

    private suspend fun initializeVectorCache() {
        // Only an explicit false skips setup; a not-yet-computed null still creates the estimator.
        if (isLevelOfDetailEnabled.value == false) return
        val estimator = TileCountEstimator(OfflineDataManager.vectorTileMapCachePath.absolutePath)
        // The estimator is published before initialize finishes, so observers must check
        // initialized before using it.
        vectorTileCache = estimator

        val user = UserService.currentUser ?: return
        val portal = user.portal
        val basemap = mapLiveData.value ?: return

        if (!estimator.initialize(portal, basemap)) return

        estimator.scale = levelOfDetail.value?.scale ?: 0.0

        // Apply an extent that arrived before the estimator was ready
        pendingExtent?.let { extent ->
            updateMaximumDownloadableArea(extent)
        }
        // Cleared even when initialize fails or returns early above, so a stale extent is never
        // applied later.
        pendingExtent = null
    }

    /**
     * Returns true when the map references a basemap that can be downloaded but isn't on the device yet.
     */
    private suspend fun hasOfflineBasemap(webMap: ArcGISMap): Boolean {
        val bmName = webMap.getOfflineMapId() ?: ""
        // A map without an offline map id never prompts for a basemap download.
        if (bmName.isEmpty()) return false
        return OfflineDataManager.hasDownloadableReferenceBasemap(webMap) &&
            OfflineDataManager.findBasemapFile(bmName) == null
    }

    /**
     * Replaces the basemap with the on-device reference basemap, if there is one.
     *
     * @return false when the basemap was switched, true otherwise.
     */
    suspend fun switchToReferenceBasemapIfNecessary(): Boolean {
        // Returns true (not switched) on every failure path, including missing files, unsupported
        // file types, load errors and a spatial reference mismatch.
        val basemapName = mapLiveData.value?.getOfflineMapId() ?: return true
        val basemapFile = OfflineDataManager.findBasemapFile(basemapName)
        val referenceDirectory = basemapFile?.parentFile?.absolutePath
        if (referenceDirectory == null) {
            val resources = getApplication<Application>().resources
            val title = resources.getString(R.string.basemap_reference_title)
            val msg = resources.getString(
                R.string.basemap_reference_message,
                mapLiveData.value?.getOfflineMapId().orEmpty()
            )
            val positive = resources.getString(R.string.basemap_reference_continue)
            val negative = resources.getString(R.string.basemap_reference_cancel)
            promptRequest.emit(
                YesNoPromptInfo(title, msg, positive, negative, false, false, MissingReferenceBasemapHandler(this))
            )
            return true
        }
        // Only tile package and vector tile package files can become a basemap; any other file
        // type keeps the current basemap.
        val layer: Layer = if (isTpkFile(basemapFile!!)) ArcGISTiledLayer(
            TileCache(basemapFile.absolutePath)
        ) else if (isVtpkFile(basemapFile)) ArcGISVectorTiledLayer(
            VectorTileCache(basemapFile.absolutePath)
        ) else {
            return true
        }

        try {
            loadLayer(layer)
        } catch (e: Throwable) {
            AppLog.d(
                "switchToReferenceBasemapIfNecessary: error loading on-device basemap layer.",
                AppLog.Category.Debug
            )
            return true
        }

        val basemap = Basemap(layer)
        val spatialReference = basemapSpatialReference(basemap)
        val operationalLayers = mapLiveData.value?.let { map ->
            getOperationalTiledLayers(map) + getOperationalVectorTiledLayers(map)
        }
        // Layers that fail to load are skipped
        val hasSpatialReferenceMismatch = !operationalLayers.isNullOrEmpty() &&
            operationalLayers.any { operationalLayer ->
                try {
                    loadLayer(operationalLayer)
                    operationalLayer.spatialReference != spatialReference
                } catch (e: Throwable) {
                    false
                }
            }

        if (hasSpatialReferenceMismatch) {
            val resources = getApplication<Application>().resources
            val title = resources.getString(R.string.basemap_reference_spatial_title)
            val msg = resources.getString(R.string.basemap_reference_spatial_message)
            val positive = resources.getString(R.string.basemap_reference_continue)
            val negative = resources.getString(R.string.basemap_reference_cancel)
            promptRequest.emit(
                YesNoPromptInfo(title, msg, positive, negative, false, false, SpatialReferenceMismatchHandler(this))
            )
            return true
        }

        getActiveBasemap().value = basemap
        referenceBasemap.value = ReferenceBasemapInfo(referenceDirectory, basemapFile.name)
        AnalyticsEvent.ReferenceBasemapAdhoc.track()
        return false
    }

    suspend fun buildDownloadRequest(itemId: String): OfflineMapAreaDefinition? {
        // When downloading is not allowed, the visible area is used and any computed maximum area
        // is discarded.
        if (isDownloadAllowed.value == false) {
            maximumDownloadableArea = null
        }
        val item = getMapSource().item as? PortalItem ?: return null
        val name = basemapName.value ?: return null
        val area: Geometry = (if (isDownloadAllowed.value == false) {
            getMapView()?.visibleArea
        } else {
            maximumDownloadableArea ?: getMapView()?.visibleArea
        }) ?: return null
        // Image export waits on a future, so it runs off the main dispatcher.
        val thumbnail: Bitmap? = withContext(Dispatchers.Default) {
            getMapView()?.exportImage()?.get()
        }
        return OfflineMapAreaDefinition(
            item,
            offlineOptions,
            name,
            itemId,
            area,
            levelOfDetail.value?.scale ?: 0.0,
            thumbnail,
            referenceBasemap.value?.directory,
            referenceBasemap.value?.fileName
        )
    }

    /**
     * Returns true when any feature layer of the map isn't offline-enabled.
     */
    fun hasFeatureLayersToDownload(): Boolean {
        val mapValue = mapLiveData.value ?: return false
        val featureLayers = getFeatureLayers(mapValue)
        if (featureLayers.isEmpty()) return false
        return featureLayers.any { featureLayer ->
            !isOffline(featureLayer)
        }
    }

    override fun hasMapErrors(map: ArcGISMap, notify: Boolean): Boolean {
        // Feature layers that are not offline-enabled are only reported when the base checks found
        // no other error.
        var hasErrors = super.hasMapErrors(map, notify)
        if (!hasErrors) {
            hasErrors = hasFeatureLayersToDownload()
            if (hasErrors) {
                showUnsupportedLayersError(map)
            }
        }
        return hasErrors
    }

    override fun onMapViewAttached(mapView: MapView) {
        mapView.interactionOptions?.setMagnifierEnabled(false)
        mapView.interactionOptions?.setRotateEnabled(false)

        mapView.addViewpointChangedListener(ViewpointChangedHandler(this))
    }

    override fun didLoadMap(map: ArcGISMap, state: MapState?) {
        super.didLoadMap(map, state)
        viewModelScope.launch {
            // Without a downloadable basemap missing from the device, loading finishes straight
            // away; otherwise the result event lets the UI offer the basemap download first and
            // resume through the callback.
            if (!hasOfflineBasemap(map)) {
                finishPostMapLoadingTasks(true)
                return@launch
            }
            val user = UserService.currentUser ?: return@launch
            val portal = user.portal
            val basemapId = map.getOfflineMapId() ?: return@launch
            val item = PortalItem(portal, basemapId)
            loadItem(item)
            mutableMapLoadResult.emit(
                DownloadBasemapArgs(
                    PortalMapItem(item, basemapId),
                    { canDownloadWithUser() },
                    { resume -> finishPostMapLoadingTasks(resume) }
                )
            )
        }
    }

    override fun showUnsupportedLayersError(map: ArcGISMap) {
        showErrorDialog(R.string.download_area_layer_title, R.string.download_area_layer_error)
    }

    fun finishPostMapLoadingTasks(resume: Boolean) {
        viewModelScope.launch {
            if (resume) {
                // The reference basemap switch must run before the tiled layer checks below, since
                // those read isReferenceBasemapUsed.
                switchToReferenceBasemapIfNecessary()
            }
            initializeVectorCache()

            hasTiledLayers.value = mapLiveData.value?.let { map ->
                val tiledLayers = getOperationalTiledLayers(map)
                (getOperationalVectorTiledLayers(map) + tiledLayers).isNotEmpty()
            }

            // With a reference basemap only operational tiled layers count; otherwise all tiled
            // layers of the map do.
            val hasTileLayers = if (isReferenceBasemapUsed.value == true) {
                mapLiveData.value?.operationalLayers?.filterIsInstance<ArcGISTiledLayer>()?.isNotEmpty() ?: false
            } else {
                mapLiveData.value?.let { map -> getTiledLayers(map).isNotEmpty() } ?: false
            }
            isTileCacheEnabledFlag = hasTileLayers

            if (hasTileLayers) {
                // LinkedHashSet drops scales shared by several layers while keeping the order they
                // were first added, vector tiled layers first.
                val scales = LinkedHashSet<LevelOfDetail2>()
                mapLiveData.value?.let { map ->
                    getVectorTiledLayers(map).mapNotNull { it.sourceInfo }.forEach { info ->
                        info.levelsOfDetail?.let { lods ->
                            scales.addAll(lods.map { LevelOfDetail2(it.scale, null) })
                        }
                    }
                }
                mapLiveData.value?.let { map ->
                    getTiledLayers(map).mapNotNull { it.mapServiceInfo?.tileInfo }.forEach { info ->
                        info.levelsOfDetail?.let { lods ->
                            scales.addAll(lods.map { LevelOfDetail2(it.scale, null) })
                        }
                    }
                }

                var levelList = LevelOfDetailList(scales.toList())
                // Maps that only use the standard levels get the preset list instead
                if (levelList.levels.all { it in LevelOfDetailList.standard.levels }) {
                    levelList = LevelOfDetailList(LevelOfDetail2.presets)
                }

                var maxScale = Double.MAX_VALUE
                var minScale = 0.0
                mapLiveData.value?.let { map ->
                    for (layer in getVectorTiledLayers(map)) {
                        if (!layer.maxScale.isNaN()) maxScale = min(maxScale, layer.maxScale)
                        if (!layer.minScale.isNaN()) minScale = max(minScale, layer.minScale)
                    }
                }
                mapLiveData.value?.let { map ->
                    for (layer in getTiledLayers(map)) {
                        if (!layer.maxScale.isNaN()) maxScale = min(maxScale, layer.maxScale)
                        if (!layer.minScale.isNaN()) minScale = max(minScale, layer.minScale)
                    }
                }

                var levels: List<LevelOfDetail2> = levelList.levels
                // Double.MAX_VALUE and 0.0 are the starting values above, so both unchanged means
                // no layer declared a bound and no filtering is applied. Both zero is also treated
                // as no bound.
                val isUnbounded = minScale == 0.0 && maxScale == Double.MAX_VALUE
                val isZero = minScale == 0.0 && maxScale == 0.0
                if (!isUnbounded && !isZero) {
                    val filtered = ArrayList<LevelOfDetail2>()
                    for (lod in levels) {
                        // The layer bounds are inverted against the level order here: maxScale is
                        // the smaller (zoomed-in) number and minScale the larger, so a level is
                        // kept when its scale lies between them inclusive.
                        if (maxScale <= lod.scale && lod.scale <= minScale) {
                            filtered.add(lod)
                        } else {
                            // Keep the level whose span up to the next level contains the layers' max scale
                            val index = levels.indexOf(lod).takeIf { it != -1 }
                            val range = index?.let {
                                if (it == levels.size - 1) {
                                    Pair(lod.scale, lod.scale)
                                } else {
                                    Pair(lod.scale, levels[it + 1].scale)
                                }
                            }
                            if (range != null && maxScale >= range.first && maxScale < range.second) {
                                filtered.add(lod)
                            }
                        }
                    }
                    levels = filtered
                }

                // A minimum scale of 0 in the map settings means no limit
                val upperScale = mapSettingsResolver.mapSettings?.offline?.allowableDownloadScaleRange?.minScale
                    ?.let { it.toDouble().takeIf { scale -> scale != 0.0 } ?: Double.MAX_VALUE }
                val lowerScale = mapSettingsResolver.mapSettings?.offline?.allowableDownloadScaleRange?.maxScale
                // Settings minScale is the upper (larger) bound and maxScale the lower one; with
                // minScale 0 mapped to Double.MAX_VALUE, a range of 0..2000 keeps every level at
                // or above scale 2000.
                if (upperScale != null && lowerScale != null) {
                    val allowed = levels.filter { lowerScale <= it.scale && it.scale <= upperScale }
                    // When the settings pin the range to one scale (for example both 5000) and no
                    // level matches it, that single scale becomes the only level rather than
                    // leaving the list empty.
                    levels = if (allowed.isEmpty() && upperScale == lowerScale) {
                        listOf(LevelOfDetail2(lowerScale, null))
                    } else {
                        allowed
                    }
                }
                downloadScaleLevels = levels
                // An empty filtered list falls back to the default level of detail.
                levelOfDetail.value = levels.firstOrNull() ?: LevelOfDetail2.getDefault()
            } else {
                levelOfDetail.value = LevelOfDetail2.getDefault()
            }

            // Levels from an earlier load stay in downloadScaleLevels when there are no tile
            // layers, so this can reflect a previous map.
            mutableHasMultipleScales.value = downloadScaleLevels?.let { it.size > 1 } ?: false

            // Hide the feature layers that aren't offline-enabled
            mapLiveData.value?.let { map ->
                getFeatureLayers(map).filter { !isOffline(it) }.forEach { it.isVisible = false }
            }
            offlineOptions = mapLiveData.value?.getAdvancedOfflineOptions()
            mapLoaded.value = true
        }
    }

    fun updateDownloadRect() {
        // The center is captured once and reused; a (0, 0) screen point is treated as not yet laid
        // out and retried on a later call.
        if (centerScreenPoint == null) {
            val mapView = getMapView()
            centerScreenPoint = if (mapView != null) {
                val center = mapView.visibleArea?.extent?.center
                if (center != null) {
                    mapView.locationToScreen(center).takeIf { point -> !point.equals(0, 0) }
                } else {
                    null
                }
            } else {
                null
            }
        }

        if (isAreaRestricted) {
            val area = maximumDownloadableArea
            val center = centerScreenPoint
            var rect: Rect? = null
            if (area != null) {
                getMapView()?.let { mapView ->
                    val minPoint = com.esri.arcgisruntime.geometry.Point(area.xMin, area.yMin, area.spatialReference)
                    val maxPoint = com.esri.arcgisruntime.geometry.Point(area.xMax, area.yMax, area.spatialReference)
                    val minScreen = mapView.locationToScreen(minPoint)
                    val maxScreen = mapView.locationToScreen(maxPoint)
                    // Screen y grows downward, so the map's yMax maps to the rectangle's top and
                    // yMin to its bottom.
                    val areaRect = Rect(minScreen.x, maxScreen.y, maxScreen.x, minScreen.y)

                    // Keep the size but center the rectangle on the screen center
                    if (center != null) {
                        // Half sizes use integer division, so an odd width or height shrinks by
                        // one pixel once recentered.
                        val width = areaRect.width() / 2
                        val height = areaRect.height() / 2
                        areaRect.set(center.x - width, center.y - height, center.x + width, center.y + height)
                    }
                    rect = areaRect
                }
            }
            mutableDownloadRect.value = rect
        } else {
            mutableDownloadRect.value = null
        }
    }

    fun updateMaximumDownloadableArea(mapViewDownloadableExtent: Envelope) {
        // Without an estimator the call is a no-op and maximumDownloadableArea keeps its previous
        // value.
        val estimator = vectorTileCache ?: return
        // Only the latest extent matters; a slower earlier calculation is cancelled so it cannot
        // overwrite a newer area.
        maxAreaJob?.cancel()
        maxAreaJob = viewModelScope.launch {
            val area = estimator.calculateDownloadableArea(mapViewDownloadableExtent) ?: return@launch
            maximumDownloadableArea = area
            // The area is only restricted when it doesn't cover the requested extent
            isAreaRestricted = !(mapViewDownloadableExtent == area ||
                GeometryEngine.contains(area, mapViewDownloadableExtent))
            updateDownloadRect()
        }
    }

    private fun computeDownloadAllowed(): Boolean {
        if (mapLoadError.value != null || isMapLoading.value == true) {
            return false
        }
        // A reference basemap alone blocks downloading unless the map also has operational tiled
        // layers.
        return isReferenceBasemapUsed.value != true || hasTiledLayers.value == true
    }

    private fun computeLevelOfDetailEnabled(): Boolean {
        // Uses "== false" so an unset reference basemap state disables the level of detail unless
        // tiled layers exist.
        return isReferenceBasemapUsed.value == false || hasTiledLayers.value == true
    }
}
