/*
 * Finds the portal's basemap gallery groups, then searches the items of each group on a background
 * dispatcher. Which gallery query is used depends on the portal's settings. Nothing happens if
 * portal info is missing or the group search does not succeed.
 */
package app.basemaps

import app.portal.findGroups
import app.ui.Result
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.arcgisruntime.portal.PortalQueryParameters
import com.esri.arcgisruntime.portal.PortalQueryResultSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BasemapsLoader(
    private val portal: Portal,
    private val viewModel: BasemapsViewModel
) {

    suspend operator fun invoke() {
        // Without portal info there is no gallery query to run, so loading stops silently.
        portal.portalInfo ?: return
        val useVectorBasemaps = portal.portalInfo.useVectorBasemaps()
        val vectorBasemapGalleryGroupQuery = portal.portalInfo.vectorBasemapGalleryGroupQuery
        val basemapGalleryGroupQuery = portal.portalInfo.basemapGalleryGroupQuery
        // Use the vector basemap gallery only when the portal enables it and defines its query
        val parameters = if (useVectorBasemaps && vectorBasemapGalleryGroupQuery != null) {
            PortalQueryParameters(vectorBasemapGalleryGroupQuery)
        } else {
            PortalQueryParameters(basemapGalleryGroupQuery)
        }
        // Any result other than success ends the load before any group is searched.
        val result = portal.findGroups(parameters) as? Result.Success<PortalQueryResultSet<PortalGroup>, *>
            ?: return
        // Groups are handled one after another, because each withContext suspends until that
        // group's search finishes.
        result.value.results.forEach { group ->
            val groupParameters = PortalQueryParameters()
            groupParameters.setQueryForItemsInGroup(group.groupId)
            withContext(
                Dispatchers.Default,
                { FindBasemapsCoroutine(portal, groupParameters, viewModel).run() }
            )
        }
    }
}
