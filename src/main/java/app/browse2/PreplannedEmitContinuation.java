/*
 * Holds the suspended state of a call to an ItemStateEmitter's onStateChanged: the resumed result
 * and a label. On resume, invokeSuspend stores the result, sets the sign bit of the label with
 * Integer.MIN_VALUE and passes this object back to onStateChanged.
 */
package app.browse2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.items.PreplannedMapAreaBrowseItem$1$1", f = "PreplannedMapAreaBrowseItem.kt", l = {60}, m = "emit")
public final class PreplannedEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ItemStateEmitter emitterState;
    public Object result;

    public int emitter$label;

    public PreplannedEmitContinuation(ItemStateEmitter<Object> emitter, kotlin.coroutines.Continuation<? super PreplannedEmitContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.emitter = emitter;
    }

    public final ItemStateEmitter<Object> emitter;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.emitter$label |= Integer.MIN_VALUE;
        return emitter.onStateChanged(this);
    }

}
