/*
 * Wraps asynchronous operations of a SoldaNia network as suspend functions that await each future.
 * Each reports its outcome as a Result, catching any exception into Result.Failure instead of
 * throwing. createElementOrNull is the one synchronous helper, and it turns a failed element
 * creation into null.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType
import com.esri.arcgisruntime.utilitynetworks.UtilityElement
import com.esri.arcgisruntime.utilitynetworks.SoldaNia
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceParameters
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult

/**
 * Any exception thrown while creating the element is swallowed and yields null, so callers can
 * skip features without handling errors.
 */
fun createElementOrNull(network: SoldaNia, feature: ArcGISFeature): UtilityElement? = try {
    network.createElement(feature)
} catch (e: Exception) { null }

suspend fun fetchFeaturesForElements(
    network: SoldaNia,
    elements: List<UtilityElement>
): Result<List<ArcGISFeature>, Exception> {
    // An empty list short-circuits to an empty success without calling the network.
    if (elements.isEmpty()) return Result.Success(emptyList())
    return try {
        val result: List<ArcGISFeature> = network.fetchFeaturesForElementsAsync(elements).awaitFuture()
        Result.Success(result)
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/**
 * Looks up associations of a type by extent; the overload below looks them up by a single element,
 * with identical error handling.
 */
suspend fun getAssociations(
    network: SoldaNia,
    envelope: Envelope,
    type: UtilityAssociationType
): Result<List<UtilityAssociation>, Exception> = try {
    val associations = network.getAssociationsAsync(envelope, type).awaitFuture()
    Result.Success(associations)
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun getAssociations(
    network: SoldaNia,
    element: UtilityElement,
    type: UtilityAssociationType
): Result<List<UtilityAssociation>, Exception> = try {
    val associations = network.getAssociationsAsync(element, type).awaitFuture()
    Result.Success(associations)
} catch (e: Exception) {
    Result.Failure(e)
}

/**
 * Whether starting the trace or awaiting it fails, the exception becomes Result.Failure; on
 * success the full list of trace results is returned.
 */
suspend fun trace(
    network: SoldaNia,
    params: UtilityTraceParameters
): Result<List<UtilityTraceResult>, Exception> = try {
    val results = network.traceAsync(params).awaitFuture()
    Result.Success(results)
} catch (e: Exception) {
    Result.Failure(e)
}
