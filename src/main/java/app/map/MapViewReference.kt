package app.map

import com.esri.arcgisruntime.mapping.view.MapView
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a view model's map view weakly, so the view model never keeps a destroyed view alive. A
 * view set here gets the owner's graphics overlays that it does not show yet, since overlays added
 * while no view was attached are kept only in the owner's list.
 */
class MapViewReference(private val owner: MapViewModel) : ReadWriteProperty<Any?, MapView?> {
    private var reference: WeakReference<MapView>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): MapView? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MapView?) {
        reference = value?.let { WeakReference(it) }
        if (value != null) {
            // A new scale source is made per view so scale follows the current view.
            owner.mapScale = MapScaleLiveData(owner)
            for (overlay in owner.graphicsOverlays) {
                if (!value.graphicsOverlays.contains(overlay)) {
                    value.graphicsOverlays.add(overlay)
                }
            }
        }
    }
}
