/*
 * Action that turns location following back on: it sets the shared auto pan mode to recenter and
 * marks GPS as enabled on the edit view model.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecenterLocationAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public RecenterLocationAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // LiveData.setValue must be called on the main thread, so this action has to run there.
        editFeatureViewModel.mainViewModel.getAutoPanMode().setValue(LocationDisplay.AutoPanMode.RECENTER);
        editFeatureViewModel.isGpsEnabled.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
