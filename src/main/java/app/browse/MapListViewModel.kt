/*
 * Builds and drives the maps browse list. A companion function picks the list's sections from the
 * signed-in user, and the view model answers URL-scheme links and content URIs that ask to open or
 * import a map. A map link is looked up first among items on the device, then on the user's
 * portal, and is then passed to handleBrowseItem, which opens the item at once, opens it after its
 * download finishes, or cancels. Each request completes a CompletableDeferred<HandlerResult> that
 * the suspended handleUrlSchemeBrowse awaits. pendingMapId is shared state: links are compared
 * with it, loadItems clears it, and canHandle checks it.
 */
package app.browse

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.browse2.BrowseItem
import app.browse2.WebmapBrowseItem
import app.config.offlineMapsEnabled
import app.util2.ContextUtils
import app.datasource.BaseDataSource
import app.datasource.CurrentMapDataSource
import app.datasource.FavoritesDataSource
import app.datasource.MyMapsDataSource
import app.datasource.MyTracksProvider
import app.datasource.OnDeviceMapsDataSource
import app.datasource.SearchResultsDataSource
import app.extensions.isNetworkAvailable
import app.maphost.AppException
import app.maphost.MapActions
import app.maphost.HandlerResult
import app.maphost.PortalCallbacks
import app.maphost.UriHandler
import app.maphost.UrlResolver
import app.maphost.UrlSchemeManager
import app.offline.OfflineDataManager
import app.offline2.CachedItem
import app.offline2.DataItem
import app.offline2.LocalMapItem
import app.offline2.MyTracksItem
import app.offline2.PortalItemOfflineItem
import app.offline2.StatefulItemBase
import app.picker.InputResult
import app.picker.SingleLineInputPromptInfo
import app.portal.tryLoad
import app.portal2.FeaturedGroupsDataSource
import app.portal2.PublicGroupsDataSource
import app.portal2.UserGroupsDataSource
import app.util.isArcGisOnline
import app.ui.Result
import app.ui.postEvent
import com.esri.account.User
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sections are built in the companion object because they are needed in the superclass
 * constructor call, before this instance exists.
 */
