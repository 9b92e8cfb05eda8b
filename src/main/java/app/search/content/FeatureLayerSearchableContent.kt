/*
 * Turns a search over one feature layer into symbolized results by deferring to a
 * FeatureTableSearchableContent built for the configured field. The second search loads the layer
 * and its table, resolves the field and caches the table searcher on first success. The first
 * search runs it and wraps each returned Feature with the layer renderer's symbol or a default
 * pin.
 */
package app.search.content

import android.content.Context
import app.portal.PictureMarkerSymbolFactory
import app.portal.awaitLoadStatus
import app.search.FeatureSearchResult
import app.search.factory.FeatureSearchResultFactory
import app.ui.Result
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.fieldmaps.R
import com.esri.search.LayerSearchConfiguration
import java.util.concurrent.CancellationException

class FeatureLayerSearchableContent(
    val featureLayer: FeatureLayer,
    val searchConfig: LayerSearchConfiguration
) : SearchService {

    /**
     * Set only after a successful build, so a failed attempt redoes the load and the field lookup
     * on the next call.
     */
    private var featureSearch: FeatureTableSearchableContent? = null

    override suspend fun search(
        context: Context,
        searchContext: SearchQuery
    ): Result<Collection<FeatureSearchResult>, Exception> {
        val selectionStyle = searchConfig.field?.name ?: ""
        val searchResultFactory = FeatureSearchResultFactory(
            context, featureLayer, selectionStyle
        )
        // If the pin symbol pair cannot be made, the search is skipped and an empty success is
        // returned.
        val defaultSymbol = PictureMarkerSymbolFactory.selectionStyleSymbolPair(
            R.drawable.ic_pin_search_result_map,
            R.drawable.ic_pin_search_result_map_selected,
            context
        )?.defaultSymbol ?: return Result.Success(emptyList())
        val elements = when (val result = search(searchContext)) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.exception)
        }
        return Result.Success(
            elements.filterIsInstance<Feature>().map {
                val renderer = featureLayer.renderer
                // Features for which the renderer gives no symbol fall back to the search pin.
                val symbol = renderer?.getSymbol(it, true) ?: defaultSymbol
                searchResultFactory(it, symbol)
            }.filterIsInstance<FeatureSearchResult>()
        )
    }

    suspend fun search(
        searchContext: SearchQuery
    ): Result<Collection<GeoElement>, Exception> = featureSearch?.search(searchContext) ?: run {
        try {
            featureLayer.awaitLoadStatus() // ensure featureLayer is loaded
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        val featureTable = featureLayer.featureTable
            ?: return Result.Failure(CancellationException())
        try {
            featureTable.awaitLoadStatus() // ensure featureTable is loaded
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        // A field name the table lacks ends the search with a CancellationException failure, as a
        // missing table does above.
        val selectedField = (searchConfig.field?.name ?: "")
            .let { fieldName -> featureTable.getField(fieldName) }
            ?: return Result.Failure(CancellationException())
        FeatureTableSearchableContent(
            featureTable,
            selectedField,
            searchConfig.field?.exactMatch ?: false,
            featureLayer.definitionExpression
        ).also { featureSearch = it }.search(searchContext)
    }
}
