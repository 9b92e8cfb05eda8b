/*
 * Reacts to each Boolean from the pending-edits flag. A false value asks the view model to run a
 * map update, and a true value does nothing.
 */
package com.esri.fieldmaps;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.fieldmaps.MainViewModel$13$2",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class OfflineRefreshCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Value for this run, copied in by create, so each emission is held by its own instance.
    public boolean enabled;
    public final MainViewModel viewModel;

    public OfflineRefreshCollector(MainViewModel viewModel, kotlin.coroutines.Continuation<? super OfflineRefreshCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Unboxing throws NullPointerException if the emitted Boolean is null.
        boolean enabled = (Boolean) value;
        kotlin.coroutines.Continuation typedContinuation = (kotlin.coroutines.Continuation) continuation;
        return ((OfflineRefreshCollector) (Object) create(enabled, typedContinuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        OfflineRefreshCollector refresh = new OfflineRefreshCollector(viewModel, (kotlin.coroutines.Continuation) continuation);
        refresh.enabled = (Boolean) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) refresh;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        boolean autoModifier = this.enabled;
        // E.g. an emission of false triggers runMapUpdate once, while true leaves the map
        // untouched.
        if (!autoModifier) {
            viewModel.runMapUpdate();
        }

        return kotlin.Unit.INSTANCE;
    }
}
