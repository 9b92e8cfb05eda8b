/*
 * Immutable value object carrying eleven starting inputs: GNSS vertex metadata, a source feature
 * and geometry, a related-origin record, a field to focus, initial attribute values, submit
 * callback text and prompt, and flags for attributes-only, app-link launch and dropping the
 * initial point. The full constructor first swaps masked arguments for defaults and then assigns
 * the fields, so the no-argument constructor gives an empty metadata list with every other field
 * null or false. equals, hashCode and toString all walk the eleven fields in the same order.
 */
package app.editing;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.mapping.tools.location.VertexMetadata;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import text.StringBuilders;

public final class InitialCollectData {
    public final boolean attributesOnly;

    public final boolean dropInitialPoint;

    public final String focusOnFieldName;

    /**
     * Never null after construction, because the constructor either substitutes an empty list or
     * rejects null. This is why hashCode can call gnssMetadata.hashCode without a null check.
     */
    public final List<VertexMetadata> gnssMetadata;

    public final boolean initiatedByAppLink;

    public final Map<String, Object> initialAttributes;

    public final RelatedOriginFeatureInfo relatedOriginFeatureInfo;

    public final Feature sourceFeature;

    public final Geometry sourceGeometry;

    public final String submitCallback;

    public final String submitCallbackPrompt;

    public InitialCollectData() {
        // 2047 is binary 11111111111, which sets all eleven mask bits from 1 to 1024. Every
        // placeholder argument is therefore replaced by its default.
        this(null, null, null, false, null, null, null, null, null, false, false, 2047);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialCollectData)) {
            return false;
        }
        InitialCollectData initialCollectData = (InitialCollectData) obj;
        // The fields are compared in the same order hashCode combines them. Equal instances
        // therefore always produce equal hashes, which keeps the class usable as a map key.
        if (!Intrinsics.areEqual(this.gnssMetadata, initialCollectData.gnssMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceFeature, initialCollectData.sourceFeature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceGeometry, initialCollectData.sourceGeometry)) {
            return false;
        }
        if (this.attributesOnly != initialCollectData.attributesOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relatedOriginFeatureInfo, initialCollectData.relatedOriginFeatureInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.focusOnFieldName, initialCollectData.focusOnFieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialAttributes, initialCollectData.initialAttributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submitCallback, initialCollectData.submitCallback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submitCallbackPrompt, initialCollectData.submitCallbackPrompt)) {
            return false;
        }
        if (this.initiatedByAppLink != initialCollectData.initiatedByAppLink) {
            return false;
        }
        return this.dropInitialPoint == initialCollectData.dropInitialPoint;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // This is a 31-multiplier chain over the fields in equals order. A null reference
        // contributes 0 and a boolean contributes 1 or 0, so only gnssMetadata is hashed without a
        // null guard.
        int hashCode = ((((this.gnssMetadata.hashCode() * 31) + (this.sourceFeature == null ? 0 : this.sourceFeature.hashCode())) * 31) + (this.sourceGeometry == null ? 0 : this.sourceGeometry.hashCode())) * 31;
        int i2 = (hashCode + (this.attributesOnly ? 1 : 0)) * 31;
        int i3 = 0;
        if (this.relatedOriginFeatureInfo != null) {
            i3 = this.relatedOriginFeatureInfo.hashCode();
        }
        int i4 = (((((((((i2 + i3) * 31) + (this.focusOnFieldName == null ? 0 : this.focusOnFieldName.hashCode())) * 31) + (this.initialAttributes == null ? 0 : this.initialAttributes.hashCode())) * 31) + (this.submitCallback == null ? 0 : this.submitCallback.hashCode())) * 31) + (this.submitCallbackPrompt != null ? this.submitCallbackPrompt.hashCode() : i)) * 31;
        int i5 = (i4 + (this.initiatedByAppLink ? 1 : 0)) * 31;
        return i5 + (this.dropInitialPoint ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InitialCollectData(gnssMetadata=");
        sb.append(this.gnssMetadata);
        sb.append(", sourceFeature=");
        sb.append(this.sourceFeature);
        sb.append(", sourceGeometry=");
        sb.append(this.sourceGeometry);
        sb.append(", attributesOnly=");
        sb.append(this.attributesOnly);
        sb.append(", relatedOriginFeatureInfo=");
        sb.append(this.relatedOriginFeatureInfo);
        sb.append(", focusOnFieldName=");
        sb.append(this.focusOnFieldName);
        sb.append(", initialAttributes=");
        sb.append(this.initialAttributes);
        sb.append(", submitCallback=");
        sb.append(this.submitCallback);
        sb.append(", submitCallbackPrompt=");
        sb.append(this.submitCallbackPrompt);
        sb.append(", initiatedByAppLink=");
        sb.append(this.initiatedByAppLink);
        sb.append(", dropInitialPoint=");
        return StringBuilders.appendAndBuild(sb, this.dropInitialPoint, ")");
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public InitialCollectData(List gnssMetadata, Feature sourceFeature, Geometry sourceGeometry, boolean attributesOnly, RelatedOriginFeatureInfo relatedOriginFeatureInfo, String focusOnFieldName, Map initialAttributes, String submitCallback, String submitCallbackPrompt, boolean initiatedByAppLink, boolean dropInitialPoint, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            gnssMetadata = EmptyList.INSTANCE;
        }
        // The check runs after the default substitution. A null list is therefore accepted only
        // when mask bit 1 is set, and otherwise this throws.
        Intrinsics.checkNotNullParameter(gnssMetadata, "gnssMetadata");
        // Every other masked argument falls back to null or false. For example, mask 6 (bits 2 and
        // 4) discards the given feature and geometry and keeps the rest as passed, so its list
        // must then be non-null.
        sourceFeature = (defaultsMask & 2) != 0 ? null : sourceFeature;
        sourceGeometry = (defaultsMask & 4) != 0 ? null : sourceGeometry;
        attributesOnly = (defaultsMask & 8) != 0 ? false : attributesOnly;
        relatedOriginFeatureInfo = (defaultsMask & 16) != 0 ? null : relatedOriginFeatureInfo;
        focusOnFieldName = (defaultsMask & 32) != 0 ? null : focusOnFieldName;
        initialAttributes = (defaultsMask & 64) != 0 ? null : initialAttributes;
        submitCallback = (defaultsMask & 128) != 0 ? null : submitCallback;
        submitCallbackPrompt = (defaultsMask & 256) != 0 ? null : submitCallbackPrompt;
        initiatedByAppLink = (defaultsMask & 512) != 0 ? false : initiatedByAppLink;
        dropInitialPoint = (defaultsMask & 1024) != 0 ? false : dropInitialPoint;
        this.gnssMetadata = gnssMetadata;
        this.sourceFeature = sourceFeature;
        this.sourceGeometry = sourceGeometry;
        this.attributesOnly = attributesOnly;
        this.relatedOriginFeatureInfo = relatedOriginFeatureInfo;
        this.focusOnFieldName = focusOnFieldName;
        this.initialAttributes = initialAttributes;
        this.submitCallback = submitCallback;
        this.submitCallbackPrompt = submitCallbackPrompt;
        this.initiatedByAppLink = initiatedByAppLink;
        this.dropInitialPoint = dropInitialPoint;
    }
}
