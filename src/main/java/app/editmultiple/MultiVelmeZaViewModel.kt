/*
 * Drives one form that edits the same attributes on several selected map features at once. Each
 * feature gets its own VelmeZaManager, started during construction. The first manager's eligible
 * popup fields become shared MultiVelmeZaItem rows, each spanning all managers and wrapped in a
 * TextBoxListItem. Row state changes feed back into the map selection graphics, the rows' enabled
 * flags, navigation states and the LiveData of visible rows. Closing goes through requestClose,
 * which either prompts to discard or calls stopEditing directly. stopEditing either discards every
 * manager or finishes each one locally and then applies the edits through the first feature's
 * service table.
 */
package app.editmultiple

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.Analytics
import app.editing.EditViewModel
import app.editing.CloseInfo
import app.editing.CoroutineLauncher
import app.editing.LoadException
import app.velmeza.AttributePopupField
import app.velmeza.VelmeZaManager
import app.velmeza.FeatureTypeMode
import app.velmeza.FormEvent
import app.velmeza.TextBoxListItem
import app.velmeza.DomainFieldEntry
import app.featureutils.relationshipKeyFields
import app.picker.AlertInfo
import app.picker.DialogButton
import app.picker.YesNoPromptInfo
import app.portal.applyEdits
import app.portal.finishEditing
import app.portal.undoLocalEdits
import app.ui.Result
import app.util.observeInScope
import com.esri.arcgisruntime.arcgisservices.RelationshipRole
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.FeatureEditResult
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * features must hold at least one feature, because primaryEditor and layerName call first(), which
 * throws NoSuchElementException on an empty list.
 */
