package tracking2;

import com.esri.tracks.TrackingManager;

@vd.e_2(c = "com.esri.tracks.TrackingManager$doLoad$3", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class SetTrackingStateCoroutine extends vd.i_2 implements be.p_2 {
    public boolean enabled;
    public final TrackingManager trackingManager;

    public SetTrackingStateCoroutine(TrackingManager trackingManager, td.d_2<? super SetTrackingStateCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.trackingManager = trackingManager;
    }

    @Override
    public final Object q(Object bool, Object continuation) {
        boolean value = (Boolean) bool;
        return ((SetTrackingStateCoroutine) (Object) v(value, (td.d_2) continuation)).y(rd.o_2.a);
    }

    // The boolean must be copied here because y reads only the stored field, not its argument.
    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        tracking2.SetTrackingStateCoroutine setTrackingStateCoroutine = new tracking2.SetTrackingStateCoroutine(this.trackingManager, (td.d_2) continuation);
        setTrackingStateCoroutine.enabled = ((Boolean) obj).booleanValue();
        return (td.d_2<rd.o_2>) (td.d_2) setTrackingStateCoroutine;
    }

    // Mirrors every emitted value into sharingEnabledState; repeated values are simply written
    // again.
    @Override
    public final Object y(Object obj) {
        ad.e_2.i0(obj);
        this.trackingManager.sharingEnabledState.setValue(Boolean.valueOf(this.enabled));
        return rd.o_2.a;
    }
}
