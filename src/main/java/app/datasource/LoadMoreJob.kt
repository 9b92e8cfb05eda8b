/*
 * Adds a suspending extension that runs a portal query through the data source's own load.
 */
package app.datasource

import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters

internal suspend fun OnDemandPagingPortalDataSource.loadMoreJob(
    portal: Portal,
    queryParameters: PortalQueryParameters
) {
    load(portal, queryParameters)
}
