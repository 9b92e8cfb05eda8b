/*
 * Unregisters every stored pending geodatabase on a background dispatcher, and does nothing when
 * the stored list is null or empty.
 */
package app.offline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

suspend fun unregisterOldGeodatabases(service: SyncGeodatabaseFinder) {
    val store = service.store
    val geodatabases = store.getSyncGeodatabases().orEmpty()
    if (geodatabases.isEmpty()) return
    AppLogger.log("Unregistering ${geodatabases.size} geodatabases for user ${store.getName()} on startup", AppLogger.LogCategory.Unregister)
    withContext(Dispatchers.Default) {
        // False, because these entries already come from the store, and re-adding them would
        // duplicate them.
        val clearExisting = false
        unregisterGeodatabases(clearExisting, service, geodatabases)
    }
}
