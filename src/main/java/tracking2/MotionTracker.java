package tracking2;

import app.editing.e7_2;

import android.app.PendingIntent;
import android.content.Context;
import app.extensions.ContextUtilsKt;
import app.logging.AppLogger;
import kotlinx.coroutines.CoroutineScope;

public abstract class MotionTracker {
    public static final Companion Companion = new Companion();
    /**
     * Shared across all trackers and starts as Unknown until a tracker reports an activity.
     */
    public static final kotlinx.coroutines.flow.u0_2 mutableActivityState = c5.w1_2.a(ActivityType.Unknown);
    public static final kotlinx.coroutines.flow.i0_2 activityState = e7_2.j(MotionTracker.mutableActivityState);
    /**
     * Each instance has its own event channel, unlike the static activity state.
     */
    public final kotlinx.coroutines.flow.l0_2 eventChannel = ad.e_2.e(0, null, 7);
    public final kotlinx.coroutines.flow.h0_2 eventFlow = new kotlinx.coroutines.flow.h0_2<>(eventChannel);

    public abstract void startTracking();

    public abstract void stopTracking();

    public static final class Companion {
        /**
         * Play Services is used only when both the flag and runtime availability hold; otherwise
         * the location manager tracker is used, which ignores batteryConfiguration and the intent.
         */
        public static MotionTracker createMotionTracker(Context context, CoroutineScope coroutineScope, ActiveStateProvider batteryConfiguration, boolean canUsePlayServices, PendingIntent activityRecognitionIntent) {
            ce.j_2.e(context, "context");
            ce.j_2.e(coroutineScope, "coroutineScope");
            ce.j_2.e(batteryConfiguration, "batteryConfiguration");
            // The intent is checked for null even when the fallback tracker does not use it.
            ce.j_2.e(activityRecognitionIntent, "activityRecognitionIntent");
            MotionTracker tracker = null;
            if(canUsePlayServices && ContextUtilsKt.isPlayServicesAvailable((Context)context)) {
                AppLogger.log("Creating motion tracker with fused client.", AppLogger.LogCategory.Tracks, 4);
                tracker = (new MotionTrackerWithFusedClient(context, coroutineScope, batteryConfiguration, activityRecognitionIntent));
            } else {
                AppLogger.log("Creating motion tracker with location manager.", AppLogger.LogCategory.Tracks, 4);
                tracker = (new LocationMotionTracker(context, coroutineScope));
            }

            return tracker;
        }
    }
}
