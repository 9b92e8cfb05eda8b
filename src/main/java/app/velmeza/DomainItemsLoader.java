/*
 * Produces the radio button items for a field whose domain is a coded-value domain, as a coroutine
 * body run in a CoroutineScope. invoke builds a fresh copy through create, which records the scope
 * on that copy, then runs invokeSuspend, which never suspends and returns the finished list
 * directly. Items are made by RadioButtonsListItem.createListItem, so each already carries its
 * checked state derived from the field's current value.
 */
package app.velmeza;

import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Domain;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Builds the radio button items from the coded values of the field's domain. */
@DebugMetadata(
        c = "com.esri.fieldmaps.editing.velmeza.RadioButtonsListItem$findAllDomainItems$2",
        f = "RadioButtonsListItem.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DomainItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final RadioButtonsListItem viewModel;

    public DomainItemsLoader(RadioButtonsListItem viewModel, Continuation<? super DomainItemsLoader> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call works on a new instance from create, so the scope stored by one call is not
        // shared with another.
        return ((DomainItemsLoader) (Object) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DomainItemsLoader loader = new DomainItemsLoader(this.viewModel, (Continuation) completion);
        loader.scope = value;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RadioButtonsListItem viewModel = this.viewModel;
        Domain domain = viewModel.controller.fieldDomain();
        CodedValueDomain codedValueDomain;
        if (domain instanceof CodedValueDomain) {
            codedValueDomain = (CodedValueDomain) domain;
        } else {
            codedValueDomain = null;
        }

        // Any other domain type, or no domain, gives an empty list rather than null.
        if (codedValueDomain == null) {
            return EmptyList.INSTANCE;
        }

        ArrayList list = new ArrayList<>();
        AttributePopupField controller = viewModel.controller;
        // When the field accepts null, a leading item with a null value is added, labeled by the
        // field's own no-value label or, if that is null, the app's default string.
        if (controller.state.allowsNull()) {
            String label = controller.getNoValueLabel();
            if (label == null) {
                label = viewModel.context.getString(R.string.popup_value_picker_no_value);
            }

            // The key is a random UUID string, not a ListItemIdentity, so isItemSelected uses null
            // as its identity key and checks this item exactly when the current value is null.
            String key = UUID.randomUUID().toString();
            list.add(viewModel.createListItem(null, key, label));
        }

        List<CodedValue> codedValues = codedValueDomain.getCodedValues();
        for (CodedValue codedValue : codedValues) {
            String name = codedValue.getName();
            Object code = codedValue.getCode();
            Object identityCode = codedValue.getCode();
            // Coded items use the code as value, a ListItemIdentity of the scope and code as key,
            // and the name as label; order follows the domain's coded value list.
            list.add(viewModel.createListItem(code, new RadioButtonsListItem.ListItemIdentity(coroutineScope, identityCode), name));
        }

        return list;
    }
}
