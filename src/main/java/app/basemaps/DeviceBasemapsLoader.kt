package app.basemaps

import app.content.LocalContentLoader
import app.offline.CacheBasemapItem
import app.portal.BasemapLayerLoader
import app.auth.AuthSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DeviceBasemapsLoader(
    private val viewModel: BasemapsViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope): MutableList<Any?> {
        val basemaps = mutableListOf<Any?>()
        val externalFilesDirs = viewModel.context.getExternalFilesDirs(null) ?: return basemaps
        // getExternalFilesDirs can hold null entries for unavailable storage, which are skipped.
        externalFilesDirs.filter {
            it?.absolutePath != null
        }.forEach { externalFilesDir ->
            val basemapsFrom = LocalContentLoader.loadBasemapsFrom(externalFilesDir)
            // Only cache items need their basemap layers loaded; other local items are added as
            // they are.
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
            AuthSettings.runSuspending(BasemapLayerLoader(cacheItem.basemap))
        }
    }

}
