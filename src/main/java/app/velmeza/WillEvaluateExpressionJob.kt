/*
 * After a 500 ms delay, this loads PopupSteps' steps into the item's value.
 */
package app.velmeza

import kotlinx.coroutines.delay
import app.popup.PopupSteps

internal suspend fun ReadOnlyListItem.willEvaluateExpression() {
    delay(500)
    valueData.value = PopupSteps.getSteps()
}
