package app.browse

import app.browse2.BrowseItemBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [removeMapCoroutine] for [item] on the default dispatcher.
 */
suspend fun BrowseViewModel.showRemoveConfirmationCoroutine(
    item: BrowseItemBase<*>
) {
    // Removal is moved off the caller's dispatcher so it does not run on the main thread.
    withContext(Dispatchers.Default) {
        removeMapCoroutine(item)
    }
}
