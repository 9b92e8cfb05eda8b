/*
 * Base Android ViewModel for a feature attribute form. It exposes one-shot UI events (dialogs,
 * close, recent-value lists, barcode scans, permission prompts) as LiveData that a view observes.
 * It chains Previous/Next/Done keyboard actions across the form's textboxes and derives whether a
 * details pane is shown from tablet state and the focused textbox. It also turns a submit Result
 * into a completion message or an error dialog. Feature type changes go from setFieldValue through
 * an optional keep/reset prompt, or straight into applyFeatureType, which always ends by calling
 * the subclass's refreshEditor.
 */
package app.editing

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.CollectEvent
import app.velmeza.AttributeListItem
import app.velmeza.AttributePopupField
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.VelmeZaManager
import app.velmeza.VelmeZaTextViewModel
import app.velmeza.FeatureTypeMode
import app.velmeza.FormEvent
import app.velmeza.NextDoneAction
import app.velmeza.ReadOnlyListItem
import app.velmeza.TextBoxListItem
import app.picker.AlertInfo
import app.picker.DialogButton
import app.picker.YesNoPromptInfo
import app.popup.PopupHistory
import app.ui.ConsumableEvent
import app.ui.PermissionHelper
import app.ui.Result
import app.ui.ScopedListItem
import app.ui.SelectableItem
import app.ui.postEvent
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.io.JsonEmbeddedException
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.R
import java.net.UnknownHostException
import kotlinx.coroutines.launch

abstract class EditViewModel(application: Application, @JvmField val mainViewModel: MainViewModel) : AndroidViewModel(application) {
    @JvmField var editItem: TextBoxListItem? = null

    protected val dialogEvent = MutableLiveData<ConsumableEvent<YesNoPromptInfo>>()
    @JvmField val dialog = dialogEvent
    protected val editEvent = MutableLiveData<ConsumableEvent<CloseInfo>>()
    @JvmField val edit = editEvent
    protected val lookupEvent = MutableLiveData<ConsumableEvent<EnsureItemIsVisibleInfo>>()
    @JvmField val lookup = lookupEvent
    /**
     * Textbox that currently has focus. loadFieldItems and hasPopupFields read it, and every
     * change to it re-runs the showDetails check.
     */
    val focusedItem = MutableLiveData<TextBoxListItem?>(null)
    protected val saveEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField val save = saveEvent
    protected val fieldEvent = MutableLiveData<ConsumableEvent<AttributePopupField>>()
    @JvmField val field = fieldEvent
    protected val itemEvent = MutableLiveData<ConsumableEvent<TextBoxListItem>>()
    @JvmField val item = itemEvent
    private val permissionEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField val permission = permissionEvent
    private val barcodeScanEvent = MutableLiveData<ConsumableEvent<TextBoxListItem>>()
    @JvmField val barcodeScan = barcodeScanEvent
    private val fieldListEvent = MutableLiveData<ConsumableEvent<RecentItemsInfo>>()
    @JvmField val fieldList = fieldListEvent

    /**
     * Starts from the isTablet boolean resource; being mutable, it can be changed later, and
     * showDetails follows it.
     */
    @JvmField val isTablet = MutableLiveData(getApplication<Application>().resources.getBoolean(R.bool.isTablet))

    /**
     * True only when the device is a tablet and the focused textbox's field has registered
     * sources. Until either source has delivered a value, it stays null rather than false.
     */
    @JvmField val showDetails = MediatorLiveData<Boolean>().apply {
        // Cached tablet flag; null until isTablet first emits, which update treats the same as
        // false.
        var isTabletValue: Boolean? = null

        fun update() {
            // Both checks are needed: the cached flag and hasPopupFields, which reads
            // isTablet.value again on its own.
            value = isTabletValue == true && hasPopupFields(this@EditViewModel)
        }
        addSource(isTablet) {
            isTabletValue = it
            update()
        }
        // Source availability depends on which field is focused, so every focus change recomputes
        // the value, including a change to null.
        addSource(focusedItem) {
            update()
        }
    }

    protected val confirmEvent = MutableLiveData<ConsumableEvent<AlertInfo>>()
    @JvmField val confirm = confirmEvent

    private val openFieldEvent = MutableLiveData<ConsumableEvent<String>>()
    @JvmField val openField = openFieldEvent

