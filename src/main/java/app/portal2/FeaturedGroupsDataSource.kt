/*
 * Fetches the featured groups of the signed-in user's portal on the IO dispatcher. It returns an
 * empty list when no user is signed in or when that user's portal fails to load.
 */
package app.portal2

import app.account.UserService
import app.portal.tryLoad
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeaturedGroupsDataSource(
  private val groupTitle: String,
  private val groupQuery: String
) : GroupsDataSource(groupTitle, groupQuery) {
  override val query: String
    get() = groupQuery
  override val name: String
    get() = groupTitle

  override suspend fun fetchGroups(): List<PortalGroup> = withContext(Dispatchers.IO) {

    val user = UserService.currentUser ?: return@withContext listOf()

    user.portal.run {
      tryLoad()
      // A load error clears `groups` and yields an empty list without contacting the portal again.
      return@withContext if (loadError != null) {
        groups = listOf()
        listOf()
      } else {
        // A fresh Portal is built from the user's portal URL, reusing the login requirement of the
        // portal just loaded.
        val portal = Portal(user.portalUrl, isLoginRequired)

        portal.fetchFeaturedGroups()
      }
    }
  }
}
