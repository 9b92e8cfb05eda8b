/*
 * Updates a favorite's address with the repository's locator task, and does nothing when none is
 * available.
 */
package resultlist

import app.favorites2.FavoriteItem

internal class LocatorTaskLoader(private val favorite: FavoriteItem, private val viewModel: IdentifyViewModel) {
    suspend operator fun invoke() {
        val locatorTask = viewModel.repository.locatorTask ?: return
        favorite.updateAddress(locatorTask)
    }
}
