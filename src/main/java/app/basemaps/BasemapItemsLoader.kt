/*
 * Builds the basemap item list on a background dispatcher and publishes it through the shared
 * LiveData.
 */
package app.basemaps

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.offline.BasemapInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BasemapItemsLoader(
    private val _items: MutableLiveData<List<Any?>>,
    private val basemapItems: List<BasemapInfo>,
    private val viewModel: BasemapsViewModel,
    private val application: Application
) {

    suspend operator fun invoke() {
        // postValue can be called from any thread, so it works after withContext returns;
        // observers get the list later on the main thread.
        _items.postValue(
            withContext(
                Dispatchers.Default,
                FindBasemapItemsContinuation(application, viewModel, basemapItems, null) as suspend CoroutineScope.() -> List<Any?>
            )
        )
    }
}
