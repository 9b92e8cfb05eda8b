/*
 * Coroutine body that handles each result of starting the location provider. A Failure posts its
 * exception to the view model's error event, and any other result does nothing. create makes a
 * fresh instance per result and holds it in the result field. invoke runs it at once, and because
 * the body never suspends, the exception has been passed on before invoke returns.
 */
package app.map;

import app.editing.CoroutineLauncher;
import app.location2.LocationProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.mapping.MapViewModel$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapViewModelStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MapViewModel viewModel;

    public MapViewModelStatusCollector(MapViewModel mapViewModel, Continuation<? super MapViewModelStatusCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mapViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MapViewModelStatusCollector mapViewModelStatusCollector = (MapViewModelStatusCollector) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mapViewModelStatusCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MapViewModelStatusCollector mapViewModelStatusCollector = new MapViewModelStatusCollector(this.viewModel, (Continuation) continuation);
        mapViewModelStatusCollector.result = obj;
        return (Continuation) mapViewModelStatusCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The start outcome comes from the result field set by create, not from the resume value
        // obj. obj only carries a possible failure and is checked just above.
        LocationProvider.StartResult startResult = (LocationProvider.StartResult) this.result;
        if (startResult instanceof LocationProvider.StartResult.Failure) {
            // Only the exception is passed to postEvent. A successful or null result posts
            // nothing.
            CoroutineLauncher.postEvent(this.viewModel.getErrorEvent(), ((LocationProvider.StartResult.Failure) startResult).exception);
        }
        return Unit.INSTANCE;
    }
}
