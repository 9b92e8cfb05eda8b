package app.layers;

import java.util.Iterator;
import java.util.List;

/**
 * Resume state for reloading layers from the same server; the fields keep the loop position across
 * suspensions.
 */
@vd.e_2(c = "com.esri.mapping.tools.layers.LayersViewModel", f = "LayersViewModel.kt", l = { 278 }, m = "reloadLayersFromSameServer")
public final class LayersReloadContinuation extends vd.c_2 {
    public Iterator iterator;
    public LayerListItemViewModel layerItem;
    public List layers;
    public LayersViewModel layersViewModel;
    public int label;
    public Object result;
    public final LayersViewModel owner;

    public LayersReloadContinuation(LayersViewModel owner, td.d_2<? super LayersReloadContinuation> completion) {
        super((td.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so the loop continues from the saved iterator.
        this.label |= Integer.MIN_VALUE;
        return LayersViewModel.refreshMatchingLayers(null, this.owner, this);
    }
}
