/*
 * Holds the state behind a popup panel as LiveData and fills it from the popup history, the map
 * and a host callback object. The init block runs PopupUsageCoroutine on a background dispatcher
 * for the selected popup. It also reruns that coroutine when the expression-manager cache drops
 * the manager of the element on screen. The title and icon are derived from popupData. The
 * subtitle is rebuilt when graphicData or featureData changes, and the compass text is rebuilt on
 * onValueChanged. Slow work runs on Dispatchers.Default, and results are posted back on
 * Dispatchers.Main. A stored Job lets each new request cancel the one still running.
 */
package app.popup

import app.account.UserService
import app.actions.ActionItem
import app.location2.PositionFix
import app.map.MapNavigationMode
import app.map.MapViewModel
import app.popup.expression.PopupExpressionManager
import app.popup.expression.PopupExpressionManagerCache
import app.portal.CopyOptionsRelationshipInfo
import app.portal.DistanceHelper
import app.portal.createSymbolBitmap
import app.portal.FeatureExtensions
import app.relatedrecords.RelatedRecordLoader
import app.ui.TextFrameSequence
import app.ui.actions.PictureMarkerGraphic
import app.soldania.SoldaNiaTraceOperation
import app.soldania.FeatureQuery
import popup.details.PopupDetailsCallback
import popup.details.RelatedItemsState
import popupui.soldania.SoldaNiaResultsViewModel
import popup.elements.PopupMediaArgs
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.R
import com.esri.utilities.attachments.QuickLookItem
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor takes the map view model, the popup history, the tap point, the navigation mode,
 * host callbacks and live location and unit-system sources that the compass text reads.
 */
