package tracking2;

import android.content.Context;
import app.notifications.NotificationHelper;
import com.esri.tracks.TrackingManager;

@vd.e_2(c = "com.esri.tracks.TrackingManager$doLoad$2", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class DoLoadUnavailableCoroutine extends vd.i_2 implements be.p_2 {
    public final TrackingManager trackingManager;

    public DoLoadUnavailableCoroutine(TrackingManager trackingManager, td.d_2<? super DoLoadUnavailableCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.trackingManager = trackingManager;
    }

    @Override
    public final Object q(Object unit, Object continuation) {
        return ((DoLoadUnavailableCoroutine) (Object) v((rd.o_2) unit, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new DoLoadUnavailableCoroutine(this.trackingManager, (td.d_2) continuation);
    }

    // Acts only when the preference flow is true: a running tracker has its feature state stopped,
    // otherwise the user is notified that sharing is unavailable.
    @Override
    public final Object y(Object obj) {
        ad.e_2.i0(obj);
        TrackingManager trackingManager = this.trackingManager;
        if (((Boolean) trackingManager.getPreferencesFlow().getValue()).booleanValue()) {
            if (trackingManager.started) {
                // featureState may be null when started, so stop is skipped then.
                Stoppable stoppable = trackingManager.featureState;
                if (stoppable != null) {
                    stoppable.stop();
                }
            } else {
                NotificationHelper notificationHelper = TrackingStatusChannel.instance;
                Context context = notificationHelper.context;
                // The notification helper must have received a context before this runs, or this
                // throws.
                if (context == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String string = context.getString(com.esri.fieldmaps.R.string.location_sharing_is_unavailable_notification_title);
                w0.m_2 textStyle = new w0.m_2();
                textStyle.b = w0.n_2.b(context.getString(com.esri.fieldmaps.R.string.location_sharing_is_unavailable_notification_text));
                // The trailing number is a bit mask telling the helper which of the null arguments
                // to replace with defaults.
                NotificationHelper.showNotification(notificationHelper, string, null, null, false, null, textStyle, null, 182);
            }
        }
        return rd.o_2.a;
    }
}
