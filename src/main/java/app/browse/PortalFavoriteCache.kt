/*
 * Adds or removes a portal item in the signed-in user's favorites group by posting a share or
 * unshare request, then mirrors the change in BasemapRegistry's in-memory list. The server request
 * must finish before the cache is touched, so a failed request leaves the cache as it was. Errors
 * from either step come back as Result.Failure and are not thrown.
 */
package app.browse

import app.offline2.DataItem
import app.portal.awaitFuture
import app.ui.Result
import com.esri.arcgisruntime.portal.Portal

suspend fun addToFavorites(portal: Portal, item: DataItem): Result<Unit, Exception> {
    // issue server request
    try {
        // A missing user or favorites group fails before any request is sent.
        val groupId = portal.user?.favoritesGroupId
            ?: return Result.Failure(Exception("No favorites group"))

        // The URL is the portal's base URI, then the item's share path, then the group id as a
        // query parameter.
        val url = StringBuilder(portal.uri)
            .append("/sharing/rest/content/items/")
            .append(item.itemId)
            .append("/share?f=json&groups=")
            .append(groupId)
            .toString()

        portal.postRequestAsync(url).awaitFuture()
    } catch (e: Exception) {
        return Result.Failure(e)
    }
    // update in-memory cache to reflect addition
    return try {
        BasemapRegistry.basemaps.add(item)
        // toSet posts a separate snapshot, so observers never hold the live list. postValue allows
        // this from a background coroutine.
        BasemapRegistry.basemapsLiveData.postValue(BasemapRegistry.basemaps.toSet())
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

suspend fun removeFromFavorites(portal: Portal, item: DataItem): Result<Unit, Exception> {
    // issue server request
    try {
        val groupId = portal.user?.favoritesGroupId
            ?: return Result.Failure(Exception("No favorites group"))

        val url = StringBuilder(portal.uri)
            .append("/sharing/rest/content/items/")
            .append(item.itemId)
            .append("/unshare?f=json&groups=")
            .append(groupId)
            .toString()

        portal.postRequestAsync(url).awaitFuture()
    } catch (e: Exception) {
        return Result.Failure(e)
    }
    // update in-memory cache to reflect removal
    return try {
        // Matching is by itemId, so every cached entry with that id is removed, even if it is a
        // different DataItem instance.
        BasemapRegistry.basemaps.removeIf { it.itemId == item.itemId }
        BasemapRegistry.basemapsLiveData.postValue(BasemapRegistry.basemaps.toSet())
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
