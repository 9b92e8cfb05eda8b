package app.sublayers

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay

/**
 * The map image sublayer, among [contents] and their nested sublayers, whose table is the table of
 * [feature]; null when none is.
 */
fun findMapImageSublayer(feature: ArcGISFeature, contents: List<LayerContent>): ArcGISMapImageSublayer? {
    for (content in contents) {
        if (content is ArcGISMapImageSublayer && content.table == feature.featureTable) {
            return content
        }
        findMapImageSublayer(feature, content.subLayerContents)?.let { return it }
    }
    return null
}

/**
 * Tiled sublayers have no table, so the one whose URL is the URL of the feature's service table is
 * taken, searching nested sublayers too.
 */
fun findTiledSublayer(feature: ArcGISFeature, contents: List<LayerContent>): ArcGISTiledSublayer? {
    val uri = (feature.featureTable as? ServiceFeatureTable)?.uri ?: return null
    for (content in contents) {
        if (content is ArcGISTiledSublayer && content.uri == uri) {
            return content
        }
        findTiledSublayer(feature, content.subLayerContents)?.let { return it }
    }
    return null
}

/**
 * Sublayer features can't be selected on their layer, so a selected graphic of the feature, drawn
 * with the symbol the sublayer's renderer gives it, is added to [overlay] and returned.
 */
fun createSelectionGraphic(sublayer: ArcGISSublayer, feature: ArcGISFeature, overlay: GraphicsOverlay): Graphic {
    val graphic = Graphic(feature.geometry, feature.attributes, sublayer.renderer?.getSymbol(feature))
    graphic.isSelected = true
    overlay.graphics.add(graphic)
    return graphic
}
