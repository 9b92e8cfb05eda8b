/*
 * Implements an asynchronous step of a future chain whose input and pair of captured objects
 * depend on kind. In kind 0, the input is the list of resolved surfaces for a capture session; it
 * is checked for closed or missing surfaces and passed through unchanged. In any other kind, the
 * session's capture bundle is validated against its processor settings, and one capture request is
 * built per bundle stage. Each request's future is combined into a single future that is
 * transformed by ResultFunction. Every validation failure is returned as an already-failed future
 * rather than thrown.
 */
package app.camera;

import app.callbacks.FutureSupport;
import app.concurrent.ListenableFuture;
import app.core.CameraSession;
import androidx.camera.core.CaptureBundles;
import app.core.CaptureRequestTask;
import app.core.Logger;
import app.core.ResultFunction;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import app.futures.ImmediateFuture;
import app.futures.ListFuture;
import app.quirks.CaptureOptionQuirk;
import app.quirks.DeviceQuirks;
import app.util2.ContextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Async step selected by {@code kind}: 0 checks the surfaces for opening a capture session,
 * any other value builds the capture requests of a still capture.
 */
public final class CaptureSessionFunction implements AsyncFunction {

    /**
     * 0 selects the surface check; any other value selects still-capture request building.
     */
    public final int kind;
    /**
     * A SyncCaptureSessionBase when kind is 0, otherwise a CameraSession.
     */
    public final Object first;
    /**
     * The list of DeferrableSurface objects when kind is 0, otherwise the CaptureRequest that
     * carries rotation and quality.
     */
    public final Object second;

    public CaptureSessionFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ListenableFuture apply(final Object obj) {
        switch (kind) {
            case 0:
                final SyncCaptureSessionBase syncCaptureSessionBase = (SyncCaptureSessionBase) this.first;
                final List list = (List) this.second;
                final List list1 = (List) obj;
                syncCaptureSessionBase.toString();
                Logger.isDebugEnabled("SyncCaptureSessionBase");
                // The input list must line up index by index with the surface list. The first null
                // entry names the closed surface; for example, with input [s0, null, s2] the
                // DeferrableSurface at index 1 is reported.
                if (list1.contains(null)) {
                    final int index = list1.indexOf(null);
                    final androidx.camera.core.impl.DeferrableSurface surface = (androidx.camera.core.impl.DeferrableSurface) list.get(index);
                    androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException closedException = new androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException(surface, "Surface closed");
                    return new ImmediateFuture.FailedFuture<>(closedException);
                }
                ImmediateFuture future;
                // The null check runs before the empty check, so a closed surface is reported
                // before an empty list. A non-empty list without nulls passes through unchanged as
                // an immediate success.
                if (list1.isEmpty()) {
                    future = new ImmediateFuture.FailedFuture<>(new IllegalArgumentException("Unable to open capture session without surfaces"));
                } else {
                    future = Futures.immediate(list1);
                }
                return future;
            default:
                final CameraSession cameraXSession = (CameraSession) this.first;
                final CameraSession.CaptureRequest imageCaptureConfig = (CameraSession.CaptureRequest) this.second;
                final Void input = (Void) obj;
                final CameraSession.Defaults defaults = CameraSession.DEFAULT_CONFIG;
                Logger.isDebugEnabled("ImageCapture");
                final ArrayList arrayList = new ArrayList();
                final ArrayList surfaces = new ArrayList();
                androidx.camera.core.impl.CaptureBundle captureConfig;
                String m = null;

                // Three paths choose the bundle. With a processor and software JPEG, the single
                // default bundle is used and must have at most one stage. With a processor and no
                // software JPEG, the resolved bundle must be non-null and no larger than
                // maxCaptureStages. Without a processor, the single default bundle must have at
                // most one stage.
                if (cameraXSession.processor != null) {
                    if (cameraXSession.useSoftwareJpeg) {
                        captureConfig = cameraXSession.resolveCaptureBundle(CaptureBundles.singleDefault());
                        if (((CaptureBundles.DefaultBundle) captureConfig).stages.size() > 1) {
                            return new ImmediateFuture.FailedFuture<>(new IllegalArgumentException("Software JPEG not supported with CaptureBundle size > 1."));
                        }
                    } else {
                        captureConfig = cameraXSession.resolveCaptureBundle(null);
                    }

                    if (captureConfig == null) {
                        return new ImmediateFuture.FailedFuture<>(new IllegalArgumentException("ImageCapture cannot set empty CaptureBundle."));
                    } else {
                        final androidx.camera.core.impl.CaptureBundle bundle = captureConfig;
                        if (((CaptureBundles.DefaultBundle) bundle).stages.size() > cameraXSession.maxCaptureStages) {
                            return new ImmediateFuture.FailedFuture<>(new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"));
                        }
                        // Only the processor path sets the bundle on the processor and reads its
                        // tag key, so m stays null on the path without a processor.
                        cameraXSession.processor.setCaptureBundle(bundle);
                        m = cameraXSession.processor.tagBundleKey;
                    }
                } else {
                    captureConfig = cameraXSession.resolveCaptureBundle(CaptureBundles.singleDefault());

                    if (((CaptureBundles.DefaultBundle) captureConfig).stages.size() > 1) {
                        return new ImmediateFuture.FailedFuture<>(
                                new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
                    }
                }

                // One builder is created per stage. Each builder starts from the session's base
                // capture config and adds the session camera callbacks, the session surface,
                // rotation and quality, and then the stage's own settings and the session capture
                // callback.
                for (final androidx.camera.core.impl.CaptureStage stage : ((CaptureBundles.DefaultBundle) captureConfig).stages) {
                    final androidx.camera.core.impl.CaptureConfig.Builder captureBuilder = new androidx.camera.core.impl.CaptureConfig.Builder();
                    final androidx.camera.core.impl.CaptureConfig captureConfig2 = cameraXSession.baseCaptureConfig;

                    captureBuilder.c = captureConfig2.c;
                    captureBuilder.c(captureConfig2.b);

                    captureBuilder.a((List) Collections.unmodifiableList(cameraXSession.sessionBuilder.cameraCallbacks));

                    captureBuilder.a.add(cameraXSession.surface);

                    // The first option is left out on devices with the quirk.
                    if (DeviceQuirks.get(CaptureOptionQuirk.class) == null) {
                        captureBuilder.b.E(androidx.camera.core.impl.CaptureConfig.g,
                                imageCaptureConfig.rotation);
                    }
                    // Quality is set on every request, while rotation depends on the quirk check
                    // above.
                    captureBuilder.b.E(androidx.camera.core.impl.CaptureConfig.h,
                            imageCaptureConfig.quality);

                    captureBuilder.c(stage.a().b);
                    if (m != null) {
                        stage.getId();
                        // Every request gets the same key, valued with its own stage id.
                        captureBuilder.f.a.put(m, stage.getId());
                    }
                    captureBuilder.b(
                            cameraXSession.captureCallback);

                    // Each stage becomes its own future, created from a CaptureRequestTask. All
                    // tasks share the same surfaces list.
                    arrayList.add(FutureSupport.getFuture(new CaptureRequestTask(
                            cameraXSession, captureBuilder, surfaces, stage)));
                }

                cameraXSession.getCameraControl().a(surfaces);
                // The per-stage futures are combined in stage order into one list future, which
                // ResultFunction(0) then transforms. Both steps run on the default executor.
                return Futures.transform(new ListFuture<>(new ArrayList<>(arrayList), true, ContextUtils.getDefaultInstance()), new ResultFunction(0),
                        ContextUtils.getDefaultInstance());
        }
    }
}
