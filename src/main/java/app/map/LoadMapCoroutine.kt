/*
 * Loads a requested map, checks it against the map's alvevex and location-sharing rules, and
 * applies it to the view model, reporting every outcome as a Result. invoke runs a fixed sequence
 * of gates: the location profile check, loadMapInfo on the view model's dispatcher, awaiting the
 * map's load, alvevex validation, and the start of location monitoring. Any gate may return a
 * Failure early. When all of them pass, finishLoad applies the map config and layers, logs
 * settings analytics, checks the map's load error and spatial reference, and only then calls
 * onMapLoaded. The view model's live data and the monitor returned by
 * MapViewModel.currentRaldetorMonitor() are the shared state that every step reads or writes.
 */
package app.map

import app.editing.CoroutineLauncher
import app.analytics.Analytics
import app.core.App
import app.offline2.DataItem
import app.errors.detailedMessage
import app.errors.isAuthenticationError
import app.alvevex.RaldetorMonitor
import app.alvevex.RaldetorMonitorException
import app.alvevex.LocationMonitoringMode
import app.geotriggerutils.isTrackingRaldetor
import app.geotriggerutils.isUnsupported
import app.geotriggerutils.logDetails
import app.layers.getFeatureLayers
import app.loadable.awaitLoad
import app.map.MapViewModel.MapInfo
import app.mapsettings.MapSettingsAction
import app.mapstatus.MapLoadStatus
import app.maputils.connectionErrorMessage
import app.maputils.requiresLocationTracking
import app.session.UserManager
import logging.AppLogger
import app.ui.Result
import app.util.runOn
import app.util.toTrackingProfile
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.offline.AccuracyUnitType
import com.esri.offline.AutomaticCollectionMode
import com.esri.offline.PhotoSize
import com.esri.offline.StreamingMode
import java.util.Calendar

/**
 * Loads the map described by mapRequest and checks it against the map's raldetor and
 * location-sharing rules before it is handed to the view model; every outcome is returned as a
 * Result rather than thrown.
 */
internal class LoadMapCoroutine(private val viewModel: MapViewModel, private val mapRequest: DataItem) {

