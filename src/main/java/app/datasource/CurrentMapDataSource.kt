/*
 * Shows one selected map item as a list of zero or one entries, where selectedItem must be set
 * before loadItems runs. On a background coroutine, loadItems turns the selection into an active
 * item: it looks up cached items and local maps in OfflineDataManager, with a local map replaced
 * by its parent. Tracks items are rebuilt for users with the tracking role, and portal items are
 * swapped for a newer portal copy when one exists. matches compares against the selection and, for
 * a local map, its parent too.
 */
package app.datasource

import android.app.Application
import app.account.UserService
import app.offline.OfflineDataManager
import app.offline.fetchMapSettingsIfNecessary
import app.offline2.CachedItem
import app.offline2.DataItem
import app.offline2.LocalMapItem
import app.offline2.MyTracksItem
import app.offline2.PortalItemOfflineItem
import app.portal.tryLoad
import app.ui.Result
import com.esri.arcgisruntime.portal.PortalItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Display a single map item as a data source.
 * */
open class CurrentMapDataSource(private val title: String, private val listener: MyTracksProvider?) :
    BaseDataSource() {

    /** The current map section of one map's areas screen (no tracks row there). */
    constructor(application: Application, mapItem: PortalItemOfflineItem, title: String) : this(title, null)

    final override fun matches(dataItem: DataItem): Boolean {
        // With nothing selected, no item matches.
        val selectedItem = selectedItem ?: return false
        if (selectedItem.itemId == dataItem.itemId) {
            return true
        }
        // a selected local map also matches its parent item
        val localItem = selectedItem as? LocalMapItem
        if (localItem != null) {
            return localItem.parentItem?.itemId == dataItem.itemId
        }
        return false
    }

    override fun getTitle(): String = title

    /** The map the user has open (the browse flow's choice), which the section shows. */
    var selectedItem: DataItem? = null

    override fun loadItems() {
        loading.value = true
        // Registers with the tracks provider before loading, and only when one was given, which
        // the secondary constructor never does.
        listener?.register(this)
        // Work starts only when a listener supplies a scope; otherwise loading is never cleared.
        dataSourceListener?.scope()?.launch(Dispatchers.Default) {
            val activeItem = when (selectedItem) {
                is CachedItem -> {
                    val item = selectedItem as CachedItem
                    OfflineDataManager.findItem(item.itemId)
                }
                is LocalMapItem -> {
                    val item = selectedItem as LocalMapItem
                    val localItem = OfflineDataManager.findItem(item.itemId) as? LocalMapItem
                    // Null when the stored local map or its parent is missing, which yields an
                    // empty list.
                    localItem?.parentItem
                }
                is MyTracksItem -> {
                    val listener = listener
                    // A user with the tracking role gets a fresh tracks item named after the
                    // provider; anyone else keeps the current selection.
                    if (listener != null && listener.user.hasTrackingRole()) {
                        MyTracksItem(listener.name)
                    } else {
                        selectedItem
                    }
                }
                is PortalItemOfflineItem -> {
                    val item = selectedItem as PortalItemOfflineItem
                    resolveItem(item)
                }
                else -> {
                    selectedItem
                }
            }
            // The underlying portal item is loaded for every kind of selection except local maps.
            if (selectedItem !is LocalMapItem) {
                activeItem?.item?.let { it.tryLoad() }
            }
            setItems(if (activeItem == null) emptyList() else listOf(activeItem))
            finishLoading()
        }
    }

    // check if newer version of a portal item exists
    private suspend fun resolveItem(item: PortalItemOfflineItem): DataItem {
        // Without a signed-in user or portal, the stored item is kept.
        val portal = UserService.currentUser?.portal ?: return item
        val portalItem = PortalItem(portal, item.itemId)
        val loadResult = portalItem.tryLoad()
        // The portal copy wins only if it loads and is strictly newer, so equal modified times
        // keep the stored item.
        return if (loadResult is Result.Success<*, *> && portalItem.modified > item.modified) {
            val settings = fetchMapSettingsIfNecessary(portalItem)
            PortalItemOfflineItem(portalItem, settings)
        } else {
            item
        }
    }

}
