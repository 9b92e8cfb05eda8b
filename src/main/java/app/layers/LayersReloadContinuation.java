/*
 * Continuation for reloadLayersFromSameServer. Its fields keep the function's locals, including
 * the layer list, its iterator and the current item, across a suspension, so the loop can resume
 * at the same element. On resume it stores the result, flags label with the sign bit, and calls
 * back into the owner.
 */
package app.layers;

import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.mapping.tools.layers.LayersViewModel", f = "LayersViewModel.kt", l = { 278 }, m = "reloadLayersFromSameServer")
public final class LayersReloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public LayerListItemViewModel layerItem;
    public List layers;
    public LayersViewModel layersViewModel;
    public int label;
    public Object result;
    public final LayersViewModel owner;

    public LayersReloadContinuation(LayersViewModel owner, kotlin.coroutines.Continuation<? super LayersReloadContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reloadLayersFromSameServer(null, this);
    }
}
