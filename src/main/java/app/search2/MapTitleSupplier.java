/*
 * Builds the label LiveData for CoordinateSearchItemViewModel, run once through its Lazy field, by
 * mapping the row's location LiveData through DescriptionMapper.
 */
package app.search2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapTitleSupplier extends Lambda implements Function0 {
    public final CoordinateSearchItemViewModel source;

    public MapTitleSupplier(CoordinateSearchItemViewModel coordinateSearchItemViewModel) {
        super(0);
        this.source = coordinateSearchItemViewModel;
    }

    @Override
    public final Object invoke() {
        CoordinateSearchItemViewModel coordinateSearchItemViewModel = this.source;
        // Each location change produces a new text, and nothing is computed until the result is
        // observed.
        return androidx.lifecycle.Transformations.map(coordinateSearchItemViewModel.location, new DescriptionMapper(coordinateSearchItemViewModel)::apply);
    }
}
