/*
 * A view model that drives the create-or-edit screen for one map feature. It covers the feature's
 * geometry on the map, its attribute form and its attachments. Property initializers and init
 * blocks run top to bottom, so every value the big init block reads (geometry, canAddPoints,
 * titleText, the observers) is declared above it. A geometry LiveData feeds several
 * MediatorLiveData chains that recompute the title, status text and status colour. The init block
 * draws edit graphics, hides the edited feature on its layer, positions the map, may start
 * location collection, and launches the loading coroutines. submit() validates the form, checks
 * the geometry and contingency violations, shows a dialog and records an analytics event, and
 * calls commitEdits() only when nothing blocks it; submitWithoutValidating() skips those checks.
 */
package a6

import analytics.AnalyticsEvent
import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.map.MaterialColorUtility
import app.picker.ConfirmationDialog
import app.picker.DialogButton
import app.picker.MessageDialog
import attachments.AttachmentItem
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.ProgressModel
import com.esri.fieldmaps.R
import com.esri.offline.AutomaticCollectionMode
import com.esri.offline.ManualLocations
import com.esri.utilities.attachments.QuickLookItem
import app.ui.ConsumableEvent
import common.ContextMenuItem
import app.ui.PopupMenuDefinition
import app.ui.ScopedListItem
import common.ViewCache
import extensions.observeIn
import velmeza.FormItem
import featureinfo.isZAware
import featureinfo.typeFieldName
import app.portal.FeatureExtensions
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import location.LocationRepository
import observers.BusyStatusObserver
import observers.PanModeColorObserver
import app.popup.PopupHistory
import app.portal.hasValidGeometry
import app.settings3.GeodatabaseInfoRepository
import app.ui.Event
import app.ui.PopupMenuItem
import app.ui.RecyclerViewItem
import app.velmeza.AttributeListItem
import app.velmeza.FieldGroupItem
import app.velmeza.VelmeZaModel
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType
import com.esri.fieldmaps.CollectionController
import kotlinx.coroutines.Job
import sketch.GeometryStatusObserver
import ua.countPoints
import ua.isValidationFailure
import ua.resources
import util.mapLiveData
import util.meetsCollectionAccuracy

/**
 * Built from one EditSession whose attachmentManager must be non-null. initialData is optional and
 * supplies the starting title, attribute values, vertex metadata and the fromGnss flag; when it is
 * null those lookups fall back to the feature itself or to null.
 */
