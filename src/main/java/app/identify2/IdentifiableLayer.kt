package app.identify2

import android.graphics.Point
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.MapView

class IdentifiableLayer(
    val layer: Layer,
    contentType: ContentType.OtherType
) : IdentifyContent {

    override val contentType: ContentType = contentType

    override val name: String get() = layer.name

    private val includeSublayers = true

    override suspend fun identify(
        mapView: MapView,
        screenCoord: Point,
        tolerance: Double,
        maxResults: Int
    ): IdentifyResult? {
        return mapView.identifyLayer(
            layer,
            screenCoord,
            tolerance,
            includeSublayers,
            maxResults
        )?.let(::LayerIdentifyResult)
    }
}
