/*
 * Value holder for template loading results: the feature templates per layer, plus a flag for
 * templates that cannot be used. It provides value-based equality, hashing and a readable string
 * form.
 */
package app.editing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoadInfo {
    public final List<LayerFeatureTemplates> layerFeatureTemplates;

    public final boolean hasUnusableFeaturesTemplates;

    public LoadInfo(List<LayerFeatureTemplates> layerFeatureTemplates, boolean hasUnusableFeaturesTemplates) {
        this.layerFeatureTemplates = layerFeatureTemplates;
        this.hasUnusableFeaturesTemplates = hasUnusableFeaturesTemplates;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadInfo)) {
            return false;
        }
        LoadInfo other = (LoadInfo) o;
        // Lists are compared by content through areEqual, which also treats two nulls as equal.
        if (!Intrinsics.areEqual(this.layerFeatureTemplates, other.layerFeatureTemplates)) {
            return false;
        }
        return hasUnusableFeaturesTemplates == other.hasUnusableFeaturesTemplates;
    }

    @Override
    public final int hashCode() {
        // The hash is the list hash times 31, plus 1 when the flag is set; a list hash of 10 with
        // the flag set gives 311.
        int result = layerFeatureTemplates.hashCode() * 31;
        int flag = this.hasUnusableFeaturesTemplates ? 1 : 0;
        return result + (flag != 0 ? 1 : flag);
    }

    @Override
    public final String toString() {
        return "LoadInfo(layerFeatureTemplates=" + layerFeatureTemplates + ", hasUnusableFeaturesTemplates=" + hasUnusableFeaturesTemplates + ")";
    }
}
