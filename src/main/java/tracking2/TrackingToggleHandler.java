/*
 * Reacts to the tracking on/off switch for a TrackingManager. When switched on, it resets the data
 * source's local state. If the preference flow is then false and a session is active, it keeps or
 * creates a session id, refreshes the token, logs and records analytics; otherwise it turns
 * tracking back off in settings. When switched off, it clears the stored session id and end time,
 * logs and records analytics.
 */
package tracking2;

import app.analytics3.AnalyticsEvent;
import android.content.SharedPreferences;
import com.esri.tracks.TrackingManager;
import java.util.UUID;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import preferences.PreferencesHolder;

@DebugMetadata(c = "com.esri.tracks.TrackingManager$3", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingToggleHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean the lambda was invoked with, copied in by create.
    public boolean enabled;
    public final TrackingManager manager;

    public TrackingToggleHandler(TrackingManager trackingManager, Continuation<? super TrackingToggleHandler> continuation) {
        super(2, (Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        return ((TrackingToggleHandler) (Object) create(Boolean.valueOf(((Boolean) bool).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TrackingToggleHandler trackingToggleHandler = new TrackingToggleHandler(this.manager, (Continuation) continuation);
        trackingToggleHandler.enabled = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) trackingToggleHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        TrackingManager trackingManager = this.manager;
        if (enabled) {
            TrackingManager.TrackingDataSource dataSource = trackingManager.dataSource;
            // This reset runs before the checks below, so it also happens when enabling is
            // refused.
            dataSource.resetLocalState();
            if (!((Boolean) trackingManager.getPreferencesFlow().getValue()).booleanValue() && dataSource.isSessionActive()) {
                trackingManager.sharingStopped = false;
                // Reuses a stored session id or creates a new one
                PreferencesHolder preferencesHolder = trackingManager.prefs;
                String storedSessionId = ((SharedPreferences) preferencesHolder.preferences).getString("tracking-sessionId", null);
                // A stored id is reused, so repeated enables keep the same session while an id is
                // stored. After a disable has cleared it, a new random UUID is generated.
                String sessionId = storedSessionId == null ? UUID.randomUUID().toString() : storedSessionId;
                SharedPreferences.Editor editor = ((SharedPreferences) preferencesHolder.preferences).edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putString("tracking-sessionId", sessionId);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                trackingManager.dataSource.refreshToken();
                kotlinx.coroutines.CoroutineScope loggerScope = AppLogger.scope;
                AppLogger.log("Tracking started", AppLogger.LogCategory.Tracks, 4);
                AnalyticsEvent.TrackingEnabled.track();
            } else {
                // Enabling is refused when the preference flow is true or no session is active,
                // and the setting is turned back off.
                trackingManager.settings.setTrackingEnabled(false);
            }
        } else {
            SharedPreferences.Editor editor = ((SharedPreferences) trackingManager.prefs.preferences).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // Putting null removes the key, so the next enable creates a new session id.
            editor.putString("tracking-sessionId", null);
            editor.apply();
            trackingManager.settings.setTrackingEndTime(null);
            kotlinx.coroutines.CoroutineScope loggerScope = AppLogger.scope;
            AppLogger.log("Tracking stopped", AppLogger.LogCategory.Tracks, 4);
            AnalyticsEvent.TrackingDisabled.track();
        }
        return Unit.INSTANCE;
    }
}