class MapListViewModel(
    application: Application,
    browseSegue: BrowseViewModel,
    var pendingMapId: String?,
) : BrowseListViewModel(
    application,
    buildSections(application, UserService.currentUser),
    application.resources.getString(R.string.maps_title),
    browseSegue,
), UrlResolver, UriHandler {

    init {
        // This runs only when a user is signed in and has a refresh channel. Each event runs
        // UserSyncJob for as long as viewModelScope lives.
        UserService.currentUser?.refreshChannel?.let { portalEvents ->
            val syncUserJob = UserSyncJob(browseSegue)
            portalEvents.onEach { syncUserJob.run(it) }.launchIn(viewModelScope)
        }

        initObservations()
        // The map chosen through the browse flow's host (the map screen's map) is the current section's item.
        browseSegue.callbacks?.getSelection()?.asFlow()?.onEach { item ->
            dataSources.filterIsInstance<CurrentMapDataSource>().forEach { it.selectedItem = item as DataItem?; it.loadItems() }
        }?.launchIn(viewModelScope)
    }

    /**
     * A web map that is still loading never counts as the current online item, even when the base
     * rule would say it does. Every other item follows the base rule unchanged.
     */
    override fun isCurrentMapOnlineItem(browseItem: BrowseItem<*>): Boolean = when (browseItem) {
        is WebmapBrowseItem ->
            super.isCurrentMapOnlineItem(browseItem) && !browseItem.loading
        else -> super.isCurrentMapOnlineItem(browseItem)
    }

    override suspend fun handleUrlSchemeBrowse(
        url: String?,
        fragmentHost: PortalCallbacks
    ): HandlerResult {
        // The host's current selection takes precedence over pendingMapId. Whichever is set gives
        // the id that an incoming link is compared with.
        val pendingItemId: String? =
            (browseSegue.callbacks?.getSelection()?.value as DataItem?)?.itemId ?: pendingMapId

        // With no link, the outcome depends only on whether there is an item to continue with.
        if (url == null) {
            return if (pendingItemId != null) {
                // Continue with browse
                HandlerResult.CONTINUE
            } else {
                // Don't know where to go
                HandlerResult.CANCEL
            }
        }

        // runUrlHandler or the paths it calls complete this, possibly from the Default dispatcher
        // or from a status collector. The method returns only once one of them has done so.
        val resultDeferred = CompletableDeferred<HandlerResult>()
        if (pendingItemId != null) {
            // The pending item, or a local copy made from it
            val isSame = url == pendingItemId ||
                (OfflineDataManager.findItem(pendingItemId) as? LocalMapItem)?.parentItem?.itemId == url
            // A link to the same map runs the handler without a blocking dialog when the maps list
            // view is present. Otherwise the link just continues. For example, if the pending item
            // is a local copy whose parentItem.itemId equals the link, the link counts as the same
            // map.
            if (isSame) {
                if (fragmentHost.hasView(R.id.mapListFragment)) {
                    runUrlHandler(
                        url,
                        fragmentHost,
                        resultDeferred,
                        false,
                    )
                } else {
                    return HandlerResult.CONTINUE
                }
            } else {
                // UrlSchemeManager.mapHandler is cleared before another map is opened with a
                // blocking dialog.
                UrlSchemeManager.mapHandler = null

                // User requested another map than current
                runUrlHandler(
                    url,
                    fragmentHost,
                    resultDeferred,
                    true,
                )
            }
        } else {
            // New map is selected
            val needsOpenBrowse = !fragmentHost.hasView(R.id.mapListFragment)

            // The blocking dialog is used only when the maps list view is not currently shown.
            runUrlHandler(
                url,
                fragmentHost,
                resultDeferred,
                needsOpenBrowse,
            )
        }

        return resultDeferred.await()
    }

    /**
     * Content URIs are accepted only while no map is pending.
     */
    override fun canHandle(uri: Uri?) = pendingMapId == null

    override suspend fun handleUrlSchemeContentUri(uri: Uri): HandlerResult {
        // If there are no callbacks or the URI has no resolvable name, nothing is imported and the
        // handler chain continues.
        val callbacks = browseSegue.callbacks ?: return HandlerResult.CONTINUE
        val defaultName = callbacks.resolveName(uri) ?: return HandlerResult.CONTINUE

        // This receives the submitted text. Any other prompt result, such as a cancel, completes
        // it with null, and that null name is still passed to importFile.
        val nameDeferred = CompletableDeferred<String?>()
        val handlerPrompt =
            SingleLineInputPromptInfo(
                resources.getString(R.string.import_markup_title),
                resources.getString(R.string.import_markup_message),
                resources.getString(R.string.import_markup_positive_button_title),
                defaultName,
                resources.getString(R.string.import_markup_hint),
                { result -> nameDeferred.complete((result as? InputResult.Submitted)?.value) },
            )

        // The prompt is queued with trySend, so this call does not suspend. The wait happens on
        // nameDeferred below.
        inputRequests.trySend(handlerPrompt)
        val name = nameDeferred.await()

        // Callbacks are read again after the await, because the prompt can stay open for any
        // length of time. If they are gone by now, the result is UNABLE_TO_HANDLE.
        val callbacks2 = browseSegue.callbacks ?: return HandlerResult.UNABLE_TO_HANDLE
        val contentResolver = getApplication<Application>().contentResolver
        // If importFile returns null, the result is also UNABLE_TO_HANDLE.
        return callbacks2.importFile(contentResolver, resources, name, uri) as HandlerResult?
            ?: HandlerResult.UNABLE_TO_HANDLE
    }

    override fun loadItems() {
        // When a URL-scheme item id is set, the pending map is dropped rather than selected.
        if (MapActions.itemId != null) {
            pendingMapId = null
            super.loadItems()
        } else {
            // The id is copied and cleared before selectMapById suspends. A second loadItems that
            // arrives during the wait therefore does not select the same map again.
            viewModelScope.launch {
                val pendingMapId1 = pendingMapId
                if (pendingMapId1 != null) {
                    pendingMapId = null

                    // The list is loaded whether or not the pending map was selected
                    selectMapById(pendingMapId1)
                    super.loadItems()
                } else super.loadItems()
            }
        }
    }

    /**
     * The event value is ignored; only the current user and selection are read. A My Tracks
     * selection is reset when the user lacks the tracking role.
     */
    private class UserSyncJob(private val browseSegue: BrowseViewModel) {
        suspend fun run(value: Any?) {
            val user = UserService.currentUser ?: return
            val currentItem = browseSegue.callbacks?.getSelection()?.value as DataItem? ?: return
            if (!user.hasTrackingRole() && currentItem is MyTracksItem) {
                browseSegue.callbacks?.reset()
            }
        }
    }

    /**
     * openItem(item, false) runs before result is completed with CONTINUE. The awaiting
     * handleUrlSchemeBrowse therefore resumes only after the open call.
     */
    private class FinishMapOpeningAction(
        private val viewModel: MapListViewModel,
        private val item: DataItem,
        private val result: CompletableDeferred<HandlerResult>,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.openItem(item, false)
            result.complete(HandlerResult.CONTINUE)
        }
    }

    /**
     * Calls are passed through unchanged to the wrapped action.
     */
    private class ContinueAction(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action()
        }
    }

    private class FinishMapOpening(
        private val showBlockingDialog: Boolean,
        private val queryItems: PortalCallbacks,
        private val viewModel: MapListViewModel,
        private val item: DataItem,
        private val result: CompletableDeferred<HandlerResult>
    ) {
        /**
         * The action runs on Main. With a blocking dialog, both the open and the completion of
         * result wait until the dialog is dismissed, so the link handler stays suspended until
         * then.
         */
        suspend fun run() {
            withContext(Dispatchers.Main) {
                val action = FinishMapOpeningAction(viewModel, item, result)
                if (showBlockingDialog) {
                    queryItems.onDismiss(ContinueAction(action))
                } else {
                    action()
                }
            }
        }
    }

    private suspend fun finishMapOpening(
        item: DataItem, queryItems: PortalCallbacks, result: CompletableDeferred<HandlerResult>,
        showBlockingDialog: Boolean
    ) {
        FinishMapOpening(showBlockingDialog, queryItems, this, item, result).run()
    }

    /**
     * Read from the application on every access.
     */
    private val resources: Resources get() = getApplication<Application>().resources

    private suspend fun runUrlHandler(
        url: String,
        fragmentHost: PortalCallbacks,
        result: CompletableDeferred<HandlerResult>,
        shouldBlock: Boolean
    ) {
        // Lookups run on the Default dispatcher. handleBrowseItem switches to Main itself wherever
        // it opens an item.
        withContext(Dispatchers.Default) {
            val item = OfflineDataManager.findItem(url)
            if (item != null) {
                handleBrowseItem(fragmentHost, this@MapListViewModel, item, result, shouldBlock)
            } else {
                // Not on the device: the portal's item of the id, looked up as the first commit's
                // MapOpeningCoroutine does (itemForItemId); a failed lookup is the link's error.
                when (val found = itemForItemId(url)) {
                    is Result.Success -> handleBrowseItem(fragmentHost, this@MapListViewModel, found.value, result, shouldBlock)
                    is Result.Failure -> {
                        // The lookup error is reported to the host, and the request ends with
                        // CANCEL.
                        fragmentHost.respond(found.exception)
                        result.complete(HandlerResult.CANCEL)
                    }
                }
            }
        }
    }

    /** The signed-in user's portal item of the id as the maps list's item (a web map or a map package). */
    private suspend fun itemForItemId(itemId: String): Result<DataItem, AppException> {
        // With no signed-in user, PortalItem receives a null portal.
        val portalItem = PortalItem(UserService.currentUser?.portal, itemId)
        return when (val loaded = portalItem.tryLoad()) {
            is Result.Success -> try {
                // Any AppException thrown by DataItem.from becomes a Failure, and a failed load is
                // wrapped in AppException.Wrapped. The caller therefore only has to handle
                // Failure.
                Result.Success(DataItem.from(portalItem))
            } catch (e: AppException) {
                Result.Failure(e)
            }
            is Result.Failure -> Result.Failure(AppException.Wrapped(loaded.exception))
        }
    }

    private suspend fun handleBrowseItem(
        fragmentHost: PortalCallbacks,
        viewModel: MapListViewModel,
        item: DataItem,
        result: CompletableDeferred<HandlerResult>,
        showBlockingDialog: Boolean
    ) {
        // The item is checked only after OfflineDataManager has loaded. An item that is neither
        // syncing nor updating is finished normally.
        if (item is PortalItemOfflineItem) {
            OfflineDataManager.awaitLoaded(viewModel.viewModelScope)
            val context = viewModel.getAppContext()
            if (context.isNetworkAvailable && offlineMapsEnabled) {
                if (!OfflineDataManager.isSyncing(item) && !OfflineDataManager.isUpdating(item)) {
                    viewModel.finishMapOpening(item, fragmentHost, result, showBlockingDialog)
                    return
                }
            }
            if (!OfflineDataManager.isSyncing(item) && !OfflineDataManager.isUpdating(item)) {
                viewModel.finishMapOpening(item, fragmentHost, result, showBlockingDialog)
                return
            }
            // While a sync or update is running, the item is shown with openItem(item, true),
            // after the dialog is dismissed if one is blocking, and the link ends with
            // UNABLE_TO_HANDLE.
            withContext(Dispatchers.Main) {
                val showItem = { viewModel.openItem(item, true) }
                if (showBlockingDialog) fragmentHost.onDismiss(showItem) else showItem()
            }
            result.complete(HandlerResult.UNABLE_TO_HANDLE)
            return
        }

        // A stateful item counts as ready only when its status is DOWNLOADED; any other item
        // counts as ready only if it is a CachedItem. For example, a StatefulItemBase whose status
        // is ONLINE goes to the download branch, while an item that is neither stateful nor cached
        // ends with CANCEL.
        if (if (item is StatefulItemBase) item.status.value == StatefulItemBase.ItemStatus.DOWNLOADED else item is CachedItem) {
            // Already downloaded
            viewModel.finishMapOpening(item, fragmentHost, result, showBlockingDialog)
        } else if (item is StatefulItemBase) {
            // Without download permission the link cancels, and the item is not opened.
            if (!viewModel.canDownloadMaps()) { // Can't download, cancel
                result.complete(HandlerResult.CANCEL)
                return
            }
            withContext(Dispatchers.Main) {
                // The item is shown with openItem(item, true) before this method starts waiting
                // for the download.
                viewModel.openItem(item, true)
            }
            // Wait for download completion
            var opened = false
            // downloading separates a failure after the download has started from the statuses
            // seen before it starts. For example, ONLINE, then DOWNLOADING, then FAILED ends with
            // CANCEL, while ONLINE followed by DOWNLOADED opens the map. opened stops a repeated
            // DOWNLOADED from opening the map twice.
            var downloading = false
            val collectionJob = item.status.asFlow()
                .onEach { status ->
                    if (status == StatefulItemBase.ItemStatus.DOWNLOADED && !opened) {
                        opened = true
                        // The download path passes false, so it never waits for a blocking dialog.
                        // If result was already completed, the later complete call has no effect.
                        viewModel.finishMapOpening(item, fragmentHost, result, false)
                    } else if (status == StatefulItemBase.ItemStatus.DOWNLOADING) {
                        downloading = true
                    } else if (downloading && status != StatefulItemBase.ItemStatus.DOWNLOADED) {
                        // The download failed or was cancelled (FAILED or ONLINE once it had started)
                        result.complete(HandlerResult.CANCEL)
                    }
                }
                .catch { result.complete(HandlerResult.CANCEL) }
                .launchIn(viewModel.viewModelScope)
            // Suspends until the deferred is completed by the open action, the end of a failed or
            // cancelled download, or the catch handler, then stops observing status so the
            // collector does not outlive this request.
            result.await()
            // Cancelling the collector stops it from outliving this request once the deferred has
            // completed.
            collectionJob.cancel()
        } else {
            // Items that are neither ready nor downloadable end with CANCEL.
            result.complete(HandlerResult.CANCEL)
        }
    }

    companion object {
        /**
         * With no user, the list has only the current-map section, without a tracks provider.
         * Otherwise the current-map and on-device sections share one MyTracksProvider.
         */
        private fun buildSections(application: Application, user: User?): List<BaseDataSource> {
            if (user == null) {
                return listOf(
                    CurrentMapDataSource(application.resources.getString(R.string.current_title), null)
                )
            }
            val myTracksProvider = MyTracksProvider(user, application.getString(R.string.my_tracks_item_title))
            val sections = mutableListOf<BaseDataSource>(
                CurrentMapDataSource(application.resources.getString(R.string.current_title), myTracksProvider)
            )
            sections.add(
                OnDeviceMapsDataSource(application.resources.getString(R.string.on_device_title), user, myTracksProvider)
            )
            // Tracing the branches gives three layouts. ArcGIS Online without login required gives
            // CurrentMap, OnDevice, Featured, Search(false), Search(true). Another portal without
            // login required gives CurrentMap, OnDevice, PublicGroups, Search(true),
            // Search(false). With login required the list is CurrentMap, OnDevice, Favorites,
            // MyMaps, UserGroups, Search(true), Search(false).
            if (!user.isLoginRequired) {
                if (isArcGisOnline(user.portalUrl)) {
                    // The featured section queries this fixed group through its id with a "group:"
                    // prefix.
                    val sampleGroup = PortalGroup(user.portal, "86da834954694caabdd3be6eaaef88b4")
                    sections.add(
                        FeaturedGroupsDataSource(
                            application.applicationContext.getString(R.string.sample_maps_title),
                            "group:${sampleGroup.groupId}"
                        )
                    )
                    sections.add(
                        SearchResultsDataSource(application.resources.getString(R.string.search_results_title), false)
                    )
                } else {
                    sections.add(
                        PublicGroupsDataSource(
                            application.resources.getString(R.string.groups_title),
                            application.resources.getString(R.string.groups_results_title)
                        )
                    )
                }
            } else {
                sections.add(FavoritesDataSource(application.resources.getString(R.string.favorites_title)))
                sections.add(MyMapsDataSource(application.resources.getString(R.string.my_maps_title)))
                sections.add(
                    UserGroupsDataSource(
                        application.resources.getString(R.string.groups_title),
                        application.resources.getString(R.string.groups_results_title)
                    )
                )
            }
            sections.add(SearchResultsDataSource(application.resources.getString(R.string.search_results_title), true))
            // So the false-flag search section comes last in every signed-in case except ArcGIS
            // Online without login, where it comes before the true-flag one.
            if (user.isLoginRequired || !isArcGisOnline(user.portalUrl)) {
                sections.add(SearchResultsDataSource(application.resources.getString(R.string.search_results_title), false))
            }
            return sections
        }
    }
}