    /**
     * Refreshes the editor after its values have changed.
     */
    abstract fun refreshEditor()

    abstract fun reload()

    abstract fun getFeatureEditor(): VelmeZaManager

    /**
     * AlertInfo takes the title first and the message second, the reverse of this method's
     * parameter order.
     */
    open fun confirm(message: String, title: String) = confirmEvent.postEvent(AlertInfo(title, message, null, 0))

    open fun clearGraphics() {}

    open fun didUpdateFeatureType() {}

    open fun expandGroupsWithErrors() {}

    companion object {
        /**
         * Returns true if the item supplied is readonly or invalid. Used to skip certain types of
         *  items when updating navigation states.
         *
         * @param item the listItem to query.
         * @return true if the item is readonly or invalid, false otherwise.
         */
        @JvmStatic fun isReadOnlyOrSpecial(item: ScopedListItem): Boolean {
            // A non-textbox item gives null for the validity check, and null == false is false, so
            // only an invalid textbox is skipped on that test.
            return (item is ReadOnlyListItem ||
                    item is VelmeZaTextViewModel ||
                    (item as? TextBoxListItem)?.controller?.isValid() == false)
        }

        /**
         * Updates the Previous / Next / Done navigation state of the textBoxes to allow flowing from
         *  one textBox to the next when editing a form.
         *
         * @param attributes the list of attributes to configure.
         */
        @JvmStatic fun updateNavigationStates(attributes: List<ScopedListItem>) {
            // Last text-input textbox still waiting to learn whether its action is Next or Done;
            // null means the chain is broken.
            var previousTextBox: TextBoxListItem? = null
            // Trace for textboxes A (text), B (text), C (non-text), D (text): A gets Next and B
            // gets Done because C takes no text. C clears the chain, and D gets Done at the end.
            attributes
                .filter { !isReadOnlyOrSpecial(it) }
                .forEach { item ->
                    when (item) {
                        is TextBoxListItem -> {
                            // The previous textbox gets Next only when this textbox takes text input;
                            // otherwise it gets Done and the chain restarts here.
                            previousTextBox?.focusTarget?.postValue(if (item.isTextInput.value == true) NextDoneAction.Next else NextDoneAction.Done)
                            // Only a textbox taking text input continues the chain.
                            previousTextBox = if (item.isTextInput.value == true) item else null
                        }
                        is VelmeZaGroupListItem -> {
                            // Recurse into the group attributes to update the group's textboxes.
                            item.visibleItemList.value?.run {
                                // The recursive call gives the group's own last textbox Done. A
                                // later outer item may post Next to that same textbox, and because
                                // postValue keeps the latest value, the outer link wins.
                                updateNavigationStates(this.filterIsInstance<ScopedListItem>())
                            }

                            // Uses the same filter as the outer list, so first and last mean the
                            // first and last editable items.
                            val groupItems = item.visibleItemList.value
                                ?.filterIsInstance<ScopedListItem>()
                                ?.filter { groupItem -> !isReadOnlyOrSpecial(groupItem) }

                            // Attach the previously seen textbox to the first textbox in the group.
                            val firstTextBoxInGroup = groupItems?.firstOrNull() as? TextBoxListItem
                            // The link into a group depends only on the group's first editable
                            // item; if that item is not a textbox or takes no text input, the previous
                            // textbox gets Done.
                            previousTextBox?.focusTarget?.postValue(if (firstTextBoxInGroup?.isTextInput?.value == true) NextDoneAction.Next else NextDoneAction.Done)

                            // Continue the chain from the last textbox in the group.
                            val lastTextBoxInGroup = groupItems?.lastOrNull() as? TextBoxListItem
                            // The chain leaves the group only through its last editable item, and
                            // only if that item is a textbox taking text input; otherwise no textbox
                            // carries over.
                            previousTextBox = if (lastTextBoxInGroup?.isTextInput?.value == true) lastTextBoxInGroup else null
                        }
                        else -> {
                            // Any other editable item that is neither a textbox nor a group ends
                            // the chain, so the waiting textbox gets Done.
                            previousTextBox?.focusTarget?.postValue(NextDoneAction.Done)
                            previousTextBox = null
                        }
                    }
                }
            // Turn the last textbox's action into a "Done".
            previousTextBox?.focusTarget?.postValue(NextDoneAction.Done)
        }

        /**
         * Returns true on tablets when the focused item's field has registered source values.
         */
        @JvmStatic fun hasPopupFields(editViewModel: EditViewModel) =
            if (editViewModel.isTablet.value == true) {
                val focusedItem = editViewModel.focusedItem.value
                if (focusedItem != null) {
                    val controller = focusedItem.controller
                    val featureTable = controller.featureTable()
                    val fieldItems = if (featureTable != null) {
                        val fieldName = controller.fieldName()
                        // Any non-null result counts as having fields, even an empty collection.
                        FeatureTableSourceRegistry.findSources(fieldName, featureTable)
                    } else null
                    fieldItems != null
                } else false
            } else false
    }

