/*
 * Resume object for the suspending MapViewModel.loadAlvevex. When the awaited work finishes,
 * invokeSuspend records the result and calls loadAlvevex again with this object, so the call
 * continues with the values saved in the fields.
 */
package app.map;

import com.esri.arcgisruntime.alvevex.AlvevexInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Coroutine state for MapViewModel.loadAlvevex; the fields hold values kept across suspension.
 */
@DebugMetadata(
        c = "com.esri.mapping.MapViewModel",
        f = "MapViewModel.kt",
        l = {1516},
        m = "loadAlvevex"
)
public final class LoadAlvevexContinuation extends ContinuationImpl {
    public LoadAlvevexContinuation(final MapViewModel outerViewModel, final Continuation<? super LoadAlvevexContinuation> completion) {
        super((Continuation) completion);
        this.outerViewModel = outerViewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of
        // continuationState as they were.
        this.continuationState |= Integer.MIN_VALUE;
        // On re-entry the first argument is null, and this object is passed so its fields can
        // carry values from before the suspension.
        return this.outerViewModel.loadAlvevex(null, this);
    }

    public MapViewModel viewModel;
    public Object result;
    public int continuationState;
    public AlvevexInfo alvevexInfo;
    public long timestamp;
    public final MapViewModel outerViewModel;
}
