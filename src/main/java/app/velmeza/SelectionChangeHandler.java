/*
 * Runs each time an item's selection LiveData emits: it unchecks every other item in the view
 * model's list, then posts the value this handler was created with as a SelectedValue event.
 */
package app.velmeza;

import app.editing.CoroutineLauncher;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Clears the selection of every other item and posts the selected value. */
public final class SelectionChangeHandler extends Lambda implements Function1 {
    public final RadioButtonsListItem viewModel;
    public final Object selectedValue;

    public SelectionChangeHandler(RadioButtonsListItem viewModel, Object selectedValue) {
        super(1);
        this.viewModel = viewModel;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object invoke(Object item) {
        TemplateSymbolLoader selectedPopupValueListItem = (TemplateSymbolLoader) item;
        RadioButtonsListItem viewModel = this.viewModel;
        List items = (List) viewModel.items.getValue();
        if (items != null) {
            ArrayList others = new ArrayList<>();
            for (Object element : (Iterable) items) {
                // Items are compared to the emitted item with null-safe equals, so only that one
                // keeps its enabled flag; if the list is null this step is skipped but the event
                // is still posted.
                if (!Intrinsics.areEqual((TemplateSymbolLoader) element, selectedPopupValueListItem)) {
                    others.add(element);
                }
            }

            for (TemplateSymbolLoader other : (ArrayList<TemplateSymbolLoader>) others) {
                other.enabled.setValue(Boolean.FALSE);
            }
        }

        // The posted value is the one bound at creation, not one read from the emitted item.
        CoroutineLauncher.postEvent(viewModel.selectionEvent, new RadioButtonsListItem.SelectedValue(selectedValue));
        return Unit.INSTANCE;
    }
}
