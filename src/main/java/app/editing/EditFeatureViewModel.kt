/*
 * Drives the editing screen for one feature, whether it is being created or modified. It holds the
 * form's list items, the geometry being sketched and the map graphics that show it, and turns
 * location fixes or the map centre into new vertices. Properties and init blocks run top to
 * bottom. That order adds the four edit graphics to the overlay, positions the map, may add the
 * current location as the first point, and builds the form items once from the form definition or
 * the popup fields. Geometry changes flow through the geometry LiveData into
 * updateFeedbackGraphics and the title, measurement and status mediators, while points go from
 * updatePoint through resolvePoint and buildGnssMetadata or resolvePositionSource into
 * processUpdatingPoint. Submitting validates the fields and the geometry, then calls stopEditing,
 * which isAttached guards so that only one stop runs; it saves or discards and posts the outcome.
 */
package app.editing

import analytics.ContingentValueAction
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.ActionItem
import app.analytics4.Analytics
import app.analytics.CollectEvent
import app.attachments.RenameListener
import kotlin.Pair
import kotlin.Unit
import app.editing.FeatureEditor.EditMode
import app.featureutils.FeatureUtils
import app.location2.GnssLocation
import app.location2.GnssServices
import app.location2.LocationFix
import app.location2.PositionFix
import app.location2.LocationSourceType
import app.location2.GnssUtilKt
import app.map.MapViewModel as MapContext
import app.velmeza.AttributeListItem
import app.velmeza.VelmeZaManager
import app.map.MapSettingsResolver
import app.map.MeasureFormatter
import app.ui.collectIn
import app.ui.observeEvent
import app.ui.postEvent
import app.editing.CoroutineLauncher.postEvent
import app.editing.CoroutineLauncher.trigger
import app.picker.AlertInfo
import app.picker.DialogButton
import app.picker.SingleLineInputPromptInfo
import app.picker.YesNoPromptInfo
import app.picker.AlwaysTrueValidator
import app.picker.InputResult
import app.popup.PopupHistory
import app.portal.CoordinateStrings
import app.portal.FeatureExtensions
import app.portal.getPopupTitle
import app.portal.isPointInMap
import app.portal.queryFeatures
import app.settings3.SettingsRepository
import app.ui.ConsumableEvent
import app.ui.PopupMenuDefinition
import app.ui.Result
import app.ui.ScopedListItem
import app.ui.SelectableItem
import app.ui.TaskQueue
import app.auth.AuthSettings
import app.util.isDisplayable
import app.util.projectGeometrySync
import app.util.resources
import app.velmeza.AttributePopupField
import app.velmeza.AttributePopupViewModel
import app.velmeza.DomainFieldEntry
import app.velmeza.FeatureTypeMode
import app.velmeza.FormEvent
import app.velmeza.RadioButtonsListItem
import app.velmeza.ReadOnlyListItem
import app.velmeza.SaveResult
import app.velmeza.TextAreaFormField
import app.velmeza.TextBoxListItem
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.VelmeZaTextViewModel
import app.velmeza.VisibilityController
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.AreaUnit
import com.esri.arcgisruntime.geometry.AreaUnitId
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Multipoint
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.fieldmaps.ShowPopup
import app.portal.awaitFuture
import app.portal.tryLoad
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.location.NmeaFixType
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.AcquisitionViewModel
import com.esri.fieldmaps.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaElement
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeRadioButtons
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaRelationship
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaText
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.VertexMetadata
import com.esri.offline.ManualLocations
import com.esri.utilities.attachments.QuickLookItem
import java.security.InvalidParameterException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popup.attachments.AttachmentItem
import androidx.lifecycle.asLiveData
import app.map.MaterialColorUtility
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.offline.AutomaticCollectionMode
import app.ui.PopupMenuDefinition.Item as ContextMenuItem
import app.ui.UndoHistory
import app.util.observeIn
import featureinfo.isZAware
import featureinfo.typeFieldName
import java.text.DecimalFormatSymbols
import app.location.LocationRepository
import app.ui.ConsumableEvent as Event
import app.ui.PopupMenuDefinition.Item as PopupMenuItem
import app.velmeza.VelmeZaManager as VelmeZaModel
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType
import app.util2.ContextUtils
import app.errors.isContingentValuesError
import app.extensions.checkItems

