/*
 * Coroutine body that opens the held data item through MapListViewModel.openMapItem once started.
 * It never suspends, so it runs to completion on its first resumption.
 */
package app.browse;

import app.offline2.DataItem;
import app.offline2.StatefulItemBase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.browse.MapListViewModel$startMapOpeningItem$3", f = "MapListViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenMapItemContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapListViewModel viewModel;
    public final DataItem dataItem;

    public OpenMapItemContinuation(MapListViewModel mapListViewModel, DataItem dataItem, Continuation<? super OpenMapItemContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mapListViewModel;
        this.dataItem = dataItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenMapItemContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; each fresh instance only copies the view model and the
        // item.
        return new OpenMapItemContinuation(this.viewModel, this.dataItem, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        // The item must be a StatefulItemBase. Any other DataItem makes this cast throw
        // ClassCastException inside the coroutine.
        StatefulItemBase statefulItem = (StatefulItemBase) this.dataItem;
        this.viewModel.openMapItem(statefulItem);
        return Unit.INSTANCE;
    }
}