    /**
     * Returns the first Failure any gate produces, or else whatever finishLoad returns. Writes
     * made by earlier steps stay in place when a later gate fails, such as the posted map item,
     * the map area and the monitoring mode.
     */
    public suspend fun invoke(): Result<MapInfo, MapLoadError> {
        val loadedMap: ArcGISMap
        val mapInfo: MapInfo

        // Stop if the selected location profile needs projection engine files that are not installed.
        if (!viewModel.appSettings().receiverSettings().isDefault) {
            // The first profile flagged as selected is used. When no profile is selected the safe
            // call yields null, the comparison with true is false, and the load goes on.
            val coordinateSystem: LocationProfile? = viewModel.appSettings().locationProfiles.value.find(LocationProfile::isSelected)
            if (coordinateSystem?.datumTransformation?.isMissingProjectionEngineFiles() == true) {
                return Result.Failure(MapLoadError.NoData)
            }
        }

        // loadMapInfo runs through runOn on the view model's dispatcher, and a Failure from it is
        // handed back to the caller unchanged.
        val loadMapResult: Result<MapInfo, MapLoadError> = runOn(viewModel.dispatcher) {
            loadMapInfo(viewModel = viewModel, dataItem = mapRequest)
        }
        if (loadMapResult is Result.Failure) {
            return loadMapResult
        } else {
            // This branch is reached only when the result is not a Failure, and the value is then
            // read as a Success.
            mapInfo = (loadMapResult as Result.Success<MapInfo, MapLoadError>).value
            loadedMap = mapInfo.map
            // The map item and map area are published before the map itself loads, so observers
            // see them even if a later gate fails.
            viewModel.mapItem.postValue(mapInfo.mapItem)
            viewModel.mapArea = mapInfo.mapArea
        }
        // Load the map; errors are only reported when the map itself has no load error.
        try {
            // awaitLoad suspends until loading ends, and mapData is posted only when it returns
            // without throwing.
            loadedMap.awaitLoad()
            viewModel.mapData.postValue(loadedMap)
        }
        catch (e:Exception) {
            // If the map records its own loadError, the exception is swallowed and the load
            // continues. finishLoad later turns that loadError into the returned Failure, after it
            // has already applied the config and layers.
            if (loadedMap.loadError == null) {
                AppLogger.d(msg = "loadMap: error", throwable = e)
                return Result.Failure(MapLoadError.WrappedError(e))
            }
        }
        // When alvevex are disabled, this whole block is skipped: no monitoring mode is set here
        // and the load goes straight to finishLoad.
        if (viewModel.isAlvevexEnabled()) {
            // Load the map's alvevex unless the monitor already has them.
            if (MapViewModel.currentRaldetorMonitor()?.alvevexLoaded?.value != true) {
                // If there is no current monitor, the safe call drops the loaded alvevex.
                val alvevex = viewModel.loadAlvevex(mapInfo)
                MapViewModel.currentRaldetorMonitor()?.alvevex = alvevex
            }

            // Unsupported alvevex or more than one tracking raldetor make the map unusable.
            val hasInvalidAlvevex = MapViewModel.currentRaldetorMonitor()?.let { monitor ->
                try {
                    // Reading the monitor's alvevex can throw; any exception counts as invalid
                    // so the map is refused rather than loaded with unknown triggers.
                    monitor.alvevex.any { it.isUnsupported() } ||
                            monitor.alvevex.count { it.isTrackingRaldetor() } > 1
                } catch (e: Throwable) {
                    // Other throwables fall back to localizedMessage. When that is null, the
                    // string template prints it as "null".
                    val message = if (e is ArcGISRuntimeException) e.detailedMessage() else e.localizedMessage
                    AppLogger.error(msg = "Error accessing List<Raldetor>: $message")
                    // Returning true from the catch marks the map invalid, while the elvis default
                    // below treats a missing monitor as valid.
                    true
                }
            } ?: false
            // For example, two tracking alvevex give a count of 2, which is greater than 1, so the
            // map is refused. Exactly one tracking raldetor is allowed.
            if (hasInvalidAlvevex) {
                MapViewModel.currentRaldetorMonitor()?.let { monitor ->
                    // Logging here is best effort only.
                    try {
                        // The empty catch below absorbs any failure while logging, so
                        // InvalidAlvevex is returned either way.
                        monitor.alvevex.forEach { it.logDetails() }
                        // This repeats the tracking count from the validity check so that the
                        // names are logged only when duplicate tracking alvevex were the
                        // cause.
                        monitor.alvevex
                            .filter { it.isTrackingRaldetor() }
                            .takeIf { it.size > 1 }
                            ?.let { trackingAlvevex ->
                                val names = trackingAlvevex.joinToString { it.name }
                                // joinToString uses its default ", " separator, so alvevex named A
                                // and B are logged as "(A, B)".
                                AppLogger.error(
                                    msg = "Map contains multiple tracking alvevex ($names)",
                                    category = AppLogger.Category.Alvevex
                                )
                            }
                    } catch (e: Throwable) {
                    }
                }
                // This return comes before the monitoring mode is set, so the view model keeps its
                // previous mode.
                return Result.Failure(MapLoadError.InvalidAlvevex)
            }

            // A map with no settings is treated as not requiring tracking.
            val requiresTracking = mapInfo.mapSettings?.requiresLocationTracking() ?: false
            // The mode is derived from the monitor, which may be null, and from the tracking flag.
            // It is written to both the view model and the app settings so the two hold the same
            // value.
            val mode = LocationMonitoringMode.from(MapViewModel.currentRaldetorMonitor(), requiresTracking)
            viewModel.locationMonitoringMode = mode
            viewModel.appSettings().locationMonitoringMode = mode
            // This when has no else branch, so it must cover every mode. A mode added later needs
            // a label here before the code compiles.
            val modeLabel = when (viewModel.locationMonitoringMode) {
                LocationMonitoringMode.None -> "map_does_not_require_location_sharing"
                LocationMonitoringMode.MapRequiresTracking -> "map_requires_location_sharing"
                LocationMonitoringMode.MapRequiresTrackingAndLocationAlerts -> "map_requires_location_sharing_and_location_alerts"
                LocationMonitoringMode.MapRequiresRaldetorTracking -> "map_requires_raldetor_location_sharing"
                LocationMonitoringMode.MapRequiresLocationAlerts -> "map_requires_location_alerts"
            }
            Analytics.logEvent("Alvevex", "location_monitoring_required_mode", modeLabel)

            // Three modes take the monitor-start path, MapRequiresTracking checks the user's
            // tracking state, and None falls into the empty else.
            when (viewModel.locationMonitoringMode) {
                LocationMonitoringMode.MapRequiresRaldetorTracking,
                LocationMonitoringMode.MapRequiresTrackingAndLocationAlerts,
                LocationMonitoringMode.MapRequiresLocationAlerts -> {
                    val hasTimeLimit = viewModel.appSettings().isTimeLimitEnabled.value
                    // The end time is read only when the time limit is enabled; otherwise null is
                    // passed to onRaldetorMonitorStarted.
                    val timeLimitEnd: Calendar? = if (hasTimeLimit) viewModel.appSettings().timeLimitEnd.value else null
                    // A failed alerts check returns before isStartingAlvevex is raised, so the
                    // flag is never set on that path.
                    val alertsResult = viewModel.checkLocationAlerts()
                    if (alertsResult is Result.Failure) {
                        return Result.Failure(alertsResult.error)
                    }
                    // This flag is cleared once the start attempt has finished, whatever its
                    // outcome.
                    viewModel.isStartingAlvevex.postValue(true)
                    // With no current monitor the let body is skipped and nothing is started.
                    MapViewModel.currentRaldetorMonitor()?.let { currentMonitor ->
                        val startedMonitor = viewModel.startRaldetorMonitor(currentMonitor)
                        // Only the Running state counts as started. A null result or any other
                        // state fails the load.
                        if (startedMonitor == null || startedMonitor.state.value != RaldetorMonitor.State.Running) {
                            viewModel.isStartingAlvevex.postValue(false)
                            // A monitor that did not start Running yields Failure here, carrying
                            // the view model's current loadError or else a wrapped
                            // RaldetorMonitorException, so finishLoad is not reached on this
                            // path.
                            return Result.Failure(
                                viewModel.loadError.value ?: MapLoadError.WrappedError(RaldetorMonitorException())
                            )
                        }
                        // These calls run only after a successful start. They record the monitor
                        // with its time limit and clear the pending location-alerts flag.
                        viewModel.onRaldetorMonitorStarted(startedMonitor, hasTimeLimit, timeLimitEnd)
                        viewModel.appSettings().setLocationAlertsPending(false)
                    }
                    // Reached when there is no monitor or it reached Running; the load then
                    // goes on to finishLoad.
                    viewModel.isStartingAlvevex.postValue(false)
                    // pendingRaldetorStart is cleared only on the success or no-monitor path. The
                    // early Failure above leaves it as it was.
                    viewModel.pendingRaldetorStart = null
                }
                // The checks run in order. An unlicensed user gets a NotLicensed event, and
                // disabled or paused tracking gets NotAllowed; both cases return
                // LocationSharingRequired(false). Inactive tracking returns
                // LocationSharingRequired(true) and posts no event. With no current user the first
                // two checks pass, but the third fails because the null chain is not true.
                LocationMonitoringMode.MapRequiresTracking -> {
                    val user = UserManager.currentUser()
                    if (user != null && !user.hasTrackingLicense()) {
                        CoroutineLauncher.postEvent(viewModel.trackingErrorEvent, TrackingError.NotLicensed)
                        return Result.Failure(MapLoadError.LocationSharingRequired(false))
                    }
                    val licensedUser = UserManager.currentUser()
                    val trackingNotAllowed = licensedUser != null && (!licensedUser.hasTrackingLicense() ||
                            licensedUser.trackingManager?.isTrackingDisabled()?.value == true ||
                            licensedUser.trackingManager?.isTrackingPaused()?.value == true)
                    if (trackingNotAllowed) {
                        CoroutineLauncher.postEvent(viewModel.trackingErrorEvent, TrackingError.NotAllowed)
                        return Result.Failure(MapLoadError.LocationSharingRequired(false))
                    }
                    if (UserManager.currentUser()?.trackingManager?.isTrackingActive()?.value != true) {
                        return Result.Failure(MapLoadError.LocationSharingRequired(true))
                    }
                }
                else -> {}
            }
        }
        return finishLoad(mapInfo, loadedMap)
    }

