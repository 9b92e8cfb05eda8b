/*
 * Holds the state for a value picker over one popup field: the full item list, the filter text,
 * the filtered list shown, and the empty-state title and subtitle. On creation it loads all items
 * off the main thread, taking feature types, contingent items or domain items depending on the
 * field. Each change to the items or the filter text reruns filtering and cancels the previous
 * pass. The empty-state texts are recomputed whenever any of their three sources changes. List
 * items come from createListItem, whose selection events call an optional callback and then launch
 * a coroutine with the selected item.
 */
package app.velmeza

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.ConsumableEvent
import app.ui.SwitchItem
import app.ui.observeEvent
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.jvm.internal.Ref

internal class PopupValuePickerViewModel(
    @JvmField val attributePopupField: AttributePopupField,
    application: Application
) : AndroidViewModel(application) {

    @JvmField var allItemsCache: List<Any?> = emptyList()
    @JvmField var collapsedItemsCache: List<Any?> = emptyList()

    val title = application.getString(R.string.popup_value_picker_filter, attributePopupField.displayLabel())
    val description = attributePopupField.fieldKey
    /**
     * Starts as an empty string, which the empty-state functions treat the same as no filter; each
     * change reruns filtering.
     */
    @JvmField val filterText = MutableLiveData<String>("")
    /**
     * Stays empty until the load in init completes, so the empty-state texts show the no-items
     * state until items arrive.
     */
    @JvmField val allItems = MutableLiveData<List<Any?>>(emptyList())
    val itemsErrorResult = MutableLiveData<ConsumableEvent<SwitchItem>>()
    // Items to display
    @JvmField val filteredItems = MediatorLiveData<List<Any?>>()
    val emptyStateTitle = MediatorLiveData<String?>()
    val emptyStateSubtitle = MediatorLiveData<String?>()

    /**
     * Kept private, but pendingResultView returns this same mutable instance, not a read-only
     * view.
     */
    private val pendingResult = MutableLiveData<ConsumableEvent<FormAction.SelectedValue>>()
    val pendingResultView: MutableLiveData<ConsumableEvent<FormAction.SelectedValue>> get() = pendingResult

    init {
        // Shared by every launchFilterItems call so that a new pass can cancel the last one.
        // Because the result is assigned only after withContext returns, a cancelled pass throws
        // instead of overwriting filteredItems with stale items.
        var filterJob: Job? = null
        // Restarts filtering, cancelling a filter run that is still in progress
        fun launchFilterItems() {
            filterJob?.cancel()
            filterJob = viewModelScope.launch {
                filteredItems.value = withContext(Dispatchers.Default) { FilterItemsCoroutine(this@PopupValuePickerViewModel, null).invoke(this, null) as List<Any?> }
            }
        }
        // Both sources hold values from construction, so when filteredItems gains an observer each
        // source fires once and the second launch cancels the first.
        filteredItems.addSource(allItems) { launchFilterItems() }
        filteredItems.addSource(filterText) { launchFilterItems() }

        // Each empty-state text depends on both lists and the filter, so it is recomputed when any
        // of them changes.
        emptyStateSubtitle.addSource(allItems) { emptyStateSubtitle.updateEmptyStateSubtitle(this) }
        emptyStateSubtitle.addSource(filteredItems) { emptyStateSubtitle.updateEmptyStateSubtitle(this) }
        emptyStateSubtitle.addSource(filterText) { emptyStateSubtitle.updateEmptyStateSubtitle(this) }
        emptyStateTitle.addSource(allItems) { emptyStateTitle.updateEmptyStateTitle(this) }
        emptyStateTitle.addSource(filteredItems) { emptyStateTitle.updateEmptyStateTitle(this) }
        emptyStateTitle.addSource(filterText) { emptyStateTitle.updateEmptyStateTitle(this) }
        // The item source is chosen in order: feature-type mode first, then fields with field
        // groups via ContingentValueItemsFinder, otherwise domain items. The list is built on
        // Dispatchers.Default and assigned on the main thread.
        viewModelScope.launch {
            allItems.value = when {
                (attributePopupField.inputKind() == FeatureTypeMode.Type) -> withContext(Dispatchers.Default) { FindAllTypesContinuation(this@PopupValuePickerViewModel, null).invoke(this, null) as List<Any?> }
                (attributePopupField.fieldGroups().isNotEmpty()) -> withContext(Dispatchers.Default) { ContingentValueItemsFinder(this@PopupValuePickerViewModel, null).invoke(this, null) as List<Any?> }
                else -> withContext(Dispatchers.Default) { FindAllDomainItemsCoroutine(this@PopupValuePickerViewModel, null).invoke(this, null) as List<Any?> }
            }
        }
    }

    companion object {
        /**
         * One filter pass of the items over a shared job holder (init's launchFilterItems, as the
         * observer group runs it): cancels the running pass and filters off the main thread.
         */
        @JvmStatic fun launchFilter(filterJob: Ref.ObjectRef<Job?>, viewModel: PopupValuePickerViewModel, target: MediatorLiveData<List<Any?>>) {
            filterJob.element?.cancel()
            filterJob.element = viewModel.viewModelScope.launch {
                target.value = withContext(Dispatchers.Default) { FilterItemsCoroutine(viewModel, null).invoke(this, null) as List<Any?> }
            }
        }

        /**
         * Returns null whenever filtered items exist. Otherwise it gives the generic subtitle when
         * there are no items at all, or the filtered subtitle formatted with the filter text. For
         * example, 5 items, filter "abc" and no matches give the formatted text with "abc". Items
         * with an empty filter and no filtered results yet give null.
         */
        @JvmStatic fun MediatorLiveData<String?>.updateEmptyStateSubtitle(viewModel: PopupValuePickerViewModel) {
            val filterText = viewModel.filterText.value
            value = if (!viewModel.filteredItems.value.isNullOrEmpty()) {
                null
            } else if (viewModel.allItems.value.isNullOrEmpty()) {
                viewModel.getApplication<Application>().getString(R.string.popup_value_picker_empty_state_subtitle)
            } else if (!filterText.isNullOrEmpty()) {
                viewModel.getApplication<Application>().getString(R.string.popup_value_picker_empty_state_filtered_subtitle_format, filterText)
            } else {
                null
            }
        }

        /**
         * Follows the same decision order as the subtitle, but the filtered title takes no filter
         * text.
         */
        @JvmStatic fun MediatorLiveData<String?>.updateEmptyStateTitle(viewModel: PopupValuePickerViewModel) {
            value = if (!viewModel.filteredItems.value.isNullOrEmpty()) {
                null
            } else if (viewModel.allItems.value.isNullOrEmpty()) {
                viewModel.getApplication<Application>().getString(R.string.popup_value_picker_empty_state_title)
            } else if (!viewModel.filterText.value.isNullOrEmpty()) {
                viewModel.getApplication<Application>().getString(R.string.popup_value_picker_empty_state_filtered_title)
            } else {
                null
            }
        }

        /**
         * Uses the field's own noValueLabel when it has one. The random UUID keeps this item's id
         * apart from real items. The null template makes it selected exactly when the field's
         * current value is null.
         */
        @JvmStatic fun PopupValuePickerViewModel.createNoValueListItem(onSelected: (() -> Unit)?) : TemplateSymbolLoader {
            val noValueBtnText = attributePopupField.noValueLabel
                ?: getApplication<Application>().getString(R.string.popup_value_picker_no_value)
            return createListItem(noValueBtnText, null, UUID.randomUUID().toString(), onSelected)
        }
    }

    // Creates a list item for a value or feature template and handles its selection.
    fun createListItem(title: String, featureTemplate: Any?, objectId: Any?, onSelected: (() -> Unit)?) : TemplateSymbolLoader {
        // A template counts as selected when its prototype attribute for this field equals the
        // field's current value; otherwise the value itself is compared.
        val isSelected = if (featureTemplate is FeatureTemplate) {
            featureTemplate.prototypeAttributes[attributePopupField.fieldName()] == attributePopupField.currentValue()
        } else {
            attributePopupField.currentValue() == featureTemplate
        }
        val selectRequest = TemplateSymbolLoader(viewModelScope, getApplication(), title, objectId, featureTemplate, isSelected, attributePopupField.featureTable())
        // On each selection event the optional callback runs first, then PopupItemCreateCoroutine
        // is launched in viewModelScope with the event value.
        selectRequest.resultSource.observeEvent(viewModelScope) {
            if (onSelected != null) {
                onSelected()
            }
            viewModelScope.launch { PopupItemCreateCoroutine(this@PopupValuePickerViewModel, it, null).invoke(this, null) }
        }
        return selectRequest
    }
}
