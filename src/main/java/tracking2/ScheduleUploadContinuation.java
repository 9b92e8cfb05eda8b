/*
 * Saved frame for TrackingManager.scheduleUpload, holding a saved manager reference, the last
 * result and the state label across suspension.
 */
package tracking2;

import com.esri.tracks.TrackingManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {193}, m = "scheduleUpload")
public final class ScheduleUploadContinuation extends ContinuationImpl {
    public TrackingManager savedManager;
    public Object result;
    public int label;
    public final TrackingManager manager;

    public ScheduleUploadContinuation(TrackingManager trackingManager, Continuation<? super ScheduleUploadContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume it records the result, sets label's sign bit and calls scheduleUpload again
        // for the same manager with this object as continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TrackingManager.scheduleUpload(this.manager, this);
    }
}
