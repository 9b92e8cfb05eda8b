/*
 * Wraps a GeodatabaseFeatureTable so that its queries return Result values, with every failure
 * rewrapped as a TrackingResult.TrackingFailure and callers handling errors through one type.
 */
package tracking2

import app.featureutils.AppHelpers
import app.portal.queryFeatureCount
import app.portal.queryFeatures
import app.ui.Result
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters

class CachedFeatureTable(val table: GeodatabaseFeatureTable) {

    suspend fun deleteAll(): Result<Unit, TrackingResult.TrackingFailure> {
        val params = QueryParameters()
        // The where clause 1=1 matches every row, and maxFeatures caps a request at 500 features;
        // the queried features are then discarded, and only success or failure is reported.
        params.maxFeatures = 500
        params.whereClause = "1=1"
        // A failure's exception, already a TrackingFailure, is wrapped again in a TrackingFailure.
        return when (val result = AppHelpers.queryAllFeatures(table, params)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(TrackingResult.TrackingFailure(result.exception))
        }
    }

    /**
     * A success passes its value through unchanged, and only the failure side is rewrapped.
     */
    suspend fun query(parameters: QueryParameters): Result<FeatureQueryResult, TrackingResult> {
        return when (val result = table.queryFeatures(parameters)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(TrackingResult.TrackingFailure(result.exception))
        }
    }

    suspend fun queryCount(parameters: QueryParameters): Result<Long, TrackingResult> {
        return when (val result = table.queryFeatureCount(parameters)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(TrackingResult.TrackingFailure(result.exception))
        }
    }
}
