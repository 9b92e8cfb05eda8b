package app.offline2

import androidx.annotation.StringRes
import app.maphost.AppException
import app.offline.OfflineDataManager
import app.offline.fetchMapSettingsIfNecessary
import com.esri.arcgisruntime.mapping.Item
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.R
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base class for the app's data items.
 */
abstract class DataItem(itemId: String, givenTitle: String) {

    companion object {

        /**
         * Gets the existing data item for a portal item, or creates one. Supports these item types:
         *
         *  WEBMAP
         *  MOBILE_MAP_PACKAGE
         */
        suspend fun from(item: PortalItem): DataItem {

            // Check for an existing item.
            val downloadedItem = OfflineDataManager.findItem(item.itemId)
            // A previously stored item is returned as is, so repeated lookups share one instance
            // and keep its download state; no map settings are fetched for it.
            if (downloadedItem != null) return downloadedItem

            // Any type other than a web map or mobile map package throws
            // AppException.UnsupportedItemType instead of returning a partial item.
            return when(item.type) {
                PortalItem.Type.WEBMAP -> {
                    // Load map settings for the portal item.
                    val mapSettings = fetchMapSettingsIfNecessary(item)
                    PortalItemOfflineItem(item, mapSettings)
                }
                PortalItem.Type.MOBILE_MAP_PACKAGE -> {
                    // The portal item's own ID is passed as the local item ID.
                    PortalItemWrapper.PortalItemWrapperFactory.getOrCreate(item, item.itemId)
                }
                else    -> throw AppException.UnsupportedItemType.INSTANCE
            }
        }
    }

    /**
     * The item ID of the data item.
     */
    @JvmField
    val itemId: String = itemId

    /**
     * True if the item is editable.
     */
    val isEditable get() = getCapabilities().contains(Capability.Editing)

    /**
     * Returns the description of the data item.
     */
    abstract val description: String

    /**
     * Returns the local path of the data item.
     */
    abstract val localPath: String

    /**
     * Returns the modified calendar of the data item.
     */
    abstract val modified: Calendar

    /**
     * Returns the snippet of the data item.
     */
    abstract val snippet: String

    /**
     * Returns the title flow of the data item.
     */
    open val titleFlow: StateFlow<String> = MutableStateFlow(givenTitle).asStateFlow()

    /**
     * Returns the internal item of the data item.
     */
    open val item: Item? get() = null

    /**
     * Returns the type keywords of the data item.
     */
    open val typeKeywords: List<String>? get() = item?.typeKeywords

    /**
     * The capabilities of the data item.
     */
    enum class Capability(@StringRes val displayNameId: Int) {
        ReadOnly(R.string.capability_read_only),
        Editing(R.string.capability_editing)
    }

    /**
     * Returns the thumbnail data of the data item.
     */
    abstract var thumbnailData: ByteArray?

    open fun isSameItem(item: DataItem?) = item?.itemId == itemId

    /**
     * Subclasses override this to supply a pinned flag; the base class always treats items as
     * unpinned.
     */
    open fun getCapabilities(): Set<Capability> {
        return computeCapabilities(false)
    }

    /**
     * Pinning wins over keywords: a pinned item is ReadOnly even when it carries an editing
     * keyword. The result always holds exactly one capability.
     */
    fun computeCapabilities(isPinned: Boolean): Set<Capability> {
        val editableTags = setOf("Data Editing", "Collector")
        return when {
            // Pinned items are read-only. Otherwise, items with a data editing type keyword are editable.
            isPinned                                         -> setOf(Capability.ReadOnly)
            // Matching is exact and case-sensitive; a null keyword list counts as empty, so an
            // item with no keywords is ReadOnly.
            typeKeywords.orEmpty().toSet().intersect(editableTags).isNotEmpty() -> setOf(Capability.Editing)
            else                                             -> setOf(Capability.ReadOnly)
        }
    }
}
