package popup.details

import androidx.lifecycle.MutableLiveData
import app.popup.expression.PopupExpressionManager
import app.popup.loadExpressionManager

/**
 * Loads the expression manager, updating loading and message state when it completes.
 */
class LoadingStateUpdater(
    private val expressionManager: PopupExpressionManager,
    private val loading: MutableLiveData<Boolean>,
    private val message: MutableLiveData<String>
) {

    suspend fun update() {
        // The loading flag is cleared only after the load returns; if it throws, loading stays
        // true and the message is left unchanged.
        loadExpressionManager(expressionManager)
        loading.value = false
        message.value = expressionManager.customHtmlDescription
    }
}
