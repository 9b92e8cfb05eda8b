/*
 * Registers the start view model as the tracks handler on the URL scheme manager singleton. create
 * builds a fresh instance for the same view model, and invoke runs create and then invokeSuspend;
 * the scope argument plays no part. The body has no suspension point, so registration happens in
 * one step on whatever dispatcher started this coroutine.
 */
package com.esri.fieldmaps;

import app.maphost.UrlSchemeManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel$setupTracking$2", f = "StartViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartViewModelTrackingSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    // The view model to register; create passes it on to every new instance.
    public final StartViewModel viewModel;

    public StartViewModelTrackingSetup(StartViewModel startViewModel,
          Continuation<? super StartViewModelTrackingSetup> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = startViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartViewModelTrackingSetup) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj,
          Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartViewModelTrackingSetup(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown, so no handler is registered in that
        // case.
        ResultKt.throwOnFailure(obj);
        UrlSchemeManager.INSTANCE.setTracksHandler(this.viewModel);
        return Unit.INSTANCE;
    }
}
