/*
 * Holds the suspended state of TileCountEstimator.loadTileInfo: an estimator field, the value
 * delivered on resumption, and a label recording where execution stopped. invokeSuspend records
 * the result and calls back into loadTileInfo.
 */
package app.tilecount;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.offline.tilecounter.TileCountEstimator", f = "TileCountEstimator.kt", l = {188}, m = "fetchVectorTileServiceInfo")
public final class FetchVectorTileServiceInfoContinuation extends ContinuationImpl {
    public TileCountEstimator estimator;
    public Object result;
    public int labelState;
    public final TileCountEstimator outer;

    public FetchVectorTileServiceInfoContinuation(TileCountEstimator outer, Continuation<? super FetchVectorTileServiceInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept on this object so loadTileInfo can pick up the delivered value when it resumes.
        this.result = obj;
        // Setting the sign bit flags a resumption, so loadTileInfo continues from its saved label
        // rather than starting again.
        this.labelState |= Integer.MIN_VALUE;
        return this.outer.loadTileInfo(null, this);
    }
}
