/*
 * Builds the drawable shown as the current feature's swatch: tables without geometry get the
 * related-record icon, and anything else gets a bitmap drawn from the selected symbol.
 */
package app.editing

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.portal.MapHelpers
import app.util.resources
import com.esri.fieldmaps.R

internal suspend fun EditFeatureViewModel.loadSwatch(): Drawable? {
    // features of tables without geometry are shown with the related-record icon
    val table = featureState.currentFeature?.featureTable
    // A missing current feature or table falls through to the symbol path.
    if (table != null && !table.hasGeometry()) {
        return ResourcesCompat.getDrawable(resources, R.drawable.ic_related, null)
    }
    return try {
        val context = getApplication<Application>()
        val symbol = selectedSymbol ?: return null
        // A null bitmap gives a null swatch.
        MapHelpers.createSwatchBitmap(symbol, context)?.let { bitmap ->
            BitmapDrawable(context.resources, bitmap)
        }
    } catch (ex: Exception) {
        // Any exception while building the bitmap yields no swatch instead of propagating.
        null
    }
}
