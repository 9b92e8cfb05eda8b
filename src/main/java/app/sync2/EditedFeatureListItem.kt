/*
 * A list row model for one locally edited or deleted feature, exposing its title, loading status,
 * date subtitle and symbol as LiveData for a view to observe. The subtitle is computed at
 * construction. The title and symbol are loaded in the item's coroutine scope on the first
 * onAttach, worked out on Dispatchers.Default and posted back on Main. Equality follows
 * FeatureExtensions.isSameFeature, while the hash follows the feature's object id.
 */
package app.sync2

import app.util.formatDate
import app.featureutils.FeatureUtils
import android.app.Application
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.portal.MapHelpers
import app.portal.FeatureExtensions
import app.popup.PopupSteps
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.fieldmaps.R
import app.popup.expression.PopupExpressionManager
import java.util.GregorianCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.account.UserService
import app.ui.ScopedListItem
import app.ui.TextFrameSequence

internal class EditedFeatureListItem(
    application: Application,
    scope: CoroutineScope,
    val feature: Feature,
    val callbacks: Callbacks,
    val isSyncing: LiveData<Boolean>,
    val deleted: Boolean,
    val selectable: Boolean
) : ScopedListItem(application, scope) {

    /**
     * Milliseconds of the date shown in the subtitle, or 0 when no date is known; only
     * updateSubtitle writes it.
     */
    var editedTime = 0L; private set

    val mutableTitle = MutableLiveData<CharSequence>()
    val title: LiveData<CharSequence> = mutableTitle

    val mutableStatus = MutableLiveData<TextFrameSequence?>()
    val status: LiveData<TextFrameSequence?> = mutableStatus

    /**
     * Built once per item and used as the key for the current user's popup expression manager
     * cache.
     */
    val popup = Popup(feature, FeatureExtensions.resolvePopupDefinition(feature))

    val mutableSubtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = mutableSubtitle

    val mutableSymbol = MutableLiveData<BitmapDrawable>()
    val symbol: LiveData<BitmapDrawable> = mutableSymbol

    private var bound = false

    init {
        // Runs after the fields above are set, since it writes mutableSubtitle; it uses setValue,
        // so the item must be constructed on the main thread.
        updateSubtitle()
    }

    /**
     * Any object that is not an EditedFeatureListItem is unequal; otherwise the wrapped features
     * decide.
     */
    override fun equals(other: Any?) = (other as? EditedFeatureListItem)?.let { FeatureExtensions.isSameFeature(it.feature, feature) } ?: false

    /**
     * A feature without an object id hashes to 0.
     */
    override fun hashCode() = FeatureExtensions.getObjectId(feature)?.hashCode() ?: 0

    override fun onAttach() {
        // onAttach may run many times; the flag makes the title and symbol loads start only once per
        // item, even after it is rebound.
        if (bound) return else bound = true

        coroutineScope.launch {
            // Populate title.
            launch {
                withContext(Dispatchers.Default) {
                    // With no signed-in user the block returns early, so the title and status stay
                    // unset.
                    val expressionManager = (UserService.currentUser ?: return@withContext).popupExpressionManagerCache.getPopupExpressionManager(popup)

                    // If the title can be shown without loading, it is set at once; otherwise
                    // progress steps show while the expressions load.
                    if (expressionManager.shouldShowTitle()) withContext(Dispatchers.Main) {
                        // Populate title synchronously.
                        mutableTitle.value = expressionManager.resolveTitle()
                    } else {
                        // Populate status.
                        withContext(Dispatchers.Main) {
                            mutableStatus.value = PopupSteps.getSteps()
                        }

                        // Populate title asynchronously.
                        expressionManager.load()

                        withContext(Dispatchers.Main) {
                            // The status is cleared before the title is set, so the view replaces
                            // the progress steps with the resolved title.
                            mutableStatus.value = null
                            mutableTitle.value = expressionManager.resolveTitle()
                        }
                    }
                }
            }

            // Populate symbol.
            launch {
                withContext(Dispatchers.Default) {
                    val featureTable = feature.featureTable

                    // Features without geometry get the generic related-record icon.
                    val symbol = if (featureTable != null && !featureTable.hasGeometry()) {
                        ContextCompat.getDrawable(context, R.drawable.ic_related)?.let {
                            it.setTint(ContextCompat.getColor(context, R.color.color_icon_medium_emphasis))
                            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)

                            BitmapDrawable(context.resources, it.toBitmap())
                        }
                    } else (feature.featureTable?.layer as? FeatureLayer)?.let {
                        FeatureUtils.getSymbolSafely(it.renderer, feature)?.let {
                            withContext(Dispatchers.Default) {
                                BitmapDrawable(context.resources, MapHelpers.createSwatchBitmap(it, context))
                            }
                        }
                    }

                    // A null symbol leaves any earlier value in mutableSymbol unchanged.
                    symbol?.let {
                        withContext(Dispatchers.Main) {
                            mutableSymbol.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Can be called again to refresh the date. A deleted feature with no entry in the deletion map
     * gets a null calendar, which gives editedTime 0 and an empty date inside the deleted-item
     * text.
     */
    fun updateSubtitle() {
        // Deleted features keep their deletion time in the user settings.
        val calendar = if (deleted) {
            // The map is keyed by the global id as a string and holds the deletion time in
            // milliseconds.
            UserService.currentUser?.userSettings?.getDeletedTimeMap()?.get(FeatureExtensions.getGlobalId(feature).toString())?.let {
                GregorianCalendar().apply { timeInMillis = it }
            }
        } else FeatureExtensions.getEditDate(feature)

        editedTime = calendar?.timeInMillis ?: 0L

        val dateText = calendar?.formatDate(context.resources, false) ?: ""

        mutableSubtitle.value = if (deleted) context.getString(R.string.edited_item_deleted, dateText) else dateText
    }

    /**
     * When the title expression fails, the error dash HTML is returned in place of the popup
     * title.
     */
    private fun PopupExpressionManager.resolveTitle() = when {
        hasTitleError() -> PopupExpressionManager.getErrorDashHtml()
        else -> getPopupTitle(context.resources)
    }

    /**
     * Implemented by the owner of the list to receive this item when it is selected.
     */
    interface Callbacks { fun onSelected(item: EditedFeatureListItem) }
}
