/*
 * Suspend block that passes a captured intent to the portal callbacks' handleIntent and finishes.
 * It never suspends, so invokeSuspend runs straight through and returns Unit. invoke first builds
 * a new instance through create, so each start has its own continuation.
 */
package com.esri.fieldmaps;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.maphost.PortalCallbacks;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel$handleUrlSchemeTracks$3$1", f = "StartViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartViewModelUrlSchemeContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final PortalCallbacks handler;
    public final Intent intent;

    public StartViewModelUrlSchemeContinuation(PortalCallbacks handler, Intent intent, Continuation<? super StartViewModelUrlSchemeContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.handler = handler;
        this.intent = intent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Continuation<? super Unit> continuation) {
        // Unit is passed as the resume value because a fresh block has no earlier result to
        // receive.
        return ((StartViewModelUrlSchemeContinuation) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // create copies the captured handler and intent into the new instance and binds it to the
        // given completion.
        return (Continuation<Unit>) (Continuation) new StartViewModelUrlSchemeContinuation(this.handler, this.intent, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the intent is handled.
        ResultKt.throwOnFailure(obj);
        this.handler.handleIntent(this.intent);
        return Unit.INSTANCE;
    }
}
