/*
 * Applies a form action result to the field currently being edited in the sheet's EditViewModel. A
 * selected value is written through setFieldValue, and a clear sets the item's new value to null.
 * The edit item is then reset so the next result does not touch it.
 */
package app.editing;


import app.velmeza.FormAction;
import app.velmeza.FormActionHandler;
import app.velmeza.TextBoxListItem;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditResultObserver extends Lambda implements Function1 {
    public final FeatureSheetFragment<EditViewModel> viewModelHolder;

    public final Lazy<FormActionHandler> resultState;

    public EditResultObserver(FeatureSheetFragment fragment, Lazy resultState) {
        super(1);
        this.viewModelHolder = fragment;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(final Object o) {
        final FormAction result = (FormAction) o;
        Intrinsics.checkNotNullParameter(result, "result");
        // Clears the handler's onAction first, whether or not any item is being edited.
        this.resultState.getValue().onAction = null;
        final EditViewModel viewModel = this.viewModelHolder.getViewModel();
        TextBoxListItem editItem = viewModel.editItem;
        // With no edit item the result is dropped. Any other action type leaves the value
        // untouched but still clears editItem.
        if (editItem != null) {
            if (result instanceof FormAction.SelectedValue) {
                viewModel.setFieldValue(editItem, ((FormAction.SelectedValue) result).value);
            } else if (result instanceof FormAction.Cleared) {
                editItem.setNewValue(null);
            }

            viewModel.editItem = null;
        }

        return Unit.INSTANCE;
    }
}
