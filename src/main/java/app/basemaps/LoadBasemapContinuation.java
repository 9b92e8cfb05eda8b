/*
 * Keeps BasemapsViewModel.loadBasemap's progress while it is suspended. L$0 and L$1 hold a view
 * model and a BasemapInfo across the wait, and label records which suspension point to continue
 * from.
 */
package app.basemaps;

import app.offline.BasemapInfo;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.basemaps.BasemapsViewModel", f = "BasemapsViewModel.kt", l = {186, 187}, m = "loadBasemap")
public final class LoadBasemapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BasemapsViewModel L$0;
    public BasemapInfo L$1;
    public Object result;
    public int label;
    public final BasemapsViewModel this$0;

    public LoadBasemapContinuation(BasemapsViewModel basemapsViewModel, kotlin.coroutines.Continuation<? super LoadBasemapContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = basemapsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resumption, so loadBasemap reuses it rather than
        // wrapping it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBasemap(null, this);
    }
}
