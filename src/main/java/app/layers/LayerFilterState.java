/*
 * Selection holder for the layers list that, besides the selected item, keeps three layer lists
 * plus loading and expanded flags. The constructor and clearSelected leave the same starting
 * state: empty lists, not loading, expanded.
 */
package app.layers;

import java.util.List;

import selection.SelectionHolder;

public final class LayerFilterState extends SelectionHolder {
    public boolean expanded;
    public boolean isLoading;
    public List<? extends LayerInfo> pendingLayers;
    public List<? extends LayerInfo> selectableLayers;
    public List<? extends LayerInfo> visibleLayers;

    public LayerFilterState() {
        super();
        this.visibleLayers = kotlin.collections.EmptyList.INSTANCE;
        this.selectableLayers = this.visibleLayers;
        this.pendingLayers = this.visibleLayers;
        this.expanded = true;
    }

    @Override
    public final void clearSelected() {
        this.visibleLayers = kotlin.collections.EmptyList.INSTANCE;
        this.selectableLayers = kotlin.collections.EmptyList.INSTANCE;
        this.pendingLayers = kotlin.collections.EmptyList.INSTANCE;
        this.isLoading = false;
        this.expanded = true;
        this.selected = null;
    }
}
