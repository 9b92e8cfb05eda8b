package com.esri.fieldmaps;

import android.app.Application;
import android.content.Context;
import android.content.RestrictionsManager;

import app.account.UserService;
import app.restrictions.AppRestrictions;
import app.session.UserSession;

import com.esri.account.User;
import com.esri.tracks.TrackingManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import preferences.PreferencesHolder;
import raldetor.RaldetorScheduler;
import tracking.TrackingCallbacks;
import tracking2.MotionTracker;

/** The tracking of a signed-in user, as the tests of tracking set it up. */
public final class TestTracking {
    private TestTracking() {
    }

    /** The user signed out, the test's scopes cancelled (the manager's, if made) and WorkManager dropped: the next test starts without them. */
    public static void end(CoroutineScope scope, CoroutineScope managerScope) throws ReflectiveOperationException {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        if (managerScope != null) {
            CoroutineScopeKt.cancel(managerScope, null);
        }
        TestWorkManager.reset();
    }

    /**
     * The user's tracking manager as initializeUser makes it (without the portal's user, which needs the runtime's portal),
     * its work in the scope, its state in the user's tracking preferences.
     */
    public static TrackingManager manager(Application app, User user, CoroutineScope managerScope) {
        UserSession session = new UserSession(user.username, user.fullName, user.uniqueUserId, user.portalUrl, user.getTracksLayerUrl(),
                user.getLastKnownLocationLayerUrl(), user.getUserSettings());
        MotionTracker motionTracker = MotionTracker.Companion.createMotionTracker(app, user.scope, session, false,
                new RaldetorScheduler(app).createPendingIntent());
        return new TrackingManager(app, motionTracker, new TrackingCallbacks(app, managerScope),
                new PreferencesHolder(app.getSharedPreferences(user.uniqueUserId + "-tracking", Context.MODE_PRIVATE)),
                new AppRestrictions(app.getSystemService(RestrictionsManager.class)), session, managerScope);
    }

    /** The line builder the manager's lines were last rebuilt with, which the rebuild sets once it has read the stored points. */
    public static boolean linesRebuilt(TrackingManager manager) {
        try {
            java.lang.reflect.Field lines = TrackingManager.class.getDeclaredField("stores");
            lines.setAccessible(true);
            return ((tracking2.LineManager) lines.get(manager)).getLineState$field_data_app() != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
