package app.search

import android.content.Context
import app.portal.PictureMarkerSymbolFactory
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.R

/** Symbols for the search results drawn on the map. */
object SearchResultGraphics {
    /** The selected search result pin, sized and anchored like the places renderer's selected symbol. */
    fun targetSymbol(context: Context): Symbol {
        val symbol = PictureMarkerSymbol(PictureMarkerSymbolFactory.loadDrawable(context, R.drawable.ic_pin_search_result_map_selected))
        symbol.width = 44f
        symbol.height = 56f
        symbol.offsetY = symbol.height / 2
        return symbol
    }
}
