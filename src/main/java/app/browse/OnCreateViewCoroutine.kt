/*
 * Marks the card as selected, with its favorite flag, through the activity-scoped
 * BrowseViewModel's callbacks, if any; when search is expanded and a view exists, it first hides
 * the keyboard and waits 350 ms.
 */
package app.browse

import androidx.fragment.app.activityViewModels
import app.offline2.DataItem
import app.view.hideKeyboard
import kotlinx.coroutines.delay

/**
 * Focuses on [card] when created.
 */
suspend fun onCreateViewCoroutine(
    fragment: BrowseFragment<*>,
    card: DataItem,
    isFavorite: Boolean
) {
    if (fragment.searchExpanded) {
        fragment.view?.let {
            it.hideKeyboard()
            delay(350)
        }
    }
    fragment.activityViewModels<BrowseViewModel>().value.callbacks?.setSelected(
        card,
        isFavorite
    )
}
