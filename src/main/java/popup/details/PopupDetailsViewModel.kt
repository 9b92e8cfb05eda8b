/*
 * Backs the details screen of a map popup by building two lists from the PopupExpressionManager
 * held in popupState: the popup's own detail items (an expression error entry, the edit summary,
 * and either the evaluated popup elements or custom HTML and fields) and the extra items (related
 * records, associations, a measure action and the provided actions), which combinedFeatures joins
 * with a divider. refreshDetails is the entry point: it computes the edit summary, starts the
 * related, association and measure loaders, launches loadDetailItems, and launches it again once
 * the feature and its expressions have loaded. rebuildDetailList recomputes only the extra list,
 * and also runs whenever actionProvider is set. Clicks on the built items are passed out as
 * one-shot events through the private/public LiveData pairs, while showMeasureLocation separately
 * locates a measure value on the popup polyline.
 */
package popup.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.terminal.TerminalPickerState
import app.picker.AlertInfo
import app.picker.SingleLineInputPromptInfo
import app.featureutils.getAttributeDate
import app.featureutils.getAttributeString
import com.esri.arcgisruntime.mapping.popup.PopupElement
import logging.AppLogger
import app.map.MapViewModel
import app.ui.actions.LinearReferenceActionItem
import app.ui.actions.PictureMarkerGraphic
import app.popup.expression.PopupExpressionManager
import popup.elements.AttachmentsElementItem
import popup.elements.FieldsElementItem
import popup.elements.LoadingPopupElement
import popup.elements.CardViewModel
import popup.elements.PopupMediaArgs
import popup.elements.PopupElementItem
import popup.elements.TextPopupItem
import app.popup.PopupHistory
import app.popup.PopupSteps
import app.portal.PolylineMeasures
import app.portal.Range
import app.portal.CopyOptionsRelationshipInfo
import app.portal.getAllLayers
import app.portal.awaitLoadStatus
import app.portal.getSafeFieldLabel
import app.portal.getFormattedDisplayValue
import app.relatedrecords.MultiInstanceRelationship
import app.relatedrecords.LayerItemModel
import app.relatedrecords.RelatedRecordLoader
import app.relatedrecords.SingleInstanceRelationship
import app.relatedrecords.RelationshipResultsCoroutine
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import app.ui.ConsumableEvent
import app.ui.TextFrameSequence
import app.util.context
import app.util.formatDate
import app.ui.setEvent
import app.soldania.FeatureQuery
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.LineSegment
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointBuilder
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.arcgisruntime.mapping.popup.TextPopupElement
import com.esri.fieldmaps.R
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * UI logic for [PopupManager] map callout.
 */
class PopupDetailsViewModel(application: Application) : AndroidViewModel(application) {

    // job loading the related records
    private var relatedJob: Job? = null

    // edit summary of the popup feature
    private var editSummary: EditSummary? = null

    // job loading the utility network associations
    private var associationJob: Job? = null

    // the MapViewModel
    var mapViewModel: MapViewModel? = null

    // the popup whose details are shown
    var popupItem: PopupHistory? = null

    // related features popup contents
    private val relatedItems = ArrayList<LayerItemModel>()

    // measure contents of polylines with m values
    private val measureItems = ArrayList<PopupSectionItem>()

    // utility network association contents
    val associationItems = ArrayList<PopupSectionItem>()

    // popup manager wrapper
    val popupState = MutableLiveData<PopupExpressionManager>()

    val measurePoint = MutableLiveData<PictureMarkerGraphic>()

    // share live data between fragments
    private val _copyData = MutableLiveData<ConsumableEvent<CopyData>>()
    /**
     * Copy requests from edit summary headers, field rows, text elements and field elements all
     * arrive here as CopyData holding a title and a value.
     */
    val copyData: LiveData<ConsumableEvent<CopyData>> = _copyData
    private val _quickLookItems = MutableLiveData<ConsumableEvent<List<QuickLookItem>>>()
    /**
     * Posted by the attachments element item's quick-look callback with the list of items it asks
     * to preview.
     */
    val quickLookItems: LiveData<ConsumableEvent<List<QuickLookItem>>> = _quickLookItems
    private val _mediaViewer = MutableLiveData<ConsumableEvent<PopupMediaArgs>>()
    /**
     * Posted when a media element item reports a selected media entry.
     */
    val mediaViewer: LiveData<ConsumableEvent<PopupMediaArgs>> = _mediaViewer

