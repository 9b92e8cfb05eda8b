/*
 * Suspend body that computes a value picker's filtered list from its filter text. It has no
 * suspension point and reads filterText, allItemsCache and allItems from the view model each time
 * it runs.
 */
package app.velmeza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$filteredItems$1$filterItems$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterItemsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PopupValuePickerViewModel viewModel;

    public FilterItemsCoroutine(PopupValuePickerViewModel viewModel, kotlin.coroutines.Continuation<? super FilterItemsCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((FilterItemsCoroutine) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) value2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FilterItemsCoroutine(viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        PopupValuePickerViewModel popupValuePickerViewModel = viewModel;
        CharSequence query = popupValuePickerViewModel.filterText.getValue();
        // An empty or null query returns allItems as is, unfiltered and with entries of every type
        // kept.
        if (query == null || query.length() == 0) {
            return popupValuePickerViewModel.allItems.getValue();
        }
        List items = popupValuePickerViewModel.allItemsCache;
        ArrayList filtered = null;
        // Prefer the cached items when there are any
        if (((Collection) items).isEmpty()) {
            items = null;
        }
        // Falls back to allItems when the cache is empty; if that is also null, the result is
        // null.
        if (items == null) {
            items = (List) popupValuePickerViewModel.allItems.getValue();
        }
        if (items != null) {
            // Only TemplateSymbolLoader entries can be matched, so entries of any other type are
            // dropped from filtered results.
            ArrayList listItems = new ArrayList<>();
            for (Object element : (Iterable) items) {
                if (element instanceof TemplateSymbolLoader) {
                    listItems.add(element);
                }
            }
            filtered = new ArrayList<>();
            for (TemplateSymbolLoader item : (ArrayList<TemplateSymbolLoader>) listItems) {
                // Case-insensitive substring match: query "ab" keeps titles "Cab" and "ABC" but
                // not "a-b".
                if (kotlin.text.StringsKt.contains(item.title, query, true)) {
                    filtered.add(item);
                }
            }
        }
        return filtered;
    }
}
