package app.browse

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.browse2.BrowseItem
import app.browse2.BrowseItemBase
import app.browse2.DataSource
import app.browse2.DownloadableBrowseItem
import app.browse2.PreplannedMapAreaBrowseItem
import app.browse2.GroupBrowseItem
import app.browse2.WebmapBrowseItem
import app.browse2.TracksBrowseItem
import app.ui.observeEvent
import android.view.View
import app.offline2.PortalGroupItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.download.DownloadError
import app.config.offlineMapsEnabled
import app.datasource.BaseDataSource
import app.datasource.CurrentMapDataSource
import app.offline.OfflineDataManager
import app.offline2.DataItem
import app.offline2.PortalItemWithExtension
import app.offline2.PreplannedDataItem
import app.offline2.StatefulItemBase
import app.picker.AlertInfo
import app.picker.DialogButton
import app.picker.YesNoPromptInfo
import app.picker.SingleLineInputPromptInfo
import app.ui.ConsumableEvent
import app.portal.tryLoad
import app.extensions.isNetworkAvailable
import app.ui.Result
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// An unsettled state is only reported after a short delay; a settled one right away.
private suspend fun LiveDataScope<Boolean>.settleDelay(settled: Boolean) {
    // Settled true emits false at once; settled false waits 250 ms, then emits true.
    if (!settled) {
        delay(250)
    }
    emit(!settled)
}
class BooleanToDeferredMapper : Function<Boolean, LiveData<Boolean>> {
    override fun apply(value: Boolean): LiveData<Boolean> {
        return liveData {
            settleDelay(value)
        }
    }
}
class LaunchOnUserScope(
    private val context: Context,
    private val item: StatefulItemBase
) : () -> Unit {
    override fun invoke() {
        val currentUser = UserService.currentUser
        if (currentUser != null) {
            val userScope = currentUser.scope
            // A user without a scope launches nothing.
            userScope?.launch(Dispatchers.Default) {
                downloadCoroutine(context, item)
            }
        }
    }
}
/**
 * The base of the browse lists (the maps list, a group, a map's areas): gathers the items of its
 * data sources into titled sections, filtered by the search text and capabilities, and hands the
 * chosen item to the browse flow's host ([browseSegue]).
 */
