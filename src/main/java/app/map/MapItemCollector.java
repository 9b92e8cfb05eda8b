/*
 * Coroutine body run for each map item value. It converts the item's title flow to LiveData and
 * observes it in the view model's scope, where MapItemTitleCollector copies each title into the
 * view model. create builds a fresh instance per item that holds the item in mapItem. invoke then
 * runs that instance to completion at once, since the body never suspends.
 */
package app.map;

import app.encoding.ViewModelScopeKt;
import app.offline2.DataItem;
import app.util.LifecycleWaiter;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.mapping.MapViewModel$_mapItem$1$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapItemCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object mapItem;
    public final MapViewModel viewModel;

    public MapItemCollector(MapViewModel mapViewModel, Continuation<? super MapItemCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mapViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MapItemCollector mapItemCollector = (MapItemCollector) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never returns COROUTINE_SUSPENDED, so calling invokeSuspend directly finishes
        // the work before invoke returns Unit.
        mapItemCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MapItemCollector mapItemCollector = new MapItemCollector(this.viewModel, (Continuation) continuation);
        // Each instance owns one item. The one that invoke runs is this copy, never the receiver.
        mapItemCollector.mapItem = obj;
        return (Continuation) mapItemCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // mapItem must be a DataItem, and a null item throws when getTitle is called. Each new
        // item starts another title observation on the view-model scope.
        LifecycleWaiter.observeInScope(androidx.lifecycle.FlowLiveDataConversions.asLiveData(((DataItem) this.mapItem).getTitle()), androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), new MapItemTitleCollector(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
