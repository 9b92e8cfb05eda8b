/*
 * Reloads each registered data source whenever the user's event channel emits, collecting in that
 * source's listener scope.
 */
package app.datasource

import com.esri.account.User
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyTracksProvider(
    val user: User,
    val name: String
) {
    private val dataSources = mutableSetOf<BaseDataSource>()

    fun register(dataSource: BaseDataSource) {
        // A source without a listener is not recorded, so a later call can still register it.
        val listener = dataSource.dataSourceListener ?: return

        // The set makes registration idempotent: a source already present starts no second
        // collector.
        if (dataSources.add(dataSource)) {
            listener.scope().launch {
                user.eventChannel.collectLatest {
                    dataSource.loadItems()
                }
            }
        }
    }
}
