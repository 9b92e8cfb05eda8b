package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.compass.CompassViewModel
import app.favorites.FavoriteItemInfo
import app.favorites2.FavoriteItem
import app.map.MapViewModel
import app.markup2.MarkupLayer
import app.melriria.MelriRiaViewModel
import app.ui.ConsumableEvent
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.Job

/**
 * The view model of the map screen (MainFragment, built by MarkupViewModelFactory): on top of the
 * shared map state it holds the screen's floor picker, its pending tap and the one-shot events the
 * screen turns into dialogs, sheets and navigation.
 */
class MainViewModel(application: Application, val compassNavigationViewModel: CompassViewModel) : MapViewModel(application) {
    val melriRia = MelriRiaViewModel(this)

    /** The identify started by the last map tap, until it ends or a newer tap cancels it. */
    var pendingTapJob: Job? = null

    /** Set while the screen re-applies its map insets. */
    var isUpdatingInsets = false

    val closeLayersDialogEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val closeMapEvent = MutableLiveData<ConsumableEvent<Unit>>()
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
    val shareMarkupToPortalEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val shareScreenshotEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val showLayersEvent = MutableLiveData<ConsumableEvent<Unit>>()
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
    val shareMarkupFileEvent = MutableLiveData<ConsumableEvent<MarkupLayer>>()

    override fun onMapViewAttached(mapView: MapView) {
        rebindViewListeners(mapView)
    }

    /** Reattaches the view model's touch listener to [mapView]; without one nothing changes. */
    fun rebindViewListeners(mapView: MapView) {
        touchListener?.let { mapView.onTouchListener = it }
    }
}
