/*
 * Supplies the browse row for an on-demand map area. Its size comes directly from the item's
 * recorded byte count, and after a successful base-class fetch the item is removed from the
 * downloadable set and posted to the updated items.
 */
package app.browse2

import android.content.Context
import app.offline.OfflineDataManager
import app.offline2.OfflineMapItem
import app.ui.Result
import kotlinx.coroutines.CoroutineScope

class OnDemandMapAreaBrowseItem(
    scope: CoroutineScope,
    context: Context,
    dataItem: OfflineMapItem
) : MapAreaBrowseItem<OfflineMapItem>(scope, context, dataItem) {
    
    override suspend fun requestDownloadSize(): Result<Long, MapAreaException?> {
        return Result.Success(dataItem.sizeBytes)
    }
    
    override suspend fun fetchMapArea(): Result<Unit, MapAreaException> {
        val result = super.fetchMapArea()
        // A failure from the base fetch is returned unchanged and leaves both collections
        // untouched.
        if (result is Result.Success) {
            OfflineDataManager.downloadableItems.remove(dataItem.itemId)
            OfflineDataManager.updatedItems.postValue(dataItem)
            return Result.Success(Unit)
        } else {
            return result
        }
    }
}
