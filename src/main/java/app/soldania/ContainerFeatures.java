package app.soldania;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.List;

/**
 * The containers returned by a containment query.
 *
 * @param containers features containing the feature
 */
public final class ContainerFeatures extends FeatureSource {

    /**
     * The superclass has already stored and checked the list, so this second check adds no new
     * rule.
     */
    public ContainerFeatures(List<ArcGISFeature> containers) {
        super(containers);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containers, "features");
    }
}
