package app.tracks.identify

import android.content.Context
import app.identify2.IdentifyResult
import app.identify2.SublayerIdentifyResult
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupSource
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult
import tracking2.TrackPoint

/**
 * What a tap on the tracks layer identifies: the track point recorded at the tapped track's nearest
 * vertex, the graphic that highlights it, and one popup for the point with the tracks layer's popup
 * definition.
 */
class TracksIdentifyResult(
    @JvmField val context: Context,
    @JvmField val graphic: Graphic,
    @JvmField val trackPoint: TrackPoint,
    @JvmField val layerResult: IdentifyLayerResult,
    @JvmField val unitSystem: UnitSystem,
) : IdentifyResult {

    private val trackPointPopups: List<Popup> by lazy {
        listOf(Popup(trackPoint, (layerResult.layerContent as? PopupSource)?.popupDefinition))
    }

    override fun count(): Int = trackPointPopups.size

    override fun getPopups(): List<Popup> = trackPointPopups

    override fun getSublayers(): List<SublayerIdentifyResult>? = null

    override fun isEmpty(): Boolean = trackPointPopups.isEmpty()
}
