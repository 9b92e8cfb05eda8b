/*
 * Builds the item list for a coded-value domain picker. It reads the field's feature table, asks
 * FeatureTableSourceRegistry for recent codes of the field, and splits the domain's coded values
 * into recent ones and the rest. The result holds the recent items between two toggle headers,
 * then an optional no-value item, then the remaining coded values in domain order.
 */
package app.velmeza;

import android.content.Context;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Domain;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.editing.FeatureTableSourceRegistry;
import app.ui.TitledToggleItem;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$findAllDomainItems$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllDomainItemsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PopupValuePickerViewModel viewModel;

    public FindAllDomainItemsCoroutine(PopupValuePickerViewModel viewModel, kotlin.coroutines.Continuation<? super FindAllDomainItemsCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((FindAllDomainItemsCoroutine) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) value2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FindAllDomainItemsCoroutine(viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        PopupValuePickerViewModel popupValuePickerViewModel = viewModel;
        Context application = popupValuePickerViewModel.getApplication();
        AttributePopupField attributePopupField = popupValuePickerViewModel.attributePopupField;
        ArcGISFeatureTable table = attributePopupField.featureTable();
        // Without a feature table there is nothing to look up, so an empty list is returned before
        // the domain is checked.
        if (table == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        List sources = FeatureTableSourceRegistry.findSources(attributePopupField.fieldName(), table);
        ArrayList recentValues = new ArrayList<>();
        Domain fieldDomain = attributePopupField.fieldDomain();
        CodedValueDomain domain;
        if (fieldDomain instanceof CodedValueDomain) {
            domain = (CodedValueDomain) fieldDomain;
        } else {
            domain = null;
        }
        // A missing domain, or one that is not a coded-value domain, throws IllegalStateException.
        if (domain == null) {
            String message = "Required value was null.".toString();
            throw new IllegalStateException(message);
        }
        List<CodedValue> codedValues = domain.getCodedValues();
        // Works on a new list so removing recent matches leaves the domain's own list untouched.
        ArrayList remainingCodedValues = new ArrayList(codedValues);
        // Move coded values that appear among the recent sources into their own list
        if (sources != null) {
            // For each recent code, the first remaining coded value with an equal code moves to
            // recentValues; index ends at its position, or -1 once the iterator runs out. Codes
            // not in the domain, and repeats of a code already moved, find nothing. E.g. domain
            // codes A, B, C with sources [C, X, A, C] give recent [C, A] and remaining [B].
            for (Object recentValueCode : sources) {
                Iterator iterator = remainingCodedValues.iterator();
                int index = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(((CodedValue) iterator.next()).getCode(), recentValueCode)) {
                            index++;
                            continue;
                        }
                    } else {
                        index = -1;
                    }
                    if (index >= 0) {
                        CodedValue codedValue = (CodedValue) remainingCodedValues.remove(index);
                        recentValues.add(codedValue);
                    }
                    break;
                }
            }
        }

        ArrayList items = new ArrayList<>();
        // Headers appear only if at least one recent code matched; the recent header gets false
        // and the other-values header true as their flag.
        if (!recentValues.isEmpty()) {
            String recentTitle = application.getString(R.string.popup_value_picker_recent);
            items.add(new TitledToggleItem(recentTitle, false));
            ArrayList recentItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(recentValues, 10));
            for (CodedValue value : (ArrayList<CodedValue>) recentValues) {
                String name = value.getName();
                Object code = value.getCode();
                Object code1 = value.getCode();
                recentItems.add(popupValuePickerViewModel.createListItem(name, code, code1, null));
            }
            items.addAll(recentItems);
            String otherTitle = application.getString(R.string.popup_value_picker_other);
            items.add(new TitledToggleItem(otherTitle, true));
        }

        // The no-value entry comes before the remaining values, and only when the field state
        // allows null.
        if (attributePopupField.state.allowsNull()) {
            items.add(PopupValuePickerViewModel.createNoValueListItem(popupValuePickerViewModel, null));
        }
        for (CodedValue value : (ArrayList<CodedValue>) remainingCodedValues) {
            String name = value.getName();
            Object code = value.getCode();
            Object code1 = value.getCode();
            items.add(popupValuePickerViewModel.createListItem(name, code, code1, null));
        }

        return items;
    }
}
