/*
 * Callback that takes a tapped list item and hands it, with the view model it captured, to
 * MarkupLayersViewModel.handleItemSelected, which chooses between selecting a layer and prompting
 * for a new one.
 */
package app.markup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddLayerSelectedHandler extends Lambda implements Function1 {
    public final MarkupLayersViewModel $viewModel;

    public AddLayerSelectedHandler(MarkupLayersViewModel markupLayersViewModel) {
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
