/*
 * Holds the camera screen's shared state as LiveData: busy, saving and retaking flags that start
 * false, plus events for preview, capture, permission and picture-taken results. Capture outcomes
 * arrive through didTakePicture, which either fires the picture-taken event or logs the failure
 * and launches a coroutine that clears the retaking flag. The view model also keeps a
 * single-thread executor, shut down in onCleared, and a lazily created CameraDestinationListener
 * bound to this instance.
 */
package app.camera3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.camera.core.ImageCaptureException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.editing.CoroutineLauncher;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.encoding.ViewModelScopeKt;

import logging.AppLogger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.ConsumableEvent;

public final class CameraViewModel extends AndroidViewModel {
    public static final CameraViewModelCompanion Companion = new CameraViewModelCompanion();
    /**
     * Every mutableX field and its X counterpart hold the same LiveData instance, so a write
     * through either name is seen by observers of both.
     */
    public final MutableLiveData<Boolean> mutableIsBusy;
    public final MutableLiveData isBusy;
    public final MutableLiveData<Boolean> mutableIsSaving;
    public final MutableLiveData isSaving;
    public final MutableLiveData<ConsumableEvent<Unit>> mutablePreviewResult;
    public final MutableLiveData previewResult;
    public final MutableLiveData<ConsumableEvent<Unit>> mutableCaptureResult;
    public final MutableLiveData captureResult;
    public final MutableLiveData<ConsumableEvent<Boolean>> mutablePermissionResult;
    public final MutableLiveData permissionResult;
    public final MutableLiveData<Boolean> mutableIsRetaking;
    public final MutableLiveData isRetaking;
    public final MutableLiveData<ConsumableEvent<Unit>> mutablePictureTaken;
    public final MutableLiveData pictureTaken;
    /**
     * A single worker thread, so tasks handed to it run one at a time in submission order.
     */
    public final ExecutorService executor;
    /**
     * Built on first getValue and then reused, so the same CameraDestinationListener instance can
     * be added to and later removed from a NavController.
     */
    public final Lazy lazyViewModel;
    /**
     * Set by CameraDestinationListener when the preview screen is shown, and cleared when the
     * camera screen is reached again.
     */
    public boolean awaitingRetake;

    public CameraViewModel(Application app) {
        super(app);
        MutableLiveData<Boolean> mutableLiveData1 = new MutableLiveData<>(Boolean.FALSE);
        this.mutableIsBusy = mutableLiveData1;
        this.isBusy = mutableLiveData1;

        MutableLiveData<Boolean> mutableLiveData2 = new MutableLiveData<>(Boolean.FALSE);
        this.mutableIsSaving = mutableLiveData2;
        this.isSaving = mutableLiveData2;

        MutableLiveData<ConsumableEvent<Unit>> mutableLiveData3 = new MutableLiveData<>();
        this.mutablePreviewResult = mutableLiveData3;
        this.previewResult = mutableLiveData3;

        MutableLiveData<ConsumableEvent<Unit>> mutableLiveData4 = new MutableLiveData<>();
        this.mutableCaptureResult = mutableLiveData4;
        this.captureResult = mutableLiveData4;

        MutableLiveData<ConsumableEvent<Boolean>> mutableLiveData5 = new MutableLiveData<>();
        this.mutablePermissionResult = mutableLiveData5;
        this.permissionResult = mutableLiveData5;

        MutableLiveData<Boolean> mutableLiveData6 = new MutableLiveData<>(Boolean.FALSE);
        this.mutableIsRetaking = mutableLiveData6;
        this.isRetaking = mutableLiveData6;

        MutableLiveData<ConsumableEvent<Unit>> mutableLiveData7 = new MutableLiveData<>();
        this.mutablePictureTaken = mutableLiveData7;
        this.pictureTaken = mutableLiveData7;

        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(singleThreadExecutor, "newSingleThreadExecutor()");
        this.executor = singleThreadExecutor;
        this.lazyViewModel = kotlin.LazyKt.lazy(new CameraViewModel$lazyViewModel$1());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown stops new submissions when the view model is destroyed but does not interrupt
        // tasks already queued.
        executor.shutdown();
    }

    // 0 when the size is closer to 4:3, 1 when it is closer to 16:9.
    public final int chooseAspectRatio(int width, int height) {
        // Dividing the long side by the short side makes orientation irrelevant: 1920x1080 and
        // 1080x1920 both give about 1.778.
        double ratio = (double) Math.max(width, height) / (double) Math.min(width, height);
        // A tie goes to 4:3. Example: 1600x1200 gives 1.333, distance 0 against 0.444, so 0. If
        // one side is 0 the ratio is Infinity, both distances are Infinity and the tie returns 0;
        // 0x0 gives NaN, the comparison is false and the result is 1.
        return Math.abs(ratio - (double) 4 / 3) <= Math.abs(ratio - (double) 16 / 9) ? 0 : 1;
    }

    /**
     * The exception is null on success and set on failure. Success fires pictureTaken. Failure
     * logs the exception and, when present, its cause, then launches a coroutine in the view
     * model's scope that sets isRetaking to false.
     */
    public final void didTakePicture(ImageCaptureException imageCaptureException) {
        if (imageCaptureException == null)
            CoroutineLauncher.trigger(mutablePictureTaken);
        else {
            AppLogger.logError("Error taking picture", AppLogger.LogCategory.Editing, imageCaptureException);
            Throwable cause = imageCaptureException.getCause();
            if (cause != null)
                AppLogger.logError("Error taking picture (cause)", AppLogger.LogCategory.Editing, cause);
            // Failure never fires pictureTaken, so observers of that event only hear about
            // successful captures.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null,
                    new CameraViewModel$didTakePicture$2(null), 3);
        }
    }

    /**
     * Factory for lazyViewModel; as an inner class it captures this view model, so the listener
     * can change its awaitingRetake flag.
     */
    private final class CameraViewModel$lazyViewModel$1 extends Lambda implements Function0 {
        CameraViewModel$lazyViewModel$1() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new CameraDestinationListener(CameraViewModel.this);
        }
    }

    /**
     * Coroutine body for the failure path of didTakePicture: create builds a fresh instance,
     * invoke runs it with Unit, and invokeSuspend finishes without suspending.
     */
    @DebugMetadata(
        c = "com.esri.utilities.camera.CameraViewModel$didTakePicture$2",
        f = "CameraViewModel.kt",
        l = {},
        m = "invokeSuspend"
    )
    private final class CameraViewModel$didTakePicture$2 extends SuspendLambda implements Function2<Object, Object, Object> {
        CameraViewModel$didTakePicture$2(Continuation<? super CameraViewModel$didTakePicture$2> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((CameraViewModel$didTakePicture$2) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object coroutineScope, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CameraViewModel$didTakePicture$2((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if resumed with a failure result, so the flag is reset only on a normal
            // start.
            kotlin.ResultKt.throwOnFailure(obj);
            // Puts isRetaking back to its initial false after a failed capture.
            mutableIsRetaking.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }

    public static final class CameraViewModelCompanion {
    }
}
