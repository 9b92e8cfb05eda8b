/*
 * Lists one portal map's entries (current map, online map, on-device items and map areas) through
 * four data sources handed to the base list view model. Taps on map areas lead to status-specific
 * actions or to a popup menu. The menu is built from action objects and queued on downloadFlow. As
 * a UrlResolver, it decides whether a URL-scheme request continues, is cancelled with a response,
 * or is dismissed. That choice depends on the current selection, the user's current map,
 * downloaded areas and connectivity. openItem records map-open analytics before handing off to the
 * base class.
 */
package app.browse

import android.app.Application
import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.MapOpenEvent
import app.browse.PopupMenuDefinition.Item as PopupMenuItem
import app.browse2.BrowseItem
import app.browse2.MapAreaBrowseItem
import app.browse2.DataSource
import app.browse2.OnDemandMapAreaBrowseItem
import app.browse2.PreplannedMapAreaBrowseItem
import app.browse2.WebmapBrowseItem
import app.datasource.CurrentMapDataSource
import app.datasource.MapAreasDataSource
import app.datasource.OnDeviceDataSource
import app.datasource.OnlineMapDataSource
import app.editing.CoroutineLauncher
import app.maphost.AppException
import app.maphost.HandlerResult
import app.maphost.PortalCallbacks
import app.maphost.UrlResolver
import app.account.UserService
import app.offline.OfflineDataManager
import app.offline.SyncErrorDescription
import app.offline2.DataItem
import app.offline2.LocalMapItem
import app.offline2.PortalItemOfflineItem
import app.offline2.StatefulItemBase
import app.offline2.TitledItemBase
import app.portal.AvailabilityState
import app.ui.ConsumableEvent
import app.ui.Result
import com.esri.fieldmaps.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ViewModel for list of map areas.
 */