    // list of details to display
    private val _detailItems = MutableLiveData<List<PopupSectionItem>>()

    // related, association, measure and action items
    private val _extraItems = MutableLiveData<List<PopupSectionItem>>()

    // collection of combined features
    val combinedFeatures = MediatorLiveData<List<PopupSectionItem>>().apply {
        // Whenever either source changes, combineItems re-reads both current values, so the merged
        // list is correct no matter which list was published first.
        addSource(_detailItems) { value = combineItems() }
        addSource(_extraItems) { value = combineItems() }
    }

    val detailsState = MutableLiveData<Any>()

    private val _relatedSelection = MutableLiveData<ConsumableEvent<LayerItemModel>>()
    /**
     * Posted by each related LayerItemModel's click callback with that item.
     */
    val relatedSelection: LiveData<ConsumableEvent<LayerItemModel>> = _relatedSelection
    private val _associationEvent = MutableLiveData<ConsumableEvent<FeatureQuery>>()
    val associationEvent: LiveData<ConsumableEvent<FeatureQuery>> = _associationEvent
    private val _associationGroupEvent = MutableLiveData<ConsumableEvent<FeatureQuery>>()
    val associationGroupEvent: LiveData<ConsumableEvent<FeatureQuery>> = _associationGroupEvent
    private val _expandDescription = MutableLiveData<ConsumableEvent<Unit>>()
    val expandDescription: LiveData<ConsumableEvent<Unit>> = _expandDescription
    private val _expressionResults = MutableLiveData<ConsumableEvent<List<PopupExpressionEvaluation>>>()
    /**
     * Carries the raw expression evaluations when the expression error entry is tapped, or an
     * empty list if the holder has none.
     */
    val expressionResults: LiveData<ConsumableEvent<List<PopupExpressionEvaluation>>> = _expressionResults
    private val _actionEvent = MutableLiveData<ConsumableEvent<TerminalPickerState>>()
    val actionEvent: LiveData<ConsumableEvent<TerminalPickerState>> = _actionEvent
    private val _dialog = MutableLiveData<ConsumableEvent<SingleLineInputPromptInfo>>()
    val dialog: LiveData<ConsumableEvent<SingleLineInputPromptInfo>> = _dialog
    private val _alert = MutableLiveData<ConsumableEvent<AlertInfo>>()
    val alert: LiveData<ConsumableEvent<AlertInfo>> = _alert
    // a feature to open in place of this popup (the name the details screen observes; nothing in
    // this view model posts it), and the alert that no app on the device opens a link
    private val _combinedFeaturesLive = MutableLiveData<ConsumableEvent<Feature>>()
    val combinedFeaturesLive: LiveData<ConsumableEvent<Feature>> = _combinedFeaturesLive
    private val _appNotInstalled = MutableLiveData<ConsumableEvent<Unit>>()
    val appNotInstalled: LiveData<ConsumableEvent<Unit>> = _appNotInstalled

    // provides the actions shown below the details, the list is rebuilt on change
    var actionProvider: ((PopupHistory, List<CopyOptionsRelationshipInfo>) -> List<app.actions.ActionItem>?)? by Delegates.observable(null) { _, _, _ ->
        rebuildDetailList()
    }

    /**
     * Reads the manager through the current popupState value, so it is null until a wrapper is
     * posted and changes whenever a new one is posted.
     */
    val popupManager: PopupManager?
        get() = popupState.value?.popupManager

