/*
 * Checks under Robolectric that resetting a RaldetorScheduler queues the unique work
 * "raldetor-work", which reaches RUNNING, starts WorkManager's SystemForegroundService, and
 * reaches a finished state once the signed-in user's RaldetorTracking setting is turned off. The
 * test sets the process name and initializes WorkManager before signing in, then polls work state
 * and started services, idling the main looper between short sleeps. tearDown clears the published
 * user, cancels the coroutine scope and calls TestWorkManager.reset.
 */
package com.esri.fieldmaps.alvevex;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.foreground.SystemForegroundService;

import app.account.UserService;
import app.alvevex.MonitorNotificationChannel;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;

import java.util.List;
import java.util.function.Predicate;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import raldetor.RaldetorScheduler;

/**
 * AlvevexMonitorWorker: the location alerts scheduler's reset (what RaldetorManager calls once its monitors
 * have started) queues the monitor worker, which keeps itself in the foreground while the user's alerts are on and
 * ends when they are switched off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class AlvevexMonitorWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * With the Unconfined dispatcher, coroutines launched in this scope start right away on the
     * calling thread and run until their first suspension. The scope is handed to the sign-in and
     * cancelled in tearDown.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());


    @After
    public void tearDown() throws ReflectiveOperationException {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        TestWorkManager.reset();
    }

    /**
     * Polls up to 300 times, about 3 s of sleeps plus looper time, and reads the first WorkInfo of
     * the unique work each time. It returns the last state seen, or null if nothing was ever
     * queued, so on a timeout the caller's assertEquals reports the real state.
     */
    private static WorkInfo.State await(WorkManager workManager, Predicate<WorkInfo.State> condition) throws Exception {
        WorkInfo.State state = null;
        for (int i = 0; i < 300; i++) {
            List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("raldetor-work").get();
            state = work.isEmpty() ? null : work.get(0).getState();
            if (state != null && condition.test(state)) break;
            // Running the main looper's queued tasks lets WorkManager's main-thread callbacks
            // deliver the state change this poll waits for.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return state;
    }

    @Test
    public void theMonitorWorkerStaysInTheForegroundWhileAlertsAreOnAndEndsWhenTheyGoOff() throws Exception {
        TestWorkManager.reset();
        // the app's own process, where the startup provider initializes WorkManager, which runs the work
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        // (as the startup provider's WorkManagerInitializer does; the provider initializes once a process)
        WorkManager.initialize(app, new Configuration.Builder().build());
        MonitorNotificationChannel.INSTANCE.context = app;
        User user = MapScreenSetup.signInWithFreshSettings(app, "alvevex-monitor-test", scope);
        SettingsRepository settings = user.getUserSettings();
        settings.setRaldetorTrackingEnabled(true);
        WorkManager workManager = WorkManager.getInstance(app);

        // the scheduler initializeUser gives the user's RaldetorManager
        new RaldetorScheduler(app).reset();
        assertEquals(WorkInfo.State.RUNNING, await(workManager, state -> state == WorkInfo.State.RUNNING));
        Intent foreground = null;
        // getNextStartedService removes each intent it returns, so other services' intents are
        // skipped without waiting. The loop idles and sleeps only when none is queued, and the 300
        // passes count both kinds.
        for (int i = 0; i < 300 && foreground == null; i++) {
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getComponent() != null && SystemForegroundService.class.getName().equals(next.getComponent().getClassName())) {
                foreground = next;
            } else if (next == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
        assertNotNull("the worker puts itself in the foreground", foreground);

        settings.setRaldetorTrackingEnabled(false);
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the wait ends on any outcome
        // and the assertion then requires SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, await(workManager, WorkInfo.State::isFinished));
    }
}
