/*
 * Validates an edited feature and submits it. `submit` waits for any running validation job, then
 * revalidates the relevant attribute items and checks the feature geometry. It then matches
 * contingency violations and field errors or warnings against the form's fields and shows a dialog
 * for whatever fails. Analytics are tracked whenever fields were edited, and `commitEdits` runs
 * only when everything passed. `submitWithoutValidating` skips all checks by cancelling the
 * validation job and saving directly.
 */
package a6

import android.app.Application
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.portal.hasValidGeometry
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.fieldmaps.CollectionController
import com.esri.fieldmaps.R
import app.velmeza.AttributeListItem
import app.velmeza.VelmeZaModel
import app.velmeza.FieldGroupItem
import app.map.MaterialColorUtility
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.Event
import app.ui.PopupMenuItem
import app.ui.RecyclerViewItem
import ua.countPoints
import ua.isValidationFailure
import ua.resources
import app.picker.ConfirmationDialog
import app.picker.DialogButton
import app.picker.MessageDialog
import analytics.AnalyticsEvent
import app.settings3.GeodatabaseInfoRepository

class EditFeatureViewModel : BaseViewModel {

    var activeJob: Job? = null
    var featureId = -1L
    var isLoaded = false
    /**
     * Set while a deferred submit is waiting on `validationJob`, so repeated taps queue only one
     * waiter.
     */
    var isSubmitPending = false
    /**
     * True only while `submit` is calling `validate()` on the collected items.
     */
    var isValidating = false
    var hasChanges = false
    val editSession: EditSession
    val dispatcher: CoroutineDispatcher
    val formModel: VelmeZaModel
    val geodatabaseInfo: GeodatabaseInfoRepository
    val materialColorUtility: MaterialColorUtility
    val geometry: MutableLiveData<Geometry>
    var currentIndex = 0
    val geometryType: GeometryType
    var recyclerViewItems: List<RecyclerViewItem> = emptyList()
    val sketchTypeSelectEvent: MutableLiveData<Event<Pair<View, List<PopupMenuItem>>>>
    val submitEvent: MutableLiveData<Event<Unit>>
    val formState: MutableLiveData<FormState>
    val collectionController: CollectionController
    val isErrorDialogShowing: MutableLiveData<Boolean>
    val errorMessage: MediatorLiveData<String>
    val attributeCountLive: MediatorLiveData<Int>
    val selectedIndexLive: MutableLiveData<*>
    val zoomEvent: MutableLiveData<Event<Unit>>
    val zoomEvents: MutableLiveData<*>
    val deleteEvent: MutableLiveData<Event<Unit>>
    val deleteEvents: MutableLiveData<*>
    /**
     * `submit` joins this job before validating and `submitWithoutValidating` cancels it.
     */
    var validationJob: Job? = null

    /**
     * `isParentVisible` records whether the enclosing group was visible; top-level items always
     * get true.
     */
    data class FieldInfo(val attributeListItem: AttributeListItem, val isParentVisible: Boolean)

    data class UpdatedInputTypesInfo(
        val updateToSwitch: List<AttributeListItem>,
        val updateToTextBox: List<AttributeListItem>
    )

