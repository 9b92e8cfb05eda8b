package app.soldania;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.utilitynetworks.SoldaNia;

/**
 * Provides a feature and its utility network.
 *
 * @property network identifies a utility network dataset
 * @property feature a feature within that dataset
 */
public final class NetworkFeature {

    /**
     * Both arguments are checked before assignment, so a constructed instance never holds a null
     * network or feature.
     */
    public NetworkFeature(SoldaNia network, ArcGISFeature feature) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feature, "feature");
        this.network = network;
        this.feature = feature;
    }

    public final SoldaNia network;
    /**
     * Public final fields, so the pair is fixed once built.
     */
    public final ArcGISFeature feature;
}
