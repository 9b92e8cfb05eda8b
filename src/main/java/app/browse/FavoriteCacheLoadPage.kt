package app.browse

import kotlinx.coroutines.withContext
import app.offline2.DataItem
import app.portal.findItems
import app.ui.Result
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive

/**
 * Loads one page of favorites into BasemapRegistry, then recurses on the next page until the
 * query parameters run out or the scope is cancelled.
 */
class FavoriteCacheLoadPage {
  suspend fun CoroutineScope.invoke(portal: Portal, queryParameters: PortalQueryParameters?) {
    if (!isActive) return
    // A null next page ends the recursion.
    val params = queryParameters ?: return
    val findResult = portal.findItems(params)
    if (findResult !is Result.Success) {
      // On a failed query the cache is emptied so observers never keep stale favorites.
      BasemapRegistry.basemaps.clear()
      BasemapRegistry.basemapsLiveData.postValue(BasemapRegistry.basemaps.toSet())
      return
    }
    val results = findResult.value
    val list = results.results.map { portalItem ->
      DataItem.from(portalItem)
    }
    // Each page is appended to the cached list.
    BasemapRegistry.basemaps.addAll(list)
    BasemapRegistry.basemapsLiveData.postValue(BasemapRegistry.basemaps.toSet())
    if (isActive) {
      // Load the next page of results recursively
      val next = results.nextQueryParameters
      withContext(Dispatchers.IO) { invoke(portal, next) }
    }
  }
}
