/*
 * Acts as one list item for a feature search result, exposing title, subtitle, icon, label and a
 * selection state as LiveData. The constructor builds a Popup from the feature and sets the
 * subtitle at once, using a geometry-keyed cache that is shared across items. The title is filled
 * in later: onAttach resolves a popup expression manager off the main thread and posts the result
 * back on Main. Clicks are passed to the optional listener, and equality follows the wrapped
 * feature.
 */
package app.search2

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.UserService
import app.location2.PositionFix
import app.map.MeasureFormatter
import app.popup.PopupSteps
import app.popup.expression.PopupExpressionManager
import app.search.FeatureSearchResult
import app.ui.ScopedListItem
import app.ui.TextFrameSequence
import app.util.MapUtils
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.Popup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.collection.LruCache

class FeatureSearchViewModel(
    app: Application,
    private val scope: CoroutineScope,
    var listener: PlaceResultItem.PlaceResultItemListener?,
    @JvmField internal val featureSearchResult: FeatureSearchResult,
    @JvmField internal val location: MutableLiveData<PositionFix?>,
    subtitleCache: LruCache<Geometry, String>,
    spatialRef: SpatialReference?
) : ScopedListItem(app, scope), PlaceResultItem {

    private val subtitleSource = MutableLiveData<String>(null)
    override fun getSubtitle(): LiveData<String> = subtitleSource
    private val iconLive: LiveData<Drawable?> = MapUtils.liveDataFromBlock { ThumbnailEmitter(this@FeatureSearchViewModel)(this) }
    override fun getIcon(): LiveData<Drawable?> = iconLive
    /**
     * Built on the first getLabel call, not at construction.
     */
    private val typeLabelLazy = lazy { GeometryDescriptionSupplier(this).invoke() as LiveData<String> }
    private val titleSource = MutableLiveData<CharSequence>()
    override fun getTitle(): LiveData<CharSequence> = titleSource
    private val stateSource = MutableLiveData<TextFrameSequence?>()
    private val state: LiveData<TextFrameSequence?> = stateSource
    val popup: Popup?
    private var isLoading = false

    init {
        // Throws if no user is signed in, because the measurement units come from that user's
        // settings.
        val user = requireNotNull(UserService.currentUser)
        val units = user.userSettings
        val feature = featureSearchResult.feature
        val table = feature.featureTable.layer as? FeatureLayer
        val layerDef = table?.popupDefinition
        // Uses the owning FeatureLayer's popup definition when there is one, and otherwise the
        // feature table's.
        val def = if (table != null && layerDef != null) layerDef
        else feature.featureTable?.popupDefinition
        popup = Popup(feature, def)
        val geom = featureSearchResult.graphic.geometry
        // With no geometry the subtitle stays null.
        if (geom != null) {
            // A hit skips describeGeometry, so items with equal geometries share one formatted
            // string.
            val cached = subtitleCache.get(geom)
            if (cached != null) {
                subtitleSource.value = cached
            } else {
                val text = MeasureFormatter.describeGeometry(geom, spatialRef, units, app)
                subtitleSource.value = text
                subtitleCache.put(geom, text)
            }
        }
    }

    override fun getSelection(): LiveData<TextFrameSequence?> = state
    override fun getLabel(): LiveData<String> = typeLabelLazy.value

    override fun notifyClicked() {
        listener?.onItemSelected(this)
    }

    override fun onAttach() {
        // Once a load has started, later attaches do nothing. An early return below leaves the
        // flag unset, so a later attach can still try again.
        if (isLoading) return
        val p = popup ?: return
        val cache = UserService.currentUser?.popupExpressionManagerCache ?: return
        isLoading = true
        scope.launch(Dispatchers.Default) {
            val manager = cache.getPopupExpressionManager(p)
            // When the title can already be shown it is published without calling load. Otherwise
            // the selection shows steps until load finishes, and then both are updated together.
            if (manager.shouldShowTitle()) {
                // LiveData values are assigned on Main because the work runs on Default.
                withContext(Dispatchers.Main) { titleSource.value = buildTitle(manager, this@FeatureSearchViewModel) }
            } else {
                withContext(Dispatchers.Main) { stateSource.value = PopupSteps.getSteps() }
                manager.load()
                withContext(Dispatchers.Main) {
                    stateSource.value = null
                    titleSource.value = buildTitle(manager, this@FeatureSearchViewModel)
                }
            }
        }
    }

    companion object {
        private fun buildTitle(m: PopupExpressionManager, vm: FeatureSearchViewModel): CharSequence {
            // A title error is shown as the error dash text instead of a title.
            return if (m.hasTitleError()) PopupExpressionManager.getErrorDashHtml()
            else m.getPopupTitle(vm.context.resources)
        }
    }

    /**
     * Two items for the same feature are equal whatever their other fields, and hashCode uses the
     * same key.
     */
    override fun equals(other: Any?): Boolean = other is FeatureSearchViewModel &&
        other.featureSearchResult.feature == featureSearchResult.feature

    override fun hashCode(): Int {
        return featureSearchResult.feature.hashCode()
    }
}
