/*
 * Renders the symbol as a swatch drawable and stores it in the popup item's symbolImage.
 */
package app.editmultiple

import android.graphics.drawable.BitmapDrawable
import app.portal.MapHelpers
import com.esri.arcgisruntime.symbology.Symbol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwatchImageAction(
    private val symbol: Symbol,
    private val item: FeaturePopupViewModel
) {
    suspend operator fun invoke() {
        // Only the bitmap work runs on Dispatchers.Default, and the assignment happens back on the
        // caller's context.
        item.symbolImage.value = withContext(Dispatchers.Default) {
            val context = item.context
            val bitmap = MapHelpers.createSwatchBitmap(symbol, context)

            BitmapDrawable(context.resources, bitmap)
        }
    }
}
