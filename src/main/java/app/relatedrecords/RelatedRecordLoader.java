/*
 * Source of related records for one feature and relationship; countRelated and loadFeatures are
 * Kotlin suspend functions seen through their Continuation parameters, beside plain accessors.
 */
package app.relatedrecords;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RelatedRecordLoader {
    Object countRelated(Continuation<? super Long> continuation);

    ArcGISFeature getFeature();

    ArcGISFeatureTable getFeatureTable();

    RelationshipInfo getRelationshipInfo();

    Object loadFeatures(Continuation<? super List<ArcGISFeature>> continuation);
}
