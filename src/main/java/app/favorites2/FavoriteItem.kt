/*
 * Holds one favourite's observable fields plus its map graphic, and fills in a missing address or
 * label from its location. updateAddress reverse-geocodes on the IO dispatcher and posts the
 * result. updateLabel formats the point and sets the value directly, so it must be called on the
 * main thread.
 */
package app.favorites2

import androidx.lifecycle.MutableLiveData
import app.portal.reverseGeocodeAddress
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteItem {

    val name = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val location = MutableLiveData<Point>()
    val label = MutableLiveData<String>()
    val notes = MutableLiveData<String>()

    /**
     * FavoritesManager.findItem matches a map element against this graphic.
     */
    val graphic = Graphic()

    var listener: Listener? = null

    interface Listener {
        fun onUpdated(item: FavoriteItem)
        fun onRemoved(item: FavoriteItem)
    }

    suspend fun updateAddress(locatorTask: LocatorTask) {
        // an address that is already known is kept
        if (!address.value.isNullOrBlank()) return
        val point = location.value ?: return
        withContext(Dispatchers.IO) {
            // A null geocode result posts an empty string, which counts as blank, so a later call
            // geocodes again. For example, ", Main St" becomes "Main St".
            address.postValue(reverseGeocodeAddress(locatorTask, point)?.let { addr ->
                if (addr.startsWith(",")) {
                    // drop the leading separator
                    addr.takeIf { it.isNotEmpty() }?.let { it.substring(1) }.orEmpty().trim()
                } else addr
            } ?: "")
        }
    }

    fun updateLabel(coordinateFormatter: (point: Point) -> String) {
        // a label that is already set is kept
        if (!label.value.isNullOrBlank()) return
        val point = location.value ?: return
        label.value = coordinateFormatter(point)
    }

}
