package renleno

import androidx.lifecycle.ViewModel
import app.map.MapViewModel
import app.soldania.SoldaNiaTraceOperation

/**
 * The hand-over to the trace screen: the map screen puts the trace to run and its map view model
 * here before it opens the screen; the screen's view model factory reads them.
 */
class RenleNoSegue : ViewModel() {
    @JvmField var operation: SoldaNiaTraceOperation? = null

    private var attached: MapViewModel? = null

    val mapViewModel: MapViewModel
        get() = checkNotNull(attached)

    fun attach(mapViewModel: MapViewModel) {
        attached = mapViewModel
    }
}
