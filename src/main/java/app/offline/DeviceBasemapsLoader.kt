/*
 * Starts one coroutine on Dispatchers.Default per cache item to run tryLoad on its loadable, and
 * returns the Deferreds, or null when items is null.
 */
package app.offline

import app.portal.tryLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

fun CoroutineScope.loadDeviceBasemaps(items: List<CacheItem>?): List<Deferred<Unit>>? {
    return items?.map { item ->
        async<Unit>(Dispatchers.Default) {
            item.loadable.tryLoad()
        }
    }
}
