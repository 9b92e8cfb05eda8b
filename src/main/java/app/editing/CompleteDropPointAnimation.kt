/*
 * Suspends until drawableStateLiveData emits false, then shows the info's symbol at animatePoint
 * using the application context, makes the graphics overlay visible and sets the view model's
 * attachmentTask to null.
 */
package app.editing

import android.app.Application
import com.esri.arcgisruntime.symbology.Symbol
import kotlinx.coroutines.flow.first

class CompleteDropPointAnimation(
    private val viewModel: EditFeatureViewModel,
    private val pointInfo: EditFeatureViewModel.AnimateDropPointInfo
) {
    suspend fun run() {
        // Wait until the flag is cleared
        viewModel.mainViewModel.drawableStateLiveData.first {
            !it
        }
        // Show the final symbol
        viewModel.mainViewModel.showLocationSymbol(
            symbol = pointInfo.symbol,
            location = pointInfo.animatePoint,
            context = viewModel.getApplication<Application>()
        )
        viewModel.mainViewModel.graphicsOverlay.setVisible(true)
        // reset the task
        viewModel.attachmentTask = null
    }
}
