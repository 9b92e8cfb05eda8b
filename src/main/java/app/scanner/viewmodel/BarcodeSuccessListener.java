/*
 * Passes the barcodes ML Kit found in one frame to the analyzer's onBarcodes callback, with null
 * entries removed.
 */
package app.scanner.viewmodel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BarcodeSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final BarcodeScanViewModel.BarcodeAnalyzer this$0;

    public BarcodeSuccessListener(BarcodeScanViewModel.BarcodeAnalyzer barcodeAnalyzer) {
        this.this$0 = barcodeAnalyzer;
    }

    /**
     * Registered without an executor, so Play services runs this on the main thread. A null list
     * throws NullPointerException at the check below.
     */
    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        BarcodeScanViewModel.BarcodeAnalyzer barcodeAnalyzer = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeAnalyzer, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "barcodes");
        List barcodeList = CollectionsKt.filterNotNull((Iterable) list);
        barcodeAnalyzer.onBarcodes.invoke(barcodeList);
    }
}
