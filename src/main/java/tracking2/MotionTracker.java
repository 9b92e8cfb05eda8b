/*
 * Defines the common surface for motion sources. Subclasses start and stop tracking and publish
 * location-plus-activity events on eventChannel, while a static flow shares the current activity
 * state across the whole process. Companion.createMotionTracker picks the implementation: it
 * prefers the fused Play Services client and falls back to the platform location manager.
 */
package tracking2;

import android.app.PendingIntent;
import android.content.Context;
import app.extensions.ContextUtilsKt;
import logging.AppLogger;
import kotlinx.coroutines.CoroutineScope;

public abstract class MotionTracker {
    public static final Companion Companion = new Companion();
    /**
     * Static, so every tracker writes to one shared activity state; it reads Unknown until some
     * tracker updates it.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow<ActivityType> mutableActivityState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ActivityType.Unknown);
    public static final kotlinx.coroutines.flow.StateFlow<ActivityType> activityState = kotlinx.coroutines.flow.FlowKt.asStateFlow(MotionTracker.mutableActivityState);
    /**
     * With no replay and no extra buffer, an emit suspends until every current subscriber has
     * taken the event, and an event emitted while nobody is collecting is dropped.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow<MotionTrackerLocation> eventChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final kotlinx.coroutines.flow.SharedFlow<MotionTrackerLocation> eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(eventChannel);

    public abstract void startTracking();

    public abstract void stopTracking();

    public static final class Companion {
        public static MotionTracker createMotionTracker(Context context, CoroutineScope coroutineScope, ActiveStateProvider batteryConfiguration, boolean canUsePlayServices, PendingIntent activityRecognitionIntent) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batteryConfiguration, "batteryConfiguration");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityRecognitionIntent, "activityRecognitionIntent");
            MotionTracker tracker = null;
            // Both checks must pass: the caller's flag and a live Play Services check on the
            // device.
            if(canUsePlayServices && ContextUtilsKt.isPlayServicesAvailable((Context)context)) {
                AppLogger.log("Creating motion tracker with fused client.", AppLogger.LogCategory.Tracks, 4);
                tracker = (new MotionTrackerWithFusedClient(context, coroutineScope, batteryConfiguration, activityRecognitionIntent));
            } else {
                AppLogger.log("Creating motion tracker with location manager.", AppLogger.LogCategory.Tracks, 4);
                // The fallback takes only context and scope, so batteryConfiguration and
                // activityRecognitionIntent are not used on this path.
                tracker = (new MotionTrackerWithLocationManager(context, coroutineScope));
            }

            return tracker;
        }
    }
}
