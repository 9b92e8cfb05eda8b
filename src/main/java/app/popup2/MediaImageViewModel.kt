/*
 * Derives the image URL for a popup media from the media and its expression manager, on top of the
 * base title and caption logic. sourceUrl is recomputed whenever either input changes. If the
 * manager is not loaded yet and the URL template contains expressions, the loading flag is raised,
 * any earlier pending job is cancelled, and the manager is loaded in viewModelScope before the
 * template is substituted. Otherwise the URL is substituted at once. showBody follows whether a
 * URL exists.
 */
package app.popup2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.popup.expression.PopupExpressionManager
import app.popup.loadExpressionManager
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaImageViewModel : PopupMediaViewModel() {
    private val loadingState = MutableLiveData(false)
    val isLoading = loadingState

    val sourceUrl: MediatorLiveData<String?>

    init {
        sourceUrl = MediatorLiveData<String?>().apply {
            // Both inputs are sources, so the URL is recomputed no matter which one arrives last.
            // Until both are set, the URL stays null.
            addSource(mediaLiveData) { updateSourceUrl(this@MediaImageViewModel, this) }
            addSource(evaluationLiveData) { updateSourceUrl(this@MediaImageViewModel, this) }
        }
    }

    // the actions (open the media's link) show when the media has a link, the body once there is an image to show
    @JvmField val showActions: LiveData<Boolean> = mediaLiveData.map { !it.value?.linkUrl.isNullOrEmpty() }
    @JvmField val showBody: LiveData<Boolean> = sourceUrl.map { it != null }

    companion object {
        @JvmStatic fun updateSourceUrl(
            viewModel: MediaImageViewModel,
            sourceUrl: MediatorLiveData<String?>
        ) {
            val evaluationManager = viewModel
                .evaluationLiveData
                .value
            val media = viewModel.mediaLiveData.value

            if (evaluationManager == null || media == null) {
                return sourceUrl.setValue(null)
            }

            // A manager that is already loaded, or a template with no expressions, needs no
            // loading and is substituted synchronously below.
            if (!evaluationManager.isLoaded
                && PopupExpressionManager.hasExpressions(media.value.sourceUrl)
            ) {
                viewModel.loadingState.postValue(true)
                // cancel previous job
                viewModel.sourceUrlJob?.cancel(null)
                // start processing of link using an expression manager
                viewModel.sourceUrlJob = viewModel.viewModelScope.launch {
                    loadExpressionManager(evaluationManager)
                    // viewModelScope runs on the main thread, so applySourceUrl can call setValue
                    // here just as it does on the synchronous path.
                    applySourceUrl(sourceUrl, evaluationManager, media, viewModel)
                    viewModel.sourceUrlJob = null
                }
                return
            }

            applySourceUrl(sourceUrl, evaluationManager, media, viewModel)
        }

        private fun applySourceUrl(
            sourceUrl: MediatorLiveData<String?>,
            evaluationManager: PopupExpressionManager,
            media: PopupMedia,
            viewModel: MediaImageViewModel
        ) {
            val url = evaluationManager.popupManager
                .substitute(media.value.sourceUrl)
            sourceUrl.setValue(url)
            // The flag is shared with the base class. It is set to true whenever the URL template
            // references an expression.
            if (evaluationManager.referencesExpression(media.value.sourceUrl)) {
                viewModel.captionLoadingLiveData.postValue(true)
            }
        }
    }

    /**
     * Holds the pending load so that a later update can cancel it. It is cleared when the load
     * completes.
     */
    private var sourceUrlJob: Job? = null
}
