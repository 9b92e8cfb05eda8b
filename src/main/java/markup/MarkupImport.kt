package markup

import app.markup2.MarkupLayer
import com.esri.arcgisruntime.geometry.Point

/**
 * A markup layer that came from outside (a shared markup file), with the map scale and center it
 * was shared at and who shared it.
 */
class MarkupImport(
    val layer: MarkupLayer,
    val scale: Double,
    val center: Point?,
    val sharedBy: String?
)
