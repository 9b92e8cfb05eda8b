package app.offline

import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.FeatureTable

/**
 * The order in which a table's deleted features are listed (see AutoSyncManager's comparator):
 * the number of relationships in which the table is the destination, so related records come
 * before the records they belong to. Tables without relationship info count 0.
 */
internal fun FeatureTable.getPriority(): Int =
    ((this as? ArcGISFeatureTable)?.layerInfo?.relationshipInfos ?: emptyList())
        .count { it.role == RelationshipRole.DESTINATION }
