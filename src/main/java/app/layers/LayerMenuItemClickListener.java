/*
 * Handles the pop-up menu of one layer row: reloading the layer or passing it on for sharing its
 * error.
 */
package app.layers;

import app.editing.CoroutineLauncher;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.encoding.ViewModelScopeKt;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

public final class LayerMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final LayerListItemViewModel layerListItem;
    public final LayersViewModel viewModel;

    public LayerMenuItemClickListener(LayersViewModel viewModel, LayerListItemViewModel layerListItem) {
        this.viewModel = viewModel;
        this.layerListItem = layerListItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Both checks guard captured references that the constructor stores as given.
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        Intrinsics.checkNotNullParameter(this.layerListItem, "$layerListItem");
        int itemId = item.getItemId();
        LayerInfo layerInfo = this.layerListItem.layerInfo;
        if(itemId == R.id.reload_layer) {
            // Starts ReloadLayerCoroutine in the view model's scope, so the reload is cancelled
            // when the view model is cleared; the final 3 marks the two null arguments as
            // defaults.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), null, null, (scope, continuation) -> new ReloadLayerCoroutine(layerInfo, this.viewModel).invoke((kotlin.coroutines.Continuation) continuation), 3);
        }
        else if(itemId == R.id.share_layer_error) {
            // Posts the layer info as an event on getLayer()'s LiveData for an observer to act on.
            CoroutineLauncher.postEvent(this.viewModel.getLayer(), layerInfo);
        }

        // Reports every item as handled, even ids other than the two above.
        return true;
    }
}
