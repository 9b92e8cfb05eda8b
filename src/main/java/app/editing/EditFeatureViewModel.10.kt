/*
 * View model for a feature edit form. It exposes LiveData streams that the UI observes, builds
 * text-box form items wired to focus, scan, change and save events, and rebuilds form entries when
 * expression evaluation changes attributes. evaluateExpressionsAndUpdateUI runs
 * EvaluateExpressions off the main thread and repeats while
 * updateAttributeItemsForExpressionChange reports a change. It then hands off to
 * applyUpdatedAttributes, which swaps the affected items in attachmentItems and inside each group,
 * republishes the visible items, and refreshes the symbol, popup text and any pending title
 * message. attachmentItems is the shared source list, and formItemsLiveData is always derived from
 * it through collectVisibleItems.
 */
package app.editing

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.velmeza.AttributeListItem
import app.velmeza.AttributePopupField
import app.velmeza.DomainFieldEntry
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.VelmeZaManager
import app.velmeza.VelmeZaTextViewModel
import app.velmeza.FormEvent
import app.velmeza.ReadOnlyListItem
import app.velmeza.SaveResult
import app.velmeza.TextBoxListItem
import app.velmeza.VisibilityController
import app.map.MapContext
import app.ui.ConsumableEvent
import app.ui.ScopedListItem
import app.ui.SelectableItem
import app.util.collectInScope
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditFeatureViewModel(
    application: Application,
    val mapContext: MapContext,
    val dispatcher: CoroutineDispatcher,
    val attachmentManager: VelmeZaManager,
    val geometryType: GeometryType
) : BaseViewModel(application){

    /**
     * Pairs a point with the GNSS position source type it came from.
     */
    data class PointAndPositionSourceType (val point: Point,
                                             val positionSourceType: GNSSMetadata.PositionSourceType)


    val formStateLiveData = MutableLiveData<AuthenticationHandler>()

    val attachmentEntriesView = MutableLiveData<Any?>()

    /**
     * Created on first access only, so the same Graphic instance is reused for the lifetime of the
     * view model.
     */
    val graphic: Graphic by lazy { Graphic() }


    /**
     * Each event carries the anchor view together with the options to offer for it, wrapped so it
     * is handled once.
     */
    val dialogLiveData = MutableLiveData<ConsumableEvent<Pair<View,List<SelectableItem>>>>()

    val editLiveData = MutableLiveData<Any?>()

    /** formItemsLiveData holds the visible items of the form.  */
    val formItemsLiveData = MutableLiveData<List<ScopedListItem>>()

    val attachmentsLiveData = MutableLiveData<List<ScopedListItem>>()

    val fieldStateLiveData = MutableLiveData<Any?>()

    val attachmentItemsEvents = MutableLiveData<ConsumableEvent<List<AttributeListItem>>>()

    val attachmentItemsEventsView = MutableLiveData<Any?>()

    val contingentEventsView = MutableLiveData<Any?>()

    val stateLiveData = MutableLiveData<Any?>()

    /**
     * Typed as read-only LiveData although backed by MutableLiveData, so callers outside cannot
     * set the title without a cast.
     */
    val titleLiveData: LiveData<CharSequence> = MutableLiveData()

    val subtitleLiveData = MutableLiveData<String>()

    val closeEvents = MutableLiveData<ConsumableEvent<Unit>>()

    val deleteEvents = MutableLiveData<ConsumableEvent<Unit>>()

    val discardEvents = MutableLiveData<ConsumableEvent<Unit>>()

    val quickLookEvents = MutableLiveData<ConsumableEvent<List<QuickLookItem>>>()

    val quickLookEventsView = MutableLiveData<Any?>()

    val messageEvents = MutableLiveData<ConsumableEvent<String>>()

    fun createTextBoxListItem(
        fieldElement: DomainFieldEntry,
        attachmentFieldValue: Any?
    ): TextBoxListItem {

        // The popup field wraps the entry; the same instance is handed to the text box and later
        // to restartJobsFor.
        val fieldPopup = AttributePopupField(fieldElement)

        val textBoxViewModel = TextBoxListItem(
            viewModelScope,
            getApplication(),
            fieldPopup,
            fieldElement,
            ::expandGroupAfterItem,
            attachmentFieldValue
        )

        // When the item enters editing it becomes the focused item and a request is posted to
        // scroll it into view; leaving editing clears the focused item.
        textBoxViewModel.isEditingView.collectInScope(viewModelScope) { isEditing ->
            if (isEditing) {
                focusedItem.value = textBoxViewModel
                postEvent(lookupEvent, EnsureItemIsVisibleInfo(textBoxViewModel, false, false))
            } else {
                focusedItem.value = null
            }
        }

        // Each action from the text box is remembered in editItem and then forwarded as an item
        // event.
        textBoxViewModel.actionQueueView.observeIn(viewModelScope) {
            editItem = it
            postEvent(itemEvent, it)

        }

        textBoxViewModel.barcodeScanRequests.observeIn(viewModelScope) {
            showBarcodeScanner(it)
        }

        textBoxViewModel.fieldChanges.observeIn(viewModelScope) {
            postEvent(fieldEvent,it)
        }

        textBoxViewModel.saveRequests.observeIn (viewModelScope){
            postSignal(saveEvent)
        }

        // Runs only after every subscription above is registered on viewModelScope.
        restartJobsFor(fieldPopup)

        return textBoxViewModel
    }


    val contingentLiveData = MutableLiveData<ConsumableEvent<Unit>>()

    //The list of elements populates the form.

    var attachmentItems: List<ScopedListItem> = emptyList()

    /** collectVisibleItems collects the visible items from attachmentItems.
     */
    fun collectVisibleItems(): ArrayList<ScopedListItem> {
        // This local list shadows the property, so the loop below must read the property through
        // this.attachmentItems.
        val attachmentItems = ArrayList<ScopedListItem>()

        for (item in this.attachmentItems) {
            // A null visibility value counts as hidden. MapViewModel entries are always kept and
            // unknown types are dropped, e.g. [hidden group, visible controller, map] yields
            // [visible controller, map].
            val visible = when (item) {
                is VelmeZaGroupListItem -> item.visibleLive.value == true
                is VisibilityController -> item.isVisible.value == true
                is MapViewModel -> true
                else -> false
            }

            if (visible) attachmentItems.add(item)
        }

        return attachmentItems
    }

    data class FieldInfo(
        val attributeListItem: AttributeListItem,
        val isParentVisible: Boolean)

    suspend fun evaluateExpressionsAndUpdateUI
                (updatedInputTypesInfo: List<AttributeListItem>) {
        //Run EvaluateExpressions on a background thread:
        val evaluatedExpressionSaveResult = withContext(Dispatchers.Default) {
            // The result decides below whether item rebuilding and job cancellation are needed.
            EvaluateExpressions(this@EditFeatureViewModel)
        }

        // Any result other than Changes skips straight to applying the updated attributes.
        if (evaluatedExpressionSaveResult == SaveResult.Changes) {
            //If an expression is changed, the updatedInputTypesInfo should be updated
            // and EvaluateExpressions should be called again.
            if (updateAttributeItemsForExpressionChange()) {
                // The recursive call reruns evaluation and applies the attributes itself, so the
                // return keeps applyUpdatedAttributes from running twice.
                evaluateExpressionsAndUpdateUI(updatedInputTypesInfo)
                return
            }

            // Does nothing when attachmentsLiveData has no value yet, because collectChildInputs
            // then returns null.
            collectChildInputs()?.forEach {it.setEditMode(true)}

            //Cancel the running job of every field element that has a state and dismiss it.
            collectFieldElements().forEach { fieldElement ->
                fieldElement.currentState?.let {
                    // The job is cancelled and cleared before Dismissed is dispatched, so no
                    // running job outlives the dismissed state.
                    fieldElement.coroutineJob?.cancel(null)
                    fieldElement.coroutineJob = null
                    fieldElement.dispatch(FormEvent.Dismissed)
                }
            }
        }

        applyUpdatedAttributes(updatedInputTypesInfo)

    }

    /** collectFieldElements collects the VelmeZaTextViewModels from all field elements,
     * including the ones inside groups.
     */
    fun collectFieldElements(): ArrayList<VelmeZaTextViewModel> {
        // Only one level of nesting is flattened: text view models inside a group are collected,
        // but groups inside groups are not searched.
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
    fun collectChildInputs(): ArrayList<ReadOnlyListItem>? {
        // Returns null rather than an empty list when attachmentsLiveData has never been set.
        val sourceAttachmentItems = attachmentsLiveData.value ?: return null

        val allChildInputs = ArrayList<ReadOnlyListItem>()

        sourceAttachmentItems.forEach {
            when (it)  {
                is ReadOnlyListItem -> {
                    allChildInputs.add(it)
                }

                is VelmeZaGroupListItem -> {
                    // Only currently visible children are included; a group with no visible item
                    // list contributes nothing.
                    val visibleChildren = it.visibleItemList.value?.filterIsInstance<ReadOnlyListItem>()
                    if (visibleChildren != null) allChildInputs.addAll(visibleChildren)
                }

                else -> {}
            }
        }

        return allChildInputs
    }


    data class UpdatedInputTypesInfo (val updateToSwitch: List<AttributeListItem>,
                                      val updateToTextBox: List<AttributeListItem>)

    fun applyUpdatedAttributes(updatedAttributeListItems: List<AttributeListItem>) {

        val updatedAttributeListItemsSet = updatedAttributeListItems.toSet()
        val editableFieldsSet = getEditableFields().toSet()

        /**
         * Items in the updated list that are not currently editable, e.g. updated {A,B} and
         * editable {B,C} give {A}.
         */
        val updateToSwitch =
            updatedAttributeListItemsSet - editableFieldsSet
        /**
         * Editable fields missing from the updated list; with the same example this gives {C}, so
         * A and C are rebuilt and B is left alone.
         */
        val updateToTextBox =
            editableFieldsSet - updatedAttributeListItemsSet

        val listItemsToUpdate =
            (updateToSwitch + updateToTextBox).toSet()

        val selectableAttributes =
            attachmentItems.filterIsInstance<AttributeListItem>().toSet()

        /**
         * Only items that sit directly in the top-level list are replaced here; those inside
         * groups are handled in the loop below.
         */
        val updateInAttachmentItem = listItemsToUpdate intersect selectableAttributes

        //The attachment views will have to replace individual entries.
        val oldAttachmentItems = attachmentItems
        /**
         * Replacements go into a copy so that indexOf keeps searching the unmodified list.
         */
        val newAttachmentItems = attachmentItems.toMutableList()
        for (itemToUpdate in  updateInAttachmentItem) {
            val currentIndex = attachmentItems.indexOf(itemToUpdate)
            (createElement(itemToUpdate.getVelmeZaField(), attachmentManager) as? ScopedListItem)?.let {
                newAttachmentItems[currentIndex] = it
            }
        }

        //Each group gets a new list of items with the updated fields replaced.
        val attributeGroup =
            oldAttachmentItems.filterIsInstance<VelmeZaGroupListItem>()

        /**
         * Groups are taken from the list as it was before replacement.
         */
        attributeGroup.forEach {
            val updateInGroups =
                listItemsToUpdate intersect it.listItems.toSet()

            if (updateInGroups.isEmpty()) return@forEach //continue

            val updatedListItems =
                it.listItems.toMutableList()

            updateInGroups.forEach { itemToUpdate ->
                if (itemToUpdate !is AttributeListItem) return@forEach //continue

                // The index is looked up in the group's original list, matching the copy being
                // edited.
                val currentIndex = it.listItems.indexOf(itemToUpdate)

                val createdField = createElement(itemToUpdate.getVelmeZaField(), attachmentManager)
                if (createdField != null) updatedListItems[currentIndex] = createdField
            }

            // The group's jobs are cancelled before its items are swapped, so subscriptions to
            // replaced items stop; validation observation is then registered again for the new
            // attribute items.
            it.jobs.forEach {job -> job.cancel()}
            it.jobs.clear()
            it.listItems = updatedListItems
            it.checkFieldGroupsMatch()

            val newGroupAttrItems =
                it.listItems.filterIsInstance<AttributeListItem>()

            newGroupAttrItems.forEach { item ->
                it.observeValidationStrings(item, (it.coroutineScope))
            }

            // Hidden groups keep their old visible list.
            if (it.visibleLive.value == true) it.itemList.value = it.getVisibleItems()
        }

        /**
         * formItemsLiveData is republished only when a top-level item was actually replaced.
         */
        if (updateInAttachmentItem.isNotEmpty()) {
            attachmentItems = newAttachmentItems
            formItemsLiveData.value = collectVisibleItems()
        }

        errorMessage.value = getPopupText()

        selectedSymbol = getDefaultSymbol()
        /**
         * The crosshair graphic takes the new symbol only for geometries other than polylines and
         * polygons.
         */
        if (geometryType != GeometryType.POLYLINE && geometryType != GeometryType.POLYGON) getCrosshairGraphic().symbol = selectedSymbol
        viewModelScope.launch { CoordinateBindingBase(this@EditFeatureViewModel) }

        /**
         * A pending title is posted as a message once and cleared first, so a later call does not
         * repeat it.
         */
        draftTitle?.let {
            draftTitle = null
            postEvent(messageEvents,it)
        }

    }

    /**
     * Set elsewhere and consumed at the end of applyUpdatedAttributes.
     */
    var draftTitle: String? = null
    val errorMessage = MutableLiveData<String>()
    var selectedSymbol: Symbol? = null

    var updateJob: Job? = null

    var partIndex = 0


}
