package app.tilecount;

import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;

import td.d_2;
import vd.c_2;
import vd.e_2;

/**
 * Resume state for the suspending call fetchVectorTileMap; fields keep locals across the
 * suspension.
 */
@e_2(c = "com.esri.offline.tilecounter.TileCountEstimator", f = "TileCountEstimator.kt", l = {224}, m = "fetchVectorTileMap")
public final class FetchVectorTileMapContinuation extends c_2 {
    public TileCountEstimator estimator;
    public ArcGISVectorTiledLayer layer;
    public Object result;
    public int labelState;
    public final TileCountEstimator outer;

    public FetchVectorTileMapContinuation(TileCountEstimator outer, d_2<? super FetchVectorTileMapContinuation> continuation) {
        super((d_2) continuation);
        this.outer = outer;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so loadTileMap continues from the
        // saved label instead of starting over.
        this.labelState |= Integer.MIN_VALUE;
        // The null argument is ignored on resume; the layer comes from this object.
        return TileCountEstimator.loadTileMap(this.outer, null, this);
    }
}
