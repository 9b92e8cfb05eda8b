/*
 * Backs one feature row in a list with live data for its title, symbol text, swatch image and
 * name. On construction it computes a geometry description and renders the feature's symbol into a
 * bitmap swatch in the given scope. The title loads on attach through updateFeatureTitle, and
 * onDetach cancels that load so a later attach starts again. Equality follows
 * FeatureExtensions.isSameFeature.
 */
package popupui.soldania

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.UserService
import app.featureutils.FeatureUtils
import app.map.MeasureFormatter
import app.popup.expression.PopupExpressionManager
import app.popup.expression.PopupExpressionManagerCache
import app.popup.updateFeatureTitle
import app.portal.FeatureExtensions
import app.portal.MapHelpers
import app.ui.ScopedListItem
import app.ui.TextFrameSequence
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.symbology.Renderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class FeatureItemViewModel(scope: CoroutineScope, application: Application, private val portalInfo: PopupExpressionManagerCache, val feature: ArcGISFeature, val onResult : () -> Unit) : ScopedListItem(application, scope) {

    /**
     * Set by the title load started in onAttach and cleared in onDetach; while non-null,
     * reattaching does not load again.
     */
    var portalSession: PopupExpressionManager? = null
    private var job: Job? = null

    val titleSource = MutableLiveData<CharSequence>()
    val titleLive : LiveData<CharSequence> = titleSource

    val symbolSource = MutableLiveData<TextFrameSequence?>()
    val symbolLive : LiveData<TextFrameSequence?> = symbolSource

    val imageSource = MutableLiveData<Drawable>()
    val imageLive = imageSource

    /**
     * Starts as the table's display name or table name, but init replaces it with a geometry
     * description.
     */
    var name = (feature.featureTable?.displayName ?: feature.featureTable?.tableName ?: "")
    val nameSource = MutableLiveData<String>()
    val nameLive : LiveData<String> = nameSource

    init {


        val geometry = feature.geometry
        name = MeasureFormatter.describeGeometry(
            geometry,
            feature.geometry.spatialReference,
            UserService.currentUser?.userSettings,
            application
        )

        // The sublayer's renderer comes first, with the feature layer's renderer as fallback; with
        // neither, or with no symbol, no image is set.
        val renderer: Renderer? = FeatureUtils.getSublayer(feature)?.renderer ?: (feature.featureTable.layer as? FeatureLayer)?.renderer
        renderer?.let { featureRenderer ->

            FeatureUtils.getSymbolSafely(featureRenderer, feature)?.let { symbol ->

                scope.launch {

                    // Density scales the swatch to screen pixels.
                    val density = application.resources.displayMetrics.density

                    MapHelpers.createSwatchBitmapScaled(symbol, density)?.let { bitmap ->

                        imageSource.setValue(@Suppress("DEPRECATION")BitmapDrawable(application.resources, bitmap))
                    }

                }


            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any object that is not a FeatureItemViewModel compares unequal.
        return (other as? FeatureItemViewModel)?.feature?.let { other -> FeatureExtensions.isSameFeature(other, feature) } ?: false
    }

    /** Features judged the same share their table. */
    override fun hashCode() = feature.featureTable?.hashCode() ?: 0

    override fun onAttach() {

        // A live session or a running load means the title is already loaded or loading, so
        // reattaching does not start a second load.
        if (portalSession != null || job?.isActive == true) return

        job = coroutineScope.launch {

            val resources = context.resources

            // The title and symbol are posted into their sources. The returned manager is kept so
            // onDetach can cancel its own loadJob.
            portalSession = updateFeatureTitle(resources, titleSource, symbolSource, portalInfo, feature)
        }
    }

    /**
     * Both the launching job and the manager's load are cancelled, and portalSession is cleared so
     * that the next onAttach reloads the title.
     */
    override fun onDetach() {
        job?.cancel()
        portalSession?.loadJob?.cancel()
        portalSession?.loadJob = null
        portalSession = null
    }

}
