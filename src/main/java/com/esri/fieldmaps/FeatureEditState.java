/*
 * Represents the possible outcomes of an edit on a feature. Two variants carry data, the feature
 * plus a list of names. Two are stateless singletons for a cancelled edit and for no changes.
 * Callers tell the variants apart by type.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.List;

public abstract class FeatureEditState {

    public static final class ChangesWithFeature extends FeatureEditState {
        /**
         * Only this variant records whether changes exist. FeatureChanges carries the feature and
         * names with no such flag.
         */
        public final boolean hasChanges;
        public final ArcGISFeature feature;
        public final List<String> names;

        public ChangesWithFeature(boolean z, ArcGISFeature arcGISFeature, List<String> list) {
            this.hasChanges = z;
            this.feature = arcGISFeature;
            this.names = list;
        }
    }

    public static final class FeatureChanges extends FeatureEditState {
        public final ArcGISFeature feature;
        public final List<String> names;

        public FeatureChanges(ArcGISFeature arcGISFeature, List<String> list) {
            this.feature = arcGISFeature;
            this.names = list;
        }
    }

    public static final class Cancelled extends FeatureEditState {
        /**
         * A single shared instance; test for it with instanceof or by identity.
         */
        public static final Cancelled instance = new Cancelled();
    }

    public static final class NoChanges extends FeatureEditState {
        public static final NoChanges instance = new NoChanges();
    }
}
