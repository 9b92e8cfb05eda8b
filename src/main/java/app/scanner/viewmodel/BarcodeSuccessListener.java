package app.scanner.viewmodel;

import java.util.ArrayList;
import java.util.List;

import sd.q_2;

/**
 * Forwards detected barcodes from the scan task to the analyzer callback as a fresh list copy.
 */
public final class BarcodeSuccessListener implements jb.d_2 {
    public final BarcodeScanViewModel.BarcodeAnalyzer this$0;

    public BarcodeSuccessListener(BarcodeScanViewModel.BarcodeAnalyzer barcodeAnalyzer) {
        this.this$0 = barcodeAnalyzer;
    }

    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        BarcodeScanViewModel.BarcodeAnalyzer barcodeAnalyzer = this.this$0;
        ce.j_2.e(barcodeAnalyzer, "this$0");
        ce.j_2.d(list, "barcodes");
        ArrayList barcodeList = q_2.i0((Iterable) list);
        barcodeAnalyzer.onBarcodes.j(barcodeList);
    }
}
