/*
 * Groups one feature with one of its relationships, the related table and the related features
 * found through it. The Factory builds an instance from a related-feature query result, or null
 * when a required part is missing. ByRoleAndName orders instances for display.
 */
package app.relatedrecords;

import app.editing.CoroutineLauncher;

import app.encoding.ViewModelScopeKt;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

public final class FeatureTarget {
    public final ArcGISFeature feature;
    public final ArcGISFeatureTable featureTable;
    public final RelationshipInfo relationship;
    public final ArcGISFeatureTable relatedTable;
    /**
     * Starts empty and is filled only by the Factory after construction.
     */
    public final ArrayList relatedFeatures = new ArrayList<>();
    public static final Factory Companion = new Factory();

    public static final class Factory {
        /**
         * Keeps the result's items that are ArcGISFeature, then requires the relationship info,
         * the source feature, its table and the related table, returning null at the first one
         * missing. With allowEmpty false, a result with no features also gives null, so callers
         * asking for non-empty groups never get an empty target.
         */
        public static FeatureTarget fromQueryResult(RelatedFeatureQueryResult result, boolean allowEmpty) {
            Intrinsics.checkNotNullParameter(result, "result");
            Iterator<Feature> it = result.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "result.iterator()");
            FeatureFilter featureFilter = FeatureFilter.instance;
            Sequence featureSequence = SequencesKt.asSequence(it);
            // Walks the result iterator once; FeatureFilter drops items that are not ArcGISFeature
            // before the list is built and passed through normalizeList.
            List featureList = ViewModelScopeKt.normalizeList(SequencesKt.toList(SequencesKt.filter(featureSequence, featureFilter)));
            if (featureList.isEmpty() && !allowEmpty) {
                return null;
            }
            RelationshipInfo relationshipInfo = result.getRelationshipInfo();
            if (relationshipInfo == null) {
                return null;
            }
            ArcGISFeature feature = result.getFeature();
            if (feature == null) {
                return null;
            }
            ArcGISFeatureTable featureTable = feature.getFeatureTable();
            if (featureTable == null) {
                return null;
            }
            ArcGISFeatureTable relatedTable = result.getRelatedTable();
            if (relatedTable == null) {
                return null;
            }
            // The features are added after construction because the constructor takes only the
            // relationship, the feature and the tables.
            FeatureTarget featureTarget = new FeatureTarget(relationshipInfo, feature, featureTable, relatedTable);
            featureTarget.relatedFeatures.addAll((Collection) featureList);
            return featureTarget;
        }
    }

    public static final class GroupOrder {
        public static final ByRoleAndName Companion = new ByRoleAndName();

        /* Origin relationships sort before destination ones, otherwise by table display name. */
        public static final class ByRoleAndName implements Comparator {
            @Override
            public final int compare(Object obj, Object obj2) {
                FeatureTarget featureTarget = (FeatureTarget) obj;
                FeatureTarget featureTarget2 = (FeatureTarget) obj2;
                // A null argument sorts after any target: null against non-null gives 1, and two
                // nulls give 0.
                if (featureTarget == null) {
                    return featureTarget2 == null ? 0 : 1;
                }
                // When only the second target is null, control falls to the final return -1, which
                // keeps the non-null first target ahead.
                if (featureTarget2 != null) {
                    RelationshipInfo relationshipInfo = featureTarget.relationship;
                    RelationshipRole role = relationshipInfo.getRole();
                    RelationshipRole originRole = RelationshipRole.ORIGIN;
                    // Origin against destination also falls through to return -1, so an origin
                    // target comes first; the reverse pairing returns 1 just below.
                    if (role != originRole || featureTarget2.relationship.getRole() != RelationshipRole.DESTINATION) {
                        if (relationshipInfo.getRole() == RelationshipRole.DESTINATION && featureTarget2.relationship.getRole() == originRole) {
                            return 1;
                        }
                        // Pairs with the same role compare by related table display name, and the
                        // relationship name is used when nullIfBlank gives null for the display
                        // name.
                        String firstName = CoroutineLauncher.nullIfBlank(featureTarget.relatedTable.getDisplayName());
                        if (firstName == null) {
                            firstName = relationshipInfo.getName();
                            Intrinsics.checkNotNullExpressionValue(firstName, "relationship.name");
                        }
                        String secondName = CoroutineLauncher.nullIfBlank(featureTarget2.relatedTable.getDisplayName());
                        if (secondName == null) {
                            secondName = featureTarget2.relationship.getName();
                            Intrinsics.checkNotNullExpressionValue(secondName, "relationship.name");
                        }
                        // The comparison ignores case, so "inspections" and "Inspections" compare
                        // equal and "Assets" sorts before "buildings".
                        return StringsKt.compareTo(firstName, secondName, true);
                    }
                }
                return -1;
            }
        }
    }

    /**
     * featureTable is the only reference argument not checked for null; the Factory passes it only
     * after its own null check.
     */
    public FeatureTarget(RelationshipInfo relationship, ArcGISFeature feature, ArcGISFeatureTable featureTable, ArcGISFeatureTable relatedTable) {
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(relatedTable, "relatedTable");
        this.relationship = relationship;
        this.feature = feature;
        this.featureTable = featureTable;
        this.relatedTable = relatedTable;
    }
}
