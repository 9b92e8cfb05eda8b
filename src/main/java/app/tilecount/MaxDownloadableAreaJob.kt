/*
 * Finds the largest area around the given envelope that can be downloaded for each map layer not
 * yet offline, and combines these into one envelope. Raster tiled layers go first, each searched
 * by RasterMaxAreaSearch. Vector tiled layers follow, and each must pass a chain of checks on its
 * source info and on the estimator's tile maps and tile infos before VectorMaxAreaSearch runs.
 * Each layer's result is merged into a running envelope. Cancellation is checked after every
 * searched layer.
 */
package app.tilecount

import logging.AppLogger
import app.portal.getAllTiledLayers
import app.portal.getAllVectorTiledLayers
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.tilecounter.VectorTileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class MaxDownloadableAreaJob(
    private val estimator: TileCountEstimator,
    private val envelope: Envelope,
) {
    /**
     * Computes the union of the largest downloadable areas of all layers that are not offline yet,
     * one layer after the other. Returns null once the scope is no longer active.
     */
    suspend operator fun CoroutineScope.invoke(): Envelope? {

        // Running result of all merges; it stays null until a layer is searched and merged.
        var maxArea: Envelope? = null

        val rasterLayers = estimator.arcgisMap.getAllTiledLayers()
        for (layer in rasterLayers) {
            // A layer with a tile cache is treated as already offline and contributes nothing.
            if (layer.tileCache == null) {
                // coroutineScope gives the search its own child scope and suspends until it and
                // any coroutines it starts finish, so merging only sees a completed area.
                val area = coroutineScope { RasterMaxAreaSearch(envelope, layer, estimator).calculate(this) }
                maxArea = area.merge(maxArea)
                // If the caller's scope was cancelled, the partial union is discarded and null is
                // returned instead.
                if (!isActive) return null
            } else {
                AppLogger.d("Skipping downloadable area calculation for ${layer.name} because a tile cache exists meaning the layer is already offline", AppLogger.LogCategory.TileCount)
            }
        }

        val vectorLayers = estimator.arcgisMap.getAllVectorTiledLayers()
        for (layer in vectorLayers) {
            if (layer.vectorTileCache == null) {

                val sourceInfo = layer.sourceInfo
                // Without source info there is nothing to search, so the area is null and is still
                // passed to merge below.
                val area = if (sourceInfo == null) {
                    AppLogger.d("Skipping downloadable area calculation for ${layer.name} because there is no sourceInfo or url", AppLogger.LogCategory.TileCount)
                    null
                } else {

                    val allLods = sourceInfo.levelsOfDetail
                    // 10000 is used as the tile limit when the estimator yields no export count
                    // for this layer's uri.
                    val exportCount = estimator.tileInfos[layer.uri]?.maxExportTilesCount ?: 10000
                    val targetScale = estimator.scale
                    // Takes the first LOD in list order whose scale is below the estimator's
                    // scale. With scales 1000, 500, 250 and a target of 600, this picks 500. If no
                    // scale is lower, the last LOD is used.
                    val lod = allLods.firstOrNull { it.scale < targetScale } ?: allLods.lastOrNull()
                    val origin = sourceInfo.origin
                    val tileMap = estimator.tileMaps[layer.uri]
                    val tileInfo = estimator.tileInfos[layer.uri]

                    // Checks run in order; the first missing input logs its reason and yields a
                    // null area.
                    when {
                        lod == null -> {
                            AppLogger.d("Skipping downloadable area calculation for ${layer.name} because there is no max LOD", AppLogger.LogCategory.TileCount)
                            null
                        }
                        origin == null -> {
                            AppLogger.d("Skipping downloadable area calculation for ${layer.name} because there is no origin", AppLogger.LogCategory.TileCount)
                            null
                        }
                        tileMap == null -> {
                            AppLogger.d("Skipping downloadable area calculation for ${layer.name} because there is no tile map", AppLogger.LogCategory.TileCount)
                            null
                        }
                        tileInfo == null -> {
                            AppLogger.d("Skipping downloadable area calculation for ${layer.name} because there is no tile size", AppLogger.LogCategory.TileCount)
                            null
                        }
                        else -> {
                            coroutineScope {
                                // Rows and columns come from the estimator's tile info and the
                                // origin from the source info. lodResolution is taken from the
                                // first LOD in the list, not from the chosen lod.
                                VectorMaxAreaSearch(
                                    inputExtent = envelope,
                                    layer = layer,
                                    maxTileCount = exportCount,
                                    estimator = estimator,
                                    lodToExport = lod,
                                    tileInfo = VectorTileInfo(
                                        numRows = tileInfo.numRows,
                                        numColumns = tileInfo.numColumns,
                                        originX = origin.x,
                                        originY = origin.y,
                                        lodResolution = allLods.firstOrNull()?.resolution
                                    ),
                                    tileMap = tileMap,
                                ).calculate(this)
                            }
                        }
                    }
                }

                maxArea = area.merge(maxArea)
                if (!isActive) return null

            } else {
                AppLogger.d("Skipping downloadable area calculation for ${layer.name} because a tile cache exists meaning the layer is already offline", AppLogger.LogCategory.TileCount)
            }
        }

        // Still null if no layer reached a merge.
        return maxArea
    }
}
