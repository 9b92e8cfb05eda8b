/*
 * Final step of opening a map item, run as a coroutine body. It either posts the item to the
 * open-map events at once or, when offlineOnly is set, defers the post until the map state is
 * ready by handing it an OpenMapAction. It never suspends, so it completes with Unit on its first
 * run.
 */
package app.browse;

import app.editing.CoroutineLauncher;
import app.maphost.MapState;
import app.offline2.DataItem;
import app.support.SupportKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.browse.MapListViewModel$startMapOpeningItem$2", f = "MapListViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartMapOpeningCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean $offlineOnly;
    public final MapState mapState;
    public final MapListViewModel viewModel;
    public final DataItem mapItem;

    public StartMapOpeningCoroutine(boolean z, MapState mapState, MapListViewModel mapListViewModel, DataItem mapItem, Continuation<? super StartMapOpeningCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$offlineOnly = z;
        this.mapState = mapState;
        this.viewModel = mapListViewModel;
        this.mapItem = mapItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it, so every launch works on
        // its own copy.
        return ((StartMapOpeningCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the four captured values into the new instance; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new StartMapOpeningCoroutine(this.$offlineOnly, this.mapState, this.viewModel, this.mapItem, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any event is posted.
        SupportKt.throwOnFailure(obj);
        if (this.$offlineOnly) {
            this.mapState.onReady(new OpenMapAction(this.viewModel, this.mapItem));
        } else {
            CoroutineLauncher.postEvent(this.viewModel.openMapEvents, this.mapItem);
        }
        return Unit.INSTANCE;
    }
}
