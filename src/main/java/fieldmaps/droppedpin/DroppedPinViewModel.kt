package fieldmaps.droppedpin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.MapNavigationMode
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.MainViewModel
import kotlinx.coroutines.CoroutineScope
import resultlist.IdentifySegue

/**
 * The dropped pin sheet: the pin's location and graphic on the map, the tab shown (details or the
 * features identified at the pin), and its header: the distance to the pin, drawn in the compass
 * colour while compass navigation leads to it, and a button that zooms the map to the pin.
 */
class DroppedPinViewModel(
    application: Application,
    @JvmField val location: Point,
    @JvmField val graphic: Graphic,
    @JvmField val mapViewModel: MainViewModel,
    @JvmField val segue: IdentifySegue
) : AndroidViewModel(application) {

    /** The selected tab; the factory seeds it from the segue's index. */
    @JvmField val selectedPosition = MutableLiveData<Int>()

    /** The distance from the device to the pin, as the compass navigation line gives it. */
    @JvmField val distanceText = MutableLiveData<String>()
    @JvmField val title: LiveData<String> = distanceText

    /** True while compass navigation leads to the pin. */
    @JvmField val highlighted = MutableLiveData(false)

    /** [highlighted] under the name ObserverDispatcher case 4 sets it by. */
    val droppedPinActive: MutableLiveData<Boolean>
        get() = highlighted

    /** The pin: its location (ObserverDispatcher case 3). */
    val pin: Point
        get() = location

    /** True while the features at the pin are being identified: the tab content gives way to the progress. */
    @JvmField val loading = MutableLiveData(false)
    @JvmField val expanded: LiveData<Boolean> = loading

    @JvmField val scope: CoroutineScope = viewModelScope

    /** The header button's action: zoom the map to the pin. */
    @JvmField val action: suspend CoroutineScope.() -> Unit = {
        mapViewModel.zoomToElement(graphic, MapNavigationMode.ZoomTo)
    }
}
