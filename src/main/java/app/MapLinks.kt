package app

import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences

/**
 * Links that open a map in the app, in the form the app's URL scheme reads (UrlSchemeManager):
 * `arcgis-fieldmaps://?itemID=…&center=y,x&scale=…`, the center in WGS84, latitude first.
 */
object MapLinks {
    fun buildMapLink(itemId: String, center: Point, scale: Double): String {
        val wgs84 = GeometryEngine.project(center, SpatialReferences.getWgs84()) as Point
        return "arcgis-fieldmaps://?itemID=$itemId&center=${wgs84.y},${wgs84.x}&scale=$scale"
    }
}
