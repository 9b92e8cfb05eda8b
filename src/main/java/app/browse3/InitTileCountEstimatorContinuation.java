/*
 * Suspension state for the view model's initializeVectorCache coroutine. It holds the
 * TileCountEstimator and the view model across a suspension. Each resume records the result and
 * re-enters initializeVectorCache with this object.
 */
package app.browse3;

import app.tilecount.TileCountEstimator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: DownloadMapAreaViewModel.kt */
@DebugMetadata(c = "com.esri.browse.ondemand.DownloadMapAreaViewModel", f = "DownloadMapAreaViewModel.kt", l = 550, m = "initTileCountEstimator")
public final class InitTileCountEstimatorContinuation extends ContinuationImpl {
    public int labelState;
    public Object result;
    public TileCountEstimator tileEstimator;
    public DownloadMapAreaViewModel viewModel;
    public final DownloadMapAreaViewModel this$0;

    public InitTileCountEstimatorContinuation(DownloadMapAreaViewModel downloadMapAreaViewModel, Continuation<? super InitTileCountEstimatorContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = downloadMapAreaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee this continuation is resuming, so it picks up from the
        // stored label rather than allocating a new state object.
        this.labelState |= Integer.MIN_VALUE;
        return this.this$0.initializeVectorCache(this);
    }
}
