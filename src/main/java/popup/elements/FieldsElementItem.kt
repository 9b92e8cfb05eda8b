/*
 * Builds the rows of a popup fields section. load sets the title and subtitle, keeps only visible
 * fields and turns each into a HeaderViewModel holding a label, a LiveData value and a LiveData
 * loading sequence. Fields whose name carries an expression name show loading steps and are filled
 * in a coroutine after the expression manager loads; other fields are formatted at once. Tapping a
 * row forwards its label and formatted value to onFieldSelected once that value exists.
 */
package popup.elements

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.popup.expression.PopupExpressionManager
import app.portal.getFormattedDisplayValue
import app.portal.getSafeFieldLabel
import app.ui.TextFrameSequence
import app.popup.PopupSteps
import app.editing.CoroutineLauncher
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import popup.details.HeaderViewModel
import popup.details.PopupDetailsViewModel.CopyData
import popup.details.PopupSectionItem

class FieldsElementItem(
    private val context: Context,
    private val fieldsPopupElement: FieldsPopupElement,
    popupContext: PopupExpressionManager,
    scope: CoroutineScope,
) : PopupElementItem<FieldsPopupElement>(fieldsPopupElement, popupContext, scope) {

    val fieldItems = MutableLiveData<List<PopupSectionItem>>(listOf())

    /**
     * Receives the copy data of a tapped row; when it is null, taps are ignored.
     */
    var onFieldSelected: ((CopyData) -> Unit)? = null

    override val layoutResId: Int = R.layout.fields_popup_element_item

    override suspend fun load() {
        titleText.value = fieldsPopupElement.title.ifEmpty {
            context.resources.getString(R.string.popup_fields_title_place_holder)
        }
        subtitleText.value = fieldsPopupElement.description

        // Filter visible fields.
        val fields = fieldsPopupElement.fields
            .filter { it.isVisible }
        // Map to field items.
        val popupFields = fields.map {
            // The label falls back from the safe field label, where an empty one counts as
            // missing, to the raw field name, and then to an empty string.
            val fieldLabel = CoroutineLauncher.emptyToNull(popupManager.getSafeFieldLabel(it)) ?: it.fieldName ?: ""
            // Stays null until the value is formatted, so tapping an expression row before its
            // coroutine finishes does nothing.
            var codedValueItem: CopyData? = null
            val fieldDataLive = MutableLiveData<CharSequence>()
            val loadingStepsLive = MutableLiveData<TextFrameSequence?>()
            // Expression-backed fields can only be formatted after popupContext.load() completes,
            // so they show loading steps and resolve asynchronously on scope.
            if (PopupExpressionManager.extractExpressionName(it.fieldName) != null) {
                loadingStepsLive.value = PopupSteps.getSteps()
                scope.launch {
                    popupContext.load()
                    val copyData = CopyData(fieldLabel, popupManager.getFormattedDisplayValue(it))
                    // An evaluation error shows the error dash markup instead of the value; a
                    // blank value shows a single dash.
                    fieldDataLive.value = if (popupContext.hasErrorForField(it)) {
                        PopupExpressionManager.getErrorDashHtml()
                    } else {
                        copyData.data.ifBlank { "-" }
                    }
                    codedValueItem = copyData
                    // Clearing the steps ends the loading state for this row.
                    loadingStepsLive.value = null
                }
            } else {
                val copyData = CopyData(fieldLabel, popupManager.getFormattedDisplayValue(it))
                fieldDataLive.value = if (popupContext.hasErrorForField(it)) {
                    PopupExpressionManager.getErrorDashHtml()
                } else {
                    copyData.data.ifBlank { "-" }
                }
                codedValueItem = copyData
            }
            HeaderViewModel(fieldLabel, fieldDataLive, loadingStepsLive) {
                codedValueItem?.let { data -> onFieldSelected?.invoke(data) }
            }
        }
        // Publish field items and expand when any are present.
        fieldItems.value = popupFields
        // True when at least one visible field produced a row, so an element with no visible
        // fields stays collapsed.
        expanded.value = fieldItems.value?.any() ?: false
    }
}