    fun submit() {
        submitEvent.trigger()
        /**
         * While validation is still running, results would be stale, so the submit retries once
         * the job ends.
         */
        if (validationJob?.isActive == true) {
            // Defer the submit until the running job has finished
            if (!isSubmitPending) {
                isSubmitPending = true
                appViewModel.hideKeyboard()
                viewModelScope.launch(dispatcher) {
                    validationJob?.join()
                    isSubmitPending = false
                    // Re-entering `submit` rechecks the job, so a job started meanwhile causes
                    // another deferral.
                    submit()
                }
            }
            return
        }
        /**
         * Change notifications are turned off during the validation pass and turned back on after
         * the dependent-field pass.
         */
        formModel.notifyChanges = false
        /**
         * Collects items to validate with their parent visibility. A group whose `isVisible` is
         * null counts as visible, and a hidden group passes false to `shouldValidate`. Items with
         * an existing validation issue are kept either way.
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
         * Every item with dependent fields is revalidated, even if it was not collected above, but
         * only collected items are counted as invalid later.
         */
        allItems().filterIsInstance<AttributeListItem>()
            .filter { it.attribute.dependentFields().isNotEmpty() }
            .forEach { it.validate() }
        isValidating = false
        formModel.notifyChanges = true

        val isValid: Boolean
        val feature = editSession.feature
        /**
         * A missing feature or invalid geometry fails the submit before any attribute checks.
         */
        if (feature == null || !feature.hasValidGeometry()) {
            val type = editSession.feature?.featureTable?.geometryType ?: GeometryType.UNKNOWN
            val pointCount = editSession.feature?.geometry?.countPoints() ?: 0
            // For example, a polyline with 1 point gives the polyline message. A polygon with 4
            // points that is still invalid falls through to the generic message.
            val messageId = when {
                // Point features are judged by the `geometry` LiveData value rather than by the
                // point count.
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
            // Maps field names from ERROR-type contingency violations to the form's own spelling
            // by a case-insensitive match. For example, "STATUS" becomes "status", and names with
            // no form field are dropped.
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
            // Keeps flagged items unless they use contingent values, have no warning message, and
            // appear in no contingency violation.
            val invalidFields = fieldInfos
                .filter { it.attributeListItem.attribute.hasError() || it.attributeListItem.attribute.hasWarning() }
                .filter { info ->
                    val item = info.attributeListItem
                    !item.usesContingentValues() ||
                        !item.attribute.warningMessage().isNullOrEmpty() ||
                        errorFields.contains(item.fieldName()) ||
                        warningFields.contains(item.fieldName())
                }
            // A field counts as visible only when both the item and its parent group are visible.
            val visibleInvalidFields = invalidFields.filter {
                it.attributeListItem.isVisible.value == true && it.isParentVisible
            }
            if (invalidFields.isEmpty()) {
                isValid = true
            } else {
                val numVisibleInvalidFields = visibleInvalidFields.size
                val numHiddenInvalidFields = invalidFields.size - numVisibleInvalidFields
                // This always equals `invalidFields.size`; the split is only for choosing the
                // message.
                val numInvalidFields = numVisibleInvalidFields + numHiddenInvalidFields
                // Only warnings left: the user may still submit
                val hasOnlyWarnings = invalidFields.all {
                    !it.attributeListItem.attribute.hasError() &&
                        (!it.attributeListItem.attribute.warningMessage().isNullOrEmpty() ||
                            warningFields.contains(it.attributeListItem.fieldName()))
                } && errorFields.isEmpty()
                val firstFieldName = visibleInvalidFields.firstOrNull()?.attributeListItem?.attribute?.fieldName()
                // Examples: 3 invalid with 0 hidden uses the plain count; 3 invalid with all 3
                // hidden uses the hidden format; 3 invalid with 1 hidden passes total 3 and hidden
                // 1.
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
                if (hasOnlyWarnings) {
                    val title = resources.getString(R.string.submit_feature_streaming_title)
                    val positiveButton = resources.getString(R.string.submit_edit_feature_menu_title)
                    // `firstFieldName` is null when every invalid field is hidden, so the negative
                    // button becomes a plain cancel.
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
                                // Only the positive button submits, bypassing a second validation
                                // pass.
                                submitWithoutValidating()
                            }
                        }
                    )
                    confirmationDialogEvent.sendEvent(dialog)
                } else if (visibleInvalidFields.isNotEmpty()) {
                    // Shows the invalid-fields dialog with the first visible invalid field's name.
                    showInvalidFieldsDialog(message, firstFieldName)
                } else {
                    // All invalid fields are hidden, so a plain message is shown with no field to
                    // navigate to.
                    val title = resources.getString(R.string.submit_failed_title)
                    alertDialogEvent.sendEvent(MessageDialog(title, message))
                }
                isValid = false
            }
        }

        /**
         * Analytics run before the validity check, so failed submits with edits are tracked too.
         */
        if (formModel.editedFields().isNotEmpty()) {
            val popupManager = formModel.popupManager
            // These flags come from the popup manager's validation state, not from the item flags
            // used above.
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
         * Reached only when both geometry and attributes passed.
         */
        commitEdits()
    }

    /**
     * The keyboard is hidden and the validation job cancelled before saving, so a pending check
     * cannot interfere.
     */
    fun submitWithoutValidating() {
        validationJob?.cancel()
        appViewModel.hideKeyboard()
        viewModelScope.launch {
            save(true)
        }
    }

    /**
     * `isErrorDialogShowing` stays true until the dialog's `onDismiss` callback clears it.
     */
    override fun showSubmitFailedDialog(message: String, title: String) {
        isErrorDialogShowing.value = true
        alertDialogEvent.sendEvent(
            MessageDialog(title, message, onDismiss = { isErrorDialogShowing.value = false })
        )
    }

    /**
     * Interaction is disabled exactly while busy.
     */
    override fun setBusy(isBusy: Boolean) {
        appViewModel.isInteractionEnabled.value = !isBusy
    }
}
