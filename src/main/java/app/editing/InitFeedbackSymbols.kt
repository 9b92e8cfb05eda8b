/*
 * Sets the symbols of the editing feedback graphics, all tinted with the selected symbol's color,
 * or red without one. The selected and unselected vertex markers use the same two circle sizes
 * with the colors swapped. pinGraphic gets a dashed two-stroke line, and for polylines and
 * polygons crosshairGraphic gets a translucent fill with an outlined line. Once isEditing is true,
 * later calls return without changing anything.
 */
package app.editing

import android.app.Application
import android.graphics.Color
import app.portal.MapHelpers
import androidx.core.graphics.ColorUtils
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.symbology.CompositeSymbol
import com.esri.arcgisruntime.symbology.DashGeometricEffect
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer

/**
 * Any prior value of isEditing that is true makes this a no-op, so the flag must be reset before
 * the symbols can be rebuilt.
 */
suspend fun EditFeatureViewModel.createFeedbackSymbols() {
    if (isEditing) return
    isEditing = true
    // getSymbolColor is given red as its fallback, and a null selectedSymbol also yields red.
    val selectedColor = selectedSymbol?.let { symbol ->
        MapHelpers.getSymbolColor(symbol, getApplication<Application>(), Color.RED)
    } ?: Color.RED
    // set selected vertex symbols
    CompositeSymbol(
        listOf(
            SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, selectedColor, 13f),
            SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.WHITE, 10f)
        )
    ).let { selectedGraphic.symbol = it }
    // set non-selected vertex symbols
    CompositeSymbol(
        listOf(
            SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.WHITE, 13f),
            SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, selectedColor, 10f)
        )
    ).let { graphic.symbol = it }
    // set selection symbol
    MultilayerPolylineSymbol(
        listOf(
            SolidStrokeSymbolLayer(5.5, Color.WHITE, listOf(DashGeometricEffect().apply {
                // The dash template alternates dash and gap lengths, so this appends a 0.5 dash
                // followed by a 9.0 gap.
                dashTemplate += 0.5
                dashTemplate += 9.0
            })),
            SolidStrokeSymbolLayer(4.5, selectedColor, listOf(DashGeometricEffect().apply {
                // This is the same dash pattern as the white layer, so the colored stroke lines up
                // over the wider white one.
                dashTemplate += 0.5
                dashTemplate += 9.0
            }))
        )
    ).let { pinGraphic.symbol = it }
    // Only polylines and polygons get a crosshair symbol, and other geometry types leave
    // crosshairGraphic unchanged.
    when (geometryType) {
        GeometryType.POLYLINE, GeometryType.POLYGON -> {
            // An alpha of 63 out of 255 is about 25% opacity, so red 0xFFFF0000 becomes
            // 0x3FFF0000.
            val fillColor = ColorUtils.setAlphaComponent(selectedColor, 63)
            // set fill and outline symbol for polygon and polyline
            CompositeSymbol(
                listOf(
                    SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, fillColor, null),
                    CompositeSymbol(
                        listOf(
                            SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.WHITE, 4f),
                            SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, selectedColor, 3f)
                        )
                    )
                )
            ).let { crosshairGraphic.symbol = it }
        }
        else -> {}
    }
}
