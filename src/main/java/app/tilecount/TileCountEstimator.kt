/*
 * Prepares an ArcGIS map for tile-count estimates. initialize loads the map, then every base and
 * operational layer, then fetches the service info and the tile map of each vector tiled layer,
 * keyed by layer uri. Tile maps are read from a cache file when one is readable; otherwise they
 * are requested through the portal and written back to that file. portal and arcgisMap are
 * lateinit, so initialize must run before the loaders or calculateDownloadableArea, which hands
 * this estimator to MaxDownloadableAreaJob.
 */
package app.tilecount

import android.util.Log
import app.portal.awaitFuture
import app.portal.awaitLoadStatus
import app.portal.getAllVectorTiledLayers
import android.net.Uri
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.portal.Portal
import com.esri.tilecounter.VectorTileMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import logging.AppLogger
import org.json.JSONObject
import view.compat.CacheFileResolver

class TileCountEstimator(cacheDirectory: String?) {
    lateinit var portal : Portal
    lateinit var arcgisMap : ArcGISMap
    /**
     * Set only after all three steps of initialize finish; a failed map or layer load leaves it
     * false.
     */
    @JvmField var initialized  = false
    var scale : Double = 0.0
    private val cacheResolver = CacheFileResolver(cacheDirectory)
    val tileInfos = mutableMapOf<String, VectorTileServiceInfo>()
    /**
     * Only layers whose tile map was loaded get an entry, whereas tileInfos receives one for every
     * layer, holding defaults on failure.
     */
    val tileMaps  = mutableMapOf<String, VectorTileMap>()

    /**
     * Returns false when the map or any layer fails to load; failures while fetching service info
     * or tile maps do not change the result.
     */
    suspend fun initialize(portal : Portal, arcgisMap: ArcGISMap) : Boolean {
        this.portal = portal
        this.arcgisMap = arcgisMap

        if (!loadMap(arcgisMap))
            return false
        if (!loadMapLayers(arcgisMap))
            return false
        loadVectorTileServicesInfo()
        initialized = true

        return true
    }

    suspend fun loadMap(map: ArcGISMap): Boolean =
        try {
            map.awaitLoadStatus()
            true
        } catch (e: Throwable) { false }

    suspend fun loadMapLayers(map: ArcGISMap): Boolean {
        val layers = map.basemap.baseLayers + map.operationalLayers
        // A layer that has already failed aborts the call before any load starts.
        if (layers.any { it.loadStatus == LoadStatus.FAILED_TO_LOAD })
            return false
        var result = true
        // The first failing layer sets result to false and cancels this job, which stops the
        // remaining loads; their cancellation exceptions are swallowed.
        val job = SupervisorJob()
        val scope = CoroutineScope(coroutineContext + job)
        for (layer in layers) {
            scope.launch {
                    try {   layer.awaitLoadStatus()  }
                    catch (ex: CancellationException) {}
                    catch (_: Throwable) {  result = false; job.cancel() }
            }
        }
        // Without complete the job stays active, so join would wait forever even after every child
        // has finished.
        job.complete()
        job.join()
        return result
    }

    suspend fun loadVectorTileServicesInfo() {
        val list = arcgisMap.getAllVectorTiledLayers()
        if (list.isEmpty())
            return
        val deferreds = mutableListOf<Deferred<Unit?>>()
        // Two requests per layer run concurrently, and coroutineScope returns only after all of
        // them finish, so awaitAll only sees completed work.
        coroutineScope {
            for (layer in list) {
                val key = layer.uri
                deferreds += async { tileInfos[key] = loadTileInfo(layer) }
                deferreds += async { loadTileMap(layer)?.let { tileMaps[key] = it } }
            }
        }
        deferreds.awaitAll()
    }

    /**
     * The defaults describe an unknown service: 0 rows and 0 columns, with an export limit of
     * 10000 tiles.
     */
    data class VectorTileServiceInfo(val numRows: Int = 0, val numColumns: Int = 0, val maxExportTilesCount: Int = 10000)

    /**
     * Any parse exception propagates to loadTileInfo, which then returns the defaults.
     */
    private fun parseTileInfo(s: String): VectorTileServiceInfo {
        val service = JSONObject(s)
        val tileInfo = JSONObject(service.optString("tileInfo"))
        return VectorTileServiceInfo(
            tileInfo.optInt("rows", 0),
            tileInfo.optInt("cols", 0),
            service.optInt("maxExportTilesCount", 10000)
        )
    }

    var loaded = false
    var cancelled = false

    suspend fun loadTileMap(layer: ArcGISVectorTiledLayer): VectorTileMap? {
        // Appends a path segment, so ".../VectorTileServer" becomes
        // ".../VectorTileServer/tilemap"; a null layer uri gives null.
        val uri = layer.uri?.let { Uri.parse(it).buildUpon().appendPath("tilemap").build() } ?: return null
        val path = uri.toString()
        val cachePath = cacheResolver.pathFor(layer)
        var map: VectorTileMap? = null
        if (cachePath != null) {
            val f = File(cachePath)
            if (f.exists()) {
                // An unreadable cache file yields null, and the tile map is then fetched from the
                // network.
                map = try {
                    val text = FileReader(f).use { it.readText() }
                    VectorTileMap(text.toByteArray())
                }
                catch (e: Throwable) {null}
            }
        }
        if (map != null)
            return map

        // A failed request is logged and a null response is treated the same way; both return null
        // without touching the cache.
        val response =try { portal.sendRequestAsync(path).awaitFuture() } catch (e: Throwable)  {
            AppLogger.log("Fetching tile map failed $e", AppLogger.LogCategory.TileMap, Log.INFO)
            return null
        }
            ?: return null
        // Store the downloaded tile map in the cache, replacing any previous copy
        if (cachePath != null) {
            val dir = File(cacheResolver.directory)
            val ok  = if (dir.exists()) true else runCatching { dir.mkdirs() }.getOrDefault(false)
            if (ok) {
                val file = File(cachePath)
                // The old copy is deleted first; if deletion fails, nothing is written, but the
                // downloaded map is still returned.
                val canInit = if (file.exists()) runCatching { file.delete() }.getOrDefault(false) else true
                if (canInit)
                    runCatching {
                        // The cache file is removed when the JVM exits normally, so it lasts only
                        // for the life of the process.
                        file.deleteOnExit()
                        FileWriter(file).use { it.write(response) }
                    }
            }
        }
        return VectorTileMap(response.toByteArray())
    }
    suspend fun loadTileInfo(layer : ArcGISVectorTiledLayer) : VectorTileServiceInfo
    {
        // Without a source uri there is nothing to request, so the defaults are used.
        val path = layer.sourceInfo?.uri
        if (path == null)
            return VectorTileServiceInfo();
        return try {
            val s = portal.sendRequestAsync(path).awaitFuture()
            if (s != null) parseTileInfo(s)
            else VectorTileServiceInfo()
        } catch (e: Throwable) {
            AppLogger.log("fetching tile info failed: $e", AppLogger.LogCategory.TileCount, Log.INFO)
            VectorTileServiceInfo()

        }
    }

    /**
     * The largest area within [envelope] whose tiles stay within every layer's export limit, or
     * null when no layer gives one (see [MaxDownloadableAreaJob]).
     */
    suspend fun calculateDownloadableArea(envelope: Envelope): Envelope? =
        coroutineScope { with(MaxDownloadableAreaJob(this@TileCountEstimator, envelope)) { invoke() } }

    companion object
}
