package app.geometry

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.PolygonBuilder
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder

/** A polygon through the points, in the first point's spatial reference; null when there are none. */
fun Iterable<Point>.buildPolygon(): Polygon? =
    if (none()) null else PolygonBuilder(PointCollection(this)).toGeometry()

/** A polyline through the points, in the first point's spatial reference; null when there are none. */
fun Iterable<Point>.buildPolyline(): Polyline? =
    if (none()) null else PolylineBuilder(PointCollection(this)).toGeometry()
