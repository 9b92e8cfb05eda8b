package app.datasource

import app.account.UserService

/**
 * The maps the search text finds on the portal: inside the user's organization, or outside it.
 */
class SearchResultsDataSource(
    private val title: String,
    private val inOrganization: Boolean,
) : OnDemandPagingPortalDataSource(), SearchableDataSource {

    private var searchString = ""

    override fun getTitle(): String = title

    override fun setSearchString(searchString: String) {
        this.searchString = searchString
    }

    override val query: String
        get() {
            if (searchString.isBlank()) return ""
            val orgId = UserService.currentUser?.portal?.user?.organizationId
            val scope = when {
                orgId == null -> ""
                inOrganization -> " AND orgid:$orgId"
                else -> " AND -orgid:$orgId"
            }
            // Without an organization only the search outside it is made.
            if (orgId == null && inOrganization) return ""
            return "($searchString)$scope ${buildQuery()}"
        }

    override val pageSize: Int
        get() = 25
}
