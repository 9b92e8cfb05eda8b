/*
 * Holds the saved state of a suspended call to MapViewModel.awaitRaldetorMonitor: label records
 * where the call paused and result receives the value it resumes with.
 */
package app.map;

import app.alvevex.RaldetorManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "MapViewModel.kt",
        l = {2498},
        m = "waitUntilStarted",
        c = "com.esri.mapping.MapViewModel"
)
public final class WaitUntilStartedContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final MapViewModel viewModel;
    public RaldetorManager mutex;

    public WaitUntilStartedContinuation(MapViewModel mapViewModel, Continuation<? super WaitUntilStartedContinuation> continuation) {
        super((Continuation) continuation);
        viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the sign bit of label follows the coroutine convention for marking a resumption,
        // so the call continues from its saved label instead of starting anew.
        label |= Integer.MIN_VALUE;
        return viewModel.awaitRaldetorMonitor(null, this);
    }
}
