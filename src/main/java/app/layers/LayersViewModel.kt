/*
 * Backs a layer list screen: it turns the on-device, network and operational layer infos into
 * LayerListItemViewModel rows with optional section headers, publishes them through layerItems and
 * sends row taps to one-shot events or a popup menu. init starts the first build with
 * updateLayers(true), and each operational layer's reloadCallback rebuilds the list. Background
 * loads started on that first pass also rebuild the list as each one finishes. A retried layer can
 * trigger reloadLayersFromSameServer, which keeps loadingTracker registered as a challenge handler
 * while it runs. Prompt answers come back through submitResponse, which completes the matching
 * entry in pendingJobs.
 */
package app.layers

import app.editing.CoroutineLauncher
import android.app.Application
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.CancelChallengeHandler
import auth.ChallengeHandlerRegistry
import app.auth.ChallengePromptInfo
import app.auth.ChallengePromptResponse
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.layers.SubtypeSublayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.fieldmaps.R
import app.ui.appContext
import app.extensions.isCredentialError
import app.extensions.layerResource
import app.extensions.serverOrigin
import app.extensions.tableResource
import app.ui.collectIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import app.map.MapViewModel
import app.portal.flattenLayers
import app.portal.flattenedOperationalLayers
import app.portal.tryLoad
import app.ui.ConsumableEvent
import app.ui.TitledToggleItem
import app.util.observeIn
import app.ui.observeEvent
import tracking2.TracksDisplayRange
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger

