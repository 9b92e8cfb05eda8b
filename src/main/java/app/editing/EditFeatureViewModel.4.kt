/*
 * Drives a feature edit form: it refreshes attribute and group items when the feature type
 * changes, switches their input types, applies incoming GNSS points and attribute values to the
 * edit session, and exposes transient UI state through LiveData. listItems holds the current
 * top-level items, and displayedItems is rebuilt from it whenever input types change. Each
 * observed field keeps a pair of collector jobs in activeJobs, so observing a field again replaces
 * its earlier collectors. Attachment renaming is offered as a prompt event whose submit callback
 * performs the rename.
 */
package app.editing

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attachments.RenameListener
import app.velmeza.AttributeListItem
import app.velmeza.AttributePopupField
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.VelmeZaManager
import app.location2.getEsriGnssFieldNames
import app.picker.SingleLineInputPromptInfo
import app.portal.applyPopupValues
import app.ui.ConsumableEvent
import app.ui.ScopedListItem
import app.ui.SelectableItem
import app.ui.TaskQueue
import app.util.resources
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.R
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.VertexMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popup.attachments.AttachmentItem

class EditFeatureViewModel(
    ctx: Application,
    private val editSession: FeatureEditSession,
    private val velmeZaManager: VelmeZaManager,
    private val dispatcher: CoroutineDispatcher,
    private val taskQueue: TaskQueue,
) : BaseViewModel(ctx) {
    /**
     * Pending job that hides the point-updated indicator; each point update replaces it, so only
     * the latest delay hides the indicator.
     */
    private var pointUpdatedJob: Job? = null
    /**
     * Value and validation collectors per field; observeFieldChanges cancels a field's old list
     * before storing a new one, so each field has at most one live pair here.
     */
    private val activeJobs = mutableMapOf<AttributePopupField, List<Job>>()
    /**
     * Top-level items that didUpdateFeatureType walks and may replace; displayedItems is built
     * from them through buildListItems.
     */
    private var listItems: List<ScopedListItem> = emptyList()
    val attachmentsLiveData = MutableLiveData<List<ScopedListItem>>()
    val displayedItems = MutableLiveData<List<ScopedListItem>>()
    private val dialogLiveData = MutableLiveData<ConsumableEvent<Pair<View, List<SelectableItem>>>>()
    val isPointUpdatedVisible = MutableLiveData<Boolean>()
    /**
     * When true, processUpdatingPoint still applies the point but returns before touching the
     * indicators or applying attribute values.
     */
    val isPointFeedbackSuppressed = MutableLiveData<Boolean>()
    val isPointPromptVisible = MutableLiveData<Boolean>()
    val textPromptLiveData = MutableLiveData<ConsumableEvent<SingleLineInputPromptInfo>>()

    data class FieldInfo(
        val attributeListItem: AttributeListItem,
        val isParentVisible: Boolean
    )

    data class UpdatedInputTypesInfo(
        val updateToSwitch: List<AttributeListItem>,
        val updateToTextBox: List<AttributeListItem>
    )

    /**
     * Refreshes every attribute and group item first, then recomputes input types inside each
     * group and at the top level; it runs on viewModelScope, which uses the main dispatcher, so
     * LiveData values can be set directly.
     */
    override fun didUpdateFeatureType() {
        viewModelScope.launch {
            for (item in listItems) {
                // The continue keeps an attribute item from also being checked as a group.
                if (item is AttributeListItem) {
                    item.refresh()
                    continue
                }
                if (item is VelmeZaGroupListItem) {
                    item.refresh()
                }
            }

            // Update the input types of the attributes inside each group
            for (group in listItems.filterIsInstance<VelmeZaGroupListItem>()) {
                val groupAttributes = group.items.filterIsInstance<AttributeListItem>()
                val updatedInputTypes = getUpdatedInputTypes(groupAttributes)
                // A null result means no input type changes, so the group's items and display stay
                // as they were.
                if (updatedInputTypes != null) {
                    val updatedItems = applyInputTypeUpdates(
                        groupAttributes,
                        updatedInputTypes.updateToSwitch,
                        updatedInputTypes.updateToTextBox
                    ).filterIsInstance<AttributeListItem>()
                    // Items not already present in the group by equality are bound to the group's
                    // scope before the new list is swapped in.
                    for (addedItem in (updatedItems - group.items).filterIsInstance<AttributeListItem>()) {
                        group.bindItem(addedItem, group.scope)
                    }
                    group.items = updatedItems
                    // Republish the group's display items so its observers see the changed input
                    // types.
                    group.itemsLiveData.value = group.buildDisplayItems()
                }
            }

            // Update the input types of the top level attributes
            val updatedInputTypes = getUpdatedInputTypes(listItems.filterIsInstance<AttributeListItem>())
            if (updatedInputTypes != null) {
                // The whole list, groups included, is passed, although only its attribute items
                // were used to compute the changes.
                listItems = applyInputTypeUpdates(
                    listItems,
                    updatedInputTypes.updateToSwitch,
                    updatedInputTypes.updateToTextBox
                )
                displayedItems.value = buildListItems()
            }
        }
    }

    fun processUpdatingPoint(
        point: Point,
        metadata: GNSSMetadata,
        updateInBackground: Boolean,
        attributes: Map<String, Any>?
    ) {
        // Background updates launch at once on viewModelScope; otherwise the update waits its turn
        // in taskQueue.
        if (updateInBackground) {
            viewModelScope.launch { updatePoint(point, metadata) }
        } else {
            taskQueue.enqueue { updatePoint(point, metadata) }
        }
        if (isPointFeedbackSuppressed.value == true) return
        isPointPromptVisible.value = false
        isPointUpdatedVisible.value = true
        // Cancelling the old hide restarts the timer: with updates at 0 ms and 500 ms, the
        // indicator hides at 1250 ms, not 750 ms.
        pointUpdatedJob?.cancel(null)
        // Hide the point-updated indicator after a short delay
        pointUpdatedJob = viewModelScope.launch(dispatcher) {
            delay(750L)
            // postValue because this runs on the injected dispatcher, which need not be the main
            // thread.
            isPointUpdatedVisible.postValue(false)
        }
        if (attributes != null) {
            // A copy, so the removals below leave the caller's map untouched.
            val popupValues = attributes.toMutableMap()
            val gnssFieldNames = editSession.feature?.featureTable?.let { getEsriGnssFieldNames(it) }
            // GNSS fields are not taken from the passed values
            if (gnssFieldNames != null) {
                for (entry in gnssFieldNames.entries) {
                    // The GNSS map's values are field names, removed here as keys of the popup
                    // values.
                    popupValues.remove(entry.value)
                }
            }
            val feature = editSession.feature
            if (feature != null) {
                applyPopupValues(feature, getApplication<Application>(), popupValues)
            }
        }
    }

    /**
     * Only groups in the published list whose state is Error are expanded; before anything is
     * published, nothing happens.
     */
    override fun expandGroupsWithErrors() {
        val items = displayedItems.value
        if (items != null) {
            for (group in items.filterIsInstance<VelmeZaGroupListItem>()) {
                if (group.state.value == VelmeZaGroupListItem.State.Error) {
                    group.isExpanded.value = true
                }
            }
        }
    }

    fun observeFieldChanges(field: AttributePopupField) {
        // Cancel the field's earlier collectors so two pairs never collect the same field.
        activeJobs[field]?.forEach { it.cancel(null) }
        activeJobs[field] = listOf(
            viewModelScope.launch { collectFieldValue(field) },
            viewModelScope.launch { collectFieldValidation(field) }
        )
    }

    override fun getFormManager(): VelmeZaManager {
        return velmeZaManager
    }

    fun showRenameAttachmentPrompt(attachment: AttachmentItem, listener: RenameListener) {
        val nameLiveData: LiveData<String> = attachment.name
        val fileName = nameLiveData.value
        // A name with no dot has no extension and no suffix; for "photo.jpg" the extension is "jpg"
        // and the suffix ".jpg".
        val extension = fileName?.takeIf { it.contains('.') }?.substringAfterLast('.')
        val extensionSuffix = if (extension == null) null else ".$extension"
        var baseName: String? = null
        // The base name drops everything from the last dot: "archive.tar.gz" gives "archive.tar"
        // with suffix ".gz", "notes" stays "notes", and a null name leaves the text field empty.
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
        val text = baseName ?: ""
        val hint = resources.getString(R.string.rename_attachment_hint)
        val promptInfo = SingleLineInputPromptInfo(
            title,
            "",
            positiveButton,
            text,
            hint,
            isEditable = true,
            onCancel = {},
            suffix = extensionSuffix,
            onSubmit = { newName -> renameAttachment(attachment, newName, extension, listener) }
        )
        // The submit callback passes the extension without its dot to renameAttachment.
        postEvent(textPromptLiveData, promptInfo)
    }

    /**
     * Stores the updated metadata on the edit session, apart from the vertexMetadata set below.
     */
    fun setUpdatedVertexMetadata(value: List<VertexMetadata>) {
        editSession.updatedVertexMetadata = value
    }

    fun setVertexMetadata(value: List<VertexMetadata>) {
        editSession.vertexMetadata = value
    }
}
