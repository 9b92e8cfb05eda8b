/*
 * Resolves a data item into a map for the map view model, choosing by item kind. A portal item
 * loads its web map online. A tracks item gets the user's basemap now if the network is up, or
 * else once it returns. A local map item, or any other item, opens a mobile map package from its
 * item file. Each branch returns either a success carrying the map info or a map load error. On
 * the deferred tracks path, a network state holder is shared by a registered default network
 * callback and a collector launched in the view model scope. That collector pushes the basemap to
 * the view model's live data, then unregisters the callback and cancels itself.
 */
package app.map

import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.editing.valueOrNull
import app.extensions.connectivityManager
import app.extensions.isNetworkAvailable
import app.offline.OfflineDataManager
import app.offline.fetchMapSettings
import app.offline2.DataItem
import app.offline2.LocalMapItem
import app.offline2.MyTracksItem
import app.offline2.PortalItemOfflineItem
import app.portal.awaitLoadStatus
import app.ui.NetworkStateCallback
import app.ui.NetworkStateHolder
import app.ui.Result
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.ExpirationType
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.MapSettings
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class FindMapCoroutine(
    private val viewModel: MapViewModel,
    private val source: DataItem
) {
    suspend fun run(): Result<MapViewModel.MapInfo, MapLoadError> {
        if (source is PortalItemOfflineItem) {
            val portalItem = PortalItem(source.portalItem.portal, source.itemId)
            val mapSettings = fetchMapSettings(portalItem).valueOrNull()
            // The tracking handler is created before any map is built, and a non-null return is a
            // load error that ends the load right there.
            viewModel.createTrackingHandler(mapSettings)?.let {
                return Result.Failure(it)
            }
            val map = ArcGISMap(portalItem)
            // The map is handed on loaded (its web map read: its layers, tables and floors); a map
            // that fails to load ends the load with its load error, as
            // LoadMapCoroutine sorts it (a wrapped error), so the map screen shows its message.
            try {
                map.awaitLoadStatus()
            } catch (e: Exception) {
                return Result.Failure(MapLoadError.WrappedError(e))
            }
            return Result.Success(
                MapViewModel.MapInfo(map, null, null, false, mapSettings, null, null, null, null)
            )
        }
        if (source is MyTracksItem) {
            return if (viewModel.getAppContext().isNetworkAvailable) {
                val user = requireNotNull(UserService.currentUser)
                val basemap =
                    withContext(Dispatchers.Default) {
                        UserBasemap(user)
                    }
                Result.Success(
                    MapViewModel.MapInfo(ArcGISMap(basemap), null, null, false, null, null, null, null, null)
                )
            } else {
                // Offline, the map starts with only a Web Mercator spatial reference and no
                // basemap, and the basemap arrives later through basemapLiveData.
                val map = ArcGISMap(SpatialReferences.getWebMercator())
                val mutableState = NetworkStateHolder()
                var job: Job? = null
                // The collector ignores every state except true. On the first true it builds the
                // basemap off the main thread, publishes it, resets the state, unregisters the
                // callback and cancels its own job, so the basemap is delivered once.
                job = viewModel.viewModelScope.launch {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    mutableState.state.collect { available ->
                        if (available != true) return@collect
                        val user = requireNotNull(UserService.currentUser)
                        val basemap = withContext(Dispatchers.Default) {
                            UserBasemap(user)
                        }
                        viewModel.basemapLiveData.value = basemap
                        val context = viewModel.getAppContext()
                        mutableState.mutableState.value = null
                        mutableState.networkCallback?.let {
                            context.connectivityManager.unregisterNetworkCallback(it)
                        }
                        mutableState.networkCallback = null
                        job?.cancel()
                    }
                }
                val context = viewModel.getAppContext()
                // The callback is stored in the holder so that both the collector and the
                // completion handler can unregister it. Each clears the field after unregistering,
                // so the second one to run finds null and does nothing.
                val networkCallback = NetworkStateCallback(mutableState, context)
                context.connectivityManager
                    .registerDefaultNetworkCallback(networkCallback)
                mutableState.networkCallback = networkCallback
                // If the collector ends without the network returning, the callback is still
                // unregistered.
                job?.invokeOnCompletion {
                    mutableState.networkCallback?.let {
                        context.connectivityManager.unregisterNetworkCallback(it)
                    }
                    mutableState.networkCallback = null
                }
                // The success is returned at once with the basemap-less map, while the collector
                // and callback keep running after run returns.
                Result.Success(MapViewModel.MapInfo(map, null, null, false, null, null, null, null, null))
            }
        }
        if (source is LocalMapItem) {
            // A missing item file is reported as an offline error.
            val itemFile = OfflineDataManager.getItemFile(source)
                ?: return Result.Failure(MapLoadError.Offline())
            val mobileMapPackage = MobileMapPackage(itemFile.path)
            // A missing or unparsable settings file yields null settings instead of failing the
            // load.
            val mapSettings = try {
                val fieldMapSettingsFile = itemFile.resolve("field-maps-settings.json")
                Json.decodeFromString<MapSettings>(fieldMapSettingsFile.readText())
            } catch (e: Exception) {
                null
            }
            try {
                mobileMapPackage.awaitLoadStatus()
                // The loaded package is kept on the source item, and the cleanupAction set below
                // clears it again when the view model runs it.
                source.mobileMapPackage = mobileMapPackage
            } catch (e: Exception) {
                return Result.Failure(MapLoadError.WrappedError(e))
            }
            // Only the first map in the package is used, and a package with no maps fails with a
            // loading error.
            val map = mobileMapPackage.maps?.firstOrNull()
            if (map != null) {
                viewModel.cleanupAction = {
                    source.mobileMapPackage = null
                }
                return Result.Success(
                    MapViewModel.MapInfo(
                        map,
                        mobileMapPackage,
                        mobileMapPackage.locatorTask,
                        false,
                        mapSettings,
                        null,
                        null,
                        null,
                        null
                    )
                )
            } else {
                return Result.Failure(MapLoadError.Loading())
            }
        }
        val itemFile = OfflineDataManager.getItemFile(source)
            ?: return Result.Failure(MapLoadError.Offline())
        var mobileMapPackage: MobileMapPackage? = null
        // The load error is kept rather than returned so that expiration is checked first. For
        // example, an expired package marked PREVENT_EXPIRED_ACCESS fails as cancelled even if its
        // load also threw.
        val loadError = try {
            val mapPackage = MobileMapPackage(itemFile.path)
            mobileMapPackage = mapPackage
            mapPackage.awaitLoadStatus()
            null
        } catch (e: Exception) {
            e
        }
        // This stays false unless the expiration date has passed and the type is
        // ALLOW_EXPIRED_ACCESS. For example, a date already past with ALLOW_EXPIRED_ACCESS gives
        // true, while a date still ahead leaves it false.
        var allowExpiredAccess = false
        if (mobileMapPackage != null) {
            val expirationDate = mobileMapPackage.expiration?.dateTime
            if (expirationDate != null && Calendar.getInstance().after(expirationDate)) {
                // If we have a date, and it is past the expiration date
                allowExpiredAccess = when (mobileMapPackage.expiration?.type) {
                    ExpirationType.ALLOW_EXPIRED_ACCESS -> true
                    ExpirationType.PREVENT_EXPIRED_ACCESS -> return Result.Failure(
                        MapLoadError.Cancelled()
                    )
                    else -> false
                }
            }
        }
        if (loadError != null) {
            return Result.Failure(MapLoadError.WrappedError(loadError))
        }
        if (mobileMapPackage != null) {
            val map = mobileMapPackage.maps?.firstOrNull()
            if (map != null) {
                return Result.Success(
                    MapViewModel.MapInfo(
                        map,
                        mobileMapPackage,
                        mobileMapPackage.locatorTask,
                        allowExpiredAccess,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
        }
        // This is reached only when the loaded package has a null or empty map list.
        return Result.Failure(MapLoadError.Loading())
    }
}