class PopupContainerViewModel(
    application: Application,
    val dataSource: MapViewModel,
    val popupSelection: PopupHistory,
    val tapPoint: Point?,
    val geoElementSource: MapNavigationMode,
    val callbacks: PopupCallbacks,
    val locationData: LiveData<PositionFix>,
    val unitSystemData: LiveData<UnitSystem>
) : AndroidViewModel(application) {

    /**
     * The mutable holder is what this class writes. popupData is the same object exposed as
     * read-only LiveData, so title and popupImage follow every write to it.
     */
    val mutablePopupData: MutableLiveData<PopupExpressionManager?> = MutableLiveData()
    val popupData: LiveData<PopupExpressionManager?> = mutablePopupData
    val featureData: MutableLiveData<ArcGISFeature?> = MutableLiveData(null)
    val relatedItemsData: MutableLiveData<List<ToggleState>> =
        MutableLiveData(emptyList())
    val mutableSelectedItemData: MutableLiveData<ToggleState?> = MutableLiveData()
    val selectedItemData: LiveData<ToggleState?> = mutableSelectedItemData
    /**
     * Starts at -1, before anything writes an index.
     */
    val mutableSelectedIndexData: MutableLiveData<Int> = MutableLiveData(-1)
    val selectedIndexData: LiveData<Int> = mutableSelectedIndexData
    val graphicData: MutableLiveData<PictureMarkerGraphic?> = MutableLiveData(null)
    /**
     * Read by updateCompassText. When true, the text includes the direction as well as the
     * distance. Any other value, null included, gives distance only.
     */
    val bearingEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Read once at construction. requireNotNull throws IllegalArgumentException if there is no
     * current user, so this view model can only be built while a user is signed in.
     */
    private val sublayerCache: Map<FeatureTable, ArcGISSublayer> =
        requireNotNull(UserService.currentUser).sublayerCache
    /**
     * Each new popupData value maps to a fresh liveData builder. The fallbacks run in this order:
     * the host's icon, then a symbol bitmap drawn from the popup, then the related-record drawable
     * for a feature whose table has no geometry. If none applies, nothing is emitted.
     */
    val popupImage: LiveData<LiveData<Drawable>> = popupData.map { expressionManager: PopupExpressionManager? ->
        liveData<Drawable> {
            val popup: Popup? = expressionManager?.popupManager?.popup
            val geoElement = popup?.geoElement
            val icon: BitmapDrawable? = if (geoElement == null) null else callbacks.getPopupIcon(
                geoElement
            )
            if (icon != null) {
                emit(icon)
            } else {
                var symbol: Bitmap? = null
                if (popup != null) {
                    val density = getApplication<Application>().resources
                        .displayMetrics.density
                    // Display density scales the symbol bitmap to screen pixels, so on a density-3
                    // screen a symbol is drawn three times larger in pixels.
                    symbol = popup.createSymbolBitmap(density, sublayerCache)
                }
                if (symbol != null) {
                    emit(
                        BitmapDrawable(
                            application.resources, symbol
                        )
                    )
                } else {
                    // The safe cast gives null for geo-elements that are not Features, such as
                    // graphics, which skips the related-record icon.
                    val f = popup?.geoElement as? Feature
                    val table: FeatureTable? = f?.featureTable
                    // Features without geometry get the related-record icon
                    if (f != null && table != null && !table.hasGeometry()) {
                        val drawable = ContextCompat.getDrawable(
                            application, R.drawable.ic_related
                        )
                        if (drawable != null) {
                            emit(drawable)
                        }
                    }
                }
            }
        }
    }
    /**
     * Keeps the running title computation so that a newer popupData value cancels it first. This
     * stops a slow, stale title from overwriting a newer one.
     */
    var popupJob: Job? = null
    val title: MediatorLiveData<CharSequence> = MediatorLiveData<CharSequence>().apply {
        addSource(popupData) { expressionManager ->
            popupJob?.cancel()
            popupJob = viewModelScope.launch(Dispatchers.Default) {
                // A null manager yields an empty title rather than leaving the previous one on
                // screen.
                val popupTitle = expressionManager?.getPopupTitle(getApplication<Application>().resources) ?: ""
                withContext(Dispatchers.Main) {
                    value = popupTitle
                    popupJob = null
                }
            }
        }
    }
    val mutableImageState: MutableLiveData<TextFrameSequence?> = MutableLiveData<TextFrameSequence?>()
    val imageState: LiveData<TextFrameSequence?> = mutableImageState
    private var subtitleJob: Job? = null
    /**
     * Only graphicData and featureData trigger a rebuild. updateSubtitle reads popupData, but a
     * change to popupData alone does not refresh the subtitle.
     */
    val subtitle: MediatorLiveData<CharSequence> = MediatorLiveData<CharSequence>().apply {
        addSource(graphicData) { updateSubtitle(this) }
        addSource(featureData) { updateSubtitle(this) }
    }
    private val mutableRelatedStatus: MutableLiveData<TextFrameSequence?> = MutableLiveData<TextFrameSequence?>()
    val relatedStatus: LiveData<TextFrameSequence?> = mutableRelatedStatus
    private val mutableCompassText: MutableLiveData<String> = MutableLiveData<String>("")
    val compassText: LiveData<String> = mutableCompassText

    var isUpdating = false

    /**
     * Unlike sublayerCache, this is re-read from the current user on every access and throws if
     * the user is null.
     */
    val expressionManagerCache: PopupExpressionManagerCache
        get() = requireNotNull(UserService.currentUser).popupExpressionManagerCache

    init {
        viewModelScope.launch {
            val popupEntry: Popup = popupSelection.popup
            // The previous popup's element is passed only when it is an ArcGISFeature. Otherwise,
            // or when there is no previous popup, null is passed.
            val previousFeature = popupSelection.previousPopup?.popup?.geoElement as? ArcGISFeature
            withContext(
                Dispatchers.Default) { PopupUsageCoroutine(
                    this@PopupContainerViewModel, popupEntry, previousFeature
                ).invokeSuspend()
            }
        }

        viewModelScope.launch {
            // Collects for the whole life of the view model. When the cache evicts the manager for
            // the element shown here, the popup is reloaded with the current featureData.
            expressionManagerCache.itemsRemoved.collect { removedManagers: List<PopupExpressionManager> ->
                val popup: Popup = mutablePopupData.value?.popupManager?.popup ?: return@collect
                val elementsRemoved = removedManagers.map { it.element }
                if (elementsRemoved.contains(popup.geoElement)) {
                    val feature = featureData.value
                    withContext(
                        Dispatchers.Default) { PopupUsageCoroutine(
                            this@PopupContainerViewModel, popup, feature
                        ).invokeSuspend()
                    }
                }
            }
        }
    }

    /**
     * The subtitle is cleared first so that an old subtitle is not shown while the new one is
     * computed. If a description path finds no geo-element, the subtitle stays empty.
     */
    fun updateSubtitle(subtitle: MediatorLiveData<CharSequence>) {
        subtitle.setValue("")
        val feature = featureData.value
        val element = popupData.value?.popupManager?.popup?.geoElement
        val geometry = element?.geometry

        // Cancelling the earlier job keeps a slower, older request from setting the subtitle after
        // this one.
        subtitleJob?.cancel()
        // Uses the host description when there is no related feature or when the popup element has
        // geometry. Example: featureData holds a feature and the popup element is a table row with
        // null geometry, so the related-title branch runs.
        if (feature == null || geometry != null) {
            // Default to description from callback
            val popup: Popup? = popupData.value?.popupManager?.popup
            val geoElement = popup?.geoElement ?: return
            subtitleJob = viewModelScope.launch(Dispatchers.Default) {
                // The point is null unless the graphic's geometry is a Point.
                val point = graphicData.value?.graphic?.geometry as? Point
                val description = callbacks.getDescription(geoElement, point)
                val text = description ?: ""
                withContext(
                    Dispatchers.Main
                ) {
                    // setValue must run on the main thread, hence the switch back from Default.
                    subtitle.setValue(text)
                    subtitleJob = null
                }
            }
        } else {
            // Get title expression for a feature related to a point graphic
            subtitleJob = viewModelScope.launch(Dispatchers.Default) {
                val popupDef = FeatureExtensions.resolvePopupDefinition(feature)
                val expressionManager = expressionManagerCache.getPopupExpression(feature, popupDef)
                // If the cached manager can already show its title, loading is skipped. Otherwise
                // the loading steps are shown in relatedStatus until loadExpressionManager
                // returns.
                if (expressionManager.shouldShowTitle()) {
                    withContext(
                        Dispatchers.Main
                    ) {
                        // Set title and clear error
                        mutableRelatedStatus.setValue(null)
                        subtitle.setValue(
                            buildSubtitle(expressionManager)
                        )
                        subtitleJob = null
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // Show loading status
                        mutableRelatedStatus.setValue(PopupSteps.getSteps())
                    }
                    loadExpressionManager(expressionManager)
                    withContext(
                        Dispatchers.Main
                    ) {
                        // Set title and clear error
                        mutableRelatedStatus.setValue(null)
                        subtitle.setValue(
                            buildSubtitle(expressionManager)
                        )
                        subtitleJob = null
                    }
                }
            }
        }
    }

    /**
     * The target geometry is the graphic's geometry when a graphic is set, otherwise the popup
     * element's geometry. The unit system falls back to IMPERIAL when it is null, and a null
     * location is passed on as a null start.
     */
    fun updateCompassText(location: PositionFix?, unitSystem: UnitSystem?) {
        val application = getApplication<Application>()
        val resources = application.resources
        val start = if (location != null) LocationDataSource.Location(location.position) else null
        val geometry = graphicData.value?.graphic?.geometry
            ?: popupData.value?.popupManager?.popup?.geoElement?.geometry
        val directionWithDistance =
            DistanceHelper.directionWithDistance(resources, start, geometry, unitSystem ?: UnitSystem.IMPERIAL)
        val enabled = bearingEnabled.value
        val bearingText: String
        // A null result from DistanceHelper clears the text instead of keeping an outdated
        // distance.
        if (directionWithDistance == null) {
            bearingText = ""
        } else if (enabled == true) {
            bearingText = application.getString(
                R.string.compass_bearing, directionWithDistance.direction,
                directionWithDistance.distance
            )
        } else {
            bearingText = directionWithDistance.distance
        }
        // Uses setValue, so callers must be on the main thread.
        mutableCompassText.setValue(bearingText)
    }

    /**
     * A value the compass text depends on has changed: the text is worked out again from the current
     * location and unit system (the emitted value itself is not read).
     */
    fun onValueChanged(value: Any?) {
        updateCompassText(locationData.value, unitSystemData.value)
    }

    /**
     * On a title error, a red bold "--" is used in place of the title. Either way, the title is
     * placed into the related_to_format string and parsed as HTML. Markup in the title text is
     * therefore rendered, not shown literally.
     */
    private fun buildSubtitle(expressionManager: PopupExpressionManager): Spanned {
        val title: String?
        if (expressionManager.hasTitleError()) {
            // Draw a red -- for an error
            title = "<font color='#D90012'><b>--</b></font>"
        } else {
            // Get title using the manager
            title = expressionManager.getPopupTitle(getApplication<Application>().resources)
        }
        val formattedTitle = String.format(
            getApplication<Application>().getString(R.string.related_to_format),
            title
        )
        return HtmlCompat.fromHtml(formattedTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Implemented by the host. This class calls getPopupIcon while building the icon and
     * getDescription while building the subtitle.
     */
    interface PopupCallbacks {
        fun bindGraphicPopup(
            popup: Popup?,
            formManager: SoldaNiaTraceOperation?,
            onMapReady: LiveData<Boolean?>?,
            popupData: LiveData<PopupExpressionManager?>?,
            host: PopupHistory?,
            callbacks: SoldaNiaResultsViewModel.PopupListener?
        )

        fun isMapReady(): Boolean

        /**
         * Called from a Dispatchers.Default coroutine in updateSubtitle, so implementations run
         * off the main thread.
         */
        fun getDescription(element: GeoElement?, point: Point?): String?

        fun getPopupIcon(element: GeoElement?): BitmapDrawable?

        fun observeBusy(): StateFlow<Boolean?>?

        fun bindRelatedItems(
            relationships: RelatedRecordLoader?,
            showRelated: Boolean,
            busy: LiveData<Boolean?>?,
            onMapReady: LiveData<Boolean?>?,
            history: PopupHistory?,
            callbacks: RelatedItemsState?
        )

        fun buildRelatedItems(
            history: PopupHistory?,
            origin: Graphic?,
            relationships: MutableList<CopyOptionsRelationshipInfo?>?
        ): MutableList<ActionItem?>?

        fun bindPopup(
            popup: Popup?,
            query: FeatureQuery?,
            dataSource: MapViewModel?,
            onMapReady: LiveData<Boolean?>?,
            origin: LiveData<*>?,
            history: PopupHistory?,
            host: PopupDetailsCallback?
        )

        fun onPopupShown(popup: Popup?, history: PopupHistory?)

        fun loadRelatedFeatures(
            feature: ArcGISFeature?,
            relationshipInfo: RelationshipInfo?,
            origin: Boolean,
            history: PopupHistory?
        )

        fun showRelated(args: PopupMediaArgs?)

        fun showAttachments(args: MutableList<QuickLookItem?>?)

        fun selectElement(element: GeoElement?, action: MapNavigationMode?)

        fun dismiss()

        fun onPopupHidden(popup: Popup?, history: PopupHistory?)

        fun onPopupRefresh(popup: Popup?, history: PopupHistory?)
    }
}
