/*
 * Searches one map service sublayer through a ServiceFeatureTable built from the sublayer's
 * service URL, with the work handed to a FeatureTableSearchableContent delegate. The first search
 * loads the sublayer and the table, then stores the delegate, so later searches go straight to it.
 * Two maps are shared with the caller: one holds tables by URL so they can be reused, and the
 * other maps each table back to its sublayer. The context overload converts the found features
 * into FeatureSearchResults, using each feature's renderer symbol or a default pin.
 */
package app.search.content

import android.content.Context
import app.portal.PictureMarkerSymbolFactory
import app.portal.awaitLoadStatus
import app.search.FeatureSearchResult
import app.search.factory.FeatureSearchResultFactory
import app.ui.Result
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.fieldmaps.R
import com.esri.search.LayerSearchConfiguration
import java.util.concurrent.CancellationException

/**
 * Content that searches a sublayer
 * */
class SublayerSearchableContent(
    val sublayer: ArcGISSublayer,
    private val searchConfig: LayerSearchConfiguration,
    private val sublayerTableCache: MutableMap<String, ServiceFeatureTable>,
    private val sublayerCache: MutableMap<FeatureTable, ArcGISSublayer>,
) : SearchService {

    private var delegate: FeatureTableSearchableContent? = null

    override suspend fun search(
        context: Context,
        searchQuery: SearchQuery
    ): Result<Collection<FeatureSearchResult>, Exception> {
        val layerName = searchConfig.field?.name ?: ""
        val convert = FeatureSearchResultFactory(context, sublayer, layerName)
        // Without a default pin symbol, the search is skipped and an empty success is returned.
        val symbol = PictureMarkerSymbolFactory.selectionStyleSymbolPair(
            R.drawable.ic_pin_search_result_map,
            R.drawable.ic_pin_search_result_map_selected,
            context
        )?.defaultSymbol
            ?: return Result.Success(emptyList())

        return when (val searchResult = search(searchQuery)) {
            is Result.Success -> {
                val results = searchResult.value.mapNotNull {
                    if (it is Feature) {
                        val renderer = sublayer.renderer
                        // A feature the renderer has no symbol for gets the default pin.
                        val symbol = renderer?.getSymbol(it, true) ?: symbol
                        convert(it, symbol)
                    } else {
                        null
                    }
                }
                Result.Success(results)
            }
            is Result.Failure -> Result.Failure(searchResult.exception)
        }
    }

    suspend fun search(searchQuery: SearchQuery): Result<Collection<GeoElement>, Exception> {
        // Once a delegate exists, the sublayer and table are not loaded or checked again.
        delegate?.let { return it.search(searchQuery) }

        // load sublayer
        try {
            sublayer.awaitLoadStatus()
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        val mapServiceInfo = sublayer.mapServiceSublayerInfo
        val layerUrl = mapServiceInfo?.url
        if (mapServiceInfo == null || layerUrl == null) {
            // A missing service info or URL is reported as a CancellationException failure.
            return Result.Failure(CancellationException())
        }

        // load service table
        val table = sublayerTableCache[layerUrl] ?: ServiceFeatureTable(layerUrl).apply {
            // A new table copies the sublayer's filter and popup and is cached under its URL for
            // reuse.
            setDefinitionExpression(sublayer.definitionExpression)
            setPopupDefinition(sublayer.popupDefinition)
            sublayerTableCache[layerUrl] = this
        }

        try {
            // On a load failure no delegate is stored, so the next search tries again.
            table.awaitLoadStatus()
        } catch (e: Exception) {
            return Result.Failure(e)
        }

        // create new search delegate
        val field =
            table.getField(searchConfig.field?.name ?: "")
                ?: return Result.Failure(CancellationException())
        // A missing field has already failed the search above. The field's exactMatch is passed on
        // as allowMapExtentResults, defaulting to false.
        val allowMapExtentResults = searchConfig.field?.exactMatch ?: false
        val definitionExpression = sublayer.definitionExpression
        val newDelegate = FeatureTableSearchableContent(table, field, allowMapExtentResults, definitionExpression)
        delegate = newDelegate
        // Records which sublayer owns this table in the shared cache.
        sublayerCache[table] = sublayer

        return newDelegate.search(searchQuery)
    }

}
