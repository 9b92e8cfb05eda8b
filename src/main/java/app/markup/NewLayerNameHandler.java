/*
 * Handles the result of the new-layer prompt. A submitted name creates a MarkupLayer with that
 * title, which is added to the store and selected. The checked marks of the rows already in the
 * list are updated and a NewLayerCreated analytics event is recorded. Any other result does
 * nothing.
 */
package app.markup;

import analytics.MarkupAnalyticsAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;

import app.picker.InputResult;

public final class NewLayerNameHandler extends Lambda implements Function1 {
    public final MarkupLayersViewModel $viewModel;

    public NewLayerNameHandler(MarkupLayersViewModel markupLayersViewModel) {
        super(1);
        this.$viewModel = markupLayersViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        InputResult input = (InputResult) value;
        if (input instanceof InputResult.Submitted) {
            MarkupLayersViewModel viewModel = this.$viewModel;
            // The name is used as submitted; this code does not trim it or reject an empty one.
            String name = ((InputResult.Submitted) input).value;
            MarkupLayer markupLayer = new MarkupLayer();
            markupLayer.title = name;
            MarkupLayerStore markupState = viewModel.markupState;
            markupState.addLayer(markupLayer);
            markupState.selectLayer(markupLayer);
            List items = (List) viewModel.layerItems.getValue();
            if (items != null) {
                ArrayList layerItems = new ArrayList<>();
                for (Object element : items) {
                    if (element instanceof MarkupLayerItem) {
                        layerItems.add(element);
                    }
                }
                // Each layer row in the current list is unchecked unless its layer equals the new
                // one. A row for the new layer only appears once layerItems is rebuilt.
                for (MarkupLayerItem item : (ArrayList<MarkupLayerItem>) layerItems) {
                    item.checked.setValue(Boolean.valueOf(Intrinsics.areEqual(item.markupLayer, markupLayer)));
                }
            }
            MarkupAnalyticsAction.NewLayerCreated.track();
        }
        return Unit.INSTANCE;
    }
}
