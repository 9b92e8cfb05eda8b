/*
 * Suspend lambda that reacts to each emitted value by calling MainViewModel.updateDisplayState;
 * the value itself is discarded, so only the fact of an emission matters. create builds a fresh
 * instance capturing the same view model, and invoke runs it at once without ever suspending.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.esri.fieldmaps.MainViewModel$7",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MainViewModelBooleanCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public MainViewModelBooleanCollector(MainViewModel viewModel, Continuation<? super MainViewModelBooleanCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MainViewModelBooleanCollector(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object booleanVar, Object completion) {
        // The received value is passed to create, which drops it, and invokeSuspend gets Unit.
        return ((MainViewModelBooleanCollector) (Object) this.create(booleanVar, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; the Unit passed from invoke goes
        // through.
        kotlin.ResultKt.throwOnFailure(value);
        MainViewModel.updateDisplayState(this.viewModel);
        return Unit.INSTANCE;
    }
}
