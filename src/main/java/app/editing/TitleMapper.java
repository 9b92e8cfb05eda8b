package app.editing;

import androidx.arch.core.util.Function;

/**
 * Whether the feature editor shows its collect buttons (add or update a point, the GPS menu):
 * only while the edited feature's geometry can be edited.
 */
public final class TitleMapper implements Function<com.esri.arcgisruntime.geometry.Geometry, Boolean> {
    public final EditFeatureViewModel viewModel;

    public TitleMapper(EditFeatureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Boolean apply(com.esri.arcgisruntime.geometry.Geometry obj) {
        return viewModel.featureState.isGeometryEditable();
    }
}
