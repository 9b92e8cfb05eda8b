package app.portal

import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.delay

suspend fun showSelectedSymbolRoutine(
    mapView: MapView,
    imageView: ImageView,
    selectedSymbolGraphic: Graphic,
    downPoint: android.graphics.Point,
    resource: BitmapDrawable,
    feature: GeoElement
) {
    // The image view is added before drawing so it sits over the map while the graphic is hidden.
    mapView.addView(imageView)

    // Hide the selected symbol graphic while the overlaid image is shown.
    selectedSymbolGraphic.isVisible = false

    // Show the image at the screen point.
    showSymbolAt(imageView, downPoint, resource)

    (feature as Graphic).attributes.put( "IsSelected", 1)

    // Short delay before removing the image view.
    try {
        delay(50L)
    } finally {
        // The graphic is shown again and the image view removed after the delay, also when the
        // coroutine is cancelled during the delay.
        selectedSymbolGraphic.isVisible = true
        mapView.removeView(imageView)
    }
}

/** Shows [drawable] in [imageView], centred on the screen point [point]. */
private fun showSymbolAt(imageView: ImageView, point: android.graphics.Point, drawable: BitmapDrawable) {
    imageView.setImageDrawable(drawable)
    imageView.x = point.x - drawable.bitmap.width / 2f
    imageView.y = point.y - drawable.bitmap.height / 2f
}
