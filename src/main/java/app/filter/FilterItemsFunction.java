/*
 * Computes the value picker's visible items from its search text. When the text is blank, it
 * returns the full item list unchanged. Otherwise it keeps only value items whose name contains
 * the trimmed text, ignoring case, plus each toggle header that still has a kept item directly
 * after it. The first non-blank search on a model is tracked once as a filter-text event.
 */
package app.filter;

import app.analytics.LayerFilterEvent;

import app.ui.TitledItem;
import app.ui.TitledToggleItem;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerViewModel$filterItems$2", f = "LayerFilterValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterItemsFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerFilterValuePickerViewModel owner;

    public FilterItemsFunction(LayerFilterValuePickerViewModel owner, Continuation<? super FilterItemsFunction> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation creates a fresh instance and runs it at once; the scope argument is not
        // kept.
        return ((FilterItemsFunction) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FilterItemsFunction(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure($result);
        String text = owner.searchText.getValue();
        TitledItem last = null;
        CharSequence trim;
        if (text != null) {
            trim = kotlin.text.StringsKt.trim(text).toString();
        } else {
            trim = null;
        }
        // Text that is null, empty or only whitespace counts as no search, and the unfiltered list
        // is returned as is.
        if (trim == null || trim.length() == 0) {
            return owner.items.getValue();
        }
        // loaded is set right after tracking, so the event fires at most once per model.
        if (!owner.loaded) {
            LayerFilterEvent.FilterTextEntered.track();
            owner.loaded = true;
        }

        List items = new ArrayList<>();
        List<Object> oldItems = owner.items.getValue();
        if (oldItems != null) {
            // Walks the items backwards and inserts each kept item at the front, so the result
            // keeps the original order while each header can see what follows it. For example,
            // with [Header A, x, Header B, y] where only x matches: y is dropped; Header B is
            // dropped because nothing follows it yet; x is kept; then Header A is kept because x
            // follows it, giving [Header A, x].
            Iterator iterator = kotlin.collections.CollectionsKt.reversed((Iterable) oldItems).iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                boolean matches;
                if (item instanceof FilterValueItem) {
                    // The no-value item is left out of every search result, whatever its name.
                    matches = !Intrinsics.areEqual(item, owner.noValueItem) && kotlin.text.StringsKt.contains(((FilterValueItem) item).filterValue.name, trim, true);
                } else {
                    // a toggle header stays only when a non-header item follows it
                    matches = item instanceof TitledToggleItem && items.size() > 0 && !(items.get(0) instanceof TitledToggleItem);
                }
                if (matches) {
                    items.add(0, item);
                }
            }
        }

        // The first element is checked only when the list is non-empty; firstOrNull yields null for
        // an empty list.
        Object lastItem = kotlin.collections.CollectionsKt.firstOrNull(items);
        // Only a header in first place is rebuilt; a value item there is left unchanged.
        if (lastItem instanceof TitledToggleItem) {
            last = (TitledToggleItem) lastItem;
        }
        if (last != null) {
            // The first item is replaced with a fresh toggle of its title, its toggle state reset to false.
            items.set(0, new TitledToggleItem(last.title, false));
        }

        // The result is a new list, so filtering never changes the owner's full item list.
        return items;
    }
}
