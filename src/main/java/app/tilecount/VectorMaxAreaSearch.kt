/*
 * Finds the largest extent around the input's center, with the input's aspect ratio, whose vector
 * tile count at a single level of detail lies between 95% and 100% of a limit supplied by the
 * caller. calculate wraps the tile counter utility, which receives the extent's coordinates
 * together with the given tile info and tile map. It then runs the same bisection as the raster
 * search, between the smallest size seen too large and the largest seen to fit. The estimator's
 * cancelled flag gates tracking of the limit-exceeded event, so the event fires only while the
 * flag is false.
 */
package app.tilecount

import com.esri.arcgisruntime.arcgisservices.LevelOfDetail
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.tilecounter.VectorTileInfo
import com.esri.tilecounter.VectorTileMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.AppLogger
import offline.analytics.OfflineEvent

internal class VectorMaxAreaSearch(
    private val inputExtent: Envelope,
    private val layer: ArcGISVectorTiledLayer,
    private val maxTileCount: Int,
    private val estimator: TileCountEstimator,
    private val lodToExport: LevelOfDetail,
    private val tileInfo: VectorTileInfo,
    private val tileMap: VectorTileMap
) {
    suspend fun calculate(scope: CoroutineScope): Envelope? {
        // Switches to the caller's scope context for each count. No projection is done here, so
        // the extent's coordinates are passed to the utility as they are.
        suspend fun computeTileCount(extent: Envelope) = withContext(scope.coroutineContext) {
            com.esri.tilecounter.VectorTileUtility.INSTANCE.computeTileCount(
                com.esri.tilecounter.Envelope(
                    extent.xMin,
                    extent.xMax,
                    extent.yMin,
                    extent.yMax
                ),
                lodToExport.level,
                tileInfo,
                tileMap
            )
        }

        var counter = 0
        var processingExtent: Envelope? = inputExtent
        // The lastMin pair starts at the input size as the too-large bound and the lastMax pair
        // starts at zero as the fitting bound, so the first shrink halves the input.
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
                "vector tile count (iteration: $counter - extent: $processingExtent)",
                AppLogger.LogCategory.TileCount
            )
            // The non-null assertion holds because the loop repeats only while processingExtent is
            // not null.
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
                    // The flag is set after the first tracking, so later over-limit rounds with
                    // this estimator do not track again.
                    if (!estimator.cancelled) {
                        OfflineEvent.VectorTileLimitExceeded.track()
                        estimator.cancelled = true
                    }

                    val newExtent = Envelope(
                        processingExtent.center,
                        (processingExtent.width + lastMaxWidth) / 2,
                        (processingExtent.height + lastMaxHeight) / 2
                    )

                    lastMinWidth = processingExtent.width
                    lastMinHeight = processingExtent.height
                    processingExtent = newExtent
                }
                // With a limit of 1000 the floor is 950. Counts of 951 to 1000 end the search, and
                // counts of 950 or fewer grow the extent.
                currentTileCount <= (0.95 * maxTileCount).toInt() -> {
                    // A first-round count below the band accepts the input itself, since no area
                    // larger than the input is ever tried.
                    if (processingExtent != inputExtent) {
                        AppLogger.log(
                            "count < max, scaling up area, using mid point from previous max width/height",
                            AppLogger.LogCategory.TileCount
                        )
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
