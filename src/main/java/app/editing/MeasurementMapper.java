package app.editing;

import androidx.arch.core.util.Function;

/** The feature editor's measurement label (coordinates, length or area) as plain text; null when there is none. */
public final class MeasurementMapper implements Function<CharSequence, String> {
    public final EditFeatureViewModel viewModel;

    public MeasurementMapper(EditFeatureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final String apply(CharSequence obj) {
        return obj != null ? obj.toString() : null;
    }
}
