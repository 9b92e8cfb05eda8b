package app.viewmodel

import app.relatedrecords.RelatedRecordsQuery
import com.esri.arcgisruntime.data.ArcGISFeature

/**
 * The features related to [feature] over every relationship of its table (as origin or
 * destination), queried one relationship after another; a table without relationships gives
 * none. The feature editor's save posts them for the related items' dialog.
 */
suspend fun relatedFeatureItems(feature: ArcGISFeature): List<ArcGISFeature> {
    val relationships = feature.featureTable?.layerInfo?.relationshipInfos.orEmpty()
    return relationships.flatMap { relationship ->
        RelatedRecordsQuery(feature, RelatedRecordsQuery.QueryType.RelationshipQueryType(relationship), false)
            .query()
            .flatMap { it.relatedFeatures.filterIsInstance<ArcGISFeature>() }
    }
}
