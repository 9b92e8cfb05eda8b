package app.velmeza

import android.content.Context
import android.content.res.Resources
import com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.Domain
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaText
import app.portal.FeatureExtensions
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the form of one feature being edited: the popup manager that edits its attributes, the
 * form definition's fields, groups and texts with their Arcade expressions, and the form title.
 */
class VelmeZaManager(
    val scope: CoroutineScope,
    val context: Context,
    @JvmField val feature: ArcGISFeature,
    val map: ArcGISMap,
    val definition: VelmeZaDefinition?,
    val userName: String?
) {
    val resources: Resources = context.resources

    val popup: Popup = Popup(feature, feature.featureTable.popupDefinition)

    @JvmField val popupManager: PopupManager = PopupManager(context, popup)

    // Taken before editing starts, so a difference means the feature was edited.
    @JvmField val originalAttributes: Map<String, Any?> = feature.attributes.toMap()

    @JvmField val originalGeometry: Geometry? = feature.geometry

    val isNewFeature: Boolean
        get() = FeatureExtensions.isNewFeature(feature)

    @JvmField val popupFields: List<PopupField> = popupManager.editableFields

    // The field groups of the table's contingent values definition, once it is loaded.
    val fieldGroups: List<FieldGroup>
        get() = feature.featureTable.contingentValuesDefinition
            ?.takeIf { it.loadStatus == LoadStatus.LOADED }
            ?.fieldGroups.orEmpty()

    // Expressions are evaluated only for features with a form definition.
    @JvmField val expressionEvaluator: VelmeZaExpressionEvaluator? =
        definition?.let { VelmeZaExpressionEvaluator(scope, feature, map, it) }

    var titleResolver: FormTitleResolver? = null

    private val formFields: List<VelmeZaField> =
        definition?.let { VelmeZaDefinition.flatten(it.formElements).filterIsInstance<VelmeZaField>() }.orEmpty()

    private var evaluationJob: Job? = null

    /** False while the editor validates every field in bulk; field-group changes are not passed on meanwhile. */
    @JvmField var notifyChanges = true

    fun start() {
        popupManager.startEditing()
        titleResolver = FormTitleResolver(definition?.title.orEmpty(), popupManager.title.orEmpty(), this)
        evaluationJob = scope.launch { evaluateExpressions() }
    }

    /** Ends the form; edits not finished yet are cancelled. */
    fun close() {
        evaluationJob?.cancel()
        if (popupManager.isEditing) {
            popupManager.cancelEditing()
        }
    }

    /** Drops the edits made to the feature. */
    fun discard() {
        evaluationJob?.cancel()
        popupManager.cancelEditing()
    }

    suspend fun evaluateExpressions(): SaveResult =
        expressionEvaluator?.evaluateExpressions() ?: SaveResult.NoChanges

    /** The fields whose value differs from the one the feature had when editing started. */
    fun editedFields(): List<PopupField> =
        popupFields.filter { field -> popupManager.getFieldValue(field) != originalAttributes[field.fieldName] }

    /** A value the form calculated for a field; valid when its value expression was evaluated. */
    class CalculatedValue(@JvmField val value: Any?, @JvmField val valid: Boolean)

    /** The value the field's form value expression calculated; null when the field has none. */
    fun calculateValue(field: AttributePopupField): CalculatedValue? {
        val expressionName = findFormField(field.getPopupField())?.valueExpressionName
        if (expressionName.isNullOrEmpty()) return null
        val result = expressionEvaluator?.getExpressionResult(expressionName)
        return CalculatedValue(result?.result, result != null)
    }

    fun findPopupField(fieldName: String): PopupField? =
        popupFields.firstOrNull { it.fieldName.equals(fieldName, ignoreCase = true) }

    fun findFormField(field: PopupField): VelmeZaField? =
        formFields.firstOrNull { it.fieldName.equals(field.fieldName, ignoreCase = true) }

    /** The form group whose elements hold the field's form field, null when it stands outside every group. */
    fun groupForField(field: PopupField): VelmeZaGroup? =
        definition?.formElements.orEmpty().filterIsInstance<VelmeZaGroup>().firstOrNull { group ->
            group.formElements.any { it is VelmeZaField && it.fieldName.equals(field.fieldName, ignoreCase = true) }
        }

    /** The field groups that hold any of the given fields. */
    fun forFieldNames(fieldNames: List<String>): List<FieldGroup> =
        fieldGroups.filter { group -> group.fields.any { name -> fieldNames.any { it.equals(name, ignoreCase = true) } } }

    fun fieldType(field: PopupField): Field.Type = popupManager.getFieldType(field)

    fun domain(field: PopupField): Domain? = popupManager.getDomain(field)

    fun fieldValue(field: PopupField): Any? = popupManager.getFieldValue(field)

    fun formattedValue(field: PopupField): String? = popupManager.getFormattedValue(field)

    /** The maximum text length of a text field, null for other fields or no limit. */
    fun getMaxLength(field: PopupField): Int? =
        if (fieldType(field) == Field.Type.TEXT) popupManager.getMaxLength(field).takeIf { it > 0 } else null

    /** The length of the value against the maximum, for example "12/255"; null without a limit. */
    fun textConstraintText(field: PopupField, isEditing: Boolean): String? {
        val maxLength = getMaxLength(field) ?: return null
        val length = (fieldValue(field) as? String)?.length ?: 0
        return if (isEditing || length > 0) "$length/$maxLength" else "$maxLength"
    }

    fun formatNumber(value: Number, fieldType: Field.Type): String =
        when (fieldType) {
            Field.Type.SHORT, Field.Type.INTEGER -> NumberFormat.getIntegerInstance().format(value)
            else -> NumberFormat.getNumberInstance().apply { maximumFractionDigits = 15 }.format(value)
        }

    /** How the field takes its value; null for fields the form cannot edit as a value. */
    fun getFieldMode(field: PopupField): FeatureTypeMode? =
        when {
            popupManager.isFeatureType(field) -> FeatureTypeMode.Type
            domain(field) is CodedValueDomain -> FeatureTypeMode.Domain
            else -> when (fieldType(field)) {
                Field.Type.DATE -> FeatureTypeMode.Date
                Field.Type.TEXT, Field.Type.GUID -> FeatureTypeMode.String
                Field.Type.SHORT -> FeatureTypeMode.Short
                Field.Type.INTEGER -> FeatureTypeMode.Integer
                Field.Type.FLOAT -> FeatureTypeMode.Float
                Field.Type.DOUBLE -> FeatureTypeMode.Double
                else -> null
            }
        }

    fun isFieldEditable(field: PopupField): Boolean = field.isEditable

    /** A form field is editable unless it says otherwise or its editable expression is false. */
    fun isFormFieldEditable(formField: VelmeZaField?): Boolean {
        if (formField == null) return true
        if (formField.isEditable == false) return false
        return expressionValue(formField.editableExpressionName) ?: true
    }

    fun isFormFieldVisible(formField: VelmeZaField): Boolean =
        expressionValue(formField.visibilityExpression) ?: true

    fun isEditable(formField: VelmeZaField): Boolean {
        val field = findPopupField(formField.fieldName) ?: return false
        return isFieldEditable(field) && isFormFieldEditable(formField)
    }

    /** Required when the form's required expression is true or the field takes no null. */
    fun isFieldRequired(field: PopupField, formField: VelmeZaField?): Boolean =
        expressionValue(formField?.requiredExpressionName) == true || !popupManager.isNullable(field)

    fun isElementVisible(text: VelmeZaText): Boolean = expressionValue(text.visibilityExpression) ?: true

    fun isGroupVisible(group: VelmeZaGroup): Boolean = expressionValue(group.visibilityExpression) ?: true

    // The Boolean result of the named expression, null without a name or a Boolean result.
    private fun expressionValue(expressionName: String?): Boolean? {
        if (expressionName.isNullOrEmpty()) return null
        return expressionEvaluator?.getExpressionResult(expressionName)
            ?.castTo(ArcadeExpressionReturnType.BOOLEAN) as? Boolean
    }
}
