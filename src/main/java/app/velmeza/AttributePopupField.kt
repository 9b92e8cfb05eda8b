/*
 * Adapts one popup field entry for the editing UI, reading labels, placeholders, constraint text
 * and validation messages through the entry's form helper and popup manager. Edits arrive through
 * updateValueState, which sets the edited flag on both valueState (seen through valueFlow) and the
 * entry, and through commitValue, which writes the value and can emit Modified on eventFlow.
 * autoCompleteValue commits first and then sets autoCompleting, while every commit clears that
 * flag before writing, so it stays true only until the next commit. The contingency matcher is
 * built once, when the object is constructed.
 */
package app.velmeza

import android.text.SpannableString
import android.text.Spanned
import app.errors.isContingentValuesError
import app.featureutils.FeatureUtils
import app.portal.getCodedValueDomain
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Domain
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.arcgisruntime.data.RangeDomain
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.fieldmaps.R
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeBarcodeScanner
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeComboBox
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeRadioButtons
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class AttributePopupField(@JvmField val state: DomainFieldEntry) {
    /**
     * Set only after applyValue returns without throwing, and nothing in this class resets it.
     */
    @JvmField var valueWritten: Boolean = false
    @JvmField var autoCompleting: Boolean = false
    /**
     * A MutableSharedFlow with no replay or buffer: emit suspends until current subscribers take
     * the event, and an event emitted while nobody collects is lost.
     */
    val eventChannel = MutableSharedFlow<FieldEditState>()
    val eventFlow: SharedFlow<FieldEditState> = eventChannel.asSharedFlow()
    /**
     * Starts from the entry's edited flag; updateValueState keeps the two in step.
     */
    private val valueState: MutableStateFlow<Boolean> = MutableStateFlow(state.edited)
    val valueFlow: StateFlow<Boolean> = valueState.asStateFlow()

    // Only created when the table's contingent values definition is loaded
    val contingentTracker: ContingencyMatcher? =
        featureTable()
            ?.takeIf { it.contingentValuesDefinition?.loadStatus == LoadStatus.LOADED }
            ?.let {
                // The feature, field name and field groups are read at construction, so the
                // matcher does not see later changes to the entry's groups.
                ContingencyMatcher(it, state.formHelper.feature, state.popupField.fieldName, state.getFieldGroups())
            }
    private val contingentSource: ContingencyMatcher? = contingentTracker
    val contingencyMatcher: ContingencyMatcher? = contingentSource

    /**
     * Text fields take the helper's text constraint; numeric fields with a range domain get both
     * bounds formatted into a string resource; every other case yields null.
     */
    val rangeConstraintText: String?
        get() {
            val helper = state.formHelper
            val popupField = state.popupField
            val fieldType = helper.fieldType(popupField)
            if (fieldType == Field.Type.TEXT) {
                return helper.textConstraintText(popupField, false)
            }
            if (FeatureUtils.isNumericType(fieldType) && helper.domain(popupField) is RangeDomain) {
                val domain = helper.domain(popupField) as RangeDomain
                val lower = domain.minValue as? Number
                val upper = domain.maxValue as? Number
                // A bound that is missing or not a Number gives no range text at all.
                if (lower != null && upper != null) {
                    val lowerText = helper.formatNumber(lower, fieldType)
                    val upperText = helper.formatNumber(upper, fieldType)
                    // The expression variant of the format is used when the table field is
                    // editable but its form field is not.
                    val formatRes = if (!helper.isFormFieldEditable(helper.findFormField(popupField)) && helper.isFieldEditable(popupField))
                        R.string.expression_popup_fields_constraints_range_format
                    else
                        R.string.popup_fields_constraints_range_format
                    return helper.resources.getString(formatRes, lowerText, upperText)
                }
            }
            return null
        }

    val contingentErrorMessage: String?
        get() {
            // A contingent-values warning is shown as one generic localized message, not as the
            // warning's own text.
            if (state.checksContingencies) {
                val helper = state.formHelper
                val validationWarning = helper.popupManager.getValidationWarning(state.popupField)
                if (validationWarning != null && validationWarning.isContingentValuesError()) {
                    return helper.resources.getString(R.string.feature_form_contingent_value_error)
                }
            }
            return null
        }

    fun displayValue(): String = state.valueString()

    val fieldKey: String?
        get() = state.formField?.description

    fun fieldName(): String = state.fieldName

    /** The popup manager's validation error message for this field; null when the value is valid. */
    val validationMessage: String?
        get() = state.validationError()

    /** The popup manager's validation warning message for this field (e.g. a contingent values warning); null when none. */
    val validationWarning: String?
        get() = state.formHelper.popupManager.getValidationWarning(state.popupField)?.message

    fun hasError(): Boolean = validationMessage != null

    fun hasWarning(): Boolean = validationWarning != null

    fun warningMessage(): String? = validationWarning

    /** The other fields tied to this one by its field groups' contingent values; their constraints are re-checked with it. */
    fun dependentFields(): List<String> =
        fieldGroups().flatMap { it.fields }.filterNot { it.equals(fieldName(), ignoreCase = true) }.distinct()

    /**
     * Precedence: form field label if non-null (even if empty), then a non-empty popup label, then
     * the field name; for example, no form field and an empty popup label on field "STATUS" give
     * "STATUS".
     */
    fun displayLabel(): String {
        state.formField?.label?.let { return it }
        val popupField = state.popupField
        return if (popupField.label.isNotEmpty()) popupField.label else popupField.fieldName
    }

    /** The label as styled text, for the header of a read-only item. */
    fun formattedLabel(): Spanned = SpannableString(displayLabel())

    val isFloatingPoint: Boolean
        get() = when (state.formHelper.fieldType(state.popupField)) {
            // Only these two types count; integer types give false.
            Field.Type.FLOAT, Field.Type.DOUBLE -> true
            else -> false
        }

    /**
     * Barcode input always asks for a value; type, domain and date kinds show a no-value text,
     * custom when the combo box or radio input defines one and the entry offers a no-value option;
     * other kinds fall back from the form hint to the popup tooltip.
     */
    fun placeholderText(): String {
        val formField = state.formField
        val resources = state.resources
        if (formField?.inputType is VelmeZaInputTypeBarcodeScanner) {
            return resources.getString(R.string.feature_form_enter_value)
        }
        return when (state.inputKind()) {
            FeatureTypeMode.Type, FeatureTypeMode.Domain, FeatureTypeMode.Date ->
                if (state.hasNoValueOption()) {
                    when (val inputType = formField?.inputType) {
                        is VelmeZaInputTypeComboBox -> inputType.noValueLabel
                        is VelmeZaInputTypeRadioButtons -> inputType.noValueLabel
                        else -> null
                    } ?: resources.getString(R.string.feature_form_no_value)
                } else {
                    resources.getString(R.string.feature_form_no_value)
                }
            else -> formField?.hint ?: state.popupField.tooltip
        }
    }

    fun isRequiredField(): Boolean = state.isRequired()

    // Valid while the popup manager reports no validation error for the field.
    fun isValid(): Boolean = state.validationError() == null

    fun isVisibleField(): Boolean {
        val formField = state.formField
        // Without a form field the field counts as visible; isEditable below follows the same
        // rule.
        return if (formField != null) state.formHelper.isFormFieldVisible(formField) else true
    }

    fun isEditable(): Boolean {
        val formField = state.formField
        return if (formField != null) state.formHelper.isFormFieldEditable(formField) else true
    }

    // The field itself is editable but its form field is not
    val isReadOnlyInForm: Boolean
        get() {
            if (state.formHelper.isFieldEditable(state.popupField)) {
                val formField = state.formField
                // With no form field the result is false, unlike isEditable, which then returns
                // true.
                if (formField != null && !state.formHelper.isFormFieldEditable(formField)) {
                    return true
                }
            }
            return false
        }

    /**
     * The flow is set before the entry, so collectors of valueFlow may run before the entry is
     * updated.
     */
    fun updateValueState(edited: Boolean) {
        valueState.value = edited
        state.updateEdited(edited)
    }

    suspend fun autoCompleteValue(value: Any?, triggerEvent: Boolean) {
        commitValue(value, triggerEvent)
        // Set after the commit because commitValue clears the flag; it stays true until the next
        // commitValue.
        autoCompleting = true
    }

    suspend fun commitValue(value: Any?, triggerEvent: Boolean) {
        try {
            // Cleared before writing, so a write that throws still clears the flag.
            autoCompleting = false
            state.applyValue(value)
            // Skipped when applyValue throws, which leaves the flag showing whether any write has
            // succeeded.
            valueWritten = true
        } catch (error: Exception) {
            // A value that cannot be written is ignored
        }
        // The event is sent even when the write failed, because the exception is swallowed above.
        if (!triggerEvent)
            return
        eventChannel.emit(FieldEditState.Modified)
    }

    val noValueLabel: String?
        get() {
            // Looks the form field up through the helper rather than using state.formField; null
            // when none is found.
            val formField = state.formHelper.findFormField(state.popupField) ?: return null
            return when (val inputType = formField.inputType) {
                is VelmeZaInputTypeComboBox -> inputType.noValueLabel
                is VelmeZaInputTypeRadioButtons -> inputType.noValueLabel
                else -> null
            }
        }

    fun inputKind(): FeatureTypeMode =
        state.inputKind()

    fun featureTable(): ArcGISFeatureTable? =
        state.formHelper.feature.featureTable

    fun getPopupField(): PopupField = state.popupField

    /**
     * Null for a null value, a feature with no table, or a field without a coded value domain;
     * codes are compared with ==, so an Int 1 does not match a Short code of 1.
     */
    fun codedValueName(value: Any?): String? {
        val table = state.formHelper.feature.featureTable ?: return null
        val fieldName = state.fieldName
        if (value == null) return null
        val domain = getCodedValueDomain(fieldName, table) ?: return null
        return domain.codedValues
            .firstOrNull { it.code != null && value == it.code }
            ?.name
    }

    fun fieldGroups(): List<FieldGroup> = state.getFieldGroups()

    fun fieldDomain(): Domain? = state.formHelper.domain(state.popupField)

    fun currentValue(): Any? = state.currentValue()
}
