/*
 * Loads and counts the features related to one feature over one relationship, and serves as a
 * RelatedRecordLoader. Both suspend methods query through the feature's own table, using
 * parameters that MapUtils.createRelatedQueryForItem builds from this loader.
 */
package app.relatedrecords

import app.editing.valueOrNull
import app.portal.queryRelatedFeatureCount
import app.portal.queryRelatedFeaturesAllAttributes
import app.util.MapUtils
import app.util.MapUtils.Companion.toFeatureList
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable

/**
 * Represents a set of features related to [feature] over [relationshipInfo],
 * coming from [relatedTable]
 */
class SingleInstanceRelationship(
    private val feature: ArcGISFeature,
    private val relationshipInfo: RelationshipInfo,
    private val relatedTable: ArcGISFeatureTable
) : RelatedRecordLoader {
    override fun getFeature() = feature

    override fun getRelationshipInfo() = relationshipInfo

    override fun getFeatureTable() = relatedTable

    override suspend fun loadFeatures(): List<ArcGISFeature> {
        val table = feature.featureTable
        val params = MapUtils.createRelatedQueryForItem(this)
        // Only the first query result is used. A null value or an empty result list gives an empty
        // feature list.
        val relationship = table.queryRelatedFeaturesAllAttributes(feature, params).valueOrNull()?.firstOrNull()
        return relationship?.toFeatureList().orEmpty()
    }

    override suspend fun countRelated(): Long {
        val table = feature.featureTable
        val params = MapUtils.createRelatedQueryForItem(this)
        // A null count falls back to 0.
        return table.queryRelatedFeatureCount(feature, params).valueOrNull() ?: 0
    }
}
