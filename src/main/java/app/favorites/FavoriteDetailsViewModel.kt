package app.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.favorites2.FavoriteItem
import app.map.MapNavigationMode
import app.editing.CoroutineLauncher
import app.portal.RendererFactory
import app.ui.ConsumableEvent
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.MainViewModel

/**
 * ViewModel for handling favorite item details and zoom navigation.
 *
 * @property favoriteItem The favorite item to be displayed.
 * @property mapController The MainViewModel used for controlling the map.
 * @property smartZoom Boolean to indicate if smart zoom should be used.
 */
class FavoriteDetailsViewModel(
    application: Application,
    val favoriteItem: FavoriteItem,
    val mapController: MainViewModel,
    val smartZoom: Boolean
) : AndroidViewModel(application) {
    val busy = MutableLiveData(false)
    val copyDataRequests = MutableLiveData<ConsumableEvent<CopyData>>()
    val copyDataRequestData: LiveData<ConsumableEvent<CopyData>> = copyDataRequests

    /**
     * Zooms to the location of the favorite item on the map.
     *
     * @param scope The coroutine scope for launching operations.
     */
    suspend fun zoomToFavorite(scope: LifecycleCoroutineScope) {
        val graphic = favoriteItem.graphic
        // The cast throws ClassCastException if the favorite's geometry is not a Point.
        val point = graphic.geometry as Point

        // A point outside the map raises the outside-map event instead of zooming, but selections
        // are still cleared and the picture is still shown below.
        if (!mapController.isWithinMap(point)) {
            CoroutineLauncher.trigger(mapController.outsideMapEvent)
        } else {
            // SmartZoom is used only when smartZoom is true; otherwise the map just pans to the
            // item.
            val mode = if (smartZoom) MapNavigationMode.SmartZoom else MapNavigationMode.PanTo
            mapController.zoomToElement(graphic, mode)
        }

        // Cleared after navigating and before showing the picture, so only this favorite's picture
        // remains selected.
        mapController.clearSelection()

        val context = getApplication<Application>().applicationContext
        // Throws IllegalArgumentException when the map view is null; by then the zoom or event and
        // the clearing have already happened.
        val mapView = mapController.mapView ?: throw IllegalArgumentException("Required value was null.")

        with(RendererFactory) { graphic.showSelectedPicture(context, scope, mapView) }
    }

    data class CopyData(val title: String, val data: String)
}
