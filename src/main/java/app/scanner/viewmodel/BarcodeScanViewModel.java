/*
 * Holds the state of camera barcode scanning and the frame analyzer. CameraX passes each frame to
 * BarcodeAnalyzer, which runs ML Kit detection and hands the barcode list through
 * BarcodeSuccessListener to a BarcodeFilter. That filter reads and writes lastBarcodeValue,
 * hasResult and the barcodeFound event here. Each state value is a MutableLiveData paired with a
 * second field that refers to the same object, so writes through either field are seen by both.
 * The single-thread analysisExecutor is shut down when the view model is cleared.
 */
package app.scanner.viewmodel;

import app.ui.ConsumableEvent;

import android.app.Application;
import android.media.Image;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

public final class BarcodeScanViewModel extends androidx.lifecycle.AndroidViewModel {
    public static final Companion Companion;
    /**
     * Read by BarcodeFilter: while this is non-null, new scans post only the found event.
     */
    public String lastBarcodeValue;
    /**
     * Once true, BarcodeFilter drops every further barcode list.
     */
    public boolean hasResult;
    public final MutableLiveData<Boolean> mutableIsScanning;
    public final MutableLiveData isScanning;
    public final MutableLiveData<Boolean> mutableFlashEnabled;
    public final MutableLiveData flashEnabled;
    public final MutableLiveData<ConsumableEvent<Unit>> mutableAnalysisEvent;
    public final MutableLiveData analysisEvent;
    public final MutableLiveData<ConsumableEvent<Boolean>> mutableBarcodeDetected;
    public final MutableLiveData barcodeDetected;
    public final MutableLiveData<ConsumableEvent<Boolean>> mutableBarcodeFound;
    public final MutableLiveData barcodeFound;
    /**
     * A single thread keeps frame analysis in arrival order. shutdown in onCleared lets queued
     * work finish but refuses new tasks.
     */
    public final ExecutorService analysisExecutor;

    public static final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
        public final BarcodeScanner scanner;
        public final kotlin.jvm.functions.Function1<List<? extends com.google.mlkit.vision.barcode.common.Barcode>, Unit> onBarcodes;

        /**
         * Takes the filter as its callback and uses a scanner client built with default options.
         */
        public BarcodeAnalyzer(BarcodeFilter barcodeFilter) {
            this.onBarcodes = barcodeFilter;
            this.scanner = BarcodeScanning.getClient();
        }

        @Override
        public final void analyze(ImageProxy imageProxy) {
            Image image = imageProxy.getImage();
            // Frames without an image are skipped, and their proxy is closed at once.
            if (image != null) {
                // Only quarter turns and JPEG or YUV_420_888 frames are accepted; others throw.
                InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
                // The success listener is attached before the completion listener, which closes
                // the proxy so the camera can deliver the next frame. Completion runs on success
                // and failure alike, so the frame proxy is always released once the task finishes.
                scanner.process(inputImage).addOnSuccessListener(new BarcodeSuccessListener(this)).addOnCompleteListener(task -> imageProxy.close());
            } else {
                imageProxy.close();
            }
        }
    }

    static {
        Companion = new Companion();
    }

    public BarcodeScanViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.mutableIsScanning = new MutableLiveData<>(Boolean.FALSE);
        this.isScanning = this.mutableIsScanning;
        this.mutableFlashEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.flashEnabled = this.mutableFlashEnabled;
        this.mutableAnalysisEvent = new MutableLiveData<>();
        this.analysisEvent = this.mutableAnalysisEvent;
        this.mutableBarcodeDetected = new MutableLiveData<>();
        this.barcodeDetected = this.mutableBarcodeDetected;
        this.mutableBarcodeFound = new MutableLiveData<>();
        this.barcodeFound = this.mutableBarcodeFound;
        ExecutorService service = Executors.newSingleThreadExecutor();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor()");
        this.analysisExecutor = service;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After shutdown, handing this executor new work throws RejectedExecutionException.
        this.analysisExecutor.shutdown();
    }

    // Returns 0 when the ratio of the sides is closer to 4:3, otherwise 1
    public final int pickAspectRatio(int width, int height) {
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        double wideRatio = 16.0d / 9.0d;
        double standardRatio = 4.0d / 3.0d;
        // Ties go to 0. Example: 1920 by 1080 gives 1.778, exactly 16:9, so 1 is returned; 1600 by
        // 1200 gives 1.333, so 0. One zero side gives infinity and picks 0. Two zero sides give
        // NaN, every comparison fails, and 1 is returned.
        return Math.abs(ratio - standardRatio) <= Math.abs(ratio - wideRatio) ? 0 : 1;
    }

    public static final class Companion {
    }
}
