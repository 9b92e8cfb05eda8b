/*
 * Lists the maps stored on the device and, for users with the tracking role, a tracks entry.
 * loadItems cancels any earlier load and registers with the provider so that user events trigger
 * reloads. It then filters the offline items by kind on a background coroutine and refreshes each
 * portal web map against its portal copy. The comparator puts tracks entries first and sorts the
 * rest by title, ignoring case and accents. accept admits every item.
 */
package app.datasource

import app.offline.OfflineDataManager
import app.offline2.CachedItem
import app.offline2.DataItem
import app.offline2.MyTracksItem
import app.offline2.PortalItemOfflineItem
import app.offline2.PortalItemWrapper
import app.portal.tryLoad
import app.account.UserService
import app.ui.Result
import com.esri.account.User
import com.esri.arcgisruntime.portal.PortalItem
import java.text.Collator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnDeviceMapsDataSource(
    private val title: String,
    user: User,
    private val provider: MyTracksProvider
) : MapHandler() {

    private val comparator = object : Comparator<DataItem> {
        private val collator = Collator.getInstance().apply { strength = Collator.PRIMARY }
        // compareBy orders false before true, so MyTracksItem entries, which map to false, sort
        // first.
        private val orderComparator = compareBy<DataItem> { it !is MyTracksItem }

        override fun compare(o1: DataItem, o2: DataItem): Int {

            var res = orderComparator.compare(o1, o2)

            if (res == 0) {
                // This is reached only when both items are tracks entries or neither is; the
                // titles are cast to String.
                val title1 = o1.titleFlow.value as String
                val title2 = o2.titleFlow.value as String

                res = collator.compare(title1, title2)
            }

            return res
        }
    }

    override fun getTitle(): String = title

    override fun getComparator(): Comparator<DataItem>? {
        return comparator
    }

    override fun loadItems() {
        // A reload started by a user event replaces an earlier run instead of racing with it.
        job?.cancel()
        loading.value = true

        // Repeat calls are ignored by register, so loading on every event still adds only one
        // collector.
        provider.register(this)

        // kick off background processing here
        job = dataSourceListener?.scope()?.launch(Dispatchers.Default) {
            val items = OfflineDataManager.offlineItems.values.filter {
                it is PortalItemOfflineItem || it is PortalItemWrapper ||
                  it is MyTracksItem || it is CachedItem
            }

            // map is inline, so refreshItem suspends here and the items are refreshed one after
            // another.
            val result = items.map {
                if (it is PortalItemOfflineItem) {
                    val refreshed = refreshItem(it)
                    // The stored item's offline state is refreshed even when a replacement item is
                    // returned.
                    it.refreshOfflineState()
                    return@map refreshed
                }

                // Other kinds pass through unchanged; a new MyTracksItem is appended only for
                // users with the tracking role.
                it
            } + listOfNotNull(
                if (provider.user.hasTrackingRole()) MyTracksItem(provider.name) else null
            )

            setItems(result)

            finishLoading()
        }
    }

    override fun accept(dataItem: DataItem): Boolean {
        return true
    }

    private suspend fun refreshItem(item: PortalItemOfflineItem): PortalItemOfflineItem {
        // Without a signed-in user, the stored item is kept.
        val user = UserService.currentUser
            ?: return item
        val portalItem = PortalItem(user.portal, item.itemId)

        val result = portalItem.tryLoad()

        // Example: if the load fails, or the portal copy's modified time is equal to or earlier
        // than the stored one, the stored item is returned.
        if (result !is Result.Success || portalItem.modified.time <= item.modified.time) {
            // nothing to do
            return item
        }

        // A null from the manager also falls back to the stored item.
        return OfflineDataManager.updateOfflineWebMapItemInfo(portalItem)?.also { new ->
            // keep the previous thumbnail when the updated item has none
            if (new.thumbnailData == null) {
                new.thumbnailData = item.thumbnailData
            }
        } ?: item
    }

}
