/*
 * Models feature form events as a closed set: an idle marker, a constraint event for one feature,
 * and a form calculation event. The calculation event bundles feature, originalFeature, the edit
 * kind, the layer, the table and the map. The two events that carry data use value equality over
 * all their fields, so equal contents compare and hash equal, while the idle event relies on its
 * shared instance.
 */
package app.portal;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;

/**
 * Sealed with no permits clause, so only the nested classes in this file can extend it.
 */
public abstract sealed class FormEvent {
    public FormEvent() {
    }

    public static final class ConstraintEvent extends FormEvent {
        /**
         * Never null because the constructor checks it, which lets hashCode call feature.hashCode
         * directly.
         */
        public final ArcGISFeature feature;

        public ConstraintEvent(ArcGISFeature feature) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feature, "feature");
            this.feature = feature;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConstraintEvent)) return false;
            ConstraintEvent that = (ConstraintEvent) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(feature, that.feature);
        }

        @Override
        public final int hashCode() {
            return feature.hashCode();
        }

        @Override
        public final String toString() {
            return "Constraint(feature=" + feature + ")";
        }
    }

    /**
     * Does not override equals, so two IdleEvent objects match only when they are the same object,
     * and comparisons work only when callers use instance.
     */
    public static final class IdleEvent extends FormEvent {
        public static final IdleEvent instance = new IdleEvent();

        public IdleEvent() {
        }
    }

    public static final class FormCalculationEvent extends FormEvent {
        public final ArcGISFeature feature;
        /**
         * originalFeature, editType and layer are not checked in the constructor and may be null;
         * feature, featureTable and map must be non-null.
         */
        public final ArcGISFeature originalFeature;
        public final EditType editType;
        public final FeatureLayer layer;
        public final ArcGISFeatureTable featureTable;
        public final ArcGISMap map;

        public FormCalculationEvent(ArcGISFeature feature, ArcGISFeature originalFeature, EditType editType,
                                    FeatureLayer layer, ArcGISFeatureTable featureTable, ArcGISMap map) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feature, "feature");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureTable, "featureTable");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "map");
            this.feature = feature;
            this.originalFeature = originalFeature;
            this.editType = editType;
            this.layer = layer;
            this.featureTable = featureTable;
            this.map = map;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FormCalculationEvent)) return false;
            FormCalculationEvent that = (FormCalculationEvent) other;
            // All six fields must match, and nullable ones compare equal when both are null.
            return kotlin.jvm.internal.Intrinsics.areEqual(feature, that.feature)
                    && kotlin.jvm.internal.Intrinsics.areEqual(originalFeature, that.originalFeature)
                    && kotlin.jvm.internal.Intrinsics.areEqual(editType, that.editType)
                    && kotlin.jvm.internal.Intrinsics.areEqual(layer, that.layer)
                    && kotlin.jvm.internal.Intrinsics.areEqual(featureTable, that.featureTable)
                    && kotlin.jvm.internal.Intrinsics.areEqual(map, that.map);
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order with multiplier 31: h = ((((f*31 + o)*31 +
            // e)*31 + l)*31 + t)*31 + m, where a null field adds 0.
            int result = feature.hashCode();
            result = result * 31;
            result += originalFeature == null ? 0 : originalFeature.hashCode();
            result = result * 31;
            // editType is not checked for null in the constructor, so a null value contributes 0.
            result += editType == null ? 0 : editType.hashCode();
            result = result * 31;
            result += layer == null ? 0 : layer.hashCode();
            result = result * 31;
            result += featureTable.hashCode();
            result = result * 31;
            return result + map.hashCode();
        }

        @Override
        public final String toString() {
            return "FormCalculation(feature=" + feature
                    + ", originalFeature=" + originalFeature
                    + ", editType=" + editType
                    + ", layer=" + layer
                    + ", featureTable=" + featureTable
                    + ", map=" + map + ")";
        }
    }
}
