package com.esri.mapping.tools.layers

import com.esri.arcgisruntime.geometry.Envelope

class ZoomToEnvelopeCoroutine(
    private val fragment: LayersFragment,
    private val envelope: Envelope
) {
    suspend operator fun invoke() {
        // Passes the whole envelope to zoomTo, so the zoom target is this extent.
        fragment.viewModel.mapViewModel.zoomTo(envelope)
    }
}
