/*
 * Animates a supplied symbol at a point through the main view model, passing the application
 * along.
 */
package app.editing

import android.app.Application
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.symbology.Symbol

internal class SetupInitialGeometry1Job(private val viewModel: EditFeatureViewModel, private val symbol: Symbol, private val point: Point, private val application: Application) {
    operator suspend fun invoke() {
        viewModel.mainViewModel.animateSymbol(symbol, point, application)
    }
}
