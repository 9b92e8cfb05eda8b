/*
 * Turns the suspending legend fetch into a Result: Success with the awaited list, or Failure with
 * any thrown Exception.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.layers.LegendInfo

suspend fun LayerContent.fetchLegendInfos(): Result<List<LegendInfo?>, Exception> {
    return try {
        val legendInfos = fetchLegendInfosAsync().awaitFuture()
        Result.Success(legendInfos)
    } catch (exception: Exception) {
        Result.Failure(exception)
    }
}
