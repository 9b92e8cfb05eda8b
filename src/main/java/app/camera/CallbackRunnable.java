/*
 * Runs one deferred action chosen by kind, so a single Runnable type can be posted to an executor
 * for many unrelated callbacks. The constructors store kind plus a target and an argument. run
 * casts both to the types its branch expects and then does that branch's work, such as removing a
 * session callback, attaching use cases, saving a captured image, completing a future or updating
 * a preview surface. Branches share no state beyond the objects passed in, so a wrong pairing of
 * kind and objects shows up only as a ClassCastException when run executes.
 */
package app.camera;

import android.graphics.Typeface;
import android.util.Size;
import android.view.View;

import androidx.camera.view.PreviewView$a;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;

import java.util.Collection;

import concurrent.FutureAdapter;
import core.CameraLog;
import core.CapturedImage;
import core.ImageFileSaver;
import core.PreviewSurfaceRequest;
import core.PreviewUseCase;
import core.StillCapture;
import app.extensions.ContextUtilsKt;
import fonts.FontLoader;
import futures.CompleterFuture;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable
        implements Runnable {

    /**
     * Picks the branch in run: kinds 0 to 11 have their own case, and any other value falls to the
     * default branch, which shows the soft keyboard.
     */
    public final int kind;

    /**
     * Neither target nor argument is typed, and their meaning changes with kind; for example, kind
     * 2 expects a CameraInstance and a collection of use cases.
     */
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind at 1 and stores the callback as argument and the tag as target, which is the
     * order the kind 1 branch reads them back in.
     */
    public CallbackRunnable(
            androidx.camera.core.impl.CameraCaptureCallback callback,
            androidx.camera.core.impl.m_2 tag) {
        this.kind = 1;
        this.argument = callback;
        this.target = tag;
    }

    /**
     * Nothing here checks that the objects match kind; a mismatch fails only when run casts them.
     */
    public CallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CameraControlManager that = (CameraControlManager)target;
                androidx.camera.core.impl.CameraCaptureCallback callback =
                        (androidx.camera.core.impl.CameraCaptureCallback)argument;

                CameraControlManager.SessionCallbackSet callbackSet = that.sessionCallbacks;
                // Removing from both collections keeps the callback list and its entry store in
                // step. A callback that is absent leaves both unchanged.
                callbackSet.callbacks.remove(callback);
                callbackSet.callbackEntries.remove(callback);
                break;
            } case 1: {
                androidx.camera.core.impl.CameraCaptureCallback callback =
                        (androidx.camera.core.impl.CameraCaptureCallback)argument;
                androidx.camera.core.impl.m_2 tag =
                        (androidx.camera.core.impl.m_2)target;
                callback.b(tag);
                break;
            } case 2: {
                CameraInstance that =
                        (CameraInstance)target;
                Collection collection =
                        (Collection)argument;

                try {
                    that.attachUseCases(collection);
                } finally {
                    // The decrement sits in finally, so the use count drops even when
                    // attachUseCases throws.
                    that.cameraControl.decrementUseCount();
                }
                break;
            } case 3: {
                SessionOpenerImpl that = (SessionOpenerImpl)target;
                SynchronizedSession request = (SynchronizedSession)argument;

                // Hands the finished session to the opener's state callback without touching the
                // opener itself.
                that.stateCallback.onSessionFinished(request);
                break;
            } case 4: {
                CompleterFuture that =
                        (CompleterFuture)target;
                FutureAdapter.ResultCompleter completer =
                        (FutureAdapter.ResultCompleter)argument;
                that.setCompleter(completer);
                break;
            } case 5: {
                StillCapture.PendingCapture that =
                        (StillCapture.PendingCapture)target;
                CapturedImage image =
                        (CapturedImage)argument;
                StillCapture.FileSavingCallback callback =
                        (StillCapture.FileSavingCallback)that.callback;
                StillCapture capture = callback.capture;
                // The save runs on the capture's I/O executor, not on the thread running this
                // branch. ImageFileSaver is given the image's rotation, the save options, the
                // callback and sequential executors, and saveCallback.
                capture.ioExecutor.execute(new ImageFileSaver(image, callback.saveOptions,
                        image.getInfo().getRotationDegrees(), callback.callbackExecutor,
                        capture.sequentialExecutor, callback.saveCallback));
                break;
            } case 6: {
                PreviewUseCase.SurfaceSupplier that =
                        (PreviewUseCase.SurfaceSupplier)target;
                PreviewSurfaceRequest request =
                        (PreviewSurfaceRequest)argument;
                PreviewUseCase.DefaultSettings defaults = PreviewUseCase.DEFAULTS;
                ((PreviewView$a)that).a(request);
                break;
            } case 7: {
                PreviewSurfaceRequest.TransformListener listener =
                        (PreviewSurfaceRequest.TransformListener)target;
                PreviewSurfaceRequest.TransformInfo info =
                        (PreviewSurfaceRequest.TransformInfo)argument;
                ((TransformReceiver)listener).onTransformInfo(info);
                break;
            } case 8: {
                androidx.camera.core.impl.CameraRepository that =
                        (androidx.camera.core.impl.CameraRepository)target;
                androidx.camera.core.impl.CameraInternal entry =
                        (androidx.camera.core.impl.CameraInternal)argument;

                // Removal and the empty check run under one lock on that.a, so no other holder of
                // that lock can step in between them.
                synchronized (that.a) {
                    that.c.remove(entry);
                    // Only removing the last entry triggers e.a(null) and clears e and d; earlier
                    // removals leave both fields alone.
                    if (that.c.isEmpty()) {
                        that.e.a(null);
                        that.e = null;
                        that.d = null;
                    }
                }
                break;
            } case 9: {
                androidx.camera.view.SurfaceViewImplementation that =
                        (androidx.camera.view.SurfaceViewImplementation)target;
                PreviewSurfaceRequest request =
                        (PreviewSurfaceRequest)argument;
                androidx.camera.view.SurfaceViewImplementation.SurfaceRequestCallback surfaceCallback = that.mSurfaceRequestCallback;
                surfaceCallback.a();
                // The new request, its resolution and a cleared d flag are stored only after a()
                // has run on the surface callback.
                surfaceCallback.b = request;
                Size resolution = request.resolution;
                surfaceCallback.a = resolution;
                surfaceCallback.d = false;
                // When b() is false, the holder is fixed to the request's resolution; a 1920 by
                // 1080 request gives setFixedSize(1920, 1080). When b() is true, the size is left
                // as it was.
                if (!surfaceCallback.b()) {
                    CameraLog.debug("SurfaceViewImpl");
                    surfaceCallback.this$0.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                }
                break;
            } case 10: {
                FontLoader.TypefaceCallback that = (FontLoader.TypefaceCallback)target;
                Typeface typeface = (Typeface)argument;
                that.onTypefaceLoaded(typeface);
                break;
            } case 11: {
                com.esri.arcgisruntime.internal.concurrent.b_2 future =
                        (com.esri.arcgisruntime.internal.concurrent.b_2)target;
                Feature feature = (Feature)argument;
                FeatureTable.m(future, feature);
                break;
            } default: {
                androidx.fragment.app.Fragment $this$promptAndProcessChallenge = (androidx.fragment.app.Fragment)target;
                View view = (View)argument;

                // A null fragment makes the Kotlin check throw NullPointerException before
                // requireContext is reached.
                Intrinsics.checkNotNullParameter($this$promptAndProcessChallenge, "$this_promptAndProcessChallenge");
                ContextUtilsKt.getInputMethodManager($this$promptAndProcessChallenge.requireContext()).showSoftInput(view, 1);
            }
        }
    }
}
