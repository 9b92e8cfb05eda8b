package app.browse2;

/**
 * Holds the suspended state of emit; the label is the resume point.
 */
@vd.e_2(c = "com.esri.browse.items.PreplannedMapAreaBrowseItem$1$1", f = "PreplannedMapAreaBrowseItem.kt", l = {60}, m = "emit")
public final class PreplannedEmitContinuation extends vd.c_2 {
    public ItemStateEmitter emitterState;
    public Object result;

    public int emitter$label;

    public PreplannedEmitContinuation(ItemStateEmitter<Object> emitter, td.d_2<? super PreplannedEmitContinuation> completion) {
        super((td.d_2) completion);
        this.emitter = emitter;
    }

    public final ItemStateEmitter<Object> emitter;

    @Override
    public final Object y(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption so the state machine continues at the
        // stored label rather than starting over.
        this.emitter$label |= Integer.MIN_VALUE;
        return emitter.onStateChanged(this);
    }

}
