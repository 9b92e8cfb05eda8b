/*
 * A suspend block that runs with a LocationSession argument, cancels any tap job the MainViewModel
 * holds as pending, and then clears that reference. invoke builds a fresh instance through create
 * and runs its body at once. The body never suspends, so it finishes in a single call.
 */
package com.esri.fieldmaps;

import java.util.concurrent.CancellationException;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$interactionHandler$1$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelJobCoroutine extends SuspendLambda implements Function2<LocationSession, Continuation<? super Unit>, Object> {
    // The view model whose pending tap job is cancelled; each copy made by create keeps the same
    // one.
    public final MainViewModel viewModel;

    public CancelJobCoroutine(MainViewModel viewModel, Continuation<? super CancelJobCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(LocationSession locationSession, Continuation<? super Unit> continuation) {
        // The LocationSession argument goes to create, which ignores it, so the session never
        // affects the result.
        return ((CancelJobCoroutine) (Object) create(locationSession, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CancelJobCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any job is touched.
        kotlin.ResultKt.throwOnFailure(result);
        MainViewModel mainViewModel = this.viewModel;
        Job job = mainViewModel.getPendingTapJob();
        // With no pending job there is nothing to cancel, but the reference is still cleared
        // below.
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Clearing after cancelling means a later reader never finds the cancelled job still
        // marked as pending.
        mainViewModel.setPendingTapJob(null);
        return Unit.INSTANCE;
    }
}
