package app.popup.expression

import app.portal.tryLoad
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupManager

/**
 * Used in the implementation of [PopupExpressionManagerCache.getPopupExpressionManager].
 */
internal class ExpressionManagerLoader(
    private val parent: PopupExpressionManagerCache,
    private val element: GeoElement,
    private val definition: PopupDefinition
) {
    /**
     * Returns the cached manager for [element], or loads [element] when it is [Loadable]
     * and creates and caches a new one.
     */
    suspend fun load(): PopupExpressionManager {
        // A cached manager is returned without loading the element again.
        parent.expressionManagers[element]?.let { return it }
        (element as? Loadable)?.tryLoad()
        // The element is loaded first, so the popup is built from its loaded state.
        val popupManager = PopupManager(parent.context, Popup(element, definition))
        // Cached under the element so later requests for the same element share one manager and
        // its evaluation results.
        return PopupExpressionManager(element, popupManager, parent.scope)
            .also { parent.expressionManagers[element] = it }
    }
}
