package app.relatedrecords

import app.portal.FeatureExtensions
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.popup.expression.PopupExpressionManager
import app.popup.expression.PopupExpressionManagerCache
import app.popup.updateFeatureTitle
import app.ui.ScopedListItem
import app.ui.TextFrameSequence
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RelatedFeatureElementItem(
    scope: CoroutineScope,
    context: Application,
    private val popupRepository: PopupExpressionManagerCache,
    private val feature: ArcGISFeature,
    val onRemove: () -> Unit
) : ScopedListItem(
    context, scope
), RelatedItem {

    private var loadedInfo: PopupExpressionManager? = null
    // coroutine that is loading the title, if one is pending
    private var loadJob: Job? = null
    private val subtitle = MutableLiveData<CharSequence>()
    val subtitleView = subtitle
    private val summary = MutableLiveData<TextFrameSequence?>()
    val summaryView = summary

    /**
     * Items are equal when they wrap the same feature, regardless of load state.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RelatedFeatureElementItem) {
            FeatureExtensions.isSameFeature(other.feature, feature)
        } else false
    }

    /** Features judged the same share their table. */
    override fun hashCode() = feature.featureTable?.hashCode() ?: 0

    // get the resource id of the layout
    override fun getLayoutResId(): Int = R.layout.related_feature_element_item

    override fun onAttach() {
        // A title already loaded or still loading from an earlier attach is not reloaded.
        if (loadedInfo != null || loadJob?.isActive == true) return
        loadJob = coroutineScope.launch {
            // The returned manager is kept so onDetach can cancel its pending load.
            loadedInfo = updateFeatureTitle(
                context.resources,
                subtitle, // title livedata (where async title text will be loaded to)
                summary, // summary livedata (where async summary text will be loaded to)
                popupRepository, // cache handler
                feature
            )
        }
    }

    /**
     * Cancels any in-flight load and drops the manager, so the next attach loads the title again.
     */
    override fun onDetach() {
        loadJob?.cancel()
        loadJob = null
        loadedInfo?.let { info ->
            info.loadJob?.cancel()
            info.loadJob = null
        }
        loadedInfo = null
    }

}
