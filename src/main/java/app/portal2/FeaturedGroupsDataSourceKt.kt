/*
 * Awaits the portal's featured groups and returns an empty list if the fetch throws any exception.
 */
package app.portal2

import app.portal.awaitFuture
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalGroup

suspend fun Portal.fetchFeaturedGroups(): List<PortalGroup> {
  return try {
    fetchFeaturedGroupsAsync().awaitFuture()
  } catch (e: Exception) {
    listOf()
  }
}
