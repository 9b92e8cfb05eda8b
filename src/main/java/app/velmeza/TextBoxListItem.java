/*
 * Backs one text-box attribute row of a feature form around an AttributePopupField controller. The
 * constructor chains LiveData: inputValue, the editing flag, the controller's value-state flow and
 * error events feed mediators for error text, contingent-value error, hint, placeholder span,
 * action button and counter, and each mediator is recomputed when any of its sources emits. The
 * static update methods each compute one such value from the item's current state and set it on
 * the mediator passed in. parseValue turns typed text into the field's numeric type,
 * updateDomainCache records recent values per table and field, and refreshActions posts one-shot
 * picker events.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;
import app.editing.FeatureTableSourceRegistry;
import app.auth.AuthSettings;
import app.ui.ConsumableEvent;
import androidx.lifecycle.FlowLiveDataConversions;
import app.util.LifecycleWaiter;


import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TextBoxListItem extends AttributeListItem {
    public final DomainFieldEntry provider;
    public final Function1<TextBoxListItem, Boolean> validator;
    /**
     * Set to true at construction, on reset and when the "--" placeholder is written.
     */
    public boolean edited;
    /**
     * The text shown in the box, seeded from the controller's display value; a TextBoxValueUpdater
     * observes its changes within the item's coroutine scope.
     */
    public final MutableLiveData<String> inputValue;
    public final String label;
    public final VelmeZaField formField;
    public final boolean editable;
    /** Cleared by the multi-feature form while another of its items is being edited. */
    public boolean isEnabled = true;
    public final MutableLiveData<NextDoneAction> focusTarget;
    public final MutableLiveData<ConsumableEvent<TextBoxListItem>> actionQueue;
    /**
     * Each ...View field is the very same object as the queue or flag declared just above it, not
     * a copy or a read-only wrapper.
     */
    public final MutableLiveData actionQueueView;
    /**
     * LiveData view of the controller's boolean value-state flow. ensureEdited sets that state to
     * true, and both the required-field error and getHasValue treat TRUE here differently from
     * false or unset.
     */
    public final androidx.lifecycle.LiveData valueFlow;
    public final MediatorLiveData displayValue;
    public final MutableLiveData<Boolean> isEditing;
    public final MutableLiveData isEditingView;
    public final MutableLiveData<ConsumableEvent<AttributePopupField>> dateActionQueue;
    public final MutableLiveData dateActionQueueView;
    public final MutableLiveData<ConsumableEvent<TextBoxListItem>> pickerActionQueue;
    public final MutableLiveData pickerActionQueueView;
    public final MutableLiveData<ConsumableEvent<Unit>> refreshQueue;
    public final MutableLiveData refreshQueueView;
    /**
     * Recomputed through updateError when the input, value state or error events change; the
     * editing and editability sources go through ContextObserver.
     */
    public final MediatorLiveData<String> errorText;
    public final MediatorLiveData contingentErrorText;
    public final MediatorLiveData<String> hintText;
    public final MediatorLiveData hasContent;
    public final MediatorLiveData<Boolean> isTextInput;
    /**
     * Built on first read by MultipleValuesProvider; updatePlaceholder shows it for optional
     * fields.
     */
    public final kotlin.Lazy placeholderSpan;
    public final MediatorLiveData<Spanned> displaySpan;
    public final MediatorLiveData<FieldAction> actionType;
    public final MediatorLiveData buttonLabel;
    public final MediatorLiveData buttonIcon;
    public final ValidationCheck validationCheck;
    public final MediatorLiveData<Boolean> showCounter;
    /**
     * Default-locale formats used by parseValue: the decimal one for DOUBLE and FLOAT fields, the
     * integer one for every other field type.
     */
    public final NumberFormat decimalFormat;
    public final NumberFormat integerFormat;

    /**
     * Builds the LiveData graph in dependency order. Hints take errorText and contingentErrorText
     * as sources, spans take isTextInput, actions take hasContent, and labels, icons and the
     * counter take actionType and the error mediators. Each block must therefore come after the
     * blocks whose fields it passes to addSource.
     */
    public TextBoxListItem(CoroutineScope scope, Application application, AttributePopupField controller, DomainFieldEntry provider, Function1<TextBoxListItem, Boolean> validator, Object owner) {
        super(scope, application, controller, owner);
        this.provider = provider;
        this.validator = validator;
        edited = true;
        MutableLiveData<String> input = new MutableLiveData<>(controller.displayValue());
        LifecycleWaiter.observeInScope(input, scope, new TextBoxValueUpdater(this, controller)::update);
        inputValue = input;
        label = controller.fieldName();
        formField = provider.formField;
        editable = controller.isEditable();
        focusTarget = new MutableLiveData<>(NextDoneAction.Next);
        actionQueue = new MutableLiveData<>();
        actionQueueView = actionQueue;
        valueFlow = FlowLiveDataConversions.asLiveData(controller.getValueFlow());
        displayValue = AuthSettings.map(getEditable(), new RequiredFieldsTitleMapper<>(application, controller));
        isEditing = new MutableLiveData<>(Boolean.FALSE);
        isEditingView = isEditing;
        dateActionQueue = new MutableLiveData<>();
        dateActionQueueView = dateActionQueue;
        pickerActionQueue = new MutableLiveData<>();
        pickerActionQueueView = pickerActionQueue;
        refreshQueue = new MutableLiveData<>();
        refreshQueueView = refreshQueue;
        // The three lambda sources call updateError directly, so any of them emitting refreshes
        // the message.
        MediatorLiveData<String> errorMediator = new MediatorLiveData<>();
        errorMediator.addSource(inputValue, value -> updateError(controller, errorMediator, this, application));
        errorMediator.addSource(isEditingView, new ContextObserver(controller, errorMediator, this, application, 0));
        errorMediator.addSource(getEditable(), new ContextObserver(controller, errorMediator, this, application, 1));
        errorMediator.addSource(valueFlow, value -> updateError(controller, errorMediator, this, application));
        errorMediator.addSource(getErrorEvents(), value -> updateError(controller, errorMediator, this, application));
        errorText = errorMediator;
        MediatorLiveData contingentMediator = new MediatorLiveData<>();
        contingentMediator.addSource(inputValue, new PopupFieldObserver(controller, contingentMediator, this));
        contingentMediator.addSource(isEditingView, new PopupFieldObserver(controller, contingentMediator, this));
        contingentMediator.addSource(getEditable(), new PopupFieldObserver(controller, contingentMediator, this));
        contingentMediator.addSource(valueFlow, new PopupFieldObserver(controller, contingentMediator, this));
        contingentMediator.addSource(getErrorEvents(), new PopupFieldObserver(controller, contingentMediator, this));
        contingentErrorText = contingentMediator;
        MediatorLiveData<String> hintMediator = new MediatorLiveData<>();
        hintMediator.addSource(inputValue, new PopupFieldObserver(this, hintMediator, controller));
        hintMediator.addSource(isEditingView, new PopupFieldObserver(this, hintMediator, controller));
        hintMediator.addSource(errorText, new PopupFieldObserver(this, hintMediator, controller));
        hintMediator.addSource(contingentErrorText, new PopupFieldObserver(this, hintMediator, controller));
        hintText = hintMediator;
        hasContent = AuthSettings.map(inputValue, new HasValueOrEditableMapper<>(controller));
        MediatorLiveData<Boolean> textInputMediator = new MediatorLiveData<>();
        textInputMediator.addSource(getDisplayValue(), type -> updateTextInput(textInputMediator, controller, type));
        // The mediator is seeded with the current input kind so isTextInput has a value before
        // getDisplayValue() emits.
        updateTextInput(textInputMediator, controller, controller.inputKind());
        isTextInput = textInputMediator;
        MultipleValuesProvider spanProvider = new MultipleValuesProvider(application);
        placeholderSpan = kotlin.LazyKt.lazy(spanProvider);
        MediatorLiveData<Spanned> spanMediator = new MediatorLiveData<>();
        spanMediator.addSource(valueFlow, new PopupFieldObserver(spanMediator, this, controller));
        spanMediator.addSource(inputValue, new PopupRequiredObserver(spanMediator, this, controller, 1));
        spanMediator.addSource(isTextInput, new PopupFieldObserver(spanMediator, this, controller));
        displaySpan = spanMediator;
        MediatorLiveData<FieldAction> actionMediator = new MediatorLiveData<>();
        actionMediator.addSource(hasContent, new PopupErrorObserver(actionMediator, this, controller));
        actionMediator.addSource(isEditingView, new PopupErrorObserver(actionMediator, this, controller));
        actionMediator.addSource(getDisplayValue(), new PopupRequiredObserver(actionMediator, this, controller, 2));
        actionType = actionMediator;
        buttonLabel = AuthSettings.map(actionType, new ButtonLabelMapper<>(controller, application, this));
        buttonIcon = AuthSettings.map(actionType, new ButtonIconMapper<>(controller, application, this));
        AuthSettings.map(buttonIcon, new NonNullDrawableMapper<>());
        validationCheck = new ValidationCheck(this);
        MediatorLiveData<Boolean> counterMediator = new MediatorLiveData<>();
        counterMediator.addSource(isEditingView, new PopupErrorObserver(counterMediator, controller, this));
        counterMediator.addSource(errorText, new PopupErrorObserver(counterMediator, controller, this));
        counterMediator.addSource(contingentErrorText, new PopupErrorObserver(counterMediator, controller, this));
        showCounter = counterMediator;
        decimalFormat = NumberFormat.getNumberInstance();
        integerFormat = NumberFormat.getIntegerInstance();
        // A non-editable field with no display value shows "--" rather than an empty box.
        if (!controller.isEditable()) {
            CharSequence current = inputValue.getValue();
            if (current == null || current.length() == 0) {
                edited = true;
                inputValue.setValue("--");
            }
        }
    }

    /**
     * Any content gives Clear, with or without focus. Without content, kinds other than String and
     * numeric give Date for date fields and Details otherwise. String and numeric fields give
     * Barcode when scanning is enabled and None if not; for example, an empty numeric field with
     * scanning off gets None.
     */
    public static final void updateActionType(MediatorLiveData mediator, AttributePopupField controller, TextBoxListItem item) {
        Object focused = item.isEditingView.getValue();
        Boolean trueValue = Boolean.TRUE;
        boolean isFocused = Intrinsics.areEqual(focused, trueValue);
        LiveData content = item.hasContent;
        mediator.setValue(isFocused && Intrinsics.areEqual(content.getValue(), trueValue) ? FieldAction.Clear
                : Intrinsics.areEqual(content.getValue(), trueValue) ? FieldAction.Clear
                : controller.inputKind() != FeatureTypeMode.String && !controller.inputKind().isNumeric() ? controller.inputKind() == FeatureTypeMode.Date ? FieldAction.Date : FieldAction.Details
                : controller.state.isBarcodeScanningEnabled() ? FieldAction.Barcode : FieldAction.None);
    }

    public static final void updateHint(MediatorLiveData mediator, AttributePopupField controller, TextBoxListItem item) {
        LiveData error = item.errorText;
        String message = (String) error.getValue();
        // The message is errorText, or the contingent error when errorText is null.
        if (message == null) {
            message = (String) item.contingentErrorText.getValue();
        }
        String hint;
        // A field that is read-only in the form shows its field key whenever errorText is empty,
        // even if a contingent error exists.
        if (controller.isReadOnlyInForm()) {
            CharSequence current = (CharSequence) error.getValue();
            if (current == null || current.length() == 0) {
                hint = controller.getFieldKey();
                mediator.setValue(hint);
                return;
            }
        }
        LiveData focused = item.isEditingView;
        // Focused with no message: the field key, or the range-constraint text when the key is
        // null. Explicitly unfocused with no message: the field key. With a message, or with an
        // unset focus flag, the hint is null; for example, an unfocused field with a required
        // error gets no hint.
        if (Intrinsics.areEqual(focused.getValue(), Boolean.TRUE) && (message == null || message.length() == 0)) {
            String fieldKey = controller.getFieldKey();
            hint = fieldKey == null ? controller.getRangeConstraintText() : fieldKey;
        } else {
            hint = Intrinsics.areEqual(focused.getValue(), Boolean.FALSE) && (message == null || message.length() == 0) ? controller.getFieldKey() : null;
        }
        mediator.setValue(hint);
    }

    /**
     * Optional fields get the lazy placeholder span when the box is a text input not yet written
     * to, or when it is explicitly not a text input. Every other case, including an unset
     * isTextInput and a text input already written to, shows the controller's placeholder text.
     */
    public static final void updatePlaceholder(MediatorLiveData mediator, AttributePopupField controller, TextBoxListItem item) {
        LiveData textInput = item.isTextInput;
        boolean isText = Intrinsics.areEqual(textInput.getValue(), Boolean.TRUE);
        DomainFieldEntry state = controller.state;
        kotlin.Lazy span = item.placeholderSpan;
        mediator.setValue(isText && !controller.valueWritten && state.isOptional() ? (Spanned) span.getValue()
                : Intrinsics.areEqual(textInput.getValue(), Boolean.FALSE) && state.isOptional() ? (Spanned) span.getValue() : new SpannableString(controller.placeholderText()));
    }

    /**
     * The box accepts typing only for editable String or numeric kinds; a null kind counts as not
     * a text input.
     */
    public static final void updateTextInput(MediatorLiveData<Boolean> mediator, AttributePopupField controller, FeatureTypeMode type) {
        mediator.setValue(type == null ? Boolean.FALSE : Boolean.valueOf(controller.isEditable() && (type == FeatureTypeMode.String || type.isNumeric())));
    }

    /**
     * Only String fields that have a maximum length and are not read-only in the form can show a
     * counter. With a field key it shows only while errorText or contingentErrorText is non-empty;
     * without a key it shows while the item is being edited. Every other case returns false.
     */
    public static final boolean shouldShowCounter(AttributePopupField controller, TextBoxListItem item) {
        DomainFieldEntry state = controller.state;
        Integer maxLength = state.formHelper.getMaxLength(state.popupField);
        boolean show = false;
        if (maxLength != null && controller.inputKind() == FeatureTypeMode.String && !controller.isReadOnlyInForm()) {
            if (controller.getFieldKey() != null) {
                String error = item.errorText.getValue();
                if (!(error != null && error.length() > 0)) {
                    String contingentError = (String) item.contingentErrorText.getValue();
                    if (!(contingentError != null && contingentError.length() > 0)) {
                        return show;
                    }
                }
                show = true;
            } else {
                show = Intrinsics.areEqual(item.isEditing.getValue(), Boolean.TRUE);
            }
        }
        return show;
    }

    public static final void updateError(AttributePopupField controller, MediatorLiveData<String> mediator, TextBoxListItem item, Context context) {
        boolean isEditable = controller.isEditable();
        String message = null;
        // Non-editable fields that are not read-only in the form never show an error.
        if (!isEditable && !controller.isReadOnlyInForm()) {
            mediator.setValue(null);
            return;
        }
        boolean hasValue = item.getHasValue();
        DomainFieldEntry state = controller.state;
        // A validation error from the entry takes precedence, and it is looked up only when
        // getHasValue is true.
        if (hasValue) {
            message = state.validationError();
        }
        if (message == null) {
            boolean empty;
            // Read-only fields judge emptiness by the controller's display value, all others by
            // the typed text.
            if (controller.isReadOnlyInForm()) {
                empty = controller.displayValue().length() == 0;
            } else {
                CharSequence current = item.inputValue.getValue();
                empty = current == null || current.length() == 0;
            }
            // The required error needs all five: editing exactly FALSE (not unset), value state
            // TRUE, a non-optional entry, a required field and no value. For example, a required
            // field left empty shows it once focus is lost after the value state is set, but not
            // while still focused.
            if (Intrinsics.areEqual(item.isEditingView.getValue(), Boolean.FALSE) && Intrinsics.areEqual(item.valueFlow.getValue(), Boolean.TRUE) && !state.isOptional() && controller.isRequiredField() && empty) {
                message = context.getString(com.esri.fieldmaps.R.string.feature_form_required_error);
            }
        }
        mediator.setValue(message);
    }

    /**
     * Only fields that belong to field groups and are editable or read-only in the form report a
     * contingent-value error, and only while getHasValue is true; every other case sets null.
     */
    public static final void updateContingentError(MediatorLiveData mediator, AttributePopupField controller, TextBoxListItem item) {
        boolean empty = controller.fieldGroups().isEmpty();
        if (!empty && (controller.isEditable() || controller.isReadOnlyInForm())) {
            mediator.setValue(item.getHasValue() ? controller.getContingentErrorMessage() : null);
            return;
        }
        mediator.setValue(null);
    }

    /**
     * Discards typed text by reloading the controller's display value into the box.
     */
    @Override
    public final void onValueReset() {
        edited = true;
        inputValue.setValue(controller.displayValue());
    }

    // Parses localized number text into the field's numeric type; text that cannot be parsed is returned unchanged
    public final Serializable parseValue(String fieldValue) {
        // The original string is returned when the field-type lookup throws, when parsing fails or
        // yields infinity or NaN, or when the number is out of range for an INTEGER or SHORT
        // field. Other field types keep the parsed Number as it is.
        Serializable result = fieldValue;
        DomainFieldEntry provider = this.provider;
        Field.Type fieldType;
        Field.Type doubleType;
        try {
            fieldType = provider.formHelper.fieldType(provider.popupField);
            doubleType = Field.Type.DOUBLE;
        } catch (Exception e) {
            return result;
        }
        PopupField popupField = provider.popupField;
        VelmeZaManager featureManager = provider.formHelper;
        try {
            // DOUBLE and FLOAT fields parse with decimals. All others use the integer format,
            // whose integer-only parsing stops at the decimal separator, so "3.7" yields 3.
            Number number = (fieldType != doubleType && featureManager.fieldType(popupField) != Field.Type.FLOAT ? integerFormat : decimalFormat).parse(fieldValue);
            if (number == null) {
                return fieldValue;
            }
            double parsedDbl = number.doubleValue();
            if (!Double.isInfinite(parsedDbl) && !Double.isNaN(parsedDbl)) {
                Field.Type targetType = featureManager.fieldType(popupField);
                switch (targetType) {
                    case FLOAT:
                        result = number.floatValue();
                        break;
                    case INTEGER:
                        // Checks against int bounds: "3000000000" on an INTEGER field comes back
                        // as the unchanged string.
                        if (!(parsedDbl > 2.147483647E09) && !(parsedDbl < -2.147483648E09)) {
                            result = number.intValue();
                        }
                        break;
                    case SHORT:
                        // On a SHORT field, "40000" exceeds 32767 and is returned as the string.
                        if (!(parsedDbl > 32767.0) && !(parsedDbl < -32768.0)) {
                            result = number.shortValue();
                        }
                        break;
                    case DOUBLE:
                        result = number.doubleValue();
                        break;
                    default:
                        result = number;
                        break;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Sets the controller's value state to true from a coroutine launched in the item's scope, and
     * only when that state currently reads false. The check is synchronous, while the update
     * happens inside the coroutine.
     */
    public final void ensureEdited() {
        if (!controller.getValueFlow().getValue()) {
            // Coroutine body with no suspension points: create makes a fresh instance for each
            // start, and invokeSuspend finishes in one step.
            @DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.TextBoxListItem$ensureEdited$1", f = "TextBoxListItem.kt", l = {}, m = "invokeSuspend")
            final class EnsureEditedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
                public EnsureEditedContinuation(Continuation<? super EnsureEditedContinuation> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((EnsureEditedContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new EnsureEditedContinuation((Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    TextBoxListItem.this.controller.updateValueState(true);
                    return Unit.INSTANCE;
                }
            }
            EnsureEditedContinuation block = new EnsureEditedContinuation(null);
            CoroutineLauncher.launch(coroutineScope, null, null, block, 3);
        }
    }

    // Stores the current value with previously entered values of this field for the feature table
    public final void updateDomainCache() {
        AttributePopupField controller = this.controller;
        FeatureTypeMode type = controller.inputKind();
        FeatureTypeMode stringType = FeatureTypeMode.String;
        // Only String, numeric and coded-value-domain fields qualify, and only once a value has
        // been written that passes validation.
        boolean supported = type == stringType || controller.inputKind().isNumeric() || (controller.inputKind() == FeatureTypeMode.Domain && controller.fieldDomain() instanceof CodedValueDomain);
        if (supported && controller.valueWritten && controller.state.validationError() == null) {
            Object current = controller.currentValue();
            String text;
            if (current instanceof String) {
                text = (String) current;
            } else {
                text = null;
            }
            // Empty strings and values written by autocompletion are not stored.
            if (!(text != null && text.length() == 0) && !controller.autoCompleting) {
                Domain domain = controller.fieldDomain();
                CodedValueDomain codedDomain = null;
                if (domain instanceof CodedValueDomain) {
                    codedDomain = (CodedValueDomain) domain;
                }
                if (codedDomain != null) {
                    List<CodedValue> codedValues = codedDomain.getCodedValues();
                    // Coded-value domains with fewer than seven codes are skipped.
                    if (((Collection) codedValues).size() < 7) {
                        return;
                    }
                }
                Object value = controller.currentValue();
                if (value != null) {
                    ArcGISFeatureTable table = controller.featureTable();
                    if (table != null) {
                        List sources = FeatureTableSourceRegistry.findSources(controller.fieldName(), table);
                        List previousValues = sources == null ? EmptyList.INSTANCE : sources;
                        Collection currentValues = (Collection) kotlin.collections.CollectionsKt.listOf(value);
                        ArrayList otherValues = new ArrayList<>();
                        for (Object previous : (Iterable) previousValues) {
                            if (!Intrinsics.areEqual(previous, value)) {
                                otherValues.add(previous);
                            }
                        }
                        // The current value comes first, then the first two earlier values; with
                        // earlier values [a, b, c] and current d, the entry becomes [d, a, b].
                        List newEntries = kotlin.collections.CollectionsKt.plus(currentValues, (Iterable) kotlin.collections.CollectionsKt.take(otherValues, 2));
                        String fieldName = controller.fieldName();
                        // The registry maps each table to a map from field name to at most three
                        // recent values. The per-table map is replaced rather than changed in
                        // place, so the immutable map made by mapOf is never written to.
                        LinkedHashMap registry = FeatureTableSourceRegistry.registry;
                        Map tableEntries = (Map) registry.get(table);
                        Map updatedEntries;
                        if (tableEntries == null) {
                            updatedEntries = kotlin.collections.MapsKt.mapOf(new Pair<>(fieldName, newEntries));
                        } else {
                            updatedEntries = kotlin.collections.MapsKt.toMutableMap(tableEntries);
                            updatedEntries.put(fieldName, newEntries);
                        }
                        registry.put(table, updatedEntries);
                    }
                }
            }
        }
    }

    /**
     * Returns true outright for fields read-only in the form, for shown items with field groups,
     * and when the value state is TRUE while editing is FALSE. Otherwise it is true only if the
     * typed text is non-empty; for example, an unshown field being edited with empty text returns
     * false.
     */
    public final boolean getHasValue() {
        boolean shown = isShown();
        AttributePopupField controller = this.controller;
        boolean hasValue = true;
        if ((!shown || ((Collection) controller.fieldGroups()).isEmpty())
                && (!Intrinsics.areEqual(valueFlow.getValue(), Boolean.TRUE) || !Intrinsics.areEqual(isEditingView.getValue(), Boolean.FALSE)) && !controller.isReadOnlyInForm()) {
            String input = inputValue.getValue();
            if (!(input != null && input.length() > 0)) {
                hasValue = false;
            }
        }
        return hasValue;
    }

    /**
     * Only editable fields that are not text inputs act. Date fields start listening for value
     * changes and post the controller to dateActionQueue; other kinds post this item to
     * actionQueue.
     */
    public final void refreshActions() {
        AttributePopupField controller = this.controller;
        if (controller.isEditable() && !Intrinsics.areEqual(isTextInput.getValue(), Boolean.TRUE)) {
            if (controller.inputKind() == FeatureTypeMode.Date) {
                startListeningForValueModified();
                CoroutineLauncher.postEvent(dateActionQueue, controller);
            } else {
                CoroutineLauncher.postEvent(actionQueue, this);
            }
        }
    }

    @Override
    public final VelmeZaField getVelmeZaField() {
        return formField;
    }

    @Override
    public final String getFieldName() {
        return label;
    }

    @Override
    public final MediatorLiveData getInputSource() {
        return errorText;
    }

    @Override
    public final LiveData<String> getErrorText() {
        return contingentErrorText;
    }

    /** The case each action takes in the button mappers' switches: 1 Clear, 2 Barcode, 3 Date, 4 Details, 0 (none) None. */
    public static final class ActionMap {
        public static final int[] ORDINAL_MAP = {1, 2, 3, 4, 0};
    }

    /**
     * The action offered by the field's button, as chosen by updateActionType.
     */
    public enum FieldAction {
        /* Clear text option */
        Clear,
        /* Barcode scanning option */
        Barcode,
        /* Date picker option */
        Date,
        /* Picker option */
        Details,
        /* No options */
        None
    }
}