    /**
     * Repeats hasPopupFields's source lookup without the tablet check. It builds one selectable
     * entry per source value and posts them with the view as anchor. If the focused item is
     * missing, has no feature table or has no sources, nothing is posted.
     */
    fun loadFieldItems(view: View) {
        val currentItem = focusedItem.value
        val fieldItems = if (currentItem != null) {
            val controller = currentItem.controller
            val featureTable = controller.featureTable()
            if (featureTable != null) {
                val fieldName = controller.fieldName()
                FeatureTableSourceRegistry.findSources(fieldName, featureTable)
            } else null
        } else null
        if (fieldItems != null) {
            val actions = fieldItems.map { value ->
                val displayValue = focusedItem.value?.controller?.let { controller ->
                    val fieldInfo = controller.state
                    val manager = fieldInfo.formHelper
                    val field = fieldInfo.popupField
                    val fieldType = manager.fieldType(field)
                    when (fieldType) {
                        // Example: value 5 on an INTEGER field becomes formatNumber(5, INTEGER). A
                        // non-Number value on a numeric field yields null, which falls back to "".
                        Field.Type.DOUBLE, Field.Type.FLOAT, Field.Type.SHORT, Field.Type.INTEGER -> {
                            // Format numeric values for display.
                            (value as? Number)?.let { manager.formatNumber(it, fieldType) }
                        }
                        Field.Type.TEXT -> {
                            // Coerce the string value back into a string.
                            value.toString()
                        }
                        else -> null
                    } ?: ""
                } ?: ""

                // The tap handler reads focusedItem when tapped, not when the list was built, so
                // the value goes to whichever textbox is focused at that moment.
                SelectableItem(displayValue, null, false, false, {
                    focusedItem.value?.setNewValue(value)
                    // Usage is tracked per input kind after the value is set. Every other kind
                    // records nothing.
                    val itemType = focusedItem.value?.controller?.inputKind()
                    when (itemType) {
                        FeatureTypeMode.String -> CollectEvent.UseRecentString.track()
                        FeatureTypeMode.Domain -> CollectEvent.UseRecentDomain.track()
                        FeatureTypeMode.Short,
                        FeatureTypeMode.Integer,
                        FeatureTypeMode.Float,
                        FeatureTypeMode.Double -> CollectEvent.UseRecentNumeric.track()
                        else -> {}
                    }
                },
                )
            }
            // The list's title is the focused field's display label, or "" when there is no
            // focused item or controller.
            fieldListEvent.postEvent(
                RecentItemsInfo(
                    ArrayList(actions),
                    focusedItem.value?.controller?.displayLabel() ?: "",
                    view
                )
            )
        }
    }

    /**
     * Default does nothing; subclasses decide how busy state is shown.
     */
    open fun setBusy(isBusy: Boolean) {
    }

