/*
 * Lists the current user's portal groups, loading the portal first so that its user and that
 * user's groups can be read.
 */
package app.portal2

import app.account.UserService
import app.portal.tryLoad
import com.esri.arcgisruntime.portal.PortalGroup

/**
 * The groups the signed-in user belongs to.
 */
class UserGroupsDataSource(title: String, private val resultsTitle: String) : GroupsDataSource(title, "") {

    override fun getSearchTitle(): String = resultsTitle

    override suspend fun fetchGroups(): List<PortalGroup> {
        val portal = UserService.currentUser?.portal ?: return listOf()
        portal.tryLoad()
        // If the portal has no user after loading, or the user has no groups, the list is empty.
        return portal.user?.groups.orEmpty()
    }
}
