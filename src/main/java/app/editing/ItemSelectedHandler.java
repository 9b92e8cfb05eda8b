/*
 * Callback for a radio-button list item. When a value is selected, it writes that value into the
 * matching field through the edit view model's setFieldValue, using the list item captured at
 * construction.
 */
package app.editing;

import app.velmeza.RadioButtonsListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectedHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public final RadioButtonsListItem template;

    public ItemSelectedHandler(EditFeatureViewModel viewModel, RadioButtonsListItem template) {
        super(1);
        this.viewModel = viewModel;
        this.template = template;
    }

    @Override
    public final Object invoke(final Object o) {
        final RadioButtonsListItem.SelectedValue it = (RadioButtonsListItem.SelectedValue) o;
        Intrinsics.checkNotNullParameter(it, "it");
        RadioButtonsListItem template = this.template;
        // The selected value is passed on as is; only the selection object itself is null-checked.
        Object value = it.value;
        this.viewModel.setFieldValue(template, value);
        return Unit.INSTANCE;
    }
}
