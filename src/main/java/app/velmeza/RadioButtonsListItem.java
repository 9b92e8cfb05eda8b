/*
 * A form item showing a field's coded values as radio buttons, kept in step with an
 * AttributePopupField. The constructor wires MediatorLiveData chains: changes to visibility,
 * isRequired or the selection event recompute the message held in displayText, and each new
 * displayText feeds validationError. The button list starts empty and a coroutine launched at the
 * end of construction runs the loader. Each item from createListItem observes its own selection
 * and, through SelectionChangeHandler, unchecks the others and posts the chosen value.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthSettings;
import app.browse2.CaseObserver;
import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;

import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * A form item that shows the coded values of a field's domain as a list of radio buttons.
 */
public final class RadioButtonsListItem extends AttributeListItem {
    public final LiveData isRequired;
    public final MutableLiveData<ConsumableEvent<SelectedValue>> selectionEvent;
    public final MutableLiveData selectionSource;
    public final MediatorLiveData<String> displayText;
    public final MutableLiveData errorMessage;
    public final String label;
    public final VelmeZaField formField;
    public final MediatorLiveData displayValue;
    public final MediatorLiveData<String> validationError;
    public final MutableLiveData<List<TemplateSymbolLoader>> itemsData;
    public final MutableLiveData items;

    public RadioButtonsListItem(CoroutineScope coroutineScope, Application application, AttributePopupField popupField, TextAreaFormField itemModel, Object initialValue) {
        super(coroutineScope, application, popupField, initialValue);
        // The helpers below treat isRequired as set only when it holds Boolean.TRUE; null or any
        // other value counts as false.
        isRequired = androidx.lifecycle.FlowLiveDataConversions.asLiveData(popupField.getValueFlow());
        this.selectionEvent = new MutableLiveData<>();
        selectionSource = this.selectionEvent;

        MediatorLiveData<String> displayTextSource = new MediatorLiveData<>();
        // All three sources run the same recomputation, so a visibility change, a new isRequired
        // value or a new selection event each refreshes the text.
        displayTextSource.addSource(getVisible(), value -> updateErrorMessage(popupField, this, application, displayTextSource));
        displayTextSource.addSource(isRequired, value -> updateErrorMessage(popupField, this, application, displayTextSource));
        displayTextSource.addSource(selectionSource, value -> updateErrorMessage(popupField, this, application, displayTextSource));
        displayText = displayTextSource;

        // errorMessage is the same object as displayText, so getInputSource and getErrorText
        // return one LiveData.
        errorMessage = displayTextSource;
        label = popupField.fieldName();
        formField = itemModel.formField;
        displayValue = AuthSettings.map(getEditable(), new TitleFormatMapper<>(application, popupField));

        MediatorLiveData<String> validationErrorSource = new MediatorLiveData<>();
        // validationError reacts to isRequired through a CaseObserver and to each new displayText
        // through updateDisplayText, which writes into this mediator.
        validationErrorSource.addSource(isRequired, new CaseObserver(validationErrorSource, this, 7));
        validationErrorSource.addSource(displayText, value -> updateDisplayText(validationErrorSource, this));
        validationError = validationErrorSource;

        // Until items is replaced, onValueReset and SelectionChangeHandler iterate an empty list.
        itemsData = new MutableLiveData(EmptyList.INSTANCE);
        items = itemsData;

        CoroutineLauncher.launch(
                coroutineScope,
                null,
                null,
                (scope, completion) -> new RadioButtonsListItemLoader(this, popupField).load(completion),
                3
        );
    }

    /**
     * Keeps the current displayText when isRequired is TRUE and that text is non-empty; in every
     * other case writes controller.displayValue(). E.g. isRequired TRUE with displayText
     * "Required" writes "Required", while isRequired FALSE always writes the controller's display
     * value.
     */
    public static final void updateDisplayText(MediatorLiveData<String> target, RadioButtonsListItem item) {
        String text;
        if (Intrinsics.areEqual(item.isRequired.getValue(), Boolean.TRUE)) {
            LiveData source = item.displayText;
            String current = (String) source.getValue();
            if (current != null && current.length() > 0) {
                text = (String) source.getValue();
            } else {
                text = item.controller.displayValue();
            }
        } else {
            text = item.controller.displayValue();
        }

        target.setValue(text);
    }

