/*
 * Callback observing a layer row's action events. Each tapped item is passed, with the captured
 * view model, to MarkupLayersViewModel.handleItemSelected, which selects the row's layer unless it
 * is already checked.
 */
package app.markup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayerItemSelectedHandler extends Lambda implements Function1 {
    public final MarkupLayersViewModel $viewModel;

    public LayerItemSelectedHandler(MarkupLayersViewModel markupLayersViewModel) {
        super(1);
        this.$viewModel = markupLayersViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        MarkupListItem it = (MarkupListItem) value;
        MarkupLayersViewModel.handleItemSelected(this.$viewModel, it);
        return Unit.INSTANCE;
    }
}
