package geometry

import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.SpatialReference

/** The geometry projected to [spatialReference], or null when it can't be projected. */
fun Geometry.projectOrNull(spatialReference: SpatialReference): Geometry? =
    try {
        GeometryEngine.project(this, spatialReference)
    } catch (e: Exception) {
        null
    }
