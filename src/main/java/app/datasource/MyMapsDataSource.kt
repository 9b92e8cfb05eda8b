package app.datasource

import app.account.UserService
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters

/**
 * The signed-in user's own maps: every page of the portal's items the user owns, of the kinds the
 * app opens.
 */
class MyMapsDataSource(private val title: String) : PortalDataSource() {

    override fun getTitle(): String = title

    override val query: String
        get() = UserService.currentUser?.let { "owner:\"${it.username}\" ${buildQuery()}" } ?: ""

    override val pageSize: Int
        get() = 100

    override suspend fun fetchPage(portal: Portal, parameters: PortalQueryParameters?) {
        loadPage(portal, parameters)
    }
}
