/*
 * Holds the observable state of one attribute field in a form, on top of AttributeListItem. The
 * constructor wires several LiveData chains: an error-message mediator refreshed by visibility,
 * the Boolean stream from the field's value flow, and picked values; a label mapped from the
 * editable flag; and a popup title fed by that stream and the error mediator. For switch inputs it
 * also sets a checked flag from the current value and observes it in the coroutine scope.
 * onValueReset later pushes the field's display value and switch state back into these holders.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.Transformations;
import app.auth.AuthSettings;
import app.browse2.SwitchObserver;
import app.dornezo.VelmeZaValue;
import app.ui.ConsumableEvent;
import app.util.LifecycleWaiter;


import com.esri.fieldmaps.R;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputType;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch;

import kotlinx.coroutines.CoroutineScope;

public final class AttributePopupViewModel extends AttributeListItem {

    public final DomainFieldEntry provider;

    public final String fieldName;
    public final VelmeZaField field;

    /**
     * updateErrorText and updateTitle act only when this holds exactly Boolean.TRUE, so null and
     * false behave the same.
     */
    public final androidx.lifecycle.LiveData requiredState;

    /**
     * Holds the message written by updateErrorText; getInputSource returns this same mediator.
     */
    public final MediatorLiveData<String> title;

    public final MutableLiveData errorText;

    public final MediatorLiveData filteredItems;

    public final MediatorLiveData<String> popupTitle;

    public final MutableLiveData<ConsumableEvent<Object>> pickedValue;
    /**
     * pickedValueSource and valueSource refer to the same objects as pickedValue and valueState,
     * so a write through either name is seen through both.
     */
    public final MutableLiveData pickedValueSource;
    public final MutableLiveData<String> valueState;
    public final MutableLiveData valueSource;
    public final MutableLiveData<Boolean> switchChecked;
    /**
     * Both stay null unless the field's input type is a switch.
     */
    public final VelmeZaValue switchOnValue;
    public final VelmeZaValue switchOffValue;

    public AttributePopupViewModel(CoroutineScope coroutineScope,
                                   Application application,
                                   AttributePopupField field,
                                   DomainFieldEntry provider,
                                   Object lifecycleOwner) {
        super(coroutineScope, application, field, lifecycleOwner);
        this.provider = provider;
        requiredState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(field.getValueFlow());
        pickedValue = new MutableLiveData<>();
        pickedValueSource = pickedValue;
        switchChecked = new MutableLiveData<>();
        valueState = new MutableLiveData<>(field.displayValue());
        valueSource = valueState;
        MediatorLiveData<String> title = new MediatorLiveData<>();
        // All three sources run the same computation, so a change in any of them refreshes the
        // message.
        title.addSource(getVisible(), value -> updateErrorText(field, this, application, title));
        title.addSource(requiredState, value -> updateErrorText(field, this, application, title));
        title.addSource(pickedValueSource, value -> updateErrorText(field, this, application, title));
        this.title = title;
        errorText = new MutableLiveData<>();
        fieldName = field.fieldName();
        this.field = provider.formField;

        // Yields the field label, wrapped in the required-fields format when the editable value is
        // true.
        filteredItems = AuthSettings.map(getEditable(), new RequiredTitleMapper<>(application, field));
        MediatorLiveData<String> popupTitle = new MediatorLiveData<>();
        // Re-evaluated whenever either the Boolean stream or the error mediator emits.
        popupTitle.addSource(requiredState, new SwitchObserver(7, popupTitle, this));
        popupTitle.addSource(title, new app.basemap.SwitchObserver(9, popupTitle, this));
        this.popupTitle = popupTitle;
        new MutableLiveData<>(kotlin.collections.EmptyList.INSTANCE);
        VelmeZaField velmeZaField = field.state.formField;
        VelmeZaInputType inputType;
        // A missing form field or any non-switch input type leaves switchField null and skips the
        // switch setup below.
        if (velmeZaField != null) {
            inputType = velmeZaField.inputType;
        } else {
            inputType = null;
        }
        VelmeZaInputTypeSwitch switchField;
        if (inputType instanceof VelmeZaInputTypeSwitch) {
            switchField = (VelmeZaInputTypeSwitch) inputType;
        } else {
            switchField = null;
        }
        switchOnValue = switchField != null ? switchField.onValue : null;
        switchOffValue = switchField != null ? switchField.offValue : null;
        // A switch input starts checked when the current value matches its "on" value
        if (switchField != null && switchOnValue != null) {
            switchChecked.setValue(switchOnValue.matches(field.currentValue()));
        }
        // Holder starting at true, shared with the subscriber that observes switchChecked within
        // the coroutine scope.
        kotlin.jvm.internal.Ref.BooleanRef rb = new kotlin.jvm.internal.Ref.BooleanRef();
        rb.element = true;
        LifecycleWaiter.observeInScope(switchChecked, coroutineScope, new SwitchListItemSubscriber(rb, this, field, null));
    }

    /**
     * Uses the error mediator's text when the Boolean stream is TRUE and that text is non-empty,
     * otherwise the controller's field key. E.g. stream TRUE with text "" falls back to the field
     * key, as does any stream value other than TRUE.
     */
    public static final void updateTitle(MediatorLiveData<String> target, AttributePopupViewModel viewModel) {
        String text;
        if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel.requiredState.getValue(), Boolean.TRUE)) {
            LiveData title = viewModel.title;
            String current = (String) title.getValue();
            if (current != null && current.length() > 0) {
                text = (String) title.getValue();
            } else {
                text = viewModel.controller.getFieldKey();
            }
        } else {
            text = viewModel.controller.getFieldKey();
        }
        target.setValue(text);
    }

    /**
     * Publishes the field's validation error when there is one. Otherwise it publishes the
     * required message only if the stream is TRUE, the field is required and its value is null,
     * else null, clearing any message. E.g. no error, stream TRUE, required, value null gives the
     * required message; a value of 5 gives null.
     */
    public static final void updateErrorText(AttributePopupField field,
                                             AttributePopupViewModel viewModel,
                                             Context context,
                                             MediatorLiveData<String> target) {
        String errorMessage = field.state.validationError();
        target.setValue(errorMessage == null && kotlin.jvm.internal.Intrinsics.areEqual(viewModel.requiredState.getValue(), Boolean.TRUE)
                && field.isRequiredField() && field.currentValue() == null
                ? context.getString(R.string.feature_form_required_error) : errorMessage);
    }

    /**
     * Each holder is written only when its value differs, so observers get no redundant emission;
     * non-switch fields stop after the display value.
     */
    @Override
    public final void onValueReset() {
        Object current = valueSource.getValue();
        AttributePopupField popupField = controller;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(current, popupField.displayValue())) {
            valueState.setValue(popupField.displayValue());
        }
        VelmeZaValue onValue = switchOnValue;
        if (onValue == null) {
            return;
        }
        boolean checked = onValue.matches(popupField.currentValue());
        if (!kotlin.jvm.internal.Intrinsics.areEqual(switchChecked.getValue(), checked)) {
            switchChecked.setValue(checked);
        }
    }

    @Override
    public final VelmeZaField getVelmeZaField() {
        return field;
    }

    @Override
    public final String getFieldName() {
        return fieldName;
    }

    @Override
    public final MediatorLiveData getInputSource() {
        return title;
    }

    @Override
    public final LiveData<String> getErrorText() {
        return errorText;
    }
}
