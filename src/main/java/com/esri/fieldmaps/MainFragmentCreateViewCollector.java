/*
 * Coroutine body that calls returnToMainScreen on the captured fragment and then completes. It
 * never suspends, so the whole effect happens within the first run.
 */
package com.esri.fieldmaps;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.fieldmaps.MainFragment$onCreateView$37$1",
        f = "MainFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class MainFragmentCreateViewCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public MainFragmentCreateViewCollector(MainFragment fragment, kotlin.coroutines.Continuation<? super MainFragmentCreateViewCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create and runs its body at once, resuming it
        // with Unit.
        return ((MainFragmentCreateViewCollector) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is ignored, and the new instance carries only the fragment and the
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MainFragmentCreateViewCollector(fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body is resumed with a failure, it is rethrown here before any work runs.
        kotlin.ResultKt.throwOnFailure(obj);

        MainFragment.Companion companion = MainFragment.Companion;
        fragment.returnToMainScreen();

        return kotlin.Unit.INSTANCE;
    }
}
