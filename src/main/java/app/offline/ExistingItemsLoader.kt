package app.offline

import com.esri.arcgisruntime.portal.Portal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.io.File

/**
 * Loads all existing offline items (web maps, map packages, side-loaded map
 * packages and basemaps) concurrently and sets [OfflineDataManager.isLoaded]
 * to `true` once every branch has completed.
 */
class ExistingItemsLoader(private val portal: Portal) {

    /**
     * Returns only after every branch has finished, with the loaded flag posted to the main thread
     * (this runs on a background thread).
     */
    suspend fun load(scope: CoroutineScope) {
        // Create the branches as suspend lambdas
        val branchWebmaps: suspend () -> Unit = {
            OfflineDataManager.loadMapAreaParentItems(portal)
        }

        val branchMapPackages: suspend () -> Unit = {
            OfflineDataManager.loadMapPackageItems()
        }

        val branchSideLoadedMapPackages: suspend () -> Unit = {
            OfflineDataManager.loadSideLoadedMapPackages()
        }

        val branchBasemaps: suspend () -> Unit = {
            // Cleanup: remove basemaps whose "referenced_by" directory exists but is empty
            val basemapFiles = OfflineDataManager.listBasemapFiles()
            for (basemapDir in basemapFiles) {
                // The marker directory sits directly inside each basemap directory.
                val referencedByDir = File(basemapDir.absolutePath + File.separator + "referenced_by")
                if (referencedByDir.exists()) {
                    val refFiles = referencedByDir.listFiles()
                    // A null listing means the directory could not be read, so the basemap is kept
                    // rather than deleted.
                    if (refFiles != null && refFiles.isEmpty()) {
                        basemapDir.deleteRecursively()
                    }
                }
            }

            // Rebuild referencedByPaths
            for (basemapDir in OfflineDataManager.listBasemapFiles()) {
                // Listed again after the cleanup so deleted basemaps are not mapped.
                val basemapName = basemapDir.name
                // Each entry of the marker directory is named by an item that references the basemap.
                val children = OfflineDataManager.listFilesRecursive(File(basemapDir, "referenced_by"))
                for (child in children) {
                    val refName = child.name
                    // Files whose name contains the basemap name belong to the basemap itself;
                    // every other file name is recorded as referencing it.
                    if (!refName.contains(basemapName)) {
                        OfflineDataManager.referencedByPaths[refName] = basemapName
                    }
                }
            }
        }

        // Launch all branches in the given scope and wait for them
        val jobs = listOf(
            scope.launch { branchWebmaps() },
            scope.launch { branchMapPackages() },
            scope.launch { branchSideLoadedMapPackages() },
            scope.launch { branchBasemaps() }
        )
        // The loaded flag must wait for all four branches; setting it earlier would expose a
        // partial item list.
        jobs.joinAll()

        // All branches complete — update the shared observable
        OfflineDataManager.loaded.postValue(true)
    }
}
