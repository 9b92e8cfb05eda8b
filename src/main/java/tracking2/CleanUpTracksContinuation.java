/*
 * Holds the paused state of a TrackingManager suspend operation. The result and label fields
 * record where execution picks up again, and manager keeps the receiver across the pause.
 * invokeSuspend resumes the work by passing this object to trackingManager.purgeOldFeatures.
 */
package tracking2;

import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {396, 401}, m = "cleanUpTracksWhenStationary")
public final class CleanUpTracksContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public TrackingManager manager;
    public final TrackingManager trackingManager;

    public CleanUpTracksContinuation(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super CleanUpTracksContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.trackingManager = trackingManager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so the called suspend function reuses
        // this object instead of allocating a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.trackingManager.purgeOldFeatures(this);
    }
}
