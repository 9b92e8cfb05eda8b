/*
 * Extensions that classify portal items as offline and await sharing and loading, returning Result
 * rather than throwing; a successful load marks the portal available.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.arcgisruntime.portal.PortalItem

val PortalItem.isOffline: Boolean
    get() {
        // An exact Offline type keyword is enough; otherwise any tag that contains offline-ready,
        // ignoring case, qualifies.
        if (typeKeywords.contains("Offline")) return true
        return tags.any { it.lowercase().contains("offline-ready") }
    }

suspend fun PortalItem.shareWith(everyone: Boolean, organization: Boolean): Result<Unit, Exception> = try {
    shareWithAsync(everyone, organization).awaitFuture()
    Result.Success(Unit)
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun PortalItem.shareWithGroups(groups: List<PortalGroup>): Result<Unit, Exception> = try {
    shareWithGroupsAsync(groups).awaitFuture()
    Result.Success(Unit)
} catch (e: Exception) {
    Result.Failure(e)
}

suspend fun PortalItem.tryLoad(): Result<Unit, Exception> = try {
    awaitLoadStatus()
    // Unlike Portal.tryLoad, a failed load leaves availability unchanged.
    AvailabilityState.availability.value = true
    Result.Success(Unit)
} catch (e: Exception) {
    Result.Failure(e)
}
