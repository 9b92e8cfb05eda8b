/*
 * Adapts a map layer to IdentifyContent, so a tap can be identified against that layer and any of
 * its sublayers.
 */
package app.identify2

import android.graphics.Point
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.MapView

class IdentifiableLayer(
    val layer: Layer,
    contentType: ContentType.OtherType
) : IdentifyContent {

    private val type: ContentType = contentType
    override fun getContentType(): ContentType = type

    override fun getName(): String = layer.name

    private val includeSublayers = true

    override suspend fun identify(
        mapView: MapView,
        screenCoord: Point,
        tolerance: Double,
        maxResults: Int
    ): IdentifyResult? {
        // A null from identifyLayer, including a failed identify, is returned as null; a non-null
        // result is wrapped in a LayerIdentifyResult.
        return mapView.identifyLayer(
            layer,
            screenCoord,
            tolerance,
            includeSublayers,
            maxResults
        )?.let(::LayerIdentifyResult)
    }
}
