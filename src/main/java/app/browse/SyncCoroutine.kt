package app.browse

import android.app.Application
import app.account.UserService
import app.offline2.LocalMapItem

/**
 * Syncs [layer] through the current user's sync manager.
 */
suspend fun syncCoroutine(
    viewModel: BrowseListViewModel,
    layer: LocalMapItem
) {
    // The application context is passed so the sync is not tied to a view's lifetime; no user
    // means no sync.
    UserService.currentUser?.syncManager?.startSync(
        viewModel.getApplication<Application>(),
        layer,
        null
    )
}
