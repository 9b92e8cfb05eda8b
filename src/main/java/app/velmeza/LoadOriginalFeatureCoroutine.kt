/*
 * Fetches the stored copy of this evaluator's feature from its table and keeps it as
 * originalFeature, which form-calculation evaluation passes alongside the edited feature. New
 * features, features without an original reference and features with no object id are skipped.
 * Query failures, empty results and features that fail to load leave originalFeature unchanged.
 */
package app.velmeza

import app.portal.FeatureExtensions
import app.portal.awaitLoaded
import app.portal.queryFeatures
import app.ui.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.loadable.LoadStatus

internal suspend fun VelmeZaExpressionEvaluator.loadOriginalFeature() {
    if (FeatureExtensions.isNewFeature(feature) || !hasOriginalFeatureRef) {
        return
    }
    val objectId = FeatureExtensions.getObjectId(feature) ?: return
    val queryParams = QueryParameters().apply {
        setReturnGeometry(true)
        // Matches on the table's object id field, so a field named OBJECTID and an id of 42 give
        // "OBJECTID = 42".
        whereClause = "${featureTable.objectIdField} = $objectId"
    }
    when (val result = featureTable.queryFeatures(queryParams)) {
        is Result.Failure -> {
            return
        }
        is Result.Success -> {
            // Only the first ArcGISFeature in the results is used.
            val foundFeature = result.value.filterIsInstance<ArcGISFeature>().firstOrNull() ?: return
            // Load the feature
            foundFeature.awaitLoaded()
            // Ignore the feature if it failed to load
            if (foundFeature.loadStatus != LoadStatus.LOADED) {
                return
            }
            // Set last feature
            originalFeature = foundFeature
        }
    }
}
