/*
 * Coroutine body run for each load-status emission of a layer. Each emission gets a new instance
 * from create, and invokeSuspend copies the layer's current visibility into the item's visibility
 * LiveData; the emitted status itself is only cast and never read.
 */
package app.layers;

import com.esri.arcgisruntime.loadable.LoadStatus;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.mapping.tools.layers.LayerListItem$1", f = "LayerListItem.kt", l = {}, m = "invokeSuspend")
public final class LayerListItemLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LayerListItemViewModel layerListItem;

    public LayerListItemLoader(LayerListItemViewModel layerListItem, kotlin.coroutines.Continuation<? super LayerListItemLoader> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.layerListItem = layerListItem;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Creates a new lambda for every call, carrying only the item, so no state leaks between
        // emissions.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LayerListItemLoader(this.layerListItem, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object status, Object completion) {
        return ((LayerListItemLoader) (Object) this.create((LoadStatus) status, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(obj);
        // Re-reads visibility on each status change because a layer's visibility can differ once
        // it has loaded.
        this.layerListItem.visibility.setValue(this.layerListItem.layerInfo.isVisible());
        return kotlin.Unit.INSTANCE;
    }
}