    /**
     * Show the location of the measure provided on the popup polyline.
     */
    fun showMeasureLocation(measure: Double) {
        // Any non-polyline geometry, or no popup at all, returns silently with no alert.
        val geometry = popupItem?.popup?.geoElement?.geometry
        val polyline = geometry as? Polyline ?: return
        // Measures count only when the polyline has M values and validateMeasures does not throw;
        // any exception is treated as unusable measures, and the code then posts the "unable to
        // find measure" alert.
        val hasValidMeasures = if (polyline.hasM()) {
            try {
                PolylineMeasures.validateMeasures(polyline)
                true
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
        val point: Point? = if (hasValidMeasures) {
            // A part is chosen by the M values of its own start and end points only, with the
            // range ordered so decreasing measures match too; the first part whose range includes
            // the measure wins, e.g. measure 15 matches a part running from M 30 to M 10.
            val part = polyline.parts.firstOrNull { part ->
                val startPoint = part.startPoint
                val endPoint = part.endPoint
                val range = if (startPoint != null && endPoint != null) {
                    Range(min(startPoint.m, endPoint.m), max(startPoint.m, endPoint.m))
                } else {
                    null
                }
                // Both bounds are inclusive, so a measure equal to a part's end M matches that
                // part before any later part that starts at the same M.
                range != null && measure <= range.max && range.min <= measure
            }
            // Inside the chosen part, only LineSegment entries are checked, and the first one
            // whose inclusive start/end M range holds the measure is used; if none matches, no
            // point is produced and the alert is shown.
            val segment = part?.filterIsInstance<LineSegment>()?.firstOrNull { segment ->
                val startPoint = segment.startPoint
                val endPoint = segment.endPoint
                val range = if (startPoint != null && endPoint != null) {
                    Range(min(startPoint.m, endPoint.m), max(startPoint.m, endPoint.m))
                } else {
                    null
                }
                range != null && measure <= range.max && range.min <= measure
            }
            // The point is placed by linear interpolation of x and y (and z) between the segment
            // end points; for example, M 10 at x 0 and M 30 at x 100 with measure 15 give fraction
            // (15 - 10) / 20 = 0.25 and x = 25.
            if (segment != null) {
                // fraction of the segment at which the measure lies
                var fraction = 0.0
                if (polyline.hasZ()) {
                    val start = PolylineMeasures.toCoordinate3D(segment.startPoint)
                    val end = PolylineMeasures.toCoordinate3D(segment.endPoint)
                    val measureDelta = segment.endPoint.m - segment.startPoint.m
                    // A segment whose two M values are equal would divide by zero, so the fraction
                    // stays 0 and the start point is used.
                    if (measureDelta != 0.0) {
                        fraction = (measure - segment.startPoint.m) / measureDelta
                    }
                    val builder = PointBuilder(
                        Point(
                            start.x + (end.x - start.x) * fraction,
                            start.y + (end.y - start.y) * fraction,
                            start.z + (end.z - start.z) * fraction,
                            segment.spatialReference
                        )
                    )
                    // When both end points carry Z, the linearly interpolated z is replaced by the
                    // value from PolylineMeasures.interpolateZ at the same fraction.
                    if (segment.startPoint.hasZ() && segment.endPoint.hasZ()) {
                        builder.z = PolylineMeasures.interpolateZ(segment, fraction)
                    }
                    // The resulting point always carries the requested measure as its M, not an
                    // interpolated one.
                    builder.m = measure
                    builder.toGeometry()
                } else {
                    val start = segment.startPoint
                    val end = segment.endPoint
                    val measureDelta = segment.endPoint.m - segment.startPoint.m
                    if (measureDelta != 0.0) {
                        fraction = (measure - segment.startPoint.m) / measureDelta
                    }
                    val builder = PointBuilder(
                        Point(
                            start.x + (end.x - start.x) * fraction,
                            start.y + (end.y - start.y) * fraction,
                            segment.spatialReference
                        )
                    )
                    builder.m = measure
                    builder.toGeometry()
                }
            } else {
                null
            }
        } else {
            null
        }
        // A null point means the measures were invalid or no part or segment covers the value; the
        // user sees a titled alert built from the two find-measure strings.
        if (point == null) {
            val appContext = context
            _alert.setEvent(
                AlertInfo(
                    appContext.getString(R.string.find_measure_unable_to_find_measure_title),
                    appContext.getString(R.string.find_measure_unable_to_find_measure_message),
                    null, 12
                )
            )
        } else {
            // A found point is passed, together with this view model, to
            // DisplayMeasurePointCoroutine, which runs in viewModelScope so it is cancelled when
            // the view model is cleared.
            viewModelScope.launch {
                DisplayMeasurePointCoroutine(point, this@PopupDetailsViewModel).run()
            }
        }
    }

    /**
     * Build the detail items of the popup.
     */
    private suspend fun loadDetailItems() {
        // Items are collected into a local list and published only at the end, so observers never
        // see a partly built details list.
        val items = ArrayList<PopupSectionItem>()
        // Without a PopupExpressionManager nothing is built and neither list is published.
        val holder = popupState.value ?: return
        val jobs = ArrayList<Deferred<*>>()
        val expressionHolder = popupState.value
        // Decides whether to show the expression error entry. It is shown when evaluation finished
        // with no evaluations, or when the custom HTML description is shown and references an
        // expression. Otherwise it is shown only if an evaluation matching the title of one of the
        // popup's ExpressionPopupElements has an error; with no evaluations or no such titles, the
        // error list is empty and the entry is hidden.
        val showExpressions = if (expressionHolder != null) {
            if (!(expressionHolder.isLoaded && expressionHolder.evaluations == null)) {
                val showCustomHtml = popupManager?.isShowCustomHtmlDescription == true
                val expressionManager = expressionHolder.popupManager
                if (!showCustomHtml || !expressionHolder.referencesExpression(expressionManager.popup.popupDefinition.description)) {
                    val expressionTitles = expressionManager.popup.popupDefinition.elements
                        .filterIsInstance<ExpressionPopupElement>()
                        .mapNotNull { it.popupExpression?.title }
                        .toSet()
                    val evaluations = expressionHolder.evaluations
                    val errors = if (evaluations == null || expressionTitles.isEmpty()) {
                        emptyList()
                    } else {
                        val list = ArrayList<ArcGISRuntimeException>()
                        for (title in expressionTitles) {
                            // Matching is by title, and only the first evaluation with a given
                            // title is checked, so duplicate titles contribute at most one error.
                            val evaluation = evaluations.firstOrNull { it.popupExpression.title == title }
                            evaluation?.error?.let { list.add(it) }
                        }
                        list
                    }
                    errors.isNotEmpty()
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            false
        }
        if (showExpressions) {
            // Tapping the error entry posts the holder's evaluations at the time of the tap, not
            // the ones seen while this list was built.
            items.add(ErrorItemLayout { _expressionResults.setEvent(holder.evaluations ?: emptyList()) })
            items.add(DividerState())
        }
        // The summary comes from refreshDetails, which resets it at the start, so it appears only
        // when the popup definition enables it and the feature's table gave at least one edit
        // tracking value.
        if (popupManager?.isShowEditSummary == true && editSummary != null) {
            editSummary?.let { summary ->
                items.add(
                    HeaderViewModel(summary.title, MutableLiveData<CharSequence>(summary.text), MutableLiveData<TextFrameSequence?>()) {
                        // The header's copy action posts the summary's title and text as they were
                        // computed.
                        _copyData.setEvent(CopyData(summary.title, summary.text))
                    }
                )
                items.add(DividerState())
            }
        }
        val geoElement = popupManager?.popup?.geoElement
        val manager = holder.popupManager
        // Features of an ArcGISFeature table are rendered from the manager's evaluated popup
        // elements; any other geo element falls back to the custom HTML description and/or a plain
        // list of visible fields.
        if (geoElement is ArcGISFeature) {
            val currentHolder = popupState.value
            // Before the holder has loaded, only a loading placeholder is shown; refreshDetails
            // runs this method again after loading, and that pass builds the real elements.
            if (currentHolder != null && !currentHolder.isLoaded) {
                items.add(LoadingPopupElement())
            } else {
                for (element in manager.evaluatedElements) {
                    val elementContext = context
                    val scope = viewModelScope
                    // Only text, fields, media and attachments elements are mapped to items; any
                    // other element type is logged and left out of the list.
                    val elementItem: PopupElementItem<*>? = when (element) {
                        is TextPopupElement -> TextPopupItem(element, holder, scope)
                        is FieldsPopupElement -> FieldsElementItem(elementContext, element, holder, scope)
                        is MediaPopupElement -> CardViewModel(element, holder, scope)
                        is AttachmentsPopupElement -> AttachmentsElementItem(elementContext, element, holder, scope)
                        else -> null
                    }
                    if (elementItem != null) {
                        // Each item's callback is routed to the matching one-shot event, so the
                        // fragment only has to observe this view model's LiveData.
                        when (elementItem) {
                            is TextPopupItem -> {
                                elementItem.onCopyData = { data -> _copyData.setEvent(data) }
                                // a link no app can open is reported through the screen's "app not installed" event
                                elementItem.onLinkClick = { _appNotInstalled.setEvent(Unit) }
                            }
                            is FieldsElementItem -> elementItem.onFieldSelected = { data -> _copyData.setEvent(data) }
                            is AttachmentsElementItem -> elementItem.onQuickLookRequest = { quickLookItems ->
                                _quickLookItems.setEvent(quickLookItems)
                            }
                            is CardViewModel -> elementItem.onMediaSelected = { args ->
                                _mediaViewer.setEvent(args)
                            }
                        }
                        // Each supported item gets an ElementVisibilityUpdater that also receives
                        // the shared items list, run with async so all elements proceed
                        // concurrently; the deferred results are awaited before items is
                        // published.
                        jobs.add(viewModelScope.async { ElementVisibilityUpdater(items, elementItem as PopupElementItem<PopupElement>).update() })
                    } else {
                        AppLogger.log("Unsupported Popup Element Type")
                    }
                }
            }
        } else {
            // The web page item shows the holder's current custom HTML at once; if expressions are
            // still pending, it is marked loading and its HTML is replaced after holder.load()
            // completes.
            if (popupManager?.isShowCustomHtmlDescription == true) {
                val html = MutableLiveData(holder.customHtmlDescription)
                val isLoading = MutableLiveData(false)
                items.add(WebPageViewModel(getApplication<Application>(), html, isLoading) { _expandDescription.setEvent(Unit) })
                // The HTML counts as final when the holder is loaded or the description contains
                // no expressions; e.g. an unloaded holder whose description uses an expression
                // starts a load, an unloaded one without expressions does not.
                val evaluated = if (!holder.isLoaded) {
                    !PopupExpressionManager.hasExpressions(manager.popup.popupDefinition.description)
                } else {
                    true
                }
                if (!evaluated) {
                    isLoading.value = true
                    viewModelScope.launch {
                        holder.load()
                        html.value = holder.customHtmlDescription
                        isLoading.value = false
                    }
                }
            }
            // Fields are listed only when the custom HTML description is not shown and at least
            // one displayed field is visible.
            val showFields = if (popupManager?.isShowCustomHtmlDescription != true) {
                val fieldsManager = popupManager
                if (fieldsManager != null) {
                    val hasCustomHtml = fieldsManager.isShowCustomHtmlDescription &&
                        !fieldsManager.customHtmlDescription.isNullOrEmpty()
                    !hasCustomHtml && fieldsManager.displayedFields.any { it.isVisible }
                } else {
                    false
                }
            } else {
                false
            }
            if (showFields) {
                val visibleFields = popupManager?.displayedFields?.filter { it.isVisible } ?: emptyList()
                // Each visible field becomes a header row whose label falls back to the field
                // name, and then to an empty string, when the safe label is empty.
                val fieldItems = visibleFields.map { field ->
                    var label = manager.getSafeFieldLabel(field)
                    if (label.isEmpty()) {
                        label = field.fieldName ?: ""
                    }
                    var copyData: CopyData? = null
                    val value = MutableLiveData<CharSequence>()
                    val state = MutableLiveData<TextFrameSequence?>()
                    // Expression-backed fields show the PopupSteps progress frames until
                    // holder.load() finishes, then show the formatted value, or an error dash when
                    // that field's expression failed; copyData stays null until then, so tapping
                    // the row earlier copies nothing.
                    if (PopupExpressionManager.extractExpressionName(field.fieldName) != null) {
                        state.value = PopupSteps.getSteps()
                        viewModelScope.launch {
                            holder.load()
                            val data = CopyData(label, manager.getFormattedDisplayValue(field))
                            value.value = if (holder.hasErrorForField(field)) PopupExpressionManager.getErrorDashHtml() else data.data.ifBlank { "-" }
                            state.value = null
                            copyData = data
                        }
                    } else {
                        val data = CopyData(label, manager.getFormattedDisplayValue(field))
                        val text: CharSequence = if (holder.hasErrorForField(field)) {
                            PopupExpressionManager.getErrorDashHtml()
                        } else {
                            // A blank formatted value is shown as "-" while the copy data keeps
                            // the original blank text.
                            data.data.ifBlank { "-" }
                        }
                        value.value = text
                        copyData = data
                    }
                    HeaderViewModel(label, value, state) { copyData?.let { _copyData.setEvent(it) } }
                }
                items.addAll(fieldItems)
            }
        }
        // The extra items are rebuilt before waiting on the element jobs, so related, association,
        // measure and action sections can appear ahead of the detail items.
        rebuildDetailList()
        jobs.awaitAll()
        // Publishing here makes combinedFeatures re-merge the two lists through its mediator
        // sources.
        _detailItems.value = items
    }

    /**
     * Combine the detail items with the related, association, measure and action items.
     */
    fun combineItems(): List<PopupSectionItem> {
        // A divider is inserted only when both lists are non-empty; for example, 3 detail items
        // and 2 extra items give 3 + divider + 2 = 6 entries, while no detail items give just the
        // 2 extras.
        val combined = (_detailItems.value ?: emptyList()).toMutableList()
        if (combined.isNotEmpty() && !_extraItems.value.isNullOrEmpty()) {
            combined.add(DividerState())
        }
        return combined + (_extraItems.value ?: emptyList())
    }

    /**
     * Load the associated items of the details (related items)
     */
    fun refreshDetails() {
        // Clearing first means a feature without edit fields info, or without any tracking values,
        // ends up with no summary instead of keeping the previous feature's one.
        editSummary = null
        val feature = popupManager?.popup?.geoElement as? Feature
        if (feature != null) {
            val table = feature.featureTable as? ArcGISFeatureTable
            if (table != null) {
                val editFieldsInfo = table.layerInfo?.editFieldsInfo
                if (editFieldsInfo != null) {
                    val resources = getApplication<Application>().resources
                    val creator = getAttributeString(editFieldsInfo.creatorField, feature)
                    val creationDate = getAttributeDate(editFieldsInfo.creationDateField, feature)
                    val editor = getAttributeString(editFieldsInfo.editorField, feature)
                    val editDate = getAttributeDate(editFieldsInfo.editDateField, feature)
                    // A summary exists only if at least one of creator, creation date, editor or
                    // edit date is present; otherwise it stays null.
                    editSummary = if (creator != null || creationDate != null || editor != null || editDate != null) {
                        // only the creation is shown when the feature was not edited since
                        val showCreation = if (editor == null && editDate == null) {
                            true
                        } else if (creator == null && creationDate == null || creationDate == null || editDate == null) {
                            false
                        } else {
                            creationDate == editDate
                        }
                        if (showCreation) {
                            // Creation is described only when both creator and date exist; an
                            // empty creator name gives the short "created" title with only the
                            // date, a non-empty one gives "created by" with name and date
                            // formatted together.
                            if (creator != null && creationDate != null) {
                                val title = if (creator.isEmpty()) {
                                    resources.getString(R.string.edit_summary_created)
                                } else {
                                    resources.getString(R.string.edit_summary_created_by)
                                }
                                val text = if (creator.isEmpty()) {
                                    creationDate.formatDate(resources, false)
                                } else {
                                    String.format(
                                        resources.getString(R.string.edit_summary_editor_tracking_format),
                                        creator,
                                        creationDate.formatDate(resources, false)
                                    )
                                }
                                EditSummary(title, text)
                            } else {
                                null
                            }
                        } else if (editor != null && editDate != null) {
                            val title = if (editor.isEmpty()) {
                                resources.getString(R.string.edit_summary_edited)
                            } else {
                                resources.getString(R.string.edit_summary_edited_by)
                            }
                            val text = if (editor.isEmpty()) {
                                editDate.formatDate(resources, false)
                            } else {
                                String.format(
                                    resources.getString(R.string.edit_summary_editor_tracking_format),
                                    editor,
                                    editDate.formatDate(resources, false)
                                )
                            }
                            EditSummary(title, text)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            }
        }
        // load the related and related table popup managers
        val relationFeature = popupManager?.popup?.geoElement as? ArcGISFeature
        if (relationFeature != null) {
            // tables of the map in the order of its layers
            val tableOrder = mapViewModel?.map?.value?.let { map ->
                val layerTables = map.getAllLayers().filterIsInstance<FeatureLayer>().mapNotNull { it.featureTable }
                // Both lists are reversed so the topmost layer sorts first; related tables absent
                // from the map sort after all.
                layerTables.reversed() + map.tables.reversed()
            } ?: emptyList()
            val scope = viewModelScope
            val relationshipInfos = relationFeature.featureTable?.layerInfo?.relationshipInfos ?: emptyList()
            val relations: List<RelatedRecordLoader> = if (relationshipInfos.isNotEmpty()) {
                relationshipInfos.map { info ->
                    val relatedTables = relationFeature.featureTable.getRelatedTables(info) ?: emptyList()
                    // A relationship with one table is counted lazily by its item; several tables
                    // share one background related query filling each deferred.
                    if (relatedTables.size == 1) {
                        listOf(SingleInstanceRelationship(relationFeature, info, relatedTables[0]))
                    } else if (relatedTables.size > 1) {
                        // Every related table gets its own unfilled deferred result, which the
                        // background RelationshipResultsCoroutine on Dispatchers.Default receives
                        // as a map, and each MultiInstanceRelationship receives its own one.
                        val counts = relatedTables.associateWith { CompletableDeferred<RelatedFeatureQueryResult?>() }
                        scope.launch(Dispatchers.Default) {
                            RelationshipResultsCoroutine(relationFeature, info, counts).run()
                        }
                        counts.map { (relatedTable, count) ->
                            MultiInstanceRelationship(relationFeature, info, relatedTable, count)
                        }
                    } else {
                        emptyList()
                    }
                }.flatten()
            } else {
                emptyList()
            }
            // Each relationship becomes a LayerItemModel whose tap posts the relatedSelection
            // event.
            val newRelatedItems = relations.map { relation ->
                LayerItemModel(viewModelScope, getApplication<Application>(), relation) { item ->
                    _relatedSelection.setEvent(item)
                }
            }
            // Items are sorted by their table's index in tableOrder, with tables missing from the
            // map sorting last; e.g. layers [A, B] and table T give order [B, A, T], so B's item
            // ranks 0, A's 1 and an unlisted table's Int.MAX_VALUE, and sortedWith keeps ties in
            // relationship order.
            val sortedItems = newRelatedItems.sortedWith(compareBy { tableOrder.indexOf(it.relationship.featureTable).takeIf { index -> index >= 0 } ?: Int.MAX_VALUE })
            // The shared list is replaced in place, because rebuildDetailList reads relatedItems
            // directly.
            relatedItems.clear()
            relatedItems.addAll(sortedItems)
            if (sortedItems.isNotEmpty()) {
                // Any previous related load is cancelled before a new RelatedSectionLoader starts,
                // so only the latest set of items is loaded.
                relatedJob?.cancel()
                relatedJob = viewModelScope.launch {
                    RelatedSectionLoader(sortedItems, this@PopupDetailsViewModel).load()
                }
            }
        }
        // Associations load only while the list is empty, so once filled, later refreshes keep the
        // existing association items and no new load is started.
        if (associationItems.isEmpty()) {
            // Without an object in the map view model's soldaNiaController, or when the geo
            // element is not an ArcGISFeature, no association load is started.
            val controller = mapViewModel?.let { it.soldaNiaController.value }
            if (controller != null) {
                val associationFeature = popupManager?.popup?.geoElement as? ArcGISFeature
                if (associationFeature != null) {
                    associationJob?.cancel()
                    associationItems.clear()
                    // The loader is given this view model, the controller and the feature, and any
                    // earlier association job is cancelled first.
                    associationJob = viewModelScope.launch {
                        SoldaNiaSectionLoader(this@PopupDetailsViewModel, controller, associationFeature).load()
                    }
                }
            }
        }
        val measureFeature = popupManager?.popup?.geoElement as? ArcGISFeature
        if (measureFeature != null) {
            val polyline = measureFeature.geometry as? Polyline
            // Only polylines with M values get the find-measure item, which replaces any measure
            // item already in the list.
            if (polyline != null && polyline.hasM()) {
                measureItems.clear()
                measureItems.add(LinearReferenceActionItem(getApplication<Application>(), FindMeasureAction(polyline, measureFeature, this)))
            }
        }
        // The first pass runs at once with whatever has loaded so far, so placeholders or
        // available content show immediately.
        viewModelScope.launch {
            loadDetailItems()
        }
        val geoElement = popupManager?.popup?.geoElement ?: return
        val loadable = geoElement as? Loadable
        // No second pass is needed only when the geo element is loaded or is not loadable, and the
        // holder is either missing or already loaded; in every other case the code waits below.
        if (loadable == null || loadable.loadStatus == LoadStatus.LOADED) {
            val holder = popupState.value
            if (holder == null || holder.isLoaded) {
                return
            }
        }
        // wait for the geoElement to be loaded and evaluated, then update
        viewModelScope.launch {
            (geoElement as? Loadable)?.awaitLoadStatus()
            popupState.value?.load()
            loadDetailItems()
        }
    }

    /**
     * Rebuild list of related features and children from all involved discrete items.
     */
    fun rebuildDetailList() {
        // Without a popup item nothing is rebuilt and the previous extra items stay published.
        val item = popupItem ?: return
        val newList = ArrayList<PopupSectionItem>()
        // Related items are hidden only when the popup definition explicitly turns related
        // features off; a missing definition still shows them.
        val hideRelated = popupManager?.popup?.popupDefinition?.relatedFeaturesDefinition?.isShowRelatedFeatures == false
        if (!hideRelated && relatedItems.isNotEmpty()) {
            newList.add(HeaderItem(getApplication<Application>().getString(R.string.related_title)))
            newList.addAll(relatedItems)
        }
        // Each relationship is passed to the action provider with a record count only while its
        // item is expanded, using 0 when that count is not known yet, and null when collapsed.
        val relationshipCounts = relatedItems.map { related ->
            val info = related.relationship.relationshipInfo
            val count = if (related.expanded.value == true) related.recordCount.value ?: 0L else null
            CopyOptionsRelationshipInfo(info, count)
        }
        val feature = popupManager?.popup?.geoElement as? Feature
        // Associations appear only for features of an ArcGISFeature table while a
        // soldaNiaController object exists and association items have been loaded.
        val showAssociations = feature != null &&
            feature.featureTable is ArcGISFeatureTable &&
            mapViewModel?.let { it.soldaNiaController.value } != null &&
            associationItems.isNotEmpty()
        if (showAssociations) {
            // Each section is preceded by a divider only when something already precedes it, so
            // the list never starts with a divider.
            if (newList.isNotEmpty()) {
                newList.add(DividerState())
            }
            newList.addAll(associationItems)
        }
        if (measureItems.isNotEmpty()) {
            if (newList.isNotEmpty()) {
                newList.add(DividerState())
            }
            newList.addAll(measureItems)
        }
        // A null provider or a null result adds no actions; an empty result adds neither actions
        // nor the divider before them.
        val actions = actionProvider?.invoke(item, relationshipCounts)
        if (actions != null) {
            if (newList.isNotEmpty() && actions.isNotEmpty()) {
                newList.add(DividerState())
            }
            // actions of different groups are separated
            var previousGroup: String? = null
            // A divider goes between consecutive actions whose groups differ, but never before the
            // first action; e.g. groups [a, a, b] give a, a, divider, b.
            actions.forEachIndexed { index, action ->
                if (action.group != previousGroup && index != 0) {
                    newList.add(DividerState())
                }
                newList.add(
                    ActionItem(action.title, action.icon, action.visibility, action.group, action.isEnabled) { view ->
                        action.onClick?.invoke(view)
                    }
                )
                previousGroup = action.group
            }
        }
        // Publishing the extra items makes combinedFeatures re-merge them with the current detail
        // items.
        _extraItems.value = newList
    }

    /**
     * Class for a copied data string.
     *
     * @property title string title for what was copied.
     * @property data string data that was copied.
     */
    data class CopyData(
        val title: String,
        val data: String
    )
}
