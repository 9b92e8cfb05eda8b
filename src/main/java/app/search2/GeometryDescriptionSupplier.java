/*
 * Builds the LiveData of distance text for a feature search result by mapping its location
 * LiveData through GeometryDescriptionMapper.
 */
package app.search2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeometryDescriptionSupplier extends Lambda implements Function0 {
    public final FeatureSearchViewModel source;

    public GeometryDescriptionSupplier(FeatureSearchViewModel featureSearchViewModel) {
        super(0);
        this.source = featureSearchViewModel;
    }

    @Override
    public final Object invoke() {
        FeatureSearchViewModel featureSearchViewModel = this.source;
        // Transformations.map recomputes only while the returned LiveData has an active observer.
        return androidx.lifecycle.Transformations.map(featureSearchViewModel.location, new GeometryDescriptionMapper(featureSearchViewModel)::apply);
    }
}
