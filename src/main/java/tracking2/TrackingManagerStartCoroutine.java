package tracking2;

import com.esri.tracks.TrackingManager;

@vd.e_2(c = "com.esri.tracks.TrackingManager$6", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerStartCoroutine extends vd.i_2 implements be.p_2 {
    // Only the manager reference is carried; the boolean passed to q is read but never stored, so
    // every run regenerates lines regardless of its value.
    public final TrackingManager trackingManager;

    public TrackingManagerStartCoroutine(TrackingManager trackingManager, td.d_2<? super TrackingManagerStartCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.trackingManager = trackingManager;
    }

    @Override
    public final Object q(Object bool, Object continuation) {
        // The unboxing cast throws if the flow ever emits a null or non-Boolean value.
        boolean value = (Boolean) bool;
        return ((TrackingManagerStartCoroutine) (Object) v(value, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new TrackingManagerStartCoroutine(this.trackingManager, (td.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        // Rethrows a failure result before any work, so regenerateLines is skipped when the
        // resumed value is an error.
        ad.e_2.i0(obj);
        this.trackingManager.regenerateLines();
        return rd.o_2.a;
    }
}
