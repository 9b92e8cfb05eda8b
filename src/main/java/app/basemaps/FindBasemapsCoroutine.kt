/*
 * Pages through a portal query and appends every web map item it finds to featuredBasemaps as a
 * basemap entry. Each page is appended on the main thread. The next page is then fetched
 * recursively on the IO dispatcher until the result has no next query parameters.
 */
package app.basemaps

import app.offline.BasemapInfo
import app.portal.findItems
import app.ui.Result

import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.portal.PortalQueryParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindBasemapsCoroutine(
    private val portal: Portal,
    private val parameters: PortalQueryParameters,
    private val viewModel: BasemapsViewModel
) {

    suspend fun run() {
        val result = portal.findItems(parameters)
        // A failed query or an empty page ends the paging silently, keeping whatever earlier pages
        // added.
        if (result !is Result.Success) return
        val resultItems = result.value.results
        if (resultItems.isNullOrEmpty()) return
        val nextParameters = result.value.nextQueryParameters

        // Keep only the web map items
        val basemaps = resultItems.filterTo(ArrayList()) {
            it.type == PortalItem.Type.WEBMAP
        }.map {
            // Wrap each item in a basemap titled after its portal item
            val basemap = Basemap(it)
            BasemapInfo(basemap, basemap.item.title, null)
        }
        withContext(Dispatchers.Main) {
            // Appending rather than replacing keeps the entries from earlier pages.
            viewModel.featuredBasemaps.value = viewModel.featuredBasemaps.value.orEmpty() + basemaps
        }

        if (nextParameters != null) {
            withContext(Dispatchers.IO) {
                FindBasemapsCoroutine(portal, nextParameters, viewModel).run()
            }
        }
    }
}
