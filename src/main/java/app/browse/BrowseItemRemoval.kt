package app.browse

import app.account.UserService
import app.browse2.BrowseItemBase
import app.browse2.MapAreaException
import app.ui.Result

/**
 * Removes the row's map (area) from the device through the signed-in user's map downloader; a
 * removal that fails, or that has no user to run it, is an [MapAreaException.UnknownMapAreaException].
 */
suspend fun BrowseItemBase<*>.remove(): Result<Unit, MapAreaException> {
    val mapDownloader = UserService.currentUser?.mapDownloader
        ?: return Result.Failure(MapAreaException.UnknownMapAreaException())
    return when (mapDownloader.removeDownload(dataItem, false)) {
        is Result.Success<*, *> -> Result.Success(Unit)
        else -> Result.Failure(MapAreaException.UnknownMapAreaException())
    }
}
