package app.datasource

import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters

/**
 * A section whose items are the portal's answer to its key, a query (a group's maps).
 */
abstract class SectionItem : PortalDataSource() {

    abstract fun getKey(): String

    override val query: String
        get() = getKey()

    override val pageSize: Int
        get() = 100

    override suspend fun fetchPage(portal: Portal, parameters: PortalQueryParameters?) {
        loadPage(portal, parameters)
    }
}
