/*
 * Saved frame holding a manager reference and an end-time Calendar for a suspending stop routine
 * on TrackingManager.
 */
package tracking2;

import com.esri.tracks.TrackingManager;

import java.util.Calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {336}, m = "stopTrackingAt")
public final class StopTrackingAtContinuation extends ContinuationImpl {
    public TrackingManager savedManager;
    public Calendar endTime;
    public Object result;
    public int label;
    public final TrackingManager manager;

    public StopTrackingAtContinuation(TrackingManager trackingManager, Continuation<? super StopTrackingAtContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resumes by storing the result, setting label's sign bit and calling stopSharingAt on the
        // same manager with a null time and this object as continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.stopSharingAt(null, this);
    }
}
