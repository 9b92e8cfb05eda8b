package com.esri.fieldmaps

import android.content.Context
import com.esri.account.User
import com.esri.offline.OfflineItemInfo
import com.esri.offline.SyncInfo
import app.browse2.DownloadableBrowseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.offline.OfflineDataManager
import java.io.File

/**
 * Runs for a newly signed-in user.
 * If user.userSettings.hasMigratedV1OfflineAreas is false, migrates V1 sync info and map area titles
 * from SharedPreferences into the JSON files of each map area.
 * Then points the offline data at the user's folder, collects side-loaded basemap paths
 * and loads the existing offline items.
 */
internal suspend fun migrateV1UserData(
    user: User,
    application: FieldMapsApplication,
) {
    val id = user.uniqueUserId
    if (!user.userSettings.hasMigratedV1OfflineAreas) {
        // The flag is set before any file is written, so a migration that fails partway is not
        // retried on a later sign-in.
        user.userSettings.hasMigratedV1OfflineAreas = true
        // set current user's data directory
        OfflineDataManager.dataDirectory = OfflineDataManager.documentsDirectory.resolve(id)

        // migrate v1 sync info and v1 map areas to v2
        OfflineDataManager.getMapAreasDirectory().listFiles()?.forEach { userDir ->
            userDir.listFiles()?.filter { it.isDirectory }?.forEach { mapAreaDir ->
                val legacyRepo = application.getSharedPreferences("com.esri.collectorx.sync_info_repository", Context.MODE_PRIVATE)
                // Both legacy stores are read with the same key, built from the user id and the
                // map area folder name.
                val legacyRepo2 = application.getSharedPreferences("com.esri.collectorx.sync_history_repository", Context.MODE_PRIVATE)
                val key = "$id-${mapAreaDir.name}"
                // Zero stands for a missing entry and becomes null, so an area never synced keeps
                // no last-sync time.
                val lastSync = legacyRepo2.getLong(key, 0).takeIf { it != 0L }
                // The stored long is narrowed to Int; a value outside the Int range wraps rather
                // than failing.
                val fs = legacyRepo.getLong(key, 0).toInt()
                val syncInfo = SyncInfo(lastSync, true, fs, null)
                // A failed write is only logged, so one bad area does not stop the migration of
                // the others.
                try {
                    mapAreaDir.resolve("sync_info.json")
                        .writeText(Json.encodeToString(syncInfo))
                } catch (e: Exception) {
                    AppLogger.debug("Failed to migrate V1 Sync Info: $e", AppLogger.LogCategory.Debug)
                }

                val name = mapAreaDir.name
                val size = DownloadableBrowseItem.directorySize(mapAreaDir)
                val titleRepo = application.getSharedPreferences("com.esri.collectorx.local_map_area_title_repository", Context.MODE_PRIVATE)
                // With no stored title the item info gets a null title rather than a fallback.
                val title = titleRepo.getString(name, null)
                val itemInfo = OfflineItemInfo(name, title, mapAreaDir.lastModified(), size, "", null)
                try {
                    mapAreaDir.resolve("info.json")
                        .writeText(Json.encodeToString(itemInfo))
                } catch (e: Exception) {
                    AppLogger.debug("Failed to migrate V1 Area: $e", AppLogger.LogCategory.Debug)
                }
            }
        }
    }

    val portal = user.portal
    // This is set again outside the migration branch so every sign-in, migrated or not, points
    // offline data at this user's folder.
    OfflineDataManager.dataDirectory = OfflineDataManager.documentsDirectory.resolve(id)
    AppLogger.info("Current user's map folder: ${OfflineDataManager.dataDirectory.path}", AppLogger.LogCategory.Offline)

    // One basemaps path is built per external files directory; unavailable (null) volumes are
    // dropped, e.g. "/storage/x/files" becomes "/storage/x/files/basemaps".
    OfflineDataManager.sideLoadedBasemapPaths = OfflineDataManager.requireContext().getExternalFilesDirs(null)
        .orEmpty().mapNotNull { it?.absolutePath }.map { "$it${File.separator}basemaps" }

    // loads existing offline map items on background thread
    withContext(Dispatchers.Default) {
        // Loading runs after the data directory and basemap paths are set, since it depends on
        // both.
        OfflineDataManager.loadExistingItems(portal)
    }
}
