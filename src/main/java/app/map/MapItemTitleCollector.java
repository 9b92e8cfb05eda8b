/*
 * Coroutine body that copies each emitted map item title into the view model's mapTitle. create
 * builds a new instance per emission and keeps the title in its own field. invoke runs it straight
 * away, and because the body never suspends, mapTitle is updated before invoke returns.
 * MapItemCollector starts this collector on the view-model scope for every new map item.
 */
package app.map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.mapping.MapViewModel$_mapItem$1$1$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapItemTitleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object title;
    public final MapViewModel viewModel;

    public MapItemTitleCollector(MapViewModel mapViewModel, Continuation<? super MapItemTitleCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mapViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MapItemTitleCollector mapItemTitleCollector = (MapItemTitleCollector) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mapItemTitleCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MapItemTitleCollector mapItemTitleCollector = new MapItemTitleCollector(this.viewModel, (Continuation) continuation);
        mapItemTitleCollector.title = obj;
        return (Continuation) mapItemTitleCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The title is cast to String. A null title passes through as null, and a value of any
        // other type throws ClassCastException.
        this.viewModel.mapTitle.setValue((String) this.title);
        return Unit.INSTANCE;
    }
}
