package app.maputils

import com.esri.arcgisruntime.mapping.view.MapView

/**
 * A distance in dp converted to map units at the view's current scale.
 */
fun MapView.dpToMapUnits(dp: Double): Double = dp * unitsPerDensityIndependentPixel
