/*
 * Value holder that pairs a related origin feature with a flag for whether the relationship is
 * one-to-one; equality, hashing and text are built from both fields.
 */
package app.editing;

import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.data.ArcGISFeature;

public final class RelatedOriginFeatureInfo {
    public final ArcGISFeature relatedOriginFeature;
    public final boolean isOneToOne;

    public RelatedOriginFeatureInfo(ArcGISFeature arcGISFeature, boolean z) {
        this.relatedOriginFeature = arcGISFeature;
        this.isOneToOne = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedOriginFeatureInfo)) {
            return false;
        }
        RelatedOriginFeatureInfo relatedOriginFeatureInfo = (RelatedOriginFeatureInfo) obj;
        return Intrinsics.areEqual(this.relatedOriginFeature, relatedOriginFeatureInfo.relatedOriginFeature) && this.isOneToOne == relatedOriginFeatureInfo.isOneToOne;
    }

    public final int hashCode() {
        // The hash is the feature's hash times 31, plus 1 when the relationship is one-to-one and
        // 0 otherwise. A feature hash of 10 with the flag set gives 311. hashCode needs a non-null
        // feature.
        int hashCode = this.relatedOriginFeature.hashCode() * 31;
        boolean z = this.isOneToOne;
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return hashCode + i;
    }

    public final String toString() {
        return "RelatedOriginFeatureInfo(relatedOriginFeature=" + this.relatedOriginFeature + ", isOneToOne=" + this.isOneToOne + ")";
    }
}
