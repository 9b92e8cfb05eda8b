/*
 * Backs a read-only attribute row whose hint mirrors the controller's display value, with "--"
 * shown for an empty one. MediatorLiveData chains derive everything else: a change to the hint,
 * visibility, value flow or value data reruns the error check, and each change to the error reruns
 * the display text. Edit mode clears the value data.
 */
package app.velmeza

import android.app.Application
import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.auth.AuthSettings
import app.ui.TextFrameSequence

internal class ReadOnlyListItem(
    scope: CoroutineScope,
    application: Application,
    controller: AttributePopupField,
    formState: DomainFieldEntry,
    feature: Any?,
) : AttributeListItem(scope, application, controller, feature) {

    var pendingJob: Job? = null
    val formState: DomainFieldEntry = formState
    override fun getFieldName(): String = controller.fieldName()
    override fun getVelmeZaField(): VelmeZaField = formState.formField
    /**
     * The hint is seeded the same way as every later refresh: an empty display value becomes "--",
     * which computeError counts as empty for non-editable fields.
     */
    private val hintData = MutableLiveData(controller.displayValue().ifEmpty { "--" })
    val hintLive: MutableLiveData<String> = hintData
    val valueData = MutableLiveData<TextFrameSequence?>()
    val valueLive: MutableLiveData<TextFrameSequence?> = valueData
    /**
     * A null or false emission from the controller's value flow suppresses the required-field
     * error in computeError.
     */
    val requiredFlow = controller.valueFlow.asLiveData()
    val convertedFlow = AuthSettings.map(editable, TitleFormatMapper<Boolean, String>(application, controller) as androidx.arch.core.util.Function<Boolean, String>)
    val errorMessage = MediatorLiveData<String?>()
    val summaryData = MutableLiveData<String?>()
    val displayText = MediatorLiveData<String?>()
    val spannedText = MediatorLiveData<Spanned?>()
    override val inputSource: MediatorLiveData<*> get() = displayText
    override val errorText: LiveData<String?> get() = errorMessage

    init {
        // All four sources run the same check, which reads the current values of all of them.
        errorMessage.addSource(hintLive) {
            computeError(this@ReadOnlyListItem, controller, errorMessage, application)
        }
        errorMessage.addSource(visible) {
            computeError(this@ReadOnlyListItem, controller, errorMessage, application)
        }
        errorMessage.addSource(requiredFlow) {
            computeError(this@ReadOnlyListItem, controller, errorMessage, application)
        }
        errorMessage.addSource(valueLive) {
            computeError(this@ReadOnlyListItem, controller, errorMessage, application)
        }
        // This reruns whenever the error changes, so the display text drops to null while an error
        // is shown.
        displayText.addSource(hintLive) {
            resolveHint(displayText, this@ReadOnlyListItem, controller)
        }
        displayText.addSource(errorMessage) {
            resolveHint(displayText, this@ReadOnlyListItem, controller)
        }
        spannedText.addSource(requiredFlow) {
            spannedText.value = controller.formattedLabel()
        }
        spannedText.addSource(hintLive) {
            spannedText.value = controller.formattedLabel()
        }
    }

    /**
     * Commit first so that the refreshed hint reads the display value after the commit.
     */
    override suspend fun setValue(value: Any?) {
        commitValue(value)
        hintData.value = controller.displayValue().ifEmpty { "--" }
    }

    override fun onValueReset() {
        hintData.value = controller.displayValue().ifEmpty { "--" }
    }

    fun setEditMode(edit: Boolean) {
        val ff = formState
        if (!ff.formHelper.isFormFieldEditable(ff.formField)) return
        if (edit) {
            pendingJob?.cancel(null)
            // Clearing the value lets computeError run its checks, which it skips while the value
            // data is non-null.
            valueData.value = null
            hintData.value = controller.displayValue().ifEmpty { "--" }
        }
        // Re-post the current value so observers refresh.
        valueData.value = valueData.getValue()
    }

    companion object {
        fun resolveHint(
            hint: MediatorLiveData<String?>,
            item: ReadOnlyListItem,
            controller: AttributePopupField,
        ) {
            // Example: an error of null or "" yields the field key, while an error of "Required"
            // yields null.
            val errorVal = item.errorMessage.getValue()
            hint.setValue(
                if (errorVal.isNullOrEmpty()) controller.fieldKey
                else null,
            )
        }

        /**
         * Writes the item's error into hint. It writes null whenever the value data is set or the
         * controller is neither valid nor editable.
         */
        @JvmStatic
        fun computeError(
            item: ReadOnlyListItem,
            controller: AttributePopupField,
            hint: MediatorLiveData<String?>,
            context: Context,
        ) {
            val feat = item.valueLive.getValue()
            if (feat == null && (controller.isValid() || controller.isEditable())) {
                val editable = controller.isEditable()
                val inputVal = item.hintLive.getValue()
                // A non-editable field with no hint has no error; otherwise the controller state's
                // validation error is used.
                var msg = if (!editable && inputVal.isNullOrEmpty()) null
                else controller.state.validationError()

                if (msg == null) {
                    // Editable fields judge emptiness by the live display value, and the others by
                    // the hint, where "--" means empty. For example, a non-editable field with
                    // hint "--" that is enabled and required, with a value flow of true, gets the
                    // required-field string.
                    val anyVal = if (controller.isEditable()) controller.displayValue().isEmpty()
                    else inputVal.isNullOrEmpty() || inputVal == "--"
                    val reqVal = item.requiredFlow.getValue()
                    val st = controller.state
                    if (reqVal == true && st.isEnabled() && controller.isRequiredField() && anyVal) {
                        msg = context.getString(
                            com.esri.fieldmaps.R.string.feature_form_required_error,
                        )
                    }
                }
                hint.setValue(msg)
            } else {
                hint.setValue(null)
            }
        }
    }
}
