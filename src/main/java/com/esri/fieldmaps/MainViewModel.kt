package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.compass.CompassViewModel
import app.favorites.FavoriteItemInfo
import app.location2.GnssServices
import app.favorites2.FavoriteItem
import app.map.MapViewModel
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.markup2.MarkupLayerStore
import app.melriria.MelriRiaViewModel
import app.picker.YesNoPromptInfo
import app.portal.getAllLayers
import app.ui.ConsumableEvent
import app.ui.postEvent
import app.maphost.MapActions
import app.account.UserService
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.VisibilityChangedListener
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.flow.MutableSharedFlow
import util.floor

/**
 * The view model of the map screen (MainFragment, built by MarkupViewModelFactory): on top of the
 * shared map state it holds the screen's floor picker, its edit tool, its markup and the one-shot events the
 * screen turns into dialogs, sheets and navigation.
 */
class MainViewModel(application: Application, val compassNavigationViewModel: CompassViewModel) : MapViewModel(application) {
    /** The floor (vertical order) of the device's last location fix, while the fix reports one. */
    val currentFloor: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(GnssServices.locationState) { fix -> fix?.floor?.let { value = it } }
    }

    /** The place search's result rows, shared with identify so a tapped place graphic finds its row. */
    @JvmField var placeResultItems: List<app.search2.PlaceResultItem> = emptyList()

    /** Emits each time a layer of the current map is shown or hidden. */
    val layerVisibilityChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val visibilityChangedListener = VisibilityChangedListener { layerVisibilityChanged.tryEmit(Unit) }

    init {
        map.observeForever { newMap ->
            newMap?.getAllLayers()?.forEach { it.addVisibilityChangedListener(visibilityChangedListener) }
        }
    }

    val melriRia = MelriRiaViewModel(this)

    /** Set while the screen re-applies its map insets. */
    var isUpdatingInsets = false

    val closeLayersDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeMapEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField
    val closeMarkupEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeSheetEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeSheetRequestEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val compassModeEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val floorFacilitiesEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val gpsConnectionLostEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val hideUpdatingDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val identifyInProgressEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val invalidateMenuEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val navigationTitleEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val notificationSettingsEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showLayersEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField
    val showMarkupLayersEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showQuaveFenEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showUpdatingDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val toolChangedEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val trackerLicenseErrorEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val trackingPausedEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Messages shown in a snackbar, a delete-failed dialog and the updating dialog. */
    val messageEvent = MutableLiveData<ConsumableEvent<String>>()
    val deleteFailedEvent = MutableLiveData<ConsumableEvent<String>>()
    val updateErrorEvent = MutableLiveData<ConsumableEvent<String>>()

    val dropPinEvent = MutableLiveData<ConsumableEvent<Point>>()
    val showFavoriteEvent = MutableLiveData<ConsumableEvent<FavoriteItem>>()
    val showFavoriteInfoEvent = MutableLiveData<ConsumableEvent<FavoriteItemInfo>>()
    val quickLookEvent = MutableLiveData<ConsumableEvent<List<QuickLookItem>>>()

    /** The edit tool (markup, measure, edit multiple, trace) that owns the toolbar and map touches; null when none. */
    @JvmField
    val modeLiveData = MutableLiveData<EditToolbarCallbacks>()

    /** The feature editor's collect state, held here so that it outlives the editor's view model and the map
     *  screen sees it: streaming points from the GPS, averaging a position, busy while a point is processed. */
    @JvmField
    val gpsEnabled = MutableLiveData(false)
    @JvmField
    val isAveraging = MutableLiveData(false)
    @JvmField
    val isBusy = MutableLiveData(false)

    /** The averaging controller while the editor averages a position; null otherwise. */
    @JvmField
    val acquisitionResult = MutableLiveData<AcquisitionViewModel?>()

    /** The collect request the feature editor opens with (its template's initial data, related origin); null when none. */
    var drawMode: app.editing.InitialCollectData? = null

    /** Asks the map screen to hide the soft keyboard (the feature editor does before it saves). */
    @JvmField
    val hideKeyboardEvent = MutableLiveData<ConsumableEvent<Unit>>()

    fun hideKeyboard() = hideKeyboardEvent.postValue(ConsumableEvent(Unit))

    /** The map's snapping controller (snapping to features near the map's center); null while snapping is not set up. */
    @JvmField
    var snappingController: app.snapping.SnappingController? = null

    /** The feature form definitions of the map's layers, loaded as each layer loads; the feature editor reads a layer's form from it. */
    @JvmField
    internal var dataManager: app.dornezo.VelmeZaDataSource? = app.dornezo.VelmeZaDataSource(viewModelScope)

    override fun onLoadableLoaded(loadable: com.esri.arcgisruntime.loadable.Loadable) {
        dataManager?.add(loadable)
    }

    /** The accuracy of the point the editor has just averaged, shown on the map for a moment; null when none. */
    @JvmField
    val averagedMessage = MutableLiveData<String?>()

    /** Formats the averaged point's accuracy (at most two decimals). */
    @JvmField
    val accuracyFormatter: java.text.NumberFormat = java.text.NumberFormat.getNumberInstance().apply { maximumFractionDigits = 2 }

    /** False while an editor is busy and the map screen takes no touches. */
    @JvmField
    val isInteractionEnabled = MutableLiveData(true)

    /** The map's markup layers and the selected one. */
    @JvmField
    val markupLayerSet = MutableLiveData<MarkupLayerStore>()

    /** A markup element and the layer that holds it. */
    class MarkupPair(@JvmField val layer: MarkupLayer, @JvmField val element: MarkupElement)

    /** Markup events of the markup tool: an element added, the element to edit (null closes the sheet),
     *  a layer to share as a file or as a screenshot, the share-to-portal request and its yes/no prompts. */
    @JvmField
    val addMarkupEvent = MutableLiveData<ConsumableEvent<MarkupPair>>()
    @JvmField
    val markupEventLiveData = MutableLiveData<ConsumableEvent<MarkupPair?>>()
    @JvmField
    val shareMarkupLayerEvent = MutableLiveData<ConsumableEvent<MarkupLayer>>()
    @JvmField
    val shareMarkupScreenshotEvent = MutableLiveData<ConsumableEvent<MarkupLayer>>()
    @JvmField
    val messageEvents = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField
    val promptEvent = MutableLiveData<ConsumableEvent<YesNoPromptInfo>>()
    /** The signed-in user's name, handed to the feature forms; null when no one is signed in. */
    val userName: String?
        get() = UserService.currentUser?.username

    /** The calling app's callback (an addFeature link's callback and prompt), offered once a submit succeeds. */
    val callbackEvent = MutableLiveData<ConsumableEvent<SubmitCallbackInfo>>()

    /** Shows that a submit completed: the message goes to the screen's snackbar. */
    fun showUpdateCompleted(message: String) = messageEvent.postEvent(message)

    /**
     * After a successful submit, hands the callback of the pending addFeature link (when it names
     * one) to the screen, which opens it, or asks first when the link gave a prompt.
     */
    fun publishSelectedPlace() {
        val request = MapActions.pendingRequest as? MapActions.MapRequest.AddFeature ?: return
        val callback = request.callback ?: return
        callbackEvent.postEvent(SubmitCallbackInfo(callback, request.callbackPrompt))
    }

    /**
     * The map screen's popup callbacks (com/esri/fieldmaps/Polyline2, built with this view model), to
     * which other screens' popup callbacks hand on; null until it is set.
     */
    @JvmField
    var popupHandler: app.popup.PopupContainerViewModel.PopupCallbacks? = null

    /**
     * The line a popup shows under its title when it has no related feature: the name of the layer
     * (else the table) a feature belongs to; other elements, such as graphics, have none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun describeElement(element: com.esri.arcgisruntime.mapping.GeoElement, point: Point?): String? {
        val table = (element as? com.esri.arcgisruntime.data.Feature)?.featureTable ?: return null
        return table.layer?.name ?: table.displayName
    }

    override fun onMapViewAttached(mapView: MapView) {
        rebindViewListeners(mapView)
    }

    /** Reattaches the view model's touch listener to [mapView]; without one nothing changes. */
    fun rebindViewListeners(mapView: MapView) {
        touchListener?.let { mapView.onTouchListener = it }
    }
}
