package app.editing

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.editing.FeatureState.EditMode
import app.velmeza.AttributeListItem
import app.velmeza.AttributePopupViewModel
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.VelmeZaTextViewModel
import app.velmeza.FeatureTypeMode
import app.velmeza.RadioButtonsListItem
import app.velmeza.TextAreaFormField
import app.featureutils.FeatureUtils
import app.map.MapSettingsResolver
import app.map.collectIn
import app.map.postEvent
import app.map.triggerEvent
import app.maphost.BaseViewModel
import app.picker.AlertInfo
import app.picker.DialogButton
import app.picker.YesNoPromptInfo
import app.ui.ConsumableEvent
import app.ui.ScopedListItem
import app.ui.SelectableItem
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.fieldmaps.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaRelationship
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaText
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.utilities.attachments.QuickLookItem
import java.util.Locale
import kotlinx.coroutines.launch

// This excerpt holds part of the EditFeatureViewModel class: it builds the form items
// for the feature form, logs which field groups the form uses, and shows the discard,
// poor location and outside map dialogs. The properties declared here are assigned
// where the class is constructed. It uses these members declared elsewhere in the class:
//   fun getVisibleElements(): ArrayList<ScopedListItem>
//   fun createElement(element: VelmeZaElement, session: VelmeZaManager): VisibilityController?
//   fun createTextBoxListItem(entry: DomainFieldEntry, value: Any?): TextBoxListItem
class EditFeatureViewModel(app: Application) : BaseViewModel(app) {

    var editController: EditController

    var isReady: Boolean

    val featureState: FeatureState

    val eventFlow: kotlinx.coroutines.flow.MutableStateFlow

    val attributes: Map<String, Any>?

    val settingsResolver: MapSettingsResolver

    val deferredItems: kotlin.Lazy

    val deferredOptions: kotlin.Lazy

    val geometry: MutableLiveData<Geometry>

    var count: Int

    val viewpoint: MutableLiveData<Viewpoint>

    val formItems: MutableLiveData<List<ScopedListItem>>

    val formItemsEvent: MutableLiveData<*>

    val viewpointEvent: MutableLiveData<*>

    val selectionEvent: MutableLiveData<ConsumableEvent<Pair<View, List<SelectableItem>>>>

    val selectionState: MutableLiveData<*>

    val stateFlow: kotlinx.coroutines.flow.MutableSharedFlow

    val isEnabled: Boolean

    val liveState: androidx.lifecycle.MediatorLiveData

    val discardDialogState: MutableLiveData<*>

    val closeEvent: MutableLiveData<ConsumableEvent<Unit>>

    val closeState: MutableLiveData<*>

    val quickLookEvent: MutableLiveData<ConsumableEvent<List<QuickLookItem>>>

    val quickLookState: MutableLiveData<*>

    val refreshEvent: MutableLiveData<ConsumableEvent<Unit>>

    var title: String?

    data class FieldInfo(val attributeListItem: AttributeListItem, val isParentVisible: Boolean)

    data class PointAndPositionSourceType(val point: Point, val positionSourceType: GNSSMetadata.b_2)

