package app.relatedrecords

import app.editing.valueOrNull
import app.portal.queryRelatedFeaturesAllAttributes
import app.util.MapUtils
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import kotlinx.coroutines.CompletableDeferred

/**
 * Queries for all features that have a relationship to [feature] over
 * [relationship], then completes the pending result of each related
 * table in [featureQueries] with the matching query result.
 */
class RelationshipResultsCoroutine(
        private val feature: ArcGISFeature,
        private val relationship: RelationshipInfo,
        private val featureQueries: Map<ArcGISFeatureTable, CompletableDeferred<RelatedFeatureQueryResult?>>
) {
    suspend fun run() {
        val parameters = MapUtils.createRelatedQueryParameters(feature, relationship)
        val featureTable = feature.featureTable

        // A single query serves every table. Each deferred gets the result whose relatedTable
        // matches its key, or null if none matches or the result is null.
        val result = featureTable.queryRelatedFeaturesAllAttributes(feature, parameters).valueOrNull()
        // Every deferred is completed, even with null, so waiters resume instead of waiting
        // forever.
        featureQueries.forEach { (table, deferred) ->
            deferred.complete(result?.find { it.relatedTable == table })
        }
    }
}
