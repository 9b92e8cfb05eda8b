package app.soldania;

import com.esri.arcgisruntime.data.ArcGISFeature;

import app.ui.Result;

import java.util.List;

/**
 * Results that link a feature to a set of other features.
 * Used as a member of [ContainmentQueryResult] to show [ContentFeatures] and [ContainerFeatures].
 *
 * @property features features that are contents or containers of a feature
 */
public abstract class FeatureSource
  implements FeatureQuery {

    /**
     * The list is stored as given rather than copied, so later changes to it show up in query
     * results.
     */
    public FeatureSource(List<ArcGISFeature> features) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(features, "features");
      this.features = features;
    }

    // The features are already known, so the result is returned directly with the original feature highlighted.
    @Override
    public final Object query(kotlin.coroutines.Continuation<? super Result<SoldaNiaResult, ? extends Exception>> completion) {
      // The mask 6 makes geometries and functions default to empty lists while features and the
      // true highlight flag are kept.
      return new Result.Success<>(new SoldaNiaResult(this.features, null, null, true, 6));
    }

    public final List<ArcGISFeature> features;
}
