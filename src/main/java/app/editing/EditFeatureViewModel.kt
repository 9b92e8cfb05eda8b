package app.editing

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import app.actions.ActionItem
import app.core.Lazy2
import app.core.Pair
import app.core.Unit2
import app.velmeza.AttributeListItem
import app.velmeza.VelmeZaManager
import app.map.MapSettingsResolver
import app.picker.SingleLineInputPromptInfo
import app.popup.PopupHistory
import app.settings3.SettingsRepository
import app.ui.AttachmentCache
import app.ui.ConsumableEvent
import app.ui.PopupMenuDefinition
import app.ui.ScopedListItem
import app.ui.SelectableItem
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.AcquisitionViewModel
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.u0_2
import kotlinx.coroutines.g1_2
import kotlinx.coroutines.x1_2
import java.util.concurrent.atomic.AtomicBoolean

// This excerpt shows one section of EditFeatureViewModel. It covers the view model's
// state fields: coroutine jobs, flags, live data, event streams and settings.
// Used here, declared in another section:
//   nested class AnimateDropPointInfo
class EditFeatureViewModel() : BaseViewModel() {

    /**
     * Jobs kept as nullable fields so a running coroutine can be found and cancelled later. Null
     * means no job of that kind has been started or kept.
     */
    var activeJob: x1_2? = null
    var fabState: FABState? = null
    var hasChanges: Boolean = false
    var animateDropPointInfo: AnimateDropPointInfo? = null
    /**
     * Zero means no update has been recorded yet.
     */
    var lastUpdateTime: Long = 0L
    /**
     * Starts true, so the first load can be told apart from later reloads.
     */
    var isFirstLoad: Boolean = true
    var canEditZ: Boolean = false
    var hasPendingEdits: Boolean = false
    /**
     * Editing is allowed by default, while canEdit and canEditZ start false. These flags start
     * from different values and are set apart from each other.
     */
    var isEditable: Boolean = true
    var canEdit: Boolean = false
    var updateJob: x1_2? = null
    val featureState: FeatureState
    val settingsRepository: SettingsRepository
    val dispatcher: a0_2
    val editStateFlow: u0_2<*>
    val isCreating: Boolean
    val eventFlow: i0_2<*>
    val attachmentManager: VelmeZaManager
    val attributes: Map<String, Any?>
    var currentTitle: String? = null
    /**
     * Keeps entries in the order they were inserted, so going through it follows that order.
     */
    val pendingEdits: LinkedHashMap<*, *>
    val mapSettingsResolver: MapSettingsResolver
    val dataSource: PopupHistory
    var symbol: Symbol? = null
    val sketchSymbolLazy: Lazy2<*>
    val markerSymbol: SimpleMarkerSymbol
    val vertexSymbolLazy: Lazy2<*>
    val selectedVertexSymbolLazy: Lazy2<*>
    val midVertexSymbolLazy: Lazy2<*>
    val lineSymbolLazy: Lazy2<*>
    var isSketchEditable: Boolean = false
    val geometryLiveData: h0_2<Geometry>
    /**
     * Starts at 0, so before anything else is set it points at the first part.
     */
    var partIndex: Int = 0
    /**
     * Starts at 0, so nothing is counted as pending at construction.
     */
    var pendingCount: Int = 0
    val viewpointLiveData: h0_2<Viewpoint>
    val geometryType: GeometryType
    val attachmentCache: AttachmentCache
    /**
     * Held as a read-only List although a mutable list is assigned. Code outside this class can
     * only read it; replacing the whole list is the way to change it.
     */
    var attachmentItems: List<ScopedListItem> = mutableListOf<ScopedListItem>()
    val attachmentItemsLiveData: h0_2<List<ScopedListItem>>
    val attachmentItemsView: h0_2<*>
    /**
     * Each events stream here is paired with a view field of the same name plus View. The pair is
     * set up once, since both are val.
     */
    val selectEvents: h0_2<ConsumableEvent<SelectableItem>>
    val selectEventsView: h0_2<*>
    /**
     * The anchor View and its menu entries travel as one value.
     */
    val popupMenuEvents: h0_2<ConsumableEvent<Pair<View, List<PopupMenuDefinition>>>>
    val popupMenuEventsView: h0_2<*>
    val attributeEvents: h0_2<ConsumableEvent<List<AttributeListItem>>>
    val attributeEventsView: h0_2<*>
    val discardEvents: h0_2<ConsumableEvent<Unit2>>
    val discardEventsView: h0_2<*>
    val saveEvents: h0_2<ConsumableEvent<Unit2>>
    val saveEventsView: h0_2<*>
    val isLoadingLiveData: h0_2<Boolean>
    var deleteJob: x1_2? = null
    val iconDrawable: h0_2<Drawable>
    val iconDrawableView: h0_2<*>
    val titleSource: f0_2<*>
    val titleLiveData: h0_2<String>
    val titleLiveDataView: h0_2<*>
    val errorFlow: l0_2<*>
    val titleText: f0_2<CharSequence>
    val contingentLiveData: f0_2<Boolean>
    val drawableStateLiveData: f0_2<Boolean>
    val canAddAttachments: Boolean
    val canDeleteFeature: Boolean
    val errorMessage: f0_2<*>
    val formStateLiveData: h0_2<LocationError>
    val acquisitionViewModel: AcquisitionViewModel
    val collectionController: CollectionController
    val statusText: h0_2<String>
    val isLoadingVisible: h0_2<Boolean>
    val canAddPoints: h0_2<Boolean>
    val isCollecting: h0_2<Boolean>
    val dirtyState: f0_2<Boolean>
    val closeEvents: h0_2<ConsumableEvent<Unit2>>
    val closeEventsView: h0_2<*>
    val attachmentController: AttachmentController
    val errorMessageText: f0_2<String>
    val selectedIndexLive: f0_2<Int>
    val retryEvents: h0_2<ConsumableEvent<Unit2>>
    val retryEventsView: h0_2<*>
    val showSummaryEvents: h0_2<ConsumableEvent<Unit2>>
    val showSummaryEventsView: h0_2<*>
    val attachEvents: h0_2<ConsumableEvent<Unit2>>
    val attachEventsView: h0_2<*>
    val deleteEvents: h0_2<ConsumableEvent<Unit2>>
    val deleteEventsView: h0_2<*>
    val quickLookEvents: h0_2<ConsumableEvent<List<QuickLookItem>>>
    val quickLookEventsView: h0_2<*>
    val actionItemEvents: h0_2<ConsumableEvent<List<ActionItem>>>
    val actionItemEventsView: h0_2<*>
    val cancelEvents: h0_2<ConsumableEvent<Unit2>>
    val cancelEventsView: h0_2<*>
    val geodatabaseInfo: GeodatabaseInfo
    val navigationEvents: h0_2<ConsumableEvent<Unit2>>
    val navigationEventsView: h0_2<*>
    val messageEvents: h0_2<ConsumableEvent<String>>
    val messageEventsView: h0_2<*>
    val toastEvents: h0_2<ConsumableEvent<String>>
    val toastEventsView: h0_2<*>
    val editEvents: h0_2<ConsumableEvent<Unit2>>
    val editEventsView: h0_2<*>
    val cameraEvents: h0_2<ConsumableEvent<Unit2>>
    val cameraEventsView: h0_2<*>
    val locationEvents: h0_2<ConsumableEvent<Unit2>>
    val locationEventsView: h0_2<*>
    val urlEvents: h0_2<ConsumableEvent<String>>
    val urlEventsView: h0_2<*>
    val inputPromptEvents: h0_2<ConsumableEvent<SingleLineInputPromptInfo>>
    val inputPromptEventsView: h0_2<*>
    val collectEvents: h0_2<ConsumableEvent<Unit2>>
    val collectEventsView: h0_2<*>
    val undoEvents: h0_2<ConsumableEvent<Unit2>>
    val undoEventsView: h0_2<*>
    val selectionState: h0_2<*>
    /**
     * Starts false, unlike isFirstLoad, so it must be set before it can show a first selection.
     */
    var isFirstSelection: Boolean = false
    val isZEnabled: Boolean
    val attachmentsLiveData: f0_2<*>
    val attributesLiveData: f0_2<*>
    /**
     * Starts true, so the view model counts as attached from construction. As an AtomicBoolean it
     * can be read and flipped from any thread, and compareAndSet lets exactly one caller win a
     * true-to-false change.
     */
    val isAttached: AtomicBoolean = AtomicBoolean(true)
    /**
     * Null until a name is assigned; readers must handle the unset case.
     */
    var layerName: String? = null
    var activeHandle: g1_2? = null
}
