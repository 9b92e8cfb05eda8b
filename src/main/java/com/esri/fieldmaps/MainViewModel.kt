package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.compass.CompassViewModel
import app.favorites.FavoriteItemInfo
import app.favorites2.FavoriteItem
import app.map.MapViewModel
import app.markup2.MarkupLayer
import app.melriria.MelriRiaViewModel
import app.util.Event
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

    val closeLayersDialogEvent = MutableLiveData<Event<Unit>>()
    val closeMapEvent = MutableLiveData<Event<Unit>>()
    val closeMarkupEvent = MutableLiveData<Event<Unit>>()
    val closeSheetEvent = MutableLiveData<Event<Unit>>()
    val closeSheetRequestEvent = MutableLiveData<Event<Unit>>()
    val compassModeEvent = MutableLiveData<Event<Unit>>()
    val floorFacilitiesEvent = MutableLiveData<Event<Unit>>()
    val gpsConnectionLostEvent = MutableLiveData<Event<Unit>>()
    val hideUpdatingDialogEvent = MutableLiveData<Event<Unit>>()
    val identifyInProgressEvent = MutableLiveData<Event<Unit>>()
    val invalidateMenuEvent = MutableLiveData<Event<Unit>>()
    val navigationTitleEvent = MutableLiveData<Event<Unit>>()
    val notificationSettingsEvent = MutableLiveData<Event<Unit>>()
    val shareMarkupToPortalEvent = MutableLiveData<Event<Unit>>()
    val shareScreenshotEvent = MutableLiveData<Event<Unit>>()
    val showLayersEvent = MutableLiveData<Event<Unit>>()
    val showMarkupLayersEvent = MutableLiveData<Event<Unit>>()
    val showQuaveFenEvent = MutableLiveData<Event<Unit>>()
    val showUpdatingDialogEvent = MutableLiveData<Event<Unit>>()
    val toolChangedEvent = MutableLiveData<Event<Unit>>()
    val trackerLicenseErrorEvent = MutableLiveData<Event<Unit>>()
    val trackingPausedEvent = MutableLiveData<Event<Unit>>()

    /** Messages shown in a snackbar, a delete-failed dialog and the updating dialog. */
    val messageEvent = MutableLiveData<Event<String>>()
    val deleteFailedEvent = MutableLiveData<Event<String>>()
    val updateErrorEvent = MutableLiveData<Event<String>>()

    val dropPinEvent = MutableLiveData<Event<Point>>()
    val showFavoriteEvent = MutableLiveData<Event<FavoriteItem>>()
    val showFavoriteInfoEvent = MutableLiveData<Event<FavoriteItemInfo>>()
    val quickLookEvent = MutableLiveData<Event<List<QuickLookItem>>>()
    val shareMarkupFileEvent = MutableLiveData<Event<MarkupLayer>>()

    override fun onMapViewAttached(mapView: MapView) {
        rebindViewListeners(mapView)
    }

    /** Reattaches the view model's touch listener to [mapView]; without one nothing changes. */
    fun rebindViewListeners(mapView: MapView) {
        touchListener?.let { mapView.onTouchListener = it }
    }
}
