/*
 * Handles a tap on a layer row's menu button. It builds a popup anchored on the tapped view with a
 * rename entry and, when more than one layer exists, a delete entry. The popup is posted as a
 * one-time event on the view model's view events for the screen to show.
 */
package app.markup;

import android.content.res.Resources;
import android.view.View;

import kotlin.collections.ArraysKt;

import com.esri.fieldmaps.R;

import app.editing.CoroutineLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.PopupMenuDefinition;

public final class LayerItemMenuClickHandler extends Lambda implements Function1 {
    public final MarkupLayersViewModel $viewModel;
    public final MarkupLayerItem $item;

    public LayerItemMenuClickHandler(MarkupLayersViewModel markupLayersViewModel, MarkupLayerItem markupLayerItem) {
        super(1);
        this.$viewModel = markupLayersViewModel;
        this.$item = markupLayerItem;
    }

    @Override
    public final Object invoke(Object value) {
        View it = (View) value;
        MarkupLayersViewModel viewModel = this.$viewModel;
        Resources resources = viewModel.getApplication().getResources();
        Resources $this$menu_u24lambda_u241 = resources;
        PopupMenuDefinition.Item popupMenuItem = new PopupMenuDefinition.Item(resources.getString(R.string.rename_markup_layer_title), true, false, new RenamePromptLambda($this$menu_u24lambda_u241, this.$item, viewModel));
        PopupMenuDefinition.Item $this$menu_u24lambda_u242 = null;
        // The delete entry is left out while only one layer remains, so the last layer cannot be
        // deleted from this menu.
        if (((List) viewModel.markupState.layers.getValue()).size() > 1) {
            $this$menu_u24lambda_u242 = new PopupMenuDefinition.Item($this$menu_u24lambda_u241.getString(R.string.delete_markup_layer_title), true, false, new DeletePromptLambda($this$menu_u24lambda_u241, this.$item, viewModel));
        }
        // The list always has two slots; with one layer it is [rename, null].
        CoroutineLauncher.postEvent(viewModel._viewEvents, new PopupMenuDefinition(ArraysKt.asList(new PopupMenuDefinition.Item[]{popupMenuItem, $this$menu_u24lambda_u242}), it, null));
        return Unit.INSTANCE;
    }
}
