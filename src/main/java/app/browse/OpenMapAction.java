/*
 * Posts the captured data item to the view model's open-map event stream when invoked. This lets
 * the open request be deferred until a caller, such as a map readiness callback, runs it.
 */
package app.browse;

import app.editing.CoroutineLauncher;
import app.offline2.DataItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMapAction extends Lambda implements Function0 {
    public final MapListViewModel viewModel;
    public final DataItem mapItem;

    public OpenMapAction(MapListViewModel mapListViewModel, DataItem dataItem) {
        super(0);
        this.viewModel = mapListViewModel;
        this.mapItem = dataItem;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.postEvent(viewModel.openMapEvents, mapItem);
        return Unit.INSTANCE;
    }
}