class EditFeatureViewModel(
    editSession: EditSession,
    initialData: InitialCollectData?,
    popupHistory: PopupHistory,
    application: Application
) :
    BaseViewModel(application, editSession.viewModel) {
    var activeJob: Job? = null
    var featureId = -1L
    var isLoaded = false
    /**
     * Set only while a submit waits for validationJob, so repeated submit() calls during that wait
     * start no more than one waiting coroutine.
     */
    var isSubmitPending = false
    /**
     * True only during the synchronous validate() pass inside submit().
     */
    var isValidating = false
    var hasChanges = false
    val editSession: EditSession
    val formModel: VelmeZaModel
    val materialColorUtility: MaterialColorUtility
    var currentIndex = 0
    /**
     * submit() builds its list of fields to check from these items, so the list must already hold
     * the current form rows when submit runs.
     */
    var recyclerViewItems: List<RecyclerViewItem> = emptyList()
    val sketchTypeSelectEvent: MutableLiveData<Event<Pair<View, List<PopupMenuItem>>>>
    val submitEvent: MutableLiveData<Event<Unit>>
    val formState: MutableLiveData<FormState>
    val isErrorDialogShowing: MutableLiveData<Boolean>
    val errorMessage: MediatorLiveData<String>
    val attributeCountLive: MediatorLiveData<Int>
    val selectedIndexLive: MutableLiveData<*>
    val zoomEvent: MutableLiveData<Event<Unit>>
    val zoomEvents: MutableLiveData<*>
    /**
     * While this job is active, submit() postpones itself until the job completes.
     */
    var validationJob: Job? = null
    var lastUpdateTime: Long = 0
    var hasPendingEdits = false
    val featureState: EditSession = editSession
    val dataSource: PopupHistory = popupHistory
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Level selection from the bottom sheet; init turns it into levelName and also observes it
     * through OnLevelChanged.
     */
    private val editStateFlow = editSession.viewModel.bottomSheetState.selectedLevel
    /**
     * Read once from the current value at construction; later changes to the bottom sheet flag do
     * not update this field or isZEditingEnabled.
     */
    val canEditZ: Boolean = editSession.viewModel.bottomSheetState.enabled.value
    private val eventFlow = editSession.viewModel.bottomSheetState.selectedFacilityFlow

    /**
     * Construction fails with IllegalArgumentException when the session has no attachment manager,
     * so every later use can treat it as present.
     */
    private val attachmentManager = editSession.attachmentManager
        ?: throw IllegalArgumentException("Required value was null.")
    /**
     * A mutable copy is kept only when FeatureExtensions.getObjectId returns null for the feature;
     * otherwise the field is null.
     */
    private val attributes: MutableMap<String, Any?>? = if (FeatureExtensions.getObjectId(attachmentManager.feature) == null) {
        // Get a mutable copy of the attributes of the incoming feature.
        attachmentManager.feature.attributes.toMutableMap()
    } else null
    /**
     * Starts from the initial data's title and is null when no initial data was given.
     */
    var draftTitle: String? = initialData?.title
    private val activeJobs = mutableMapOf<String, Any?>()
    private val geodatabaseInfo = mapController.getGeodatabaseInfo()
    private val mapSettingsResolver = mapController.collectionSettings
    /**
     * Used in init to launch PlaceSymbolTask when a point is being created.
     */
    private var selectedSymbol: Symbol? = getDefaultSymbol()

    /**
     * Evaluated on first access only; true just when the feature's table is MULTIPOINT. The cast
     * to ArcGISFeature happens at that moment, not at construction.
     */
    private val attachmentCountLazy = lazy {
        (attachmentManager.feature as ArcGISFeature).featureTable?.geometryType == GeometryType.MULTIPOINT
    }
    /**
     * A circle marker built with colour value 0 and size 0f, which graphicLazy places at the
     * origin.
     */
    private val markerSymbol = SimpleMarkerSymbol(
        SimpleMarkerSymbol.Style.CIRCLE,
        0, 0f
    )
    /**
     * Built lazily with US decimal symbols, so separators do not follow the device locale. Read as
     * DecimalFormat patterns, "#,##0.#" renders 1234.56 as 1,234.6; the second pattern gives
     * scientific form with '^' as the exponent marker.
     */
    private val areaFormatter = lazy {
        val usSymbol = DecimalFormatSymbols(Locale.US)
        SimpleTableViewAdapter(
            _context = getApplication<Application>(),
            formats = EditFeatureInsets(
                numberPatterns = arrayOf("#,##0.#", "#,##0.#E0"),
                expByPow = '^',
                groupingSeparator = usSymbol.groupingSeparator,
                decimalSeparator = usSymbol.decimalSeparator,
                minusSymbol = usSymbol.minusSign
            )
        )
    }

    private val graphicLazy = lazy {
        Graphic(
            Point(0.0, 0.0),
            markerSymbol
        )
    }

    private val attachmentLoader = lazy {
        AttachmentSaver(attachmentManager.feature)
    }

    val lazyExtent = lazy {
        Graphic()
    }
    private var isFirstLoad = true
    /**
     * Seeded with the session feature's geometry, or null when there is none. OnGeometryChanged is
     * registered in viewModelScope, and titleText and statusMessage both add this LiveData as a
     * source.
     */
    private val geometry: MutableLiveData<Geometry?> = MutableLiveData(editSession.feature?.geometry).also {
        it.observeIn(viewModelScope, OnGeometryChanged(this, null))
    }

    /**
     * Both stay -1 unless init finds a multipart geometry with parts. Example: two parts with five
     * points in the last part give partIndex 1 and pendingCount 4.
     */
    var pendingCount = -1
    var partIndex = -1  // Selected part of a multipart geometry

    private val viewpoint = MutableLiveData<Viewpoint?>()
    /**
     * Falls back to UNKNOWN when the session has no feature or table.
     */
    private val geometryType = editSession.feature?.featureTable?.geometryType ?: GeometryType.UNKNOWN
    val attachmentCache = ViewCache(100)
    /**
     * Filled in init with the field groups, followed by the attachments controller when one
     * exists.
     */
    private var attachmentItems = listOf<ScopedListItem>()
    val formItemsLiveData = MutableLiveData<List<ScopedListItem>>().also {
        it.observeIn(viewModelScope, OnFormItemsChanged(this, null))
    }
    /**
     * The same LiveData object as formItemsLiveData, not a copy.
     */
    val attachmentsLiveData = formItemsLiveData
    private val navigationEvents = MutableLiveData<ConsumableEvent<PopupMenuDefinition>>()
    val navigationEventsView = navigationEvents
    private val editEvents = MutableLiveData<ConsumableEvent<Pair<View, List<ContextMenuItem>>>>()
    val editEventsView = editEvents
    private val attachmentItemsEvents = MutableLiveData<ConsumableEvent<List<FormItem>>>()
    val attachmentItemsEventsView = attachmentItemsEvents
    private val deleteEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val deleteEventView = deleteEvent

    init {
        // Created but never stored.
        MutableLiveData<Any>()
    }

    private val deleteEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val deleteEventsView = deleteEvents
    private val isSketching = MutableLiveData(false)
    private val attributeLiveData = MutableLiveData<Drawable?>(null)
    val attributeLiveDataView = attributeLiveData
    val titleLiveData = mapLiveData(popupLiveData, TitleMapper(this))
    /**
     * Holds the result of getPopupText() at construction time.
     */
    private val errorList = MutableLiveData<String>(getPopupText())
    val errorListView = errorList
    private val errorFlow = MutableSharedFlow<String?>()
    /**
     * Recomputed whenever the geometry changes or errorFlow emits. asLiveData collects errorFlow
     * only while titleText has an active observer; measurementText is derived from this in init.
     */
    private val titleText = MediatorLiveData<CharSequence>().apply {
        addSource(geometry, LabelUpdateObserver(this@EditFeatureViewModel, this, application))
        addSource(errorFlow.asLiveData(), LabelRefreshObserver(this@EditFeatureViewModel, this, application))
    }
    val isLoadingVisible = mapController.isLoadingVisible
    private val isEditable = mapController.isLocationOn

    // False when the layer needs Z values but has no usable Z default.
    private val canAddPoints = run {
        val table = featureState.feature?.featureTable
        !(table != null && table.layerInfo.hasZ() &&
            (!table.layerInfo.isZDefaultsEnabled || table.layerInfo.zDefault.isNaN()))
    }
    /**
     * Only the Create mode counts; any other mode leaves the create-only paths in init and
     * elsewhere inactive.
     */
    val canEdit = featureState.mode == EditSession.EditMode.Create
    val isCollecting = mapLiveData(mapController.autoPanMode, CollectingMapper(this))
    val formStateLiveData = featureState.viewModel.formState
    /**
     * Starts with progress false and visibility value 0.
     */
    private val collectionController = ProgressModel(getApplication<Application>()).apply {
        progress.value = false
        visible.value = 0
    }
    private val errorHandler = ErrorHandler(this, application)
    val _errorMessage = featureState.viewModel.errorMessage
    /**
     * The OnGpsEnabled observer is registered on the shared LiveData from the session view model
     * and lives as long as viewModelScope.
     */
    val isGpsEnabled = featureState.viewModel.gpsEnabled.also {
        it.observeIn(viewModelScope, OnGpsEnabled(this, application, null))
    }

    val isAveraging = featureState.viewModel.isAveraging.also {
        it.observeIn(viewModelScope, OnAveragingChanged(this, application, null))
    }

    val isBusy = featureState.viewModel.isBusy.also {
        it.observeIn(viewModelScope, OnBusyChanged(this, null))
    }

    /**
     * Recomputed from both the collecting state and GPS availability; either change re-runs its
     * observer.
     */
    val canRecenter = MediatorLiveData<Boolean>().apply {
        addSource(isCollecting, CombinedStateObserver(this, this@EditFeatureViewModel, 1))
        addSource(isGpsEnabled, GpsStateObserver(this, this@EditFeatureViewModel, 1))
    }

    val closeEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val closeEventsView = closeEvents
    private val editObserver = EditObserver(this, 0)
    /**
     * The text is rewritten by whichever of the six sources changed last. The observer classes
     * that appear more than once get a different trailing number for each source.
     */
    private val statusMessage = MediatorLiveData<String>().apply {
        addSource(geometry, GeometryStatusObserver(this, this@EditFeatureViewModel, application, 1))
        addSource(isSketching, LabelRefreshObserver(this, this@EditFeatureViewModel, application))
        addSource(isGpsEnabled, LabelUpdateObserver(this, this@EditFeatureViewModel, application))
        addSource(isAveraging, StatusTextObserver(this, this@EditFeatureViewModel, application, 1))
        addSource(isBusy, BusyStatusObserver(3, this, this@EditFeatureViewModel, application))
        addSource(mapController.autoPanMode, StatusTextObserver(this, this@EditFeatureViewModel, application, 0))
    }
    /**
     * Seven sources feed the colour; as with statusMessage, the latest change among them decides
     * the value.
     */
    private val statusColor = MediatorLiveData<Int>().apply {
        addSource(isCollecting, StatusColorObserver(this, this@EditFeatureViewModel, 0))
        addSource(isSketching, SketchStateObserver(this, this@EditFeatureViewModel, 0))
        addSource(mapController.autoPanMode, PanModeColorObserver(6, this, this@EditFeatureViewModel))
        addSource(isEditable, CombinedStateObserver(this, this@EditFeatureViewModel, 0))
        addSource(isLoadingVisible, GpsStateObserver(this, this@EditFeatureViewModel, 0))
        addSource(isGpsEnabled, StatusColorObserver(this, this@EditFeatureViewModel, 1))
        addSource(isAveraging, SketchStateObserver(this, this@EditFeatureViewModel, 1))
    }
    private val saveEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val saveEventsView = saveEvents
    private val cancelEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val cancelEventsView = cancelEvents
    private val discardEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val discardEventsView = discardEvents
    private val validationEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val validationEventsView = validationEvents
    private val quickLookEvents = MutableLiveData<ConsumableEvent<List<QuickLookItem>>>()
    val quickLookEventsView = quickLookEvents
    private val attachmentListEvents = MutableLiveData<ConsumableEvent<List<AttachmentItem>>>()
    val attachmentListEventsView = attachmentListEvents
    private val attachmentAddedEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val attachmentAddedEventsView = attachmentAddedEvents
    /**
     * Created only when the popup has its own attachment manager. requireNotNull throws if the
     * session has no feature. Every request and message flow is collected in viewModelScope, so
     * collection stops when the view model is cleared.
     */
    val attachmentsController = if (attachmentManager.popup.attachmentManager != null) {
        val popupAttachmentManager = requireNotNull(attachmentManager.popup.attachmentManager)
        AttachmentsController(
            viewModelScope,
            getApplication(),
            requireNotNull(featureState.feature),
            popupAttachmentManager,
            mapSettingsResolver
        ).also { controller ->
            collectIn(controller.addRequests, viewModelScope, OnAddRequest(this))
            collectIn(controller.attachmentsChanged, viewModelScope, OnAttachmentsChanged(this))
            collectIn(controller.openRequests, viewModelScope, OnOpenRequest(this))
            collectIn(controller.renameRequests, viewModelScope, OnRenameRequest(this))
            collectIn(controller.deleteRequests, viewModelScope, OnDeleteRequest(this))
            collectIn(controller.shareRequests, viewModelScope, OnShareRequest(this))
            collectIn(controller.previewRequests, viewModelScope, OnPreviewRequest(this))
            collectIn(controller.errors, viewModelScope, OnAttachmentError(this))
            collectIn(controller.loadingChanges, viewModelScope, OnLoadingChanged(this))
            collectIn(controller.captureRequests, viewModelScope, OnCaptureRequest(this))
            collectIn(controller.recordRequests, viewModelScope, OnRecordRequest(this))
            collectIn(controller.fileRequests, viewModelScope, OnFileRequest(this))
            collectIn(controller.scanRequests, viewModelScope, OnScanRequest(this))
            collectIn(controller.sketchRequests, viewModelScope, OnSketchRequest(this))
            collectIn(controller.messages, viewModelScope, OnAttachmentMessage(this))
        }
    } else null
    private val dismissEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val dismissEventsView = dismissEvents
    private val infoEvents = MutableLiveData<ConsumableEvent<String>>()
    val infoEventsView = infoEvents
    private val messageEvents = MutableLiveData<ConsumableEvent<String>>()
    val messageEventsView = messageEvents

    init {
        // Each event stream and its view alias refer to the same LiveData object.
        undoEvents = MutableLiveData()
        undoEventsView = undoEvents
        redoEvents = MutableLiveData()
        redoEventsView = redoEvents
        clearEvents = MutableLiveData()
        clearEventsView = clearEvents
        zoomEvents = MutableLiveData()
        zoomEventsView = zoomEvents
        shareEvents = MutableLiveData()
        shareEventsView = shareEvents
        copyEvents = MutableLiveData()
        copyEventsView = copyEvents
        pasteEvents = MutableLiveData()
        pasteEventsView = pasteEvents
        viewpointEvents = MutableLiveData()
    }

    /**
     * Requires both the bottom-sheet flag read at construction and a Z-aware feature.
     */
    val isZEditingEnabled = canEditZ && isZAware(attachmentManager.feature)

    init {
        // Runs after every property above is set, so titleText, geometry, canAddPoints and the
        // observers all exist at this point.
        measurementText = mapLiveData(titleText, MeasurementMapper(this))
        levelName = mapLiveData(editStateFlow.asLiveData(), LevelNameMapper(application))
        isSubmitting = AtomicBoolean(false)
        // The four edit graphics are added in this order, then refreshGraphics() brings them in
        // line with the current geometry.
        mapController.editGraphicsOverlay.graphics.addAll(
            listOf(getVertexGraphic(), getLineGraphic(), getSelectedGraphic(), getPointGraphic())
        )
        refreshGraphics()

        // The edited feature is drawn by this view model, so hide it on its layer.
        featureState.feature?.let { feature ->
            (feature.featureTable.layer as? FeatureLayer)?.setFeatureVisible(feature, false)
        }

        // Positioning and automatic collection apply only to tables with geometry. checkNotNull
        // throws IllegalStateException when no map view exists.
        if (featureState.feature?.featureTable?.hasGeometry() == true) {
            val mapView = checkNotNull(mapController.getMapView())
            if (geometry.value != null) {
                // When creating a point, the map centres on it at the current scale, and the
                // default symbol is placed asynchronously.
                if (canEdit && geometry.value is Point) {
                    val point = geometry.value as Point
                    mapView.setViewpoint(Viewpoint(point, mapView.mapScale))
                    selectedSymbol?.let { symbol ->
                        viewModelScope.launch(block = PlaceSymbolTask(this, symbol, point, application, null))
                    }
                } else {
                    // Otherwise the map centres on the extent centre. It uses the layer's scale
                    // when mapController gives one and keeps the current scale if not, sent as a
                    // viewpoint event.
                    val center = geometry.value?.extent?.center
                    if (center != null) {
                        var scale = mapView.mapScale
                        featureState.feature?.featureTable?.layer?.let { layer ->
                            mapController.getLayerScale(layer)?.let { scale = it }
                        }
                        sendEvent(viewpointEvents, ViewpointChange(Viewpoint(center, scale)))
                    }
                }
                (geometry.value as? Multipart)?.takeIf { it.parts.isNotEmpty() }?.let { multipart ->
                    partIndex = multipart.parts.size - 1
                    pendingCount = multipart.parts[partIndex].pointCount - 1
                    refreshGraphics()
                    val lastPoint = multipart.parts[partIndex].points.lastOrNull()
                    if (canEdit && lastPoint != null) {
                        // Selecting the last vertex happens only in Create mode and only when the
                        // part has a point.
                        viewModelScope.launch(block = SelectVertexTask(this, lastPoint, application, null))
                    }
                }
                // The layer needs Z values that the copied geometry lacks.
                val currentGeometry = geometry.value
                // Clearing the value notifies every geometry observer, so the title and status
                // recompute without a geometry.
                if (currentGeometry != null && !currentGeometry.hasZ() && !canAddPoints) {
                    geometry.value = null
                    sendEvent(messageEventsView, application.getString(R.string.unable_to_copy_z))
                }
            } else {
                // With no starting geometry, the collection settings decide whether the map
                // follows the location or a point is added right away.
                val settings = mapSettingsResolver
                // Location available and a mode other than NoChanges gives RECENTER;
                // CenterAndAddPoint also turns averaging on.
                if (isLocationAvailable() && settings.automaticCollectionMode != AutomaticCollectionMode.NoChanges) {
                    mapController.autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
                    if (settings.automaticCollectionMode == AutomaticCollectionMode.CenterAndAddPoint) {
                        isAveraging.value = true
                    }
                } else if (settings.automaticCollectionMode == AutomaticCollectionMode.CenterAndAddPoint) {
                    // Add the current location right away when the settings allow it.
                    if ((!usesGpsLocation() && canAddPoints && settings.manualLocations == ManualLocations.Allow &&
                            initialData?.fromGnss == true) ||
                        (usesGpsLocation() &&
                            LocationRepository.latestLocation.value?.let { meetsCollectionAccuracy(it, settings) } == true &&
                            mapController.isLocationOn.value == true &&
                            mapController.isLocationStale.value == false)
                    ) {
                        // Uses GNSS metadata from the first vertex entry, or null when the initial
                        // data has none.
                        val gnssMetadata = initialData?.vertexMetadata?.getOrNull(0)?.gnssMetadata
                        val hasGeometry = featureState.feature?.featureTable?.hasGeometry() == true
                        addCurrentLocation(gnssMetadata = gnssMetadata, hasGeometry = hasGeometry)
                    }
                }
            }
        }

        // A String value from the initial data wins, then one from the feature. The result is null
        // when the feature has no type field name or neither value is a String.
        typeValue = featureState.feature
            ?.takeUnless { typeFieldName(it).isNullOrEmpty() }
            ?.let { feature ->
                (initialData?.attributes?.get(typeFieldName(feature)) as? String)
                    ?: feature.attributes[typeFieldName(feature)] as? String
            }

        editStateFlow.asLiveData().observeIn(viewModelScope, OnLevelChanged(this, null))
        // The form items are built and published before applyEditState and LoadTask run, so those
        // steps see a populated list.
        attachmentItems = getFieldGroups() + listOfNotNull(attachmentsController)
        formItemsLiveData.value = collectVisibleItems()
        applyEditState(attachmentManager.getEditState())
        loadJob = viewModelScope.launch(block = LoadTask(this, null))
        mapSettingsResolver.updates.asLiveData().observeIn(viewModelScope, OnSettingsChanged(this, null))

        featureState.feature?.featureTable?.layer?.let { layer ->
            mapController.getLayerScale(layer)?.let { scale ->
                mapController.getMapView()?.setViewpointScaleAsync(scale)
            }
        }

        // BackgroundLoadTask runs on Dispatchers.Default; the other launches here use
        // viewModelScope's main-thread dispatcher.
        viewModelScope.launch(dispatcher, block = BackgroundLoadTask(this, null))
        viewModelScope.launch(block = InitialStateTask(this, null))
        collectIn(mapController.mapEvents, viewModelScope, OnMapEvent(this))
    }

    /**
     * isParentVisible is the visibility of the enclosing group; top-level items get true.
     */
    data class FieldInfo(val attributeListItem: AttributeListItem, val isParentVisible: Boolean)

    data class UpdatedInputTypesInfo(
        val updateToSwitch: List<AttributeListItem>,
        val updateToTextBox: List<AttributeListItem>
    )

    /**
     * Validates, reports and then commits. The whole call is deferred while validationJob is
     * active.
     */
    fun submit() {
        submitEvent.trigger()
        /**
         * Example: a second tap during validation finds isSubmitPending already true and returns;
         * only the first tap's coroutine re-calls submit() after the join.
         */
        if (validationJob?.isActive == true) {
            // Defer the submit until the running job has finished
            if (!isSubmitPending) {
                isSubmitPending = true
                appViewModel.hideKeyboard()
                viewModelScope.launch {
                    validationJob?.join()
                    isSubmitPending = false
                    submit()
                }
            }
            return
        }
        /**
         * This write and the one after the validation pass, together with isValidating, bracket
         * every validate() call in this method.
         */
        formModel.notifyChanges = false
        /**
         * Top-level items are kept when shouldValidate(item, true) holds or they already show an
         * issue. A group's children use the group's visibility instead, with null counting as
         * visible.
         */
        val fieldInfos = recyclerViewItems.flatMap { recyclerViewItem ->
            when (recyclerViewItem) {
                is AttributeListItem ->
                    if (shouldValidate(recyclerViewItem, true) || hasValidationIssue(recyclerViewItem)) {
                        listOf(FieldInfo(recyclerViewItem, true))
                    } else {
                        emptyList()
                    }
                is FieldGroupItem ->
                    recyclerViewItem.children.filterIsInstance<AttributeListItem>()
                        .filter {
                            shouldValidate(it, recyclerViewItem.isVisible.value ?: true) || hasValidationIssue(it)
                        }
                        .map { FieldInfo(it, recyclerViewItem.isVisible.value ?: true) }
                else -> emptyList()
            }
        }
        isValidating = true
        fieldInfos.forEach { it.attributeListItem.validate() }
        /**
         * A second pass validates every item that has dependent fields, even if it was already
         * validated above.
         */
        allItems().filterIsInstance<AttributeListItem>()
            .filter { it.attribute.dependentFields().isNotEmpty() }
            .forEach { it.validate() }
        isValidating = false
        formModel.notifyChanges = true

        val isValid: Boolean
        val feature = editSession.feature
        /**
         * A missing feature or invalid geometry blocks submit. Points are judged by geometry.value
         * being null, lines by fewer than 2 points, and polygons by fewer than 3. Example: a
         * polyline with 1 point gets the polyline message, while a polygon with 4 points that is
         * still invalid gets the generic one.
         */
        if (feature == null || !feature.hasValidGeometry()) {
            val type = editSession.feature?.featureTable?.geometryType ?: GeometryType.UNKNOWN
            val pointCount = editSession.feature?.geometry?.countPoints() ?: 0
            val messageId = when {
                type == GeometryType.POINT && geometry.value == null -> R.string.invalid_point_geometry
                type == GeometryType.POLYLINE && pointCount < 2 -> R.string.invalid_polyline_geometry
                type == GeometryType.POLYGON && pointCount < 3 -> R.string.invalid_polygon_geometry
                else -> R.string.invalid_feature_geometry
            }
            showSubmitFailedDialog(
                getApplication<Application>().resources.getString(messageId),
                resources.getString(R.string.submit_failed_title)
            )
            isValid = false
        } else {
            val fieldNames = allItems().filterIsInstance<AttributeListItem>().map { it.attribute.fieldName() }
            // Field names come from ERROR-type contingency violations, deduplicated, then matched
            // case-insensitively to form fields. For example, STATUS matches Status, and names
            // with no form field are dropped.
            val errorFields = fieldGroups().flatMap { it.contingencyViolations }
                .filter { it.type == ContingencyConstraintViolationType.ERROR }
                .flatMap { it.fieldGroup.fields }
                .distinct()
                .mapNotNull { name -> fieldNames.firstOrNull { it.equals(name, ignoreCase = true) } }
            val warningFields = fieldGroups().flatMap { it.contingencyViolations }
                .filter { it.type == ContingencyConstraintViolationType.WARNING }
                .flatMap { it.fieldGroup.fields }
                .distinct()
                .mapNotNull { name -> fieldNames.firstOrNull { it.equals(name, ignoreCase = true) } }
            // An item counts when it has an error or a warning. An item using contingent values
            // counts only with its own warning message or when it is named by a violation.
            val invalidFields = fieldInfos
                .filter { it.attributeListItem.attribute.hasError() || it.attributeListItem.attribute.hasWarning() }
                .filter { info ->
                    val item = info.attributeListItem
                    !item.usesContingentValues() ||
                        !item.attribute.warningMessage().isNullOrEmpty() ||
                        errorFields.contains(item.fieldName()) ||
                        warningFields.contains(item.fieldName())
                }
            // Counts as visible only when the item is visible and so is its parent group.
            val visibleInvalidFields = invalidFields.filter {
                it.attributeListItem.isVisible.value == true && it.isParentVisible
            }
            if (invalidFields.isEmpty()) {
                isValid = true
            } else {
                val numVisibleInvalidFields = visibleInvalidFields.size
                // Example: 3 invalid fields, 1 visible, gives 2 hidden, so the mixed message gets
                // total 3 and hidden 2. Zero hidden picks the first message and all hidden picks
                // the second; an empty list never reaches here.
                val numHiddenInvalidFields = invalidFields.size - numVisibleInvalidFields
                val numInvalidFields = numVisibleInvalidFields + numHiddenInvalidFields
                // Only warnings left: the user may still submit
                val hasOnlyWarnings = invalidFields.all {
                    !it.attributeListItem.attribute.hasError() &&
                        (!it.attributeListItem.attribute.warningMessage().isNullOrEmpty() ||
                            warningFields.contains(it.attributeListItem.fieldName()))
                } && errorFields.isEmpty()
                val firstFieldName = visibleInvalidFields.firstOrNull()?.attributeListItem?.attribute?.fieldName()
                val message = when (numHiddenInvalidFields) {
                    0 -> getApplication<Application>().resources.getQuantityString(
                        R.plurals.failed_attribute_count_format,
                        numVisibleInvalidFields,
                        numVisibleInvalidFields
                    )
                    numInvalidFields -> getApplication<Application>().resources.getQuantityString(
                        R.plurals.failed_hidden_attribute_count_format,
                        numHiddenInvalidFields,
                        numHiddenInvalidFields
                    )
                    else -> getApplication<Application>().resources.getQuantityString(
                        R.plurals.failed_some_hidden_attribute_count_format,
                        numInvalidFields,
                        numInvalidFields,
                        numHiddenInvalidFields
                    )
                }
                // Warnings alone open a confirmation whose positive button submits without
                // validating. Visible errors open the invalid-fields dialog, passing the first
                // visible field name. Only hidden errors get a plain message dialog.
                if (hasOnlyWarnings) {
                    val title = resources.getString(R.string.submit_feature_streaming_title)
                    val positiveButton = resources.getString(R.string.submit_edit_feature_menu_title)
                    val negativeButton = if (firstFieldName != null) {
                        resources.getString(R.string.submit_failed_view_button_title)
                    } else {
                        resources.getString(R.string.cancel_button)
                    }
                    val dialog = ConfirmationDialog(
                        title,
                        message,
                        positiveButton,
                        negativeButton,
                        onResult = { button ->
                            if (button == DialogButton.POSITIVE) {
                                submitWithoutValidating()
                            }
                        }
                    )
                    confirmationDialogEvent.sendEvent(dialog)
                } else if (visibleInvalidFields.isNotEmpty()) {
                    showInvalidFieldsDialog(message, firstFieldName)
                } else {
                    val title = resources.getString(R.string.submit_failed_title)
                    alertDialogEvent.sendEvent(MessageDialog(title, message))
                }
                isValid = false
            }
        }

        /**
         * Analytics are recorded only when some field was edited, and this happens before the
         * validity check, so failed submits are counted too.
         */
        if (formModel.editedFields().isNotEmpty()) {
            val popupManager = formModel.popupManager
            val hasErrors = formModel.popupFields().any { field ->
                popupManager.getValidationError(field)?.isValidationFailure() == true
            }
            val hasWarnings = formModel.popupFields().any { field ->
                popupManager.getValidationWarning(field)?.isValidationFailure() == true
            }
            when {
                hasErrors && hasWarnings -> AnalyticsEvent.SubmitMixed
                hasErrors -> AnalyticsEvent.SubmitError
                hasWarnings -> AnalyticsEvent.SubmitWarning
                else -> AnalyticsEvent.SubmitValid
            }.track()
        }
        if (!isValid) {
            return
        }
        /**
         * Reached only when the geometry is valid and no counted field failed.
         */
        commitEdits()
    }

    /**
     * Cancels any running validation and saves with the flag true in a coroutine, so none of
     * submit()'s checks run.
     */
    fun submitWithoutValidating() {
        validationJob?.cancel()
        appViewModel.hideKeyboard()
        viewModelScope.launch {
            save(true)
        }
    }

    /**
     * The flag stays true until the dialog's onDismiss callback resets it.
     */
    override fun showSubmitFailedDialog(message: String, title: String) {
        isErrorDialogShowing.value = true
        alertDialogEvent.sendEvent(
            MessageDialog(title, message, onDismiss = { isErrorDialogShowing.value = false })
        )
    }

    /**
     * Interaction is enabled exactly when the model is not busy.
     */
    override fun setBusy(isBusy: Boolean) {
        appViewModel.isInteractionEnabled.value = !isBusy
    }
}
