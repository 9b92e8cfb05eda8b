/*
 * Value pairing a layer name with its feature templates. equals, hashCode and toString are derived
 * from both fields.
 */
package app.editing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LayerFeatureTemplates {
    public final String layerName;
    public final List<FeatureSource> templates;

    public LayerFeatureTemplates(String layerName, List<? extends FeatureSource> templates) {
        this.layerName = layerName;
        // The list is kept as given without copying, so later changes to it show up here.
        this.templates = (List<FeatureSource>) templates;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LayerFeatureTemplates)) return false;
        LayerFeatureTemplates other = (LayerFeatureTemplates) obj;
        if (!Intrinsics.areEqual(layerName, other.layerName)) return false;
        return Intrinsics.areEqual(templates, other.templates);
    }

    public int hashCode() {
        // The name hash is multiplied by 31 and the list hash added. A null name or list throws
        // NullPointerException here, while equals accepts nulls.
        return layerName.hashCode() * 31 + templates.hashCode();
    }

    public String toString() {
        return "LayerFeatureTemplates(layerName=" + layerName + ", templates=" + templates + ')';
    }
}
