/*
 * Runs one deferred action chosen by kind. The actions include camera control work (an
 * auto-exposure precapture trigger, sending capture results to listeners, marking a use case
 * active), releasing surfaces, completing futures, and several map, portal, fragment and keyboard
 * callbacks. The constructor stores kind, target and argument, and run casts the last two to the
 * types its branch expects. The whole switch sits in one try block, so any Throwable, checked or
 * not, leaves run unchanged through sneakyThrow, and branches may call methods that declare
 * checked exceptions.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.SensorEvent;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.view.PreviewView$a;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.DefaultOAuthIntentReceiver;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.fieldmaps.profile.locationprofile.InitialExtentCoroutine;
import com.esri.utilities.barcodescanner.BarcodeScannerFragment;
import com.esri.utilities.camera.CameraFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.google.android.gms.common.api.PendingResult;
import concurrent.FutureAdapter;
import core.CameraControlErrors;
import core.CameraUseCase;
import core.PreviewSurfaceRequest;
import core.SurfaceResult;
import app.editing.CoroutineLauncher;
import app.extensions.ContextUtilsKt;
import function.ResultConsumer;
import futures.CompleterFuture;
import options.RequestOptionsConfig;
import kotlin.jvm.internal.Intrinsics;


// IMPORTANT: case 7 is missing
public final class CameraActionRunnable
        implements Runnable {

    /**
     * Picks the branch in run; a value with no case of its own falls to the default branch, which
     * shows the soft keyboard for an edit text.
     */
    public final int kind;

    /**
     * Both objects are cast in run according to kind; the same pair means different things in
     * different branches.
     */
    public final Object target;
    public final Object argument;

    /**
     * No check ties kind to the object types; a mismatch surfaces as a ClassCastException inside
     * run.
     */
    public CameraActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0: {
                    CameraControlManager that = (CameraControlManager)target;
                    FutureAdapter.ResultCompleter completer =
                            (FutureAdapter.ResultCompleter)argument;

                    MeteringControl tls = that.meteringControl;
                    // When metering is not active, no request is sent and the completer fails with
                    // OperationCanceledException. A null completer means the refusal goes
                    // unreported.
                    if (!tls.active) {
                        if (completer != null) {
                            completer.setException(new CameraControlErrors.OperationCanceledException("Camera is not active."));
                        }
                    } else {
                        androidx.camera.core.impl.CaptureConfig.Builder builder = new androidx.camera.core.impl.CaptureConfig.Builder();
                        builder.c  = 1;
                        builder.e = true;
                        androidx.camera.core.impl.MutableOptionsBundle options = androidx.camera.core.impl.MutableOptionsBundle.B();
                        CaptureRequest.Key key =
                                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                        Integer triggerStart = 1;
                        androidx.camera.core.impl.Config.Option baseOption = RequestOptionsConfig.BASE_OPTION;
                        // An option id is this prefix plus the camera2 key name, so here it
                        // becomes
                        // "camera2.captureRequest.option.android.control.aePrecaptureTrigger".
                        String optionId = "camera2.captureRequest.option." + key.getName();
                        // Sets the precapture trigger to 1, the camera2 START value, under an
                        // option whose token is the camera2 key itself.
                        options.E(new androidx.camera.core.impl.Config.Option<>(optionId, Object.class, key), triggerStart);
                        RequestOptionsConfig config =
                                new RequestOptionsConfig(
                                        androidx.camera.core.impl.OptionsBundle.A(options));
                        builder.c(config);
                        // On the active path this branch never completes the completer itself. The
                        // completer goes to PrecaptureCallback, which the builder attaches to the
                        // request.
                        PrecaptureCallback callback =
                                new PrecaptureCallback(completer);
                        builder.b(callback);
                        List requests =
                                Collections.singletonList(
                                        builder.d());
                        // Submits a list holding exactly one capture request through the camera
                        // control that the metering control holds.
                        tls.cameraControl.submitCaptureRequests(requests);
                    }
                    break;
                } case 1: {
                    CameraControlManager.ResultDispatcher that = (CameraControlManager.ResultDispatcher)target;
                    TotalCaptureResult value = (TotalCaptureResult)argument;
                    int i2 = CameraControlManager.ResultDispatcher.dispatchMode;
                    that.getClass();

                    // Listeners to drop are collected first and removed after the loop, because
                    // removing from the HashSet while iterating it would throw
                    // ConcurrentModificationException.
                    HashSet set = new HashSet<>();
                    HashSet value1 = that.listeners;
                    for (CameraControlManager.ResultListener listener : (HashSet<CameraControlManager.ResultListener>)value1) {
                        // A listener that returns true is done with results. With three listeners
                        // where one returns true, that one is removed and the other two get the
                        // next result.
                        if (listener.onResult(value)) {
                            set.add(listener);
                        }
                    }
                    if (!set.isEmpty()) {
                        // removeAll runs only when at least one listener asked to be dropped.
                        value1.removeAll(set);
                    }
                    break;
                } case 2: {
                    CameraInstance that = (CameraInstance)target;
                    CameraUseCase useCase = (CameraUseCase)argument;
                    androidx.camera.core.impl.UseCaseAttachState attachState = that.attachState;
                    that.debugLog("Use case " + useCase + " ACTIVE");
                    try {
                        // The id joins the name and the hash code, so a use case named Preview
                        // with hash 12345 gets the id Preview12345.
                        String useCaseId = useCase.getName() + useCase.hashCode();
                        androidx.camera.core.impl.SessionConfig useCaseConfig = useCase.config;
                        HashMap attachInfos = attachState.a;
                        androidx.camera.core.impl.UseCaseAttachState.a_2 attachInfo =
                                (androidx.camera.core.impl.UseCaseAttachState.a_2)attachInfos.get(useCaseId);
                        // The first activation of an id creates its attach info from the use
                        // case's session config; later activations reuse the stored entry.
                        if (attachInfo == null) {
                            attachInfo = new androidx.camera.core.impl.UseCaseAttachState.a_2(useCaseConfig);
                            attachInfos.put(useCaseId, attachInfo);
                        }
                        attachInfo.c = true;
                        // d() receives the same id and config before updateCaptureSession runs, so
                        // the session update sees the use case marked active.
                        attachState.d(useCase.getName() + useCase.hashCode(), useCase.config);
                        that.updateCaptureSession();
                    } catch (NullPointerException exception) {
                        that.debugLog("Failed to set already detached use case active");
                    }
                    break;
                } case 3: {
                    Surface that = (Surface)target;
                    SurfaceTexture value = (SurfaceTexture)argument;
                    // The Surface is released before the SurfaceTexture it was built on.
                    that.release();
                    value.release();
                    break;
                } case 4: {
                    CompleterFuture that =
                            (CompleterFuture)target;
                    FutureAdapter.ResultCompleter completer =
                            (FutureAdapter.ResultCompleter)argument;
                    that.setCompleter(completer);
                    break;
                } case 5: {
                    ResultConsumer that = (ResultConsumer)target;
                    Surface value = (Surface)argument;
                    // Hands the surface to the consumer wrapped in a SurfaceResult rather than
                    // passing it bare.
                    that.accept(new SurfaceResult(3, value));
                    break;
                } case 6: {
                    PreviewView$a that = (PreviewView$a)target;
                    PreviewSurfaceRequest request = (PreviewSurfaceRequest)argument;
                    that.this$0.k.a(request);
                    break;
                } case 8: {
                    com.esri.arcgisruntime.internal.location.indoors.b_2 that =
                            (com.esri.arcgisruntime.internal.location.indoors.b_2)target;
                    SensorEvent value =
                            (SensorEvent)argument;
                    // Cases 8 to 11 only forward target and argument to a static helper on the
                    // library class and add nothing of their own.
                    com.esri.arcgisruntime.internal.location.indoors.b_2.a(that, value);
                    break;
                } case 9: {
                    List that =  (List)target;
                    CoreRequest value =
                            (CoreRequest)argument;
                    com.esri.arcgisruntime.internal.requestable.b_2.b(that, value);
                    break;
                } case 10: {
                    Portal that = (Portal)target;
                    CoreRequest value =
                            (CoreRequest)argument;
                    Portal.j(that, value);
                    break;
                } case 11: {
                    DefaultOAuthIntentReceiver that =
                            (DefaultOAuthIntentReceiver)target;
                    ListenableFuture future =
                            (ListenableFuture)argument;
                    DefaultOAuthIntentReceiver.a(that, future);
                    break;
                } case 12: {
                    ExtentPickerFragment that = (ExtentPickerFragment)target;
                    ArcGISMap map = (ArcGISMap)argument;

                    // The coroutine is launched in the fragment's lifecycle scope, so it is
                    // cancelled when that lifecycle is destroyed.
                    CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(that), null, null, new InitialExtentCoroutine(that, map, null), 3);
                    break;
                } case 13: {
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)target;
                    View view = (View)argument;
                    // A null fragment makes the Kotlin check throw NullPointerException before
                    // requireContext is reached.
                    Intrinsics.checkNotNullParameter(fragment, "$this_promptAndProcessChallenge");

                    ContextUtilsKt.getInputMethodManager(fragment.requireContext()).showSoftInput(view, 1);
                    break;
                } case 14: {
                    BarcodeScannerFragment that = (BarcodeScannerFragment)target;
                    PendingResult providerFuture = (PendingResult)argument;
                    int mode = BarcodeScannerFragment.mode;
                    Intrinsics.checkNotNullParameter(that, "this$0");
                    Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");
                    // If get() throws, the exception leaves run through sneakyThrow, and neither
                    // the provider field nor bindUseCases is touched.
                    androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider)providerFuture.get();
                    // The provider is stored on the fragment before bindUseCases is called.
                    that.cameraProvider = cameraProvider;
                    that.bindUseCases();
                    break;
                } case 15: {
                    CameraFragment that = (CameraFragment)target;
                    PendingResult providerFuture = (PendingResult)argument;
                    CameraFragment.Companion companion = CameraFragment.Companion;
                    Intrinsics.checkNotNullParameter(that, "this$0");
                    Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");

                    // If get() throws, the exception leaves run through sneakyThrow, and
                    // startCamera is never reached.
                    androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider)providerFuture.get();
                    that.cameraProvider = cameraProvider;
                    that.startCamera();
                    break;
                } default: {
                    InputMethodManager inputMethodManager = (InputMethodManager)target;
                    TextInputEditText editText = (TextInputEditText)argument;
                    // Only the InputMethodManager is null-checked here; the edit text goes to
                    // showSoftInput unchecked.
                    Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManger");
                    inputMethodManager.showSoftInput(editText, 1);
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing throw in front of it only lets the compiler treat
            // the catch block as ending here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast to T, so the original throwable is rethrown as-is, with no
        // wrapping and no checked-exception declaration.
        throw (T) thrown;
    }
}
