/*
 * Holds the suspended state of TileCountEstimator.loadTileMap: fields for the estimator and layer,
 * the value delivered on resumption, and a label recording where execution stopped. invokeSuspend
 * records the result and calls back into loadTileMap.
 */
package app.tilecount;

import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.offline.tilecounter.TileCountEstimator", f = "TileCountEstimator.kt", l = {224}, m = "fetchVectorTileMap")
public final class FetchVectorTileMapContinuation extends ContinuationImpl {
    public TileCountEstimator estimator;
    public ArcGISVectorTiledLayer layer;
    public Object result;
    public int labelState;
    public final TileCountEstimator outer;

    public FetchVectorTileMapContinuation(TileCountEstimator outer, Continuation<? super FetchVectorTileMapContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first so loadTileMap can read the delivered value from this object.
        this.result = obj;
        // Setting the sign bit marks this object as resuming, so loadTileMap continues from its
        // saved label rather than starting again; its argument is passed as null.
        this.labelState |= Integer.MIN_VALUE;
        return this.outer.loadTileMap(null, this);
    }
}
