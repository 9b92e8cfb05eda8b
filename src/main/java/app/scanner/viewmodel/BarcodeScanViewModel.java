package app.scanner.viewmodel;

import app.camera2.EventListenerAdapter;

import app.ui.ConsumableEvent;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import app.util.u_2;

import bb.f9;
import bb.g9_2;
import bb.w8_2;

import cb.d4_2;
import cb.f6_2;
import cb.g4_2;
import cb.h4_2;
import cb.l4_2;
import cb.v5_2;
import cb.w5_2;
import cb.z5_2;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import oa.n_2;

import kotlin.Unit;

import y.d0_2;
import y.v1;

public final class BarcodeScanViewModel extends androidx.lifecycle.AndroidViewModel {
    public static final Companion Companion;
    public String lastBarcodeValue;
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
    public final ExecutorService analysisExecutor;

    /**
     * Feeds camera frames to the barcode scanner and hands every detection list to the supplied
     * filter.
     */
    public static final class BarcodeAnalyzer implements d0_2.a_2 {
        public final BarcodeScannerImpl scanner;
        public final kotlin.jvm.functions.Function1<List<? extends com.google.mlkit.vision.barcode.common.Barcode>, Unit> onBarcodes;

        public BarcodeAnalyzer(BarcodeFilter barcodeFilter) {
            this.onBarcodes = barcodeFilter;
            md.c_2 options = new md.c_2();
            nd.c_2 scannerFactory = kd.h_2.c().a(nd.c_2.class);
            scannerFactory.getClass();
            this.scanner = new BarcodeScannerImpl(options, (nd.e_2) scannerFactory.a.b(options), scannerFactory.b.a.get(), g9_2.a(nd.a_2.b()));
        }

