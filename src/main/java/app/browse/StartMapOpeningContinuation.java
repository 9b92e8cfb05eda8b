/*
 * Stores the suspended state of startMapOpeningItem between its suspension points. label records
 * where to resume, and the item, map state, pending continuation and offline flag keep values
 * needed after resuming.
 */
package app.browse;

import app.maphost.MapState;
import app.offline2.DataItem;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.MapListViewModel", f = "MapListViewModel.kt", l = {272, 274, 277, 289, 292, 299, 336}, m = "startMapOpeningItem")
public final class StartMapOpeningContinuation extends ContinuationImpl {

    public Object target;

    public Object rawResult;

    public int label;

    public DataItem mapItem;
    public MapState mapState;
    public CancellableContinuation deferred;
    public boolean isOffline;

    public final MapListViewModel viewModel;

    public StartMapOpeningContinuation(MapListViewModel mapListViewModel, Continuation<? super StartMapOpeningContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = mapListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Setting the sign bit marks a resumption. handleBrowseItem is then re-entered with this
        // continuation and null or false in its other arguments.
        this.label |= Integer.MIN_VALUE;
        Object handleBrowseItem
                = MapListViewModel.handleBrowseItem(null, viewModel, null, this, null, false);
        return handleBrowseItem;
    }
}
