/*
 * Collects basemaps stored in the app's external file directories. Before a directory's basemaps
 * join the returned list, the base layers of each cache basemap in it are loaded.
 */
package app.basemaps

import app.content.LocalContentLoader
import app.offline.CacheBasemapItem
import app.portal.BasemapLayerLoader
import app.offline.BasemapInfo
import app.util.context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll

internal class DeviceBasemapsLoader(
    private val viewModel: BasemapsViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope): MutableList<BasemapInfo> {
        val basemaps = mutableListOf<BasemapInfo>()
        // A null array gives an empty list; null entries, such as storage that is not currently
        // available, are filtered out below.
        val externalFilesDirs = viewModel.context.getExternalFilesDirs(null) ?: return basemaps
        externalFilesDirs.filter {
            it?.absolutePath != null
        }.forEach { externalFilesDir ->
            val basemapsFrom = LocalContentLoader.loadBasemapsFrom(externalFilesDir)
            // The cache items of one directory load at the same time, and awaitAll waits for all
            // of them; a failure is rethrown here.
            basemapsFrom.filterIsInstance<CacheBasemapItem>().map {
                scope.async {
                    DeviceBasemapAdder(it).run()
                }
            }.awaitAll()
            basemaps.addAll(basemapsFrom)
        }
        return basemaps
    }
    class DeviceBasemapAdder (
        private val cacheItem: CacheBasemapItem
    ) {
        suspend fun run() {
            coroutineScope { BasemapLayerLoader(this, cacheItem.basemap).loadAllBaseLayers().joinAll() }
        }
    }

}
