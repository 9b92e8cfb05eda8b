/*
 * Builds a drawable for a feature template by passing a new feature through its layer's renderer,
 * with a related-table icon as the fallback for tables without geometry.
 */
package app.editing

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.portal.MapHelpers
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.fieldmaps.R

/**
 * Asynchronously load the symbol swatch for the given [FeatureTable] item.
 * Tables without geometry fall back to the related-table icon.
 */
class LoadSwatchCoroutine(private val item: FeatureTemplateListItem) {
    suspend operator fun invoke(): Drawable? = with(item.featureTemplateInfo.featureTable) {
        val featureLayer = layer as? FeatureLayer
        val renderer = featureLayer?.renderer
        if (renderer != null) {
            // The feature is created only to look up its symbol.
            val feature = item.featureTemplateInfo.createFeatureAt(null)
            if (feature != null) {
                // A missing symbol returns null at once and skips the geometry fallback.
                val symbol = renderer.getSymbol(feature, true) ?: return null
                // Rendering errors are swallowed, so control falls through to the geometry check.
                try {
                    MapHelpers.createSwatchBitmap(symbol, item.context)?.let {
                        return BitmapDrawable(item.context.resources, it)
                    }
                } catch (_: Exception) {
                }
            }
        }
        return if (!hasGeometry()) {
            ContextCompat.getDrawable(item.context, R.drawable.ic_related)
        } else null
    }
}
