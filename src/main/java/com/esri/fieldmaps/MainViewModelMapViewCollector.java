/*
 * A suspend lambda bound to MainViewModel and invoked with a Boolean and a continuation. Each
 * invocation rebinds the view model's listeners to its current map view, or does nothing when the
 * map view is null. The Boolean value is never read, and the body never suspends.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.mapping.view.MapView;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$15", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainViewModelMapViewCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public MainViewModelMapViewCollector(MainViewModel mainViewModel, Continuation<? super MainViewModelMapViewCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance for each call, so separate invocations share no coroutine state.
        // The incoming value is not stored.
        return (Continuation<Unit>) (Continuation) new MainViewModelMapViewCollector(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException for a non-Boolean, and unboxing a null throws
        // NullPointerException.
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        return ((MainViewModelMapViewCollector) (Object) create(booleanValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resume value is a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        MapView mapView = mainViewModel.getMapView();
        // A null map view ends the call with Unit and no listeners are rebound.
        if (mapView == null) {
            return Unit.INSTANCE;
        }
        mainViewModel.rebindViewListeners(mapView);
        return Unit.INSTANCE;
    }
}
