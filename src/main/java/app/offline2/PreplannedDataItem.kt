package app.offline2

import app.extensions.MapFileTypesKt
import logging.AppLogger
import app.offline.OfflineDataManager
import app.offline.OfflineOptionsKt
import app.portal.BasemapUtils
import app.portal.awaitLoadStatus
import app.portal.isProcessing
import app.portal.tryLoad
import androidx.lifecycle.MutableLiveData
import app.offline2.ItemUpdateState.UpdateStatus
import com.esri.arcgisruntime.data.TileCache
import com.esri.arcgisruntime.data.VectorTileCache
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.Item
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A data item for a preplanned map area.
 */
class PreplannedDataItem(item: Item, itemId: String, parentItem: PortalItemOfflineItem, mapArea: PreplannedMapArea?, packageName: String?) :
    LocalMapItem(itemId, item.title, parentItem, packageName), ItemUpdateState {

    companion object {
        fun getOrCreate(
            item: Item,
            itemId: String,
            parentItem: PortalItemOfflineItem,
            mapArea: PreplannedMapArea?,
            packageName: String?
        ): PreplannedDataItem {
            val existingItem =
                OfflineDataManager.findItem(itemId) as? PreplannedDataItem

            // Return any existing item, refreshing its metadata while it is online.
            if (existingItem != null) {
                // Offline items keep the item and map area they were stored with; only online
                // items take the newer metadata.
                if (existingItem.status.value == StatefulItemBase.ItemStatus.ONLINE) {
                    existingItem.item      = item
                    existingItem.mapArea   = mapArea
                    // Kept in step with the init block so a reused item reports editability the
                    // same way as a freshly created one.
                    existingItem._editable.value = mapArea?.portalItem?.isProcessing ?: false
                }
                // The packageName and parentItem passed on this call are ignored for an existing
                // item.
                return existingItem
            }

            // Create and store the new data item.
            val dataItem  = PreplannedDataItem(item, itemId, parentItem, mapArea, packageName)
            // Registering here means later getOrCreate calls with the same ID find and reuse this
            // instance.
            OfflineDataManager.downloadableItems[dataItem.itemId] = dataItem
            return dataItem
        }
    }

    private val _editable = MutableStateFlow(false)

    /**
     * Indicates whether this item is enabled for editing.
     */
    val editable: StateFlow<Boolean> = _editable.asStateFlow()

    /**
     * The parent's map is built only on first access to map, so items that never check basemaps
     * create no ArcGISMap.
     */
    private val lazyMap = lazy { ArcGISMap(parentItem.portalItem) }

    /**
     * The item backing this data item.
     */
    override var item: Item = item

    /**
     * Get the preplanned map area of the item.
     */
    internal var mapArea: PreplannedMapArea? = mapArea

    /**
     * Path of the basemap referenced by the item's map.
     */
    var basemapPath: String? = null

    /**
     * Directory containing the referenced basemap file.
     */
    var localDirectory: String? = null

    /**
     * Time of the last update check of this item.
     */
    private var lastChecked: Long = 0

    override fun getLastCheckedTime(): Long = lastChecked

    override fun setLastCheckedTime(lastCheckedTime: Long) {
        lastChecked = lastCheckedTime
    }

    /**
     * True if this item is checked.
     */
    var selected: Boolean = false
    /**
     * Backed by selected, so setting either one changes both.
     */
    override fun isChecked(): Boolean = selected

    override fun setChecked(checked: Boolean) {
        selected = checked
    }

    /**
     * True if this item is pinned.
     */
    var pinned: Boolean = false

    /**
     * Only pinned items can be checked.
     */
    override fun isCheckable(): Boolean = pinned

    // Update check status of the item.
    private val updateStatusLiveData: MutableLiveData<UpdateStatus> =
        MutableLiveData(UpdateStatus.UNCHECKED)

    override fun getUpdateStatus(): MutableLiveData<UpdateStatus> = updateStatusLiveData

    override fun isUpdateAvailable(): Boolean = ItemUpdateState.UpdateStateHelper.isUpdateAvailable(this)

    init {
        _editable.value = mapArea?.portalItem?.isProcessing ?: false
    }

    // The map of the parent portal item.
    internal val map: ArcGISMap
        get() = lazyMap.value

    /**
     * True if this item is the same as another.
     */
    override fun isSameItem(item: DataItem?): Boolean {
        // A plain DataItem with the same ID is never equal; the parent must also match.
        if (item !is PreplannedDataItem || !super.isSameItem(item)) {
            return false;
        }
        return parentItem.isSameItem(item.parentItem)
    }

    /**
     * The capabilities of the data item.
     */
    override fun getCapabilities(): Set<Capability> {
        // Pinned preplanned items are always ReadOnly regardless of type keywords.
        return computeCapabilities(pinned)
    }

    override val description: String
        get() = item.description

    /**
     * Always empty; this item exposes no local path of its own.
     */
    override val localPath: String
        get() = ""

    override val modified: Calendar
        get() = item.modified

    override val snippet: String
        get() = item.snippet

    override var thumbnailData: ByteArray?
        get() = item.thumbnailData
        set(value) { item.thumbnailData = value }

    /**
     * Returns true if the item references basemap that is not applicable to its map.
     */
    suspend fun hasInvalidReferencedBasemap(): Boolean {
        // The map must be loaded before its spatial reference is read below.
        map.tryLoad()

        // Check that it has a referenced basemap.
        val validPath = basemapPath?.takeIf { it.isNotBlank() }
        // With no usable basemap path there is nothing to compare, so the basemap is not reported
        // invalid.
        if (validPath == null) {
             return false
        }
        // Check that the basemap is downloaded.
        var localBasemapFile = OfflineDataManager.findBasemapFile(validPath)
        // A basemap that is not downloaded is not invalid here; isMissingReferencedBasemap reports
        // that case.
        if (localBasemapFile == null) {
            return false
        }

        // Only tile packages and vector tile packages are checked; any other file type counts as
        // valid.
        var localBasemapLayer: Layer = when {
            MapFileTypesKt.isTpkFile(localBasemapFile!!)    -> ArcGISTiledLayer(TileCache(localBasemapFile!!.absolutePath))
            MapFileTypesKt.isVtpkFile(localBasemapFile!!)   -> ArcGISVectorTiledLayer(VectorTileCache(localBasemapFile!!.absolutePath))
            else                        -> return false
        }
        // Attempt to load the layer.
        try {
            localBasemapLayer.awaitLoadStatus()
        }
        catch (ex: Throwable) {
            // A basemap file that fails to load is reported as invalid.
            AppLogger.log("getReferenceBasemapInfo: error loading on-device basemap layer. $ex", AppLogger.LogCategory.Debug)
            return true
        }
        localBasemapLayer.let {
            // Validate the basemap spatial references and confirm
            // they match the item's map spatial reference.
            val mapSpatialRef: SpatialReference? = map.spatialReference
            val basemapSpatialRef = BasemapUtils.getBaseSpatialReference(Basemap(it))
            // A basemap with no spatial reference counts as valid; otherwise it must equal the
            // map's, so a null map spatial reference makes any basemap with one invalid.
            return basemapSpatialRef != null && !basemapSpatialRef.equals(mapSpatialRef)
        }
    }

    /**
     * Returns true if the item references a basemap that is missing or not downloaded.
     */
    suspend fun isMissingReferencedBasemap(): Boolean {
        // Loading first lets getBasemapId read the map's basemap.
        map.tryLoad()

        // Check for a referenced basemap.
        OfflineOptionsKt.getBasemapId(map)?.also {
            // Holds the basemap ID until a downloaded file is found, then becomes the file name
            // alone.
            basemapPath = it
            // Check if its been downloaded.
            val localBasemapFile = OfflineDataManager.findBasemapFile(it)
            if (localBasemapFile != null) {
                // The directory and file name are stored separately; parentFile may be null,
                // leaving localDirectory null.
                localDirectory = localBasemapFile!!.parentFile?.absolutePath
                basemapPath = localBasemapFile.name
                return false
            }
            // A referenced basemap with no downloaded file counts as missing.
            return true
        }
        // A map without a referenced basemap is never missing one, and basemapPath is left
        // unchanged.
        return false
    }
}
