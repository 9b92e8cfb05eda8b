package app.portal

import android.content.res.Resources
import android.graphics.Bitmap
import app.sublayers.findMapImageSublayer
import app.sublayers.findTiledSublayer
import app.ui.Result
import app.ui.Result.Failure
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.symbology.Renderer
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.R

/**
 * Returns a swatch for the popup's own symbol when set, else one from the renderer of the layer
 * that draws the feature, else null.
 */
suspend fun Popup.createSymbolBitmap(scale: Float, sublayers: Map<FeatureTable, ArcGISSublayer>): Bitmap? {
    symbol?.let { symbol ->
        return symbol.scaledSwatch(scale)
    }
    // Only an ArcGISFeature carries the feature table needed to reach a layer and renderer; any
    // other geo element gives null.
    val feature = geoElement as? ArcGISFeature ?: return null

    // First use table layer
    var layer: LayerContent? = feature.featureTable.layer

    // Next, try to match sublayers on table
    if (layer == null) {
        // A table with no layer of its own is looked up in the given table-to-sublayer map; no
        // match leaves the layer null.
        layer = FeatureExtensions.findSublayer(feature, sublayers)
    }

    layer?.let {
        when {
            // FeatureLayer has renderer directly
            (it is FeatureLayer) -> {
                // Only a non-null symbol returns early; otherwise control falls through the when
                // to the final null.
                it.renderer.symbolSafely(feature)?.let { symbol ->
                    return symbol.scaledSwatch(scale)
                }
            }

            // MapImageLayer has sublayers that may or may not match feature
            // Find the sublayer contents specifically for the feature, then work with renderer
            (it is ArcGISMapImageLayer) -> {
                // The feature may belong to none of the sublayers, so a failed match or a sublayer
                // without a renderer yields null.
                findMapImageSublayer(feature, it.subLayerContents)?.let { mapImageSublayer ->
                    mapImageSublayer.renderer?.symbolSafely(feature)?.let { symbol ->
                        return symbol.scaledSwatch(scale)
                    }
                }
            }

            // Map service layers are similarly might or might not match specific tile sublayer id
            // Find the raw tiled sublayer for the feature, then work with renderer
            (it is ArcGISTiledLayer) -> {
                findTiledSublayer(feature, it.subLayerContents)?.let { tiledSublayer ->
                    tiledSublayer.renderer?.symbolSafely(feature)?.let { symbol ->
                        return symbol.scaledSwatch(scale)
                    }
                }
            }

            // Sublayer matched to the table has its renderer directly
            (it is ArcGISSublayer) -> {
                it.renderer.symbolSafely(feature)?.let { symbol ->
                    return symbol.scaledSwatch(scale)
                }
            }
        }
    }

    // Reached when no layer was found, the layer type is none of the four handled, or no renderer
    // produced a symbol.
    return null
}

/**
 * Any exception from the async evaluation is caught and returned as a Failure rather than thrown
 * to the caller.
 */
suspend fun Popup.evaluateExpressions(): Result<List<PopupExpressionEvaluation>, Exception> {
    return try {
        Result.Success(evaluateExpressionsAsync().awaitFuture())
    } catch (e: Exception) {
        Failure(e)
    }
}

/**
 * Title order: the popup's own title, then the display field value when the definition has no
 * title, then a default string that depends on whether the feature has an object id.
 */
fun Popup.getPopupTitle(resources: Resources): String {

    // Check popup definition title
    val customPopupTitle = title?.trim()?.stripHtml()
    // A title holding only tags or whitespace strips to empty and falls through to the later
    // checks.
    if (!customPopupTitle.isNullOrEmpty()) return customPopupTitle

    // Check if feature exists
    val feature = geoElement as? Feature
        ?: return resources.getString(R.string.geoElementTitle_existing_feature_default)

    // Check that the Popup definition does not have a title
    val isDisplayFieldPopupDefTitle = popupDefinition.title.trim().isEmpty()

    // The display field is consulted only when the definition title is blank.
    if (isDisplayFieldPopupDefTitle) {

        // Check for popup field corresponding to display field
        val displayValue = findDisplayField()?.let { getFormattedValue(it) }?.trim()?.stripHtml()
        if (!displayValue.isNullOrEmpty()) return displayValue
    }

    // Else check if object id exists
    val objectId = FeatureExtensions.getObjectId(feature)
    // A missing object id is treated as a new feature.
    return if (objectId == null) {
        resources.getString(R.string.geoElementTitle_new_feature_default)
    } else {
        resources.getString(R.string.geoElementTitle_existing_feature_default)
    }
}
/**
 * Null when the geo element is not a Feature, its table is not an ArcGISFeatureTable, no display
 * field name is set, or no popup field has that name.
 */
fun Popup.findDisplayField(): PopupField? {
    val feature = geoElement as? Feature ?: return null
    val table = feature.featureTable as? ArcGISFeatureTable ?: return null
    val displayFieldName = table.layerInfo?.displayFieldName ?: return null

    return popupDefinition?.fields?.find { it.fieldName == displayFieldName }
}

/**
 * Entities are decoded before tags are removed, so "&lt;b&gt;" becomes "<b>" and is then stripped
 * too. Example: "A<br>B &amp; <i>C</i>" gives "A\nB & C".
 */
fun String.stripHtml(): String {
    return this
        .replace("<br>", "\n", ignoreCase = true)
        .replace("&amp;", "&", ignoreCase = true)
        .replace("&lt;", "<", ignoreCase = true)
        .replace("&gt;", ">", ignoreCase = true)
        .replace("<[^>]+>".toPattern().toRegex(), "")
}

/** The symbol the renderer draws [feature] with, or null when the renderer can't give one. */
private fun Renderer.symbolSafely(feature: Feature): Symbol? = try {
    getSymbol(feature)
} catch (e: Exception) {
    null
}

/** A swatch of the symbol drawn at [scale], or null when it can't be rendered. */
private suspend fun Symbol.scaledSwatch(scale: Float): Bitmap? = try {
    createSwatchAsync(0, scale).awaitFuture()
} catch (e: Exception) {
    null
}
