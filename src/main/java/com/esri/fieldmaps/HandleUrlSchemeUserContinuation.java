/*
 * Suspend block that turns off tracking in the user's settings and then, if an intent was
 * supplied, hands it to the portal callbacks. It has no suspension points, so one invokeSuspend
 * call runs it to completion. invoke builds a fresh copy through create and starts it with Unit.
 */
package com.esri.fieldmaps;

import android.content.Intent;

import com.esri.account.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.maphost.PortalCallbacks;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel$handleUrlSchemeTracks$4", f = "StartViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleUrlSchemeUserContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final User user;
    public final Intent intent;
    public final PortalCallbacks handler;

    public HandleUrlSchemeUserContinuation(User user, Intent intent, PortalCallbacks handler, Continuation<? super HandleUrlSchemeUserContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.user = user;
        this.intent = intent;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Continuation<? super Unit> continuation) {
        // Each call creates a new instance bound to the caller's continuation; the captured user,
        // intent and handler are shared, but coroutine state is not.
        return ((HandleUrlSchemeUserContinuation) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleUrlSchemeUserContinuation(this.user, this.intent, this.handler, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any setting changes.
        ResultKt.throwOnFailure(obj);
        // Tracking is disabled first, so it stays off even when the intent is null and nothing
        // else happens.
        this.user.getUserSettings().setTrackingEnabled(false);
        Intent intent = this.intent;
        if (intent != null) {
            this.handler.handleIntent(intent);
        }
        return Unit.INSTANCE;
    }
}
