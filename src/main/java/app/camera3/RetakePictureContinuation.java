/*
 * Coroutine body launched by CameraDestinationListener when the camera screen is reached again
 * after the preview; it sets the view model's isRetaking flag back to false without suspending.
 * create copies it bound to the same view model, and invoke builds a fresh copy and runs it with
 * Unit, so the same instance can be launched more than once.
 */
package app.camera3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
    c = "com.esri.utilities.camera.CameraViewModel$retakePicture$1",
    f = "CameraViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RetakePictureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel viewModel;

    public RetakePictureContinuation(CameraViewModel CameraViewModel, Continuation<? super RetakePictureContinuation> retakePictureContinuation) {
        super(2, (Continuation) retakePictureContinuation);
        viewModel = CameraViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> retakePictureContinuation) {
        RetakePictureContinuation RetakePictureContinuation = new RetakePictureContinuation(viewModel, (Continuation) retakePictureContinuation);
        return (Continuation<Unit>) (Continuation) RetakePictureContinuation;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RetakePictureContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume, so the flag is cleared only on a normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        // Writes through the mutable field; observers of isRetaking see the change because both
        // names hold the same LiveData.
        viewModel.mutableIsRetaking.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