    /**
     * Publishes the outcome of a submit: a completion message and a close event on success,
     * an error dialog otherwise.
     */
    suspend fun raiseSubmittedEvent(
        updatedFeature: Feature?,
        popupHistory: PopupHistory?,
        result: Result<Unit, Exception>,
        popBackstack: Boolean,
        closeDrawer: Boolean
    ) {

        val resources = this.getApplication<Application>().resources

        // Only a Success produces a message; every other result leaves it null, which also skips
        // the two success-only calls below.
        val updateMessage: String? =
            when (result) {
                is Result.Success -> {
                    resources.getString(R.string.submitted_message)
                }
                else -> {
                    null
                }
            }

        updateMessage?.let {
            mainViewModel.showUpdateCompleted(it)
        }
        // The updating dialog is hidden for every outcome, before either the close event or the
        // error dialog is posted.
        mainViewModel.hideUpdatingDialogEvent.postEvent()

        if (updateMessage != null) {
            mainViewModel.publishSelectedPlace()
        }

        when (result) {
            is Result.Success -> {
                editEvent.postEvent(
                    CloseInfo(
                        popBackstack,
                        closeDrawer,
                        updatedFeature,
                        popupHistory
                    )
                )
            }
            else -> {
                // The message is chosen in this order: a runtime error two causes down, then the
                // exception's own type, then its direct cause's type, then the cause's message,
                // then the exception's message, then a generic string.
                val message = (result as? Result.Failure)?.exception?.let { exception ->
                    // Geometry outside the replica extent.
                    if (exception.cause?.cause?.let {
                            // Checks the cause of the cause; shallower or deeper runtime
                            // exceptions do not match here.
                            it as? ArcGISRuntimeException
                        }?.let {
                            it.errorCode == 3076 && it.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                        } == true
                    ) {
                        resources.getString(R.string.geometry_outside_replica_extent_error_message)
                    } else {
                        when (exception) {
                            // Failed to apply edits.
                            is LoadException.WrappedLoadException -> {
                                resources.getString(R.string.apply_edits_error_message)
                            }
                            // One or more attachments failed.
                            is LoadException.MultipleLoadException -> {
                                // errors.size both picks the plural form and fills the count, so 3
                                // failed attachments give the plural text for 3.
                                resources.getQuantityString(
                                    R.plurals.apply_attachments_error_message,
                                    exception.errors.size,
                                    exception.errors.size
                                )
                            }
                            else -> {
                                // Only the direct cause is inspected here. An UnknownHostException
                                // nested deeper falls to the generic message branch.
                                when (exception.cause) {
                                    // This is likely an offline connectivity error.
                                    is UnknownHostException -> resources.getString(R.string.offline_error_message)
                                    is JsonEmbeddedException -> {
                                        // Joins the cause's message (when not null) and each
                                        // detail with spaces. Example: message "A" with details
                                        // ["B","C"] gives "A B C".
                                        listOf(
                                            exception.cause?.localizedMessage
                                        ).filterNotNull().run {
                                            this + (exception.cause as? JsonEmbeddedException)?.details?.toList()
                                                .orEmpty()
                                        }.joinToString(" ")
                                    }
                                    else -> {
                                        when {
                                            // A cause with a blank message is passed over, so the
                                            // exception's own message is used instead.
                                            exception.cause != null && !exception.cause?.localizedMessage.isNullOrBlank() -> {
                                                exception.cause?.localizedMessage
                                            }
                                            exception.localizedMessage != null -> {
                                                exception.localizedMessage
                                            }
                                            else -> {
                                                // Reached only when there is no usable cause message
                                                // and the exception's message is null.
                                                resources.getString(R.string.unknown_error_message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } ?: ""
                // Multiple-load failures use the upload title; every other failure, including one
                // with no exception, uses the submit title.
                val title = if ((result as? Result.Failure)?.exception is LoadException.MultipleLoadException) {
                    resources.getString(R.string.upload_failed_title)
                } else {
                    resources.getString(R.string.submit_failed_title)
                }
                // A non-Success result that is not a Failure still reaches here, with an empty
                // message.
                showErrorDialog(message, title)
            }
        }
    }

    /**
     * Domain inputs store the value directly, and other non-Type inputs only mark the value state.
     * For a Type input, only a FeatureTemplate value does anything; any other value is ignored.
     */
    fun setFieldValue(item: AttributeListItem, value: Any?) {
        val controller = item.controller
        when {
            controller.inputKind() == FeatureTypeMode.Domain -> {
                item.setNewValue(value)
            }
            controller.inputKind() != FeatureTypeMode.Type -> {
                controller.updateValueState(true)
            }
            value is FeatureTemplate -> {
                controller.updateValueState(true)

                // The user is prompted only when the popup manager reports that the change needs
                // notification. Otherwise the type is applied at once, resetting values to
                // defaults.
                if (getFeatureEditor().popupManager.doesChangeRequireNotification(value)) {
                    // prompt the user to indicate if the changes should be applied
                    val title = getApplication<Application>().getString(R.string.change_feature_type_title)
                    val message = getApplication<Application>().getString(R.string.change_feature_type_message)
                    val keepValues =
                        getApplication<Application>().getString(R.string.change_feature_type_keep_values)
                    val resetValues =
                        getApplication<Application>().getString(R.string.change_feature_type_reset_values)
                    // The handler receives the user's button choice; keep-values is passed as the
                    // positive label and reset-values as the negative one.
                    val onResponse = FeatureTypeChangeHandler(this, value)
                    val dialogInfo =
                        YesNoPromptInfo(title, message, keepValues, resetValues, false, false, onResponse)

                    dialogEvent.postEvent(dialogInfo)
                } else {
                    applyFeatureType(value, PopupManager.FeatureTypeChangeMode.RESET_TO_DEFAULTS)
                }
            }
        }
    }

    abstract fun onReset()

    /**
     * Used to invoke the barcode scanner.
     */
    fun showBarcodeScanner(textBoxListItem: TextBoxListItem) {
        // check the status of the camera permission.
        when (PermissionHelper.checkCameraPermission()) {
            PermissionHelper.PermissionStatus.Granted -> {
                // permission is already granted. Launch the barcode scanner.
                barcodeScanEvent.postEvent(textBoxListItem)
            }
            else -> {
                // The permission request suspends inside viewModelScope, so it is cancelled if
                // this ViewModel is cleared first.
                viewModelScope.launch {
                    val activity = PermissionHelper.requireActivity

                    // permission is not granted, ask for it.
                    val permissionResults = PermissionHelper.requestCameraPermission()

                    val grantResults = permissionResults.grantResults

                    // An empty result posts nothing, so the scanner does not open and no
                    // permission event is raised.
                    if (grantResults.isEmpty()) {
                        // the permission request was interrupted.
                        return@launch
                    }
                    // Only the camera permission was requested, so only the first result is read.
                    when (grantResults[0]) {
                        PackageManager.PERMISSION_GRANTED -> {
                            barcodeScanEvent.postEvent(textBoxListItem)
                        }
                        PackageManager.PERMISSION_DENIED -> {
                            // Status is checked again after the denial. DeniedShouldPrompt does
                            // nothing, and any other status posts a permission event for the view
                            // to handle.
                            val status = PermissionHelper.checkCameraPermission()

                            when (status) {
                                PermissionHelper.PermissionStatus.DeniedShouldPrompt -> {
                                }
                                else -> {
                                    permissionEvent.postEvent()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    open fun showSubmitFailedDialog(message: String, title: String) {
        // The dialog title is always the fixed submit-failed string. The title parameter is only
        // posted through openField when the positive button is pressed.
        val dialogInfo = YesNoPromptInfo(
            getApplication<Application>().getString(R.string.submit_failed_title),
            message,
            getApplication<Application>().getString(R.string.submit_failed_view_button_title),
            getApplication<Application>().getString(R.string.cancel_button),
            false,
            false,
            {
                when (it) {
                    DialogButton.Positive -> {
                        openFieldEvent.postEvent(title)
                        // Reload runs right after openField is posted, and only for the positive
                        // button.
                        reload()
                    }
                    else -> {}
                }
            }
        )
        dialogEvent.postEvent(dialogInfo)
    }

    /**
     * Displays the given [message] with the given [title] in an error dialog.
     *
     * @param message the error message body
     * @param title the error dialog's title
     */
    open fun showErrorDialog(message: String, title: String) = confirm(message, title)

    /**
     * Applies the template through the popup manager and then sends a Dismissed form event to the
     * title resolver, if there is one. If anything throws, the message is shown under the
     * change-feature-type title and the dismissal is skipped.
     */
    open fun applyFeatureType(template: FeatureTemplate, changeMode: PopupManager.FeatureTypeChangeMode) {
        val featureEditor = getFeatureEditor()
        try {
            featureEditor.popupManager.updateValue(
                template, changeMode
            )
            featureEditor.titleResolver?.onFormEvent(FormEvent.Dismissed.instance)
        } catch (e: Exception) {
            // Failed to apply feature type: the user is told, and the feature keeps its type.
            confirm(e.localizedMessage ?: e.toString(), getApplication<Application>().getString(R.string.change_feature_type_title))
        }
        // Runs whether the change succeeded or failed, so the editor always redraws from the
        // current popup state.
        refreshEditor()
    }
}
