/*
 * Saved frame for TrackingManager.onTrackLocation. Between suspensions it holds an owner object,
 * the incoming location, its activity type, the track record and tracking point being built, plus
 * the result and state label.
 */
package tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.tracks.TrackingManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import tables.TrackRecord;

@DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {373, 375, 376, 380, 383}, m = "onTrackLocation")
public final class OnTrackLocationContinuation extends ContinuationImpl {
    public Object owner;
    public LocationDataSource.Location location;
    public ActivityType activityType;
    public TrackRecord trackRecord;
    public TrackingPoint trackingPoint;
    public Object result;
    public int label;
    public final TrackingManager manager;

    public OnTrackLocationContinuation(TrackingManager trackingManager, Continuation<? super OnTrackLocationContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resumes by storing the value, setting label's sign bit and calling the static
        // onTrackLocation with the same manager, null for the two middle arguments and this
        // object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TrackingManager.onTrackLocation(this.manager, null, null, this);
    }
}