    /**
     * A validation error from the field state always wins; only when there is none, isRequired is
     * TRUE, the field is required and its current value is null is the required-field string set.
     * Otherwise the target gets the state's error, which may be null.
     */
    public static final void updateErrorMessage(AttributePopupField popupField, RadioButtonsListItem item, Context context, MediatorLiveData<String> target) {
        String validationError = popupField.state.validationError();
        target.setValue(validationError == null && Intrinsics.areEqual(item.isRequired.getValue(), Boolean.TRUE) && popupField.isRequiredField() && popupField.currentValue() == null
                ? context.getString(R.string.feature_form_required_error) : validationError);
    }

    @Override
    public final void onValueReset() {
        // A null list is skipped; each item's enabled flag is recomputed so the checked button
        // follows the reset value.
        List items = (List) this.items.getValue();
        if (items != null) {
            for (TemplateSymbolLoader item : (List<TemplateSymbolLoader>) items) {
                item.enabled.setValue(this.isItemSelected(item.featureTemplate, item.objectId));
            }
        }
    }

    public final TemplateSymbolLoader createListItem(Object value, Object key, String label) {
        boolean selected = this.isItemSelected(value, key);
        TemplateSymbolLoader result = new TemplateSymbolLoader(
                this.coroutineScope,
                this.context,
                label,
                key,
                value,
                selected,
                this.controller.featureTable()
        );
        MutableLiveData itemSelection = result.result;
        SelectionChangeHandler handler = new SelectionChangeHandler(this, value);
        // Each emission of the item's result LiveData, observed in the coroutine scope, runs a
        // SelectionChangeHandler bound to this item's value.
        CoroutineLauncher.observeIn(itemSelection, this.coroutineScope, handler);

        return result;
    }

    public final boolean isItemSelected(Object value, Object key) {
        ListItemIdentity identity;
        if (key instanceof ListItemIdentity) {
            identity = (ListItemIdentity) key;
        } else {
            identity = null;
        }

        // Only a ListItemIdentity key yields an identity key; any other key gives null.
        Object identityKey = identity != null ? identity.key : null;
        AttributePopupField controller = this.controller;
        // FeatureTemplate values are matched by identity key against the current value, all others
        // by the value itself; e.g. a coded item with code 3 is checked when currentValue() is 3.
        return value instanceof FeatureTemplate ? Intrinsics.areEqual(identityKey, controller.currentValue()) : Intrinsics.areEqual(controller.currentValue(), value);
    }

    @Override
    public final VelmeZaField getVelmeZaField() {
        return this.formField;
    }

    @Override
    public final String getFieldName() {
        return this.label;
    }

    @Override
    public final MediatorLiveData getInputSource() {
        return this.displayText;
    }

    @Override
    public final LiveData<String> getErrorText() {
        return this.errorMessage;
    }

    public static final class SelectedValue {
        public final Object value;

        public SelectedValue(Object value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return "SelectedValue(value=" + this.value + ")";
        }

        @Override
        public final int hashCode() {
            return this.value != null ? this.value.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SelectedValue) {
                    SelectedValue selected = (SelectedValue) other;
                    if (Intrinsics.areEqual(this.value, selected.value)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class ListItemIdentity {
        public final Object owner;
        public final Object key;

        public ListItemIdentity(CoroutineScope owner, Object key) {
            this.owner = owner;
            this.key = key;
        }

        @Override
        public final String toString() {
            return "ListItemIdentity(owner=" + this.owner + ", key=" + this.key + ")";
        }

        @Override
        public final int hashCode() {
            // Owner and key must both be non-null here, whereas equals compares them null-safely.
            int ownerHash = this.owner.hashCode() * 31;
            return this.key.hashCode() + ownerHash;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ListItemIdentity) {
                    ListItemIdentity identity = (ListItemIdentity) other;
                    if (Intrinsics.areEqual(this.owner, identity.owner) && Intrinsics.areEqual(this.key, identity.key)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
