/*
 * Rebuilds the favorites basemap cache. The cache is cleared and an empty set posted first, so
 * every early return leaves it empty. Then, for a signed-in user whose portal loads and has a
 * favorites group, FavoriteCacheLoadPage pages through that group, 100 items per page, sorted by
 * title.
 */
package app.browse

import app.account.UserService
import app.datasource.PortalDataSource
import app.portal.tryLoad
import app.ui.Result
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReloadFavoriteCacheCoroutine {
  suspend operator fun CoroutineScope.invoke() {
    BasemapRegistry.basemaps.clear()
    BasemapRegistry.basemapsLiveData.postValue(BasemapRegistry.basemaps.toSet())
    val user = UserService.currentUser ?: return
    val portal = user.portal
    val loadResult = portal.tryLoad()
    if (loadResult is Result.Failure) return
    val favoritesGroupId = portal.user?.favoritesGroupId ?: return
    val queryString = "group:$favoritesGroupId ${PortalDataSource.buildQuery()}"
    val params = PortalQueryParameters(queryString).apply {
      setLimit(100)
      setSortField("title")
    }
    withContext(Dispatchers.IO) {
      with(FavoriteCacheLoadPage()) { invoke(portal, params) }
    }
  }
}
