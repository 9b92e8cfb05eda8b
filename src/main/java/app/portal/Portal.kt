/*
 * Suspending helpers that await portal futures and return Result values instead of throwing, while
 * item searches and portal loading also update AvailabilityState.availability.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.portal.PortalQueryParameters
import com.esri.arcgisruntime.portal.PortalQueryResultSet
import org.json.JSONObject

suspend fun Portal.fetchSubscriptionInfo(): Result<JSONObject, Exception> = try {
    // The response text is parsed as JSON, so malformed text also ends in Failure.
    val info = sendRequestAsync("${getSharingUrl()}/portals/self/subscriptionInfo").awaitFuture()
    Result.Success(JSONObject(info))
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun Portal.findGroups(parameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalGroup>, Exception> = try {
    Result.Success(findGroupsAsync(parameters).awaitFuture())
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun Portal.findItems(parameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalItem>, Exception> = try {
    // Availability is set to true before the search runs, and the catch resets it to false if the
    // search fails.
    AvailabilityState.availability.value = true
    Result.Success(findItemsAsync(parameters).awaitFuture())
} catch (e: Exception) {
    AvailabilityState.availability.value = false
    Result.Failure(e)
}

/**
 * Only a Boolean true for eueiEnabled counts, so missing info, a missing key or a string value all
 * give false.
 */
fun Portal.isEueiEnabled(): Boolean = portalInfo?.unknownJson?.get("eueiEnabled") == true

val PortalItem.isProcessing: Boolean
    get() {
        // An item with no properties map is treated as not processing.
        val jsonProperties = unknownJson?.get("properties") as? Map<String, Any?> ?: return false
        return jsonProperties["status"] == "processing"
    }

suspend fun Portal.tryLoad(): Result<Unit, Exception> {
    // The load outcome alone decides availability: success sets it to true and failure sets it to
    // false.
    val result = tryResult { awaitLoadStatus() }
    if (result is Result.Success) {
        AvailabilityState.availability.value = true
    } else {
        AvailabilityState.availability.value = false
    }
    return result
}
