/*
 * Fills an identify-result item's description with its popup title, working on the Default
 * dispatcher through the current user's cached expression manager. When the title is not ready, it
 * shows popup steps as the item's action, loads the manager, then clears the action and sets the
 * title. With no current user, the item is left unchanged.
 */
package resultlist

import app.account.UserService
import android.content.res.Resources
import app.popup.expression.PopupExpressionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.popup.PopupSteps

internal suspend fun initializeItemCoroutine(item: IdentifyResultItem, resources: Resources) {
    withContext(Dispatchers.Default) {
        val currentUser = UserService.currentUser
        // This return only leaves the Default block, but nothing follows it, so the function ends
        // there.
        currentUser ?: return@withContext
        val expressionManager = currentUser.popupExpressionManagerCache.getPopupExpressionManager(item.popup)

        // Both branches set the description to the error HTML when the title has an error, and
        // otherwise to the resolved title.
        if (expressionManager.shouldShowTitle()) {
            withContext(Dispatchers.Main) {
                item.description.value = if (
                    expressionManager.hasTitleError()
                ) {
                    PopupExpressionManager.getErrorDashHtml()
                } else {
                    expressionManager.getPopupTitle(resources)
                }
            }
        } else {
            // Show the pending state while the expression manager loads
            withContext(Dispatchers.Main) {
                item.action.value = PopupSteps.getSteps()
            }
            // load() runs on the Default dispatcher, after the pending action is already visible.
            expressionManager.load()

            withContext(Dispatchers.Main) {
                // The action is cleared in the same main-thread block that sets the description.
                item.action.value = null
                item.description.value = if (
                    expressionManager.hasTitleError()
                ) {
                    PopupExpressionManager.getErrorDashHtml()
                } else {
                    expressionManager.getPopupTitle(resources)
                }
            }
        }
    }
}
