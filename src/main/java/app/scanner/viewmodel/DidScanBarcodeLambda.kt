package app.scanner.viewmodel

import app.editing.CoroutineLauncher
import kotlinx.coroutines.delay

/** Stores the scanned barcode value and signals the analysis event after a short delay. */
class DidScanBarcodeLambda(
    private val viewModel: BarcodeScanViewModel,
    private val barcodeValue: String
) {
    /**
     * Stores the value before the delay, so a collector of the analysis event always finds the
     * newly scanned barcode.
     */
    suspend fun invoke() {
        viewModel.lastBarcodeValue = barcodeValue
        delay(500L)
        CoroutineLauncher.trigger(viewModel.mutableAnalysisEvent)
    }
}
