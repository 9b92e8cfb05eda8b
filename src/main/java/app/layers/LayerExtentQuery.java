/*
 * Coroutine continuation for the queryFeatureExtent suspend function. On resume it saves the
 * result and sets the sign bit of label, which tells the re-entered function it is continuing from
 * its suspension point rather than starting fresh; the null argument is not read on that path.
 */
package app.layers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.mapping.tools.layers.LayerInfoKt", f = "LayerInfo.kt", l = { 499 }, m = "queryFeatureExtent")
public final class LayerExtentQuery extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    public LayerExtentQuery(kotlin.coroutines.Continuation<? super LayerExtentQuery> completion) {
        super((kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LayerInfoKt.queryFeatureExtent(null, this);
    }
}
