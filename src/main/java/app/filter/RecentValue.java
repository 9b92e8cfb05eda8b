/*
 * Pairs a filter value with the feature type id it was used under, the element type of the field
 * cache lists. Equality, hashing and toString cover both parts.
 */
package app.filter;

import app.layers.LayerFilterValue;

import kotlin.jvm.internal.Intrinsics;

public final class RecentValue {
    public final Object featureTypeId;
    public final LayerFilterValue value;

    public RecentValue(LayerFilterValue layerFilterValue, Object obj) {
        // A null value throws here; the id may be null.
        Intrinsics.checkNotNullParameter(layerFilterValue, "value");
        this.value = layerFilterValue;
        this.featureTypeId = obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentValue)) {
            return false;
        }
        RecentValue recentValue = (RecentValue) obj;
        if (!Intrinsics.areEqual(this.value, recentValue.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featureTypeId, recentValue.featureTypeId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiplies the value's hash by 31 and adds the id's hash, or 0 when the id is null.
        // value cannot be null, because the constructor checks it.
        int hashCode = this.value.hashCode() * 31;
        Object obj = this.featureTypeId;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    public String toString() {
        return "RecentValue(value=" + this.value + ", featureTypeId=" + this.featureTypeId + ')';
    }
}
