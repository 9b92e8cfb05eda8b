/*
 * Suspending reaction to a boolean value on the main view model: a false value turns off GPS and
 * averaging, and a true value changes nothing. create copies the argument into the enabled field
 * of a fresh instance, and invoke runs that instance at once, so each delivered value gets its own
 * run. The lambda never suspends.
 */
package com.esri.fieldmaps;

import app.featureutils.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$10", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainViewModelCoroutine extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {

    public final MainViewModel viewModel;

    public boolean enabled;

    public MainViewModelCoroutine(MainViewModel mainViewModel, Continuation<? super MainViewModelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        return ((MainViewModelCoroutine) (Object) create(Boolean.valueOf(bool.booleanValue()), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MainViewModelCoroutine mainViewModelCoroutine = new MainViewModelCoroutine(this.viewModel, (Continuation) continuation);
        mainViewModelCoroutine.enabled = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) mainViewModelCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (!this.enabled) {
            // FALSE is written only when the current value is TRUE, so nothing is written when the
            // value is already FALSE or null.
            if (Intrinsics.areEqual(this.viewModel.gpsEnabled.getValue(), Boolean.TRUE)) {
                this.viewModel.gpsEnabled.setValue(Boolean.FALSE);
            }
            // Averaging gets the same guarded reset, after GPS; the two checks are independent, so
            // either one can be reset without the other.
            if (Intrinsics.areEqual(this.viewModel.isAveraging.getValue(), Boolean.TRUE)) {
                this.viewModel.isAveraging.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
