package fieldmaps.droppedpin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.map.MapViewModel
import com.esri.arcgisruntime.geometry.Point

/**
 * The hand-over to the dropped pin sheet: the map screen puts the pin's point and its map view model here
 * before it opens the sheet; the sheet's view model factories read them and consume the hand-over.
 */
class DroppedPinSegue : ViewModel() {
    @JvmField var point: Point? = null

    /** The pin selected on the map; ObserverDispatcher case 3 sets it to the sheet's pin. */
    @JvmField val selectedPin = MutableLiveData<Point?>()

    /** The tab the pin's sheet opens on. */
    @JvmField var index = 0

    private var attached: MapViewModel? = null

    val mapViewModel: MapViewModel
        get() = checkNotNull(attached)

    fun attach(mapViewModel: MapViewModel) {
        attached = mapViewModel
    }

    fun consume() {
        point = null
        attached = null
        index = 0
    }
}
