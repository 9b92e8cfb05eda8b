/*
 * Asks MainViewModel to refresh snapping and panning each time a Boolean is emitted; the Boolean
 * itself is never read. invoke makes a new instance through create, holding the same view model
 * and the caller's continuation, and runs invokeSuspend at once, which returns Unit without
 * suspending. Its body matches the auto-pan collector's, so both flows end in
 * updateSnappingAndPan.
 */
package com.esri.fieldmaps;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$5", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class BooleanStateCollector extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public final MainViewModel this$0;

    public BooleanStateCollector(MainViewModel mainViewModel, Continuation<? super BooleanStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        return ((BooleanStateCollector) (Object) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BooleanStateCollector(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown, so the refresh only happens on a normal resume.
        ResultKt.throwOnFailure(obj);
        MainViewModel.Companion companion = MainViewModel.Companion;
        this.this$0.updateSnappingAndPan();
        return Unit.INSTANCE;
    }
}
