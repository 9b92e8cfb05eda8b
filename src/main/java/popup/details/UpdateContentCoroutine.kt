/*
 * Refreshes one popup field's displayed value after the popup's expressions are loaded. It formats
 * the field through the popup manager and chooses the text to show. It then publishes that text,
 * clears the state live data and stores the label and formatted value in the shared copy
 * reference.
 */
package popup.details

import androidx.lifecycle.MutableLiveData
import app.popup.expression.PopupExpressionManager
import app.popup.loadExpressionManager
import app.portal.getFormattedDisplayValue
import app.ui.TextFrameSequence
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import kotlin.jvm.internal.Ref

class UpdateContentCoroutine(
    private val fieldFilter: PopupExpressionManager,
    private val contentRef: Ref.ObjectRef<PopupDetailsViewModel.CopyData?>,
    private val labelRef: Ref.ObjectRef<String>,
    private val popupManager: PopupManager,
    private val popupField: PopupField,
    private val contentLiveData: MutableLiveData<CharSequence?>,
    private val stateLiveData: MutableLiveData<TextFrameSequence?>
) {
    suspend fun run() {
        loadExpressionManager(fieldFilter)

        val label = labelRef.element
        val content = popupManager.getFormattedDisplayValue(popupField)
        val copyData = PopupDetailsViewModel.CopyData(label, content)

        // Errors take priority over blank values. An errored field shows the error dash HTML, a
        // blank or whitespace-only value shows a plain dash, and anything else is shown as
        // formatted.
        val text: CharSequence = when {
            fieldFilter.hasErrorForField(popupField) -> {
                PopupExpressionManager.getErrorDashHtml()
            }
            copyData.data.isBlank() -> {
                "-"
            }
            else -> {
                copyData.data
            }
        }

        contentLiveData.value = text
        stateLiveData.value = null
        // The copy reference keeps the formatted value rather than the dash, so a blank field
        // copies as blank.
        contentRef.element = copyData
    }
}
