/*
 * Resolves an item ID to a DataItem by trying, in order, the reserved "MyTracksItem" ID, items
 * OfflineDataManager already holds, and a portal load. An empty ID or no signed-in user gives
 * Success(null), and portal load or conversion errors come back as Failure.
 */
package app.browse

import app.account.UserService
import app.maphost.AppException
import app.offline.OfflineDataManager
import app.offline2.DataItem
import app.offline2.MyTracksItem
import app.portal.tryLoad
import app.ui.Result
import auth.CancelChallengeHandler
import auth.ChallengeHandler
import auth.ChallengeHandlerRegistry
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope

internal class ItemForItemIdCoroutine(
  private val itemId: String,
  private val viewModel: BrowseViewModel,
  private val useCache: Boolean
) {
  suspend operator fun CoroutineScope.invoke(): Result<DataItem?, AppException> {
    if (itemId.isEmpty()) {
      return Result.Success(null)
    }
    // The reserved ID never reaches the portal. It becomes a MyTracksItem only for a signed-in
    // user with the tracking role, otherwise null.
    if (itemId == "MyTracksItem") {
      val user = UserService.currentUser ?: return Result.Success(null)
      val resources = viewModel.getApplication<android.app.Application>().resources
      val myTracksItem =
          if (user.hasTrackingRole()) {
            MyTracksItem(resources.getString(R.string.my_tracks_item_title))
          } else {
            null
          }
      return Result.Success(myTracksItem)
    }
    // Waits until OfflineDataManager has loaded before looking the ID up among its items.
    OfflineDataManager.awaitLoaded(this)
    val existingItem = OfflineDataManager.findItem(itemId)
    if (existingItem != null) {
      return Result.Success(existingItem)
    }
    val user = UserService.currentUser
    if (user == null) {
      return Result.Success(null)
    } else {
      val portal = user.portal
      var cancelHandler: ChallengeHandler? = null
      // When useCache is set, or the user needs no login, a CancelChallengeHandler is registered
      // only for the load below and removed right after it, whatever the result.
      if (this@ItemForItemIdCoroutine.useCache || !user.isLoginRequired) {
        cancelHandler = CancelChallengeHandler()
        ChallengeHandlerRegistry.addHandler(cancelHandler, true)
      }

      val portalItem = PortalItem(portal, itemId)
      val itemLoadResult = portalItem.tryLoad()
      cancelHandler?.let { handler ->
        ChallengeHandlerRegistry.removeHandler(handler)
      }
      when (itemLoadResult) {
        is Result.Failure -> {
          return Result.Failure(AppException.Wrapped(itemLoadResult.exception))
        }

        is Result.Success<Unit, *> -> {
          // Continue to wrap
        }
      }
      // DataItem.from may throw. An AppException is returned as is, and any other exception is
      // wrapped.
      return try {
        Result.Success(DataItem.from(portalItem))
      } catch (e: AppException) {
        Result.Failure(e)
      } catch (e: Exception) {
        Result.Failure(AppException.Wrapped(e))
      }
    }
  }
}
