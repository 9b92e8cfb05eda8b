/*
 * Click handler that applies a chosen floor level to the edit view model, then turns off automatic
 * floor selection and records a manual floor change event. The clicked view must be non-null but
 * is not otherwise used.
 */
package app.editing;

import analytics.FloorAnalyticsAction;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import kotlin.Unit;
import app.melriria.MelriRiaViewModel;

public final class FloorChangeHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;
    public final FloorLevel level;

    public FloorChangeHandler(EditFeatureViewModel editFeatureViewModel, FloorLevel floorLevel) {
        super(1);
        this.viewModel = editFeatureViewModel;
        this.level = floorLevel;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        editFeatureViewModel.editStateFlow.setValue(this.level);
        MelriRiaViewModel bottomSheetViewModel = editFeatureViewModel.featureState.mainViewModel.getMelriRia();
        // Clearing autoFloorEnabled marks the floor as set by hand; this happens on every click,
        // even when the level equals the current one.
        bottomSheetViewModel.autoFloorEnabled = false;
        FloorAnalyticsAction.ManualFloorChanged.track();
        return Unit.INSTANCE;
    }
}
