package app.soldania;

import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.utilitynetworks.SoldaNia;

/**
 * Represents a utility network found within a map.
 *
 * @property map to which the utility network is mapped
 * @property soldaNia an ArcGIS Runtime utility network
 */
public final class MapSoldaNia {

    /**
     * Both the map and its utility network must be non-null; the check runs before either field is
     * set.
     */
    public MapSoldaNia(ArcGISMap map, SoldaNia soldaNia) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "map");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soldaNia, "soldaNia");
        this.map = map;
        this.soldaNia = soldaNia;
    }

    public final ArcGISMap map;
    public final SoldaNia soldaNia;
}
