/*
 * Builds a legend row's symbol swatch on the main dispatcher. The swatch is drawn at
 * display-density scale, kept on the LegendDetail, and posted to the row as a BitmapDrawable. An
 * entry with no symbol leaves the row's LiveData unchanged.
 */
package app.legend

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import app.portal.MapHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LegendRowImageCoroutine(
    private val rowItem: LegendSymbolViewModel,
    private val resources: Resources
) {

        suspend fun run() {
            val legendEntry = rowItem.legendEntry as LegendDetail
            withContext(Dispatchers.Main) {
                val symbol = legendEntry.legendInfo.symbol ?: return@withContext null
                val scale = resources.displayMetrics.density
                legendEntry.symbol = MapHelpers.createSwatchBitmapScaled(symbol, scale)
                legendEntry.symbol
            }?.let {
                rowItem.symbolLiveData.value = BitmapDrawable(resources, it)
            }
        }
    }