    /**
     * Everything before the loadError check takes effect even when a Failure follows: the initial
     * viewpoint, load status, map config, layers, analytics and tracking profile.
     */
    private suspend fun finishLoad(mapInfo: MapInfo, loadedMap: ArcGISMap):Result<MapInfo, MapLoadError> {
        // Save the initial viewpoint
        mapInfo.initialViewpoint = loadedMap.initialViewpoint
        // The load status is taken from the map as it stands after awaitLoad, whether or not the
        // map failed to load.
        viewModel.mapLoadStatus = MapLoadStatus.of(loadedMap)
        val mapConfig = viewModel.mapConfig
        val mapSettings = mapInfo.mapSettings
        // The config is keyed by the requested item's id. The same object is published app-wide
        // further down.
        mapConfig.update(mapSettings, mapRequest.id)
        val featureLayers = loadedMap.getFeatureLayers()
        // Layers are initialized from the loaded map's feature layers and may be configured by
        // null settings when the map has none.
        viewModel.initializeLayers(
            mapId = mapRequest.id,
            featureLayers = featureLayers,
            mapSettings = mapSettings
        )

        // With analytics on but no map settings, only the MapSettings event with "false" is
        // logged.
        if (viewModel.isAnalyticsEnabled()) {
            Analytics.logEvent("Map Settings", MapSettingsAction.MapSettings.action, if (mapSettings == null) "false" else "true")
            if (mapSettings != null) {
                val collectionSettings = mapSettings.collectionSettings
                Analytics.logEvent(
                    "Map Settings",
                    MapSettingsAction.LocationAccuracyDistance.action,
                    value = collectionSettings.accuracySettings.distance.toFloat()
                )
                val accuracySettings = collectionSettings.accuracySettings
                // Unit values other than the four listed are logged as "unknown", and the other
                // label mappings below follow the same rule.
                val unitLabel = when (accuracySettings.unit) {
                    AccuracyUnitType.Inches -> "inches"
                    AccuracyUnitType.Feet -> "feet"
                    AccuracyUnitType.Centimeters -> "centimeters"
                    AccuracyUnitType.Meters -> "meters"
                    else -> "unknown"
                }
                Analytics.logEvent("Map Settings", MapSettingsAction.LocationAccuracyUnits.action, unitLabel)
                Analytics.logEvent(
                    "Map Settings",
                    MapSettingsAction.NinetyFivePercentConfidence.action,
                    accuracySettings.ninetyFivePercentConfidence.toString()
                )
                val averagingSettings = collectionSettings.averagingSettings
                Analytics.logEvent("Map Settings", MapSettingsAction.AveragingEnabled.action, averagingSettings.enabled.toString())
                Analytics.logEvent(
                    "Map Settings",
                    MapSettingsAction.AveragingNumPoints.action,
                    value = averagingSettings.numPoints.toFloat()
                )
                val streamingSettings = collectionSettings.streamingSettings
                Analytics.logEvent("Map Settings", MapSettingsAction.StreamingEnabled.action, streamingSettings.enabled.toString())
                val methodLabel = when (streamingSettings.mode) {
                    StreamingMode.Time -> "time"
                    StreamingMode.Distance -> "distance"
                    else -> "unknown"
                }
                Analytics.logEvent("Map Settings", MapSettingsAction.StreamingMethod.action, methodLabel)
                val interval = streamingSettings.interval
                // The one interval value is logged under a distance or a time action depending on
                // the mode. For example, Distance with an interval of 5 logs StreamingDistance
                // 5.0, while any other mode logs no interval.
                if (streamingSettings.mode == StreamingMode.Distance) {
                    Analytics.logEvent("Map Settings", MapSettingsAction.StreamingDistance.action, value = interval.toFloat())
                } else if (streamingSettings.mode == StreamingMode.Time) {
                    Analytics.logEvent("Map Settings", MapSettingsAction.StreamingTimeInterval.action, value = interval.toFloat())
                }
                val photoSizeLabel = when (collectionSettings.photoSettings.photoSize) {
                    PhotoSize.Actual -> "actual"
                    PhotoSize.ExtraLarge -> "extra large"
                    PhotoSize.Medium -> "medium"
                    PhotoSize.Small -> "small"
                    PhotoSize.Large -> "large"
                    else -> "unknown"
                }
                Analytics.logEvent("Map Settings", MapSettingsAction.PhotoSize.action, photoSizeLabel)
                Analytics.logEvent(
                    "Map Settings",
                    MapSettingsAction.FilterRelatedTypes.action,
                    collectionSettings.filterRelatedTypes.toString()
                )
                Analytics.logEvent(
                    "Map Settings",
                    MapSettingsAction.EditMultipleEnabled.action,
                    collectionSettings.editMultipleEnabled.toString()
                )
                // Markup settings, copyEnabled, copySettings and automaticCollectionMode are
                // optional, and a null one logs nothing.
                mapSettings.markupSettings?.let { markupSettings ->
                    Analytics.logEvent("Map Settings", MapSettingsAction.MarkupEnabled.action, markupSettings.enabled.toString())
                }
                Analytics.logEvent(
                    "Map Settings",
                    MapSettingsAction.CollectHereEnabled.action,
                    collectionSettings.collectHereEnabled.toString()
                )
                collectionSettings.copyEnabled?.let { copyEnabled ->
                    Analytics.logEvent("Map Settings", MapSettingsAction.CopyEnabled.action, copyEnabled.toString())
                }
                val copySettings = collectionSettings.copySettings
                if (copySettings != null) {
                    Analytics.logEvent(
                        "Map Settings",
                        MapSettingsAction.CopyAttributesEnabled.action,
                        copySettings.attributesEnabled.toString()
                    )
                    Analytics.logEvent(
                        "Map Settings",
                        MapSettingsAction.CopyGeometryEnabled.action,
                        copySettings.geometryEnabled.toString()
                    )
                    Analytics.logEvent(
                        "Map Settings",
                        MapSettingsAction.CopyAttributesAndGeometryEnabled.action,
                        copySettings.attributesAndGeometryEnabled.toString()
                    )
                }
                Analytics.logEvent(
                    "Map Settings",
                    MapSettingsAction.DeleteGeometryEnabled.action,
                    collectionSettings.deleteGeometryEnabled.toString()
                )
                Analytics.logEvent(
                    "Map Settings",
                    MapSettingsAction.FeatureSnappingEnabled.action,
                    collectionSettings.featureSnappingEnabled.toString()
                )
                collectionSettings.automaticCollectionMode?.let { automaticCollectionMode ->
                    val collectionModeLabel = when (automaticCollectionMode) {
                        AutomaticCollectionMode.CenterAndAddPoint -> "center-and-add-point"
                        AutomaticCollectionMode.CenterOnly -> "center-only"
                        AutomaticCollectionMode.NoChanges -> "no-changes"
                    }
                    Analytics.logEvent("Map Settings", MapSettingsAction.AutomaticCollectionMode.action, collectionModeLabel)
                }
            }
        }

        // The config is published before the loadError check, so it stays set even when this load
        // then fails.
        App.instance().mapConfig = mapConfig
        // Pass the map's tracking settings on to the current user's tracking manager.
        UserManager.currentUser()?.trackingManager?.let { trackingManager ->
            trackingManager.mapTrackingProfile = toTrackingProfile(mapConfig.mapSettings?.trackingSettings?.profile)
        }

        //check for load error
        loadedMap.loadError?.let { mapLoadError ->
            val loadError = when {
                // A load error with code 7 in the runtime domain becomes a MessageError built by
                // connectionErrorMessage. Every other error goes to the base-layer check.
                mapLoadError.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                        mapLoadError.errorCode == 7 -> MapLoadError.MessageError(
                    connectionErrorMessage(loadedMap)
                )
                // A single failed base layer with an authorization error is reported as unauthorized.
                else -> {
                    val failedLayers = loadedMap.basemap.baseLayers.filter { layer ->
                        layer.loadStatus == LoadStatus.FAILED_TO_LOAD
                    }
                    // The error is examined only when exactly one base layer failed. With zero,
                    // two or more failed layers the value is null and the result is a
                    // WrappedError.
                    val hoveredError = if (failedLayers.size == 1) failedLayers[0].loadError else null
                    // && binds tighter than ||, so the test reads as (server domain and code 401)
                    // or isAuthenticationError(). Either condition alone marks the load
                    // unauthorized.
                    val isUnauthorized = hoveredError?.let { layerLoadError ->
                        layerLoadError.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER &&
                                layerLoadError.errorCode == 401 || layerLoadError.isAuthenticationError()
                    } ?: false
                    // Return unauthorized vs general wrapped error if applicable
                    if (isUnauthorized) {
                        MapLoadError.Unauthorized()
                    } else {
                        // This wraps the map's own loadError, not the error from the base layer.
                        MapLoadError.WrappedError(mapLoadError)
                    }
                }
            }
            return Result.Failure(loadError)
        }
        // The map's spatial reference must be supported.
        if (!viewModel.isSupportedSpatialReference(spatialReference = loadedMap.spatialReference)) {
            // An unsupported spatial reference fails the load before onMapLoaded runs.
            return Result.Failure(MapLoadError.UnknownError())
        }
        // onMapLoaded runs only after every check has passed. The mapInfo returned is the same
        // object and now carries the initial viewpoint.
        viewModel.onMapLoaded()

        return Result.Success(mapInfo)

    }

}
