/*
 * Handles the result of the rename prompt. A submitted value becomes both the layer's title and
 * the row's displayed title. The store's layer list is then re-sorted with LabelComparator and
 * written back, so the order follows the new name. Any other result changes nothing.
 */
package app.markup;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.markup2.LabelComparator;
import app.markup2.MarkupLayerStore;

import app.picker.InputResult;

public final class LayerRenameHandler extends Lambda implements Function1 {
    public final MarkupLayersViewModel $viewModel;
    public final MarkupLayerItem $item;

    public LayerRenameHandler(MarkupLayersViewModel markupLayersViewModel, MarkupLayerItem markupLayerItem) {
        super(1);
        this.$viewModel = markupLayersViewModel;
        this.$item = markupLayerItem;
    }

    @Override
    public final Object invoke(Object value) {
        InputResult type = (InputResult) value;
        if (type instanceof InputResult.Submitted) {
            MarkupLayersViewModel viewModel = this.$viewModel;
            MarkupLayerItem item = this.$item;
            // The submitted text is applied as is; this code does not trim it or reject an empty
            // name.
            String newName = ((InputResult.Submitted) type).value;
            // Both the layer object and the row's LiveData are updated, since the row keeps its
            // own copy of the title shown on screen.
            item.markupLayer.title = newName;
            item.title.setValue(newName);
            MarkupLayerStore $this$refreshLayers_u24default$iv = viewModel.markupState;
            MutableStateFlow mutableStateFlow = $this$refreshLayers_u24default$iv.layersState;
            MarkupLayerStore.LayerLoader companion = MarkupLayerStore.Companion;
            List layers = (List) $this$refreshLayers_u24default$iv.layers.getValue();
            mutableStateFlow.setValue(CollectionsKt.sortedWith((Iterable) layers, new LabelComparator<>()));
        }
        return Unit.INSTANCE;
    }
}
