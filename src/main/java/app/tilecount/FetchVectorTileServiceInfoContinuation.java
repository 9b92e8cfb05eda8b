package app.tilecount;

import td.d_2;
import vd.c_2;
import vd.e_2;

/**
 * Resume state for the suspending call fetchVectorTileServiceInfo.
 */
@e_2(c = "com.esri.offline.tilecounter.TileCountEstimator", f = "TileCountEstimator.kt", l = {188}, m = "fetchVectorTileServiceInfo")
public final class FetchVectorTileServiceInfoContinuation extends c_2 {
    public TileCountEstimator estimator;
    public Object result;
    public int labelState;
    public final TileCountEstimator outer;

    public FetchVectorTileServiceInfoContinuation(TileCountEstimator outer, d_2<? super FetchVectorTileServiceInfoContinuation> continuation) {
        super((d_2) continuation);
        this.outer = outer;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so loadTileInfo continues from labelState rather than
        // starting fresh.
        this.labelState |= Integer.MIN_VALUE;
        return TileCountEstimator.loadTileInfo(this.outer, null, this);
    }
}
