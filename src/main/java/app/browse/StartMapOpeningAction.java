/*
 * Starts tap handling for a map area. On invoke it launches a MapAreaTapCoroutine for the captured
 * item in the view model's scope and returns at once without waiting for it.
 */
package app.browse;

import app.browse2.MapAreaBrowseItem;
import app.encoding.ViewModelScopeKt;
import app.editing.CoroutineLauncher;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartMapOpeningAction extends Lambda implements Function0 {
    public final MapAreasViewModel viewModel;
    public final MapAreaBrowseItem<?> mapState;

    public StartMapOpeningAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> mapAreasBrowseItem) {
        super(0);
        this.viewModel = mapAreasViewModel;
        this.mapState = mapAreasBrowseItem;
    }

    @Override
    public final Object invoke() {
        MapAreasViewModel viewModel = this.viewModel;
        // The two nulls with mask 3 leave the launch context and start mode at their defaults.
        // Running in the view model's scope means clearing the view model cancels the coroutine.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> new MapAreaTapCoroutine(this.mapState, viewModel).invoke((Continuation) continuation), 3);
        return Unit.INSTANCE;
    }
}
