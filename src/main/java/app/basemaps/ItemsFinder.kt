/*
 * Loads the chosen list item's basemap, then hands the result of its basemap loader to the view
 * model.
 */
package app.basemaps

internal class ItemsFinder(
    private val viewModel: BasemapsViewModel,
    private val basemap: BasemapListItem
) {

    suspend operator fun invoke() {
        viewModel.loadBasemap(basemap.basemapItem)
        viewModel.handleResult(viewModel.createBasemapLoader(basemap.basemapItem))
    }
}
