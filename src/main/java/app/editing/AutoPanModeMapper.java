/*
 * Maps each auto-pan mode change to a Boolean taken from EditFeatureViewModel: true when it is
 * recentering or when its isEditable flag is set.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import androidx.arch.core.util.Function;

public final class AutoPanModeMapper<I, O> implements Function {
    public final EditFeatureViewModel viewModel;

    public AutoPanModeMapper(EditFeatureViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object objectx) {
        LocationDisplay.AutoPanMode mode = (LocationDisplay.AutoPanMode) objectx;
        return viewModel.isRecentering() || viewModel.isEditable;
    }
}