class MultiVelmeZaViewModel(
    application: Application,
    mainViewModel: MainViewModel,
    val features: List<ArcGISFeature>
) : EditViewModel(application, mainViewModel) {

    // launch the feature form manager for each feature
    private val featureItems = features.map {
        // Each manager runs in viewModelScope, so its work is cancelled with this viewmodel.
        // requireNotNull throws IllegalArgumentException if the main map has no value yet.
        VelmeZaManager(
            viewModelScope,
            application,
            it,
            requireNotNull(mainViewModel.map.value),
            null,
            mainViewModel.userName
        ).also { it.start() }
    }
    /**
     * Filled while items is being built, one entry per shared field. updateVisibleItems later uses
     * it to find the row model for a controller's current popup field.
     */
    private val itemsByPopupField = mutableMapOf<PopupField, MultiVelmeZaItem>()

    // all common editable fields across the selected features
    val items: List<TextBoxListItem> =
        featureItems.firstOrNull()?.let { firstItem ->
            // relationship key fields of the first feature are not editable here
            val keyFields = (
                (features.firstOrNull()?.relationshipKeyFields(RelationshipRole.DESTINATION) ?: listOf()) +
                    (features.firstOrNull()?.relationshipKeyFields(RelationshipRole.ORIGIN) ?: listOf())
                ).map { it.lowercase(Locale.getDefault()) }
            // Fields come only from the first manager, so a field that exists only on the other
            // features never gets a row.
            firstItem.popupFields.filter { field ->
                val fields = setOf(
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
                )
                // A field is kept only if its lowercased name is not a listed GNSS metadata name,
                // the first manager reports a domain for it, and it is not a relationship key. For
                // example, "ESRIGNSS_H_RMS" lowercases to a listed name and is dropped.
                field.fieldName.lowercase(Locale.getDefault()) !in fields &&
                    firstItem.domain(field) != null &&
                    field.fieldName.lowercase(Locale.getDefault()) !in keyFields
            }.map { popupField ->
                val formItem = MultiVelmeZaItem(
                    getApplication<Application>().resources,
                    featureItems,
                    popupField
                )
                // Registered before the row is returned, so the lookup in updateVisibleItems can
                // find it once items exists.
                itemsByPopupField[popupField] = formItem
                // The controller wraps the shared row model, so any value it sets reaches every
                // feature's manager held by that model.
                val controller = AttributePopupField(formItem)
                TextBoxListItem(
                    viewModelScope,
                    application,
                    controller,
                    formItem,
                    null, null
                ).also { listItem ->
                    // observed from the main looper's next turn: its first value comes once items is set
                    listItem.isEditingView.observeInScope(
                        viewModelScope + Dispatchers.Main,
                        action = { isActive ->
                            if (listItem.isEditingView.value == true) {
                                // While a row is in its editing view, the map selection is
                                // cleared. Leaving the editing view redraws the highlight for all
                                // features.
                                mainViewModel.clearSelection()
                            } else {
                                updateFeatureSelectionOverlay()
                            }
                            items.forEach {
                                // While one row is editing, every other row is disabled and the
                                // editing row stays enabled. When no row is editing, all rows are
                                // enabled again.
                                it.isEnabled = !(it != listItem && listItem.isEditingView.value == true)
                            }
                            updateNavigationStates(items)
                            updateVisibleItems()
                        }
                    )
                    // Each of the row's queues is routed to a separate action object bound to this
                    // viewmodel.
                    CoroutineLauncher.observeIn(
                        listItem.actionQueueView,
                        viewModelScope,
                        SetSelectedItemAction(this)
                    )
                    CoroutineLauncher.observeIn(listItem.pickerActionQueueView, viewModelScope, ApplyFeatureAction(this))
                    CoroutineLauncher.observeIn(listItem.dateActionQueueView, viewModelScope, SetPrimaryFieldAction(this))
                    CoroutineLauncher.observeIn(listItem.refreshQueueView, viewModelScope, ClearListAction(this))
                    // Every controller event recomputes navigation states. The collection lasts
                    // until viewModelScope is cancelled.
                    viewModelScope.launch {
                        controller.eventFlow.collect { data ->
                            updateNavigationStates(items)
                        }
                    }
                }
            }
        } ?: listOf()

    /**
     * Holds the current overlay redraw, so that a new call can cancel an unfinished one first.
     */
    var featureJob: Job? = null

    val changedItemsLiveData: MutableLiveData<List<TextBoxListItem>> = MutableLiveData()
    /**
     * The same object as changedItemsLiveData, exposed as read-only LiveData to observers.
     */
    val changedItemsData: LiveData<List<TextBoxListItem>> = changedItemsLiveData

    // the title for this viewmodel
    @JvmField val title: String = application.resources.getString(
        R.string.multi_feature_form_title,
        features.size
    )

    /**
     * The first manager serves as the editor handed to the base class and as the baseline for
     * detecting unsaved changes.
     */
    private val primaryEditor: VelmeZaManager = featureItems.first()

    // the name of the FeatureLayer containing the first selected feature
    @JvmField val layerName: String = features.first().featureTable.layer.name

    /**
     * Runs after all property initializers above, so items, itemsByPopupField and primaryEditor
     * are already set.
     */
    init {
        updateVisibleItems()
        updateFeatureSelectionOverlay()
        updateNavigationStates(items)
    }

    /**
     * Confirmations are posted as a plain alert with no choice to make.
     */
    override fun confirm(message: String, title: String) {
        CoroutineLauncher.postEvent(
            confirmEvent,
            AlertInfo(
                title,
                message
            )
        )
    }

    override fun clearGraphics() {
        mainViewModel.graphicsOverlay.graphics.clear()
    }

    override fun refreshEditor() {
        // Each row re-evaluates its field type before the visible list is recomputed, so the
        // visibility check uses the updated types.
        viewModelScope.launch {
            items.forEach {
                it.updateFieldType()
            }
            updateVisibleItems()
        }
    }

    override fun reload() {
        // do nothing for this viewmodel.
    }

    override fun getFeatureEditor(): VelmeZaManager = primaryEditor

    override fun applyFeatureType(
        template: FeatureTemplate,
        changeMode: PopupManager.FeatureTypeChangeMode
    ) {
        // A failure for one feature does not stop the type change from being applied to the
        // remaining features.
        var firstError: Exception? = null
        // Only the first exception is kept. If the second and fourth features fail, the dialog
        // shows the second feature's message.
        featureItems.forEach {
            try {
                it.popupManager.updateValue(template, changeMode)
                // The Dismissed event goes to the title resolver only when the type update for
                // that feature did not throw.
                it.titleResolver?.onFormEvent(FormEvent.Dismissed.instance)
            } catch (e: Exception) {
                firstError = firstError ?: e
            }
        }
        // The rows refresh and the type row resets before any error is shown. The message falls
        // back to toString when localizedMessage is null.
        refreshEditor()
        onReset()
        firstError?.let { confirm(it.localizedMessage ?: it.toString(), getApplication<Application>().getString(R.string.change_feature_type_title)) }
    }

    override fun onReset() {
        // Resets the first visible row whose input kind is the feature type. It does nothing when
        // the LiveData is unset or no such row is visible.
        changedItemsData.value?.filter { it.controller.inputKind() == FeatureTypeMode.Type }?.firstOrNull()
            ?.onValueReset()
    }

    fun requestClose() {
        // saveEvent fires before the check. Only the first feature is compared, by matching its
        // manager's originalAttributes against its current attributes.
        CoroutineLauncher.trigger(saveEvent)
        if (primaryEditor.originalAttributes != features.first().attributes) {
            CoroutineLauncher.postEvent(
                dialogEvent,
                YesNoPromptInfo(
                    getApplication<Application>().getString(R.string.edit_multiple_discard_edits_title),
                    getApplication<Application>().getString(R.string.discard_edits_message),
                    getApplication<Application>().getString(R.string.discard_button),
                    getApplication<Application>().getString(R.string.cancel_button),
                    true, true, { result ->
                        if (result == DialogButton.Positive) {
                            // Editing stops only on the positive button. Cancelling leaves the
                            // form open.
                            viewModelScope.launch {
                                stopEditing(false)
                            }
                        }
                    }
                )
            )
        } else {
            viewModelScope.launch {
                stopEditing(false)
            }
        }
    }

    // saves or discards the edits of all features and closes the form
    suspend fun stopEditing(
        shouldSave: Boolean
    ) {
        // The discard path undoes local edits on the first feature's table only when it is a
        // ServiceFeatureTable. It refreshes every feature, posts a close event and skips
        // raiseSubmittedEvent.
        if (!shouldSave) {
            featureItems.forEach {
                it.discard()
            }
            (features.firstOrNull()?.featureTable as? ServiceFeatureTable)?.let {
                undoLocalEdits(it)
            }
            features.forEach {
                it.refresh()
            }
            CoroutineLauncher.postEvent(
                editEvent,
                CloseInfo(
                    false,
                    false,
                    null,
                    null
                )
            )
            return
        }
        // list of results for each feature's edit
        val results: List<Result<*, *>> = featureItems.map { item ->
            item.popupManager.finishEditing()
        }
        // the first failed result
        var result: Result<*, *>? = results.firstOrNull { it is Result.Failure }
        // Edits are sent to the service only when no local finish failed. The first feature's
        // table carries the edits for all features.
        if (result == null) {
            // no local edit failed; apply the edits to the service
            result = (features.firstOrNull()?.featureTable as? ServiceFeatureTable)
                ?.let { sft ->
                    val applyEditsResult = applyEdits(sft)
                    // An apply failure keeps its exception. A success becomes a failure only if
                    // some FeatureEditResult completed with errors, wrapping that error or a blank
                    // Exception. Otherwise the result is null.
                    if (applyEditsResult is Result.Failure) {
                        Result.Failure<Unit, Exception>(applyEditsResult.exception)
                    } else if (applyEditsResult is Result.Success<*, *>) {
                        applyEditsResult.let {
                            @Suppress("UNCHECKED_CAST")
                            val featureEdits = it.value as List<FeatureEditResult>
                            val error = featureEdits.firstOrNull {
                                it.hasCompletedWithErrors()
                            }?.let { result ->
                                Result.Failure<Unit, Exception>(
                                    LoadException.WrappedLoadException(
                                        result.error ?: Exception()
                                    )
                                )
                            }
                            error
                        }
                    } else {
                        // Any other result type, or a table that is not a ServiceFeatureTable,
                        // yields null, which counts as no error.
                        null
                    }
                }
            // This is tracked whenever the local finishes succeed, whatever the apply result. With
            // three features the value is 3.0.
            Analytics.track(
                "Edit Multiple",
                "count",
                null, features.size.toFloat()
            )
            // A null apply result falls back to the first local result, which is known not to be a
            // failure here.
            result = result ?: results.first()
        }
        if (result is Result.Success) {
            // Domain caches refresh only after a full success, and only for the rows currently
            // visible.
            changedItemsLiveData.value?.forEach {
                it.updateDomainCache()
            }
        }
        raiseSubmittedEvent(
            null,
            null,
            result = result as Result<Unit, Exception>,
            popBackstack = false,
            closeDrawer = false
        )
    }

    fun updateFeatureSelectionOverlay() {
        // Cancelling first keeps two redraws from interleaving their clear and add steps on the
        // overlay.
        featureJob?.cancel()
        featureJob = viewModelScope.launch {
            // clear any previous graphics
            mainViewModel.graphicsOverlay.graphics.clear()
            // select all features
            val graphics = features.mapNotNull { graphic ->
                val symbol =
                    ((graphic.featureTable.layer as? FeatureLayer)?.renderer?.getSymbol(
                        graphic, true
                    ))
                // The symbol comes from the renderer of the feature's layer with the selected flag
                // set. A feature whose layer is not a FeatureLayer, or that gets no symbol, is
                // skipped.
                symbol?.let {
                    Graphic(graphic.geometry, it)
                }?.also { it ->
                    it.isSelected = true
                }
            }
            mainViewModel.graphicsOverlay.graphics.addAll(graphics)
        }
    }

    // refresh all displayed items in the items list.
    fun updateVisibleItems() {
        // A row is shown only if it is visible, has a row model, and its per-feature domains are
        // either all absent or present for every sub-field and all equal. For example, domains A,
        // A, A show the row, while A, A and none give two domains for three sub-fields and hide
        // it.
        changedItemsLiveData.value = items.filter { item ->
            val activeField = item.controller.state.popupField
            val formItem = itemsByPopupField[activeField]
            val visible = item.visible.value == true
            val list = if (visible && formItem != null) {
                formItem.subFields.filterIsInstance<DomainFieldEntry>().map { data ->
                    data.formHelper.domain(data.popupField)
                }.filterNotNull()
            } else {
                listOf()
            }
            // shown only when the features share one domain for the field, or have none
            visible && formItem != null && (
                list.isEmpty() || (
                    list.size == formItem.subFields.size && list.all {
                        it == list.first()
                    }
                )
            )
        }
    }
}
