/*
 * Supplies GroupsDataSource's load with the portal's groups that match the fixed query
 * "access:public", sorted by title.
 */
package app.portal2

import app.account.UserService
import app.portal.findGroups
import app.ui.Result
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.arcgisruntime.portal.PortalQueryParameters

/**
 * The portal's public groups, for a user who is not signed in.
 */
class PublicGroupsDataSource(title: String, private val resultsTitle: String) : GroupsDataSource(title, "access:public") {

    override fun getSearchTitle(): String = resultsTitle

    override suspend fun fetchGroups(): List<PortalGroup> {
        // With no current user, or a user without a portal, the section gets an empty list instead
        // of an error.
        val portal = UserService.currentUser?.portal ?: return listOf()
        val parameters = PortalQueryParameters(query).apply { sortField = "title" }
        // A failed search also yields an empty list, so the section shows no groups rather than
        // failing.
        return when (val result = portal.findGroups(parameters)) {
            is Result.Success -> result.value.results
            is Result.Failure -> listOf()
        }
    }
}