    /**
     * A list specifying the UI components of the feature form UI.
     */
    fun buildFormItems(): List<ScopedListItem> {
        // if no feature session is found then return early
        val session = featureState.session ?: return emptyList()

        // grab the form definition of the session
        val formDefinition = session.formDefinition

        // Stays null when there is no form definition or no element list, which later sends the
        // code to the popup field path.
        val listItems = formDefinition?.formElements?.let { elements ->

            val context = getApplication<Application>()

            elements.mapNotNull { element ->

                when(element) {
                    is VelmeZaField -> createElement(element, session)
                    is VelmeZaGroup -> {

                        // grab all fields from the group
                        val list = arrayListOf<VisibilityController>()
                        for (fieldElement in element.elements) {
                            // Fields whose createElement returns null are left out of the group.
                            createElement(fieldElement, session)?.let { list.add(it) }
                        }

                        // create the group item with its nested field items
                        VelmeZaGroupListItem(
                            scope = viewModelScope,
                            context = context,
                            formGroup = element,
                            session = session,
                            list = list
                        ).apply {
                            // trigger the save event whenever the group emits
                            collectIn(stringsState, viewModelScope) {
                                // Each emission from the group's strings state triggers the save
                                // event, and the collector lives as long as viewModelScope.
                                triggerEvent(saveEvent)
                            }
                        }
                    }
                    is VelmeZaRelationship -> {
                        // Relationship elements get no item, so mapNotNull leaves them out of the
                        // form.
                        null
                    }
                    is VelmeZaText -> {
                        VelmeZaTextViewModel(formElement = element,
                                              velmeZa = session,
                                              scope = viewModelScope,
                                              context = context)
                    }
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
                        is AttributeListItem -> item.domainFieldsController.fieldGroups
                        is VelmeZaGroupListItem -> item.list.filterIsInstance<AttributeListItem>()
                            .flatMap { it.domainFieldsController.fieldGroups }
                        else -> emptyList()
                    }
                }
                .distinct()

            // determine if any field groups within the form
            val hasRestrictiveFG = fieldGroupList
                .any { it.isEditingRestrictive }
            // Both flags can be true at once when restrictive and informative groups are mixed,
            // and both are then logged.
            val hasInformativeFG = fieldGroupList
                .any { !it.isEditingRestrictive }
            // fieldListItems includes group items, so this check finds any group item whose
            // groups match.
            val hasMatchingGroups = fieldListItems
                .filterIsInstance<VelmeZaGroupListItem>()
                .any { it.groupsMatch }
            val hasNonmatchingGroups = fieldListItems
                .any { item ->
                    when (item) {
                        is AttributeListItem -> item.domainFieldsController.fieldGroups.isNotEmpty()
                        is VelmeZaGroupListItem -> !item.groupsMatch &&
                                item.list.filterIsInstance<AttributeListItem>().any {
                                    it.domainFieldsController.fieldGroups.isNotEmpty()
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
                // The value joins only the flags that were true, for example restrictive and
                // ungrouped give "restrictive, ungrouped"; an empty string is never logged.
                Analytics.logEvent("Contingent Values", "field_group_type", fieldGroupString)
            }
        }

        // return the form items if the form defines elements
        if (listItems != null) {
            // Only reached when the form definition has elements; its items are filtered to
            // ScopedListItem, so a text element that is not a ScopedListItem is dropped here.
            return listItems.filterIsInstance<ScopedListItem>()
        }

        // relationship key fields
        val attributeKeys =
            if (featureState.editMode == EditMode.Modify) {
                // Relationship key fields are only hidden when an existing feature is modified;
                // new features, or a missing current feature, hide none.
                featureState.currentFeature?.let { feature ->
                    val relationshipKeys = FeatureUtils.getRelationshipKeyFields(
                        feature,
                        RelationshipRole.DESTINATION)
                    // Keys are lowercased the same way as the popup field names below, so the
                    // comparison ignores case.
                    relationshipKeys.map { it.lowercase(Locale.getDefault()) }
                } ?: emptyList()
            } else {
                emptyList()
            }

        // Fallback when the session has no form definition or it has no elements: popup fields
        // become text boxes, minus GNSS metadata fields, fields with no form field, and
        // relationship key fields.
        return session.popupFields.filter {
            // Field names are lowercased in the default locale before the lookup, so a field such
            // as ESRIGNSS_H_RMS is excluded too.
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
            ).contains(it.fieldName.lowercase(Locale.getDefault())) && session.findFormField(it) != null &&
                    !attributeKeys.contains(it.fieldName.lowercase(Locale.getDefault()))
        }.map {
            // map to a field that represents a text box
            TextAreaFormField(context = getApplication<Application>().resources,
                              velmeZa = session,
                              field = it,
                              attribute = null).let { field ->
                createTextBoxListItem(field, attributes?.get(it.fieldName))
            }
        }
    }

    /**
     * Only the first visible type field is reset, and nothing happens when no radio button or
     * popup field is in type mode.
     */
    override fun onReset() {
        // get visible list items on the feature form
        val listItems = getVisibleElements().filterIsInstance<AttributeListItem>()

        // filter visible list items to those that contain field elements where resetting a value
        // is possible
        val fieldListItems = listItems.filter { it is RadioButtonsListItem || it is AttributePopupViewModel }

        // grab the first field that is defined as a "type" field
        val typeFieldViewModel = fieldListItems.firstOrNull { it.domainFieldsController.mode == FeatureTypeMode.Type }

        // reset the field value to null to trigger subsequent field updates
        typeFieldViewModel?.onValueReset()
    }

    /**
     * A spinner that appears when performing a long running task.
     */
    val isBusy = MutableLiveData(false)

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
                // On confirm, attachment edits are discarded in a coroutine; isBusy is cleared
                // once the discard completes.
                DialogButton.Positive -> {
                    // start a job to discard item edits
                    viewModelScope.launch {
                        // discard any changes made to attachments
                        currentAttachmentManager?.discardEdits()
                        isBusy.value = false
                    }
                }
                else -> isBusy.value = false
            }
        }

        // show the discard dialog
        YesNoPromptInfo(title = getApplication<Application>().resources.getString(R.string.discard_edits_title),
                        text = getApplication<Application>().resources.getString(R.string.discard_edits_message),
                        positiveButtonText = getApplication<Application>().resources.getString(R.string.discard_button),
                        negativeButtonText = getApplication<Application>().resources.getString(R.string.cancel_button),
                        positiveButtonCallback = discardCallback).let {
            // isBusy is set before the dialog is posted and is cleared by the callback once a
            // button is chosen.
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
            title = getApplication<Application>().resources.getString(R.string.location_outside_map_area_title),
            text = getApplication<Application>().resources.getString(R.string.location_outside_map_area_message)
        )

        // Sent on confirmEvent rather than dialogEvent, as an alert with no buttons or callback.
        postEvent(confirmEvent, text)
    }

    /**
     * Show a dialog if the positioning information is not accurate.
     */
    fun showPoorLocationDialog(position: PositionSelection, callback: (Boolean) -> Unit) {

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
                title = title,
                text = text,
                positiveButtonText = getApplication<Application>().resources.getString(R.string.continue_label),
                negativeButtonText = getApplication<Application>().resources.getString(R.string.cancel_button),
                positiveButtonCallback = { button ->
                    when (button) {
                        // The callback only receives true; cancelling does not call it, so the
                        // caller gets no answer then.
                        DialogButton.Positive -> callback(true)
                        else -> { }
                    }
                }
            )
        )
    }

}
