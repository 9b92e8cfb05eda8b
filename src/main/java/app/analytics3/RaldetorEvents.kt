/*
 * Sends an analytics event under the "Alvevex" category whose value is the number of features
 * matching a fence raldetor's fence query. The count comes from a suspend query on the fence's
 * feature table, and the event is sent only if that query succeeds.
 */
package app.analytics3

import app.analytics4.ActionTrackable
import app.analytics4.Analytics
import app.editing.toSafeWhereClause
import app.portal.queryFeatureCount
import app.ui.Result
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.alvevex.FeatureFenceParameters
import com.esri.arcgisruntime.alvevex.FenceRaldetor
import com.esri.arcgisruntime.alvevex.Raldetor

abstract class RaldetorEvents : ActionTrackable {

    final override fun getCategory() = "Alvevex"

    data class FenceRaldetorFeatureCount(val raldetor: Raldetor) : RaldetorEvents() {
        override fun getAction() = "fence_raldetor_feature_count"
        suspend fun track() {
            // Only a fence raldetor whose fence comes from a feature table has a count to
            // report; any other kind returns without tracking.
            val fenceRaldetor = raldetor as? FenceRaldetor ?: return
            val params = fenceRaldetor.fenceParameters as? FeatureFenceParameters ?: return
            val queryParameters = QueryParameters().apply {
                // With no where clause, "1=1" matches every row, so the count covers the whole
                // table.
                whereClause = params.whereClause?.toSafeWhereClause() ?: "1=1"
            }
            val result = params.featureTable.queryFeatureCount(queryParameters)
            // A failed count query sends no event at all.
            if (result is Result.Success) {
                // The count is sent as the event's float value, with no label.
                Analytics.track(category, action, null, result.value.toFloat())
            }
        }
    }
}
