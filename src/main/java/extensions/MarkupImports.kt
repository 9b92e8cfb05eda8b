package extensions

import android.content.res.Resources
import app.markup.toMarkupLayer
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import markup.MarkupImport

/**
 * The shared layer as a markup to import: its layer rebuilt from the stored form, with the scale,
 * center and sender it was shared with.
 */
fun SharedMarkupLayerJson.toMarkupImport(resources: Resources): MarkupImport {
    return MarkupImport(markup.toMarkupLayer(), scale, center, sharedBy)
}
