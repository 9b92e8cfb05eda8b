package com.esri.fieldmaps.tracks;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestTracking;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.ui.PermissionHelper;

import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;

import java.time.Duration;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * TracksUploadWorker: the user's tracking manager, once made, queues the failsafe upload for ten minutes on;
 * when it comes round the worker asks that manager to upload, which with no location known yet has nothing to send
 * and fails the work.
 */
@RunWith(RobolectricTestRunner.class)
// WorkManager's delays count on the clock its own classes read: instrumented, they read Robolectric's, which idleFor moves.
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class, instrumentedPackages = "androidx.work")
public class TracksUploadWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private CoroutineScope managerScope;


    @After
    public void tearDown() throws ReflectiveOperationException {
        TestTracking.end(scope, managerScope);
    }

    private static List<WorkInfo> failsafe(WorkManager workManager) {
        try {
            return workManager.getWorkInfosForUniqueWork("TracksFailsafeUpload").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFailsafeUploadRunsAfterTenMinutesAndFindsNothingToUpload() throws Exception {
        TestWorkManager.reset();
        // the app's own process, where the startup provider initializes WorkManager, which runs the work
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        // (as the startup provider's WorkManagerInitializer does; the provider initializes once a process)
        WorkManager.initialize(app, new Configuration.Builder().build());
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        User user = MapScreenSetup.signInWithFreshSettings(app, "tracks-upload-test", scope);
        // the user's tracking manager as initializeUser makes it
        managerScope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        user.trackingManager = TestTracking.manager(app, user, managerScope);
        WorkManager workManager = WorkManager.getInstance(app);

        for (int i = 0; i < 200 && failsafe(workManager).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<WorkInfo> queued = failsafe(workManager);
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        for (int i = 0; i < 300 && !failsafe(workManager).get(0).getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(WorkInfo.State.FAILED, failsafe(workManager).get(0).getState());
    }
}
