/*
 * Toggles the option's favorite state on the current user's portal on the default dispatcher, then
 * calls ensureConnection with an error title matching the attempted action; without a current user
 * nothing runs.
 */
package app.browse

import app.account.UserService
import app.offline2.DataItem
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Favorites or unfavorites the [option].
 */
suspend fun BrowseListViewModel.favoriteOptionCoroutine(
    option: DataItem,
    isFavorite: Boolean
) {
    withContext(Dispatchers.Default) {
        // isFavorite is the current state, so true means a removal and picks the remove-error
        // title.
        val stringId = if (isFavorite) {
            R.string.favorites_remove_error_title
        } else {
            R.string.favorites_add_error_title
        }
        UserService.currentUser?.let {
            val portal = it.portal
            if (isFavorite) {
                removeFromFavorites(portal, option)
            } else {
                addToFavorites(portal, option)
            }
            ensureConnection(stringId)
        }
    }
}
