/*
 * A coroutine body that shows the tracking-required alert on the given MainFragment for a captured
 * TrackingState. It never suspends: invokeSuspend runs straight through and returns Unit. invoke
 * builds a fresh instance through create, passing the new continuation, and starts it. Each launch
 * therefore gets its own state object while keeping the same fragment and tracking state.
 */
package com.esri.fieldmaps;

import kotlinx.coroutines.CoroutineScope;
import tracking.TrackingState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainFragment$onCreateView$36$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentSelectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final TrackingState gpsAction;

    public MainFragmentSelectCoroutine(MainFragment mainFragment, TrackingState trackingState, kotlin.coroutines.Continuation<? super MainFragmentSelectCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = mainFragment;
        this.gpsAction = trackingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is cast but not kept; only the continuation is handed to the
        // new instance.
        return ((MainFragmentSelectCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MainFragmentSelectCoroutine(this.fragment, this.gpsAction, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, so the alert is not shown in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        MainFragment.showTrackingRequiredAlert(this.fragment, this.gpsAction);
        return kotlin.Unit.INSTANCE;
    }
}
