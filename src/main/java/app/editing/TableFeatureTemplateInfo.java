/*
 * Feature source built from a table and an optional template. It creates features through the
 * table, with or without geometry, and takes its name from the template, falling back to the
 * table. Instances compare by value on both fields, and hashCode agrees with equals.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.geometry.Geometry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a feature template with the table that creates features from it.
 */
public final class TableFeatureTemplateInfo implements FeatureSource {

    public final FeatureTemplate template; // Nullable.
    public final ArcGISFeatureTable featureTable;

    public TableFeatureTemplateInfo(FeatureTemplate template, ArcGISFeatureTable featureTable) {
        Intrinsics.checkNotNullParameter(featureTable, "featureTable");
        this.template = template;
        this.featureTable = featureTable;
    }

    @Override
    public ArcGISFeatureTable getFeatureTable() { return this.featureTable; }

    @Override
    public ArcGISFeature createFeatureAt(Geometry geometry) {
        FeatureTemplate template = this.template;
        ArcGISFeatureTable table = this.featureTable;
        // A null geometry selects the one-argument createFeature overload, so the feature is built
        // from the template alone.
        return geometry == null ? table.createFeature(template) : table.createFeature(template, geometry);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TableFeatureTemplateInfo)) return false;

        TableFeatureTemplateInfo other = (TableFeatureTemplateInfo) object;
        FeatureTemplate template = this.template;
        // Equality is by value of both fields, which keeps it consistent with hashCode below for
        // use in sets or as a map key.
        if (!Intrinsics.areEqual(template, other.template)) return false;
        if (!Intrinsics.areEqual(this.featureTable, other.featureTable)) return false;
        return true;
    }

    @Override
    public String getName() {
        FeatureTemplate template = this.template;
        // Falls back to the table name when there is no template.
        if (template == null) return this.featureTable.getTableName();
        String n = template.getName();
        // A template whose name is null throws NullPointerException here instead of falling back
        // to the table name.
        Intrinsics.checkNotNullExpressionValue(n, "template.name");
        return n;
    }

    @Override
    public int hashCode() {
        // A null template hashes as 0, matching equals treating two null templates as equal.
        int h = (this.template == null ? 0 : this.template.hashCode()) * 31;
        h += this.featureTable.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TableFeatureTemplateInfo(template=" + this.template + ", featureTable=" + this.featureTable + ")";
    }
}
