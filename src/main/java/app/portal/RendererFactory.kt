/*
 * Builds unique value renderers that draw points with a selected picture when IsSelected is 1 and
 * a default picture otherwise. The symbol pairs come from drawables for favorites, places and
 * track points. For a graphic, it reads the picture from the first unique value of its overlay's
 * renderer and passes it in an ImageView, with the screen position, to a coroutine.
 */
package app.portal

import android.content.Context
import android.widget.ImageView
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.Renderer
import com.esri.arcgisruntime.symbology.UniqueValueRenderer
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object RendererFactory {
    // Animates the selected picture of an unselected graphic whose overlay uses a unique value renderer
    fun Graphic.showSelectedPicture(context: Context, scope: CoroutineScope, mapView: MapView) {
        // Graphics already marked selected are left alone; a missing overlay, a renderer that is
        // not unique-value, an empty value list or a non-picture symbol also ends the call
        // quietly.
        if (attributes["IsSelected"] == 1) return
        val symbolOverlay = graphicsOverlay ?: return
        val uniqueValues = (symbolOverlay.renderer as? UniqueValueRenderer)?.uniqueValues ?: return
        // Only the first unique value is read, which buildUniqueValueRenderer fills with the
        // selected symbol.
        val markerSymbol = uniqueValues.firstOrNull()?.symbol as? PictureMarkerSymbol ?: return

        val surfaceView = ImageView(context)
        val drawable = markerSymbol.getImage(context.resources)
        surfaceView.setImageDrawable(drawable)
        // The graphic's geometry must be a Point for this cast to succeed.
        val screenPosition = mapView.locationToScreen(geometry as Point)

        scope.launch {
            showSelectedSymbolRoutine(mapView, surfaceView, this@showSelectedPicture, screenPosition, drawable, this@showSelectedPicture)
        }
    }

    private fun buildUniqueValueRenderer(symbols: SelectionStyleSymbolPair): UniqueValueRenderer =
        UniqueValueRenderer().apply {
            fieldNames.add("IsSelected")
            defaultSymbol = symbols.defaultSymbol
            // Index 0 holds the selected value, so a graphic whose IsSelected is 1 gets
            // selectedSymbol and any other value falls back to defaultSymbol.
            uniqueValues.add(
                0,
                UniqueValueRenderer.UniqueValue("IsSelected", "IsSelected", symbols.selectedSymbol,
                    mutableListOf<Any>()).apply { values.add(1) }
            )
        }

    /**
     * Returns null when the symbol pair cannot be built, as the two renderers below do.
     */
    suspend fun favoritesRenderer(context: Context): Renderer? {
        val symbols = PictureMarkerSymbolFactory.selectionStyleSymbolPair(
            R.drawable.ic_pin_favorite_map,
            R.drawable.ic_pin_favorite_map_selected,
            context
        ) ?: return null
        return buildUniqueValueRenderer(symbols)
    }

    suspend fun placesRenderer(context: Context): Renderer? {
        val symbols = PictureMarkerSymbolFactory.selectionStyleSymbolPair(
            R.drawable.ic_pin_search_result_map,
            R.drawable.ic_pin_search_result_map_selected,
            context
        ) ?: return null
        return buildUniqueValueRenderer(symbols)
    }

    suspend fun trackPointsRenderer(context: Context): Renderer? {
        val symbols = PictureMarkerSymbolFactory.selectionStyleSymbolPair(
            R.drawable.ic_pin_track_map,
            R.drawable.ic_pin_track_selected,
            context
        ) ?: return null
        return buildUniqueValueRenderer(symbols)
    }
}
