package app.legend

import com.esri.fieldmaps.legend.LegendFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LegendScaleUpdater(private val fragment: LegendFragment, private val mapScale: Double) {
    /**
     * The legend list is refreshed for the given map scale only after the sheet animation delay,
     * and the update itself runs on the main thread.
     */
    suspend fun update() {
            // wait for the sheet to finish animating
            delay(fragment.sheetAnimationDuration)
            val legendViewModel = fragment.getLegendViewModel()
            withContext(Dispatchers.Main) {
                // notify LiveData to update list
                UpdateLegend(legendViewModel, mapScale).run()
            }
        }
}
