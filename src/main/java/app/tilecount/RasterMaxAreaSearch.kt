/*
 * Finds the largest extent, centered on the input and with the same aspect ratio, whose raster
 * tile count across the chosen levels of detail lies just under the layer's export limit.
 * calculate picks the limit and the levels, and a nested counter projects each candidate into the
 * tile grid's spatial reference and passes it to the tile counter utility. A bisection loop
 * narrows the size between the smallest extent seen to be too large and the largest seen to fit.
 * It stops once a count lands in the accepted band. The estimator's flag is shared state: the
 * limit-exceeded event is tracked only while it is false, and it is then set.
 */
package app.tilecount

import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.geometry.GeometryEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.AppLogger
import offline.analytics.OfflineEvent

internal class RasterMaxAreaSearch(
    private val inputExtent: Envelope,
    private val layer: ArcGISTiledLayer,
    private val estimator: TileCountEstimator
) {
    suspend fun calculate(scope: CoroutineScope): Envelope? {
        val tileInfo = layer.tileInfo
        if (tileInfo == null) {
            AppLogger.log(
                "Skipping downloadable area calculation for ${layer.name} because there is no tileInfo",
                AppLogger.LogCategory.TileCount
            )
            return null
        }

        // The service limit applies only when it is positive
        val maxTileCount = layer.mapServiceInfo?.maxExportTilesCount?.takeIf { it > 0 } ?: 150000

        // Keeps every level whose scale is at or above the estimator's scale and adds the first
        // finer level in list order. With scales 1e6, 5e5 and 2.5e5 and an estimator scale of 4e5,
        // all three levels are exported.
        val lodsToExport = tileInfo.levelsOfDetail.filter { it.scale >= estimator.scale }
            .let { lods ->
                tileInfo.levelsOfDetail.firstOrNull { it.scale < estimator.scale }?.let {
                    lods + it
                } ?: lods
            }

        // Runs in the caller's scope context. When the tile grid has a spatial reference the
        // extent is projected into it, and a null projection falls back to the unprojected extent.
        suspend fun computeTileCount(extent: Envelope) = withContext(scope.coroutineContext) {
            val projectedEnvelope = tileInfo.spatialReference?.let { sr ->
                GeometryEngine.project(extent, sr) as Envelope?
            } ?: extent

            com.esri.tilecounter.RasterTileUtility.INSTANCE.computeTileCount(
                com.esri.tilecounter.Envelope(
                    projectedEnvelope.xMin,
                    projectedEnvelope.xMax,
                    projectedEnvelope.yMin,
                    projectedEnvelope.yMax
                ),
                lodsToExport.map { it.resolution },
                com.esri.tilecounter.TileInfo(
                    tileInfo.tileWidth.toDouble(),
                    tileInfo.tileHeight.toDouble()
                )
            )
        }

        var counter = 0
        var processingExtent: Envelope? = inputExtent
        // The lastMin pair holds the smallest size seen too large (starting at the input size),
        // and the lastMax pair holds the largest seen to fit (starting at zero). Every new size is
        // the midpoint of the current size and one of these pairs, so the center and aspect ratio
        // never change.
        var lastMinWidth = inputExtent.width
        var lastMinHeight = inputExtent.height
        var lastMaxWidth = 0.0
        var lastMaxHeight = 0.0
        var result: Envelope? = null

        // Bisects the extent size until the tile count lies between 95% and 100% of the maximum,
        // for 100 rounds at most
        do {
            counter += 1
            AppLogger.log(
                "raster tile count (iteration: $counter - extent: $processingExtent",
                AppLogger.LogCategory.TileCount
            )
            val tileCount = computeTileCount(processingExtent!!)
            val currentTileCount = tileCount
            AppLogger.log(
                "Layer: ${layer.name}, tile count: $currentTileCount, max: $maxTileCount",
                AppLogger.LogCategory.TileCount
            )

            when {
                currentTileCount > maxTileCount -> {
                    AppLogger.log(
                        "count > max, scaling down area, using mid point from previous min width/height",
                        AppLogger.LogCategory.TileCount
                    )
                    if (!estimator.loaded) {
                        OfflineEvent.RasterTileLimitExceeded.track()
                        estimator.loaded = true
                    }

                    // For example, a 1000-wide input over the limit becomes 500 wide, halfway to
                    // the zero lower bound.
                    val newExtent = Envelope(
                        processingExtent.center,
                        (processingExtent.width + lastMaxWidth) / 2,
                        (processingExtent.height + lastMaxHeight) / 2
                    )

                    lastMinWidth = processingExtent.width
                    lastMinHeight = processingExtent.height
                    processingExtent = newExtent
                }
                currentTileCount <= (0.95 * maxTileCount).toInt() -> {
                    // Only the untouched input may be accepted below the band, since no area
                    // larger than the input is ever tried.
                    if (processingExtent != inputExtent) {
                        AppLogger.log(
                            "count < max, scaling up area, using mid point from previous max width/height",
                            AppLogger.LogCategory.TileCount
                        )
                        // Continuing the example, a fitting 500 grows to 750, halfway back to the
                        // last too-large width of 1000.
                        val newExtent = Envelope(
                            processingExtent.center,
                            (processingExtent.width + lastMinWidth) / 2,
                            (processingExtent.height + lastMinHeight) / 2
                        )

                        lastMaxWidth = processingExtent.width
                        lastMaxHeight = processingExtent.height
                        processingExtent = newExtent
                    } else {
                        AppLogger.log(
                            "initial area requires < maxExportTileCount",
                            AppLogger.LogCategory.TileCount
                        )
                        result = processingExtent.merge(result)
                        processingExtent = null
                    }
                }
                else -> {
                    result = processingExtent.merge(result)
                    processingExtent = null
                }
            }
        } while (processingExtent != null && counter < 100)

        // A count that steps over the accepted band is never reached; after 100 halvings, far past
        // a double's precision, the largest size known to fit is taken (none if nothing fitted).
        if (processingExtent != null && lastMaxWidth > 0) {
            result = Envelope(processingExtent.center, lastMaxWidth, lastMaxHeight)
        }

        return result
    }
}
