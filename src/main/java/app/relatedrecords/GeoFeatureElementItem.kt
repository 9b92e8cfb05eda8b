/*
 * Presents one related feature as a list row, holding its title, symbol, icon and subtitle text
 * for the related_geoelement_item layout. Construction sets the subtitle and starts a coroutine
 * that turns the renderer's symbol into a scaled swatch icon. Title and symbol are filled only
 * after onAttach starts updateFeatureTitle, whose returned PopupExpressionManager is kept as the
 * binding. onDetach cancels the pending load and the binding's own load job and clears both, so a
 * later attach starts a fresh load.
 */
package app.relatedrecords

import app.portal.FeatureExtensions
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.account.UserService
import app.featureutils.FeatureUtils
import app.map.MeasureFormatter
import app.popup.expression.PopupExpressionManager
import app.popup.expression.PopupExpressionManagerCache
import app.popup.updateFeatureTitle
import app.portal.MapHelpers.Companion.createSwatchBitmapScaled
import app.ui.ScopedListItem
import app.ui.TextFrameSequence
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GeoFeatureElementItem(
    coroutineScope: CoroutineScope,
    context: Application,
    private val source: PopupExpressionManagerCache,
    val feature: ArcGISFeature,
    val listener: () -> Unit
) :
    ScopedListItem(context, coroutineScope), RelatedItem {

    // set in onAttach() initialization
    private var binding: PopupExpressionManager? = null

    // coroutine that is producing the binding, if one is pending
    private var titleLoadJob: Job? = null

    private val titleData = MutableLiveData<CharSequence>()
    val title: MutableLiveData<CharSequence> = titleData

    private val symbolData = MutableLiveData<TextFrameSequence?>()
    val symbolView: MutableLiveData<TextFrameSequence?> = symbolData

    private val iconData = MutableLiveData<Drawable>()
    val iconView: MutableLiveData<Drawable> = iconData

    var subtitle=""
    private val subtitleData=MutableLiveData<String>()
    val subtitleView:MutableLiveData<String> = subtitleData



    init {
        // Falls back to tableName when displayName is null; with no feature table at all the
        // subtitle is the empty string.
        subtitle = feature.featureTable?.displayName ?:feature.featureTable?.tableName.orEmpty()

        feature.featureTable?.let { table ->
            if (table.layer is FeatureLayer) {
                val featureLayer = table.layer as FeatureLayer
                val renderer = featureLayer.renderer
                val geometry = feature.geometry
                val geometrySpatialReference = feature.geometry?.spatialReference
                val user = UserService.currentUser
                // For features in a FeatureLayer the geometry description replaces the table name,
                // passing the current user's settings, or null when there is no current user.
                subtitle = MeasureFormatter.describeGeometry(
                    geometry,
                    geometrySpatialReference,
                    user?.userSettings,
                    context
                )

                if (renderer != null) {
                    // A null symbol means no swatch coroutine is started and iconView never
                    // receives a value.
                    val symbol = FeatureUtils.getSymbolSafely(renderer, feature)
                    if (symbol != null) {

                        // LiveData.setValue must run on the main thread, so this scope has to
                        // dispatch there for the icon update below.
                        coroutineScope.launch {

                            val swatch = createSwatchBitmapScaled(
                                symbol,
                                context.resources.displayMetrics.density
                            )
                            // A null swatch leaves the icon unset rather than clearing it.
                            if (swatch != null)
                                iconData.setValue(BitmapDrawable(context.resources, swatch))

                        }
                    }
                }

            }
        }

    }

    override fun getLayoutResId() = R.layout.related_geoelement_item


    /** Equals based on [isSameFeature]. */
    override fun equals(other: Any?) =
        other is GeoFeatureElementItem &&
                other.feature?.let { FeatureExtensions.isSameFeature(it, feature) } ?: false

    /** Features judged the same share their table. */
    override fun hashCode() = feature.featureTable?.hashCode() ?: 0

    override fun onAttach() {
        // A second attach while a binding exists or is being created would start a second load into
        // the same title and symbol observables.
        if (binding != null || titleLoadJob?.isActive == true) {
            return
        }
        // once attached, generate and update the expression cache

        titleLoadJob = coroutineScope.launch {
            // The binding is assigned only when the load returns and the item is still attached;
            // the pending job blocks a repeated attach until then.
            val loaded =
                updateFeatureTitle(context.resources, titleData, symbolData, source, feature)
            // If onDetach cancelled this job while the load ran, the new manager is not kept and
            // its load job is cancelled, so no binding outlives a detach.
            if (isActive) binding = loaded else loaded.loadJob?.cancel()
        }



    }

    override fun onDetach() {
        // Cancelling first keeps an in-flight load from storing a binding after this method has
        // cleared it.
        titleLoadJob?.cancel()
        titleLoadJob = null
        // The binding's own load job is stopped and cleared as well, so nothing started by the
        // last attach keeps running.
        binding?.run {
            loadJob?.cancel()
            loadJob = null
        }

        binding = null
    }



}
