/*
 * Runs one feature query (contents, containers or a trace) for a popup's feature and turns its
 * results into list sections and map graphics. The constructor starts the query on a background
 * coroutine, then sets the geometries, features and trace function outputs on the main thread.
 * Features are grouped into one section per sublayer or feature layer, and function outputs form a
 * single section. displayedSections picks which of these to show from isLoading, filterMode and
 * canShowResults. Three graphics overlays draw the selected features, the result geometries and
 * the trace reference point.
 */
package popupui.soldania

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.featureutils.getSublayer
import app.featureutils.getSymbolSafely
import app.util.observeIn
import app.location2.PositionFix
import app.popup.PopupHistory
import app.map.MapViewModel
import app.ui.Result
import app.ui.ConsumableEvent
import app.ui.TitledToggleItem
import app.ui.TextFrameSequence
import app.soldania.ContainerFeatures
import app.soldania.ContentFeatures
import app.soldania.FeatureQuery
import app.soldania.QueryFailure
import app.soldania.TraceFunctionOutput
import app.soldania.SoldaNiaTraceOperation
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.symbology.CompositeSymbol
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Building this view model starts the query at once. Each property used by init is declared above
 * it, so all of them exist before the query's results arrive.
 */
class SoldaNiaResultsViewModel(
    popup: Popup,
    private val featureQuery: FeatureQuery,
    val mapViewModel: MapViewModel,
    val locationFix: LiveData<PositionFix?>,
    val unitSystem: LiveData<UnitSystem>,
    val popupListener: PopupListener,
    val popupController: PopupHistory,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Pairs a feature with the feature layer that owns it, so features can be sorted and grouped
     * by layer name.
     */
    data class LayerFeature(val feature: ArcGISFeature, val layer: FeatureLayer)
    /**
     * Pairs a feature with its sublayer. Features that have a sublayer are always grouped by it
     * rather than by a feature layer.
     */
    data class SublayerFeature(val feature: ArcGISFeature, val sublayer: ArcGISSublayer)

    /**
     * Listener that receives a popup together with its [PopupHistory].
     */
    interface PopupListener {
        fun onPopupUpdated(popup: Popup, popupController: PopupHistory)
    }

    // Whether the popup's own feature is highlighted along with the results.
    private var isTraced = false

    /**
     * The cast throws if the popup's geoElement is not an ArcGISFeature, so a popup for any other
     * element cannot build this view model.
     */
    val feature = popup.geoElement as ArcGISFeature

    /**
     * Set by the click callback given to each FeatureItemViewModel in featureSections, carrying
     * the feature of the clicked item.
     */
    private val mutableFeatureResult = MutableLiveData<ConsumableEvent<ArcGISFeature>>()
    val featureResult: LiveData<ConsumableEvent<ArcGISFeature>> = mutableFeatureResult

    /**
     * Starts true and becomes false in two cases: a failed query, or after the main-thread block
     * has published the results.
     */
    private val mutableIsLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = mutableIsLoading


    /**
     * Graphics overlay to display the selected features.
     */
    val featureOverlay = GraphicsOverlay()

    /**
     * Graphics overlay to display the query result geometries.
     */
    val contentsOverlay = GraphicsOverlay()

    /**
     * Graphics overlay to display the trace reference point.
     */
    val traceOverlay = GraphicsOverlay()

    /**
     * The [SimpleMarkerSymbol] for point geometries.
     */
    val markerSymbol = SimpleMarkerSymbol(
        SimpleMarkerSymbol.Style.CIRCLE,
        Color.argb(128, 255, 0, 0),
        20f
    )

    /**
     * The [SimpleLineSymbol] for line geometries and polygon outlines.
     */
    val lineSymbol = SimpleLineSymbol(
        SimpleLineSymbol.Style.SOLID,
        Color.argb(128, 255, 0, 0),
        7f
    )

    /**
     * The NULL fill style with a transparent color leaves only the lineSymbol outline visible for
     * polygons.
     */
    val fillSymbol = SimpleFillSymbol(
        SimpleFillSymbol.Style.NULL,
        Color.TRANSPARENT,
        lineSymbol
    )

    /**
     * The [CompositeSymbol] for the trace reference point.
     */
    private val symbol = CompositeSymbol(
        listOf(
            SimpleMarkerSymbol(
                SimpleMarkerSymbol.Style.CIRCLE, Color.WHITE, 15f
            ),
            SimpleMarkerSymbol(
                SimpleMarkerSymbol.Style.CIRCLE,
                Color.rgb(255, 128, 0), 12f
            )
        )
    )

    /**
     * Setting this list regroups featureSections, which also redraws featureOverlay. The list is
     * public, so code outside this class can change the selection.
     */
    val selectedFeatures = MutableLiveData<List<ArcGISFeature>>(emptyList())
    /**
     * Holds the trace function outputs. Together with selectedFeatures it drives combinedSections
     * and canShowResults.
     */
    private val selectedElements = MutableLiveData<List<TraceFunctionOutput>>(emptyList())

    /**
     * Geometries returned with the query result, drawn on [contentsOverlay].
     */
    val lazyFlowState = lazy {
        // The list and its observer are created on first access. In the shown code, the first
        // access is the assignment after a successful query.
        MutableLiveData<List<Geometry>>(emptyList()).also {
            // On each change the overlay is cleared and rebuilt. A Polyline uses lineSymbol, a
            // Polygon uses fillSymbol, and every other geometry type uses markerSymbol.
            it.observeIn(viewModelScope) { geometries ->
                contentsOverlay.graphics.clear()
                geometries.forEach { geometry ->
                    contentsOverlay.graphics.add(
                        Graphic(
                            geometry,
                            when (geometry) {
                                is Polyline -> lineSymbol
                                is Polygon -> fillSymbol
                                else -> markerSymbol
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Splits the features into sublayer-backed and layer-backed ones. A feature whose table's
     * layer is not a FeatureLayer and that has no sublayer is dropped from the sections. Example:
     * A(sublayer "Pipes"), B(layer "Valves"), C(sublayer "Pipes"), D(sublayer "Meters") give the
     * sections Meters(1), Pipes(2), Valves(1).
     */
    private val featureSections = selectedFeatures.map { selectedFeatures ->
        val sublayerFeatures = mutableListOf<SublayerFeature>()
        val layerFeatures = mutableListOf<LayerFeature>()
        selectedFeatures.forEach { feature ->
            val sublayer = feature.getSublayer()
            if (sublayer != null) {
                sublayerFeatures.add(SublayerFeature(feature, sublayer))
            } else {
                (feature.featureTable?.layer as? FeatureLayer)?.let { layer ->
                    layerFeatures.add(LayerFeature(feature, layer))
                }
            }
        }

        // Group consecutive features of the sorted lists by sublayer and feature layer.
        // Each list has at least one feature.
        val groupedSelectedFeatures = mutableListOf<List<ArcGISFeature>>()
        // The group state is reset each time a new sublayer starts. The group comparison uses the
        // sublayer objects, not their names, so two sublayers that share a name can produce
        // separate sections.
        var sublayerGroup = mutableListOf<ArcGISFeature>()
        var currentSublayer: ArcGISSublayer? = null
        for (item in sublayerFeatures.sortedBy { it.sublayer.name }) {
            if (item.sublayer != currentSublayer) {
                if (sublayerGroup.isNotEmpty()) {
                    groupedSelectedFeatures.add(sublayerGroup)
                }
                sublayerGroup = mutableListOf(item.feature)
                currentSublayer = item.sublayer
            } else {
                sublayerGroup.add(item.feature)
            }
        }
        // The loop only closes a group when the next sublayer appears, so the last open group is
        // added here.
        if (sublayerGroup.isNotEmpty()) {
            groupedSelectedFeatures.add(sublayerGroup)
        }

        // Same grouping as for sublayers. Feature-layer sections always come after all sublayer
        // sections.
        var layerGroup = mutableListOf<ArcGISFeature>()
        var currentLayer: FeatureLayer? = null
        for (item in layerFeatures.sortedBy { it.layer.name }) {
            if (item.layer != currentLayer) {
                if (layerGroup.isNotEmpty()) {
                    groupedSelectedFeatures.add(layerGroup)
                }
                layerGroup = mutableListOf(item.feature)
                currentLayer = item.layer
            } else {
                layerGroup.add(item.feature)
            }
        }
        // Adds the final layer group, which the loop leaves open.
        if (layerGroup.isNotEmpty()) {
            groupedSelectedFeatures.add(layerGroup)
        }

        // Create a section list where each section contains items with the
        // same feature layer, the section header being the feature layer name.
        // Bind the feature layer name to the section header.
        // Bind each feature to an individual item.
        val groupedItemList = mutableListOf<SectionList>()
        groupedSelectedFeatures.forEach { sameLayerfeatures ->
            // All features of a group share the same layer, so any of them names the section.
            val representativeItem = sameLayerfeatures.last()
            // The header text is formatted from the sublayer or layer name and the group size. For
            // example, a group "Pipes" with 2 features passes "Pipes" and 2 into the format
            // string.
            val sectionHeader = getApplication<Application>().resources.getString(
                R.string.network_results_section_header_format,
                representativeItem.getSublayer()?.name
                    ?: representativeItem.featureTable.layer.name,
                sameLayerfeatures.size
            ).let {
                // The second argument is false only for the group equal to the last group, and
                // `!=` compares the lists' contents.
                TitledToggleItem(
                    it,
                    sameLayerfeatures != groupedSelectedFeatures.last()
                )
            }

            // requireNotNull throws if there is no current user or that user has no popup
            // expression cache. So results can only be built while a user with a cache is present.
            val items = sameLayerfeatures.map { feature ->
                FeatureItemViewModel(
                    viewModelScope,
                    getApplication<Application>(),
                    requireNotNull(UserService.currentUser?.popupExpressionManagerCache),
                    feature,
                    { mutableFeatureResult.value = ConsumableEvent(feature) }
                )
            }

            groupedItemList.add(SectionList(sectionHeader, items))
        }

        groupedItemList
    }

    /**
     * Trace function results as a section list.
     */
    private val combinedSections = MediatorLiveData<List<SectionList>>().also { mediator ->
        mediator.addSource(selectedFeatures) { mediator.value = buildFunctionSections() }
        mediator.addSource(selectedElements) { mediator.value = buildFunctionSections() }
    }

    /**
     * Becomes true only when both features and function outputs are non-empty, as computed by
     * hasSelection.
     */
    val canShowResults = MediatorLiveData<Boolean>().also { mediator ->
        mediator.addSource(selectedFeatures) { mediator.value = hasSelection() }
        mediator.addSource(selectedElements) { mediator.value = hasSelection() }
    }

    /**
     * Filter mode can be set in combination with [canShowResults].
     */
    val filterMode = MutableLiveData(0)

    /**
     * Feature or summarized function results are either filtered or displayed alone.
     */
    val displayedSections = MediatorLiveData<List<SectionList>>().also { mediator ->
        mediator.addSource(filterMode) { mediator.value = selectSections() }
        mediator.addSource(featureSections) { mediator.value = selectSections() }
        mediator.addSource(combinedSections) { mediator.value = selectSections() }
        mediator.addSource(isLoading) { mediator.value = selectSections() }
    }

    /**
     * A trace shows its configuration name. Every other query shows a pluralized count of the
     * selected features.
     */
    val resultsSummary = selectedFeatures.map {
        if (featureQuery is SoldaNiaTraceOperation) {
            featureQuery.configName
        } else {
            application.resources.getQuantityString(
                R.plurals.related_record_feature_count,
                it.size,
                it.size
            )
        }
    }

    private val mutableErrorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?> = mutableErrorMessage

    /**
     * The subtitle string resource is chosen by the type of query and formatted with the popup's
     * title.
     */
    val subtitle = application.getString(
        when (featureQuery) {
            is ContentFeatures -> R.string.network_contents_subtitle
            is ContainerFeatures -> R.string.network_containers_subtitle
            is SoldaNiaTraceOperation -> R.string.trace_result_subtitle
            else -> 0
        },
        popup.title
    )

    /**
     * Progress frames over the title. The title is formatted once from the popup's title above,
     * so nothing runs over it and this stays empty.
     */
    val titleSequence: LiveData<TextFrameSequence?> = MutableLiveData()

    private val mutableLastTrace = MutableLiveData<Any?>()

    /**
     * isTraced is read inside this observer, so it must be set before selectedFeatures changes.
     * The main-thread block below keeps that order.
     */
    init {
        // Redraw the selected features whenever the feature sections change.
        featureSections.observeIn(viewModelScope) { sections ->
            featureOverlay.graphics.clear()
            if (isTraced) {
                drawFeature(feature, featureOverlay)
            }
            // Only FeatureItemViewModel items carry features. Items whose feature is null are
            // skipped.
            sections.flatMap { it.items.filterIsInstance<FeatureItemViewModel>() }
                .mapNotNull { it.feature }
                .forEach { drawFeature(it, featureOverlay) }
        }

        // Only a trace operation has a reference point. It is drawn once, before the query runs,
        // and is never cleared.
        if (featureQuery is SoldaNiaTraceOperation) {
            featureQuery.referencePoint?.let {
                traceOverlay.graphics.add(
                    Graphic(it, symbol)
                )
            }
        }

        // The query result contains features and trace function outputs.
        // The features generate one section per layer or sublayer,
        // the trace function outputs generate a single section.
        viewModelScope.launch(Dispatchers.Default) {
            // The query runs on Dispatchers.Default. Any Result kind other than Success or Failure
            // ends the coroutine without changing any state.
            val queryResult = when (val result = featureQuery.query()) {
                is Result.Success -> result.value
                is Result.Failure -> {
                    // postValue is used because this code runs off the main thread. isLoading is
                    // cleared so that selectSections no longer returns an empty list.
                    mutableIsLoading.postValue(false)
                    mutableErrorMessage.postValue(
                        with(application.resources) {
                            when (val ex = result.exception) {
                                is QueryFailure.Unavailable -> getString(
                                    R.string.utility_network_max_results_error
                                )
                                is QueryFailure.Invalid -> getString(
                                    R.string.utility_network_no_element_error
                                )
                                else -> {
                                    // For any other failure, the cause is shown if it is an
                                    // ArcGISRuntimeException with a localized message. Otherwise
                                    // the generic no-details text is shown.
                                    val runtimeException = ex.cause as? ArcGISRuntimeException
                                    val message = runtimeException?.localizedMessage
                                    if (runtimeException != null && message != null) {
                                        // The additional message goes on its own line when it is
                                        // not blank. For example, "Trace failed" and "Too many
                                        // elements" become "Trace failed\nToo many elements".
                                        if (runtimeException.additionalMessage.isNotBlank()) {
                                            "$message\n${runtimeException.additionalMessage}"
                                        } else {
                                            message
                                        }
                                    } else {
                                        getString(R.string.no_additional_details)
                                    }
                                }
                            }
                        }
                    )
                    return@launch
                }
                else -> return@launch
            }

            // The results are published on the main thread, so setValue notifies the observers at
            // once and isTraced is written on the same thread that reads it.
            withContext(Dispatchers.Main) {
                isTraced = queryResult.shouldHighlightOriginalFeature
                lazyFlowState.value.value = queryResult.geometries

                // Features are set before functions, and isLoading is cleared last. While loading,
                // the intermediate recomputations of displayedSections yield empty lists, and the
                // final recomputation sees both lists.
                selectedFeatures.value = queryResult.features
                selectedElements.value = queryResult.functions

                mutableIsLoading.value = false
            }
            // An empty result still counts as a success. The generic message is posted after
            // isLoading has already become false.
            if (queryResult.features.isEmpty() &&
                queryResult.functions.isEmpty()
            ) {
                mutableErrorMessage.postValue(
                    application.getString(
                        R.string.no_additional_details
                    )
                )
            }
        }
    }

    private fun drawFeature(
        feature: ArcGISFeature,
        targetOverlay: GraphicsOverlay
    ) {
        // The renderer comes from the feature's sublayer, or else from its FeatureLayer. A feature
        // with neither is not drawn.
        val renderer = feature.getSublayer()?.let {
            it.renderer
        } ?: (feature.featureTable.layer as? FeatureLayer)?.let {
            it.renderer
        } ?: return

        val graphic = Graphic(feature.geometry)
        targetOverlay.graphics.add(graphic)
        // The symbol comes from the layer's renderer, so each graphic looks like the feature does
        // on its layer. isSelected then marks the graphic as selected.
        graphic.symbol = renderer.getSymbolSafely(feature)
        graphic.isSelected = true
    }

    /**
     * Formats a list of trace function results as a section list.
     */
    fun buildFunctionSections(): List<SectionList> =
        selectedElements.value
            ?.takeIf { it.isNotEmpty() }
            ?.let { functions ->
                val context = getApplication<Application>().applicationContext
                // All function outputs share one section, with one TraceResultItem per output. An
                // absent or empty list gives no section.
                listOf(
                    SectionList(
                        if (selectedFeatures.value.isNullOrEmpty()) {
                            // The titled header appears only when there are no features. With
                            // features present, the section has no header.
                            TitledToggleItem(
                                context.getString(R.string.network_results_functions_title),
                                false
                            )
                        } else {
                            null
                        },

                        functions.map { TraceResultItem(it, viewModelScope, context) }
                    )
                )
            } ?: emptyList()

    /**
     * Determines whether the trace function result summary is displayed
     * with the list of feature selection results.
     */
    fun selectSections(): List<SectionList> {
        (isLoading.value == true).takeIf { it }?.let {
            // While the query is pending, nothing is displayed, whatever the filter is.
            return emptyList()
        }

        return featureSections.value.orEmpty().let { features ->
            combinedSections.value.orEmpty().let { combined ->
                val showResults = canShowResults.value
                // Features are shown when there are no function sections, or when both kinds exist
                // and filterMode is 0. Function outputs are shown when there are no features, or
                // when both exist and filterMode is 1. Example: 3 features, 2 functions and
                // filterMode 2 give an empty list.
                if (combined.isEmpty() ||
                    (showResults == true &&
                     filterMode.value == 0)) {
                    features
                } else if (features.isEmpty() ||
                           ((showResults == true) &&
                            (filterMode.value == 1))) {
                    combined
                } else {
                    emptyList()
                }
            }
        }
    }

    /**
     * Both lists must be non-empty. Features alone or functions alone give false.
     */
    fun hasSelection() = !selectedFeatures.value.isNullOrEmpty() && !selectedElements.value.isNullOrEmpty()
}
