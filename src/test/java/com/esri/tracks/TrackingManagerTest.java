package com.esri.tracks;

import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.account.UserService;
import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;

import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.restrictions.AppRestrictions;
import app.session.UserSession;
import preferences.PreferencesHolder;
import raldetor.RaldetorScheduler;
import tracking.TrackingCallbacks;
import tracking2.MotionTracker;

/** Location sharing switched on starts a tracking session (its id kept, the session worker queued); switched off it ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class TrackingManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    private CoroutineScope managerScope;

    @After
    public void tearDown() throws ReflectiveOperationException {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        if (managerScope != null) {
            CoroutineScopeKt.cancel(managerScope, null);
        }
        // WorkManager keeps its instance in a static; the next test starts without one again.
        TestWorkManager.reset();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void sharingSwitchedOnStartsASessionAndOffEndsIt() throws Exception {
        // An earlier test of this run may have left WorkManager's instance (a static) behind.
        TestWorkManager.reset();
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).setTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).build());
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getSharedPreferences("tracking-test", Context.MODE_PRIVATE).edit().clear().commit();
        User user = new User(true, "https://portal.example.test/portal", "Field User", "fielduser", true, "id@portal.example.test",
                null, null, null, Collections.emptyList(), null, null, new LinkedHashSet<>());
        SettingsRepository settings = new SettingsRepository(app, app.getSharedPreferences("tracking-test", Context.MODE_PRIVATE), scope);
        java.lang.reflect.Field field = User.class.getDeclaredField("userSettings");
        field.setAccessible(true);
        field.set(user, settings);
        UserService.publishUser(user);
        // The user's tracking manager as initializeUser makes it (without the portal's user, which
        // needs the runtime's portal).
        UserSession session = new UserSession(user.username, user.fullName, user.uniqueUserId, user.portalUrl, null, null, settings);
        MotionTracker motionTracker = MotionTracker.Companion.createMotionTracker(app, user.scope, session, false,
                new RaldetorScheduler(app).createPendingIntent());
        SharedPreferences tracking = app.getSharedPreferences(user.uniqueUserId + "-tracking", Context.MODE_PRIVATE);
        // A supervisor scope: the motion tracker's location updates fail here (the test manifest has no
        // Play services version), which must not end the manager's other work.
        managerScope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        new TrackingManager(app, motionTracker, new TrackingCallbacks(app, managerScope), new PreferencesHolder(tracking),
                new AppRestrictions(app.getSystemService(RestrictionsManager.class)), session, managerScope);
        WorkManager workManager = WorkManager.getInstance(app);

        settings.setTrackingEnabled(true);
        await(() -> tracking.getString("tracking-sessionId", null) != null);
        assertNotNull(tracking.getString("tracking-sessionId", null));
        await(() -> {
            try {
                return !workManager.getWorkInfosForUniqueWork("tracking-session-work").get().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<WorkInfo> sessionWork = workManager.getWorkInfosForUniqueWork("tracking-session-work").get();
        assertEquals(1, sessionWork.size());

        settings.setTrackingEnabled(false);
        await(() -> tracking.getString("tracking-sessionId", null) == null);
        assertNull(tracking.getString("tracking-sessionId", null));
    }
}
