/*
 * Refreshes snapping and panning on the owning MainViewModel whenever a new LocationDisplay
 * auto-pan mode arrives; the mode value itself is never read, only the fact that one was emitted.
 * invoke builds a fresh instance through create, bound to the same view model and the caller's
 * continuation, then runs invokeSuspend on it. Nothing suspends, so each call finishes in one step
 * and returns Unit.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$4", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoPanModeCollector extends SuspendLambda implements Function2<LocationDisplay.AutoPanMode, Continuation<? super Unit>, Object> {
    // The view model whose updateSnappingAndPan runs on each emission; create passes it to every
    // new instance.
    public final MainViewModel this$0;

    public AutoPanModeCollector(MainViewModel mainViewModel, Continuation<? super AutoPanModeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invoke(LocationDisplay.AutoPanMode autoPanMode, Continuation<? super Unit> continuation) {
        return ((AutoPanModeCollector) (Object) create(autoPanMode, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoPanModeCollector(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown here, so updateSnappingAndPan only
        // runs on a normal resume.
        ResultKt.throwOnFailure(obj);
        MainViewModel.Companion companion = MainViewModel.Companion;
        this.this$0.updateSnappingAndPan();
        return Unit.INSTANCE;
    }
}
