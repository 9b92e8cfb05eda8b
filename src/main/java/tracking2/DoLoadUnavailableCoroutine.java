/*
 * Coroutine body that reacts to tracking becoming unavailable, and it acts only while the boolean
 * in TrackingManager's preferences flow is currently true. If tracking has already started, it
 * stops the current feature state. Otherwise it posts a notification saying location sharing is
 * unavailable. invoke builds a fresh instance through create for every call, so no state carries
 * over from one emission to the next.
 */
package tracking2;

import android.content.Context;
import app.notifications.NotificationHelper;
import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager$doLoad$2", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class DoLoadUnavailableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TrackingManager trackingManager;

    public DoLoadUnavailableCoroutine(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super DoLoadUnavailableCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.trackingManager = trackingManager;
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The incoming value is cast to Unit and plays no further part; only the captured manager
        // is used.
        return ((DoLoadUnavailableCoroutine) (Object) create((kotlin.Unit) unit, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DoLoadUnavailableCoroutine(this.trackingManager, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingManager trackingManager = this.trackingManager;
        // Reads the preference flow's current value once, so a later change does not re-run this
        // body by itself.
        if (((Boolean) trackingManager.getPreferencesFlow().getValue()).booleanValue()) {
            if (trackingManager.started) {
                // A null feature state means there is nothing to stop, and the body simply
                // returns.
                Stoppable stoppable = trackingManager.featureState;
                if (stoppable != null) {
                    stoppable.stop();
                }
            } else {
                NotificationHelper notificationHelper = TrackingStatusChannel.INSTANCE;
                Context context = notificationHelper.context;
                // A notification needs a Context, so a helper without one fails here with
                // IllegalArgumentException before anything is shown.
                if (context == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String string = context.getString(com.esri.fieldmaps.R.string.location_sharing_is_unavailable_notification_title);
                androidx.core.app.NotificationCompat.BigTextStyle textStyle = new androidx.core.app.NotificationCompat.BigTextStyle();
                textStyle.bigText(context.getString(com.esri.fieldmaps.R.string.location_sharing_is_unavailable_notification_text));
                // The title string and the big-text style carry the message; the other arguments
                // are passed as null or false.
                NotificationHelper.showNotification(notificationHelper, string, null, null, false, null, textStyle, null, 182);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