        @Override
        public final void a(v1 imageProxy) {
            Image image = imageProxy.h();
            // Frames without an image are skipped, and the proxy is then not closed here.
            if (image != null) {
                int rotation = imageProxy.c.d();
                long startTime = SystemClock.elapsedRealtime();
                boolean validRotation;
                // Only quarter turns are accepted; any other value fails the check that follows.
                if (rotation != 0 && rotation != 90 && rotation != 180) {
                    if (rotation != 270) {
                        validRotation = false;
                    } else {
                        rotation = 270;
                        validRotation = true;
                    }
                } else {
                    validRotation = true;
                }
                n_2.a("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", validRotation);
                // Format 256 is JPEG and 35 is YUV_420_888; other formats fail here before
                // conversion.
                n_2.a("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
                Image.Plane[] planes = image.getPlanes();
                od.a_2 inputImage;
                int limit;
                if (image.getFormat() == 256) {
                    limit = image.getPlanes()[0].getBuffer().limit();
                    n_2.a("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256);
                    Image.Plane[] jpegPlanes = image.getPlanes();
                    // A JPEG must arrive as a single plane holding the whole compressed image.
                    if (jpegPlanes == null || jpegPlanes.length != 1) {
                        throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                    }
                    ByteBuffer buffer = jpegPlanes[0].getBuffer();
                    ((Buffer) buffer).rewind();
                    int remaining = buffer.remaining();
                    byte[] bytes = new byte[remaining];
                    buffer.get(bytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                    int width = image.getWidth();
                    int height = image.getHeight();
                    Bitmap rotatedBitmap;
                    // Unrotated frames are only cropped; others are rotated with filtering while
                    // the bitmap is created.
                    if (rotation == 0) {
                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    }
                    inputImage = new od.a_2(rotatedBitmap);
                } else {
                    // YUV planes are rewound so the scanner reads each from its start.
                    for (Image.Plane plane : planes) {
                        if (plane.getBuffer() != null) {
                            ((Buffer) plane.getBuffer()).rewind();
                        }
                    }
                    int width = image.getWidth();
                    int height = image.getHeight();
                    inputImage = new od.a_2(image, width, height, rotation);
                    // A YUV 4:2:0 frame holds the luma plane plus half as much chroma, so size is
                    // one and a half times the first plane, e.g. 640x480 gives 307200 * 3 / 2 =
                    // 460800 bytes.
                    limit = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
                }
                int format = image.getFormat();
                int height = image.getHeight();
                int width = image.getWidth();
                f9 cachedLogger = f6_2.a;
                Class<f6_2> lockClass = f6_2.class;
                z5_2 logger;
                // The logger is created lazily under a lock on its class, so concurrent frames
                // share one instance.
                synchronized (lockClass) {
                    u_2 optionsBuilder = w5_2.f();
                    optionsBuilder.b = f6_2.b.contains("vision-common");
                    v5_2 loggerOptions = optionsBuilder.c();
                    synchronized (lockClass) {
                        if (f6_2.a == null) {
                            f6_2.a = new f9(1);
                        }
                        logger = (z5_2) f6_2.a.b(loggerOptions);
                    }
                }
                long constructionTime = SystemClock.elapsedRealtime() - startTime;
                l4_2 eventName = l4_2.INPUT_IMAGE_CONSTRUCTION;
                logger.getClass();
                long now = SystemClock.elapsedRealtime();
                HashMap lastLogTimes = logger.h;
                // Logs the image construction at most once every 30 seconds
                if (lastLogTimes.get(eventName) == null || now - (Long) lastLogTimes.get(eventName) > TimeUnit.SECONDS.toMillis(30L)) {
                    lastLogTimes.put(eventName, now);
                    ca.k_2 imageInfoBuilder = new ca.k_2();
                    imageInfoBuilder.c = format != -1
                            ? format != 35
                            ? format != 842094169
                            ? format != 16 ? format != 17 ? d4_2.UNKNOWN_FORMAT : d4_2.NV21 : d4_2.NV16 : d4_2.YV12
                            : d4_2.YUV_420_888 : d4_2.BITMAP;
                    imageInfoBuilder.b = g4_2.ANDROID_MEDIA_IMAGE;
                    // Masking with the top bit cleared keeps each reported value non-negative.
                    imageInfoBuilder.d = Integer.valueOf(limit).intValue() & 0x7fffffff;
                    imageInfoBuilder.f = Integer.valueOf(height).intValue() & 0x7fffffff;
                    imageInfoBuilder.e = Integer.valueOf(width).intValue() & 0x7fffffff;
                    imageInfoBuilder.a = Long.valueOf(constructionTime) & 0x7fffffffffffffffL;
                    imageInfoBuilder.g = Integer.valueOf(rotation).intValue() & 0x7fffffff;
                    h4_2 imageInfo = new h4_2(imageInfoBuilder);
                    ba.b_2 eventBuilder = new ba.b_2();
                    eventBuilder.c = imageInfo;
                    id.a_2 logEvent = new id.a_2(eventBuilder);
                    Object executorLock = kd.g_2.b;
                    kd.n_2.INSTANCE.execute(new w8_2(logger, logEvent, eventName, 1));
                }
                BarcodeScannerImpl barcodeScannerImpl = this.scanner;
                com.google.android.gms.tasks.Task task;
                // Checked under the scanner lock so a frame is not submitted while the scanner is
                // being closed.
                synchronized (barcodeScannerImpl) {
                    if (barcodeScannerImpl.a.get()) {
                        gd.a_2 closedException = new gd.a_2("This detector is already closed!", 14);
                        task = new com.google.android.gms.tasks.Task<>();
                        task.c(closedException);
                    } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                        task = barcodeScannerImpl.b.a(barcodeScannerImpl.d, new pd.f(barcodeScannerImpl, inputImage), (w.b_2) barcodeScannerImpl.c.a);
                    } else {
                        gd.a_2 sizeException = new gd.a_2("InputImage width and height should be at least 32!", 3);
                        task = new com.google.android.gms.tasks.Task<>();
                        task.c(sizeException);
                    }
                }
                // The success listener is attached before the completion listener, which closes
                // the proxy so the camera can deliver the next frame.
                BarcodeSuccessListener successListener = new BarcodeSuccessListener(this);
                task.getClass();
                jb.o_2 executor = jb.g_2.a;
                jb.l_2 successEntry = new jb.l_2<>(executor, successListener);
                task.b.a(successEntry);
                task.f();
                // Completion runs on success and failure alike, so the frame proxy is always
                // released once the task finishes.
                EventListenerAdapter eventListenerAdapter = new EventListenerAdapter(imageProxy, 9);
                jb.j_2 completeEntry = new jb.j_2<>(executor, eventListenerAdapter);
                task.b.a(completeEntry);
                task.f();
            }
        }
    }

    static {
        Companion = new Companion();
    }

    /**
     * Every public live data shares its instance with the mutable field; only this class should
     * write to them.
     */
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
        // A single thread analyzes frames one at a time, in arrival order.
        ExecutorService service = Executors.newSingleThreadExecutor();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor()");
        this.analysisExecutor = service;
    }

    // Returns 0 when the ratio of the sides is closer to 4:3, otherwise 1
    public final int pickAspectRatio(int width, int height) {
        // For example 1920x1080 gives 1.78, nearest 16:9, so 1; 640x480 gives 1.33, so 0. Ties
        // choose 0. A zero side gives infinity, which yields 1.
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        double wideRatio = 16.0d / 9.0d;
        double standardRatio = 4.0d / 3.0d;
        return Math.abs(ratio - standardRatio) <= Math.abs(ratio - wideRatio) ? 0 : 1;
    }

    public static final class Companion {
    }
}
