package tracking2;

import com.esri.tracks.TrackingManager;

@vd.e_2(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {396, 401}, m = "cleanUpTracksWhenStationary")
public final class CleanUpTracksContinuation extends vd.c_2 {
    public Object result;
    public int label;
    public TrackingManager manager;
    public final TrackingManager trackingManager;

    public CleanUpTracksContinuation(TrackingManager trackingManager, td.d_2<? super CleanUpTracksContinuation> continuation) {
        super((td.d_2) continuation);
        this.trackingManager = trackingManager;
    }

    // Marks label with the high bit so purgeOldFeatures resumes from its saved step instead of
    // starting over.
    @Override
    public Object y(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TrackingManager.purgeOldFeatures(this.trackingManager, this);
    }
}
