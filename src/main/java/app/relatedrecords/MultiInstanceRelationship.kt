/*
 * Reads the related records of one feature through one relationship. Results come first from the
 * query result supplied at construction, and after that from its own related-feature query.
 * countRelated fills cachedFeatures and leaves it; loadFeatures fills it, returns it and clears
 * it. So a count followed by a load shares one query, and every load after that queries again.
 */
package app.relatedrecords

import app.editing.valueOrNull
import app.portal.queryRelatedFeaturesAllAttributes
import app.util.MapUtils
import app.util.MapUtils.Companion.toFeatureList
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** Represents a one-to-many [RelatedRecordLoader], using a query and cached results to read the elements. */
internal class MultiInstanceRelationship(
    private val feature: ArcGISFeature,
    private val relationshipInfo: RelationshipInfo,
    private val relatedTable: ArcGISFeatureTable,
    deferred: CompletableDeferred<RelatedFeatureQueryResult?>
) : RelatedRecordLoader {

    /**
     * Set to null after its first await, so the supplied result is used only once.
     */
    private var deferredResult: Deferred<RelatedFeatureQueryResult?>? = deferred

    private var cachedFeatures: List<ArcGISFeature>? = null

    override fun getFeature() = feature

    override suspend fun loadFeatures(): List<ArcGISFeature> {
        updateResults()
        // Clearing the cache makes the next call to either method run a new query.
        return (cachedFeatures ?: emptyList()).also { cachedFeatures = null }
    }

    override fun getRelationshipInfo() = relationshipInfo

    override fun getFeatureTable() = relatedTable

    override suspend fun countRelated(): Long {
        updateResults()
        // The cache stays in place here, so calling loadFeatures after this returns the rows
        // that were counted.
        return (cachedFeatures?.size ?: 0).toLong()
    }

    private suspend fun updateResults() {
        if (deferredResult != null) {
            deferredResult?.run {
                // Suspends until the supplied query finishes; a null result becomes an empty list.
                val result = await()
                deferredResult = null
                cachedFeatures = result?.toFeatureList() ?: emptyList()
            }
            return
        }

        if (cachedFeatures == null) {

            val featureTable = feature.featureTable
            val params = MapUtils.createRelatedQueryForItem(this)


            // The query can return results for several related tables, so only the one for this
            // relatedTable is kept; when valueOrNull gives null or nothing matches, the cache
            // becomes an empty list.
            val results = featureTable.queryRelatedFeaturesAllAttributes( feature, params)

            val relatedResult =
                results.valueOrNull()?.firstOrNull { it.relatedTable == relatedTable }

            cachedFeatures = relatedResult?.toFeatureList() ?: emptyList()
        }
    }
}
