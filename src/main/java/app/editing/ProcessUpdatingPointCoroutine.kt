/*
 * Records an undoable point edit and, when a symbol is found, hides the graphics overlay and
 * starts a drop animation.
 */
package app.editing

import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.mapping.tools.location.GNSSMetadata

internal suspend fun EditFeatureViewModel.processUpdatingPoint(point: Point, gnss: GNSSMetadata) {
    // Point geometries use the selected symbol, while other types build feedback symbols first and
    // take the selected graphic's symbol.
    val graphicSymbol: Symbol? = if (geometryType == GeometryType.POINT) {
        selectedSymbol
    } else {
        initFeedbackSymbols()
        selectedGraphic.symbol
    }
    if (graphicSymbol != null) {
        mainViewModel.graphicsOverlay.setVisible(false)
    }

    undoHistory.record(GeometryPointEditor(this, point, gnss))
    graphicSymbol?.run {
        animateDropPointInfo = EditFeatureViewModel.AnimateDropPointInfo(this, point, gnss)
        CoroutineLauncher.trigger(animateEvent)
    }
}
