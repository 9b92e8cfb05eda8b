/*
 * Suspending lambda with no parameters that calls the captured TracksHandler's handle once and
 * completes with Unit, without ever suspending. Each invoke builds a fresh copy through create
 * that shares the same tracker, then runs it at once, so every call is an independent run.
 */
package com.esri.fieldmaps;

import app.featureutils.ResultKt;
import kotlin.jvm.functions.Function1;
import app.maphost.TracksHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel$handleUrlSchemeTracks$6", f = "StartViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleUrlSchemeTracksCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {

    public final TracksHandler tracker;

    public HandleUrlSchemeTracksCoroutine(TracksHandler tracker, Continuation<? super HandleUrlSchemeTracksCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((HandleUrlSchemeTracksCoroutine) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleUrlSchemeTracksCoroutine(this.tracker, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure result, this rethrows it, so an error passed in
        // surfaces before handle is reached.
        ResultKt.throwOnFailure(obj);
        // Any exception thrown by handle propagates out of the coroutine to its caller.
        this.tracker.handle();
        return Unit.INSTANCE;
    }
}
