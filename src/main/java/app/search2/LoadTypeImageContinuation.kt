/*
 * Builds a swatch drawable from the symbol the result's renderer gives its feature. Returns null
 * when there is no renderer or no symbol.
 */
package app.search2

import android.graphics.drawable.BitmapDrawable
import app.featureutils.FeatureUtils
import app.portal.MapHelpers

internal suspend fun FeatureSearchViewModel.loadTypeImage(): BitmapDrawable? {
    val renderer = featureSearchResult.renderer ?: return null
    val symbol = FeatureUtils.getSymbolSafely(renderer, featureSearchResult.feature) ?: return null
    val bitmap = MapHelpers.createSwatchBitmap(symbol, context)
    return BitmapDrawable(context.resources, bitmap)
}
