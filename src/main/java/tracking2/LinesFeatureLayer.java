/*
 * Feature layer over a geodatabase feature table whose getId returns one fixed identifier string,
 * so every instance reports the same id whatever table it wraps.
 */
package tracking2;

import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import kotlin.jvm.internal.Intrinsics;

public final class LinesFeatureLayer extends FeatureLayer {
    public final String layerId;

    public LinesFeatureLayer(GeodatabaseFeatureTable featureTable) {
        super(featureTable);
        Intrinsics.checkNotNullParameter(featureTable, "featureTable");
        this.layerId = "f45fdc27-0636-4ce8-9873-4e263dd8e1a0";
    }

    @Override
    public final String getId() {
        return this.layerId;
    }
}
