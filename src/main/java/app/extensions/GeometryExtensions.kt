package app.extensions

import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.PointCollection
import kotlin.math.cos
import kotlin.math.sin

/**
 * The envelope's four corners turned by [degrees] (counter-clockwise) about its center, as a
 * polygon in the envelope's spatial reference.
 */
fun Envelope.rotated(degrees: Double): Polygon {
    val center = center
    val radians = Math.toRadians(degrees)
    val cos = cos(radians)
    val sin = sin(radians)
    val corners = PointCollection(spatialReference)
    for ((x, y) in listOf(xMin to yMin, xMin to yMax, xMax to yMax, xMax to yMin)) {
        val dx = x - center.x
        val dy = y - center.y
        corners.add(Point(center.x + dx * cos - dy * sin, center.y + dx * sin + dy * cos, spatialReference))
    }
    return Polygon(corners)
}

/**
 * An envelope with the same center whose width and height are each grown by [factor] of their
 * size (0.5 makes them half as large again).
 */
fun Envelope.expandedBy(factor: Double): Envelope =
    Envelope(center, width * (1 + factor), height * (1 + factor))
