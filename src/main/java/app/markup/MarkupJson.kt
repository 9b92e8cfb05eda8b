package app.markup

import app.markup2.MarkupColor
import app.markup2.MarkupElement
import app.markup2.PointMarkup
import app.markup2.MarkupLayer
import app.markup2.PolylineMarkup
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.fieldmaps.markup.models.json.MarkupElementJson
import com.esri.fieldmaps.markup.models.json.MarkupLayerJson
import com.esri.fieldmaps.markup.models.json.MarkupLineJson
import com.esri.fieldmaps.markup.models.json.MarkupPointJson

/** The stored form of the layer: id, title, its line and point elements and the last change time. */
fun MarkupLayer.toSerializable(): MarkupLayerJson =
    MarkupLayerJson(id, title, ArrayList(elements.mapNotNull { it.toSerializable() }), lastModified)

/**
 * The stored form of an element: its text is the label, its label the notes. A point keeps the tip
 * of its arrow line, a line whether it has an arrow and a fill.
 */
fun MarkupElement.toSerializable(): MarkupElementJson? = when (this) {
    is PolylineMarkup -> MarkupLineJson(polyline, textFlow().value, labelFlow().value, color.code, arrowEnabled, filled)
    is PointMarkup -> MarkupPointJson(
        graphic.geometry as Point, textFlow().value, labelFlow().value, color.code,
        (lineGraphic?.geometry as? Polyline)?.parts?.firstOrNull()?.getPoint(1)
    )
    else -> null
}

/** Rebuilds the layer and its elements from the stored form. */
fun MarkupLayerJson.toMarkupLayer(): MarkupLayer {
    val layer = MarkupLayer(id)
    layer.title = name
    for (json in elements) {
        json.toMarkupElement()?.let { layer.applyAction(MarkupLayer.MarkupAction.AddAction(it, false)) }
    }
    // applyAction stamps the current time, so the stored time is put back after the elements.
    lastEdited?.let { layer.lastModified = it }
    return layer
}

/** Null for an element kind or color code this version does not know. */
fun MarkupElementJson.toMarkupElement(): MarkupElement? {
    return when (this) {
        is MarkupLineJson -> {
            val lineColor = MarkupColor.Lookup.fromCode(color) ?: return null
            PolylineMarkup(geometry, lineColor, label).apply {
                setLabel(notes)
                if (filled == true) setFilled(true)
                if (arrow == true) {
                    arrowEnabled = true
                    refreshSymbol()
                }
            }
        }
        is MarkupPointJson -> {
            val pointColor = MarkupColor.Lookup.fromCode(color) ?: return null
            PointMarkup(geometry, pointColor, label).apply {
                setLabel(notes)
                arrow?.let { updateLine(geometry, it) }
            }
        }
        else -> null
    }
}
