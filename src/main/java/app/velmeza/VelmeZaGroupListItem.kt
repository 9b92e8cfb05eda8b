/*
 * Models a collapsible group of form fields that tracks whether the group is shown, which child
 * items are visible, and a combined validation state. setVisible forwards visibility to each child
 * controller in listItems, asks velmeZa whether the group itself is visible, and rebuilds itemList
 * from children whose isVisible is true. Each change to a child AttributeListItem's inputSource or
 * errorText calls updateValidationState. When groupsMatch is true, that state comes from
 * contingency constraint checks on the feature; otherwise it comes from the children's input and
 * error text.
 */
package app.velmeza

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.editing.CoroutineLauncher
import app.extensions.checkItems
import app.extensions.mapLive
import app.mapping.ItemListMapper
import app.ui.ScopedListItem
import app.util.observeInScope
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ContingencyConstraintViolation
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.fieldmaps.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class VelmeZaGroupListItem(
    scope: CoroutineScope,
    application: Application,
    @JvmField val velmeZaGroup: VelmeZaGroup,
    @JvmField val velmeZa: VelmeZaManager,
    var listItems: List<VisibilityController>,
) :
    ScopedListItem(application, scope), VisibilityController {
    val groupName = velmeZaGroup.label
    val expandedState = MutableLiveData(velmeZaGroup.initialState == VelmeZaGroup.State.Expanded)
    val itemList = MutableLiveData<List<VisibilityController>>(emptyList())
    /**
     * This is the same LiveData object as itemList, not a filtered copy.
     */
    val visibleItemList = itemList
    val stringsState = MutableLiveData<String>()
    val stringsLiveData =
        visibleItemList.mapLive(ItemListMapper()).mapLive(PopupTitleMapper<Boolean, String>(application, this))

    private val validationState = MutableLiveData(ValidationState.None)
    val validationStateLive = validationState
    private val validationMessage = MutableLiveData("")
    val validationMessageLive = validationMessage

    /**
     * Computed on first access, which is checkFieldGroupsMatch during init, so it reflects the
     * listItems passed to the constructor even if listItems is reassigned later.
     */
    private val fieldGroups by lazy(PopupItemIdsLambda(this, listItems) as () -> List<FieldGroup>)

    private val visibleFlag = MutableLiveData(velmeZa.isGroupVisible(velmeZaGroup))
    val visibleLive = visibleFlag
    override fun isVisible(): LiveData<Boolean> = visibleLive

    /**
     * Chooses which branch updateValidationState takes; it is set only by checkFieldGroupsMatch.
     */
    var groupsMatch = false

    var contingencyViolations: List<ContingencyConstraintViolation> = listOf()

    /**
     * Holds the observation jobs created in observeValidationStrings, two per attribute item.
     */
    val jobs = ArrayList<Job>()

    enum class ValidationState {
        None,
        Error,
        Warning,
    }

    init {
        listItems
            .filterIsInstance<AttributeListItem>()
            .forEach { observeValidationStrings(it, scope) }

        // A group that starts hidden keeps an empty itemList until setVisible reports it visible.
        if (visibleFlag.value == true) {
            itemList.value = getVisibleItems()
        }
        checkFieldGroupsMatch()
    }

    /**
     * Returns true if any child reported true, or if the group just became visible with at least
     * one attribute item. The work depends on whether velmeZa's group visibility changed: if it
     * did not, the list is only refreshed; if it did, the list is rebuilt or cleared.
     */
    override suspend fun setVisible(visible: Boolean): Boolean {
        var anyCalculated = false
        listItems.forEach { if (it.setVisible(visible)) anyCalculated = true }
        val newState = velmeZa.isGroupVisible(velmeZaGroup)
        if (visibleFlag.value == newState) {
            if (newState) itemList.value = getVisibleItems()
            return anyCalculated
        } else if (newState) {
            // Unlike the unchanged-visibility path, this keeps only AttributeListItem children.
            val items = getVisibleItems().filterIsInstance<AttributeListItem>()
            items.forEach {
                if (visible) {
                    it.reset()
                }
                // This is set for every item whatever the value of visible, so any attribute item
                // makes the call return true.
                anyCalculated = true
            }
            itemList.value = items
            visibleFlag.value = true
        } else {
            if (visible) {
                // When the group is hidden, only non-editable visible fields have null committed,
                // and only if visible is true.
                itemList.value?.filterIsInstance<AttributeListItem>()?.filter { !it.controller.isEditable() }?.forEach {
                    it.controller.commitValue(null, false)
                }
            }
            itemList.value = emptyList()
            // Restores the configured expanded state and clears validation, so the group reopens
            // as it was first built.
            expandedState.value = velmeZaGroup.initialState == VelmeZaGroup.State.Expanded
            validationState.value = ValidationState.None
            validationMessage.value = ""
            visibleFlag.value = false
        }
        return anyCalculated
    }

    fun getVisibleItems(): ArrayList<VisibilityController> {
        // filter out any fields that are not currently visible
        val itemList = ArrayList<VisibilityController>()
        listItems.forEach {
            if (it.isVisible().value == true) {
                itemList.add(it)
            }
        }
        return itemList
    }

    fun observeValidationStrings(item: AttributeListItem, scope: CoroutineScope) {
        item.inputSource.observeInScope(scope) { updateValidationState() }
            .also { jobs.add(it) }
        item.errorText.observeInScope(scope) { updateValidationState() }
            .also { jobs.add(it) }
    }

    /**
     * Field names from all field groups are de-duplicated in first-seen order and compared by
     * position, ignoring case. For example, groups [A, B] and [B, C] give [A, B, C]. Items named
     * [a, b, c] match. Items named [a, c, b] do not, and neither does an empty field list.
     */
    fun checkFieldGroupsMatch() {
        val fields = mutableListOf<String>()
        fieldGroups.forEach { fields.addAll(it.fields) }
        val fieldGroupItems = fields.toSet().toList()
        val items =
            listItems.filterIsInstance<AttributeListItem>().map { it.controller.fieldName() }
                .toList()
        groupsMatch =
            fieldGroupItems.isNotEmpty() && fieldGroupItems.size == items.size
                    && fieldGroupItems.zip(items)
                .all { (a, b) -> a.equals(b, ignoreCase = true) }
        if (groupsMatch) {
            listItems
                .filterIsInstance<AttributeListItem>()
                .forEach {
                    // On a match, each attribute item has auto-completion turned off, is marked
                    // shown, and gets its errorEvent fired.
                    it.controller.autoCompleting = false
                    it.isShown = true
                    CoroutineLauncher.trigger(it.errorEvent)
                }
        }
    }

    suspend fun updateFieldType() {
        listItems.filterIsInstance<AttributeListItem>().forEach { it.updateFieldType() }
    }

    fun updateValidationState() {
        var state = ValidationState.None
        var message = ""
        if (groupsMatch) {
            val isNew = velmeZa.isNewFeature
            val items =
                listItems.filterIsInstance<AttributeListItem>()
            var violations = listOf<ContingencyConstraintViolation>()
            // The constraints are validated only when checkItems passes. Otherwise violations
            // stays empty and the state is None.
            if (items.checkItems(isNew)) {
                val groups = fieldGroups
                val feature = velmeZa.feature
                if (feature is ArcGISFeature) {
                    // Keeps only violations whose field group name matches one of this group's
                    // field groups, ignoring case. A null featureTable yields no violations.
                    violations = feature.featureTable?.validateContingencyConstraints(feature)
                        ?.filter { violation ->
                            groups.any {
                                violation.fieldGroup.name.equals(
                                    it.name, ignoreCase = true
                                )
                            }
                        } ?: emptyList()
                }
            }
            contingencyViolations = violations
            val hasErrors =
                violations.any { it.type == ContingencyConstraintViolationType.ERROR }
            val hasWarnings =
                violations.any { it.type == ContingencyConstraintViolationType.WARNING }
            state = when {
                hasErrors -> ValidationState.Error
                hasWarnings -> ValidationState.Warning
                else -> ValidationState.None
            }
            if (hasErrors || hasWarnings) {
                // A message is set only on this path; the other branch always clears it to empty.
                message = context.getString(R.string.feature_form_contingent_value_error)
            }
        } else {
            // Only children currently in itemList count, so a hidden group always resolves to
            // None. Non-empty input text on a visible field counts as an error, and non-empty
            // errorText as a warning. Errors take precedence.
            val items = itemList.value
            val hasErrors = items?.filterIsInstance<AttributeListItem>()
                ?.filter { it.controller.isVisibleField() }
                ?.any { !(it.inputSource.value as? CharSequence).isNullOrEmpty() }
                ?: false
            val hasWarnings = items?.filterIsInstance<AttributeListItem>()
                ?.filter { it.controller.isVisibleField() }
                ?.any { !it.errorText.value.isNullOrEmpty() }
                ?: false
            state = when {
                hasErrors -> ValidationState.Error
                hasWarnings -> ValidationState.Warning
                else -> ValidationState.None
            }
        }
        // Values are assigned only when they differ, so observers are not notified of unchanged
        // values.
        if (validationState.value != state) {
            validationState.value = state
        }
        if (validationMessage.value != message) {
            validationMessage.value = message
        }
    }
}
