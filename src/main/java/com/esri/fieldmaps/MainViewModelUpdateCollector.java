/*
 * Calls MainViewModel.updateDisplayState once for every value it is invoked with and ignores the
 * value itself. Each invoke builds a new instance through create over the same view model and
 * completes immediately without suspending.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.esri.fieldmaps.MainViewModel$8",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MainViewModelUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public MainViewModelUpdateCollector(MainViewModel viewModel, Continuation<? super MainViewModelUpdateCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Captures only the view model; the value argument is not kept.
        return (Continuation<Unit>) (Continuation) new MainViewModelUpdateCollector(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object editSession, Object completion) {
        // Runs synchronously: invokeSuspend receives Unit, not the edit session passed in.
        return ((MainViewModelUpdateCollector) (Object) this.create(editSession, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result as the resume value is rethrown here before the display state is
        // touched.
        kotlin.ResultKt.throwOnFailure(value);
        MainViewModel.updateDisplayState(this.viewModel);
        return Unit.INSTANCE;
    }
}
