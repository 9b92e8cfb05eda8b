/*
 * Initialises the feedback symbols, then animates the graphic's symbol at the given point through
 * the main view model.
 */
package app.editing

import android.app.Application
import com.esri.arcgisruntime.geometry.Point

internal class SetupInitialGeometry3Job(private val viewModel: EditFeatureViewModel, private val point: Point, private val application: Application) {
    operator suspend fun invoke() {
        viewModel.initFeedbackSymbols()
        viewModel.mainViewModel.animateSymbol(viewModel.graphic.symbol, point, application)
    }
}
