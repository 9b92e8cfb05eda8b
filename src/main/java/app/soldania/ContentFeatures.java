package app.soldania;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.List;

/**
 * The contents returned by a containment query.
 *
 * @property contents features contained by the feature
 */
public final class ContentFeatures extends FeatureSource {

    /**
     * The superclass has already stored and checked the list, so this second check adds no new
     * rule.
     */
    public ContentFeatures(List<ArcGISFeature> arcGISFeatures) {
        super(arcGISFeatures);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arcGISFeatures, "features");
    }
}