class MapAreasViewModel(
    application: Application,
    private val mapItem: PortalItemOfflineItem,
    browseSegue: BrowseViewModel
) : BrowseListViewModel(
    application,
    listOf(
        CurrentMapDataSource(
            application,
            mapItem,
            application.resources.getString(R.string.current_title)
        ),
        OnlineMapDataSource(
            application,
            mapItem,
            application.resources.getString(R.string.online_map)
        ),
        OnDeviceDataSource(mapItem, application.resources.getString(R.string.on_device_title)),
        MapAreasDataSource(mapItem, application.resources.getString(R.string.map_areas))
    ),
    mapItem.titleFlow.value,
    browseSegue
), UrlResolver {

    @JvmField
    val browseItems =
        MutableLiveData<ConsumableEvent<Pair<LocalMapItem, SyncErrorDescription>>>()

    /**
     * LiveData that tells surface that empty title string should change.
     */
    private val emptyTitle2 = MutableLiveData(application.getString(R.string.no_map_areas_title))

    /**
     * LiveData that tells surface that empty message string should change.
     */
    private val emptyMessage2 = MutableLiveData(application.getString(R.string.no_map_areas_message))

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the empty-state
     * LiveData above already exist when initObservations runs.
     */
    init {
        initObservations()
    }

    /**
     * Hook run by the base class as each row is attached; only webmap rows are changed here, and
     * their flag is reset every time they attach.
     */
    override fun onBrowseItemAttached(browseItem: BrowseItem<*>) {
        // webmap items start with offline mode switched off
        if (browseItem is WebmapBrowseItem) {
            browseItem.offlineFlag.value = false
        }
    }

    /**
     * After the base class finishes loading rows, asks the parent map item to recompute its
     * offline state.
     */
    override fun onItemsLoaded() {
        mapItem.refreshOfflineState()
    }

    /**
     * Both empty-state overrides return LiveData seeded with the map-area strings, so an empty
     * list shows the no-map-areas title and message.
     */
    override fun getEmptyTitleLive(): LiveData<String> = emptyTitle2

    override fun getEmptyMessageLive(): LiveData<String> = emptyMessage2

    /**
     * Only map-area rows get custom handling; the first matching branch wins, so a syncing area is
     * cancelled even if its status is also DOWNLOADING. Every other row type falls through to the
     * base menu.
     */
    override fun showItemMenu(browseItem: BrowseItem<*>, view: View) {
        if (browseItem is MapAreaBrowseItem) {
            // The cast throws ClassCastException if a map-area row wraps something other than a
            // LocalMapItem.
            val mapArea = browseItem.dataItem as LocalMapItem
            when {
                // With no signed-in user or no sync manager, the safe calls make this branch do
                // nothing.
                mapArea.isSyncing -> UserService.currentUser?.syncManager?.cancel(
                    getApplication<Application>(),
                    mapArea
                )
                mapArea.status.value == StatefulItemBase.ItemStatus.DOWNLOADING -> handleDownloadAction(
                    browseItem
                )
                // For example, an area with status FAILED is selected directly and no menu is
                // shown.
                mapArea.status.value in listOf(
                    StatefulItemBase.ItemStatus.ONLINE,
                    StatefulItemBase.ItemStatus.FAILED
                ) -> setSelected(browseItem, true)
                else -> {
                    // Reached for every other status; the menu is assembled in display order:
                    // details, sync or update, errors, rename, remove.
                    val res = getApplication<Application>().resources
                    val menuItemList = mutableListOf<PopupMenuItem>()
                    // View details is offered only for preplanned and on-demand areas.
                    if (browseItem is PreplannedMapAreaBrowseItem ||
                        browseItem is OnDemandMapAreaBrowseItem
                    )
                        menuItemList.add(
                            PopupMenuItem(
                                res.getString(R.string.view_details),
                                StartMapOpeningAction(this, browseItem) as () -> Unit
                            )
                        )
                    // Short-circuit evaluation means requireNotNull runs only for editable areas;
                    // there it throws IllegalArgumentException if no user is signed in.
                    val syncMenuItem = if (mapArea.isEditable &&
                        requireNotNull(UserService.currentUser).canUseCollector()
                    ) PopupMenuItem(
                            res.getString(R.string.sync),
                            SyncCellularCheckAction(this, browseItem) as () -> Unit
                        ) else null
                    // add menu item for sync or update
                    menuItemList.add(
                        syncMenuItem
                            ?: if (browseItem is DataSource<*> && browseItem.item.isUpdateAvailable) {
                                // Used when no sync item applies and the row reports an available
                                // update. The label embeds the item's size, formatted by Android's
                                // Formatter for the device locale. If no update is reported, the
                                // row gets a check-for-update item instead.
                                PopupMenuItem(
                                    res.getString(
                                        R.string.update_with_size,
                                        Formatter.formatFileSize(
                                            getApplication<Application>(),
                                            (browseItem.item as StatefulItemBase).sizeBytes
                                        )
                                    ),
                                    ProcessMapItemAction(this, browseItem) as () -> Unit
                                )
                            } else PopupMenuItem(
                                res.getString(R.string.check_for_update),
                                UpdateCheckAction(this, browseItem) as () -> Unit
                            )
                    )
                    // Second half of the failure pair recorded for this item id; null when no
                    // failure is stored, which suppresses the error item below.
                    val changesFailed = OfflineDataManager.itemFailures[mapArea.itemId]?.second
                    // check that sync/update for the item failed and generate a notice
                    if (mapArea.syncState.value == LocalMapItem.SyncState.SYNC_FAILED && changesFailed != null) {
                        menuItemList.add(
                            PopupMenuItem(
                                res.getString(
                                    when {
                                        // Repeats the sync-item test so the label matches the
                                        // menu: editable areas with collector access see sync
                                        // errors, others see update errors.
                                        mapArea.isEditable &&
                                        requireNotNull(UserService.currentUser).canUseCollector() ->
                                            R.string.view_sync_errors
                                        else -> R.string.view_update_errors
                                    }
                                ),
                                PublishPairAction(this, browseItem, changesFailed) as () -> Unit
                            )
                        )
                    }
                    // allow on-demand areas to be renamed
                    if (browseItem is OnDemandMapAreaBrowseItem)
                        menuItemList.add(
                            PopupMenuItem(
                                res.getString(R.string.rename_area),
                                PostItemAction(
                                    this,
                                    browseItem
                                ) as () -> Unit
                            )
                        )
                    // always add a removal menu item
                    menuItemList.add(
                        PopupMenuItem(
                            res.getString(R.string.remove_area_title),
                            OpenItemAction(this, browseItem) as () -> Unit
                        )
                    )
                    // trySend does not suspend and its result is ignored, so a menu that cannot be
                    // queued is simply not shown.
                    downloadFlow.trySend(
                        PopupMenuDefinition(view, menuItemList)
                    )
                }
            }
        } else super.showItemMenu(browseItem, view)
    }

    /**
     * When offline, the no-connection refresh runs first, but the item is opened in either case.
     */
    override fun onPrimaryTapped(browseItem: WebmapBrowseItem, view: View) {
        if (!AvailabilityState.isAvailable(getAppContext()))
            onNoConnectionRefresh()
        openItem(browseItem.dataItem, false)
    }

    /**
     * True for this map itself or for a LocalMapItem whose parent is this map. A different map, or
     * a child of a different map, gives false.
     */
    fun isActiveItem(dataItem: DataItem) =
        dataItem.itemId == this.mapItem.itemId || (dataItem as? LocalMapItem)?.parentItem?.itemId == this.mapItem.itemId

    /**
     * Resolves a URL-scheme request against this map and returns CONTINUE, CANCEL or
     * UNABLE_TO_HANDLE. Callbacks to the request run on the main dispatcher.
     */
    override suspend fun handleUrlSchemeBrowse(portalUrl: String?, request: PortalCallbacks): HandlerResult {
        // Null when there are no callbacks or nothing is selected.
        val selectedItem = this.browseSegue.callbacks?.selection?.value as DataItem?
        if (portalUrl == null) {
            // With no URL, an already active selection lets the request proceed; otherwise the
            // request is dismissed.
            if (selectedItem != null && isActiveItem(selectedItem))
                return HandlerResult.CONTINUE
            withContext(Dispatchers.Main) {
                request.onDismiss {}
            }
            return HandlerResult.UNABLE_TO_HANDLE
        }
        // A URL naming this map while it or one of its areas is selected continues. The selection
        // is reopened only when the map-areas fragment is present.
        if (portalUrl == mapItem.itemId && selectedItem != null && isActiveItem(selectedItem)) {
            if (request.hasView(R.id.mapAreasFragment))
                openItem(selectedItem, false)
            return HandlerResult.CONTINUE
        }
        // Each path that awaits this deferred completes it exactly once inside withContext before
        // awaiting, so await returns immediately.
        val complete = CompletableDeferred<HandlerResult>()
        // look up the item by its id
        val portalItem = when (val result = withContext(Dispatchers.Default) {
                // The id lookup runs on the default dispatcher; a Failure dismisses the request
                // and reports UNABLE_TO_HANDLE.
                with(ItemForItemIdCoroutine(portalUrl, browseSegue, true)) { invoke() }
            }) {
            is Result.Success<*, *> -> result.value as DataItem?
            is Result.Failure<*, *> -> {
                withContext(Dispatchers.Main) {
                    request.onDismiss {}
                    complete.complete(HandlerResult.UNABLE_TO_HANDLE)
                }
                return complete.await()
            }
        }
        // continue if the current map is this item or one of its map areas
        val currentDataItem = UserService.currentUser?.userSettings?.currentMap?.let { id ->
            if (id == mapItem.itemId) mapItem else OfflineDataManager.findItem(id) as? DataItem
        }
        // If the user's current map is an area of the looked-up item, that area is opened and the
        // request continues.
        if (currentDataItem is LocalMapItem &&
            currentDataItem.parentItem?.itemId == portalItem?.itemId
        ) {
            openItem(currentDataItem, false)
            return HandlerResult.CONTINUE
        } // open the currently selected map unless offline
        else if (currentDataItem is PortalItemOfflineItem &&
            currentDataItem.itemId == portalItem?.itemId &&
            AvailabilityState.isAvailable(getAppContext())
        ) {
            // The current map is the looked-up item itself and the device is online, so it is
            // reopened.
            openItem(currentDataItem, false)
            return HandlerResult.CONTINUE // okay to proceed
        }
        // proceed with handing the URL-scheme
        if (portalItem is PortalItemOfflineItem && portalItem.itemId == mapItem.itemId) {
            // find all downloaded map areas
            val downloadedAreas = OfflineDataManager.getChildMapAreas(portalItem).filter { mapArea ->
                mapArea.status.value == StatefulItemBase.ItemStatus.DOWNLOADED
            }
            // Example traces: zero downloaded areas while online and not in offline mode opens the
            // map and continues. One area while offline opens that area. Three areas always
            // respond with Online or Offline and cancel.
            withContext(Dispatchers.Main) {
                // get current connectivity state
                val isOnline = AvailabilityState.isAvailable(getAppContext())
                // handle 0, 1, or many map area cases
                when (downloadedAreas.size) {
                    // no map areas downloaded: open the map if online and not offline, otherwise respond
                    0 -> if (isOnline && portalItem.offlineState.value != true) {
                        openItem(mapItem, false)
                        complete.complete(HandlerResult.CONTINUE)
                    } else {
                        // Also reached with zero areas when offline or when offline mode is on;
                        // the request gets the Downloaded response and is cancelled.
                        request.respond(AppException.Downloaded.INSTANCE)
                        complete.complete(HandlerResult.CANCEL)
                    }
                    // single map area downloaded, respond while online
                    1 -> if (isOnline) {
                        // With one area while online, the response depends on the map's offline
                        // mode: Downloaded if on, Online otherwise.
                        request.respond(if (portalItem.offlineState.value == true)
                            AppException.Downloaded.INSTANCE else AppException.Online.INSTANCE)
                        complete.complete(HandlerResult.CANCEL)
                    } // offline, open the downloaded map area
                    else {
                        openItem(downloadedAreas[0], false)
                        complete.complete(HandlerResult.CONTINUE)
                    }
                    // multiple map areas downloaded, respond with the connectivity state
                    else -> {
                        request.respond(if (isOnline) AppException.Online.INSTANCE else AppException.Offline.INSTANCE)
                        complete.complete(HandlerResult.CANCEL)
                    }
                }
            }
            return complete.await()
        } else withContext(Dispatchers.Main) {
            // Any other item, or a null lookup result, is dismissed as unhandled.
            request.onDismiss {}
            complete.complete(HandlerResult.UNABLE_TO_HANDLE)
        }
        return complete.await()
    }

    /**
     * Analytics fire only when opening an item other than the current selection; the base openItem
     * always runs afterwards.
     */
    override fun openItem(dataItem: DataItem, replace: Boolean) {
        val selectedItem = this.browseSegue.callbacks?.selection?.value as DataItem?
        if (dataItem.itemId != selectedItem?.itemId) {
            // track whether the map has downloaded or downloadable map areas
            if (dataItem is PortalItemOfflineItem) {
                // check if any downloaded data items has this as their parent
                val loadedChild = OfflineDataManager.offlineItems.values.any { downloadedItem ->
                    OfflineDataManager.isChildOfWebmap(downloadedItem, dataItem)
                }
                // if loaded, track as downloaded
                if (loadedChild) MapOpenEvent.OfflineAreasDownloaded.track()
                else {
                    // check if any downloadable data items have this as their parent
                    val unloadedChild = OfflineDataManager.downloadableItems.values.any { downloadableItem ->
                        OfflineDataManager.isChildOfWebmap(downloadableItem, dataItem)
                    }
                    // Downloaded children take precedence, so available is tracked only when none
                    // are downloaded but some can be.
                    if (unloadedChild) MapOpenEvent.OfflineAreasAvailable.track()
                }
            } // map opened while online, track event
            else if (dataItem is TitledItemBase && AvailabilityState.isAvailable(getAppContext()))
                // Only non-portal titled items opened while online record the online-map event.
                MapOpenEvent.OnlineMapAvailable.track()
        }
        super.openItem(dataItem, replace)
    }

    /**
     * The passed item is ignored; every call reloads all four data sources of this view model.
     */
    override suspend fun loadItemsForDataItem(dataItem: DataItem) {
        loadItemsFor(this.dataSources)
    }

    /**
     * An item counts as under the current map exactly when the base check finds it to be the
     * current map.
     */
    override fun isItemUnderCurrentMap(browseItem: BrowseItem<*>) = isCurrentMap(browseItem)
}
