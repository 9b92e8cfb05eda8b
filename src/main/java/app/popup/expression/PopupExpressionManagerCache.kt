/*
 * Keeps one PopupExpressionManager per GeoElement in a concurrent map shared by all callers. A
 * lookup by popup returns the cached manager if there is one; otherwise it loads a Loadable
 * element first, then builds and stores a new manager. Clearing the cache or removing elements
 * takes their managers out of the map, cancels their load jobs, and then emits them on
 * itemsRemoved through the given scope. The PopupDefinition path hands the work to
 * ExpressionManagerLoader.
 */
package app.popup.expression

import android.content.Context
import app.portal.tryLoad
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupManager
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopupExpressionManagerCache(
    val context: Context,
    val scope: CoroutineScope,
) {

    /**
     * Cache of [PopupExpressionManager] instances, keyed by [GeoElement].
     */
    internal val expressionManagers = ConcurrentHashMap<GeoElement, PopupExpressionManager>()

    /**
     * Flow that emits the [PopupExpressionManager]s removed from the cache.
     */
    val itemsRemoved = MutableSharedFlow<List<PopupExpressionManager>>()

    /**
     * Clears all [PopupExpressionManager]s from cache, canceling any loading [PopupExpressionManager]s.
     */
    fun clear() {
        // The values are copied before the map is cleared so that the removed managers can still
        // be disposed afterwards.
        val itemsCleared = expressionManagers.values.toList()
        expressionManagers.clear()
        disposeManagers(itemsCleared)
    }

    /**
     * Clears [PopupExpressionManager]s from cache, canceling any loading
     * [PopupExpressionManager] items that are part of [removedItems].
     */
    fun onItemsRemoved(removedItems: List<GeoElement>) {
        val itemsRemoved = ArrayList<PopupExpressionManager>()

        // Elements with no cached manager are skipped. A duplicate element yields a manager only
        // once, because the second remove returns null.
        removedItems.forEach { removedItem ->
            val removedManager = expressionManagers.remove(removedItem)
            if (removedManager != null) {
                itemsRemoved.add(removedManager)
            }
        }

        disposeManagers(itemsRemoved)
    }

    /**
     * Returns cached [PopupExpressionManager] if it exists, or creates a new instance and adds to cache.
     *
     * @param popupDefinition [PopupDefinition] to create a [PopupExpressionManager] for
     */
    suspend fun getPopupExpression(
        feature: ArcGISFeature,
        popupDefinition: PopupDefinition,
    ): PopupExpressionManager = withContext(Dispatchers.Default) {
        ExpressionManagerLoader(
            parent = this@PopupExpressionManagerCache,
            element = feature,
            definition = popupDefinition,
        ).load()
    }

    /**
     * Runs on Dispatchers.Default. On a cache hit it returns at once, without loading the element
     * or creating a PopupManager.
     */
    suspend fun getPopupExpressionManager(popup: Popup): PopupExpressionManager = withContext(Dispatchers.Default) {
        val geoElement = popup.geoElement

        val cacheExpressionManager = expressionManagers[geoElement]
        if (cacheExpressionManager != null) return@withContext cacheExpressionManager

        // Only elements that implement Loadable are loaded before the manager is built. Other
        // elements go straight to construction.
        val newFeatureLoadable = geoElement as? Loadable
        newFeatureLoadable?.tryLoad()

        val feature = popup.geoElement
        val popupManager = PopupManager(context, popup)
        val popupExpressionManager = PopupExpressionManager(
            feature,
            popupManager,
            scope
        )
        expressionManagers[geoElement] = popupExpressionManager

        return@withContext popupExpressionManager
    }

    private fun disposeManagers(managers: List<PopupExpressionManager>) {
        // An empty list returns early, so collectors of itemsRemoved never receive an empty batch.
        if (managers.isEmpty()) return

        managers.forEach {
            // Each load job is cancelled and cleared before the list is emitted, so collectors
            // receive managers that no longer hold a job.
            it.loadJob?.cancel()
            it.loadJob = null
        }

        // The emit call is launched in scope because emit suspends and this method does not.
        scope.launch {
            itemsRemoved.emit(managers)
        }
    }
}
