package fieldmaps.droppedpin

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.MapViewModel
import app.map.MeasureFormatter
import app.portal.CoordinateStrings
import app.ui.ConsumableEvent
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import kotlinx.coroutines.launch

/**
 * Details of a dropped pin: its coordinates in the user's coordinate format and the reverse
 * geocoded address; a long press on either sends it with its label through labeledTextEvents.
 */
class DroppedPinDetailsViewModel(
    @JvmField val application: Application,
    @JvmField val point: Point,
    @JvmField val graphic: Graphic,
    @JvmField val mapViewModel: MapViewModel
) : ViewModel() {

    /** A text with the label it is shown under. */
    class LabeledText(@JvmField val label: String, @JvmField val text: String)

    /** The address as loadDetails sets it; empty when none was found. */
    @JvmField val liveData = MutableLiveData<String>()
    @JvmField val address: LiveData<String> = liveData
    @JvmField val addressDisplay: LiveData<String> = liveData

    /** The pin's location, formatted like the map's other coordinates. */
    @JvmField val coordinates: LiveData<String> = MutableLiveData(
        CoordinateStrings.formatCoordinate(
            point,
            application,
            MeasureFormatter.coordinateFormat(mapViewModel.mapView?.spatialReference, mapViewModel.userSettings()),
            null
        ) ?: ""
    )

    @JvmField val labeledTextEvents = MutableLiveData<ConsumableEvent<LabeledText>>()

    init {
        viewModelScope.launch { loadDetails() }
    }
}
