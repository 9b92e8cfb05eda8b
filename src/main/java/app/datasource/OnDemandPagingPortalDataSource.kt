package app.datasource

import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters

/**
 * A portal query whose further pages are loaded only when asked for ([loadMoreJob]), not at once.
 */
abstract class OnDemandPagingPortalDataSource : PortalDataSource() {

    /** The query of the next page, or null when the last page is in. */
    var nextQueryParameters: PortalQueryParameters? = null

    override suspend fun fetchPage(portal: Portal, parameters: PortalQueryParameters?) {
        nextQueryParameters = parameters
        finishLoading()
    }

    suspend fun load(portal: Portal, parameters: PortalQueryParameters) {
        nextQueryParameters = null
        loadPage(portal, parameters)
    }
}