abstract class BrowseListViewModel(
    application: Application,
    @JvmField val dataSources: List<BaseDataSource>,
    @JvmField val title: String,
    @JvmField val browseSegue: BrowseViewModel,
) : AndroidViewModel(application), BaseDataSource.Listener {
    class PositiveClickHandler(private val promptHolder: Ref.ObjectRef<YesNoPromptInfo?>, private val viewModel: BrowseListViewModel) : (DialogButton) -> Unit {
        override fun invoke(type: DialogButton) {
            // Only the positive button dismisses the prompt and resets the segue callbacks.
            if (type != DialogButton.Positive) return
            promptHolder.element?.onDismiss?.invoke()
            viewModel.browseSegue.callbacks?.reset()
        }
    }

    /**
     * The network check runs first, so nothing is prompted or queued when downloads are not
     * allowed on the current network.
     */
    suspend fun download(preplannedCheck: Boolean, item: DownloadableBrowseItem<*>) {
        if (!this.canDownloadOnCurrentNetwork()) return
        // Basemap checks apply only when the caller asks for them and the item is a preplanned
        // area; otherwise the item downloads directly.
        if (preplannedCheck && item is PreplannedMapAreaBrowseItem) {
            val dataItem = item.dataItem as PreplannedDataItem
            if (dataItem.isMissingReferencedBasemap()) {
                val resources = this.resourcesOf()
                if (OfflineDataManager.hasDownloadableReferenceBasemap(dataItem.map)) {
                    val currentUser = UserService.currentUser
                    if (currentUser != null) {
                        // Without the reference basemap's item id (isMissingReferencedBasemap kept it) nothing is requested and no prompt is shown.
                        val itemId = dataItem.basemapPath ?: return
                        val portalItem = PortalItem(currentUser.portal, itemId)
                        // The portal item is loaded before it is wrapped and sent, so the request
                        // carries loaded item data.
                        portalItem.tryLoad()
                        val referenceBasemap = PortalItemWithExtension(portalItem, itemId)
                        // The lambdas re-check the network and toggle download-enabled when the
                        // request runs, not when it is built.
                        this.itemRequests.trySend(DownloadBasemapArgs(
                            referenceBasemap,
                            { this.canDownloadOnCurrentNetwork() },
                            { value: Boolean ->
                                this.setDownloadEnabled(item, value)
                            }
                        ))
                    }
                } else {
                    // No downloadable reference basemap exists, so the user may continue with the
                    // area alone; a null id shows as an empty string.
                    alertRequests.trySend(YesNoPromptInfo(
                        resources.getString(R.string.basemap_reference_title),
                        resources.getString(R.string.basemap_reference_message, dataItem.basemapPath ?: ""),
                        resources.getString(R.string.basemap_reference_continue),
                        resources.getString(R.string.basemap_reference_cancel),
                        false,
                        false,
                        { button -> if (button == DialogButton.Positive) BasemapNotFoundDialogCallback(this, dataItem)() }
                    ))
                }
            } else {
                val resources = this.resourcesOf()
                // A basemap that is present but flagged invalid still lets the user choose to
                // continue.
                if (dataItem.hasInvalidReferencedBasemap()) {
                    alertRequests.trySend(YesNoPromptInfo(
                        resources.getString(R.string.basemap_reference_spatial_title),
                        resources.getString(R.string.basemap_reference_spatial_message),
                        resources.getString(R.string.basemap_reference_continue),
                        resources.getString(R.string.basemap_reference_cancel),
                        false,
                        false,
                        app.browse.ReferenceBasemapHandler(this, dataItem) as (DialogButton) -> Unit
                    ))
                } else {
                    this.downloadOfflineItem(item.dataItem as StatefulItemBase)
                }
            }
        } else {
            this.downloadOfflineItem(item.dataItem as StatefulItemBase)
        }
    }

    private suspend fun userDownload(
        item: StatefulItemBase,
        onComplete: Ref.ObjectRef<() -> Unit>
    ) {
        // With no signed-in user, or no feature cache, the download is skipped silently.
        val currentUser = UserService.currentUser ?: return
        val mapDownloader = currentUser.mapDownloader
        if (mapDownloader != null) {
            // The callback is read from the holder at call time, so it must be set before this
            // runs.
            val downloadResult = mapDownloader.download(getApplication(), item, onComplete.element, null)
            if (downloadResult is Result.Failure<*, *>) {
                // Any failure is assumed to carry a DownloadError; another exception type makes
                // this cast throw.
                this.showConnectionError(downloadResult.exception as DownloadError)
            }
        }
    }
    private suspend fun refreshObservation(searchString: String) {
        // The search string is applied on the default dispatcher and finishes before items are
        // reloaded.
        withContext(Dispatchers.Default) {
            (SetSearchStringContinuation(this@BrowseListViewModel, searchString, null) as suspend CoroutineScope.() -> Any?)()
        }
        this.reloadItems()
    }
    class ReferenceBasemapHandler(private val viewModel: BrowseListViewModel, private val preplannedDataItem: PreplannedDataItem) : () -> Unit {
        override fun invoke() {
            if (!viewModel.canDownloadOnCurrentNetwork()) return
            viewModel.downloadOfflineItem(preplannedDataItem)
        }
    }
    // Emits true whenever any of the combined flows currently holds true.
    class AnyTrueFlow(private val flows: Array<Flow<Boolean>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // combine emits only after every flow has emitted once, then re-evaluates on each new
            // value.
            combine(*this.flows){
                it.any { value -> value }
            }.collect(collector)
        }
    }

    /** A section of the list: its title, its items, and whether it loads further pages on demand. */
    class SectionInfo(val title: String, val items: List<DataItem>, val isPagedOnDemand: Boolean)

    /** The search text; empty lists every item. */
    @JvmField
    val filterText = MutableLiveData("")

    /** The capabilities every listed item must have; none by default. */
    @JvmField
    val capabilityFilter = MutableLiveData<Set<DataItem.Capability>>(emptySet())

    /** The sections the list shows. */
    @JvmField
    val browseSections = MutableLiveData<List<BrowseSection>>(emptyList())

    /** Prompts for the screen to show. */
    @JvmField
    val dialogHost = MutableLiveData<ConsumableEvent<Any>>()

    /** Text prompts (one line to type) for the screen to show. */
    @JvmField
    val inputRequests = Channel<SingleLineInputPromptInfo>(Channel.UNLIMITED)

    /** Alerts for the screen to show. */
    @JvmField
    val alertRequests = Channel<YesNoPromptInfo>(Channel.UNLIMITED)

    /** Reference basemaps for the screen to download. */
    @JvmField
    val itemRequests = Channel<DownloadBasemapArgs>(Channel.UNLIMITED)

    /** Web maps whose map areas the screen is to list. */
    @JvmField
    val offlineAreaRequests = Channel<DataItem>(Channel.UNLIMITED)

    /** On a tablet only the first section starts expanded. */
    val isTabletLayout: Boolean
        get() = resourcesOf().getBoolean(R.bool.isTablet)

    private val browseItems = mutableMapOf<String, BrowseItem<*>>()

    private var sectionsJob: Job? = null

    init {
        dataSources.forEach { it.dataSourceListener = this }
    }

    override fun scope(): CoroutineScope = viewModelScope

    /**
     * Starts the list: each data source's finished load and each change of the capability filter
     * rebuild the sections; a new search text goes to the searching sources, which load again.
     */
    fun initObservations() {
        dataSources.forEach { source ->
            source.loads.onEach { loadSections() }.launchIn(viewModelScope)
        }
        capabilityFilter.asFlow().drop(1).onEach { loadSections() }.launchIn(viewModelScope)
        filterText.asFlow().drop(1).onEach { refreshObservation(it.orEmpty()) }.launchIn(viewModelScope)
        // An item stored on the device or taken off it (a download's end, a removal) loads the items that belong to it again.
        OfflineDataManager.itemUpdates.asFlow().drop(if (OfflineDataManager.itemUpdates.value != null) 1 else 0).onEach { loadItemsForDataItem(it) }.launchIn(viewModelScope)
        loadItems()
    }

    open fun loadItems() {
        reloadItems()
    }

    fun reloadItems() {
        dataSources.forEach { it.loadItems() }
    }

    private fun loadSections() {
        sectionsJob?.cancel()
        sectionsJob = viewModelScope.launch {
            with(LoadSectionsCoroutine(this@BrowseListViewModel)) { invoke() }
            onItemsLoaded()
        }
    }

    /** The sections of the data sources' items that pass the search text and the capability filter. */
    suspend fun fetchSections(): List<SectionInfo> =
        withContext(Dispatchers.Default, FindAllSectionsContinuation(this, null) as suspend CoroutineScope.() -> List<SectionInfo>)

    /**
     * One browse item for each data item, kept while the list lives; an item read again from the device (a download's
     * end, OfflineDataManager.updateMapAreaDataItem) is a new data item of the same id, whose row gets a new browse item.
     */
    fun getOrCreateBrowseItem(item: DataItem, pagedOnDemand: Boolean): BrowseItem<*> =
        browseItems[item.itemId]?.takeIf { it.dataItem === item } ?: run {
            BrowseItem.BrowseItemFactory.create(getApplication(), item, viewModelScope).also { row: BrowseItem<*> ->
                browseItems[item.itemId] = row
                onBrowseItemAttached(row)
                // The row's action button (its binding posts longClickEvent with the button) opens the row's menu.
                row.longClickEventLive.observeEvent(viewModelScope) { view -> showItemMenu(row, view) }
                // A web map row's title (errorEvent) opens the map's areas (webmapTapCoroutine asks for the map areas screen).
                if (row is WebmapBrowseItem) row.errorEventLive.observeEvent(viewModelScope) { viewModelScope.launch { webmapTapCoroutine(this@BrowseListViewModel, row) } }
                // A tap on the row's card (its binding posts clickEvent with the card).
                row.clickEventLive.observeEvent(viewModelScope) { view -> onRowTapped(row, view) }
                // The tracks row's switch (its actionEvent) goes to the screen, which turns tracking on or off.
                if (row is TracksBrowseItem) row.actionEvent.observeEvent(viewModelScope) { enabled -> trackingFlow.trySend(TracksItemCheckedEventArgs(row, enabled)) }
            }
        }

    /** A group row opens the group's page; a web map row, and any other, opens its item through the browse flow's host. */
    private fun onRowTapped(row: BrowseItem<*>, view: View) {
        when (row) {
            is GroupBrowseItem -> mapStatusFlow.trySend(row.dataItem)
            is WebmapBrowseItem -> onPrimaryTapped(row, view)
            else -> openItem(row.dataItem, false)
        }
    }

    /** A web map row was tapped: the map opens (the map areas screen also refreshes when offline). */
    open fun onPrimaryTapped(browseItem: WebmapBrowseItem, view: View) {
        openItem(browseItem.dataItem, false)
    }

    /** Whether the item is the map the user has open. */
    open fun isCurrentMapOnlineItem(browseItem: BrowseItem<*>): Boolean =
        dataSources.any { it is CurrentMapDataSource && it.matches(browseItem.dataItem) }

    /** Opens the map with the item id, once the offline items are known. */
    suspend fun selectMapById(itemId: String) {
        OfflineDataManager.awaitLoaded(viewModelScope)
        val item = OfflineDataManager.findItem(itemId) ?: return
        withContext(Dispatchers.Main) { openItem(item, false) }
    }

    /**
     * Hands the item to the browse flow's host, which opens it; [keepBrowsing] shows it without opening. The screen
     * passes it on (trackingPathFlow), after closing the keyboard of an open search.
     */
    open fun openItem(item: DataItem, keepBrowsing: Boolean) {
        downloadIfNotOnDevice(item)
        trackingPathFlow.trySend(item to !keepBrowsing)
    }

    /**
     * An item handed to the host that is not on the device (online, or its download failed) is downloaded first, as its
     * row's Download button does (DownloadBrowseItemAction); the host opens it once it is on the device.
     */
    private fun downloadIfNotOnDevice(item: DataItem) {
        val status = (item as? StatefulItemBase)?.status?.value
        if (status != StatefulItemBase.ItemStatus.ONLINE && status != StatefulItemBase.ItemStatus.FAILED) return
        (getOrCreateBrowseItem(item, false) as? DownloadableBrowseItem<*>)?.let { DownloadBrowseItemAction(this, it).invoke() }
    }

    fun getAppContext(): Context = getApplication()

    /** A row was made for the list (the map areas screen turns a web map row's offline flag off). */
    open fun onBrowseItemAttached(browseItem: BrowseItem<*>) {}

    /** The sections were rebuilt after a load. */
    open fun onItemsLoaded() {}

    /**
     * A row's action button: a downloadable row not on the device (its button is Download,
     * DownloadableBrowseItem.actionText) downloads; the list's other rows show their map's details.
     */
    open fun showItemMenu(browseItem: BrowseItem<*>, view: View) {
        val status = (browseItem as? DownloadableBrowseItem<*>)?.dataItem?.status?.value
        if (status == StatefulItemBase.ItemStatus.ONLINE || status == StatefulItemBase.ItemStatus.FAILED) {
            DownloadBrowseItemAction(this, browseItem).invoke()
            return
        }
        mapDetailsFlow.trySend(browseItem)
    }

    /** Loads the items that belong to the data item: the list reloads its sources. */
    open suspend fun loadItemsForDataItem(dataItem: DataItem) {
        loadItemsFor(dataSources)
    }

    fun loadItemsFor(sources: List<BaseDataSource>) {
        sources.forEach { it.loadItems() }
    }

    /** Whether the row is the map the user has open (or one of its areas). */
    open fun isItemUnderCurrentMap(browseItem: BrowseItem<*>): Boolean = isCurrentMap(browseItem)

    fun isCurrentMap(browseItem: BrowseItem<*>): Boolean = isCurrentMapOnlineItem(browseItem)

    /** Hands the row's item to the browse flow's host as selected (or not); a selected item not on the device is downloaded first. */
    fun setSelected(browseItem: BrowseItem<*>, selected: Boolean) {
        if (selected) downloadIfNotOnDevice(browseItem.dataItem)
        browseSegue.callbacks?.setSelected(browseItem.dataItem, selected)
    }

    /** The action button of a row whose download is under way cancels the download. */
    fun handleDownloadAction(browseItem: BrowseItem<*>) {
        val item = browseItem.dataItem as? StatefulItemBase ?: return
        val mapDownloader = UserService.currentUser?.mapDownloader ?: return
        mapDownloader.cancelWork(getApplication(), item)
        mapDownloader.cancelDownload(item)
    }

    /** The network came back (or the user asked again): the list loads again. */
    fun onNoConnectionRefresh() {
        isNetworkAvailableState.value = getAppContext().isNetworkAvailable
        reloadItems()
    }

    /** An update is available: its download size is fetched, for the row's "Update (size)" entry. */
    suspend fun prepareMapAreaDownload(dataSource: DataSource<*>) {
        (dataSource as? DownloadableBrowseItem<*>)?.updateDownloadSize()
    }

    /** The row's "Update" entry: the update downloads (with a network) in the user's scope, so leaving the list doesn't stop it. */
    fun confirmMapUpdate(dataSource: DataSource<*>) {
        if (ensureConnection(R.string.update_failed)) return
        viewModelScope.launch(block = UpdateInfoContinuation(this@BrowseListViewModel, dataSource, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The row's "Remove" entry: asks first; yes removes the map (area) from the device. */
    fun confirmRemoveItem(browseItem: BrowseItemBase<*>) {
        val resources = resourcesOf()
        alertRequests.trySend(YesNoPromptInfo(
            resources.getString(R.string.remove_area_title),
            browseItem.dataItem.titleFlow.value.toString(),
            resources.getString(R.string.remove),
            resources.getString(R.string.cancel),
            false,
            true,
            { button -> if (button == DialogButton.Positive) viewModelScope.launch { RemoveMapCoroutine(this@BrowseListViewModel, browseItem)() } }
        ))
    }

    /** The row chosen for an action of its own (an area to rename); null when none. */
    @JvmField
    val selectedItemState = MutableLiveData<BrowseItem<*>?>()

    /** Loads the tapped map's portal item, so its details are current. */
    suspend fun fetchPortalItem(portalItem: PortalItem) {
        portalItem.tryLoad()
    }

    /** Without a network, tells the user (under the given title) and answers true: the caller stops. */
    fun ensureConnection(titleId: Int): Boolean {
        if (getAppContext().isNetworkAvailable) return false
        val resources = resourcesOf()
        alertRequests.trySend(YesNoPromptInfo(
            resources.getString(titleId),
            resources.getString(R.string.no_internet_connection),
            resources.getString(android.R.string.ok),
            "",
            false,
            true,
            { }
        ))
        return true
    }

    fun resourcesOf(): Resources = getApplication<Application>().resources

    /** Maps may be downloaded while the user's offline setting allows it. */
    fun canDownloadMaps(): Boolean = offlineMapsEnabled

    /** A download may start on the current network: always on Wi-Fi, on a metered network only if the user allows it. */
    fun canDownloadOnCurrentNetwork(): Boolean {
        val connectivity = getApplication<Application>().getSystemService(android.net.ConnectivityManager::class.java)
        val metered = connectivity?.isActiveNetworkMetered ?: false
        return !metered || UserService.currentUser?.userSettings?.downloadOnCellularState?.value == true
    }

    /**
     * The reference basemap's download ended: when it succeeded the area's download goes on through
     * its checks again, which find the basemap on the device; when the user went on without it (the
     * portal doesn't hold it), the area downloads alone.
     */
    fun setDownloadEnabled(item: DownloadableBrowseItem<*>, enabled: Boolean) {
        if (enabled) viewModelScope.launch { download(true, item) } else BasemapNotFoundDialogCallback(this, item.dataItem as PreplannedDataItem)()
    }

    fun downloadOfflineItem(item: StatefulItemBase) {
        viewModelScope.launch {
            userDownload(item, Ref.ObjectRef<() -> Unit>().apply { element = {} })
        }
    }

    /** Messages for the screen to show (RemoveMapCoroutine, UpdateCheckCoroutine send them). */
    @JvmField
    val dialogRequests = Channel<AlertInfo>(Channel.UNLIMITED)

    /** Yes/no prompts the screen shows while it is in front (BrowseFragment's resume check). */
    @JvmField
    val mutableDialogRequests = MutableLiveData<ConsumableEvent<YesNoPromptInfo>>()

    /** Groups the screen is to open. */
    @JvmField
    val mapStatusFlow = Channel<PortalGroupItem>(Channel.UNLIMITED)

    /** Maps whose on-demand area download the screen is to open. */
    @JvmField
    val selectedMapFlow = Channel<DataItem>(Channel.UNLIMITED)

    /** Rows' menus for the screen to show. */
    @JvmField
    val downloadFlow = Channel<PopupMenuDefinition>(Channel.UNLIMITED)

    /** Rows whose details the screen is to show. */
    @JvmField
    val mapDetailsFlow = Channel<BrowseItem<*>>(Channel.UNLIMITED)

    /** Items to hand to the browse flow's host (the item, and whether it is opened): BrowseFragment passes them on. */
    @JvmField
    val trackingPathFlow = Channel<Pair<DataItem, Boolean>>(Channel.UNLIMITED)

    /** The tracks row switched on or off, for the screen to turn tracking on or off. */
    @JvmField
    val trackingFlow = Channel<TracksItemCheckedEventArgs>(Channel.UNLIMITED)

    /** Whether tracking is on, as the screen saw it last (it reloads the list when this changed while away). */
    val trackingEnabled: StateFlow<Boolean>
        get() = UserService.currentUser?.userSettings?.trackingEnabledState ?: MutableStateFlow(false)

    /** Whether the search field is open. */
    @JvmField
    val searchExpanded = MutableLiveData(false)

    /** The capability chips: only items that can be edited, or only read-only items. */
    @JvmField
    val editingFilterEnabled = MutableLiveData(false)

    @JvmField
    val readOnlyFilterEnabled = MutableLiveData(false)

    init {
        // The chips set the capability filter the sections are built with.
        editingFilterEnabled.asFlow().combine(readOnlyFilterEnabled.asFlow()) { editing, readOnly ->
            setOfNotNull(DataItem.Capability.Editing.takeIf { editing }, DataItem.Capability.ReadOnly.takeIf { readOnly })
        }.drop(1).onEach { capabilityFilter.value = it }.launchIn(viewModelScope)
    }

    /** True while the list shows its top (BrowseFragment sets it as the list scrolls); the binding shows the divider then. */
    @JvmField
    val isTablet = MutableLiveData(true)

    /** Whether the device had a network when the list was made: the capability chips show only then. */
    @JvmField
    val isNetworkAvailableState = MutableLiveData(application.isNetworkAvailable)

    /** True while a data source loads. */
    @JvmField
    val isLoadingState = MediatorLiveData<Boolean>().apply {
        addSource(AnyTrueFlow(dataSources.map { it.loading }.toTypedArray()).asLiveData()) { value = it }
    }

    /** True while the list loads or has items; the empty view shows otherwise. */
    @JvmField
    val canLoadItems = MediatorLiveData<Boolean>().apply {
        val update = { value = isLoadingState.value == true || browseSections.value.orEmpty().any { it.items.isNotEmpty() } }
        addSource(isLoadingState) { update() }
        addSource(browseSections) { update() }
    }

    /** A second line under the empty view's message; nothing sets it. */
    @JvmField
    val emptySource = MediatorLiveData<String>()

    private val emptyTitle = MutableLiveData(application.getString(R.string.no_results_title))

    private val emptyMessage = filterText.map { text -> if (text.isNullOrEmpty()) "" else application.getString(R.string.no_results_subtitle, text) }

    /** The empty view's title. */
    open fun getEmptyTitleLive(): LiveData<String> = emptyTitle

    /** The empty view's message: what was searched for. */
    open fun getEmptyMessageLive(): LiveData<String> = emptyMessage

    /** The on-demand map area the user downloaded: the list shows it with its map. */
    fun onMapAreaDownloaded(area: MapAreaItem) {
        reloadItems()
    }

    /** Tells the user why a download failed. */
    fun showConnectionError(error: Exception) {
        val resources = resourcesOf()
        alertRequests.trySend(YesNoPromptInfo(
            resources.getString(R.string.offline_error_message),
            resources.getString(if (error is DownloadError.HostUnreachableError) R.string.no_internet_connection else R.string.connection_error_prompt),
            resources.getString(android.R.string.ok),
            "",
            false,
            true,
            { }
        ))
    }

    companion object {
        /** The connection status (app.browse.ObserverDispatcher case 0): whether a network is available now. */
        @JvmStatic
        fun connectionStatus(viewModel: BrowseListViewModel, application: Application): Boolean = application.isNetworkAvailable

        /** The empty view shows (app.browse.LiveDataObserver case 0) unless the list loads or has items, as [canLoadItems] says. */
        @JvmStatic
        fun shouldShowEmptyView(target: MediatorLiveData<*>, viewModel: BrowseListViewModel): Boolean =
            !(viewModel.isLoadingState.value == true || viewModel.browseSections.value.orEmpty().any { it.items.isNotEmpty() })
    }
}
