/*
 * A coroutine body that receives a Boolean and, when it is false, switches off gpsEnabled and
 * isAveraging on the view model; a true value changes nothing. It never suspends. invoke unboxes
 * the first argument, and create copies it into flagValue of a new instance, so each run reads its
 * own value.
 */
package com.esri.fieldmaps;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$11", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainViewModelFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean flagValue;
    public final MainViewModel viewModel;

    public MainViewModelFlagCoroutine(MainViewModel mainViewModel, kotlin.coroutines.Continuation<? super MainViewModelFlagCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if obj is null.
        boolean booleanValue = (Boolean) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((MainViewModelFlagCoroutine) (Object) create(booleanValue, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        MainViewModelFlagCoroutine mainViewModelFlagCoroutine = new MainViewModelFlagCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        mainViewModelFlagCoroutine.flagValue = (Boolean) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) mainViewModelFlagCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (!this.flagValue) {
            MainViewModel mainViewModel = this.viewModel;
            Object value = mainViewModel.gpsEnabled.getValue();
            Boolean bool = Boolean.TRUE;
            // areEqual is null-safe, so a null or FALSE value leaves gpsEnabled untouched.
            // setValue runs only to turn TRUE into FALSE, which avoids notifying observers
            // needlessly.
            if (kotlin.jvm.internal.Intrinsics.areEqual(value, bool)) {
                mainViewModel.gpsEnabled.setValue(Boolean.FALSE);
            }
            // Checked independently of gpsEnabled: for example, gpsEnabled FALSE with isAveraging
            // TRUE still sets isAveraging to FALSE.
            if (kotlin.jvm.internal.Intrinsics.areEqual(mainViewModel.isAveraging.getValue(), bool)) {
                mainViewModel.isAveraging.setValue(Boolean.FALSE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
