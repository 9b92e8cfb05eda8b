/*
 * Handles the answer to the delete-layer prompt, and only the positive button acts. It removes the
 * item's layer from the store and publishes the remaining layers sorted with LabelComparator. It
 * moves the selection if the removed layer was selected, then brings the rows' checked marks in
 * line.
 */
package app.markup;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

import app.markup2.LabelComparator;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;

import app.picker.DialogButton;

public final class DeleteLayerConfirmHandler extends Lambda implements Function1 {
    public final MarkupLayersViewModel $viewModel;
    public final MarkupLayerItem $item;

    public DeleteLayerConfirmHandler(MarkupLayersViewModel markupLayersViewModel, MarkupLayerItem markupLayerItem) {
        super(1);
        this.$viewModel = markupLayersViewModel;
        this.$item = markupLayerItem;
    }

    @Override
    public final Object invoke(Object value) {
        DialogButton type = (DialogButton) value;
        if (type == DialogButton.Positive) {
            MarkupLayersViewModel viewModel = this.$viewModel;
            MarkupLayerItem item = this.$item;
            MarkupLayerStore markupState = viewModel.markupState;
            MarkupLayer layer = item.markupLayer;
            MarkupLayerStore.LayerLoader companion = MarkupLayerStore.Companion;
            StateFlow layers = markupState.layers;
            // minus drops only the first entry equal to the layer, so removing B from [A, B, C]
            // leaves [A, C].
            List remaining = CollectionsKt.minus((Iterable) layers.getValue(), layer);
            List sorted = CollectionsKt.sortedWith(remaining, new LabelComparator<>());
            markupState.layersState.setValue(sorted);
            if (markupState.selected.getValue() == layer) {
                // Reads layers again after the write and selects its last entry. last throws on an
                // empty list, but the delete entry is only offered while more than one layer
                // exists.
                markupState.selectLayer((MarkupLayer) CollectionsKt.last((List) layers.getValue()));
            }
            viewModel.refreshSelection();
        }
        return Unit.INSTANCE;
    }
}
