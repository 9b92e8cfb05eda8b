/*
 * Renders a symbol as a swatch bitmap and, when one is produced, publishes it as the icon.
 */
package app.velmeza

import android.graphics.drawable.BitmapDrawable
import com.esri.arcgisruntime.symbology.Symbol
import app.portal.MapHelpers

internal suspend fun TemplateSymbolLoader.generateIcon(symbol: Symbol) {
    MapHelpers.createSwatchBitmap(symbol, context)?.let { bitmap ->
        icon.value = BitmapDrawable(context.resources, bitmap)
    }
}
