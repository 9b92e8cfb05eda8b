/*
 * Chooses which barcode from one ML Kit detection pass to report. It scales each barcode's box
 * from image space into the preview rectangle and takes the first box that fits wholly inside,
 * falling back to the first barcode in the list. A found value posts a barcodeFound event. The
 * first accepted scan also vibrates, sets the view model's hasResult so that later passes are
 * ignored, and launches DidScanBarcodeLambda in the view model scope. This class runs as the
 * onBarcodes callback of BarcodeAnalyzer.
 */
package app.scanner.viewmodel;

import android.app.Application;
import android.graphics.Rect;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;

import app.extensions.ContextUtilsKt;

import app.ui.ConsumableEvent;


import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class BarcodeFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Rect screenBounds;
    public final Rect previewBounds;
    public final BarcodeScanViewModel viewModel;

    /**
     * The argument order differs from the field order: the second argument is the preview
     * rectangle, and the third gives the image-space size.
     */
    public BarcodeFilter(BarcodeScanViewModel barcodeScanViewModel, Rect rect, Rect rect2) {
        super(1);
        this.viewModel = barcodeScanViewModel;
        this.previewBounds = rect;
        this.screenBounds = rect2;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "barcodes");
        BarcodeScanViewModel viewModel = this.viewModel;
        // Once a result is held, whole lists are dropped without posting any event.
        if (!viewModel.hasResult) {
            Iterator it = ((Iterable) list).iterator();
            Object candidate;
            boolean insidePreview;
            // Stops at the first barcode whose mapped box lies inside the preview. A null box
            // counts as outside, and an empty or all-outside list leaves candidate null.
            do {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
                Rect boundingBox = ((com.google.mlkit.vision.barcode.common.Barcode) candidate).getBoundingBox();
                insidePreview = false;
                if (boundingBox != null) {
                    Rect rect = this.screenBounds;
                    int width = rect.width();
                    int height = rect.height();
                    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, and in portrait the
                    // width and height are swapped, so 1080 by 1920 bounds become 1920 by 1080.
                    if (viewModel.getApplication().getResources().getConfiguration().orientation == 1) {
                        int swap = width;
                        width = height;
                        height = swap;
                    }
                    // Maps the barcode box from image coordinates onto the preview bounds
                    Rect rect2 = new Rect(0, 0, width, height);
                    int left = boundingBox.left;
                    int right = boundingBox.right;
                    int top = boundingBox.top;
                    int bottom = boundingBox.bottom;
                    float leftFraction = (float) left / rect2.width();
                    float rightFraction = (float) right / rect2.width();
                    float topFraction = (float) top / rect2.height();
                    float bottomFraction = (float) bottom / rect2.height();
                    Rect previewBounds = this.previewBounds;
                    // Example: in a 1920 by 1080 space, a box with left 480 and right 960 gives
                    // fractions 0.25 and 0.5, which become 270 and 540 on a preview 1080 wide.
                    int previewLeft = (int) (previewBounds.width() * leftFraction);
                    int previewRight = (int) (previewBounds.width() * rightFraction);
                    int previewTop = (int) (previewBounds.height() * topFraction);
                    int previewBottom = (int) (previewBounds.height() * bottomFraction);
                    // Rect.contains returns false when the preview rectangle is empty, and the
                    // mapped box may touch the preview's edges and still count as inside.
                    insidePreview = previewBounds.contains(new Rect(previewLeft, previewTop, previewRight, previewBottom));
                }
            } while (!insidePreview);
            com.google.mlkit.vision.barcode.common.Barcode barcode = (com.google.mlkit.vision.barcode.common.Barcode) candidate;
            String value;
            // When no box fits, or the chosen barcode has no raw value, the first barcode in the
            // list is used even if it lies outside the preview; an empty list gives null.
            if (barcode == null || (value = barcode.getRawValue()) == null) {
                com.google.mlkit.vision.barcode.common.Barcode firstBarcode = (com.google.mlkit.vision.barcode.common.Barcode) CollectionsKt.firstOrNull(list);
                if (firstBarcode != null) {
                    value = firstBarcode.getRawValue();
                } else {
                    value = null;
                }
            }
            MutableLiveData<ConsumableEvent<Boolean>> barcodeFound = viewModel.mutableBarcodeFound;
            // TRUE is posted for every value while no result is held, whether or not
            // lastBarcodeValue is set.
            if (value != null) {
                CoroutineLauncher.postEvent(barcodeFound, Boolean.TRUE);
                // Only a scan with no earlier lastBarcodeValue vibrates and completes; otherwise
                // only the event above is posted.
                if (viewModel.lastBarcodeValue == null) {
                    Application application = viewModel.getApplication();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
                    Vibrator vibrator = ContextUtilsKt.getVibrator(application);
                    if (vibrator != null && vibrator.hasVibrator()) {
                        // A single 150 ms pulse at the default amplitude, which -1 selects.
                        vibrator.vibrate(VibrationEffect.createOneShot(150L, -1));
                    }
                    // Set before launching, so frames that arrive while the coroutine runs are
                    // dropped by the check at the top.
                    viewModel.hasResult = true;
                    DidScanBarcodeLambda didScan = new DidScanBarcodeLambda(viewModel, value);
                    // viewModelScope cancels this work when the view model is cleared.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> didScan.invoke(continuation), 3);
                }
            } else {
                CoroutineLauncher.postEvent(barcodeFound, Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
