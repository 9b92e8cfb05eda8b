/*
 * Adapts one ArcGIS feature table to FeatureSource: it exposes the table and its name and creates
 * new features in it.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureTableSource implements FeatureSource {
    public final ArcGISFeatureTable table;

    public FeatureTableSource(ArcGISFeatureTable arcGISFeatureTable) {
        this.table = arcGISFeatureTable;
    }

    @Override
    public final ArcGISFeatureTable getFeatureTable() {
        return this.table;
    }

    @Override
    public final String getName() {
        // Throws NullPointerException if the table reports no name, rather than returning null.
        String tableName = this.table.getTableName();
        Intrinsics.checkNotNullExpressionValue(tableName, "featureTable.tableName");
        return tableName;
    }

    /**
     * Without a geometry, the table's plain createFeature is used; with one, the feature starts
     * with an empty attribute map at that geometry. In both cases the result is null if the table
     * returns a feature that is not an ArcGISFeature.
     */
    @Override
    public final ArcGISFeature createFeatureAt(Geometry geometry) {
        if (geometry == null) {
            FeatureTable featureTable = this.table;
            Feature featureCreateFeature = featureTable.createFeature();
            return featureCreateFeature instanceof ArcGISFeature ? (ArcGISFeature) featureCreateFeature : null;
        }
        FeatureTable featureTable2 = this.table;
        Feature featureCreateFeature2 = featureTable2.createFeature(kotlin.collections.MapsKt.emptyMap(), geometry);
        return featureCreateFeature2 instanceof ArcGISFeature ? (ArcGISFeature) featureCreateFeature2 : null;
    }
}
