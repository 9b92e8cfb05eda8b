package app.content

import app.extensions.MapFileTypesKt
import app.offline.BasemapInfo
import app.offline.CacheBasemapItem
import app.offline.TileCacheBasemapInfo
import com.esri.arcgisruntime.data.TileCache
import com.esri.arcgisruntime.data.VectorTileCache
import java.io.File

/**
 * Finds the basemaps a user has put on the device: the tile packages (tpk, tpkx) and vector tile
 * packages (vtpk) directly in a folder, each titled after its file name.
 */
object LocalContentLoader {

    fun loadBasemapsFrom(directory: File): List<BasemapInfo> =
        directory.listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }.mapNotNull { file ->
            when {
                MapFileTypesKt.isTpkFile(file) -> TileCacheBasemapInfo(TileCache(file.absolutePath), file.nameWithoutExtension)
                MapFileTypesKt.isVtpkFile(file) -> CacheBasemapItem(VectorTileCache(file.absolutePath), file.nameWithoutExtension)
                else -> null
            }
        }
}
