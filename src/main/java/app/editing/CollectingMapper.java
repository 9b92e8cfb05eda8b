package app.editing;

import androidx.arch.core.util.Function;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

/**
 * Whether the feature editor can collect points in the map's current auto-pan mode: while the
 * geometry can be edited and the map is not in a navigation or compass mode.
 */
public final class CollectingMapper implements Function<com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode, Boolean> {
    public final EditFeatureViewModel viewModel;

    public CollectingMapper(EditFeatureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Boolean apply(com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode obj) {
        LocationDisplay.AutoPanMode mode = obj;
        return viewModel.featureState.isGeometryEditable()
                && mode != LocationDisplay.AutoPanMode.NAVIGATION
                && mode != LocationDisplay.AutoPanMode.COMPASS_NAVIGATION;
    }
}
