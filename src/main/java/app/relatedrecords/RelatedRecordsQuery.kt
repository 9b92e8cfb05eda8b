/*
 * Fetches the records related to one feature and returns them sorted, either across every
 * composite relationship in which the feature's table is the origin, or over one given
 * relationship. query picks the path from the QueryType. Both paths build RelatedQueryParameters,
 * call queryRelatedFeaturesAllAttributes on the feature's own table, and turn each result into a
 * FeatureTarget through the factory, which can return null and so is used with mapNotNull. Every
 * return then goes through toRecordList, which sets state to COMPLETED and sorts the targets.
 */
package app.relatedrecords

import app.editing.valueOrNull
import app.portal.queryRelatedFeaturesAllAttributes
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.RelatedQueryParameters
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Handles querying related records to a single feature over
 * a specified relationship.
 */
class RelatedRecordsQuery(private val feature: ArcGISFeature, private val queryType: QueryType, private val showEmpty: Boolean) {
    /**
     * AllOriginsQueryType fans out over the table's composite origin relationships, while
     * RelationshipQueryType queries only the relationship it carries.
     */
    sealed class QueryType {
        object AllOriginsQueryType : QueryType()
        class RelationshipQueryType(val relationship: RelationshipInfo) : QueryType()
    }

    private enum class QueryState {
        PENDING, RUNNING, COMPLETED
    }

    /**
     * Both query paths write to this field, and every return from query passes through
     * toRecordList, so it ends as COMPLETED, even on the early empty returns.
     */
    private var state = QueryState.PENDING

    /**
     * Queries the service
     */
    suspend fun query(): List<FeatureTarget> {
        return when (val q = queryType) {
            is QueryType.AllOriginsQueryType -> queryAllOriginCompositeRelationships()
            is QueryType.RelationshipQueryType -> queryRelationship(q.relationship)
        }
    }

    private suspend fun queryAllOriginCompositeRelationships(): List<FeatureTarget> {
        val table = feature.featureTable ?: return emptyList<FeatureTarget>().toRecordList()
        // loop through each relationship in the table and query all related records over them
        val relationships = table.layerInfo?.relationshipInfos?.filter { relationship ->
            relationship.isComposite && relationship.role == RelationshipRole.ORIGIN
        } ?: emptyList()
        // A relationship must be composite and have the ORIGIN role. When none match, or the table
        // has no layer info, the result is an empty list.
        if (relationships.isEmpty()) return emptyList<FeatureTarget>().toRecordList()

        state = QueryState.PENDING
        // Each relationship gets its own async query. coroutineScope returns only after all of
        // them finish, so awaitAll below just collects their values.
        val featureFutures = coroutineScope {
            relationships.map { async { table.queryRelatedFeaturesAllAttributes(feature, RelatedQueryParameters(it)).valueOrNull() } }
        }
        val queryResults = featureFutures.awaitAll()
        // Null results are dropped and the per-relationship lists are flattened into one list; for
        // example, two relationships returning 3 and 2 results give at most 5 targets.
        val relatedFeatures = queryResults.filterNotNull().flatMap { results ->
            results.mapNotNull { result ->
                FeatureTarget.Factory.fromQueryResult(result, showEmpty)
            }
        }
        return relatedFeatures.toRecordList()
    }

    /**
     * Queries for related records over a specified relationship
     */
    private suspend fun queryRelationship(relationship: RelationshipInfo): List<FeatureTarget> {
        val table = feature.featureTable ?: return emptyList<FeatureTarget>().toRecordList()

        // execute the query
        state = QueryState.RUNNING
        val params = RelatedQueryParameters(relationship)
        // A null value becomes an empty list, so this path returns an empty sorted list rather
        // than failing.
        val queryResults = table.queryRelatedFeaturesAllAttributes(feature, params).valueOrNull().orEmpty()

        // parse the results into FeatureTarget entries
        return queryResults.mapNotNull { result -> FeatureTarget.Factory.fromQueryResult(result, showEmpty) }.toRecordList()
    }

    /**
     * Marks the query as completed and returns the targets sorted
     */
    private fun List<FeatureTarget>.toRecordList(): List<FeatureTarget> {
        state = QueryState.COMPLETED
        // The GroupOrder companion is cast to a Comparator, which decides the order of the
        // returned targets.
        return sortedWith(FeatureTarget.GroupOrder.Companion as Comparator<FeatureTarget>)
    }
}
