package app.velmeza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that filters the picker items by the current filter text.
 */
@vd.e_2(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$filteredItems$1$filterItems$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterItemsCoroutine extends vd.i_2 implements be.p_2 {
    public final PopupValuePickerViewModel viewModel;

    public FilterItemsCoroutine(PopupValuePickerViewModel viewModel, td.d_2<? super FilterItemsCoroutine> completion) {
        super(2, (td.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object value, Object value2) {
        return ((FilterItemsCoroutine) (Object) v((CoroutineScope) value, (td.d_2) value2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> completion) {
        return (td.d_2<rd.o_2>) (td.d_2) new FilterItemsCoroutine(viewModel, (td.d_2) completion);
    }

    @Override
    public final Object y(Object result) {
        ad.e_2.i0(result);

        PopupValuePickerViewModel popupValuePickerViewModel = viewModel;
        CharSequence query = (String) popupValuePickerViewModel.filterText.d();
        // No filter text means the full list is returned as is, header rows included.
        if (query == null || query.length() == 0) {
            return popupValuePickerViewModel.allItems.d();
        }
        List items = popupValuePickerViewModel.allItemsCache;
        ArrayList filtered = null;
        // Prefer the cached items when there are any
        if (((Collection) items).isEmpty()) {
            items = null;
        }
        if (items == null) {
            items = (List) popupValuePickerViewModel.allItems.d();
        }
        if (items != null) {
            ArrayList listItems = new ArrayList<>();
            // Keeps only selectable items; header or toggle rows are dropped from filtered
            // results.
            for (Object element : (Iterable) items) {
                if (element instanceof TemplateSymbolLoader) {
                    listItems.add(element);
                }
            }
            filtered = new ArrayList<>();
            for (TemplateSymbolLoader item : (ArrayList<TemplateSymbolLoader>) listItems) {
                // Matches by title with case ignored. If no item list is available at all, null is
                // returned rather than an empty list.
                if (ke.q_2.i1(item.title, query, true)) {
                    filtered.add(item);
                }
            }
        }
        return filtered;
    }
}
