/*
 * Restores a portal item's downloaded map areas from disk into the OfflineDataManager registries.
 * load lists the item's directory, launches one coroutine per map directory in the caller's scope
 * and suspends until every one of them has finished. Each coroutine reads the package's first map,
 * picks the item kind from the directory name, finds or builds the item, posts DOWNLOADED and
 * passes it to tryCacheItem. The only shared state is OfflineDataManager, which these coroutines
 * may touch at the same time.
 */
package app.offline

import app.offline2.OfflineMapItem
import app.offline2.PortalItemOfflineItem
import app.offline2.PreplannedDataItem
import app.offline2.StatefulItemBase
import app.portal.isScheduledUpdatesSupported
import com.esri.offline.OfflineItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File
import java.util.Calendar

/**
 * Loads existing offline map areas for a single [PortalItemOfflineItem] from
 * its directory on disk.
 *
 * Every subdirectory except `info` is opened with
 * [OfflineDataManager.getMapsFromPackage]. Directories whose name contains `-`
 * are restored as [OfflineMapItem]s from their `info.json`; all others are
 * restored as [PreplannedDataItem]s.
 */
class MapAreasLoader(
    private val parentItem: PortalItemOfflineItem,
    private val directory: File
) {

    suspend fun load(scope: CoroutineScope) {
        // listFiles yields null when the directory is missing or unreadable, so nothing is loaded
        // and the call returns at once.
        val children = directory.listFiles() ?: return

        // Skip the "info" subdirectory.
        val mapDirs = children.filter { it.isDirectory }
            .filter { it.name != "info" }

        val jobs = mapDirs.map { pkg ->
            scope.launch {
                // Only the first map of a package is used; a package with no maps, or whose map
                // has no item, is skipped without a status.
                val res = OfflineDataManager.getMapsFromPackage(pkg).firstOrNull() ?: return@launch

                val portalItem = res.item ?: return@launch

                val name = pkg.name
                if (name.contains("-")) {
                    // Versioned map area directory, described by its info.json.
                    val infoFile = File(pkg, "info.json")
                    // A missing or malformed info.json drops this directory entirely, whereas the
                    // pre-planned branch below carries on with a null info.
                    val info = try {
                        Json.decodeFromString<OfflineItemInfo>(infoFile.readText())
                    } catch (_: Exception) {
                        return@launch
                    }
                    val fileVersion = Calendar.getInstance().also { it.timeInMillis = info.fileDate }
                    val webmapVersion = info.webmapVersion
                    val lastModified = Calendar.getInstance().also { it.timeInMillis = pkg.lastModified() }

                    // A null title in info.json falls back to the portal item's title.
                    val itemTitle = info.title ?: portalItem.title
                    val name = pkg.name
                    val thumbnailData = portalItem.thumbnailData

                    // An item already registered under this directory name is reused as is, so its
                    // modified time, size and thumbnail are only set when it is newly created
                    // here.
                    val mapArea = (OfflineDataManager.findItem(name) as? OfflineMapItem)
                        ?: run {
                            val mapArea = OfflineMapItem(
                                itemTitle,
                                name,
                                parentItem,
                                webmapVersion,
                                null,
                                portalItem
                            )
                            mapArea.modified = lastModified
                            mapArea.sizeBytes = info.fileSize
                            mapArea.thumbnailData = thumbnailData
                            
                            // Registering under itemId lets later findItem lookups for the same
                            // area return this instance.
                            OfflineDataManager.downloadableItems[mapArea.itemId] = mapArea
                            mapArea
                        }
                    
                    // The areas load off the main thread, so the status is posted to it.
                    mapArea.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADED)
                    OfflineDataManager.tryCacheItem(mapArea)
                } else {
                    // Pre-planned map area (no version suffix in directory name).
                    withContext(Dispatchers.Default) {
                        val info = try {
                            val infoFile = File(pkg, "info.json")
                            Json.decodeFromString<OfflineItemInfo>(infoFile.readText())
                        } catch (_: Exception) {
                            null
                        }
                        val name = pkg.name
                        // Without a readable info.json the package name passed on is null.
                        val webmapVersion = info?.webmapVersion

                        val mapArea = PreplannedDataItem.getOrCreate(
                            item = portalItem,
                            itemId = name,
                            parentItem = parentItem,
                            mapArea = null,
                            packageName = webmapVersion
                        )
                        mapArea.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADED)

                        OfflineDataManager.tryCacheItem(mapArea)

                        // Kick off the async pinned check; runs independently
                        // of the return value.
                        launch {
                            // This child belongs to the withContext scope, so withContext, and
                            // therefore this directory's job and the joinAll below, still wait for
                            // the pinned check to finish.
                            mapArea.pinned = res.isScheduledUpdatesSupported()
                        }

                        mapArea
                    }
                }
            }
        }
        // Suspends until every directory's coroutine, including its nested pinned check, has
        // completed.
        jobs.joinAll()
    }
}
