package popup.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.ActionEvent
import app.actions.PopupAction
import app.picker.AlertInfo
import app.dialog.DialogInfo
import app.featureutils.getAttributeDate
import app.featureutils.getAttributeString
import app.featureutils.isExpressionField
import logging.AppLogger
import app.map.MapViewModel
import app.measure.MeasureItem
import app.measure.MeasureResult
import app.popup.PopupManagerHolder
import popup.elements.AttachmentsElementItem
import popup.elements.FieldsElementItem
import app.popup.elements.LoadingItem
import popup.elements.MediaElementItem
import app.popup.elements.MediaViewerArgs
import popup.elements.PopupElementItem
import app.popup.elements.TextElementItem
import app.popup.result.PopupItem
import app.popup.result.ViewStates
import app.portal.MeasureUtils
import app.portal.Range
import app.portal.RelationshipCount
import app.portal.allLayers
import app.portal.awaitLoadStatus
import app.portal.getFieldLabel
import app.portal.getFormattedValue
import app.related.MultiTableRelation
import app.related.RelatedItem
import app.related.RelatedTableRelation
import app.related.SingleTableRelation
import app.related.queryRelatedCounts
import app.ui.ConsumableEvent
import app.util.ViewState
import app.util.context
import app.util.formatDate
import app.ui.setEvent
import app.soldania.AssociationEvent
import app.soldania.AssociationGroupEvent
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
    var popupItem: PopupItem? = null

    // related features popup contents
    private val relatedItems = ArrayList<RelatedItem>()

    // measure contents of polylines with m values
    private val measureItems = ArrayList<DetailItem>()

    // utility network association contents
    private val associationItems = ArrayList<DetailItem>()

    // popup manager wrapper
    val popupState = MutableLiveData<PopupManagerHolder>()

    val measureResult = MutableLiveData<MeasureResult>()

    // share live data between fragments
    private val _copyData = MutableLiveData<ConsumableEvent<CopyData>>()
    val copyData: LiveData<ConsumableEvent<CopyData>> = _copyData
    private val _quickLookItems = MutableLiveData<ConsumableEvent<List<QuickLookItem>>>()
    val quickLookItems: LiveData<ConsumableEvent<List<QuickLookItem>>> = _quickLookItems
    private val _mediaViewer = MutableLiveData<ConsumableEvent<MediaViewerArgs>>()
    val mediaViewer: LiveData<ConsumableEvent<MediaViewerArgs>> = _mediaViewer

    // list of details to display
    private val _detailItems = MutableLiveData<List<DetailItem>>()

    // related, association, measure and action items
    private val _extraItems = MutableLiveData<List<DetailItem>>()

    // collection of combined features
    val combinedFeatures = MediatorLiveData<List<DetailItem>>().apply {
        // Either source changing recombines both, so the list reflects the latest details and
        // extras together.
        addSource(_detailItems) { value = combineItems() }
        addSource(_extraItems) { value = combineItems() }
    }

    val detailsState = MutableLiveData<Any>()

    private val _relatedSelection = MutableLiveData<ConsumableEvent<RelatedItem>>()
    val relatedSelection: LiveData<ConsumableEvent<RelatedItem>> = _relatedSelection
    private val _associationEvent = MutableLiveData<ConsumableEvent<AssociationEvent>>()
    val associationEvent: LiveData<ConsumableEvent<AssociationEvent>> = _associationEvent
    private val _associationGroupEvent = MutableLiveData<ConsumableEvent<AssociationGroupEvent>>()
    val associationGroupEvent: LiveData<ConsumableEvent<AssociationGroupEvent>> = _associationGroupEvent
    private val _expandDescription = MutableLiveData<ConsumableEvent<Unit>>()
    val expandDescription: LiveData<ConsumableEvent<Unit>> = _expandDescription
    private val _expressionResults = MutableLiveData<ConsumableEvent<List<PopupExpressionEvaluation>>>()
    val expressionResults: LiveData<ConsumableEvent<List<PopupExpressionEvaluation>>> = _expressionResults
    private val _actionEvent = MutableLiveData<ConsumableEvent<ActionEvent>>()
    val actionEvent: LiveData<ConsumableEvent<ActionEvent>> = _actionEvent
    private val _dialog = MutableLiveData<ConsumableEvent<DialogInfo>>()
    val dialog: LiveData<ConsumableEvent<DialogInfo>> = _dialog
    private val _alert = MutableLiveData<ConsumableEvent<AlertInfo>>()
    val alert: LiveData<ConsumableEvent<AlertInfo>> = _alert

    // provides the actions shown below the details, the list is rebuilt on change
    var actionProvider: ((PopupItem, List<RelationshipCount>) -> List<PopupAction>?)? by Delegates.observable(null) { _, _, _ ->
        rebuildDetailList()
    }

    val popupManager: PopupManager?
        get() = popupState.value?.popupManager

    /**
     * Show the location of the measure provided on the popup polyline.
     */
    private fun showMeasureLocation(measure: Double) {
        // Only polylines can be located; any other geometry returns silently without an alert.
        val geometry = popupItem?.popup?.geoElement?.geometry
        val polyline = geometry as? Polyline ?: return
        // Measures that fail validation, or a polyline without M, end in the "unable to find
        // measure" alert rather than an interpolated guess.
        val hasValidMeasures = if (polyline.hasM()) {
            try {
                MeasureUtils.validateMeasures(polyline)
                true
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
        val point: Point? = if (hasValidMeasures) {
            val part = polyline.parts.firstOrNull { part ->
                val startPoint = part.startPoint
                val endPoint = part.endPoint
                val range = if (startPoint != null && endPoint != null) {
                    Range(min(startPoint.m, endPoint.m), max(startPoint.m, endPoint.m))
                } else {
                    null
                }
                // A part or segment matches when the measure lies in its closed M range, so a
                // measure on a shared vertex resolves to the first match; measures may run either
                // way, hence min/max.
                range != null && measure <= range.max && range.min <= measure
            }
            // Only line segments are searched, so a part whose matching stretch is not a
            // LineSegment yields no point and the alert is shown.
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
            if (segment != null) {
                // fraction of the segment at which the measure lies
                var fraction = 0.0
                // With Z the endpoints are converted to Cartesian before interpolating; without Z
                // the raw x and y of the segment are interpolated directly.
                if (polyline.hasZ()) {
                    val start = MeasureUtils.toCartesian(segment.startPoint)
                    val end = MeasureUtils.toCartesian(segment.endPoint)
                    val measureDelta = segment.endPoint.m - segment.startPoint.m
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
                    // Z is taken from interpolateZ only when both ends carry Z, replacing the
                    // Cartesian value.
                    if (segment.startPoint.hasZ() && segment.endPoint.hasZ()) {
                        builder.z = MeasureUtils.interpolateZ(segment, fraction)
                    }
                    // M is set to the requested measure exactly rather than interpolated, so the
                    // result reports the value that was asked for.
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
        if (point == null) {
            val appContext = context
            _alert.setEvent(
                AlertInfo(
                    appContext.getString(R.string.find_measure_unable_to_find_measure_title),
                    appContext.getString(R.string.find_measure_unable_to_find_measure_message)
                )
            )
        } else {
            // The result is posted from the view model scope, on the main dispatcher, not inline.
            viewModelScope.launch {
                measureResult.value = MeasureResult(point)
            }
        }
    }

    /**
     * Build the detail items of the popup.
     */
    private suspend fun loadDetailItems() {
        val items = ArrayList<DetailItem>()
        val holder = popupState.value ?: return
        val jobs = ArrayList<Deferred<*>>()
        // Expressions are offered when evaluation failed, when custom HTML uses expressions, or
        // when any expression element of the definition has an evaluation error.
        val expressionHolder = popupState.value
        val showExpressions = if (expressionHolder != null) {
            if (!expressionHolder.hasEvaluationErrors()) {
                val showCustomHtml = popupManager?.isShowCustomHtmlDescription == true
                val expressionManager = expressionHolder.popupManager
                if (!showCustomHtml || !expressionHolder.containsExpressions(expressionManager.popup.popupDefinition.description)) {
                    val expressionTitles = expressionManager.popup.popupDefinition.elements
                        .filterIsInstance<ExpressionPopupElement>()
                        .mapNotNull { it.popupExpression?.title }
                        .toSet()
                    val evaluations = expressionHolder.expressionEvaluations
                    // No evaluations or no titled expression elements means no errors, so the
                    // expressions item is hidden.
                    val errors = if (evaluations == null || expressionTitles.isEmpty()) {
                        emptyList()
                    } else {
                        val list = ArrayList<ArcGISRuntimeException>()
                        for (title in expressionTitles) {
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
            items.add(ExpressionsItem { _expressionResults.setEvent(holder.expressionEvaluations ?: emptyList()) })
            items.add(SeparatorItem())
        }
        if (popupManager?.isShowEditSummary == true && editSummary != null) {
            editSummary?.let { summary ->
                items.add(
                    FieldItem(summary.title, MutableLiveData<CharSequence>(summary.text), MutableLiveData<ViewState?>()) {
                        _copyData.setEvent(CopyData(summary.title, summary.text))
                    }
                )
                items.add(SeparatorItem())
            }
        }
        val geoElement = popupManager?.popup?.geoElement
        val manager = holder.popupManager
        if (geoElement is ArcGISFeature) {
            val currentHolder = popupState.value
            // Until the holder is evaluated only a loading row is shown; refreshDetails reloads
            // after evaluation.
            if (currentHolder != null && !currentHolder.isEvaluated) {
                items.add(LoadingItem())
            } else {
                for (element in manager.evaluatedElements) {
                    val elementContext = context
                    val scope = viewModelScope
                    val elementItem: PopupElementItem? = when (element) {
                        is TextPopupElement -> TextElementItem(element, holder, scope)
                        is FieldsPopupElement -> FieldsElementItem(elementContext, element, holder, scope)
                        is MediaPopupElement -> MediaElementItem(elementContext, element, holder, scope)
                        is AttachmentsPopupElement -> AttachmentsElementItem(elementContext, element, holder, scope)
                        else -> null
                    }
                    if (elementItem != null) {
                        when (elementItem) {
                            is TextElementItem -> elementItem.onCopyData = { data -> _copyData.setEvent(data) }
                            is FieldsElementItem -> elementItem.onCopyData = { data -> _copyData.setEvent(data) }
                            is AttachmentsElementItem -> elementItem.onQuickLook = { quickLookItems ->
                                _quickLookItems.setEvent(quickLookItems)
                            }
                            is MediaElementItem -> elementItem.onMediaClicked = { index ->
                                _mediaViewer.setEvent(MediaViewerArgs(elementItem, index))
                            }
                        }
                        // Each element loads into the shared items list concurrently; the list is
                        // published only after every job completes.
                        jobs.add(viewModelScope.async { elementItem.load(items) })
                    } else {
                        AppLogger.log("Unsupported Popup Element Type")
                    }
                }
            }
        } else {
            if (popupManager?.isShowCustomHtmlDescription == true) {
                val html = MutableLiveData(holder.htmlDescription())
                val isLoading = MutableLiveData(false)
                items.add(HtmlItem(getApplication<Application>(), html, isLoading) { _expandDescription.setEvent(Unit) })
                // An unevaluated holder still counts as evaluated when the description needs no
                // evaluation, avoiding a needless loading state.
                val evaluated = if (!holder.isEvaluated) {
                    !PopupManagerHolder.needsEvaluation(manager.popup.popupDefinition.description)
                } else {
                    true
                }
                if (!evaluated) {
                    isLoading.value = true
                    viewModelScope.launch {
                        holder.evaluate()
                        html.value = holder.htmlDescription()
                        isLoading.value = false
                    }
                }
            }
            // Plain fields are listed only when custom HTML is off and at least one displayed
            // field is visible.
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
                val fieldItems = visibleFields.map { field ->
                    var label = manager.getFieldLabel(field)
                    // Falls back to the field name, then to an empty string, when the label is
                    // empty.
                    if (label.isEmpty()) {
                        label = field.fieldName ?: ""
                    }
                    // Set later for expression fields, so tapping before evaluation finishes
                    // copies nothing.
                    var copyData: CopyData? = null
                    val value = MutableLiveData<CharSequence>()
                    val state = MutableLiveData<ViewState?>()
                    if (isExpressionField(field)) {
                        state.value = ViewStates.loading()
                        viewModelScope.launch {
                            holder.evaluate()
                            val data = CopyData(label, manager.getFormattedValue(field))
                            value.value = data.data
                            state.value = null
                            copyData = data
                        }
                    } else {
                        val data = CopyData(label, manager.getFormattedValue(field))
                        val text: CharSequence = if (holder.isValueHidden(field)) {
                            PopupManagerHolder.hiddenValueText()
                        } else {
                            // Blank values show "-" so the row is never empty; copying still uses
                            // the unformatted blank value.
                            data.data.ifBlank { "-" }
                        }
                        value.value = text
                        copyData = data
                    }
                    FieldItem(label, value, state) { copyData?.let { _copyData.setEvent(it) } }
                }
                items.addAll(fieldItems)
            }
        }
        // Extra items are rebuilt before awaiting the element jobs so related, measure and action
        // rows appear early.
        rebuildDetailList()
        jobs.awaitAll()
        _detailItems.value = items
    }

    /**
     * Combine the detail items with the related, association, measure and action items.
     */
    private fun combineItems(): List<DetailItem> {
        val combined = (_detailItems.value ?: emptyList()).toMutableList()
        // A separator is added only between two non-empty groups.
        if (combined.isNotEmpty()) {
            combined.add(SeparatorItem())
        }
        return combined + (_extraItems.value ?: emptyList())
    }

    /**
     * Load the associated items of the details (related items)
     */
    fun refreshDetails() {
        // Cleared first so a feature without editor tracking never shows a previous summary.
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
                            if (creator != null && creationDate != null) {
                                // An empty creator name switches to the title without a name and
                                // shows only the date.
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
                val layerTables = map.allLayers().filterIsInstance<FeatureLayer>().mapNotNull { it.featureTable }
                // Both lists are reversed so the topmost layer sorts first; related tables absent
                // from the map get index -1 and sort ahead of all.
                layerTables.reversed() + map.tables.reversed()
            } ?: emptyList()
            val scope = viewModelScope
            val relationshipInfos = relationFeature.featureTable?.layerInfo?.relationshipInfos ?: emptyList()
            val relations: List<RelatedTableRelation> = if (relationshipInfos.isNotEmpty()) {
                relationshipInfos.map { info ->
                    val relatedTables = relationFeature.featureTable.getRelatedTables(info) ?: emptyList()
                    // A relationship with one table is counted lazily by its item; several tables
                    // share one background count query filling each deferred.
                    if (relatedTables.size == 1) {
                        listOf(SingleTableRelation(relationFeature, info, relatedTables[0]))
                    } else if (relatedTables.size > 1) {
                        val counts = relatedTables.associateWith { CompletableDeferred<Long>() }
                        scope.launch(Dispatchers.Default) {
                            queryRelatedCounts(relationFeature, info, counts)
                        }
                        counts.map { (relatedTable, count) ->
                            MultiTableRelation(relationFeature, info, relatedTable, count)
                        }
                    } else {
                        emptyList()
                    }
                }.flatten()
            } else {
                emptyList()
            }
            val newRelatedItems = relations.map { relation ->
                RelatedItem(viewModelScope, getApplication<Application>(), relation) { item ->
                    _relatedSelection.setEvent(item)
                }
            }
            val sortedItems = newRelatedItems.sortedWith(compareBy { tableOrder.indexOf(it.relation.relatedTable) })
            relatedItems.clear()
            relatedItems.addAll(sortedItems)
            if (sortedItems.isNotEmpty()) {
                // A previous count wait is cancelled so an older refresh cannot rebuild the list
                // after a newer one.
                relatedJob?.cancel()
                relatedJob = viewModelScope.launch {
                    // The list is rebuilt only once every count has arrived.
                    sortedItems.forEach { it.awaitCount() }
                    rebuildDetailList()
                }
            }
        }
        // Associations load once; later refreshes reuse them until the list is cleared.
        if (associationItems.isEmpty()) {
            val controller = mapViewModel?.let { it.soldaNiaController.value }
            if (controller != null) {
                val associationFeature = popupManager?.popup?.geoElement as? ArcGISFeature
                if (associationFeature != null) {
                    associationJob?.cancel()
                    associationItems.clear()
                    associationJob = viewModelScope.launch {
                        associationItems.addAll(controller.loadAssociationItems(associationFeature))
                        rebuildDetailList()
                    }
                }
            }
        }
        val measureFeature = popupManager?.popup?.geoElement as? ArcGISFeature
        if (measureFeature != null) {
            val polyline = measureFeature.geometry as? Polyline
            if (polyline != null && polyline.hasM()) {
                // Cleared before adding so repeated refreshes keep a single measure item.
                measureItems.clear()
                measureItems.add(MeasureItem(getApplication<Application>()) { measure -> showMeasureLocation(measure) })
            }
        }
        viewModelScope.launch {
            loadDetailItems()
        }
        val geoElement = popupManager?.popup?.geoElement ?: return
        val loadable = geoElement as? Loadable
        // Returns early only when the element is loaded or not loadable and the holder is absent
        // or already evaluated.
        if (loadable == null || loadable.loadStatus == LoadStatus.LOADED) {
            val holder = popupState.value
            if (holder == null || holder.isEvaluated) {
                return
            }
        }
        // wait for the geoElement to be loaded and evaluated, then update
        viewModelScope.launch {
            (geoElement as? Loadable)?.awaitLoadStatus()
            // Details are reloaded after loading and evaluation so evaluated values replace the
            // loading row.
            popupState.value?.evaluate()
            loadDetailItems()
        }
    }

    /**
     * Rebuild list of related features and children from all involved discrete items.
     */
    fun rebuildDetailList() {
        val item = popupItem ?: return
        val newList = ArrayList<DetailItem>()
        // Related rows are hidden only when the definition explicitly disables them; a missing
        // definition still shows them.
        val hideRelated = popupManager?.popup?.popupDefinition?.relatedFeaturesDefinition?.isShowRelatedFeatures == false
        if (!hideRelated && relatedItems.isNotEmpty()) {
            newList.add(HeaderItem(getApplication<Application>().getString(R.string.related_title)))
            newList.addAll(relatedItems)
        }
        val relationshipCounts = relatedItems.map { related ->
            val info = related.relation.relationshipInfo
            // A count is passed only when it is visible; a visible but missing count becomes 0, a
            // hidden one null.
            val count = if (related.isCountVisible.value == true) related.count.value ?: 0L else null
            RelationshipCount(info, count)
        }
        val feature = popupManager?.popup?.geoElement as? Feature
        // Associations need a feature from an ArcGISFeatureTable and a utility network controller
        // present at rebuild time.
        val showAssociations = feature != null &&
            feature.featureTable is ArcGISFeatureTable &&
            mapViewModel?.let { it.soldaNiaController.value } != null &&
            associationItems.isNotEmpty()
        if (showAssociations) {
            if (newList.isNotEmpty()) {
                newList.add(SeparatorItem())
            }
            newList.addAll(associationItems)
        }
        if (measureItems.isNotEmpty()) {
            if (newList.isNotEmpty()) {
                newList.add(SeparatorItem())
            }
            newList.addAll(measureItems)
        }
        val actions = actionProvider?.invoke(item, relationshipCounts)
        if (actions != null) {
            // A separator precedes actions only when there are actions and earlier rows.
            if (newList.isNotEmpty() && actions.isNotEmpty()) {
                newList.add(SeparatorItem())
            }
            // actions of different groups are separated
            var previousGroup: String? = null
            actions.forEachIndexed { index, action ->
                if (action.group != previousGroup && index != 0) {
                    newList.add(SeparatorItem())
                }
                newList.add(
                    ActionItem(action.title, action.icon, action.style, action.group, action.isEnabled) { view ->
                        action.onClick(view)
                    }
                )
                previousGroup = action.group
            }
        }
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
