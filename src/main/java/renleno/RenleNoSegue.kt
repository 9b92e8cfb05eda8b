package renleno

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.location2.PositionFix
import app.map.MapViewModel
import app.popup.PopupHistory
import app.soldania.SoldaNiaTraceOperation
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.mapping.popup.Popup
import popupui.soldania.SoldaNiaResultsViewModel

/**
 * The hand-over to the trace screen: the map screen puts the trace to run and its map view model
 * here before it opens the screen; the screen's view model factory reads them. The popup, its
 * history, the results' listener, the location and the units are handed on to the results screen.
 */
class RenleNoSegue : ViewModel() {
    @JvmField var operation: SoldaNiaTraceOperation? = null
    @JvmField var popup: Popup? = null
    @JvmField var layerSelector: PopupHistory? = null
    @JvmField var repository: SoldaNiaResultsViewModel.PopupListener? = null
    @JvmField var resultsLiveData: LiveData<PositionFix>? = null
    @JvmField var unitsLiveData: LiveData<UnitSystem>? = null

    private var attached: MapViewModel? = null

    val mapViewModel: MapViewModel
        get() = checkNotNull(attached)

    /** The map view model the results screen works on. */
    val mapController: MapViewModel?
        get() = attached

    fun attach(mapViewModel: MapViewModel) {
        attached = mapViewModel
    }
}
