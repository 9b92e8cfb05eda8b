/*
 * Loads the popup expressions, clears the image state, then sets the given live data to an error
 * marker or the evaluated title and clears popupJob.
 */
package app.popup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.popup.expression.PopupExpressionManager

suspend fun PopupContainerViewModel.updateTitle(
    popupExpressionManager: PopupExpressionManager,
    contentLiveData: MutableLiveData<CharSequence>
) {
    // The error check and title lookup below run only after loading returns.
    popupExpressionManager.load()
    mutableImageState.value = null

    val updatedTitle = if (popupExpressionManager.hasTitleError()) {
        // There is an expression error in the title, so show the error title.
        PopupExpressionManager.getErrorDashHtml()
    } else {
        popupExpressionManager.getPopupTitle(getApplication<Application>().resources)
    }

    contentLiveData.value = updatedTitle
    popupJob = null
}
