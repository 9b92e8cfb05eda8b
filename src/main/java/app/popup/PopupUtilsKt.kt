/*
 * Loads popup expression managers away from the main thread and publishes a feature's popup title.
 * updateFeatureTitle gets the manager on Dispatchers.Default. If the title is ready, it shows it
 * at once. Otherwise it shows progress, loads the expressions, clears the progress and shows the
 * title. Each LiveData write switches to Dispatchers.Main.
 */
package app.popup

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.portal.FeatureExtensions
import app.popup.expression.PopupExpressionManager
import app.popup.expression.PopupExpressionManagerCache
import app.ui.TextFrameSequence
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends until load has finished on the Default dispatcher.
 */
suspend fun loadExpressionManager(expressionManager: PopupExpressionManager) {
    withContext(Dispatchers.Default) {
        expressionManager.load()
    }
}

suspend fun updateFeatureTitle(
    resources: Resources,
    titleData: MutableLiveData<CharSequence>,
    progressData: MutableLiveData<TextFrameSequence?>,
    popupExpressionManagerCache: PopupExpressionManagerCache,
    feature: ArcGISFeature
): PopupExpressionManager = withContext(Dispatchers.Default) {
    val popupExpressionManager = popupExpressionManagerCache.getPopupExpression(
        feature,
        FeatureExtensions.resolvePopupDefinition(feature)
    )
    // When the title can already be shown, no load happens and progress is never set, so the
    // manager is returned as it is.
    if (popupExpressionManager.shouldShowTitle()) {
        withContext(Dispatchers.Main) {
            // If the title has an error, the error dash HTML is shown in place of the title text.
            titleData.setValue(if (popupExpressionManager.hasTitleError()) PopupExpressionManager.getErrorDashHtml() else popupExpressionManager.getPopupTitle(
                resources
            ))
        }
        return@withContext popupExpressionManager
    }
    // Show progress while the expressions are evaluated, then the title
    withContext(Dispatchers.Main) {
        progressData.setValue(PopupSteps.getSteps())
    }
    popupExpressionManager.load()
    withContext(Dispatchers.Main) {
        // Progress is cleared and the title set in the same Main block, only after load has
        // returned.
        progressData.setValue(null)
        titleData.setValue(if (popupExpressionManager.hasTitleError()) PopupExpressionManager.getErrorDashHtml() else popupExpressionManager.getPopupTitle(
            resources
        ))
    }
    // Both paths return the same manager, but it is loaded only on this second path.
    popupExpressionManager
}
