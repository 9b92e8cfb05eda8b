/*
 * Resolves a feature's popup expressions through the view model's cache and writes a formatted
 * related-to subtitle into the given LiveData. If the title cannot be shown yet, a placeholder
 * summary is shown while the expressions load, then cleared when the subtitle is set. Each
 * LiveData write happens on the main thread.
 */
package app.relatedrecords

import app.portal.FeatureExtensions
import android.app.Application
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MediatorLiveData
import app.popup.PopupSteps.buildSteps
import app.popup.expression.PopupExpressionManager
import app.popup.loadExpressionManager
import app.ui.TextFrameSequence
import app.util.resources
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelatedSubtitleUpdate(
    private val viewModel: RelatedElementsViewModel,
    private val feature: ArcGISFeature,
    private val subtitleLiveData: MediatorLiveData<CharSequence>,
    private val application: Application
) {

    suspend fun update() {
        val popupRepository = RelatedElementsViewModel.requireExpressionCache(viewModel)
        val expressionData = FeatureExtensions.resolvePopupDefinition(feature).let { definition ->
            popupRepository.getPopupExpression(feature, definition)
        }
        // Title can already be shown, so the subtitle is set directly with no loading step.
        if (expressionData.shouldShowTitle()) {
            withContext(Dispatchers.Main) {
                subtitleLiveData.setValue(formatSubtitle(expressionData, viewModel, application))
            }
            viewModel.job = null
        } else {
            // Placeholder built from buildSteps fills the summary until the loaded title replaces
            // it.
            withContext(Dispatchers.Main) {
                viewModel.summaryLiveData.setValue(
                    TextFrameSequence(
                        buildSteps(
                            { dashes -> String.format(viewModel.resources.getString(R.string.related_to_format), dashes) }
                        )
                    )
                )
            }
            loadExpressionManager(expressionData)
            withContext(Dispatchers.Main) {
                // Summary is reset to null so the placeholder is no longer published once the
                // subtitle is set.
                viewModel.summaryLiveData.setValue(null)
                subtitleLiveData.setValue(formatSubtitle(expressionData, viewModel, application))
            }
            viewModel.job = null
        }
    }

    companion object {
        private fun formatSubtitle(
            popupInfo: PopupExpressionManager,
            viewModel: RelatedElementsViewModel,
            application: Application
        ): Spanned {
            // A title error yields a red bold double-dash instead of the resolved title; either
            // value is inserted into the related-to format and parsed as HTML.
            val title = popupInfo.takeIf { it.hasTitleError() }?.run {
                "<font color='#D90012'><b>--</b></font>"
            } ?: popupInfo.getPopupTitle(viewModel.resources)
            return HtmlCompat.fromHtml(
                String.format(application.getString(R.string.related_to_format), title),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
