/*
 * Binds one AttributePopupField controller to LiveData for visibility, editability, input kind and
 * error events, and sends value writes through the controller's commitValue. refreshVisibility
 * recomputes editability and visibility. On a forced change it either resets the item or clears
 * the value. A listener job collects the controller's eventFlow and, on the first Modified event,
 * calls onValueReset and then cancels itself. valueJob holds that job, so starting a new listener
 * replaces the previous one.
 */
package app.velmeza

import app.portal.FeatureExtensions
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.ConsumableEvent
import app.ui.ScopedListItem
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class AttributeListItem(
    coroutineScope: CoroutineScope,
    application: Application,
    @JvmField val controller: AttributePopupField,
    val value: Any?
) : ScopedListItem(application, coroutineScope),
    VisibilityController {

    var isShown: Boolean = false
    private var valueJob: Job? = null
    /**
     * Seeded from the controller at construction; refreshVisibility compares against this value to
     * detect a change.
     */
    private val visibleMutable = MutableLiveData(controller.isVisibleField())
    val visible: MutableLiveData<Boolean> = visibleMutable

    val errorEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val errorEvents = errorEvent
    /**
     * Holds isRequiredField() and is recomputed on every visibility refresh, even when visibility
     * itself is unchanged.
     */
    private val editableMutable = MutableLiveData(controller.isRequiredField())
    val editable = editableMutable
    val displayValue = MutableLiveData(controller.inputKind())

    open suspend fun setValue(newValue: Any?) {
        commitValue(newValue)
    }

    suspend fun commitValue(newValue: Any?) {
        with(controller) {
            commitValue(newValue, false)
            // The value state is raised only when it is currently false and a non-null value was
            // written; committing null leaves it as is.
            if (!valueFlow.value && newValue != null) {
                updateValueState(true)
            }
        }
    }

    private suspend fun refreshVisibility(force: Boolean): Boolean {
        editableMutable.value = controller.isRequiredField()

        val currentState = controller.isVisibleField()
        // With no change the method returns false, and only the editability update above has run.
        if (currentState == visible.value) {
            return false
        }

        // Only a forced change touches the value: becoming visible runs reset(), becoming hidden
        // commits null; an unforced change just updates the LiveData.
        if (force) {
            if (currentState) {
                reset()
            } else {
                controller.commitValue(null, false)
            }
        }
        visibleMutable.value = currentState
        return true
    }

    override suspend fun setVisible(force: Boolean): Boolean =
        refreshVisibility(force)

    override fun isVisible(): LiveData<Boolean> = visible

    fun setNewValue(newValue: Any?) {
        // The listener starts before the commit is launched, so it is already collecting when that
        // coroutine runs.
        startListeningForValueModified()
        coroutineScope.launch {
            controller.commitValue(newValue, true)
            controller.updateValueState(true)
        }
    }

    fun startListeningForValueModified() {
        // Any earlier listener is cancelled so that at most one collector per item is running.
        valueJob?.cancel(null)
        valueJob = coroutineScope.launch {
            controller.eventFlow.collect(ValueModifiedCollector(this@AttributeListItem))
        }
    }

    suspend fun updateFieldType() {
        startListeningForValueModified()
        // Contingency groups are replaced with an empty insertion-ordered map before the state
        // refresh.
        controller.contingentTracker?.contingenciesByGroup = linkedMapOf<String, Any?>()
        controller.state.refresh()
        controller.eventChannel.emit(FieldEditState.Modified)

        if (displayValue.value != controller.inputKind()) {
            displayValue.value = controller.inputKind()
        }

        // The job is cancelled here whether or not its collector saw a Modified event.
        valueJob?.cancel(null)
        valueJob = null
    }

    abstract fun onValueReset()

    fun displayValidationErrors() {
        // Acts only while the value state is false; it then marks the state and emits Validated if
        // the field is valid or editable.
        if (!controller.valueFlow.value && (controller.isValid() || controller.isEditable())) {
            controller.updateValueState(true)
            coroutineScope.launch {
                controller.eventChannel.emit(FieldEditState.Validated)
            }
        }
    }

    abstract fun getVelmeZaField(): VelmeZaField
    abstract fun getFieldName(): String

    fun isValueValid(): Boolean {
        return controller.state.let { attr ->
            if (attr.isRequired()) {
                // A required field that is empty but nullable counts as invalid here; a non-required
                // empty nullable field counts as valid.
                if (attr.currentValue() == null && attr.allowsNull()) {
                    return false
                }
            } else if (attr.currentValue() == null && attr.allowsNull()) {
                return true
            }
            // Every remaining case, such as a required null field that disallows null, depends on
            // whether the state reports a validation error.
            return attr.validationError() == null
        }
    }

    abstract val inputSource: androidx.lifecycle.MediatorLiveData<*>
    abstract val errorText: LiveData<String?>

    suspend fun reset() {
        // The initial value is restored only when the feature has no object id; the reset hook and
        // flag clearing always run.
        if (FeatureExtensions.getObjectId(controller.state.formHelper.feature) == null) {
            controller.commitValue(value, false)
        }
        onValueReset()
        controller.valueWritten = false
        controller.updateValueState(false)
    }

    // Resets the item and stops listening once the value has been modified.
    private class ValueModifiedCollector(
        private val owner: AttributeListItem
    ) : FlowCollector<FieldEditState> {
        override suspend fun emit(value: FieldEditState) {
            // Other events are ignored and the listener keeps collecting until a Modified event
            // arrives.
            if (value == FieldEditState.Modified) {
                with(owner) {
                    onValueReset()
                    valueJob?.cancel(null)
                    valueJob = null
                }
            }
        }
    }
}
