package app.search.factory

import android.content.Context
import app.search.FeatureSearchResult
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.symbology.Renderer
import com.esri.arcgisruntime.symbology.Symbol

/**
 * Turns the features that a layer's search finds into search results: titled by the search field,
 * with the layer's name as subtitle and the layer's popup definition and renderer.
 */
class FeatureSearchResultFactory(
    private val context: Context,
    private val layerName: String?,
    private val popupDefinition: PopupDefinition?,
    private val renderer: Renderer?,
    private val fieldName: String
) {
    constructor(context: Context, layer: FeatureLayer, fieldName: String) :
        this(context, layer.name, layer.popupDefinition, layer.renderer, fieldName)

    constructor(context: Context, sublayer: ArcGISSublayer, fieldName: String) :
        this(context, sublayer.name, sublayer.popupDefinition, sublayer.renderer, fieldName)

    operator fun invoke(feature: Feature, symbol: Symbol): FeatureSearchResult =
        FeatureSearchResult(context, feature, symbol, layerName, fieldName, popupDefinition, renderer)
}
