/*
 * Carries TrackingManager loading state across its suspension points. The previousState, tracks
 * and pendingTracks fields hold values that must outlive a pause, and label records the resume
 * point. invokeSuspend resumes the work by passing this object to
 * trackingManager.initializeDatabase.
 */
package tracking2;

import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {263, 268, 272, 278, 308}, m = "doLoad")
public final class DoLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object previousState;
    public Object tracks;
    public UploadService pendingTracks;
    public TrackingManager manager;
    public final TrackingManager trackingManager;

    public DoLoadContinuation(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super DoLoadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.trackingManager = trackingManager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells the callee this is a resumption, so it picks up the stored
        // state rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.trackingManager.initializeDatabase(this);
    }
}
