/*
 * Identifies the track point under a screen tap on one layer. identify runs a layer identify,
 * takes the first element found, and asks the TracksLayerHelper for the track point at the vertex
 * nearest the tapped screen point. If any step finds nothing, the whole result is null. The found
 * point's geometry goes into a new Graphic, which is returned with the layer result and unit
 * system.
 */
package app.tracks.identify

import android.graphics.Point
import app.identify2.ContentType
import app.identify2.IdentifyContent
import app.identify2.identifyLayer
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.MapView
import tracking2.TracksLayerHelper

class TracksLayerIdentifier(
    private val name: String,
    private val layer: Layer,
    val resultLoader: TracksLayerHelper,
    private val unitSystem: UnitSystem,
    ): IdentifyContent {
    override fun getName(): String = name

    override fun getContentType(): ContentType = ContentType.OtherType()

    override suspend fun identify(
        mapView: MapView,
        screenPoint: Point,
        tolerance: Double,
        maxResults: Int
    ): TracksIdentifyResult? {
        val layerResult = mapView.identifyLayer(
            layer, screenPoint, tolerance,
            false,
            maxResults
        ) ?: return null
        // Only the first identified element is used, even when maxResults allows more.
        val element = layerResult.elements?.firstOrNull()
            ?: return null
        val point = resultLoader.findTrackPointAtNearestVertex(mapView, element, screenPoint)
            ?: return null
        // A fresh Graphic is built from the point feature's geometry for display.
        val pointGraphic = Graphic(point.feature.geometry)
        return TracksIdentifyResult(mapView.context, pointGraphic, point, layerResult, unitSystem)
    }

}