class LayersViewModel(
    val mapViewModel: MapViewModel,
    val operationalLayerInfos: List<LayerInfo>,
    val appLayerInfos: List<LayerInfo>,
    val networkLayerInfos: List<LayerInfo>,
    val offlineMode: Boolean,
    val readOnly: Boolean,
    application: Application
) : AndroidViewModel(application), ChallengePromptInfo.ChallengeCallbacks {

    /** The layer list as it will be displayed in the UI. */
    private val _layerItems = MutableLiveData<List<Any>>()
    /**
     * Holds a mix of TitledToggleItem section headers and LayerListItemViewModel rows, in display
     * order; readers must filter by type.
     */
    val layerItems: LiveData<List<Any>> get() = _layerItems

    /** The layer's extent. */
    private val _extent = MutableLiveData<ConsumableEvent<Envelope?>>()
    val extent: LiveData<ConsumableEvent<Envelope?>> get() = _extent

    /**
     * Each event below is wrapped in ConsumableEvent so an observer handles a value once, even
     * after the LiveData redelivers it.
     */
    private val _layer = MutableLiveData<ConsumableEvent<LayerInfo>>()
    val layer: LiveData<ConsumableEvent<LayerInfo>> get() = _layer

    private val _layerInfo = MutableLiveData<ConsumableEvent<LayerInfo?>>()
    val layerInfo: LiveData<ConsumableEvent<LayerInfo?>> get() = _layerInfo

    private val _layerMenu = MutableLiveData<ConsumableEvent<ChallengePromptInfo>>()
    val layerMenu: LiveData<ConsumableEvent<ChallengePromptInfo>> get() = _layerMenu

    private val _showDetails = MutableLiveData<ConsumableEvent<Unit>>()
    val showDetails: LiveData<ConsumableEvent<Unit>> get() = _showDetails

    private val _removeRequest = MutableLiveData<ConsumableEvent<LayerInfo>>()
    val removeRequest: LiveData<ConsumableEvent<LayerInfo>> get() = _removeRequest

    private val _loaded = MutableLiveData<ConsumableEvent<Unit>>()
    val loaded: LiveData<ConsumableEvent<Unit>> get() = _loaded

    /**
     * Registered with ChallengeHandlerRegistry only while reloadLayersFromSameServer runs.
     */
    val loadingTracker = CancelChallengeHandler()

    /**
     * Keyed by response token; submitResponse completes and removes an entry, so a token that is
     * missing or already answered is ignored.
     */
    val pendingJobs = LinkedHashMap<Int, CompletableDeferred<ChallengePromptResponse>>()

    val nextRequestId = AtomicInteger(0)

    /** The one collector of the tracks display range that retitles the tracks row. */
    private var tracksTitleJob: Job? = null

    /**
     * Built on first access with this view model as its argument, and reused after that.
     */
    val lazyLayerFactory by lazy {
        AuthChallengeCallback(this)
    }

    /**
     * Runs the first build off the constructor; the list is published later through postValue, so
     * layerItems starts empty.
     */
    init {
        viewModelScope.launch { updateLayers(true) }
    }

    /**
     * A row that is not loaded opens the layer menu. A loaded, visible tracks row asks for the
     * details view. Any other loaded, visible LayerInfoItem row is posted as a remove request.
     * Hidden loaded rows do nothing.
     */
    private fun onItemClicked(item: LayerListItemViewModel, view: View) {
        if (item.layerInfo.loadStatusLiveData.value != LoadStatus.LOADED) {
            showLayerMenu(item, view)
        } else {
            val layerItem = item.layerInfo
            if (layerItem is TracksLayerInfoItem && layerItem.isVisible()) {
                CoroutineLauncher.trigger(_showDetails)
            } else if (layerItem is LayerInfoItem<*> && layerItem.isVisible()) {
                CoroutineLauncher.postEvent(_removeRequest, layerItem)
            }
        }
    }

    /**
     * Loads again the failed layers and tables of the map that come from the same server as
     * [layerInfo], once [layerInfo] itself has loaded.
     */
    suspend fun reloadLayersFromSameServer(layerInfo: LayerInfo) {
        // Nothing to do unless the layer has a loadable and that loadable is fully loaded.
        val loadable = layerInfo.loadable ?: return
        if (loadable.loadStatus != LoadStatus.LOADED) return
        // Registered before the map check so the finally block can remove it on every path.
        ChallengeHandlerRegistry.addHandler(loadingTracker, true)
        try {
        val map = mapViewModel.map.value
        // The registered handler must be unregistered on every exit path, including this early
        // return when no map is set; the finally block below does this.
        if (map == null) {
            return
        }
        // Scheme and authority of the layer's URL identify its server.
        var origin: String? = null
        // If the URI can't be parsed, origin stays null; the filters below then match nothing,
        // because they require a non-null origin, and no resources are reloaded.
        try {
            val uri = URI(layerInfo.uri)
            origin = uri.scheme + uri.authority
        } catch (e: Exception) {
        }
        // Only layers whose resource reports the same server origin are kept; layers without a
        // layer resource are skipped.
        val layers = map.flattenedOperationalLayers.filter {
            val resourceOrigin = it.layerResource()?.serverOrigin()
            resourceOrigin != null && resourceOrigin == origin
        }
        val tables = map.tables.filter {
            val resourceOrigin = it.tableResource()?.serverOrigin()
            resourceOrigin != null && resourceOrigin == origin
        }
        // Tables come first, so matching failed tables are reloaded before failed layers.
        val loadables: List<Loadable> = tables + layers
        val items = layerItems.value?.filterIsInstance<LayerListItemViewModel>() ?: emptyList()
        // A resource is reloaded only if it is not loaded and is shown in the list; the row is
        // matched by identity (===) on its loadable.
        for (resource in loadables.filter { it.loadStatus != LoadStatus.LOADED }) {
            val item = items.firstOrNull { it.layerInfo.loadable === resource } ?: continue
            item.layerInfo.reloadLayer(mapViewModel)
            // This removes the row only in offline mode, and only if the reload left the layer
            // loaded.
            removeLayerFromList(item.layerInfo)
        }
        // Refreshes the load state of every row, including rows that were not reloaded, so their
        // status follows the reloads above.
        layerItems.value?.forEach {
            (it as? LayerListItemViewModel)?.layerInfo?.updateLoadState()
        }
        } finally {
            ChallengeHandlerRegistry.removeHandler(loadingTracker)
        }
    }

    /**
     * Shows the tracks range title as the subtitle while the tracks layer is visible and an empty
     * subtitle when it is hidden. The settings value is cast to TracksDisplayRange, so any other
     * value type throws.
     */
    private fun updateTitle(layerItem: TracksLayerInfoItem) {
        layerItem.subtitle.setValue(
            if (layerItem.isVisible()) {
                (mapViewModel.userSettings().tracksToDisplayState.value as TracksDisplayRange).getTitle(appContext)
            } else {
                ""
            }
        )
    }

    /**
     * Completes the waiting prompt with the user's answer, then forgets the token.
     */
    override fun submitResponse(response: ChallengePromptResponse) {
        pendingJobs[response.token]?.complete(response)
        pendingJobs.remove(response.token)
    }

    /**
     * Checks every layer under each operational LayerInfoItem, nested ones included. With no such
     * layers, all() is true and the loaded event still fires.
     */
    fun signalLoadedLayers() {
        val flatLayers = operationalLayerInfos.mapNotNull { (it as? LayerInfoItem<*>)?.layer }
            .flatMap { flattenLayers(it) }
        val allLoaded = flatLayers.all { it.loadStatus == LoadStatus.LOADED }
        if (allLoaded) {
            CoroutineLauncher.trigger(_loaded)
        }
    }

    /**
     * Removes [layerInfo] from the layers list when in offline mode and [layerInfo] is loaded.
     */
    fun removeLayerFromList(layerInfo: LayerInfo) {
        // Rows are matched by equality on layerInfo; if no list was published yet, an empty list
        // is posted.
        if (offlineMode && layerInfo.isLoaded()) {
            val layerItems = _layerItems.value?.filterNot {
                it is LayerListItemViewModel && it.layerInfo == layerInfo
            }
            _layerItems.postValue(layerItems ?: emptyList())
        }
    }

    /**
     * Display a popup menu for the given [LayerListItemViewModel]
     * for different states based on the [LayerInfo]'s load status.
     */
    private fun showLayerMenu(item: LayerListItemViewModel, view: View) {
        // Rows restored from cache get no action at all.
        val layerInfo = item.layerInfo

        // Return early for placeholder layers.
        if (layerInfo.fromCache) { return }

        // A loaded layer that can be filtered opens its filter. Otherwise, if it is visible, its
        // full extent is posted for zooming; a loadable that is not a Layer posts a null extent.
        if (layerInfo.loadStatusLiveData.value == LoadStatus.LOADED) {
            if (layerInfo.canFilter()) {
                // open layer filter
                CoroutineLauncher.postEvent(_layerInfo, layerInfo)
            } else if (layerInfo.isVisible()) {
                // Zoom to layer
                if (!layerInfo.fromCache) {
                    viewModelScope.launch {
                        CoroutineLauncher.postEvent(_extent, (layerInfo.loadable as? Layer)?.fullExtent)
                    }
                } else if (layerInfo is LayerInfoItem<*>) {
                    val layer = layerInfo.layer as? FeatureLayer
                    layer?.featureTable?.let { ft ->
                        viewModelScope.launch {
                            CoroutineLauncher.postEvent(_extent, ft.extent)
                        }
                    }
                }
            }
        } else if (layerInfo.loadStatusLiveData.value == LoadStatus.FAILED_TO_LOAD) {
            // For a failed layer, a busy flag means a retry is attempted, but only when the error
            // is known and is not a credential error. Success then also reloads failed resources
            // from the same server.
            if (layerInfo.busy.value == true) {
                // Retry only when the load error is not a credential error.
                if (layerInfo.loadErrorLiveData.value?.let { !it.isCredentialError() } == true) {
                    viewModelScope.launch {
                        layerInfo.reloadLayer(mapViewModel)
                        reloadLayersFromSameServer(layerInfo)
                    }
                }
            } else if (layerInfo.loadStatusLiveData.value == LoadStatus.FAILED_TO_LOAD
                && layerInfo.busy.value != true) {
                // The popup anchors to the tapped row's view and its items are handled by
                // LayerMenuItemClickListener.
                val menu = PopupMenu(
                  view.context, view, Gravity.END,
                  0, R.style.LayerPopupMenuStyle
                )
                menu.inflate(R.menu.layer_menu_options)
                menu.setOnMenuItemClickListener(
                    LayerMenuItemClickListener(this, item)
                )
                // For a credential failure, the first menu item is disabled.
                if (layerInfo.loadErrorLiveData.value?.isCredentialError() == true) {
                    menu.menu.getItem(0).isEnabled = false
                }
                menu.show()
            }
        }
    }

    /**
     * Rebuilds the layer list. On the first load, the operational layers that are not loaded yet
     * are loaded and the list is rebuilt afterwards.
     */
    fun updateLayers(firstLoad: Boolean) {
        // On-device rows: each row's loading view and main view events go to showLayerMenu and
        // onItemClicked.
        val appLayers = appLayerInfos.map { layer ->
            val layerViewModel = LayerListItemViewModel(layer, viewModelScope, getApplication<Application>())
            layerViewModel.loadingViewData.observeEvent(viewModelScope) { view ->
                showLayerMenu(layerViewModel, view)
            }
            layerViewModel.viewData.observeEvent(viewModelScope) { view ->
                onItemClicked(layerViewModel, view)
            }
            // The tracks row also retitles itself whenever the display range setting or the row's
            // visibility changes.
            if (layer is TracksLayerInfoItem) {
                // Each rebuild replaces the previous build's collector rather than adding one.
                tracksTitleJob?.cancel()
                tracksTitleJob = mapViewModel.userSettings().tracksToDisplayState.collectIn(viewModelScope) {
                    updateTitle(layer)
                }
                layerViewModel.visibility.observeIn(viewModelScope) {
                    updateTitle(layer)
                }
            }
            layerViewModel
        }
        val networkLayers = networkLayerInfos.map { layer ->
            val layerViewModel = LayerListItemViewModel(layer, viewModelScope, getApplication<Application>())
            layerViewModel.loadingViewData.observeEvent(viewModelScope) { view ->
                showLayerMenu(layerViewModel, view)
            }
            layerViewModel.viewData.observeEvent(viewModelScope) { view ->
                onItemClicked(layerViewModel, view)
            }
            layerViewModel
        }
        // Any later reload of an operational layer rebuilds the whole list with firstLoad false,
        // so the loads below start only once.
        operationalLayerInfos.forEach {
            it.reloadCallback = {
                updateLayers(false)
            }
        }
        // Only layers still LOADING or NOT_LOADED are loaded, and subtype sublayers are skipped.
        // Each load runs in its own coroutine.
        if (firstLoad) {
            operationalLayerInfos
                .filter { it.loadable !is SubtypeSublayer }
                .filter {
                    val loadStatus = it.loadable?.loadStatus
                    loadStatus == LoadStatus.LOADING || loadStatus == LoadStatus.NOT_LOADED
                }
                .forEach { layerInfo ->
                    viewModelScope.launch {
                        // After the load, the item's layer is replaced by the one the map view
                        // model resolves for it. The load state is then refreshed before the
                        // rebuild.
                        layerInfo.loadable?.tryLoad()
                        (layerInfo as? LayerInfoItem<*>)?.let {
                            it.replaceLayer(mapViewModel.resolveLayer(it.layer))
                        }
                        layerInfo.updateLoadState()
                        // Every finished load triggers its own rebuild, so three pending layers
                        // cause three more rebuilds after this pass.
                        updateLayers(false)
                    }
                }
        }

        // Operational rows are left out when any ancestor in the layer tree is hidden.
        val appLayerItems = operationalLayerInfos
            .filter { hasVisibleParent(it) }
            .map {
                LayerListItemViewModel(it, viewModelScope, getApplication<Application>()).apply {
                    loadingViewData.observeEvent(viewModelScope) { view ->
                        showLayerMenu(this, view)
                    }
                    viewData.observeEvent(viewModelScope) { view ->
                        onItemClicked(this, view)
                    }
                }
            }

        // Section headers are shown only when at least two of the sections have items.
        val displaySectionHeaders = listOf(
          appLayers.isNotEmpty(),
          networkLayers.isNotEmpty(),
          appLayerItems.isNotEmpty()
        ).count { it } >= 2

        // Example: with 1 on-device row, no network rows and 3 map rows, two sections are
        // non-empty. The list is then the on-device header, its row, the map header and three
        // rows. The map header is the only one built with true as its second argument.
        val allLayers = mutableListOf<Any>().apply {
            // On-device content header.
            if (displaySectionHeaders && appLayers.isNotEmpty()) add(
                TitledToggleItem(getApplication<Application>().getString(R.string.layer_ondevice_section_header_title), false)
            )
            addAll(appLayers)

            // Network content header.
            if (displaySectionHeaders && networkLayers.isNotEmpty()) add(
                TitledToggleItem(getApplication<Application>().getString(R.string.layer_network_section_header_title), false)
            )
            addAll(networkLayers)

            // Map content header.
            if (displaySectionHeaders && appLayerItems.isNotEmpty()) add(
                TitledToggleItem(getApplication<Application>().getString(R.string.layer_map_layers_section_header_title), true)
            )

            // Add map content.
            addAll(appLayerItems)
        }

        // postValue lets rebuilds from coroutines publish safely; if several are posted before the
        // main thread runs, only the last is delivered.
        _layerItems.postValue(allLayers)
    }

    /**
     * Checks to see if all of the parents for [layerInfo] up the layer tree are visible.
     * @return a Boolean value indicating whether [layerInfo] has all visible parent layers.
     */
    private fun hasVisibleParent(layerInfo: LayerInfo): Boolean {
        // Walks up the tree recursively. A LayerInfoItem with no parent counts as visible, while a
        // SublayerItem always has its parent checked. Example: a sublayer whose parent is visible
        // but whose grandparent is hidden returns false.
        return when (layerInfo) {
            is LayerInfoItem<*> -> {
                layerInfo.parent?.let {
                    it.isVisible() && hasVisibleParent(it)
                } ?: true
            }
            is SublayerItem -> {
                with (layerInfo.parent) {
                    isVisible() && hasVisibleParent(this)
                }
            }
            else -> true // always show these layers
        }
    }
}
