/*
 * Lists the favorite basemaps. The first loadItems call subscribes to the registry's live data,
 * and every later change replaces the items. Each call then reloads the favorite cache on a
 * background coroutine before finishing loading.
 */
package app.datasource

import app.browse.BasemapRegistry
import app.browse.ReloadFavoriteCacheCoroutine
import app.util.observeIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesDataSource(private val title: String) : BaseDataSource() {

    override fun getTitle(): String = title

    private var didAddSourceListener = false

    override fun loadItems() {
        loading.value = true
        if (!didAddSourceListener) {
            dataSourceListener?.scope()?.let { scope ->
                BasemapRegistry.basemapsLiveData.observeIn(scope) { favorites ->
                    setItems(favorites.toList())
                }
            }
        }
        // The flag is set even when no scope was available, so a later call never subscribes.
        didAddSourceListener = true
        dataSourceListener?.scope()?.launch(Dispatchers.Default) {
            // reload the favorite cache, then finish loading
            withContext(Dispatchers.Default) { with(ReloadFavoriteCacheCoroutine()) { invoke() } }
            finishLoading()
        }
    }

}