// This excerpt shows one section of EditFeatureViewModel. It covers the view model's
// state fields: coroutine jobs, flags, live data, event streams and settings.
// Used here, declared in another section:
//   nested class AnimateDropPointInfo
class EditFeatureViewModel(
    editSession: FeatureEditor,
    initialData: InitialCollectData?,
    popupHistory: PopupHistory?,
    application: Application
) :
    EditViewModel(application, editSession.mainViewModel) {
    var fabState: FABState? = null
    var animateDropPointInfo: AnimateDropPointInfo? = null
    var updateJob: Job? = null
    val settingsRepository: SettingsRepository = mainViewModel.userSettings()
    /**
     * Fixed at construction, so a later change of the editor's mode is not reflected here.
     * canEdit, further down, is computed from the same comparison.
     */
    val isCreating: Boolean = editSession.editMode == FeatureEditor.EditMode.Create
    var currentTitle: String? = null
    /**
     * Declared with star projections, so code outside can read entries but cannot put typed values
     * through this type. The instance behind it is a LinkedHashMap<String, Any?>, which keeps
     * insertion order.
     */
    val pendingEdits: LinkedHashMap<*, *> = LinkedHashMap<String, Any?>()
    var symbol: Symbol? = null
    /**
     * Each of these Lazy wrappers defers its symbol, and the application colour lookup it needs,
     * until something first reads it. The result is then reused for the rest of the view model's
     * life.
     */
    val sketchSymbolLazy: Lazy<*> = lazy { getDefaultSymbol() }
    /**
     * The vertex markers are all circles and differ only by colour and size: plain vertices 10,
     * the selected vertex 14 and midpoints 6.
     */
    val vertexSymbolLazy: Lazy<*> = lazy { SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, getApplication<Application>().getColor(R.color.color_primary), 10f) }
    val selectedVertexSymbolLazy: Lazy<*> = lazy { SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, getApplication<Application>().getColor(R.color.color_collect_action_succeeded), 14f) }
    val midVertexSymbolLazy: Lazy<*> = lazy { SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, getApplication<Application>().getColor(R.color.color_icon_medium_emphasis), 6f) }
    /**
     * A dashed line of width 2 in the primary colour, built only when lineSymbolLazy is first
     * read.
     */
    val lineSymbolLazy: Lazy<*> = lazy { SimpleLineSymbol(SimpleLineSymbol.Style.DASH, getApplication<Application>().getColor(R.color.color_primary), 2f) }
    var isSketchEditable: Boolean = false
    /**
     * These two are separate objects from the geometry and viewpoint fields further down. Those
     * are the ones that updateFeedbackGraphics and viewpointChangedListener read and write.
     */
    val geometryLiveData: MutableLiveData<Geometry> = MutableLiveData()
    val viewpointLiveData: MutableLiveData<Viewpoint> = MutableLiveData()
    val attachmentItemsLiveData: MutableLiveData<List<ScopedListItem>> = MutableLiveData()
    /**
     * Same object as attachmentItemsLiveData, exposed with a star-projected type, so a value set
     * through either name reaches the same observers. The other *View fields below pair with their
     * sources the same way.
     */
    val attachmentItemsView: MutableLiveData<*> = attachmentItemsLiveData
    val selectEvents: MutableLiveData<ConsumableEvent<SelectableItem>> = MutableLiveData()
    val selectEventsView: MutableLiveData<*> = selectEvents
    val popupMenuEvents: MutableLiveData<ConsumableEvent<Pair<View, List<PopupMenuDefinition>>>> = MutableLiveData()
    val popupMenuEventsView: MutableLiveData<*> = popupMenuEvents
    val attributeEvents: MutableLiveData<ConsumableEvent<List<AttributeListItem>>> = MutableLiveData()
    val attributeEventsView: MutableLiveData<*> = attributeEvents
    val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var deleteJob: Job? = null
    val iconDrawable: MutableLiveData<Drawable> = MutableLiveData()
    val iconDrawableView: MutableLiveData<*> = iconDrawable
    /**
     * A getter with no backing field, so it returns titleText at the moment of the call. That lets
     * it name titleText, which is initialised further down in declaration order.
     */
    val titleSource: MediatorLiveData<*> get() = titleText
    /**
     * Returns the private _titleLiveData declared near the end. Because it is a getter, the field
     * is read when called, not during construction.
     */
    val titleLiveDataView: MutableLiveData<*> get() = _titleLiveData
    val contingentLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    @JvmField val drawableStateLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * True exactly when attachmentsController was built. That happens only when the popup manager
     * has an attachment manager.
     */
    val canAddAttachments: Boolean get() = attachmentsController != null
    /**
     * Asks the feature's own table whether it can delete that feature. With no current feature the
     * let yields null and the comparison gives false.
     */
    val canDeleteFeature: Boolean get() = editSession.currentFeature?.let { it.featureTable.canDelete(it) } == true
    /**
     * The same AcquisitionViewModel instance as collectionController, which starts hidden with
     * progress 0.
     */
    val acquisitionViewModel: AcquisitionViewModel get() = collectionController
    val statusText: MutableLiveData<String> = MutableLiveData()
    val dirtyState: MediatorLiveData<Boolean> = MediatorLiveData()
    val attachmentController: EditFeatureAttachmentsItem? get() = attachmentsController
    val errorMessageText: MediatorLiveData<String> = MediatorLiveData()
    val retryEvents: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val retryEventsView: MutableLiveData<*> = retryEvents
    val showSummaryEvents: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val showSummaryEventsView: MutableLiveData<*> = showSummaryEvents
    val attachEvents: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val attachEventsView: MutableLiveData<*> = attachEvents
    val actionItemEvents: MutableLiveData<ConsumableEvent<List<ActionItem>>> = MutableLiveData()
    val actionItemEventsView: MutableLiveData<*> = actionItemEvents
    val toastEvents: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val toastEventsView: MutableLiveData<*> = toastEvents
    val cameraEvents: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val cameraEventsView: MutableLiveData<*> = cameraEvents
    val locationEvents: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val locationEventsView: MutableLiveData<*> = locationEvents
    val urlEvents: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val urlEventsView: MutableLiveData<*> = urlEvents
    val inputPromptEvents: MutableLiveData<ConsumableEvent<SingleLineInputPromptInfo>> = MutableLiveData()
    val inputPromptEventsView: MutableLiveData<*> = inputPromptEvents
    val collectEvents: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val collectEventsView: MutableLiveData<*> = collectEvents
    /**
     * These vals have no initializer. The init block after the attachments controller assigns each
     * one exactly once, as Kotlin requires before construction ends, so code that runs earlier in
     * declaration order would see null in them.
     */
    val undoEvents: MutableLiveData<ConsumableEvent<Unit>>
    val undoEventsView: MutableLiveData<*>
    val redoEvents: MutableLiveData<ConsumableEvent<Unit>>
    val redoEventsView: MutableLiveData<*>
    val clearEvents: MutableLiveData<ConsumableEvent<Unit>>
    val clearEventsView: MutableLiveData<*>
    val zoomEventsView: MutableLiveData<*>
    val shareEvents: MutableLiveData<ConsumableEvent<Unit>>
    val shareEventsView: MutableLiveData<*>
    val copyEvents: MutableLiveData<ConsumableEvent<Unit>>
    val copyEventsView: MutableLiveData<*>
    val pasteEvents: MutableLiveData<ConsumableEvent<Unit>>
    val pasteEventsView: MutableLiveData<*>
    val viewpointEvents: MutableLiveData<ConsumableEvent<ViewpointWithDuration>>
    /**
     * Assigned in the init block that follows the task queue. measurementText maps titleText and
     * levelName maps the selected level flow, so both can only be set once those sources exist.
     */
    val measurementText: LiveData<*>
    val levelName: LiveData<*>
    /**
     * Created false in that same init block. An AtomicBoolean can be tested and changed from any
     * thread.
     */
    val isSubmitting: AtomicBoolean
    var typeValue: String? = null
    var loadJob: Job? = null
    val selectionState: MutableLiveData<*> = selectEvents
    var isFirstSelection: Boolean = false
    val isZEnabled: Boolean get() = isZEditingEnabled
    /**
     * Another name for dirtyState, not a separate LiveData; liveState further down is a third name
     * for it.
     */
    val attributesLiveData: MediatorLiveData<*> = dirtyState
    /**
     * True while stopEditing runs (back navigation is ignored meanwhile). As an AtomicBoolean it
     * can be read and flipped from any thread, and compareAndSet lets exactly one caller win a
     * false-to-true change.
     */
    val isAttached: AtomicBoolean = AtomicBoolean(false)
    var layerName: String? = null
    var activeHandle: Job? = null

    /**
     * Holds the coroutine that loads a table's subtitle from the data source.
     * updateMeasurementLabel cancels it on every run, so only the latest geometry state writes the
     * label.
     */
    private var averageJob: Job? = null
    val dialogContentsEvents: MutableLiveData<ConsumableEvent<Pair<View, List<SelectableItem>>>> = MutableLiveData()
    @JvmField val isBusyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val drawableLiveData: MutableLiveData<Drawable> = MutableLiveData()
    private val officeCandidateLive: MutableLiveData<AuthenticationHandler> = MutableLiveData()
    @JvmField val featureEditor: EditFeatureCallbacks = EditFeatureCallbacks(this, application)
    val eventEmitted: MutableLiveData<ConsumableEvent<List<QuickLookItem>>> = MutableLiveData()
    var activeTitle: String? = null
    private var completionHandle: kotlinx.coroutines.Job? = null


    var activeJob: Job? = null
    var featureId = -1L
    var isLoaded = false
    /**
     * Set while a submit waits for the running validation job. submit checks it, so only one
     * deferred retry is launched however often submit is called in the meantime.
     */
    @JvmField var isSubmitPending = false
    /**
     * Raised around the loop in submit that displays validation errors, and lowered right after
     * it.
     */
    var isValidating = false
    /**
     * Used by autoCompleteAttributes as a re-entry guard. While it is true, further calls return
     * at once, so values filled in by autocompletion do not start another round.
     */
    var hasChanges: Boolean = false
    /**
     * editSession, featureState and featureEditState all refer to this same FeatureEditor.
     * editController starts as the same object but is a var.
     */
    val editSession: FeatureEditor = editSession
    val formModel: VelmeZaModel get() = attachmentManager
    val materialColorUtility: MaterialColorUtility = MaterialColorUtility()
    var currentIndex = 0
    var recyclerViewItems: List<ScopedListItem> = emptyList()
    val sketchTypeSelectEvent: MutableLiveData<Event<Pair<View, List<PopupMenuItem>>>> = MutableLiveData()
    val submitEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val formState: MutableLiveData<LocationError> = MutableLiveData()
    val isErrorDialogShowing: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val errorMessage: MediatorLiveData<String> = MediatorLiveData()
    val attributeCountLive: MediatorLiveData<Int> = MediatorLiveData()
    @JvmField val selectedIndexLive: MediatorLiveData<Int> = MediatorLiveData()
    val zoomEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val zoomEvents: MutableLiveData<ConsumableEvent<Unit>>
    var validationJob: Job? = null
    @JvmField var lastUpdateTime: Long = 0L
    /**
     * Set from the form's edited fields at construction and by refreshEditState.
     * updateAttributeItemsForExpressionChange passes it to each item's setVisible, combined with
     * the feature not being new.
     */
    var hasPendingEdits: Boolean = false
    @JvmField val featureState: FeatureEditor = editSession
    /**
     * Null when the editor was opened without a popup history. updateMeasurementLabel then leaves
     * a table's subtitle unchanged, and stopEditing passes it on only for created features.
     */
    val dataSource: PopupHistory? = popupHistory
    /**
     * The background dispatcher used for building symbols, for the point-updated timer and for the
     * error flow emission. All of that work stays off the main thread.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * The selected level as a flow. The init block observes it as LiveData with FloorLevelObserver
     * and maps it into levelName.
     */
    @JvmField val editStateFlow = editSession.mainViewModel.melriRia.selectedLevel
    /**
     * Read once with .value at construction, so toggling the main view model's flag later does not
     * change Z editing for this editor.
     */
    val canEditZ: Boolean = editSession.mainViewModel.melriRia.isMelriRiaEnabled.value
    @JvmField val eventFlow = editSession.mainViewModel.melriRia.selectedFacilityFlow

    /**
     * Construction fails with IllegalArgumentException when the session has no form manager. Every
     * later use of attachmentManager can therefore assume it exists.
     */
    val attachmentManager = editSession.formManager
        ?: throw IllegalArgumentException("Required value was null.")
    /**
     * Only features without an object id get the copy. For a feature that has one this is null, so
     * every attributes?.get(...) below yields null and the form items start with no preset value.
     */
    val attributes: MutableMap<String, Any?>? = if (FeatureExtensions.getObjectId(attachmentManager.feature) == null) {
        // Get a mutable copy of the attributes of the incoming feature.
        attachmentManager.feature.attributes.toMutableMap()
    } else null
    /**
     * applyUpdatedAttributes posts this as a message and then sets it back to null, so the message
     * is shown only once.
     */
    var draftTitle: String? = initialData?.submitCallbackPrompt
    /**
     * Maps each field to the two coroutines that observeFieldChanges starts for it. The old pair
     * is cancelled before a new one is stored, so a field observed again after its item is rebuilt
     * keeps only one pair running.
     */
    private val activeJobs = mutableMapOf<AttributePopupField, List<Job>>()
    /**
     * Despite its name, this holds the user settings object. updateMeasurementLabel passes it to
     * the coordinate, area and length formatters.
     */
    @JvmField val geodatabaseInfo = mainViewModel.userSettings()
    /**
     * The collection settings, read for the manual-location rules, the automatic collection mode,
     * averaging and the streaming flag.
     */
    @JvmField val mapSettingsResolver = mainViewModel.collectionSettings
    /**
     * Computed at construction from the feature's renderer, or a default symbol by geometry type
     * when the renderer gives none. applyUpdatedAttributes recomputes it after the form changes
     * attribute values.
     */
    var selectedSymbol: Symbol? = getDefaultSymbol()

    /**
     * True when the edited feature's table stores multipoints. It is evaluated once, on first
     * read, and cached.
     */
    val attachmentCountLazy = lazy {
        attachmentManager.feature.featureTable?.geometryType == GeometryType.MULTIPOINT
    }
    @JvmField val markerSymbol = SimpleMarkerSymbol(
        SimpleMarkerSymbol.Style.CIRCLE,
        0, 0f
    )
    /**
     * Number formatting fixed to US grouping and decimal symbols, so output looks the same
     * whatever the device locale. One pattern is plain with at most one decimal, the other is
     * scientific, and '^' marks the exponent.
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

    /**
     * A graphic placed at (0, 0) with markerSymbol, created the first time it is read.
     */
    private val graphicLazy = lazy {
        Graphic(
            Point(0.0, 0.0),
            markerSymbol
        )
    }

    /**
     * Built for the edited feature on first use only.
     */
    private val attachmentLoader = lazy {
        AttachmentSaver(attachmentManager.feature)
    }

    val lazyExtent = lazy {
        Graphic()
    }
    var isFirstLoad: Boolean = true
    /**
     * Starts as the current feature's geometry, or null when there is no feature. Every later
     * value is passed to GeometryUpdate.onGeometryChanged on viewModelScope.
     */
    @JvmField val geometry: MutableLiveData<Geometry?> = MutableLiveData(editSession.currentFeature?.geometry).also {
        it.observeIn(viewModelScope, GeometryUpdate(this)::onGeometryChanged)
    }

    /**
     * Index of the selected vertex within the selected part, where -1 means no vertex is selected.
     * updateFeedbackGraphics turns -1 into an empty selection and no pin.
     */
    @JvmField var pendingCount = -1
    /**
     * A negative value stands for the last part wherever updateFeedbackGraphics and
     * updateMeasurementLabel read it.
     */
    @JvmField var partIndex = -1  // Selected part of a multipart geometry

    /**
     * Set by viewpointChangedListener to the map's centre-and-scale viewpoint each time the map
     * moves.
     */
    val viewpoint = MutableLiveData<Viewpoint?>()
    /**
     * Taken once from the feature's table. Without a feature or table it is UNKNOWN, which makes
     * updateMeasurementLabel produce no text once a geometry exists.
     */
    @JvmField val geometryType = editSession.currentFeature?.featureTable?.geometryType ?: GeometryType.UNKNOWN
    /**
     * publishLocation records each vertex change here as a VertexEditCommand.
     */
    @JvmField val undoHistory = UndoHistory(100)
    var attachmentItems: List<ScopedListItem> = mutableListOf<ScopedListItem>()
    /**
     * Every list set here is also passed to updateNavigationStates. attachmentsLiveData is this
     * same object under another name.
     */
    val formItemsLiveData = MutableLiveData<List<ScopedListItem>>().also {
        it.observeIn(viewModelScope) { items -> updateNavigationStates(items) }
    }
    /**
     * Not a copy: reading or setting attachmentsLiveData acts directly on formItemsLiveData.
     */
    val attachmentsLiveData = formItemsLiveData
    @JvmField val navigationEvents = MutableLiveData<ConsumableEvent<PopupMenuDefinition>>()
    val navigationEventsView = navigationEvents
    val editEvents = MutableLiveData<ConsumableEvent<Pair<View, List<ContextMenuItem>>>>()
    val editEventsView = editEvents

    val attachmentItemsEvents = MutableLiveData<ConsumableEvent<List<AttributeListItem>>>()
    val attachmentItemsEventsView = attachmentItemsEvents
    private val deleteEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val deleteEventView = deleteEvent

    init {
        // Created but never stored.
        MutableLiveData<Any>()
    }

    val deleteEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val deleteEventsView = deleteEvents
    /**
     * False until sketching starts. Both statusMessage and statusColor listen to it.
     */
    private val isSketching = MutableLiveData(false)
    private val attributeLiveData = MutableLiveData<Drawable?>(null)
    val attributeLiveDataView = attributeLiveData
    /**
     * Derived from geometry through TitleMapper, so it changes whenever the edited geometry does.
     */
    @JvmField val titleLiveData = AuthSettings.map(geometry, TitleMapper(this))
    /**
     * Seeded with getPopupText() during construction. applyUpdatedAttributes later refreshes
     * errorMessage, not this field.
     */
    @JvmField val errorList = MutableLiveData<String>(getPopupText())
    val errorListView = errorList
    /**
     * A shared flow with no replay, so a value emitted while titleText's LiveData has no active
     * observer is not kept. updateFeedbackGraphics emits null here for polylines to make titleText
     * recompute.
     */
    val errorFlow = MutableSharedFlow<String?>()
    /**
     * Recomputed from two sources: geometry changes and errorFlow emissions. measurementText is
     * mapped from it in a later init block, so it must be declared before that block.
     */
    @JvmField val titleText = MediatorLiveData<CharSequence>().apply {
        addSource(geometry, ViewModelObserver(this@EditFeatureViewModel, this, application))
        addSource(errorFlow.asLiveData(), AppBooleanObserver(this@EditFeatureViewModel, this, application))
    }
    /**
     * Both come from the main view model. statusColor listens to them, and getStatusColorRes reads
     * isLoadingVisible.
     */
    @JvmField val isLoadingVisible = mainViewModel.canShowLocation
    val isEditable = mainViewModel.isLocationEnabled

    // False when the layer needs Z values but has no usable Z default.
    val canAddPoints = run {
        // Worked cases for a table whose layer has Z: Z defaults enabled with zDefault 0.0 gives
        // true, while defaults disabled or a zDefault of NaN gives false. With no table, or a
        // layer without Z, the result is true. It is computed once at construction.
        val table = featureState.currentFeature?.featureTable
        !(table != null && table.layerInfo.hasZ() &&
            (!table.layerInfo.isZDefaultsEnabled || table.layerInfo.zDefault.isNaN()))
    }
    /**
     * True only when creating. The init block uses it to decide whether a copied point or
     * multipart starts its initial-geometry job.
     */
    val canEdit = featureState.editMode == FeatureEditor.EditMode.Create
    /**
     * Mapped from the auto-pan mode through CollectingMapper. getStatusColorRes treats false as
     * the disabled colour, and canRecenter listens to it.
     */
    @JvmField val isCollecting = AuthSettings.map(mainViewModel.autoPanMode, CollectingMapper(this))
    @JvmField val formStateLiveData = formState
    /**
     * Starts hidden with progress 0; acquisitionViewModel returns this same instance.
     */
    @JvmField val collectionController = AcquisitionViewModel(getApplication<Application>()).apply {
        visible.value = false
        progress.value = 0
    }
    private val errorHandler = ErrorHandler(this, application)
    val _errorMessage = errorMessage
    /**
     * Observed for the view model's lifetime, with each value running StreamingToggleCoroutine.
     * This is the object gpsEnabled returned, so when stopEditing sets it to false, the value it
     * writes lands in that object.
     */
    @JvmField val isGpsEnabled = featureState.mainViewModel.gpsEnabled.also {
        it.observeIn(viewModelScope, StreamingToggleCoroutine(this, application, null) as suspend (Boolean?) -> Unit)
    }

    /**
     * Follows the same pattern for averaging: each value runs EditFeatureAveragingCoroutine. The
     * init block sets it to true, and publishLocation, updatePoint and stopEditing set it to
     * false.
     */
    @JvmField val isAveraging = featureState.mainViewModel.isAveraging.also {
        it.observeIn(viewModelScope, EditFeatureAveragingCoroutine(this, application, null) as suspend (Boolean?) -> Unit)
    }

    /**
     * A spinner that appears when performing a long running task.
     */
    @JvmField val isBusy = featureState.mainViewModel.isBusy.also {
        // Each busy change runs EditFeaturePausedCoroutine. showDiscardDialog sets this flag while
        // its dialog is open.
        it.observeIn(viewModelScope, EditFeaturePausedCoroutine(this, null) as suspend (Boolean?) -> Unit)
    }

    /**
     * Re-evaluated whenever either the collecting state or the GPS streaming flag changes.
     */
    val canRecenter = MediatorLiveData<Boolean>().apply {
        addSource(isCollecting, LiveDataStateMirrorObserver(this, this@EditFeatureViewModel, 1))
        addSource(isGpsEnabled, LiveDataStateMirrorObserver(this, this@EditFeatureViewModel, 1))
    }

    @JvmField val closeEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val closeEventsView = closeEvents
    private val editObserver = EditObserver(this, 0)
    /**
     * The geometry source calls getStatusMessage directly. The other five sources go through
     * observer classes given this mediator and the view model, so the message follows sketching,
     * streaming, averaging, busy and auto-pan changes.
     */
    @JvmField val statusMessage = MediatorLiveData<String>().apply {
        addSource(geometry) { value = getStatusMessage(application) }
        addSource(isSketching, AppBooleanObserver(this, this@EditFeatureViewModel, application))
        addSource(isGpsEnabled, ViewModelObserver(this, this@EditFeatureViewModel, application))
        addSource(isAveraging, AutoPanObserver(this, this@EditFeatureViewModel, application, 1))
        addSource(isBusy, AutoPanObserver(this, this@EditFeatureViewModel, application, 1))
        addSource(mainViewModel.autoPanMode, AutoPanObserver(this, this@EditFeatureViewModel, application, 0))
    }
    /**
     * Eight sources feed it, including the auto-pan mode, editability and location visibility, so
     * the caption colour follows getStatusColorRes whenever any of them changes.
     */
    @JvmField val statusColor = MediatorLiveData<Int>().apply {
        // The panel reads this as a colour resource, so it starts computed rather than unset (0 is no colour).
        value = getStatusColorRes()
        addSource(isCollecting, LiveDataMirrorObserver(this, this@EditFeatureViewModel, 0))
        addSource(isSketching, LiveDataFlagMirrorObserver(this, this@EditFeatureViewModel, 0))
        // the auto-pan mode's source takes an AutoPanMode (LiveDataMirrorObserver casts its values to Boolean)
        addSource(mainViewModel.autoPanMode) { value = getStatusColorRes() }
        addSource(isEditable, LiveDataStateMirrorObserver(this, this@EditFeatureViewModel, 0))
        addSource(isLoadingVisible, LiveDataStateMirrorObserver(this, this@EditFeatureViewModel, 0))
        addSource(isGpsEnabled, LiveDataMirrorObserver(this, this@EditFeatureViewModel, 1))
        addSource(isAveraging, LiveDataFlagMirrorObserver(this, this@EditFeatureViewModel, 1))
    }
    val saveEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val saveEventsView = saveEvents
    val cancelEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val cancelEventsView = cancelEvents
    val discardEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val discardEventsView = discardEvents
    private val validationEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val validationEventsView = validationEvents
    @JvmField val quickLookEvents = MutableLiveData<ConsumableEvent<List<QuickLookItem>>>()
    val quickLookEventsView = quickLookEvents
    private val attachmentListEvents = MutableLiveData<ConsumableEvent<List<AttachmentItem>>>()
    val attachmentListEventsView = attachmentListEvents
    private val attachmentAddedEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val attachmentAddedEventsView = attachmentAddedEvents
    /**
     * Built only when the popup has an attachment manager; otherwise it is null, which leaves the
     * attachments row out of the form and makes canAddAttachments false. requireNotNull throws
     * when there is no current feature.
     */
    val attachmentsController = if (attachmentManager.popupManager.attachmentManager != null) {
        val popupAttachmentManager = requireNotNull(attachmentManager.popupManager.attachmentManager)
        EditFeatureAttachmentsItem(
            viewModelScope,
            getApplication(),
            requireNotNull(featureState.currentFeature),
            popupAttachmentManager,
            mapSettingsResolver
        ).also { controller ->
            CoroutineLauncher.observeIn(controller.attachmentListRequests, viewModelScope, ListUpdateLambda(this))
            // Each request stream of the controller is collected on viewModelScope by its own
            // handler, so all of these subscriptions end when the view model's scope is cancelled.
            CoroutineLauncher.observeIn(controller.refreshRequests, viewModelScope, RefreshAction(this))
            CoroutineLauncher.observeIn(controller.quickLookItemsView, viewModelScope, ListUpdateHandler(this))
            CoroutineLauncher.observeIn(controller.saveRequests, viewModelScope, FeatureSelectHandler(this))
            CoroutineLauncher.observeIn(controller.cameraPermissionRequests, viewModelScope, OnDeleteRequest(this))
            CoroutineLauncher.observeIn(controller.optionsRequests, viewModelScope, SelectedItemHandler(this))
            CoroutineLauncher.observeIn(controller.videoPermissionRequests, viewModelScope, OnPreviewRequest(this))
            CoroutineLauncher.observeIn(controller.errorMessages, viewModelScope, SelectionHandler(this))
            CoroutineLauncher.observeIn(controller.renameRequests, viewModelScope, OnLoadingChanged(this))
            CoroutineLauncher.observeIn(controller.galleryRequests, viewModelScope, OnCaptureRequest(this))
            CoroutineLauncher.observeIn(controller.storagePermissionRequests, viewModelScope, OnRecordRequest(this))
            CoroutineLauncher.observeIn(controller.fileRequests, viewModelScope, OnFileRequest(this))
            CoroutineLauncher.observeIn(controller.photoRequests, viewModelScope, OnScanRequest(this))
            CoroutineLauncher.observeIn(controller.attachmentRequests, viewModelScope, OnSketchRequest(this))
            CoroutineLauncher.observeIn(controller.attachmentNameRequests, viewModelScope, StringUpdateHandler(this))
        }
    } else null
    private val dismissEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val dismissEventsView = dismissEvents
    private val infoEvents = MutableLiveData<ConsumableEvent<String>>()
    val infoEventsView = infoEvents
    @JvmField val messageEvents = MutableLiveData<ConsumableEvent<String>>()
    val messageEventsView = messageEvents

    /**
     * Assigns the event holders declared earlier without initializers. It runs after the
     * attachments controller in declaration order, and everything after it may post to these
     * LiveData.
     */
    init {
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
     * Z editing needs both the flag read at construction and a Z-aware feature; isZEnabled returns
     * this value.
     */
    val isZEditingEnabled = canEditZ && isZAware(attachmentManager.feature)
    /**
     * These feedback graphics are created on first read. The init block after the task queue reads
     * all four and adds them to the graphics overlay, so they exist before updateFeedbackGraphics
     * first runs.
     */
    val graphic: Graphic by lazy { Graphic() }
    val pinGraphic: Graphic by lazy { Graphic() }
    val selectedGraphic: Graphic by lazy { Graphic() }
    /**
     * Kept as an explicit Lazy so that crosshairGraphic, a getter declared further down, can read
     * its value.
     */
    val crosshairGraphicLazy: Lazy<Graphic> = lazy { Graphic() }

    /**
     * buildFormItems runs once, when the main init block reads deferredItems.value. Later rebuilds
     * replace entries in attachmentItems instead of calling it again.
     */
    val deferredItems: kotlin.Lazy<List<ScopedListItem>> = lazy { buildFormItems() }

    /**
     * The collection lasts for the view model's life, and each request is handled by a new
     * GnssSampleHandler.
     */
    init {
        // A vertex that an offset app sends back (a link's addVertex request) goes to the feature being edited.
        viewModelScope.launch { mainViewModel.vertexRequests.collect { GnssSampleHandler(this@EditFeatureViewModel).invoke(it) } }
    }

    // made before the init below, which may add the current location as the first point (processUpdatingPoint)
    private val taskQueue: TaskQueue = TaskQueue(viewModelScope)
    /** Asks the map screen to play the drop animation of the point just added (its symbol in animateDropPointInfo). */
    @JvmField val animateEvent = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * Timer that hides the point-updated indicator. processUpdatingPoint cancels the previous
     * timer before starting a new one, so the indicator stays up until 750 ms after the latest
     * update.
     */
    private var pointUpdatedJob: Job? = null
    val isPointUpdatedVisible = MutableLiveData<Boolean>()
    /**
     * When true, processUpdatingPoint skips the indicator entirely. isPointPromptVisible is
     * cleared each time a point is applied with feedback.
     */
    val isPointFeedbackSuppressed = MutableLiveData<Boolean>()
    val isPointPromptVisible = MutableLiveData<Boolean>()

    /**
     * The main start-up block. It maps the derived LiveData, shows the edit graphics, positions
     * the map, may add a first point, builds the form and launches the start-up coroutines.
     */
    init {
        measurementText = AuthSettings.map(titleText, MeasurementMapper(this))
        levelName = AuthSettings.map(editStateFlow.asLiveData(), FloorLabelMapper<Any?, String>(application))
        isSubmitting = AtomicBoolean(false)
        // The four edit graphics must be in the overlay before updateFeedbackGraphics runs, because that
        // call updates them.
        mainViewModel.graphicsOverlay.graphics.addAll(
            listOf(graphic, pinGraphic, selectedGraphic, crosshairGraphic)
        )
        // Besides drawing, this first call writes geometry.value back to the current feature when
        // its geometry is editable.
        updateFeedbackGraphics()

        // The edited feature is drawn by this view model, so hide it on its layer.
        featureState.currentFeature?.let { feature ->
            (feature.featureTable.layer as? FeatureLayer)?.setFeatureVisible(feature, false)
        }

        // Tables without geometry skip map positioning and point collection entirely.
        if (featureState.currentFeature?.featureTable?.hasGeometry() == true) {
            // checkNotNull throws IllegalStateException when there is no map view, so a geometry
            // table must be edited with a map view present.
            val mapView = checkNotNull(mainViewModel.mapView)
            if (geometry.value != null) {
                // A point in create mode: the map is centred on it at the current scale. If a
                // symbol is known, the initial-geometry job starts with that symbol and point.
                if (canEdit && geometry.value is Point) {
                    val point = geometry.value as Point
                    mapView.setViewpoint(Viewpoint(point, mapView.mapScale))
                    selectedSymbol?.let { symbol ->
                        viewModelScope.launch { SetupInitialGeometry1Job(this@EditFeatureViewModel, symbol, point, application)() }
                    }
                } else {
                    // Other geometries, and points being modified, are brought into view by
                    // posting a viewpoint at the centre of their extent. The layer's visible scale
                    // replaces the current scale when the main view model has one for the layer.
                    val center = geometry.value?.extent?.center
                    if (center != null) {
                        var scale = mapView.mapScale
                        featureState.currentFeature?.featureTable?.layer?.let { layer ->
                            mainViewModel.visibleScaleFor(layer)?.let { scale = it }
                        }
                        postEvent(viewpointEvents, ViewpointWithDuration(Viewpoint(center, scale)))
                    }
                }
                (geometry.value as? Multipart)?.takeIf { it.parts.isNotEmpty() }?.let { multipart ->
                    partIndex = multipart.parts.size - 1
                    // Selects the last vertex of the last part; takeIf keeps an empty multipart
                    // from getting indexes at all. For example, a polyline whose last part (index
                    // 1) has 4 points gives partIndex 1 and pendingCount 3.
                    pendingCount = multipart.parts[partIndex].pointCount - 1
                    updateFeedbackGraphics()
                    val lastPoint = multipart.parts[partIndex].points.lastOrNull()
                    // In create mode the last vertex also starts an initial-geometry job. When
                    // that part has no points, lastPoint is null and nothing starts.
                    if (canEdit && lastPoint != null) {
                        viewModelScope.launch { SetupInitialGeometry3Job(this@EditFeatureViewModel, lastPoint, application)() }
                    }
                }
                // The layer needs Z values that the copied geometry lacks.
                val currentGeometry = geometry.value
                // Clearing geometry.value notifies its observers, including GeometryUpdate, and a
                // message tells the user why.
                if (currentGeometry != null && !currentGeometry.hasZ() && !canAddPoints) {
                    geometry.value = null
                    postEvent(messageEventsView, application.getString(R.string.unable_to_copy_z))
                }
            } else {
                // No starting geometry, so the automatic collection mode decides what happens.
                // With a location available and a mode other than NoChanges, the map recenters on
                // the location, and CenterAndAddPoint also turns averaging on.
                val settings = mapSettingsResolver
                if (isLocationAvailable() && settings.automaticCollectionMode != AutomaticCollectionMode.NoChanges) {
                    mainViewModel.autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
                    if (settings.automaticCollectionMode == AutomaticCollectionMode.CenterAndAddPoint) {
                        isAveraging.value = true
                    }
                } else if (settings.automaticCollectionMode == AutomaticCollectionMode.CenterAndAddPoint) {
                    // Add the current location right away when the settings allow it.
                    if ((!usesGpsLocation() && canAddPoints && settings.manualLocations == ManualLocations.Allow &&
                            initialData?.gnssMetadata?.isNotEmpty() == true) ||
                        (usesGpsLocation() &&
                            LocationRepository.latestLocation.value?.let { AuthSettings.isAccurate(it, settings) } == true &&
                            mainViewModel.isLocationEnabled.value == true &&
                            GnssServices.locationState.value?.isStale() == false)
                    ) {
                        // Reached in one of two cases. Either points come from the map (not
                        // recentering), points can be added, manual locations are allowed and
                        // initial GNSS metadata exists; or points come from GPS, the latest
                        // location is accurate for the settings, location is enabled and the
                        // location state is not stale. Only the first metadata entry is used.
                        val gnssMetadata = initialData?.gnssMetadata?.getOrNull(0)?.metadata
                        val hasGeometry = featureState.currentFeature?.featureTable?.hasGeometry() == true
                        // addCurrentLocation returns without adding anything when hasGeometry is
                        // false.
                        addCurrentLocation(gnssMetadata = gnssMetadata, hasGeometry = hasGeometry)
                    }
                }
            }
        }

        // Taken from the initial attributes when they hold a string for the type field, else from
        // the feature's own attribute. It is null when the feature has no type field name or
        // neither value is a string.
        typeValue = featureState.currentFeature
            ?.takeUnless { typeFieldName(it).isNullOrEmpty() }
            ?.let { feature ->
                (initialData?.initialAttributes?.get(typeFieldName(feature)) as? String)
                    ?: feature.attributes[typeFieldName(feature)] as? String
            }

        // Observed for the scope's lifetime, so floor level changes reach FloorLevelObserver.
        editStateFlow.asLiveData().observeIn(viewModelScope, FloorLevelObserver(this)::invoke)
        // The form's items (deferredItems, built once) come first and the attachments controller
        // is appended last. The controller is left out when it is null.
        attachmentItems = deferredItems.value + listOfNotNull(attachmentsController)
        // Publishes only the items whose visibility is currently true; the attachments controller
        // is always included.
        formItemsLiveData.value = collectVisibleItems()
        applyEditState(attachmentManager.editedFields())
        loadJob = viewModelScope.launch { startupCoroutine() }
        mapSettingsResolver.streamingFlag.asLiveData().observeIn(viewModelScope, ResetFlagCoroutine(this, null) as suspend (Boolean?) -> Unit)

        // Applies the layer's visible scale when one is known. Unlike the earlier viewpoint, this
        // is set directly on the map view and does nothing when there is no map view.
        featureState.currentFeature?.featureTable?.layer?.let { layer ->
            mainViewModel.visibleScaleFor(layer)?.let { scale ->
                mainViewModel.mapView?.setViewpointScaleAsync(scale)
            }
        }

        // Launched on the scope's main context: the swatch loads on `dispatcher` inside, and its
        // LiveData is set back on the main thread.
        viewModelScope.launch { EditViewModelObserverCoroutine(this@EditFeatureViewModel)() }
        // startEditing and the map-change collection start after the form and graphics are set up
        // above.
        viewModelScope.launch { startEditing() }
        mainViewModel.mapChanges.collectIn(viewModelScope, OnMapEvent(this))
    }


    /**
     * One item that submit checks. isParentVisible is the enclosing group's visibility, true for
     * top-level items, and it separates hidden invalid fields from visible ones.
     */
    data class FieldInfo(
        val attributeListItem: AttributeListItem,
        val isParentVisible: Boolean,
    )

    /**
     * Returned by resolvePositionSource: the point to use, which may have been swapped for the
     * snap point, and how it was obtained.
     */
    data class PointAndPositionSourceType(
        val point: Point,
        val positionSourceType: GNSSMetadata.PositionSourceType
    )

    /**
     * Produced by partitionInputTypes: the items to turn into switches, and the switch items to
     * turn back into text boxes.
     */
    data class UpdatedInputTypesInfo(
        val updateToSwitch: List<AttributeListItem>,
        val updateToTextBox: List<AttributeListItem>,
    )

    /**
     * Writes the geometry's caption into liveData: a coordinate for points, a geodesic area for
     * polygons, a geodesic length for polylines, and null for other types or for zero measures.
     * For tables without geometry it launches updateValue with the data source instead. averageJob
     * is cancelled first, so a slow subtitle load cannot overwrite a newer value.
     */
    fun updateMeasurementLabel(
        liveData: MediatorLiveData<CharSequence>,
        application: Application,
    ) {
        averageJob?.cancel()
        when (val g = geometry.value) {
            null -> {
                if (geometryType == GeometryType.POINT) {
                    // A point layer with nothing placed shows the no-location text.
                    liveData.value = application.getString(R.string.no_location)
                } else {
                    // Only tables without geometry get their subtitle from the data source.
                    val isTableWithoutGeometry =
                        featureState.currentFeature?.featureTable?.hasGeometry() == false
                    if (isTableWithoutGeometry) {
                        // Without a data source the label is left as it was.
                        val dataSource1 = dataSource ?: return
                        averageJob =
                            viewModelScope.launch { updateValue(dataSource1, application, liveData) }
                    } else {
                        liveData.value = null
                    }
                }
            }

            else -> {
                val string: String? = when (geometryType) {
                    // Coordinates use the format chosen for the map view's spatial reference and
                    // the user settings. requireNotNull throws when there is no map view.
                    GeometryType.POINT -> (g as? Point)?.let { point ->
                        CoordinateStrings.formatCoordinate(
                            point,
                            application,
                            MeasureFormatter.coordinateFormat(
                                requireNotNull(mainViewModel.mapView).spatialReference,
                                geodatabaseInfo
                            ),
                            null
                        )
                    } ?: application.getString(R.string.no_location)

                    GeometryType.POLYGON -> {
                        val queryArea = GeometryEngine.areaGeodetic(
                            g,
                            AreaUnit(AreaUnitId.SQUARE_METERS),
                            GeodeticCurveType.GEODESIC
                        )
                        // An empty or degenerate polygon has an area of 0.0 and shows no text
                        // rather than a zero area.
                        if (queryArea == 0.0) null else application.getString(
                            R.string.area_text,
                            MeasureFormatter.formatAreaMeters(queryArea, geodatabaseInfo, application)
                        )

                    }

                    GeometryType.POLYLINE -> {
                        // The preview length adds the pin line and removes the segment the pin
                        // replaces. Example: a 100 m line with vertex 1 selected, the next vertex
                        // 20 m away, and a pin from vertex 1 to the map centre (30 m) and on to
                        // vertex 2 (25 m) gives 100 + 55 - 20 = 135 m. With the last vertex
                        // selected there is no next vertex, so the pin's length is simply added.
                        var l = GeometryEngine.lengthGeodetic(
                            g, LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC
                        )
                        // pinGraphic holds a Polyline only while a vertex is selected; otherwise
                        // only the geometry's own length counts.
                        val tmpGeometry = pinGraphic.geometry
                        if (tmpGeometry is Polyline) {
                            l += GeometryEngine.lengthGeodetic(
                                tmpGeometry, LinearUnit(LinearUnitId.METERS),
                                GeodeticCurveType.GEODESIC
                            )
                            if (g is Multipart) {
                                // A negative part index stands for the last part.
                                val parts = g.run { if (partIndex < 0) parts.size - 1 else partIndex }
                                val points = g.parts[parts].points
                                // elementAtOrNull yields null for -1 or an index past the end.
                                // When only the next point is found, the one-point path measures 0
                                // and the length is unchanged.
                                val pointIndex = points.elementAtOrNull(pendingCount)
                                val nextPointIndex = points.elementAtOrNull(pendingCount + 1)
                                if (nextPointIndex != null) {
                                    val tmpPath =
                                        PointCollection(listOfNotNull(pointIndex, nextPointIndex))
                                    val computedLength = GeometryEngine.lengthGeodetic(
                                        Polyline(tmpPath), LinearUnit(LinearUnitId.METERS),
                                        GeodeticCurveType.GEODESIC
                                    )
                                    l -= computedLength
                                }
                            }
                        }
                        // A zero total shows no text.
                        if (l == 0.0) null else application.getString(
                            R.string.length_text,
                            MeasureFormatter.formatLengthMeters(l, geodatabaseInfo, application)
                        )
                    }

                    else -> null
                }
                liveData.value = string
            }
        }
    }

    /**
     * Runs createFeedbackSymbols on the background dispatcher, and the caller suspends until it
     * finishes.
     */
    suspend fun initFeedbackSymbols() {
        withContext(dispatcher) {
            createFeedbackSymbols()
        }
    }

    /**
     * Fills empty fields from contingent values when a coded-value field that belongs to field
     * groups has a value. The triggering field must be among the form's attribute items, because
     * first throws otherwise. Suggestions are computed on the default dispatcher, and each named
     * field that exists, is not read-only and is still empty takes its value; the changed items
     * are then posted together.
     */
    suspend fun autoCompleteAttributes(
        popupElement: AttributePopupField,
    ) {
        if (popupElement.fieldGroups().isEmpty() || popupElement.currentValue() == null || popupElement.fieldDomain() !is CodedValueDomain) return
        // Re-entrant calls return here. The flag is set before any suspension, so a second call
        // during the computation also stops.
        if (hasChanges) return
        hasChanges = true
        val fieldName = popupElement.fieldName()
        val concreteElements = getAllFieldElements().filterIsInstance<AttributeListItem>()
        val matchedField = concreteElements.first { it.controller.fieldName() == fieldName }
        val selectedAttr = mutableListOf(matchedField)
        val autoAttrMatch =
            withContext(Dispatchers.Default) { AutoCompleteResultCoroutine(popupElement, null).invokeSuspend(Unit) as Map<String, Any?>? }
        // No suggestions: the guard is released and nothing changes.
        if (autoAttrMatch == null) {
            hasChanges = false
            return
        }
        for ((field, value) in autoAttrMatch) {
            // Field names in the suggestion map are matched ignoring case.
            val element = concreteElements.firstOrNull {
                it.controller.fieldName().equals(field, ignoreCase = true)
            }
            if (element == null || element is ReadOnlyListItem) continue
            val popupField = element.controller
            // Fields that already hold a value are never overwritten.
            if (popupField.currentValue() != null) continue
            // Each filled field is updated in its controller and on its item before it joins the
            // list that is posted below.
            popupField.autoCompleteValue(value, true)
            element.controller.updateValueState(true)
            element.onValueReset()
            selectedAttr.add(element)
        }
        // The list always starts with the field that triggered the call, so more than one entry
        // means at least one other field was filled. Only then are the items posted and the action
        // tracked.
        if (selectedAttr.size > 1) {
            attributeEvents.postEvent(selectedAttr)
            ContingentValueAction.AutoComplete.track()
        }
        hasChanges = false
    }

    /**
     * Compares each item's widget with its controller's enabled state. An enabled controller shown
     * as anything but a switch goes to the switch list, and a switch whose controller is disabled
     * goes to the text box list. Returns null when nothing needs to change.
     */
    private fun partitionInputTypes(
        fieldElements: ArrayList<AttributeListItem>,
    ): UpdatedInputTypesInfo? {
        val updateToSwitch = ArrayList<AttributeListItem>()
        val updateToTextBox = ArrayList<AttributeListItem>()
        for (element in fieldElements) {
            when {
                element.controller.state.isEnabled && element !is AttributePopupViewModel -> {
                    updateToSwitch.add(element)
                }

                !element.controller.state.isEnabled && element is AttributePopupViewModel -> {
                    updateToTextBox.add(element)
                }
            }
        }
        return if (updateToSwitch.isEmpty() && updateToTextBox.isEmpty()) null else
            UpdatedInputTypesInfo(updateToSwitch, updateToTextBox)
    }

    /**
     * Rebuilds the list with replacements in place and keeps the order. Text boxes listed for
     * switching become switches and switches listed for text boxes become text boxes, each seeded
     * from the attribute copy (null for features with an object id); every other item is kept as
     * it is.
     */
    private fun resolveDisplayItems(
        textBoxListItem: List<ScopedListItem>, switchControl: List<AttributeListItem>,
        attributePopupViewModels: List<AttributeListItem>,
    ) = textBoxListItem.map { input ->
        when {
            input in switchControl -> (input as? TextBoxListItem)?.let { item ->
                createSwitchElement(
                    item.provider,
                    attributes?.let { it[item.getFieldName()] })
            } ?: input

            input in attributePopupViewModels -> (input as? AttributePopupViewModel)?.let { item ->
                createTextBoxListItem(
                    item.provider,
                    attributes?.let { it[item.getFieldName()] })
            } ?: input

            else -> input
        }
    }.toCollection(ArrayList())

    /**
     * Chooses the caption colour in priority order: streaming or averaging first, then busy, then
     * collecting off. For example, GPS streaming on while busy still gives the primary colour.
     * When isCollecting has no value yet, the false test fails and the later branch decides.
     */
    fun getStatusColorRes(): Int {
        if (isGpsEnabled.value == true || isAveraging.value == true) {
            return R.color.color_primary
        }
        if (isBusyLiveData.value == true) {
            return R.color.color_collect_action_succeeded
        }
        return if (isCollecting.value == false) {
            R.color.color_collect_action_disabled
        } else if (canAddPoints || isRecentering == false || isLoadingVisible.value == false) {
            R.color.color_primary
        } else {
            R.color.insufficient_accuracy
        }
    }

    /**
     * Returns no text while busy. Otherwise streaming and averaging offer to stop, and an
     * averaging-capable editor that follows the location offers to start averaging. The rest
     * prompt to add a point, or to update it when a point geometry already exists.
     */
    fun getStatusMessage(application: Application): String? {
        if (isBusyLiveData.value == true) {
            return null
        }
        return if (isGpsEnabled.value == true) {
            application.getString(R.string.stop_streaming)
        } else if (isAveraging.value == true) {
            application.getString(R.string.stop_averaging)
        } else if (isAveraging.value == false && canAverage() && isRecentering == true) {
            application.getString(R.string.start_averaging)
        } else if (
            geometry.value == null || geometryType != GeometryType.POINT
        ) {
            application.getString(R.string.edit_feature_add_point_caption)
        } else {
            application.getString(R.string.edit_feature_update_point_caption)
        }
    }

    /**
     * Adds a vertex as an undoable command, for a location fix or for the map centre when location
     * is null. Metadata comes from the fix when buildGnssMetadata yields it. Otherwise
     * resolvePositionSource chooses between a snapped and a user-defined point and may swap in the
     * snap point.
     */
    fun publishLocation(
        location: PositionFix?,
    ) {
        var point = resolvePoint(location)
        // With no point (no fix and no map centre) nothing is recorded, but averaging is still
        // switched off below.
        if (point != null) {
            var metadata = location?.let { buildGnssMetadata(it) }
            if (metadata == null) {
                val pointAndSource = resolvePositionSource(point)
                metadata = GNSSMetadata(pointAndSource.positionSourceType)
                point = pointAndSource.point
            }
            undoHistory.record(VertexEditCommand(this, point, metadata))
        }
        // Averaging ends after every published location.
        if (isAveraging.value == true) {
            isAveraging.value = false
        }
    }

    val featureEditState: FeatureEditor get() = featureState

    val velmeZaManager: VelmeZaManager get() = attachmentManager
    @JvmField var hasPendingChanges = false

    private val _dialogLiveData = MutableLiveData<ConsumableEvent<Pair<View?, List<SelectableItem>>>>()
    val dialogLiveData: LiveData<ConsumableEvent<Pair<View?, List<SelectableItem>>>>
        get() = _dialogLiveData

    private val _deleteEvents = MutableLiveData<ConsumableEvent<Unit>>()

    private val _isBusyLiveData = MutableLiveData<Boolean?>()

    private val _drawableStateLiveData = MutableLiveData<Any?>()

    private val _titleLiveData = MutableLiveData<String?>()

    private val _errorFlow = MutableSharedFlow<Unit>()

    var locationJob: Job? = null

    // Set while points are being streamed or averaged for the feature
    val activeCollector: LocationController? get() = editState
    private val _isCollecting = MutableLiveData(false)
    val isStreaming: LiveData<Boolean?> = MediatorLiveData()
    val isSubmitPromptShowing: LiveData<Boolean>
        get() = _isSubmitPromptShowing
    private val _isSubmitPromptShowing = MutableLiveData<Boolean>()

    /**
     * True while the map follows the device location. Several choices below treat this as meaning
     * that points come from GPS.
     */
    val isRecentering: Boolean
        get() = mainViewModel.autoPanMode.value == LocationDisplay.AutoPanMode.RECENTER

    /**
     * Averaging needs the setting on, and it is not offered for features that have a floor
     * definition.
     */
    fun canAverage(): Boolean {
        return mapSettingsResolver.averagingEnabled.value == true && !FeatureUtils.hasFloorDefinition(velmeZaManager.feature)
    }

    /**
     * A point counts as inside only when it projects to a point in the map's spatial reference and
     * passes the map's own check. For geodatabase tables it must also lie inside the geodatabase's
     * geometry, projected into the same reference. No map, or a projection that is not a point,
     * gives false.
     */
    fun isPointInMap(point: Point): Boolean {
        val map = mainViewModel.map.value ?: return false
        val spatialReference = map.spatialReference
        val mapSRPoint = projectGeometrySync(point, spatialReference) as? Point ?: return false
        (featureEditState.currentFeature?.featureTable as? GeodatabaseFeatureTable)?.let { table ->
            table.geodatabase.generateGeodatabaseGeometry.let { geometry ->
                projectGeometrySync(
                    geometry,
                    mapSRPoint.spatialReference
                ).also {
                    if (!GeometryEngine.contains(it, mapSRPoint)) {
                        return false
                    }
                }
            }
        }
        return map.isPointInMap(mapSRPoint)
    }

    /**
     * Asks for confirmation before submitting while points are still being collected.
     */
    fun onSubmitClicked() {
        // A collector is active while points are streamed or averaged, and submitting then asks
        // first. The message depends on whether averaging is on.
        if (activeCollector != null) {
            val message = resources.getString(
                if (isAveraging.value == true) {
                    R.string.submit_feature_averaging_message
                } else {
                    R.string.submit_feature_streaming_message
                }
            )
            val prompt = YesNoPromptInfo(
                resources.getString(R.string.submit_feature_streaming_title),
                message,
                resources.getString(R.string.submit_edit_feature_menu_title),
                resources.getString(R.string.cancel_button),
                true, true, {
                    // Any button clears the prompt state, and only the positive button submits,
                    // skipping field validation.
                    _isSubmitPromptShowing.value = false
                    if (it == DialogButton.Positive) submitWithoutValidating()
                }
            )
            // Marked as showing before the prompt is posted, so isSubmitPromptShowing is already
            // true when the prompt can appear.
            _isSubmitPromptShowing.value = true
            dialogEvent.postEvent(prompt)
        } else {
            submitWithoutValidating()
        }
    }

    /**
     * Helpers that take the view model as an argument: the point-adding flow and two item
     * predicates used by submit.
     */
    companion object {
        /**
         * Applies a new point to the edited feature. It first tracks what kind of add or update
         * this is, then resolves the point from the given fix, from the current GPS fix while
         * recentering, or from the map centre, and builds its metadata. Finally it rejects points
         * outside the map, runs the manual-location rules, or applies the point directly.
         */
        fun updatePoint(
            context: EditFeatureViewModel,
            fix: PositionFix? = null,
            metadata: GNSSMetadata? = null,
            autoPan: Boolean = false,
            options: Map<String, Any>? = null,
            locationQuality: GpsPointProblem? = null,
        ) {
            // No geometry yet, so this is an add. Averaging-capable editors that are not following
            // the location are tracked as manual adds during averaging.
            if (context.geometry.value == null) {
                if (context.canAverage() && !context.isRecentering) {
                    CollectEvent.ManualLocationWhenAveraging.track()
                } else if (context.isRecentering && fix != null) {
                    CollectEvent.AddUsingGPSLocation.track()
                } else {
                    CollectEvent.AddUsingManualLocation.track()
                }
                // Quality problems are tracked on top of the add event, one event per problem.
                if (locationQuality != null) {
                    if (locationQuality.isStale) {
                        CollectEvent.AddUsingGPSStaleLocation.track()
                    }
                    if (locationQuality.isNotAccurate) {
                        CollectEvent.AddUsingGPSLocationPoorAccuracy.track()
                    }
                    if (locationQuality.doesNotHaveRequiredFixType) {
                        CollectEvent.AddUsingLocationInadequateFixType.track()
                    }
                }
            } else {
                // With a geometry this is an update, tracked as a GPS update only when recentering
                // and a fix was given.
                if (context.isRecentering && fix != null) {
                    CollectEvent.UpdateSelectedPointUsingGPS.track()
                } else {
                    CollectEvent.UpdateSelectedPointManualLocation.track()
                }
            }

            // Without a provided fix, the current GPS fix is used while the map follows the location
            val locationFix = fix ?: if (context.isRecentering) GnssServices.locationState.value else null
            // Without a point, the analytics above are the only effect.
            var point: Point = context.resolvePoint(locationFix) ?: return

            // Given metadata wins; otherwise it is built from the fix, which yields null unless
            // the map is recentering or a collector is streaming or averaging.
            var gnsMetadata: GNSSMetadata? = metadata ?: locationFix?.let { context.buildGnssMetadata(it) }
            if (gnsMetadata == null) {
                val result = context.resolvePositionSource(point)
                gnsMetadata = GNSSMetadata(result.positionSourceType)
                point = result.point
            }

            // Only point layers are checked against the map area, and a rejected point also
            // switches averaging off.
            if (context.geometryType == GeometryType.POINT && !context.isPointInMap(point)) {
                context.showOutsideMapDialog()
                val averaging = context.isAveraging
                if (averaging.value == true) {
                    averaging.value = false
                }
            } else if (!context.isRecentering && fix == null) {
                // Manual path: the map is not following the location and no fix was passed, so the
                // point came from the map centre.
                val featureEditState = context.featureEditState
                val mainViewModel = context.mainViewModel
                // Counts as an update when the feature already has valid geometry or a related
                // origin feature is set. It only picks the dialog wording.
                val isUpdate = featureEditState.currentFeature?.let { FeatureExtensions.isGeometryValid(it) } == true ||
                        mainViewModel.drawMode?.relatedOriginFeatureInfo != null
                val positionSourceType = gnsMetadata.positionSourceType
                // Shared by every outcome below: UsePoint applies the point with the chosen
                // metadata, CenterOnGPS switches to recentering instead, and any other choice does
                // nothing.
                val tempResultHandler: (PointSource) -> Unit = { action ->
                    val resolvedMetadata = gnsMetadata
                    if (action == PointSource.UsePoint && resolvedMetadata != null) {
                        context.processUpdatingPoint(point, resolvedMetadata, autoPan, options)
                    } else if (action == PointSource.CenterOnGPS) {
                        context.mainViewModel.autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
                    }
                }
                // Features without GNSS fields are applied without the manual-location rules.
                if (featureEditState.currentFeature?.let { GnssUtilKt.hasGnssFields(it) } != true) {
                    tempResultHandler(PointSource.UsePoint)
                } else if (positionSourceType == GNSSMetadata.PositionSourceType.Snapped) {
                    // Snapped points skip the manual-location rules too.
                    tempResultHandler(PointSource.UsePoint)
                } else {
                    // The branches below depend on the enum's declaration order through ordinal,
                    // so reordering ManualLocations would change which rule applies.
                    val manualLocations: ManualLocations = context.mapSettingsResolver.manualLocations
                    // Manual locations are either allowed, allowed after a warning, or blocked
                    when (manualLocations.ordinal) {
                        0 -> tempResultHandler(PointSource.UsePoint)
                        // The point is applied only after the user chooses to continue in the
                        // prompt.
                        1 -> {
                            val message = context.resources.getString(
                                if (isUpdate) {
                                    R.string.confirm_update_manual_message
                                } else {
                                    R.string.confirm_add_manual_message
                                }
                            )
                            context.dialogEvent.postEvent(
                                YesNoPromptInfo(
                                    context.resources.getString(R.string.confirm_manual_title),
                                    message,
                                    context.resources.getString(R.string.continue_label),
                                    context.resources.getString(R.string.cancel_button),
                                    true, true, PositiveTypeHandler(tempResultHandler)
                                )
                            )
                            CollectEvent.ManualLocationWarned.track()
                        }
                        // The point is not applied here. When a GPS location inside the map is
                        // available, the prompt offers to recenter on it; otherwise a plain alert
                        // is shown.
                        2 -> {
                            val title: String
                            val message: String
                            if (isUpdate) {
                                title = context.resources.getString(R.string.unable_to_update_point_title)
                                message = context.resources.getString(R.string.reject_update_manual_message)
                            } else {
                                title = context.resources.getString(R.string.unable_to_add_point_title)
                                message = context.resources.getString(R.string.reject_add_manual_message)
                            }

                            // The last GPS position is considered only while location is enabled.
                            val lastGpsLocation = if (mainViewModel.isLocationEnabled.value == true) {
                                GnssServices.locationState.value?.position
                            } else {
                                null
                            }

                            if (lastGpsLocation != null && context.isPointInMap(lastGpsLocation)) {
                                context.dialogEvent.postEvent(
                                    YesNoPromptInfo(
                                        title,
                                        message,
                                        context.resources.getString(R.string.recenter_button_title),
                                        context.resources.getString(R.string.cancel_button),
                                        true, true, PointTypeHandler(tempResultHandler)
                                    )
                                )
                            } else {
                                context.confirmEvent.postEvent(
                                    AlertInfo(
                                        title,
                                        message
                                    ) { tempResultHandler(PointSource.DoNotUsePoint) }
                                )
                            }
                            CollectEvent.ManualLocationBlocked.track()
                        }
                    }
                }
            } else {
                // Following GPS, or given an explicit fix, the point is applied at once, in the
                // background when autoPan is set.
                context.processUpdatingPoint(
                    point = point,
                    metadata = gnsMetadata,
                    updateInBackground = autoPan,
                    attributes = options
                )
            }
        }

        /**
         * True when an attribute item already shows a displayable validation message or warning.
         * Other item kinds never count.
         */
        fun hasFieldIssues(item: VisibilityController): Boolean {
            if (item is AttributeListItem) {
                return item.controller.validationMessage?.isDisplayable == true || item.controller
                    .validationWarning?.isDisplayable == true
            }
            return false
        }

        /**
         * True when the item is visible and the caller asks to ignore editability. It is also
         * true, whatever the visibility, for a read-only item whose controller reports it
         * editable; anything else gives false.
         */
        fun isVisibleAndEditable(
            item: VisibilityController, ignoreEditableCheck: Boolean
        ): Boolean {
            if (item.isVisible().value == true && ignoreEditableCheck) {
                return true
            }
            if ((item as? ReadOnlyListItem)?.controller?.isEditable() == true) {
                return true
            }
            return false
        }
    }

    private var listItems: List<ScopedListItem> = emptyList()
    val displayedItems = MutableLiveData<List<ScopedListItem>>()
    val textPromptLiveData = MutableLiveData<ConsumableEvent<SingleLineInputPromptInfo>>()

    /**
     * Rebuilds the form after the feature type changes. Each item refreshes its field type first.
     * Then, inside each group and at the top level, items whose widget no longer fits their
     * enabled state are swapped between text box and switch, and the visible lists are published
     * again.
     */
    override fun didUpdateFeatureType() {
        viewModelScope.launch {
            for (item in attachmentItems) {
                if (item is AttributeListItem) {
                    item.updateFieldType()
                    continue
                }
                if (item is VelmeZaGroupListItem) {
                    item.updateFieldType()
                }
            }

            // Update the input types of the attributes inside each group
            for (group in attachmentItems.filterIsInstance<VelmeZaGroupListItem>()) {
                val groupAttributes = group.listItems.filterIsInstance<AttributeListItem>()
                val updatedInputTypes = partitionInputTypes(ArrayList(groupAttributes))
                if (updatedInputTypes != null) {
                    val updatedItems = resolveDisplayItems(
                        groupAttributes,
                        updatedInputTypes.updateToSwitch,
                        updatedInputTypes.updateToTextBox
                    ).filterIsInstance<AttributeListItem>()
                    // Only items new to the group get validation observers; reused items keep the
                    // observers they already have.
                    for (addedItem in (updatedItems - group.listItems).filterIsInstance<AttributeListItem>()) {
                        group.observeValidationStrings(addedItem, group.coroutineScope)
                    }
                    // The group's items must be replaced before its display items are rebuilt,
                    // because getVisibleItems reads the new list.
                    group.listItems = updatedItems
                    group.itemList.value = group.getVisibleItems()
                }
            }

            // Update the input types of the top level attributes
            val updatedInputTypes = partitionInputTypes(ArrayList(attachmentItems.filterIsInstance<AttributeListItem>()))
            if (updatedInputTypes != null) {
                // Top-level items are replaced in place and the visible subset is republished.
                // Groups inside attachmentItems were already updated above.
                attachmentItems = resolveDisplayItems(
                    attachmentItems,
                    updatedInputTypes.updateToSwitch,
                    updatedInputTypes.updateToTextBox
                )
                attachmentsLiveData.value = collectVisibleItems()
            }
        }
    }

    /**
     * Applies a point and shows brief feedback. On the background path several updates may run at
     * once; otherwise the task queue runs them one at a time in order. The indicator is set right
     * away, before the queued update has run.
     */
    fun processUpdatingPoint(
        point: Point,
        metadata: GNSSMetadata,
        updateInBackground: Boolean,
        attributes: Map<String, Any>?
    ) {
        if (updateInBackground) {
            viewModelScope.launch { processUpdatingPoint(point, metadata) }
        } else {
            // Queued updates run in the order they were enqueued.
            taskQueue.enqueue { processUpdatingPoint(point, metadata) }
        }
        // When feedback is suppressed, the attributes passed in are ignored as well, because this
        // return comes first.
        if (isPointFeedbackSuppressed.value == true) return
        isPointPromptVisible.value = false
        isPointUpdatedVisible.value = true
        pointUpdatedJob?.cancel(null)
        // Hide the point-updated indicator after a short delay
        pointUpdatedJob = viewModelScope.launch(dispatcher) {
            delay(750L)
            // postValue is used because this coroutine runs on the background dispatcher, where
            // LiveData's value setter cannot be called.
            isPointUpdatedVisible.postValue(false)
        }
        // Passed attribute values are written to the feature, except the GNSS fields.
        if (attributes != null) {
            val popupValues = attributes.toMutableMap()
            // Without a table, gnssFieldNames is null and every passed value is kept.
            val gnssFieldNames = editSession.currentFeature?.featureTable?.let { GnssUtilKt.getEsriGnssFieldNames(it) }
            // GNSS fields are not taken from the passed values
            if (gnssFieldNames != null) {
                for (entry in gnssFieldNames.entries) {
                    // Removes by each entry's value, which is the field name used as a key in
                    // popupValues.
                    popupValues.remove(entry.value)
                }
            }
            // Without a current feature the values are not written anywhere.
            val feature = editSession.currentFeature
            if (feature != null) {
                FeatureExtensions.applyPopupValues(feature, getApplication<Application>(), popupValues)
            }
        }
    }

    /**
     * Only groups in the currently displayed list are considered, and only those whose validation
     * state is Error are expanded; none are collapsed.
     */
    override fun expandGroupsWithErrors() {
        val items = formItemsLiveData.value
        if (items != null) {
            for (group in items.filterIsInstance<VelmeZaGroupListItem>()) {
                if (group.validationStateLive.value == VelmeZaGroupListItem.ValidationState.Error) {
                    group.expandedState.value = true
                }
            }
        }
    }

    /**
     * Starts two watchers for the field, one that re-evaluates on attribute changes and one on
     * validation. Any earlier pair for the same field is cancelled first.
     */
    fun observeFieldChanges(field: AttributePopupField) {
        activeJobs[field]?.forEach { it.cancel(null) }
        activeJobs[field] = listOf(
            viewModelScope.launch { reevaluateOnAttributeChange(this@EditFeatureViewModel, field) },
            viewModelScope.launch { reevaluateOnValidation(this@EditFeatureViewModel, field) }
        )
    }

    override fun getFeatureEditor(): VelmeZaManager {
        return velmeZaManager
    }

    /**
     * Prompts for a new attachment name without its extension. The extension is shown as a fixed
     * suffix and passed to RenameAttachmentJob. Example: 'archive.tar.gz' gives extension 'gz',
     * suffix '.gz' and the editable name 'archive.tar'.
     */
    fun showRenameAttachmentPrompt(attachment: AttachmentItem, listener: RenameListener?) {
        val nameLiveData: LiveData<String> = attachment.fileName
        val fileName = nameLiveData.value
        // A name with no dot has no extension and no suffix; for "photo.jpg" the extension is
        // "jpg" and the suffix ".jpg".
        val extension = fileName?.takeIf { it.contains('.') }?.substringAfterLast('.')
        val extensionSuffix = if (extension == null) null else ".$extension"
        var baseName: String? = null
        var currentName = nameLiveData.value
        if (currentName != null) {
            val dotIndex = currentName.lastIndexOf('.')
            if (dotIndex != -1) {
                currentName = currentName.substring(0, dotIndex)
            }
            baseName = currentName
        }
        val title = resources.getString(R.string.rename_attachment_alert_title)
        val positiveButton = resources.getString(R.string.ok)
        // With no current name, the prompt starts with empty text.
        val text = baseName ?: ""
        val hint = resources.getString(R.string.rename_attachment_hint)
        val promptInfo = SingleLineInputPromptInfo(
            title,
            "",
            positiveButton,
            text,
            hint,
            null, true, AlwaysTrueValidator.INSTANCE as (String) -> Boolean,
            extensionSuffix, null, null,
            { result -> if (result is InputResult.Submitted) viewModelScope.launch { RenameAttachmentJob(result, extension, this@EditFeatureViewModel, attachment, listener)() } },
            0
        )
        // Only a submitted result renames the attachment; cancelling the prompt does nothing.
        postEvent(textPromptLiveData, promptInfo)
    }

    /**
     * toMutableList stores a copy, so later changes to the caller's list do not reach the editor;
     * setVertexMetadata below does the same for created vertices.
     */
    fun setUpdatedVertexMetadata(value: List<VertexMetadata>) {
        editSession.modifiedVertices = value.toMutableList()
    }

    fun setVertexMetadata(value: List<VertexMetadata>) {
        editSession.createdVertices = value.toMutableList()
    }

    var editController: FeatureEditor = editSession

    var isReady: Boolean = false

    val settingsResolver: MapSettingsResolver get() = mapSettingsResolver

    /**
     * Computes collectVisibleItems once, on first read, and keeps that list even if visibility
     * changes later.
     */
    val deferredOptions: kotlin.Lazy<List<ScopedListItem>> = lazy { collectVisibleItems() }

    var count: Int = 0

    val formItems: MutableLiveData<List<ScopedListItem>> = MutableLiveData()

    val formItemsEvent: MutableLiveData<*> = formItems

    val viewpointEvent: MutableLiveData<*> get() = viewpointEvents

    val selectionEvent: MutableLiveData<ConsumableEvent<Pair<View, List<SelectableItem>>>> = MutableLiveData()

    /**
     * The same flow as errorFlow, not a copy.
     */
    val stateFlow: kotlinx.coroutines.flow.MutableSharedFlow<String?> = errorFlow

    val isEnabled: Boolean get() = featureState.isGeometryEditable

    val liveState: androidx.lifecycle.MediatorLiveData<Boolean> = dirtyState

    val discardDialogState: MutableLiveData<*> get() = discardDialog

    val closeEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()

    val closeState: MutableLiveData<*> = closeEvent

    val quickLookEvent: MutableLiveData<ConsumableEvent<List<QuickLookItem>>> = MutableLiveData()

    val quickLookState: MutableLiveData<*> = quickLookEvent

    val refreshEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()

    var title: String? = null

    /**
     * A list specifying the UI components of the feature form UI.
     */
    fun buildFormItems(): List<ScopedListItem> {
        // if no feature session is found then return early
        val session = featureState.formManager ?: return emptyList()

        // grab the form definition of the session
        val formDefinition = session.definition

        // Null when there is no definition or no element list, in which case the popup-field
        // fallback below is used. An empty element list still returns here, as an empty form.
        val listItems = formDefinition?.formElements?.let { elements ->

            val context = getApplication<Application>()

            // Relationship elements, and element kinds not listed, map to null and are dropped by
            // mapNotNull.
            elements.mapNotNull { element ->

                when(element) {
                    is VelmeZaField -> createElement(element, session)
                    is VelmeZaGroup -> {

                        // grab all fields from the group
                        val list = arrayListOf<VisibilityController>()
                        // Group members are built with createElement, and members for which it
                        // returns null are left out.
                        for (fieldElement in element.formElements) {
                            createElement(fieldElement, session)?.let { list.add(it) }
                        }

                        // create the group item with its nested field items
                        VelmeZaGroupListItem(
                            scope = viewModelScope,
                            application = context,
                            velmeZaGroup = element,
                            velmeZa = session,
                            listItems = list
                        ).apply {
                            // trigger the save event whenever the group emits
                            stringsState.observeIn(viewModelScope) {
                                // Each emission of the group's strings triggers the save event.
                                trigger(saveEvent)
                            }
                        }
                    }
                    is VelmeZaRelationship -> {
                        null
                    }
                    is VelmeZaText -> {
                        VelmeZaTextViewModel(element,
                                              session,
                                              viewModelScope,
                                              context)
                    }
                    // VelmeZaElement is a Java class, so the when needs an else to be an
                    // expression (without it every element maps to Unit and the form is empty).
                    else -> null
                }
            }
        }

        // trigger analytics if field contingent values are used in the form
        if (session.fieldGroups.isNotEmpty() && listItems != null) {

            // filter list by only field list items
            val fieldListItems = listItems.filter { it is AttributeListItem || it is VelmeZaGroupListItem }

            // fieldListItems holds AttributeListItem and VelmeZaGroupListItem entries, so nested
            // group fields add their field groups to this list.
            val fieldGroupList = fieldListItems
                .flatMap { item ->
                    when (item) {
                        is AttributeListItem -> item.controller.fieldGroups()
                        is VelmeZaGroupListItem -> item.listItems.filterIsInstance<AttributeListItem>()
                            .flatMap { it.controller.fieldGroups() }
                        else -> emptyList()
                    }
                }
                .distinct()

            // determine if any field groups within the form
            val hasRestrictiveFG = fieldGroupList
                .any { it.isEditingRestrictive }
            // A form whose field groups include both kinds reports both labels.
            val hasInformativeFG = fieldGroupList
                .any { !it.isEditingRestrictive }
            // fieldListItems includes group items, so this check finds any group item whose
            // groups match.
            val hasMatchingGroups = fieldListItems
                .filterIsInstance<VelmeZaGroupListItem>()
                .any { it.groupsMatch }
            // A top-level attribute item with field groups always counts as ungrouped. A group
            // item counts only when its groups don't match and one of its members has field
            // groups.
            val hasNonmatchingGroups = fieldListItems
                .any { item ->
                    when (item) {
                        is AttributeListItem -> item.controller.fieldGroups().isNotEmpty()
                        is VelmeZaGroupListItem -> !item.groupsMatch &&
                                item.listItems.filterIsInstance<AttributeListItem>().any {
                                    it.controller.fieldGroups().isNotEmpty()
                                }
                        else -> false
                    }
                }

            // add to list if true else add nothing then join together
            val fieldGroupString = listOfNotNull(
                if (hasRestrictiveFG) "restrictive" else null,
                if (hasInformativeFG) "non-restrictive" else null,
                if (hasMatchingGroups) "grouped" else null,
                if (hasNonmatchingGroups) "ungrouped" else null
            ).joinToString(separator = ", ")

            // post event only if list of field groups is not empty
            if (fieldGroupString.isNotEmpty()) {
                // Example: with only restrictive field groups, all inside a matching group item
                // and none on top-level fields, the value sent is 'restrictive, grouped'.
                Analytics.track("Contingent Values", "field_group_type", fieldGroupString, null)
            }
        }

        // return the form items if the form defines elements
        if (listItems != null) {
            // Items that are not ScopedListItem are dropped here.
            return listItems.filterIsInstance<ScopedListItem>()
        }

        // relationship key fields
        val attributeKeys =
            if (featureState.editMode == EditMode.Modify) {
                // Only when modifying are relationship key fields on the destination side
                // excluded. They are lowercased so that the comparison below ignores case.
                featureState.currentFeature?.let { feature ->
                    val relationshipKeys = FeatureUtils.getRelationshipKeyFields(
                        feature,
                        RelationshipRole.DESTINATION)
                    relationshipKeys.map { it.lowercase(Locale.getDefault()) }
                } ?: emptyList()
            } else {
                emptyList()
            }

        // Fallback when the session has no form definition or it has no elements: popup fields
        // become text boxes, minus GNSS metadata fields, fields with no value mode (a text box
        // needs one), and relationship key fields.
        return session.popupFields.filter {
            // Field names are lowercased with the default locale before being compared with this
            // lowercase list.
            !arrayOf(
                "esrignss_receiver",
                "esrignss_h_rms",
                "esrignss_v_rms",
                "esrignss_latitude",
                "esrignss_longitude",
                "esrignss_altitude",
                "esrignss_pdop",
                "esrignss_hdop",
                "esrignss_vdop",
                "esrignss_fixtype",
                "esrignss_correctionage",
                "esrignss_stationid",
                "esrignss_numsats",
                "esrignss_fixdatetime",
                "esrignss_direction",
                "esrignss_speed",
                "esrisnsr_azimuth",
                "esrignss_positionsourcetype",
                "esrignss_avg_h_rms",
                "esrignss_avg_v_rms",
                "esrignss_avg_positions",
                "esrignss_h_stddev",
                "esrignss_worst_h_rms",
                "esrignss_worst_v_rms",
                "esrignss_worst_fixtype",
                "esrignss_manual_locations"
            ).contains(it.fieldName.lowercase(Locale.getDefault())) && session.getFieldMode(it) != null &&
                    !attributeKeys.contains(it.fieldName.lowercase(Locale.getDefault()))
        }.map {
            // map to a field that represents a text box
            TextAreaFormField(getApplication<Application>().resources,
                              session,
                              it,
                              null).let { field ->
                createTextBoxListItem(field, attributes?.get(it.fieldName))
            }
        }
    }

    /**
     * Resets the first visible radio or switch item whose field is the type field. Nothing happens
     * when there is none.
     */
    override fun onReset() {
        // get visible list items on the feature form
        val listItems = getVisibleElements().filterIsInstance<AttributeListItem>()

        // filter visible list items to those that contain field elements where resetting a value
        // is possible
        val fieldListItems = listItems.filter { it is RadioButtonsListItem || it is AttributePopupViewModel }

        // grab the first field that is defined as a "type" field
        val typeFieldViewModel = fieldListItems.firstOrNull { it.controller.inputKind() == FeatureTypeMode.Type }

        // reset the field value to null to trigger subsequent field updates
        typeFieldViewModel?.onValueReset()
    }

    /**
     * A dialog event that triggers a discard edits dialog.
     */
    val discardDialog = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * Show the discard dialog and discard the edits if confirmed.
     */
    fun showDiscardDialog() {
        // callback when a dialog button is selected
        val discardCallback: (DialogButton) -> Unit = { button ->
            when (button) {
                // On confirm, attachment edits are discarded in a coroutine.
                DialogButton.Positive -> {
                    // Busy is cleared before stopEditing(false) is launched.
                    isBusy.value = false
                    // start a job to discard item edits
                    viewModelScope.launch {
                        // discard any changes made to attachments
                        stopEditing(false)
                    }
                }
                else -> isBusy.value = false
            }
        }

        // show the discard dialog
        YesNoPromptInfo(getApplication<Application>().resources.getString(R.string.discard_edits_title),
                        getApplication<Application>().resources.getString(R.string.discard_edits_message),
                        getApplication<Application>().resources.getString(R.string.discard_button),
                        getApplication<Application>().resources.getString(R.string.cancel_button),
                        true, true, discardCallback).let {
            // isBusy is set before the dialog is posted and is cleared by either button.
            isBusy.value = true
            postEvent(dialogEvent, it)
        }
    }

    /**
     * Display a dialog prompt that prompts the user that their location is outside map area.
     */
    fun showOutsideMapDialog() {

        // text shown on the location outside map area alert
        val text = AlertInfo(
            getApplication<Application>().resources.getString(R.string.location_outside_map_area_title),
            getApplication<Application>().resources.getString(R.string.location_outside_map_area_message)
        )

        // An alert with no callback; the caller goes on with its own handling after posting it.
        postEvent(confirmEvent, text)
    }

    /**
     * Show a dialog if the positioning information is not accurate.
     */
    fun showPoorLocationDialog(position: GpsPointProblem, callback: (Boolean) -> Unit) {

        // title shown on the poor location alert
        val title = getApplication<Application>().resources.getString(R.string.collect_tool_poor_location_title)

        // text shown on the poor location alert
        val text = when {
            // position does not have required accuracy, and is stale, and does not have required fix type
            position.isNotAccurate && position.isStale && position.doesNotHaveRequiredFixType -> getApplication<Application>().resources.getString(R.string.accuracy_stale_fixtype_message)
            // position does not have required accuracy, and is stale
            position.isNotAccurate && position.isStale -> getApplication<Application>().resources.getString(R.string.accuracy_stale_message)
            // position is stale, and does not have required fix type
            position.isStale && position.doesNotHaveRequiredFixType -> getApplication<Application>().resources.getString(R.string.stale_fixtype_message)
            // position does not have required accuracy, and does not have required fix type
            position.isNotAccurate && position.doesNotHaveRequiredFixType -> getApplication<Application>().resources.getString(R.string.accuracy_fixtype_message)
            // position does not have required accuracy
            position.isNotAccurate -> getApplication<Application>().resources.getString(R.string.accuracy_message)
            // position is stale
            position.isStale -> getApplication<Application>().resources.getString(R.string.stale_message)
            // position does not have required fix type
            position.doesNotHaveRequiredFixType -> getApplication<Application>().resources.getString(R.string.fixtype_message)
            // positions are good, don't display dialog, let creation continue
            else -> return callback(true)
        }

        // display the poor location alert
        postEvent(dialogEvent,
            YesNoPromptInfo(
                title,
                text,
                getApplication<Application>().resources.getString(R.string.continue_label),
                getApplication<Application>().resources.getString(R.string.cancel_button),
                true, true, { button ->
                    when (button) {
                        // Only Continue calls back, with true, and cancelling never calls the
                        // callback. The message is chosen by the first matching combination; for
                        // example, a position that is stale and lacks the fix type but is accurate
                        // gets the stale-and-fix-type message.
                        DialogButton.Positive -> callback(true)
                        else -> { }
                    }
                }
            )
        )
    }

    /**
     * Calls the featureState.stopEditing function, passing whether the edits are saved,
     * unless a stop is already in progress, and publishes the outcome
     * */
    suspend fun stopEditing(saveEdits: Boolean) {
        // The flag makes concurrent or repeated calls return without doing anything while a stop
        // is running; it is cleared when the stop finishes, whether it completes or throws.
        if (isAttached.compareAndSet(false, true)) {
            // Stops the edit through the feature editor. On a successful save it refreshes text
            // box domain caches and moves the current source to the front of the recent sources.
            // It clears the overlay on success, ends streaming and averaging, and posts either the
            // submitted result or a close event.
            try {
            val featureEditor = featureState
            val feature = featureEditor.currentFeature
                ?: throw InvalidParameterException()
            val editMode = featureEditor.editMode
            val drawMode = mainViewModel.drawMode
            // A new feature means one being created outside a related-record flow. It decides
            // whether closing pops back.
            val isNewFeature = editMode == EditMode.Create &&
                    drawMode?.relatedOriginFeatureInfo == null
            val relatedOriginFeatureInfo = drawMode?.relatedOriginFeatureInfo
            // True only for a related origin marked one-to-one; it is passed on so the related
            // panel is removed.
            val isOneToOne =
                relatedOriginFeatureInfo != null && relatedOriginFeatureInfo.isOneToOne
            // The draw-mode values above are read before this call, since drawMode may be cleared
            // at the end.
            val stopEditingResult = featureEditor.stopEditing(saveEdits)

            if (saveEdits) {
                if (stopEditingResult is Result.Success) {
                    val attachList = attachmentsLiveData.value
                    if (attachList != null) {
                        for (scopedListItem in attachList) {
                            if (scopedListItem is TextBoxListItem) {
                                // Cached domain values of the text boxes are refreshed after a
                                // successful save, both top-level boxes and visible group
                                // children.
                                scopedListItem.updateDomainCache()
                            } else if (scopedListItem is VelmeZaGroupListItem) {
                                scopedListItem.visibleItemList.value?.filterIsInstance<TextBoxListItem>()
                                    ?.forEach { it.updateDomainCache() }
                            }
                        }
                    }
                    // The current source moves to the front of the recent list, with its
                    // duplicates removed and at most two others kept. Example: sources [A, B, C]
                    // with current B give [B, A, C]; a new current D gives [D, A, B] and C is
                    // dropped.
                    FeatureTableSourceRegistry.current?.let { newState ->
                        FeatureTableSourceRegistry.current = null
                        val sourceFeatures = newState
                        FeatureTableSourceRegistry.sources.filterNot { source ->
                            source.name == newState.name &&
                                    source.featureTable == newState.featureTable
                        }.let { sources ->
                            FeatureTableSourceRegistry.sources =
                                listOf(sourceFeatures).plus(sources.take(2))
                        }
                    }
                }

                if (stopEditingResult is Result.Failure) {
                    // A failed save in create mode hides the feature on its layer again when
                    // FeatureExtensions does not consider it new.
                    if (featureState.editMode == EditMode.Create && !FeatureExtensions.isNewFeature(feature)) {
                        // undo the show feature in table layer
                        featureState.currentFeature?.apply {
                            (featureTable.layer as? FeatureLayer)?.setFeatureVisible(this, false)
                        }
                    }
                    // The pending source is dropped on a failed save, so the recent list is left
                    // as it was.
                    FeatureTableSourceRegistry.current = null
                }
            }

            val success = stopEditingResult is Result.Success

            if (success) {
                // Only a successful stop clears the overlay, including the four edit graphics;
                // after a failure they stay on the map.
                mainViewModel.graphicsOverlay.graphics.clear()
            }

            // Streaming and averaging always end, whatever the result.
            isGpsEnabled.value = false
            isAveraging.value = false
            if (saveEdits) {
                val isCreate = featureState.editMode == EditMode.Create
                var updatedFeature = null as Feature?
                if (isCreate) {
                    // A successful create re-queries the stored feature by its object id.
                    // requireNotNull throws when the table or the object id is missing, and a
                    // failed query leaves null.
                    if (success) {
                        // re-query the saved feature from its table
                        updatedFeature = requireNotNull(feature.featureTable).queryFeatures(QueryParameters().apply {
                            objectIds.add(requireNotNull(FeatureExtensions.getObjectId(feature)))
                        }).valueOrNull()?.firstOrNull()
                    } else if (stopEditingResult is Result.Failure) {
                        // A failed create reports the unsaved feature itself.
                        updatedFeature = feature
                    }
                }
                // report the feature is finished editing
                val featurePopup = if (isCreate) dataSource else null
                // Closing pops back for every edit except a new standalone feature.
                val popBackStack = !isNewFeature
                val removeRelatedPanel = isOneToOne

                raiseSubmittedEvent(
                    updatedFeature,
                    featurePopup,
                    stopEditingResult,
                    popBackStack,
                    removeRelatedPanel
                )
            } else {
                // editing was cancelled
                editEvent.postEvent(
                    CloseInfo(
                        !isNewFeature, false, null, null
                    )
                )
            }
            // The collect request it opened with (a link's: its related origin, its callback) ends with the editor; a failed save keeps it.
            if (!saveEdits || success) mainViewModel.drawMode = null
            } finally {
                // Runs even when the stop throws, so a later stopEditing call can proceed.
                isAttached.set(false)
            }
        }
    }
    /**
     * Updates the crosshair, vertex, selection and pin graphics for the current geometry.
     */
    fun updateFeedbackGraphics() {
        // The crosshair follows the geometry even when geometry editing is off; everything below
        // runs only when it is editable.
        crosshairGraphic.geometry = geometry.value
        if (!featureState.isGeometryEditable) return

        // Each update writes the sketched geometry into the feature itself.
        featureState.currentFeature?.geometry = geometry.value
        val geometry = geometry.value

        // A plain Point matches neither branch, so the vertex, selection and pin graphics keep
        // their earlier geometry.
        when (geometry) {
            // No geometry: every feedback graphic is emptied and the vertex selection is reset.
            null -> {
                graphic.geometry = null
                selectedGraphic.geometry = null
                pendingCount = -1
                pinGraphic.geometry = null
            }

            is Multipart -> {
                // All vertices of all parts are drawn as one multipoint.
                graphic.geometry =
                    Multipoint(geometry.parts.partsAsPoints)
                // A negative partIndex picks the last part.
                val partIndex = partIndex.let { if (it < 0) geometry.parts.size - 1 else it }
                val partsAsPoints = geometry.parts[partIndex].points
                // pendingCount of -1 or past the end yields null, which clears the selection
                // and the pin below.
                val selectedPoint = partsAsPoints.elementAtOrNull(pendingCount)
                selectedGraphic.geometry = selectedPoint
                // For a polyline the neighbour is the next vertex at pendingCount + 1; past
                // the end there is none.
                val previousPoint =
                    when (geometry) {
                        is Polyline -> partsAsPoints.elementAtOrNull(pendingCount + 1)

                        is Polygon -> {
                            // A one-point polygon has no neighbour. With more points, the vertex
                            // after the last is the first one; for example, four points with
                            // vertex 3 selected use vertex 0.
                            if (partsAsPoints.count() > 1) {
                                // Polygons wrap around to the first vertex.
                                partsAsPoints.elementAtOrNull(pendingCount + 1)
                                    ?: partsAsPoints.first()
                            } else
                                null
                        }

                        else -> null
                    }
                if (selectedPoint == null)
                    pinGraphic.geometry = null
                else {
                    // The pin's middle point is the GPS position while streaming, otherwise the
                    // centre of the visible map area. When neither is available, the selected
                    // vertex itself is used.
                    val userLocation = if (isGpsEnabled.value == true)
                        GnssServices.locationStateAlias.value?.position
                    else
                        mainViewModel.mapView?.visibleArea?.extent?.center
                    val currentPoint = userLocation ?: selectedPoint
                    // Projected into the selected vertex's spatial reference when the two differ,
                    // so all the pin's points share one reference.
                    val outPoint: Point =
                        if (currentPoint.spatialReference != selectedPoint.spatialReference) {
                            GeometryEngine.project(
                                currentPoint,
                                selectedPoint.spatialReference
                            ) as Point
                        } else {
                            currentPoint
                        }
                    // listOfNotNull drops a missing neighbour, so at the end of a line the pin is
                    // a single segment.
                    pinGraphic.geometry = Polyline(
                        PointCollection(
                            listOfNotNull(
                                selectedPoint,
                                outPoint,
                                previousPoint
                            )
                        )
                    )
                }

                // Polylines emit on errorFlow so that titleText, and the measurement mapped from
                // it, recompute with the new pin.
                if (geometry is Polyline) {
                    viewModelScope.launch(dispatcher) {
                        errorFlow.emit(null)
                    }
                }
            }
        }
    }

    /**
     * Updated all the staled calculated items with the valid values.
     *
     * @return `true` if the list has changed, false otherwise.
     */
    suspend fun updateCalculatedValues(): Boolean {
        // Set for every valid calculation, even when the value equals the one already held.
        var listChanged = false
        getAllFieldElements().filterIsInstance<AttributeListItem>().forEach {
            val item = it
            // Without a form manager nothing is calculated, and false is returned.
            featureState.formManager?.calculateValue(item.controller)?.also {
                if (it.valid) {
                    listChanged = true
                    item.setValue(it.value)
                }
            }
        }
        return listChanged
    }

    /**
     * Updates the visibility and the calculated values of the attribute list items.
     *
     * @return `true` if the list has changed, false otherwise.
     */
    suspend fun updateAttributeItemsForExpressionChange(): Boolean {
        // Returns true if any item's visibility changed or any calculation was valid, so callers
        // can repeat evaluation until nothing changes.
        var visibilityChanged = false

        // Each item recomputes its own visibility from the form; the shared flag only says whether
        // an item that changes visibility is reset or cleared (pending edits on an existing feature).
        attachmentItems.forEach { attributeListItem ->
            when (attributeListItem) {
                is VelmeZaGroupListItem -> {
                    if (attributeListItem.setVisible(hasPendingEdits && !attachmentManager.isNewFeature)) {
                        visibilityChanged = true
                    }
                }

                is VisibilityController -> {
                    if (attributeListItem.setVisible(hasPendingEdits && !attachmentManager.isNewFeature)) {
                        visibilityChanged = true
                    }

                }

            }
        }

        // The visible list is republished even when nothing changed.
        formItemsLiveData.value = collectVisibleItems()

        val recalculateChanged = updateCalculatedValues()
        return recalculateChanged || visibilityChanged
    }

    /**
     * Resets the edit state of the feature.
     */
    fun discardEdits() {
        // Delegates to the feature editor's applyGnssAttributes; nothing in this view model
        // changes.
        featureState.applyGnssAttributes()
    }

    public val cancelRequests: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    @JvmField val attachmentEntriesView: MutableLiveData<*> = MutableLiveData<Any?>()

    public val alertRequests: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()

    /**
     * Marks every field linked to the given field groups for autocompletion and error display.
     * Groups that match a form group item whose groups match are left to that item. For the rest
     * it gathers every field reachable through groups that share a field, then updates those
     * items.
     */
    public fun applyFieldGroups(fieldGroups: List<FieldGroup>) {
        if (fieldGroups.isEmpty()) {
            return
        }

        // A group whose fields already sit in a form group item is handled by that item when its flag is set
        val remainingFieldGroups = ArrayList<FieldGroup>()
        for (group in fieldGroups) {
            var matchingGroup: VelmeZaGroupListItem? = null
            for (item in attachmentItems) {
                if (item !is VelmeZaGroupListItem) {
                    continue
                }
                // A group item matches when it holds the field named first in the field group,
                // compared ignoring case.
                val matchesFields = item.listItems.any { child ->
                    child is AttributeListItem && child.getFieldName().equals(group.getFields().firstOrNull(), ignoreCase = true)
                }
                if (matchesFields) {
                    matchingGroup = item
                    break
                }
            }
            if (matchingGroup != null && matchingGroup.groupsMatch) {
                matchingGroup.updateValidationState()
            } else {
                remainingFieldGroups.add(group)
            }
        }

        val isNewFeature = FeatureExtensions.isNewFeature(attachmentManager.feature)
        // queue collects every related field name, processed stops names being revisited, and
        // toProcessNames holds the names still to explore. Example: a remaining group {a, b} with
        // form groups {b, c} and {d} collects a, b and c; d is not linked.
        val queue = mutableSetOf<String>()
        val processed = mutableSetOf<String>()
        val toProcessNames = mutableSetOf<String>()
        val fieldsFoundInGroups = remainingFieldGroups.flatMap { group -> group.fields }
        queue.addAll(
            fieldsFoundInGroups.map { fieldName -> fieldName.lowercase() }
        )
        toProcessNames.addAll(queue)

        // Collect every field reachable through field groups that share a field with an already collected one
        while (toProcessNames.isNotEmpty()) {
            // Non-null because the loop condition guarantees the set is not empty.
            val key = toProcessNames.firstOrNull()!!
            toProcessNames.remove(key)
            if (processed.contains(key)) {
                continue
            }
            processed.add(key)
            for (otherGroup in attachmentManager.fieldGroups) {
                if (otherGroup.fields.any { field -> field.equals(key, ignoreCase = true) }) {
                    for (field in otherGroup.getFields()) {
                        val lowerField = field.lowercase()
                        queue.add(lowerField)
                        if (!processed.contains(lowerField)) {
                            toProcessNames.add(lowerField)
                        }
                    }
                }
            }
        }

        val relatedFieldNames = queue.toList()
        val fields = getAllFieldElements().filterIsInstance<AttributeListItem>().filter { field ->
            relatedFieldNames.any { relatedName ->
                relatedName.equals(field.getFieldName(), ignoreCase = true)
            }
        }
        // One decision covers all related fields, made by checkItems from whether the feature is
        // new.
        val shouldAutoCompleteFields = fields.checkItems(isNewFeature)
        for (field in fields) {
            field.controller.autoCompleting = shouldAutoCompleteFields
            field.isShown = true
            // Each related field is shown and its error event is triggered.
            CoroutineLauncher.trigger(field.errorEvent)
        }
    }

    /**
     * Flattens one level. A group contributes its member items, any other visibility controller
     * contributes itself, and other items such as the attachments controller contribute nothing.
     * The order follows attachmentItems.
     */
    public fun getAllFieldElements(): ArrayList<Any> {
        val results = ArrayList<Any>()
        for (item in attachmentItems) {
            val children = when (item) {
                is VelmeZaGroupListItem -> item.listItems
                is VisibilityController -> listOf(item)
                else -> emptyList<Any>()
            }
            results.addAll(children)
        }
        return results
    }

    public fun getFieldGroups(): ArrayList<VelmeZaGroupListItem> {
        return ArrayList(attachmentItems.filterIsInstance<VelmeZaGroupListItem>())
    }

    /**
     * Visible attribute items whose controller reports valid. applyUpdatedAttributes compares
     * against this set.
     */
    public fun getEditableFields(): ArrayList<AttributeListItem> {
        return ArrayList(getVisibleElements().filterIsInstance<AttributeListItem>().filter { controller ->
            controller.controller.isValid()
        })
    }

    /**
     * Like getAllFieldElements, but a group counts only when visible and then gives its visible
     * item list, and hidden top-level items are skipped.
     */
    public fun getVisibleElements(): ArrayList<Any> {
        val results = ArrayList<Any>()
        for (item in attachmentItems) {
            val children = when (item) {
                is VelmeZaGroupListItem -> if (item.visibleLive.value == true) item.visibleItemList.value ?: emptyList<Any>() else emptyList<Any>()
                is VisibilityController -> if (item.isVisible().value == true) listOf(item) else emptyList<Any>()
                else -> emptyList<Any>()
            }
            results.addAll(children)
        }
        return results
    }

    /**
     * Prefers the renderer's symbol for the feature; otherwise a default circle, line or fill is
     * chosen by the table's geometry type. Returns null without a current feature.
     */
    public fun getDefaultSymbol(): Symbol? {
        val feature = featureState.currentFeature ?: return null
        val renderer = FeatureExtensions.resolveRenderer(feature)
        if (renderer != null) {
            val rendererSymbol = renderer.getSymbol(feature, true)
            if (rendererSymbol != null) {
                return rendererSymbol
            }
        }
        return when (feature.featureTable.geometryType) {
            GeometryType.POINT, GeometryType.MULTIPOINT -> SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, -16776961, 10.0f)
            GeometryType.POLYLINE -> SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, -16776961, 2.0f)
            else -> SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, -16776961, SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, -16776961, 2.0f))
        }
    }

    public fun getPopupText(): String {
        val sessionManager = featureState.formManager ?: return ""

        // Forms with their own title use the title resolver after sending it a dismissed event.
        // Other forms use the popup title, and any exception or missing title gives an empty
        // string.
        return if (sessionManager.definition?.title != null) {
            sessionManager.titleResolver?.apply {
                onFormEvent(FormEvent.Dismissed.instance)
            }?.currentTitle ?: ""
        } else {
            try {
                val popup = sessionManager.popupManager.popup
                popup.getPopupTitle(sessionManager.resources)
            } catch (e: Exception) {
                ""
            } ?: ""
        }
    }

    /**
     * Null for features without GNSS fields. Otherwise it reports three flags (inaccurate, stale,
     * wrong fix type), each judged against the collection settings, and a null location is not
     * stale.
     */
    public fun getFieldStatus(location: PositionFix?): GpsPointProblem? {
        val feature = featureState.currentFeature
        if (feature == null || !GnssUtilKt.hasGnssFields(feature)) {
            return null
        }
        val mapSettingsResolver = mapSettingsResolver
        return GpsPointProblem(
            !AuthSettings.isAccurate(location, mapSettingsResolver),
            location?.isStale() ?: false,
            !AuthSettings.hasRequiredFixType(location, mapSettingsResolver)
        )
    }

    /**
     * Creates the list item for one form element. Text elements get a text view model, fields
     * missing from the popup give null, and fields the form marks not editable become read-only
     * items. Editable fields become radio buttons, a switch or a text box, chosen by input type
     * and value.
     */
    public fun createElement(element: VelmeZaElement, manager: VelmeZaManager): VisibilityController? {
        if (element is VelmeZaText) {
            return VelmeZaTextViewModel(element, manager, viewModelScope, getApplication())
        }
        if (element !is VelmeZaField) {
            return null
        }
        val field = manager.findPopupField(element.fieldName) ?: return null
        val textAreaFormField = TextAreaFormField(getApplication<Application>().resources!!, manager, field, element)
        // A read-only item is still watched for attribute and validation changes.
        val editable = manager.isEditable(element)
        val feature = attributes
        val value = feature?.get(field.fieldName)
        if (!editable) {
            val textElement = AttributePopupField(textAreaFormField)
            return ReadOnlyListItem(viewModelScope, getApplication(), textElement, textAreaFormField, value).apply {
                observeFieldChanges(textElement)
            }
        }
        val type = element.inputType
        // Radio buttons need a type field or a coded-value domain and a value that fits; otherwise
        // the element falls through to a switch or a text box.
        if (type is VelmeZaInputTypeRadioButtons) {
            // Radio buttons are only used when the current value is empty or one of the allowed choices
            fun containsCodedValue(field: AttributePopupField, value: Any?): Boolean? {
                // An empty value always fits.
                if (value == null) {
                    return true
                }
                val codedValueDomain = field.fieldDomain() as? CodedValueDomain
                return if (codedValueDomain != null) {
                    codedValueDomain.codedValues.any { it.code == value }
                } else {
                    // Without a coded domain, the value is compared with the ids of the table's
                    // feature types; a table with no feature types gives null.
                    field.state.formHelper.feature.featureTable.featureTypes?.any { it.id == value }
                }
            }
            val field = AttributePopupField(textAreaFormField)
            // null counts as a fit because the test is != false. Example: codes {1, 2} with value
            // 3 give false, so no radio buttons; value null or 2 gives radio buttons.
            val shouldUseRadio = (if (field.inputKind() == FeatureTypeMode.Type || field.fieldDomain() is CodedValueDomain) containsCodedValue(
                field,
                textAreaFormField.currentValue()
            ) else false) != false
            if (shouldUseRadio) {
                val radioElement = AttributePopupField(textAreaFormField)
                return RadioButtonsListItem(viewModelScope, getApplication(), radioElement, textAreaFormField, value).apply {
                    observeFieldChanges(radioElement)
                    CoroutineLauncher.observeIn(selectionSource, viewModelScope, ItemSelectedHandler(this@EditFeatureViewModel, this))
                }
            }
        }
        // A switch is used only when the form asks for one and the field can be shown as one;
        // otherwise a text box is built.
        return if (type !is VelmeZaInputTypeSwitch || !textAreaFormField.canUseSwitch()) {
            createTextBoxListItem(textAreaFormField, value)
        } else {
            createSwitchElement(textAreaFormField, value)
        }
    }

    public fun createSwitchElement(entry: DomainFieldEntry, value: Any?): AttributePopupViewModel {
        val attributeListItem = AttributePopupField(entry)
        return AttributePopupViewModel(viewModelScope, getApplication(), attributeListItem, entry, value).apply {
            observeFieldChanges(attributeListItem)
            // Picked values go straight to setFieldValue for this item.
            CoroutineLauncher.observeIn(pickedValueSource, viewModelScope) { value -> setFieldValue(this, value) }
        }
    }

    val mapContext: MapContext get() = mainViewModel


    val editLiveData = MutableLiveData<Any?>()

    val fieldStateLiveData = MutableLiveData<Any?>()

    val contingentEventsView = MutableLiveData<Any?>()

    val stateLiveData = MutableLiveData<Any?>()

    val subtitleLiveData = MutableLiveData<String>()

    /**
     * Builds a text box item and wires up its events: focus tracking, item actions, barcode scans,
     * date pickers and refreshes, plus the two field watchers.
     */
    fun createTextBoxListItem(
        fieldElement: DomainFieldEntry,
        attachmentFieldValue: Any?
    ): TextBoxListItem {

        val fieldPopup = AttributePopupField(fieldElement)

        val textBoxViewModel = TextBoxListItem(
            viewModelScope,
            getApplication(),
            fieldPopup,
            fieldElement,
            ExpandGroupAfterItemRef(this),
            attachmentFieldValue
        )

        (textBoxViewModel.isEditingView as LiveData<Boolean>).observeIn(viewModelScope) { isEditing ->
            if (isEditing) {
                // While editing, the box becomes the focused item and a request is posted to
                // scroll it into view. Losing focus clears the focused item.
                focusedItem.value = textBoxViewModel
                postEvent(lookupEvent, EnsureItemIsVisibleInfo(textBoxViewModel, false, false))
            } else {
                focusedItem.value = null
            }
        }

        textBoxViewModel.actionQueue.observeEvent(viewModelScope) {
            // editItem is stored before the event is posted, so handlers can read it.
            editItem = it
            postEvent(itemEvent, it)

        }

        // Barcode requests open the scanner through showBarcodeScanner.
        textBoxViewModel.pickerActionQueue.observeEvent(viewModelScope) {
            showBarcodeScanner(it)
        }

        textBoxViewModel.dateActionQueue.observeEvent(viewModelScope) {
            postEvent(fieldEvent,it)
        }

        // A refresh request from the box triggers the save event, as group string changes do.
        textBoxViewModel.refreshQueue.observeEvent(viewModelScope) {
            trigger(saveEvent)
        }

        observeFieldChanges(fieldPopup)

        return textBoxViewModel
    }

    /** collectVisibleItems collects the visible items from attachmentItems.
     */
    fun collectVisibleItems(): ArrayList<ScopedListItem> {
        val attachmentItems = ArrayList<ScopedListItem>()

        // Keeps the order of attachmentItems. Groups and other visibility controllers count only
        // when their visibility LiveData is true, while the attachments controller always counts.
        for (item in this.attachmentItems) {
            val visible = when (item) {
                is VelmeZaGroupListItem -> item.visibleLive.value == true
                is VisibilityController -> item.isVisible().value == true
                is EditFeatureAttachmentsItem -> true
                else -> false
            }

            if (visible) attachmentItems.add(item)
        }

        return attachmentItems
    }

    /**
     * Evaluates expressions on the default dispatcher. When the result reports changes and
     * visibility or calculated values changed, it starts over. Otherwise it puts read-only items
     * in edit mode, dismisses field elements that have a state, and then applies the updated
     * items.
     */
    suspend fun evaluateExpressionsAndUpdateUI
                (updatedInputTypesInfo: List<AttributeListItem>) {
        //Run EvaluateExpressions on a background thread:
        val evaluatedExpressionSaveResult = withContext(Dispatchers.Default) {
            EvaluateExpressions(this@EditFeatureViewModel).run()
        }

        if (evaluatedExpressionSaveResult == SaveResult.Changes) {
            //If an expression is changed, the updatedInputTypesInfo should be updated
            // and EvaluateExpressions should be called again.
            if (updateAttributeItemsForExpressionChange()) {
                // Repeats until an evaluation no longer changes visibility or calculated values.
                evaluateExpressionsAndUpdateUI(updatedInputTypesInfo)
                return
            }

            collectChildInputs()?.forEach {it.setEditMode(true)}

            //Cancel the running job of every field element that has a state and dismiss it.
            collectFieldElements().forEach { fieldElement ->
                fieldElement.currentState?.let {
                    // The field element's running job is cancelled and cleared before the
                    // dismissal, so no job stays referenced.
                    fieldElement.coroutineJob?.cancel(null)
                    fieldElement.coroutineJob = null
                    fieldElement.syncFieldState(FormEvent.Dismissed.instance)
                }
            }
        }

        applyUpdatedAttributes(updatedInputTypesInfo)

    }

    /** collectFieldElements collects the VelmeZaTextViewModels from all field elements,
     * including the ones inside groups.
     */
    fun collectFieldElements(): ArrayList<VelmeZaTextViewModel> {
        // Collects the text view models found at the top level and inside groups.
        return getAllFieldElements().flatMapTo(ArrayList<VelmeZaTextViewModel>()) {
            when (it) {
                is VelmeZaTextViewModel -> listOf(it)
                is VelmeZaGroupListItem -> it.listItems.filterIsInstance<VelmeZaTextViewModel>()
                else -> listOf()
            }
        }
    }

    /** collectChildInputs collects the ReadOnlyListItems in attachmentsLiveData, including the
     * visible ones that are children of VelmeZaGroupListItems.
     */
    internal fun collectChildInputs(): ArrayList<ReadOnlyListItem>? {
        // Null before the form list has been published.
        val sourceAttachmentItems = attachmentsLiveData.value ?: return null

        val allChildInputs = ArrayList<ReadOnlyListItem>()

        sourceAttachmentItems.forEach {
            when (it)  {
                is ReadOnlyListItem -> {
                    allChildInputs.add(it)
                }

                is VelmeZaGroupListItem -> {
                    val visibleChildren = it.visibleItemList.value?.filterIsInstance<ReadOnlyListItem>()
                    if (visibleChildren != null) allChildInputs.addAll(visibleChildren)
                }

                else -> {}
            }
        }

        return allChildInputs
    }

    /**
     * Swaps the widgets of items whose switch or text box role changed, at the top level and in
     * groups. It then refreshes the title text, the symbol, the crosshair symbol and the feedback
     * graphics, and shows a pending draft title once.
     */
    fun applyUpdatedAttributes(updatedAttributeListItems: List<AttributeListItem>) {

        val updatedAttributeListItemsSet = updatedAttributeListItems.toSet()
        val editableFieldsSet = getEditableFields().toSet()

        // Example: updated {A, B} and editable {B, C} give switches {A} and text boxes {C}, so A
        // and C are rebuilt.
        val updateToSwitch =
            updatedAttributeListItemsSet - editableFieldsSet
        val updateToTextBox =
            editableFieldsSet - updatedAttributeListItemsSet

        val listItemsToUpdate =
            (updateToSwitch + updateToTextBox).toSet()

        val selectableAttributes =
            attachmentItems.filterIsInstance<AttributeListItem>().toSet()

        // Only top-level attribute items are replaced here; group members are handled in the loop
        // below.
        val updateInAttachmentItem = listItemsToUpdate intersect selectableAttributes

        //The attachment views will have to replace individual entries.
        val oldAttachmentItems = attachmentItems
        val newAttachmentItems = attachmentItems.toMutableList()
        for (itemToUpdate in  updateInAttachmentItem) {
            val currentIndex = attachmentItems.indexOf(itemToUpdate)
            (createElement(itemToUpdate.getVelmeZaField(), attachmentManager) as? ScopedListItem)?.let {
                // createElement may return null, and the old item then stays.
                newAttachmentItems[currentIndex] = it
            }
        }

        //Each group gets a new list of items with the updated fields replaced.
        val attributeGroup =
            oldAttachmentItems.filterIsInstance<VelmeZaGroupListItem>()

        attributeGroup.forEach {
            val updateInGroups =
                listItemsToUpdate intersect it.listItems.toSet()

            if (updateInGroups.isEmpty()) return@forEach //continue

            val updatedListItems =
                it.listItems.toMutableList()

            updateInGroups.forEach { itemToUpdate ->
                if (itemToUpdate !is AttributeListItem) return@forEach //continue

                val currentIndex = it.listItems.indexOf(itemToUpdate)

                val createdField = createElement(itemToUpdate.getVelmeZaField(), attachmentManager)
                if (createdField != null) updatedListItems[currentIndex] = createdField
            }

            // The group's jobs are cancelled and cleared before its items change. Validation
            // observers are then added for every attribute item in the new list.
            it.jobs.forEach {job -> job.cancel()}
            it.jobs.clear()
            it.listItems = updatedListItems
            it.checkFieldGroupsMatch()

            val newGroupAttrItems =
                it.listItems.filterIsInstance<AttributeListItem>()

            newGroupAttrItems.forEach { item ->
                it.observeValidationStrings(item, (it.coroutineScope))
            }

            // The visible list is rebuilt only for groups that are visible.
            if (it.visibleLive.value == true) it.itemList.value = it.getVisibleItems()
        }

        // The top-level list is republished only when a top-level item changed.
        if (updateInAttachmentItem.isNotEmpty()) {
            attachmentItems = newAttachmentItems
            formItemsLiveData.value = collectVisibleItems()
        }

        errorMessage.value = getPopupText()

        selectedSymbol = getDefaultSymbol()
        // Lines and polygons keep their crosshair symbol, while other types take the feature's
        // symbol.
        if (geometryType != GeometryType.POLYLINE && geometryType != GeometryType.POLYGON) crosshairGraphic.symbol = selectedSymbol
        viewModelScope.launch { updateFeedbackGraphics() }

        draftTitle?.let {
            draftTitle = null
            postEvent(messageEvents,it)
        }

    }
    /**
     * The active streaming or averaging collector, or null when there is none. activeCollector
     * exposes it and buildGnssMetadata checks its type.
     */
    @JvmField var editState: LocationController? = null

    val markerGraphicLazy: Lazy<Graphic> = lazy { Graphic() }

    val _unitEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val unitEvent: MutableLiveData<ConsumableEvent<Unit>> = _unitEvent
    val booleanState: MutableLiveData<Boolean> = MutableLiveData()
    val _drawable: MutableLiveData<Drawable> = MutableLiveData()
    val drawable: MutableLiveData<Drawable> = _drawable
    val text: MediatorLiveData<String> = MediatorLiveData()
    val _secondUnitEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val secondUnitEvent: MutableLiveData<ConsumableEvent<Unit>> = _secondUnitEvent
    val _quickLookItemsEvent: MutableLiveData<ConsumableEvent<List<QuickLookItem>>> = MutableLiveData()
    val quickLookItemsEvent: MutableLiveData<ConsumableEvent<List<QuickLookItem>>> = _quickLookItemsEvent
    val _thirdUnitEvent: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    val thirdUnitEvent: MutableLiveData<ConsumableEvent<Unit>> = _thirdUnitEvent
    val stringEvent: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()

    /**
     * Returns a fix's point in the map view's spatial reference, with Z removed when the layer has
     * no Z. Without a fix it returns the map centre, given the layer's Z default when the layer
     * has Z. Throws when there is no map view.
     */
    fun resolvePoint(fix: PositionFix?): Point? {
        val mapView = requireNotNull(mainViewModel.mapView)
        val session = featureState

        return if (fix != null) {
            // Compared by wkid, so a fix already in the map's reference is used as it is.
            val mapPoint = if (fix.position.spatialReference.wkid != mapView.spatialReference.wkid) {
                GeometryEngine.project(fix.position, mapView.spatialReference) as Point
            } else {
                fix.position
            }

            val featureTable = session.currentFeature?.featureTable
            val hasZ = featureTable?.layerInfo?.hasZ() == true
            // Z is removed only when the layer info is known and lacks Z; with no table the point
            // keeps its Z.
            val requiresZRemoval = featureTable?.layerInfo != null && !hasZ

            if (requiresZRemoval) {
                // removeZ must return a Point; otherwise an InvalidParameterException is thrown.
                val point = GeometryEngine.removeZ(mapPoint) as? Point
                point ?: throw InvalidParameterException()
            } else {
                mapPoint
            }
        } else {
            // No location fix: use the current map center
            val cameraViewpoint =
                mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE)?.targetGeometry as? Point
            // No centre point, because there is no viewpoint or its target is not a point, gives
            // null.
            val mapPoint = cameraViewpoint?.let { centerPoint ->
                val hasZ = session.currentFeature?.featureTable?.layerInfo?.hasZ() == true

                if (hasZ) {
                    // This return leaves resolvePoint itself, with the centre point unchanged.
                    val zValue =
                        session.currentFeature?.featureTable?.layerInfo?.zDefault ?: return centerPoint
                    val point = GeometryEngine.setZ(centerPoint, zValue) as? Point
                    point ?: throw InvalidParameterException()
                } else {
                    centerPoint
                }
            }

            mapPoint
        }
    }

    val crosshairGraphic: Graphic get() = crosshairGraphicLazy.value

    /**
     * Builds GNSS metadata for a fix only while recentering or while a streaming or averaging
     * collector is active; otherwise it returns null and callers use resolvePositionSource.
     */
    fun buildGnssMetadata(fix: PositionFix): GNSSMetadata? {
        val isRecentering = isRecentering
        val isCollecting = editState is StreamingCollectionMode || editState is AveragingCollectionMode

        return if (isRecentering || isCollecting) {
            if (isIntegratedLocationProvider(fix)) {
                GNSSMetadata(GNSSMetadata.PositionSourceType.IntegratedLocationProvider)
            } else {
                // Built-in providers name the device: the manufacturer with its first letter
                // uppercased, a space, then the model. Other sources use the fix's own source
                // name.
                val positionSourceName = when (fix.quality) {
                    LocationSourceType.GoogleFusedApi,
                    LocationSourceType.Nmea,
                    LocationSourceType.LocationManager,
                    LocationSourceType.GoogleFusedApiNetworkOnly -> {
                        val manufacturer =
                            Build.MANUFACTURER.replaceFirstChar { it.uppercase(Locale.getDefault()) }
                        "$manufacturer ${Build.MODEL}"
                    }

                    else -> {
                        fix.sourceName
                    }
                }
                // LocationFix values leave the per-fix fields null (accuracies, altitude, fix
                // type, satellites, bearing, speed) and fill the last four constructor arguments
                // instead.
                val isLocationFix = fix is LocationFix
                val gnssLocation = fix as? GnssLocation
                val areAccuraciesAdjusted = gnssLocation?.areAccuraciesAdjusted ?: false

                val verticalAccuracy = if (isLocationFix) {
                    null
                } else if (areAccuraciesAdjusted) {
                    // When accuracies are adjusted, the stored value is divided back down by
                    // 1.7308, e.g. 3.4616 becomes 2.0; altitude uses 1.96 the same way. The getter
                    // is called: fix is smart-cast here, and GnssLocation.verticalAccuracy is a field.
                    fix.getVerticalAccuracy() / 1.7308
                } else {
                    fix.verticalAccuracy
                }?.let(GnssUtilKt::nanToNull)

                val altitude = if (isLocationFix) {
                    null
                } else if (areAccuraciesAdjusted) {
                    fix.altitude / 1.96
                } else {
                    fix.altitude
                }?.let(GnssUtilKt::nanToNull)

                // Raw latitude and longitude come from a GNSS location; otherwise the fix's own
                // values are used, or its position's y and x.
                val latitude = if (gnssLocation != null) {
                    gnssLocation.rawLatitude
                } else if (isLocationFix) {
                    fix.latitude
                } else {
                    fix.position.y
                }?.let(GnssUtilKt::nanToNull)

                val longitude = if (gnssLocation != null) {
                    gnssLocation.rawLongitude
                } else if (isLocationFix) {
                    fix.longitude
                } else {
                    fix.position.x
                }?.let(GnssUtilKt::nanToNull)

                val hae = GnssUtilKt.getAdjustedAltitude(fix).let(GnssUtilKt::nanToNull)

                val pdop = gnssLocation?.pdop?.toDouble()?.let(GnssUtilKt::nanToNull)
                val hdop = gnssLocation?.hdop?.toDouble()?.let(GnssUtilKt::nanToNull)
                val vdop = gnssLocation?.vdop?.toDouble()?.let(GnssUtilKt::nanToNull)

                // Fixes that are neither GNSS locations nor LocationFix values are recorded with
                // the STANDARD fix type. The value stored is the enum's ordinal as a short.
                val fixType = if (isLocationFix) {
                    null
                } else {
                    (gnssLocation?.fixType ?: NmeaFixType.STANDARD).ordinal.toShort()
                }

                val dgpsAge = gnssLocation?.dgpsAge?.toDouble()?.let(GnssUtilKt::nanToNull)

                // A negative station id is stored as null, and so, below, is a satellite count of
                // 0.
                val referenceStationId =
                    gnssLocation?.referenceStationId?.takeIf { it >= 0 }?.toShort()

                val satellitesUsed = if (isLocationFix) {
                    null
                } else {
                    fix.satelliteCount.takeIf { it > 0 }
                }

                // The fix time copied into a Calendar.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = fix.timeStamp.timeInMillis
                }

                val horizontalAccuracy =
                    if (isLocationFix) null else fix.horizontalAccuracy.let(GnssUtilKt::nanToNull)
                val bearing = if (isLocationFix) null else fix.azimuth.let(GnssUtilKt::nanToNull)
                // Example: 5 m/s gives 5 × 3600 / 1000 = 18 km/h.
                val speed = if (isLocationFix) {
                    null
                } else {
                    // m/s to km/hr
                    fix.speed * 3_600.0 / 1_000.0
                }

                // A GNSS location's provider type wins, then a LocationFix's, and the network
                // provider is assumed otherwise.
                val positionSourceType = gnssLocation?.providerType
                    ?.let(GnssUtilKt::toLocationProvider)
                    ?: (
                            (fix as? LocationFix)?.providerType
                                ?.let(GnssUtilKt::toLocationProvider)
                                ?: GNSSMetadata.PositionSourceType.NetworkLocationProvider
                            )

                GNSSMetadata(
                    positionSourceName,
                    verticalAccuracy,
                    altitude,
                    latitude,
                    longitude,
                    hae,
                    pdop,
                    hdop,
                    vdop,
                    fixType,
                    dgpsAge,
                    referenceStationId,
                    satellitesUsed,
                    calendar,
                    horizontalAccuracy,
                    bearing,
                    speed,
                    positionSourceType,
                    (fix as? LocationFix)?.standardDeviation?.let(GnssUtilKt::nanToNull),
                    (fix as? LocationFix)?.positionCount,
                    (fix as? LocationFix)?.let {
                        // getters, not LocationFix's fields of these names (fix is smart-cast here)
                        if (it.isAssisted) (fix.getVerticalAccuracy() / 1.7308)
                            .let(GnssUtilKt::nanToNull) else fix.getVerticalAccuracy().let(GnssUtilKt::nanToNull)
                    },
                    (fix as? LocationFix)?.let {
                        // For assisted LocationFix values, vertical accuracy and altitude are
                        // divided by the same factors as the adjusted GNSS values above.
                        if (it.isAssisted) (fix.getAltitude() / 1.96).let(GnssUtilKt::nanToNull) else fix.getAltitude().let(GnssUtilKt::nanToNull)
                    }
                )
            }
        } else {
            null
        }
    }

    /**
     * Determines the position source for user-defined and snapped points.
     * Returns the resolved point and position source type.
     */
    fun resolvePositionSource(point: Point): PointAndPositionSourceType {
        // Snapped points are only recorded when manual locations are restricted or the
        // feature's layer can store the snapped position source type
        val snappingAllowed =
            if (settingsResolver.manualLocations == ManualLocations.Allow) {
                // With manual locations allowed, snapping counts only for non-point tables, or for
                // point tables whose position source type field has a coded domain containing the
                // Snapped code. With any other setting it always counts. Codes may be Int, Short
                // or text and are compared as integers.
                val featureTable = featureState.currentFeature?.featureTable
                when {
                    featureTable == null -> false
                    featureTable.geometryType != GeometryType.POINT -> true
                    else -> {
                        val field = featureTable.fields.firstOrNull { field ->
                            field.name.lowercase() == "esrignss_positionsourcetype"
                        }
                        val domain = field?.domain as? CodedValueDomain
                        if (domain != null) {
                            domain.codedValues?.any { codedValue ->
                                val code = when (codedValue.code) {
                                    is Int -> codedValue.code as Int
                                    is Short -> (codedValue.code as Short).toInt()
                                    else -> codedValue.code.toString().toInt()
                                }

                                // Compared with the ordinal of Snapped, so the domain's codes must
                                // follow the enum's order.
                                code == GNSSMetadata.PositionSourceType.Snapped.ordinal
                            } ?: false
                        } else {
                            false
                        }
                    }
                }
            } else {
                true
            }

        // When snapping does not count, the controller is not consulted and the point is
        // user-defined.
        val snappingController = if (snappingAllowed) mainViewModel.snappingController else null

        // The point counts as snapped only when it equals the snapping controller's centre snap
        // point, and it is then replaced by that snap point.
        return if (snappingController?.snappingEnabled == true) {
            val snapPoint = snappingController.getCenterSnapPoint()

            if (snapPoint != null && GeometryEngine.equals(point, snapPoint)) {
                PointAndPositionSourceType(snapPoint, GNSSMetadata.PositionSourceType.Snapped)
            } else {
                PointAndPositionSourceType(point, GNSSMetadata.PositionSourceType.UserDefined)
            }
        } else {
            PointAndPositionSourceType(point, GNSSMetadata.PositionSourceType.UserDefined)
        }
    }

    val markerGraphic: Graphic get() = markerGraphicLazy.value

    data class AnimateDropPointInfo(
        val symbol: Symbol,
        val point: Point,
        val locationMetadata: GNSSMetadata?
    )

    /**
     * Validates and then submits. If a validation job is running, submission waits for it and
     * retries once. Otherwise errors are shown on the items that need validation, the geometry and
     * field results decide which dialog appears, contingent value outcomes are tracked, and a
     * valid form goes to submitWithoutValidating.
     */
    fun submit() {
        /**
         * Posted on every call, including calls deferred below.
         */
        submitEvent.postEvent()
        if (validationJob?.isActive == true) {
            // Defer the submit until the running job has finished
            if (!isSubmitPending) {
                // Only the first call while the job runs schedules the retry; later calls just
                // return.
                isSubmitPending = true
                mainViewModel.hideKeyboard()
                viewModelScope.launch {
                    validationJob?.join()
                    isSubmitPending = false
                    submit()
                }
            }
            return
        }
        /**
         * Change notifications are off while errors are displayed and are switched back on
         * afterwards.
         */
        formModel.notifyChanges = false
        /**
         * Top-level items are checked when they are shown and editable, or already flagged. Group
         * members use the group's visibility, where no value counts as visible.
         */
        val fieldInfos = attachmentItems.flatMap { recyclerViewItem ->
            when (recyclerViewItem) {
                is AttributeListItem ->
                    if (shouldValidate(recyclerViewItem, true) || hasValidationIssue(recyclerViewItem)) {
                        listOf(FieldInfo(recyclerViewItem, true))
                    } else {
                        emptyList()
                    }
                is VelmeZaGroupListItem ->
                    recyclerViewItem.listItems.filterIsInstance<AttributeListItem>()
                        .filter {
                            shouldValidate(it, recyclerViewItem.isVisible().value ?: true) || hasValidationIssue(it)
                        }
                        .map { FieldInfo(it, recyclerViewItem.isVisible().value ?: true) }
                else -> emptyList()
            }
        }
        isValidating = true
        fieldInfos.forEach { it.attributeListItem.displayValidationErrors() }
        /**
         * Fields that other fields depend on also show their errors, whether or not they were
         * selected above.
         */
        getAllFieldElements().filterIsInstance<AttributeListItem>()
            .filter { it.controller.dependentFields().isNotEmpty() }
            .forEach { it.displayValidationErrors() }
        isValidating = false
        formModel.notifyChanges = true

        val isValid: Boolean
        val feature = editSession.currentFeature
        /**
         * Geometry is checked first. An invalid geometry shows one message, and the field results
         * are not turned into dialogs.
         */
        if (feature == null || !FeatureExtensions.isGeometryValid(feature)) {
            val type = editSession.currentFeature?.featureTable?.geometryType ?: GeometryType.UNKNOWN
            val pointCount = editSession.currentFeature?.geometry?.let { ContextUtils.pointCount(it) } ?: 0
            // Example: a polyline with 1 point gets the polyline message and a polygon with 2
            // points gets the polygon message. A point layer whose geometry LiveData is empty gets
            // the point message.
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
            // Contingency violations are turned into form field names, matched ignoring case;
            // names with no form field are dropped.
            val fieldNames = getAllFieldElements().filterIsInstance<AttributeListItem>().map { it.controller.fieldName() }
            val errorFields = getFieldGroups().flatMap { it.contingencyViolations }
                .filter { it.type == ContingencyConstraintViolationType.ERROR }
                .flatMap { it.fieldGroup.fields }
                .distinct()
                .mapNotNull { name -> fieldNames.firstOrNull { it.equals(name, ignoreCase = true) } }
            val warningFields = getFieldGroups().flatMap { it.contingencyViolations }
                .filter { it.type == ContingencyConstraintViolationType.WARNING }
                .flatMap { it.fieldGroup.fields }
                .distinct()
                .mapNotNull { name -> fieldNames.firstOrNull { it.equals(name, ignoreCase = true) } }
            // A field counts as invalid when it has an error or warning and either its controller
            // does not check contingencies, it has a warning message, or its name is in a
            // violation list.
            val invalidFields = fieldInfos
                .filter { it.attributeListItem.controller.hasError() || it.attributeListItem.controller.hasWarning() }
                .filter { info ->
                    val item = info.attributeListItem
                    !item.controller.state.checksContingencies ||
                        !item.controller.warningMessage().isNullOrEmpty() ||
                        errorFields.contains(item.getFieldName()) ||
                        warningFields.contains(item.getFieldName())
                }
            // Visible means that the item and its parent group are both visible.
            val visibleInvalidFields = invalidFields.filter {
                it.attributeListItem.isVisible().value == true && it.isParentVisible
            }
            if (invalidFields.isEmpty()) {
                isValid = true
            } else {
                val numVisibleInvalidFields = visibleInvalidFields.size
                val numHiddenInvalidFields = invalidFields.size - numVisibleInvalidFields
                val numInvalidFields = numVisibleInvalidFields + numHiddenInvalidFields
                // Only warnings left: the user may still submit
                val hasOnlyWarnings = invalidFields.all {
                    !it.attributeListItem.controller.hasError() &&
                        (!it.attributeListItem.controller.warningMessage().isNullOrEmpty() ||
                            warningFields.contains(it.attributeListItem.getFieldName()))
                } && errorFields.isEmpty()
                val firstFieldName = visibleInvalidFields.firstOrNull()?.attributeListItem?.controller?.fieldName()
                // Example: 2 visible and 0 hidden use the first plural with 2, and 0 visible and 3
                // hidden use the hidden plural with 3. 2 visible and 1 hidden use the mixed plural
                // with 3 and 1.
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
                // With only warnings the user may still submit. The other button offers to view
                // the field when a visible one exists, and otherwise cancels.
                if (hasOnlyWarnings) {
                    val title = resources.getString(R.string.submit_feature_streaming_title)
                    val positiveButton = resources.getString(R.string.submit_edit_feature_menu_title)
                    val negativeButton = if (firstFieldName != null) {
                        resources.getString(R.string.submit_failed_view_button_title)
                    } else {
                        resources.getString(R.string.cancel_button)
                    }
                    val dialog = YesNoPromptInfo(
                        title,
                        message,
                        positiveButton,
                        negativeButton,
                        true, true, { button ->
                            if (button == DialogButton.Positive) {
                                submitWithoutValidating()
                            }
                        }
                    )
                    dialogEvent.postEvent(dialog)
                } else if (visibleInvalidFields.isNotEmpty()) {
                    // Visible failures go to the base dialog, given the first invalid field's
                    // name; when only hidden fields failed, a plain alert is shown.
                    showInvalidFieldsDialog(message, firstFieldName)
                } else {
                    val title = resources.getString(R.string.submit_failed_title)
                    confirmEvent.postEvent(AlertInfo(title, message))
                }
                isValid = false
            }
        }

        /**
         * Tracked whenever the form has edited fields, valid or not, because it runs before the
         * invalid case returns.
         */
        if (formModel.editedFields().isNotEmpty()) {
            val popupManager = formModel.popupManager
            val hasErrors = formModel.popupFields.any { field ->
                popupManager.getValidationError(field)?.isContingentValuesError() == true
            }
            val hasWarnings = formModel.popupFields.any { field ->
                popupManager.getValidationWarning(field)?.isContingentValuesError() == true
            }
            when {
                hasErrors && hasWarnings -> ContingentValueAction.SubmitMixed
                hasErrors -> ContingentValueAction.SubmitError
                hasWarnings -> ContingentValueAction.SubmitWarning
                else -> ContingentValueAction.SubmitValid
            }.track()
        }
        /**
         * Invalid submissions stop here, after the dialogs and tracking above.
         */
        if (!isValid) {
            return
        }
        submitWithoutValidating()
    }

    /**
     * Cancels the validation job and hides the keyboard before stopEditing(true) is launched on
     * viewModelScope.
     */
    fun submitWithoutValidating() {
        validationJob?.cancel()
        mainViewModel.hideKeyboard()
        viewModelScope.launch {
            stopEditing(true)
        }
    }

    override fun showSubmitFailedDialog(message: String, title: String) {
        // Stays true until the alert's callback resets it.
        isErrorDialogShowing.value = true
        confirmEvent.postEvent(
            AlertInfo(title, message, { isErrorDialogShowing.value = false })
        )
    }

    override fun setBusy(isBusy: Boolean) {
        // Busy disables interaction on the map screen, and not busy enables it again.
        mainViewModel.isInteractionEnabled.value = !isBusy
    }

    // ---- Members the view model's own lines call and that stood nowhere (written from their callers) ----

    /** Refreshes the form after the feature's values changed: each item takes its field's type again. */
    override fun refreshEditor() {
        didUpdateFeatureType()
    }

    /** Lists the form's visible items again, so the field the submit-failed dialog opens is shown. */
    override fun reload() {
        formItemsLiveData.value = collectVisibleItems()
    }

    /**
     * A fix from the device's own location provider that carries no receiver details (no GNSS
     * location, no averaged fix): its metadata records only that source type.
     */
    private fun isIntegratedLocationProvider(fix: PositionFix): Boolean =
        fix !is GnssLocation && fix !is LocationFix &&
            GnssUtilKt.toLocationProvider(fix.quality) == GNSSMetadata.PositionSourceType.IntegratedLocationProvider

    /** Requests the editor's screen acts on: take a photo, record a video, choose from the library, attach a file, record audio. */
    @JvmField val photoEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField val videoEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField val galleryEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField val fileEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField val toolbarEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Signals the screen (a vibration) when a collect error is reported. */
    @JvmField val vibrateEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Asks the screen to close the editor (a back press, another map replacing the edited one): an expanded phone sheet only hides. */
    @JvmField val closeRequestEvents = MutableLiveData<ConsumableEvent<Unit>>()

    /** Scrolls the first row's nested list back to its start (ResetEventHandler). */
    @JvmField val resetEvents = MutableLiveData<ConsumableEvent<Unit>>()

    /** Snackbars the screen shows: an edit that failed, a save that failed, a file that could not be attached. Nothing posts them yet. */
    @JvmField val editErrorEvents = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField val saveErrorEvents = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField val attachErrorEvents = MutableLiveData<ConsumableEvent<Unit>>()

    /** Asks the screen to move the map to the edited geometry ([navigate]). Nothing posts it yet. */
    @JvmField val navigateEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Asks the screen to show a feature's details, its popup ([showDetails]). Nothing posts it yet. */
    @JvmField val showDetailsEvent = MutableLiveData<ConsumableEvent<ArcGISFeature>>()

    /**
     * Moves the map view to the edited geometry: a point is centred at the current scale, other
     * geometries are fitted to the view. Without a map view or a geometry nothing moves.
     */
    suspend fun navigate() {
        // Returns without moving when there is no map view or no geometry, and otherwise suspends
        // until the map has moved.
        val mapView = mainViewModel.mapView ?: return
        val target = geometry.value ?: return
        if (target is Point) {
            mapView.setViewpointCenterAsync(target).awaitFuture()
        } else {
            // The padding is in pixels: 48 dp times the screen density, for example 96 at density
            // 2.
            mapView.setViewpointGeometryAsync(target, NAVIGATE_PADDING_DP * mapView.resources.displayMetrics.density).awaitFuture()
        }
    }

    /**
     * Loads [feature] and shows its popup on the map screen, as a finished edit shows the edited
     * feature's; a feature that fails to load shows nothing.
     */
    suspend fun showDetails(feature: ArcGISFeature) {
        // Only a loaded feature gets a popup built from its resolved definition.
        if (feature.tryLoad() is Result.Failure) return
        val definition = FeatureExtensions.resolvePopupDefinition(feature)
        // Posted to the main view model's navigation events, not to this view model's.
        mainViewModel.navigationEvent.postEvent(ShowPopup(Popup(feature, definition), null, false))
    }

    /** Keeps the stored viewpoint and the feedback graphics in step with the map; the screen adds it to the map view while it shows. */
    @JvmField val viewpointChangedListener = com.esri.arcgisruntime.mapping.view.ViewpointChangedListener { event ->
        try {
            // Only a centre-and-scale viewpoint is stored. Each one also refreshes the pin, whose
            // middle point may be the map centre.
            event.source.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE)?.let {
                viewpoint.value = it
                updateFeedbackGraphics()
            }
        } catch (e: Exception) {
        }
    }

    /** Set once the edit graphics have their symbols (createFeedbackSymbols runs once per editing session). */
    var isEditing = false

    /** Takes the form's pending edits again from the fields it holds edited. */
    fun refreshEditState() {
        applyEditState(attachmentManager.editedFields())
    }

    /** Pending edits are known from the start when the form already holds edited fields. */
    private fun applyEditState(editedFields: List<com.esri.arcgisruntime.mapping.popup.PopupField>) {
        hasPendingEdits = editedFields.isNotEmpty()
    }

    /** Whether the device reports a location the editor can use. */
    private fun isLocationAvailable(): Boolean = mainViewModel.locationAvailability.value == true

    /** Whether points are taken from the GPS location: while the map recenters on it. */
    private fun usesGpsLocation(): Boolean = isRecentering

    /** Adds the current location as the first point of a new feature (its table must have geometry). */
    private fun addCurrentLocation(gnssMetadata: GNSSMetadata?, hasGeometry: Boolean) {
        // Passes the latest location as the fix, so updatePoint applies it directly when there is
        // one. Without one, the point comes from the map centre, and the manual-location rules
        // apply unless the map is recentering.
        if (!hasGeometry) return
        updatePoint(this, LocationRepository.latestLocation.value, gnssMetadata)
    }

    /** Whether submit validates the item: a visible item in a visible group that the form lets the user edit. */
    private fun shouldValidate(item: AttributeListItem, isParentVisible: Boolean): Boolean =
        isParentVisible && item.isVisible().value != false && item.controller.isEditable()

    /** Whether the item already shows a validation error or warning. */
    private fun hasValidationIssue(item: AttributeListItem): Boolean = hasFieldIssues(item)

    /** The base submit-failed dialog, whose view button opens the first invalid field. */
    private fun showInvalidFieldsDialog(message: String, firstFieldName: String?) {
        // Passes the first invalid field's name, or an empty string, as the second argument of the
        // base dialog.
        super.showSubmitFailedDialog(message, firstFieldName ?: "")
    }
}

/** The margin kept around a geometry the editor moves the map to ([EditFeatureViewModel.navigate]), in dp. */
private const val NAVIGATE_PADDING_DP = 48.0
