/*
 * A closed set of origins for a template pick: a geometry type, a specific feature table, or none.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.geometry.GeometryType;
import kotlin.jvm.internal.Intrinsics;

public abstract class TemplateSource {

    public static final class GeometryTypeSource extends TemplateSource {
        /**
         * The geometry type is stored unchecked and may be null, unlike the table in TableSource.
         */
        public final GeometryType geometryType;

        public GeometryTypeSource(GeometryType geometryType) {
            this.geometryType = geometryType;
        }
    }

    public static final class NoSource extends TemplateSource {
        /**
         * A singleton, since NoSource carries no data.
         */
        public static final NoSource INSTANCE = new NoSource();
    }

    public static final class TableSource extends TemplateSource {
        public final ArcGISFeatureTable table;

        public TableSource(ArcGISFeatureTable arcGISFeatureTable) {
            Intrinsics.checkNotNullParameter(arcGISFeatureTable, "table");
            this.table = arcGISFeatureTable;
        }
    }
}
