/*
 * Keeps the app's catalogue of offline data (web maps, their map areas, mobile map packages,
 * side-loaded packages and basemaps) in shared concurrent maps, and maps each kind of item to its
 * files under dataDirectory. Startup loaders read folders and JSON files from disk and register
 * what they find through tryCacheItem, which moves an item from the downloadable set into the
 * offline set; resetItem moves it back. Sync bookkeeping is kept per map area in syncInfos
 * (mirrored to sync_info.json), syncResults and itemFailures. Every change is announced on
 * itemUpdates, and the lateinit directories and requireContext must be assigned before any method
 * runs.
 */
package app.offline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import logging.AppLogger
import app.offline2.CachedItem
import app.offline2.DataItem
import app.offline2.ItemUpdateState
import app.offline2.LocalMapItem
import app.offline2.OfflineMapItem
import app.offline2.PortalItemOfflineItem
import app.offline2.PortalItemWithExtension
import app.offline2.PortalItemWrapper
import app.offline2.PreplannedDataItem
import app.offline2.StatefulItemBase
import app.portal.fetchThumbnail
import app.portal.preplannedMapAreas
import app.portal.tryLoad
import app.ui.Result
import app.extensions.observeJob
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.FeatureEditResult
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Item
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import com.esri.fieldmaps.R
import com.esri.offline.OfflineItemInfo
import com.esri.offline.SyncInfo
import java.io.File
import java.io.FileOutputStream
import java.security.InvalidParameterException
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object OfflineDataManager {

    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException, so initialisation has to come before loading or any
     * path lookup.
     */
    lateinit var onDemandMapAreaCounts: MutableStateFlow<Map<String, Int>>
    lateinit var documentsDirectory: File
    lateinit var dataDirectory: File
    lateinit var documentsDirectories: List<File>
    lateinit var offlineDirectory: File
    lateinit var cacheDirectory: File
    lateinit var sideLoadedBasemapPaths: List<String>
    /**
     * A function rather than a stored Context, so a current Context is fetched at call time; here
     * it is only used to read the invalid map title string.
     */
    lateinit var requireContext: () -> Context

    @JvmField
    internal val offlineItems = ConcurrentHashMap<String, DataItem>()
    @JvmField
    internal val downloadableItems = ConcurrentHashMap<String, StatefulItemBase>()
    @JvmField
    internal val syncInfos = ConcurrentHashMap<String, SyncInfo>()
    /**
     * Keyed by the item object, not its id, so recordSyncErrors must look it up with the same
     * instance that setSyncResult stored.
     */
    internal val syncResults = ConcurrentHashMap<DataItem, OfflineMapSyncResult>()
    /**
     * Per item id: the global ids of features whose edits failed, plus a description of all errors
     * from the last recorded sync.
     */
    internal val itemFailures = ConcurrentHashMap<String, Pair<Set<String>, SyncErrorDescription>>()
    /**
     * Map area id to basemap name, set only when createReferenceFile creates a new marker file.
     */
    internal val referencedByPaths = ConcurrentHashMap<String, String>()
    @JvmField
    internal val loaded = MutableLiveData(false)

    val isLoaded: LiveData<Boolean> = loaded

    /**
     * Written with postValue so any thread may post; as with any LiveData, several quick posts can
     * reach observers as just the last one.
     */
    internal val updatedItems = MutableLiveData<DataItem>()

    val itemUpdates: LiveData<DataItem> = updatedItems

    @JvmField
    val mapItems = LinkedHashMap<String, OfflineMapItem>()

    // True when the item is a map area whose parent is the given web map
    @JvmField
    internal val isChildOfWebmap: (DataItem, PortalItemOfflineItem) -> Boolean = { dateItem, parent ->
        dateItem is LocalMapItem && dateItem.parentItem.itemId == parent.itemId
    }

    /**
     * The item is added before it is removed from downloadableItems, so for a moment it sits in
     * both maps, and findItem then returns the offline copy because it checks that map first.
     */
    fun tryCacheItem(item: DataItem) {
        offlineItems[item.itemId] = item
        downloadableItems.remove(item.itemId)
    }

    @JvmStatic
    fun findItem(itemId: String): DataItem? {
        // When an id is in both maps, the offline entry wins.
        return offlineItems[itemId] ?: downloadableItems[itemId]
    }

    /**
     * Undoes a download in memory: the item leaves offlineItems and returns to downloadableItems,
     * except that an OfflineMapItem returns only when includeOfflineMap is true and is otherwise
     * just dropped. Update status goes back to UNCHECKED and sync state to NOT_SYNCED.
     */
    fun resetItem(item: DataItem, includeOfflineMap: Boolean) {
        val itemId = item.itemId
        (item as? StatefulItemBase)?.run {
            if (this is OfflineMapItem) {
                if (includeOfflineMap) {
                    downloadableItems.put(itemId, this)
                }
            } else {
                downloadableItems.put(itemId, this)
            }
        }
        (item as? ItemUpdateState)?.updateStatus?.postValue(ItemUpdateState.UpdateStatus.UNCHECKED)
        (item as? LocalMapItem)?.syncState?.value = LocalMapItem.SyncState.NOT_SYNCED
        offlineItems.remove(itemId)

        updatedItems.postValue(item)
    }

    @JvmStatic
    fun getItemFile(item: DataItem): File? {
        // Returns a path only while the item's id is in offlineItems; the branch is chosen by the
        // argument's type, and the first matching branch wins. Example: a PortalItemWrapper "abc"
        // gives mappackages/abc.mmpk, and a LocalMapItem "area1" under web map "web1" gives
        // mapareas/web1/area1.
        return (offlineItems[item.itemId])?.run {
            when (item) {
                is PortalItemWrapper -> dataDirectory.resolve("mappackages${File.separator}${item.itemId}.mmpk")
                is LocalMapItem -> getMapAreasDirectory().resolve("${item.parentItem.itemId}${File.separator}${item.itemId}")
                is PortalItemOfflineItem -> getMapAreasDirectory().resolve(item.itemId)
                is CachedItem -> File(item.itemId)
                is PortalItemWithExtension -> getBasemapsDirectory().resolve("${item.itemId}${File.separator}${item.itemId}${item.fileExtension}")
                else -> null
            }
        }
    }

    /**
     * Side-loaded locations are searched first, recursively and by exact file name; only when
     * nothing matches does the basemaps directory get searched, where extension-less names are
     * also accepted.
     */
    fun findBasemapFile(basemapName: String): File? {
        val basemapsFile = sideLoadedBasemapPaths.map { path ->
            File(path)
        }.flatMap { listFilesRecursive(it) }.filter{ it.exists()}.firstOrNull {
            it.name == basemapName
        }

        return basemapsFile ?: findBasemapByName(basemapName)
    }

    /**
     * Clears failure states for a new attempt: failed OfflineMapItems leave the downloadable set,
     * every other downloadable item is set ONLINE, failed offline items go back to DOWNLOADED and
     * failed updates go back to UNCHECKED.
     */
    fun refreshItemStates() {
        downloadableItems.filter {
            // status.value holds only values already applied, so a FAILED still pending from an
            // earlier postValue is not seen here.
            it.value is OfflineMapItem && it.value.status.value == StatefulItemBase.ItemStatus.FAILED
        }.keys.forEach {
            downloadableItems.remove(it)
        }

        downloadableItems.values.forEach {
            it.status.postValue(StatefulItemBase.ItemStatus.ONLINE)
        }

        for (item in offlineItems.values) {
            item.let {
                if (it is StatefulItemBase && it.status.value == StatefulItemBase.ItemStatus.FAILED) {
                    it.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADED)
                }
            }

            item.let {
                if (it is ItemUpdateState && it.updateStatus.value == ItemUpdateState.UpdateStatus.UPDATE_FAILED) {
                    it.updateStatus.postValue(ItemUpdateState.UpdateStatus.UNCHECKED)
                }
            }
        }
    }

    /**
     * A layer counts only when it is a FeatureLayer backed by a GeodatabaseFeatureTable; other
     * layers and tables are dropped. Table results come before layer results in the returned list.
     */
    fun collectSyncLayerResults(result: OfflineMapSyncResult): List<SyncLayerResult> {
        val layerResults = result.layerResults.mapNotNull { (layer, result) ->
            (layer as? FeatureLayer)?.featureTable?.let {
                it as? GeodatabaseFeatureTable
            }?.let{
                SyncLayerResult(it, result)
            }
        }

        val tableResults = result.tableResults.mapNotNull { (table, result) ->
            (table as? GeodatabaseFeatureTable)?.let {
                SyncLayerResult(it, result)
            }
        }

        return tableResults + layerResults
    }

    /**
     * Turns the stored sync result of a map area into an entry in itemFailures. Nothing is
     * recorded unless the area is in offlineItems and setSyncResult stored a result for that
     * cached instance.
     */
    fun recordSyncErrors(context: Context, item: LocalMapItem) {
        val itemId = item.itemId
        val globalIdsWithErrors = mutableSetOf<String>()

        var description: SyncErrorDescription? = null
        try {
            val syncResult = offlineItems[itemId]?.let {
                it as? LocalMapItem
            }?.let {
                // The lookup uses the instance cached in offlineItems, not the argument, because
                // syncResults is keyed by object.
                syncResults[it]
            } ?: return

            val exceptions = arrayListOf<ArcGISRuntimeException>()
            val layerErrors = arrayListOf<LayerSyncError>()

            if (syncResult.hasErrors()) {
                AppLogger.log("[${item.parentItem.itemId}] - The map sync contains one or more errors", AppLogger.LogCategory.Sync)
                val results = collectSyncLayerResults(syncResult)
                for (layerResult in results) {
                    val result = layerResult.result

                    // A layer that has an error but no edit errors adds only to exceptions; a
                    // LayerSyncError is added only for tables with at least one failed edit.
                    if (result.hasErrors()) {
                        result.error?.also(exceptions::add)
                        val editErrors = collectFeatureEditErrors(context, result.editErrors)
                        for (editError in editErrors) {
                            globalIdsWithErrors.add(editError.globalId)
                        }
                        if (editErrors.isNotEmpty()) {
                            val tableName = layerResult.table.tableName
                            layerErrors.add(LayerSyncError(tableName, editErrors))
                        }
                    }
                }
            }

            // Example: one layer exception plus two failed edits on another table gives a
            // CombinedErrorDescription; only the exception gives ExceptionListDescription; no
            // errors gives null.
            description = if (exceptions.isNotEmpty() && layerErrors.isNotEmpty()) {
                SyncErrorDescription.CombinedErrorDescription(exceptions, layerErrors)
            } else if (exceptions.isNotEmpty()) {
                SyncErrorDescription.ExceptionListDescription(exceptions)
            } else if (layerErrors.isNotEmpty()) {
                SyncErrorDescription.LayerErrorDescription(layerErrors)
            } else {
                null
            }
        } catch (e: Exception) {
            // A cancellation records nothing; any other exception becomes the whole description,
            // replacing anything built so far.
            if (e !is kotlin.coroutines.cancellation.CancellationException) {
                val list = listOf(e)
                description = SyncErrorDescription.ExceptionListDescription(list)
            }
        }

        // With a null description the map is not written, so an entry from an earlier sync of this
        // item stays as it was.
        description?.also {
            itemFailures[itemId] = Pair(globalIdsWithErrors, it)
        }
    }

    /**
     * For each feature result, one entry per attachment result is added first and then one for the
     * feature itself; a feature with two attachment results gives three entries in that order.
     */
    fun collectFeatureEditErrors(context: Context, editResults: List<FeatureEditResult>): ArrayList<SyncErrorItem> {
        val errors = ArrayList<SyncErrorItem>()
        for (featureEditResult in editResults) {
            for (attachmentEditResult in featureEditResult.attachmentResults) {
                errors.add(
                    SyncErrorItem(
                        context,
                        attachmentEditResult.globalId,
                        attachmentEditResult.objectId,
                        attachmentEditResult.error.localizedMessage,
                        attachmentEditResult.editOperation
                    )
                )
            }
            errors.add(
                SyncErrorItem(
                    context,
                    featureEditResult.globalId,
                    featureEditResult.objectId,
                    featureEditResult.error.localizedMessage,
                    featureEditResult.editOperation
                )
            )
        }
        return errors
    }

    /** Loads the map areas stored under [parentMapDirectory]; see [MapAreasLoader]. */
    suspend fun loadMapAreaDataItem(parentItem: PortalItemOfflineItem, parentMapDirectory: File) = coroutineScope { MapAreasLoader(parentItem, parentMapDirectory).load(this) }

    /** Loads all existing offline items of [portal]; see [ExistingItemsLoader]. */
    suspend fun loadExistingItems(portal: Portal) = coroutineScope { ExistingItemsLoader(portal).load(this) }

    /**
     * Each folder under mapareas stands for one web map, holding item.json and an optional
     * thumbnail.png. The parent is cached before its map areas load so they can find it, and any
     * failure skips only that folder.
     */
    suspend fun loadMapAreaParentItems(portal: Portal) {
        // listFiles gives null when the directory is missing or unreadable, and then nothing is
        // loaded.
        val mapAreasDirs =  getMapAreasDirectory().listFiles() ?: return

        for (parentMapDirectory in mapAreasDirs) {
            try {
                val parentMapItemJson =
                    parentMapDirectory.resolve("item.json").readText()
                val parentMapItem = PortalItem.fromJson(parentMapItemJson, portal)
                val thumbnailPath = parentMapDirectory.resolve("thumbnail.png")
                // A missing or unreadable thumbnail is not fatal; the item just has no thumbnail
                // data.
                val thumbnailBytes = try {
                    thumbnailPath.readBytes()
                } catch (e: Exception) {
                    null
                }

                thumbnailBytes?.also {
                    parentMapItem.setThumbnailData(it)
                }

                val mapSettings =
                    fetchMapSettingsIfNecessary(parentMapItem)
                val offlineItem = PortalItemOfflineItem(parentMapItem, mapSettings)
                tryCacheItem(offlineItem)
                // Map areas of this web map are loaded on the Default dispatcher, one parent
                // folder after another.
                withContext(Dispatchers.Default) {
                    loadMapAreaDataItem(offlineItem, parentMapDirectory)
                }
            } catch (e: Exception) {
                continue
            }
        }
    }

    @JvmStatic
    fun setSyncTimestamp(timestamp: Long, itemId: String) {
        // Only the last sync date changes; auto-sync flag, local edit count and web map version
        // are copied from the current sync info. Nothing happens for an id that isn't an offline
        // map area.
        val item = offlineItems[itemId] as? LocalMapItem ?: return
        setSyncInfo(getSyncInfo(item).let { SyncInfo(timestamp, it.autoSyncEnabled, it.localEditCount, it.webMapVersion) }, item)
    }

    /** Ends a cancelled sync's syncing state: the item counts as synced only if it has a sync timestamp. */
    fun removeSyncingItem(itemId: String) {
        (findItem(itemId) as? LocalMapItem)?.syncState?.value = if (getSyncTimestamp(itemId) != null) LocalMapItem.SyncState.SYNCED else LocalMapItem.SyncState.NOT_SYNCED
    }

    @JvmStatic
    fun getLocalEditCount(itemId: String): Int {
        // Returns 0 for ids that are not offline map areas; otherwise it may read sync_info.json
        // through getSyncInfo.
        return (offlineItems[itemId])?.let {
            it as? LocalMapItem
        }?.run {
            getSyncInfo(this).localEditCount
        } ?: 0
    }

    @JvmStatic
    fun getSyncTimestamp(itemId: String): Long? {
        // Null both for ids that are not offline map areas and for areas that have never synced.
        return (offlineItems[itemId])?.let {
            it as? LocalMapItem
        }?.run {
            getSyncInfo(this).lastSyncDate
        }
    }

    /**
     * Refreshes a stored web map from the portal: rewrites item.json and the thumbnail, replaces
     * the cached item and points every offline child area at the new instance. Returns null when
     * the web map isn't stored or has no folder.
     */
    suspend fun updateOfflineWebMapItemInfo(portalItem: PortalItem): PortalItemOfflineItem? {
        if (!offlineItems.containsKey(portalItem.itemId)) return null

        val parentMapItem = PortalItemOfflineItem(portalItem, fetchMapSettingsIfNecessary(portalItem))

        // A failed thumbnail fetch leaves the old thumbnail file and thumbnail data in place;
        // item.json is still rewritten.
        val thumbnail = portalItem.fetchThumbnail()
        (getItemFile(parentMapItem) ?: return null)
            .also {
                // getItemFile finds this folder even though parentMapItem is a new instance,
                // because it checks only that the id is already in offlineItems.
                it.mkdirs()

                it.resolve("item.json").writeText(portalItem.toJson())

                if (thumbnail is Result.Success) {
                    saveThumbnail(it.resolve("thumbnail.png"), thumbnail.value)
                    parentMapItem.thumbnailData = thumbnail.value
                }
            }

        tryCacheItem(parentMapItem)

        // Children keep the old parent object unless reassigned here, and getItemFile builds their
        // paths from parentItem.
        for (item in getChildMapAreas(parentMapItem)) {
            item.parentItem = parentMapItem
        }

        updatedItems.postValue(parentMapItem)

        return parentMapItem
    }

    /**
     * Reloads a single map area by dropping it and then loading every area in its parent's folder
     * again; observers are sent the old instance.
     */
    suspend fun updateMapAreaDataItem(item: LocalMapItem) {
        val parentMapDirectory = getItemFile(item.parentItem) ?: return
        offlineItems.remove(item.itemId)
        val parentItem = item.parentItem
        withContext(Dispatchers.Default) {
            loadMapAreaDataItem(parentItem, parentMapDirectory)
        }
        updatedItems.postValue(item)
    }

    /**
     * Same pattern as above for a mobile map package: drop the entry, reload mappackages/<id>.mmpk
     * and notify.
     */
    suspend fun updateMobileMapPackageDataItem(item: PortalItemWrapper) {
        offlineItems.remove(item.itemId)
        val mapPackageFile = getMapPackagesDirectory().resolve("${item.itemId}.mmpk")
        loadMapPackageDataItem(mapPackageFile)
        updatedItems.postValue(item)
    }

    /**
     * Every entry in mappackages, including the info subfolder, is passed on; an entry that yields
     * no item or throws adds nothing.
     */
    suspend fun loadMapPackageItems() {
        (getMapPackagesDirectory().listFiles() ?: return).forEach {
            loadMapPackageDataItem(it)
        }
    }

    /**
     * Rebuilds the side-loaded set from scratch: all CachedItems are dropped first so deleted
     * files disappear, then each documents directory's mappackages folder is scanned. A package
     * that loads becomes a CachedItem keyed by its path; one that doesn't becomes a placeholder
     * titled with the invalid map string.
     */
    suspend fun loadSideLoadedMapPackages() {
        offlineItems.filter {
            it.value is CachedItem
        }.forEach {
            offlineItems.remove(it.key)
        }

        documentsDirectories.mapNotNull { docDir ->
            docDir.resolve("mappackages").listFiles()
        }.flatMap { it.toMutableList() }.forEach { file ->
            try {
                val filePath = file.absolutePath
                // The file's last-modified time stands in as the item's modified date.
                val createdDate = Calendar.getInstance().apply { timeInMillis = file.lastModified() }
                val fileSize = file.length()
                val item = loadMapPackage(file)

                if (item != null) {
                    val offlineItem = CachedItem.CachedItemFactory.getOrCreate(item, filePath, fileSize).apply {
                        modified = createdDate
                    }
                    tryCacheItem(offlineItem)

                } else {
                    val invalidMapTitle = requireContext().getString(R.string.invalid_map)
                    val invalidMap = findItem(filePath)
                            as? CachedItem
                        ?: CachedItem(null, invalidMapTitle, filePath, fileSize, null, null, null, createdDate, 512)

                    tryCacheItem(invalidMap)
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * Returns the package's portal item, or null when the loaded package has none.
     */
    suspend fun loadMapPackage(file: File): Item? {
        val mapPackage = MobileMapPackage(file.path)
        mapPackage.tryLoad()
        return mapPackage.item
    }

    /**
     * Needs a matching info JSON named after the package file; for abc.mmpk that is info/abc.json,
     * with an optional info/abc.png thumbnail. A missing or bad JSON throws, and the package is
     * then not registered.
     */
    suspend fun loadMapPackageDataItem(mapPackageFile: File) {
        try {
            loadMapPackage(mapPackageFile)?.run {
                val basemapName = mapPackageFile.nameWithoutExtension
                val infoFile = getInfoDirectory().resolve("$basemapName.json")

                val itemInfo =
                    Json.decodeFromString<OfflineItemInfo>(infoFile.readText())
                val lastModified = Calendar.getInstance().apply { timeInMillis = mapPackageFile.lastModified() }

                // The loaded item's title is overwritten with the title stored in the info file.
                title = itemInfo.title

                val thumbnailFile = getInfoDirectory().resolve("$basemapName.png")
                val thumbData = try {
                    thumbnailFile.readBytes()
                } catch (e: Exception) {
                    null
                }

                if (thumbData != null) {
                    setThumbnailData(thumbData)
                }

                val offlineItem = PortalItemWrapper.PortalItemWrapperFactory.getOrCreate(this, basemapName).apply {
                    status.postValue(StatefulItemBase.ItemStatus.DOWNLOADED)
                    this.lastModified = lastModified
                }
                tryCacheItem(offlineItem)
            }
        } catch (e: Exception) {}
    }

    /**
     * Searches the basemaps tree recursively and returns the first match in listing order.
     * Example: "streets" matches a file named streets, streets.vtpk, streets.tpk or streets.tpkx.
     */
    fun findBasemapByName(basemapName: String): File? {
        return listFilesRecursive(getBasemapsDirectory()).filter{ it.exists()}.firstOrNull{
            it.name.run {
                this == basemapName || this == "$basemapName.vtpk" || this == "$basemapName.tpk" || this == "$basemapName.tpkx"
            }
        }
    }

    /**
     * Depth-first list of plain files only: directories add just their contents, and a path that
     * doesn't exist, or a directory listFiles can't read, adds nothing.
     */
    internal fun listFilesRecursive(file: File): List<File> {
        val files = mutableListOf<File>()

        if (file.isFile) {
            files.add(file)
        }

        if (file.isDirectory) {
            file.listFiles()?.let {
                for (file in it) {
                    files.addAll(listFilesRecursive(file))
                }
            }
        }

        return files
    }

    /**
     * Loads the package at this path again and returns its maps as a list.
     */
    suspend fun getMapsFromPackage(file: File): List<ArcGISMap> {
        val packagePath = file.path

        val mapPackage = MobileMapPackage(packagePath)
        mapPackage.tryLoad()
        return mapPackage.maps.toList()
    }

    /**
     * Info JSON and thumbnail files for mobile map packages live in mappackages/info.
     */
    internal fun getInfoDirectory(): File {
        val mapPackagesDir = getMapPackagesDirectory()

        return mapPackagesDir.resolve("info")
    }

    @JvmStatic
    fun setSyncInfo(syncInfo: SyncInfo, item: LocalMapItem) {
        syncInfos[item.itemId] = syncInfo
        val infoFile = getItemFile(item)?.let {
            it.resolve("sync_info.json")
        } ?: throw InvalidParameterException()

        try {
            infoFile.writeText(Json.encodeToString(syncInfo))
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun getSyncInfo(item: LocalMapItem): SyncInfo {
        val memoizedInfo = syncInfos[item.itemId]
        if (memoizedInfo != null) return memoizedInfo
        val infoFile = getItemFile(item)?.let {
            it.resolve("sync_info.json")
        } ?: throw InvalidParameterException()


        return try {
            Json.decodeFromString<SyncInfo>(infoFile.readText())
        } catch (e: Exception) {
            SyncInfo(null, true, 0, null).also {
                syncInfos[item.itemId] = it
            }
        }
    }

    /**
     * Suspends until isLoaded reports true; the observing job is cancelled from inside its own
     * callback once the deferred completes.
     */
    suspend fun awaitLoaded(scope: CoroutineScope)  {

        val deferred = CompletableDeferred<Unit>()

        var job: Job? = null
        job = isLoaded.observeJob(scope) {
            if (it) {
                deferred.complete(Unit)
                job?.cancel()
            }
        }

        deferred.await()
    }

    /**
     * All offline storage lives under dataDirectory: downloads, basemaps, mapareas, mappackages
     * (with info inside) and tilemaps.
     */
    internal fun getDownloadsDirectory(): File {
        return dataDirectory.resolve("downloads")
    }

    internal fun getBasemapsDirectory(): File {
        return dataDirectory.resolve("basemaps")
    }

    fun getMapAreasDirectory(): File {
        return dataDirectory.resolve("mapareas")
    }

    /** How many on-demand areas of each web map (by item id) the user has asked to download. */
    val attemptedDownload = MutableStateFlow<Map<String, Int>>(emptyMap())

    /** The folder where the tile count estimate keeps the vector tile maps it fetches. */
    val vectorTileMapCachePath: File
        get() = dataDirectory.resolve("tilemaps")

    internal fun getMapPackagesDirectory(): File {
        return dataDirectory.resolve("mappackages")
    }

    /**
     * Top level of the basemaps directory only, unlike the recursive search in findBasemapByName.
     */
    fun listBasemapFiles(): List<File> {
        return getBasemapsDirectory().listFiles().orEmpty().filter { it.exists() }
    }

    /**
     * Registers the item and creates its folders. A map area first stores its parent if that id is
     * unknown, and a web map writes item.json and its thumbnail. Any other type throws
     * InvalidParameterException after the item is already cached, and a web map without a path
     * returns without posting an update.
     */
    fun storeItem(item: DataItem) {
        tryCacheItem(item)
        when (item) {
            is PortalItemWrapper -> {
                getDownloadsDirectory().mkdirs()
                getInfoDirectory().mkdirs()
            }

            is LocalMapItem -> {
                // The parent is stored before the area's folder is made, because getItemFile
                // resolves the area's path inside the parent's folder.
                findItem(item.parentItem.itemId) ?: storeItem(item.parentItem)
                getItemFile(item)?.mkdirs()
            }

            is PortalItemOfflineItem -> {
                (getItemFile(item) ?: return).also {
                    it.mkdirs()
                    it.resolve("item.json").writeText(item.portalItem.toJson())
                    saveThumbnail(it.resolve("thumbnail.png"), item.thumbnailData)
                }
            }

            is PortalItemWithExtension -> {
                getDownloadsDirectory().mkdirs()
                getItemFile(item)?.mkdirs()
            }
            else -> {
                throw InvalidParameterException()
            }
        }

        updatedItems.postValue(item)
    }

    /**
     * Marks a basemap as used by this map area with an empty file named after the area id in a
     * referenced_by folder beside the basemap. referencedByPaths changes only when the marker is
     * newly created; an unknown or null basemap name does nothing.
     */
    fun createReferenceFile(item: LocalMapItem, basemapName: String?) {
        basemapName?.let{
            findBasemapByName(basemapName)?.parentFile?.absolutePath?.also { parentPath ->
                val itemId = item.itemId
                val referenceFile = File("${parentPath}${File.separator}referenced_by${File.separator}${itemId}")
                if (!referenceFile.exists()) {
                    referenceFile.createNewFile()
                    referencedByPaths[itemId] = basemapName
                }
            }
        }
    }

    /**
     * Decodes the bytes into a Bitmap and writes it back as JPEG at quality 50; null or
     * undecodable data is only logged, and no file is written.
     */
    internal fun saveThumbnail(file: File, imageData: ByteArray?) {
        val bitmap = imageData?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

        if (bitmap == null) {
            AppLogger.log("Failed to save thumbnail to location ${file.path}", AppLogger.LogCategory.Offline)
        } else {
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            }
        }
    }

    /**
     * Each preplanned area becomes a PreplannedDataItem keyed by the area's portal item id, with
     * the given web map as its parent; a failure passes its exception through unchanged.
     */
    suspend fun fetchPreplannedMapAreas(offlineMapTask: OfflineMapTask, portalItem: PortalItemOfflineItem): Result<List<PreplannedDataItem>, Exception> {
        return when (val result = preplannedMapAreas(offlineMapTask)) {
            is Result.Success -> Result.Success(result.value.map {
                PreplannedDataItem.getOrCreate(it.portalItem, it.portalItem.itemId, portalItem, it, null)
            })
            is Result.Failure -> Result.Failure(result.exception)
        }
    }

    /**
     * Loads the map, then reads its basemap id. Null, empty, or an id starting with "." gives
     * false, so ".xyz" is rejected and "xyz" is accepted.
     */
    suspend fun hasDownloadableReferenceBasemap(map: ArcGISMap): Boolean {
        map.tryLoad()

        val basemapName = OfflineOptionsKt.getBasemapId(map)
        return when {
            basemapName.isNullOrEmpty() -> false
            basemapName.startsWith(".") -> false
            else -> true
        }
    }

    /**
     * Checks both offline and downloadable items, so an area still waiting to download also counts
     * as a child.
     */
    @JvmStatic
    fun hasOfflineChildren(parentWebmap: PortalItemOfflineItem): Boolean {
        return offlineItems.values.any{ isChildOfWebmap(it, parentWebmap) } || downloadableItems.values.any{ isChildOfWebmap(it, parentWebmap) }
    }

    /**
     * Unlike hasOfflineChildren, only areas already on the device are returned.
     */
    fun getChildMapAreas(parentWebmap: PortalItemOfflineItem): List<LocalMapItem> {
        return offlineItems.values.filter { isChildOfWebmap(it, parentWebmap) }.filterIsInstance<LocalMapItem>()
    }

    /** A web map is syncing while one of its map areas on the device is. */
    fun isSyncing(parentWebmap: PortalItemOfflineItem): Boolean = getChildMapAreas(parentWebmap).any { it.isSyncing }

    /** A web map is updating while one of its map areas on the device downloads its update. */
    fun isUpdating(parentWebmap: PortalItemOfflineItem): Boolean =
        getChildMapAreas(parentWebmap).any { (it as? ItemUpdateState)?.updateStatus?.value == ItemUpdateState.UpdateStatus.UPDATING }

    /**
     * Stored only for map areas in offlineItems, keyed by the cached instance that
     * recordSyncErrors later reads.
     */
    fun setSyncResult(itemId: String, result: OfflineMapSyncResult) {
        val item = offlineItems[itemId] as? LocalMapItem ?: return
        syncResults[item] = result
    }

    /**
     * Pairs a sync result with its geodatabase table, so errors can be reported with the table's
     * name.
     */
    data class SyncLayerResult(
        val table: GeodatabaseFeatureTable,
        val result: OfflineMapSyncLayerResult
    )

    /**
     * Writes info.json into the map area's folder; a missing folder path or a write error is
     * ignored and nothing is saved.
     */
    @JvmStatic
    fun saveItemInfo(info: OfflineItemInfo, item: LocalMapItem) {
        try {
            val infoFile = getItemFile(item)?.resolve("info.json") ?: throw InvalidParameterException()
            infoFile.writeText(Json.encodeToString(info))
        } catch (e: Exception) {

        }
    }
}
