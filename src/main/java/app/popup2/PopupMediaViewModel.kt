/*
 * Base view model for a popup media card. It holds the media and its expression manager as inputs
 * and derives title and caption text from them. Each text is a MediatorLiveData recomputed when
 * either input changes. When the manager is not loaded and the text contains expressions, a
 * placeholder and progress steps are published, the manager is loaded in viewModelScope, and the
 * substituted, HTML-stripped text then replaces the placeholder. Title and caption run as separate
 * jobs, and each job cancels only its own earlier run.
 */
package app.popup2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.popup.PopupSteps
import app.popup.expression.PopupExpressionManager
import app.popup.loadExpressionManager
import app.portal.stripHtml
import app.ui.ConsumableEvent
import app.ui.TextFrameSequence
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.MediaHolder

open class PopupMediaViewModel : ViewModel() {
    val mediaLiveData = MutableLiveData<PopupMedia>()
    val evaluationLiveData = MutableLiveData<PopupExpressionManager>()
    /**
     * Each state value holds the progress steps while its text is loading, and null otherwise. The
     * short names expose the same objects.
     */
    val titleStateLiveData = MutableLiveData<TextFrameSequence?>()
    val titleState = titleStateLiveData
    /**
     * Both title and caption set this to true when their template references an expression. In the
     * code here it is never reset.
     */
    val captionLoadingLiveData = MutableLiveData(false)
    val captionLoading = captionLoadingLiveData
    val captionStateLiveData = MutableLiveData<TextFrameSequence?>()
    val captionState = captionStateLiveData
    val evaluationsLiveData = MutableLiveData<ConsumableEvent<List<PopupExpressionEvaluation>>>()
    // the media's link, which a click on the card's actions posts to openMediaEvent
    @JvmField val mediaHolder = MediaHolder(mediaLiveData, evaluationLiveData)
    @JvmField val openMediaEvent = MutableLiveData<ConsumableEvent<String>>()

    val titleText: MediatorLiveData<String?>
    val captionText: MediatorLiveData<String?>

    init {
        // Both inputs are registered as sources, so the title is recomputed whichever input
        // changes. It stays null until both are set.
        titleText = MediatorLiveData<String?>().apply {
            addSource(mediaLiveData) { updateTitle(this@PopupMediaViewModel, this) }
            addSource(evaluationLiveData) { updateTitle(this@PopupMediaViewModel, this) }
        }
        captionText = MediatorLiveData<String?>().apply {
            addSource(mediaLiveData) { updateCaption(this@PopupMediaViewModel, this) }
            addSource(evaluationLiveData) { updateCaption(this@PopupMediaViewModel, this) }
        }
    }

    companion object {
        @JvmStatic fun updateTitle(
            viewModel: PopupMediaViewModel,
            titleText: MediatorLiveData<String?>
        ) {
            val evaluationManager = viewModel
                .evaluationLiveData
                .value
            val media = viewModel.mediaLiveData.value

            if (evaluationManager == null || media == null) {
                // A missing media or manager clears the title to null.
                return titleText.setValue(null)
            }

            if (!evaluationManager.isLoaded
                && PopupExpressionManager.hasExpressions(media.title)
            ) {
                // placeholder text while expressions are evaluated
                titleText.setValue(" ")
                // set steps in state progress flow
                viewModel.titleStateLiveData.postValue(PopupSteps.getSteps())
                // start resolving title using expression manager
                viewModel.titleJob?.cancel(null)
                // A cancelled job stops before applyTitle runs, so only the latest request writes
                // the title. The job reference is cleared once the title is applied.
                viewModel.titleJob = viewModel.viewModelScope.launch {
                    loadExpressionManager(evaluationManager)
                    // reset progress flow state
                    viewModel.titleStateLiveData.postValue(null)
                    applyTitle(titleText, evaluationManager, media, viewModel)
                    viewModel.titleJob = null
                }
                return
            }

            applyTitle(titleText, evaluationManager, media, viewModel)
        }

        private fun applyTitle(
            titleText: MediatorLiveData<String?>,
            evaluationManager: PopupExpressionManager,
            media: PopupMedia,
            viewModel: PopupMediaViewModel
        ) {
            val resolvedTitle = evaluationManager
                .popupManager
                .substitute(media.title)
            // stripHtml removes markup from the substituted text. A null substitution leaves the
            // title null.
            titleText.setValue(resolvedTitle?.stripHtml())
            if (evaluationManager.referencesExpression(media.title)) {
                // mark text as resolved from expressions
                viewModel.captionLoadingLiveData.postValue(true)
            }
        }

        @JvmStatic fun updateCaption(
            viewModel: PopupMediaViewModel,
            captionText: MediatorLiveData<String?>
        ) {
            val evaluationManager = viewModel
                .evaluationLiveData
                .value
            val media = viewModel.mediaLiveData.value

            if (evaluationManager == null || media == null) {
                // Works the same way as updateTitle, but reads media.caption and writes the
                // caption fields and captionJob.
                return captionText.setValue(null)
            }

            if (!evaluationManager.isLoaded
                && PopupExpressionManager.hasExpressions(media.caption)
            ) {
                // placeholder text while expressions are evaluated
                captionText.setValue(" ")
                // set steps in state progress flow
                viewModel.captionStateLiveData.postValue(PopupSteps.getSteps())
                // start resolving caption using expression manager
                viewModel.captionJob?.cancel(null)
                // The caption uses its own job, so a title update never cancels a pending caption
                // load.
                viewModel.captionJob = viewModel.viewModelScope.launch {
                    loadExpressionManager(evaluationManager)
                    // reset progress flow state
                    viewModel.captionStateLiveData.postValue(null)
                    applyCaption(captionText, evaluationManager, media, viewModel)
                    viewModel.captionJob = null
                }
                return
            }

            applyCaption(captionText, evaluationManager, media, viewModel)
        }

        private fun applyCaption(
            captionText: MediatorLiveData<String?>,
            evaluationManager: PopupExpressionManager,
            media: PopupMedia,
            viewModel: PopupMediaViewModel
        ) {
            val resolvedDescription = evaluationManager
                .popupManager
                .substitute(media.caption)
            // The caption is HTML-stripped in the same way as the title, and a null substitution
            // gives a null caption.
            captionText.setValue(resolvedDescription?.stripHtml())
            if (evaluationManager.referencesExpression(media.caption)) {
                // mark text as resolved from expressions
                viewModel.captionLoadingLiveData.postValue(true)
            }
        }
    }

    /**
     * There is one job per text, each kept only while its expression manager is loading.
     */
    private var titleJob: Job? = null
    private var captionJob: Job? = null
}
