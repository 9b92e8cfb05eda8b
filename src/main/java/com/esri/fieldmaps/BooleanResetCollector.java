/*
 * Makes MainViewModel recompute its display state on each Boolean emission; the Boolean value is
 * ignored. invoke creates a new instance through create, carrying the same view model and the
 * caller's continuation, and runs invokeSuspend on it with Unit as the resume value. No step
 * suspends, so every call completes at once and returns Unit.
 */
package com.esri.fieldmaps;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$6", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class BooleanResetCollector extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    // View model to update, copied into each instance that create builds.
    public final MainViewModel this$0;

    public BooleanResetCollector(MainViewModel mainViewModel, Continuation<? super BooleanResetCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        return ((BooleanResetCollector) (Object) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BooleanResetCollector(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model's updateDisplayState is reached through a static accessor that takes the
        // view model as its argument, not through a direct instance call.
        MainViewModel.access$updateDisplayState(this.this$0);
        return Unit.INSTANCE;
    }
}
