/*
 * In each test, a user is signed in with fresh settings and location permissions, and a
 * TrackingManager is built on its own supervised background scope. Tracking is turned on through
 * the settings, and one location is fed straight into the tracker's listener. Re-uploads are
 * counted by matching log lines under the "Tracks" tag. The steps must run in order: setUp sets
 * the upload interval and clears the log, startTracking waits for a session id and two collectors,
 * and only then is a location reported. Because the manager works on other threads, await polls
 * the condition with sleeps instead of asserting at once.
 */
package tracking2;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestTracking;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometry;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.location.AndroidLocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.tracks.TrackingManager;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * While tracking is on and the device stays still (no newer location comes), the tracking manager
 * uploads the last known location again at the upload frequency (StationaryUpdatesSetup, LklUpdateJob).
 * The upload itself needs the feature service's tables (the runtime's native core), so the manager
 * has no uploader here; each re-upload is seen by its log entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePoint.class, ShadowCoreGeometry.class})
public class StationaryUpdatesSetupTest {
    // This must match the manager's log message exactly, because reuploads compares by equality.
    private static final String REUPLOAD = "stationary updating LKL service with last location";

    private final Application app = RuntimeEnvironment.getApplication();
    // An unconfined scope runs sign-in work on the calling thread; tearDown ends it together with
    // the manager's scope.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private CoroutineScope managerScope;
    private SettingsRepository settings;
    private SharedPreferences tracking;
    private TrackingManager manager;

    @Before
    public void setUp() throws Exception {
        // WorkManager must be set up before sign-in and before the manager is built, since both
        // may queue work.
        TestWorkManager.initializeOnOwnThreads(app);
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // PermissionHelper asks for an activity, so a fully set up FragmentActivity is supplied.
        PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        User user = MapScreenSetup.signInWithFreshSettings(app, "stationary-test", scope);
        settings = user.getUserSettings();
        // The tracking preferences are per user; the manager keeps its "tracking-sessionId" here,
        // which the tests poll.
        tracking = app.getSharedPreferences(user.uniqueUserId + "-tracking", Context.MODE_PRIVATE);
        // commit clears the file synchronously, so a session id left from an earlier run cannot
        // satisfy the wait in startTracking.
        tracking.edit().clear().commit();
        // Under a SupervisorJob, one failing child does not cancel the rest; the Default
        // dispatcher runs the manager off the test thread.
        managerScope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        manager = TestTracking.manager(app, user, managerScope);
        // The last known location is uploaded every second (the setting is in seconds).
        settings.setTrackingUploadLKLFrequency(1);
        // Clearing the log leaves only this test's entries, so counts start at zero.
        ShadowLog.clear();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        TestTracking.end(scope, managerScope);
    }


    // The loop polls every 10 ms for at most millis / 10 rounds (2000 ms gives 200), idling the
    // main looper each round. It returns quietly on timeout, which is why callers assert
    // afterwards.
    private static void await(BooleanSupplier condition, int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static long reuploads() {
        // Only entries under the "Tracks" tag whose message equals REUPLOAD are counted.
        return ShadowLog.getLogsForTag("Tracks").stream().filter(item -> REUPLOAD.equals(item.msg)).count();
    }

    /** A fix from the tracker's location source, as the source reports it to the tracker's listener. */
    private void reportLocation() {
        LocationTracker tracker = manager.getDatabase$field_data_app();
        // The event needs a source; the tracker's current one is used when set, otherwise a new
        // AndroidLocationDataSource.
        LocationDataSource source = tracker.currentSource != null ? tracker.currentSource : new AndroidLocationDataSource(app);
        LocationDataSource.Location location = new LocationDataSource.Location(new Point(-117.19, 34.05, SpatialReferences.getWgs84()),
                5.0, 5.0, 0.0, 0.0, false, Calendar.getInstance());
        // Calling the listener directly stands in for a real fix arriving from the source.
        tracker.listener.locationChanged(new LocationDataSource.LocationChangedEvent(source, location));
    }

    private void startTracking() throws InterruptedException {
        settings.setTrackingEnabled(true);
        // A session id is written once the manager has started tracking, so its presence marks the
        // start.
        await(() -> tracking.getString("tracking-sessionId", null) != null, 2000);
        assertNotNull(tracking.getString("tracking-sessionId", null));
        // the manager's own collector of the tracker's locations, and the stationary updates' one
        LocationTracker tracker = manager.getDatabase$field_data_app();
        // The test waits for both collectors so that the location reported next reaches the
        // stationary updates as well as the manager.
        await(() -> tracker.locations.getSubscriptionCount().getValue() >= 2, 2000);
    }

    @Test
    public void whileTrackingAndStationaryTheLastKnownLocationIsUploadedAgain() throws Exception {
        startTracking();
        reportLocation();
        // No newer location comes: the same location is uploaded again each upload interval.
        await(() -> reuploads() >= 2, 5000);
        // The message carries the actual count, so a failure shows how many re-uploads came.
        assertTrue("re-uploads: " + reuploads(), reuploads() >= 2);
    }

    @Test
    public void trackingOffEndsTheReuploads() throws Exception {
        startTracking();
        reportLocation();
        await(() -> reuploads() >= 1, 3000);
        assertTrue(reuploads() >= 1);

        settings.setTrackingEnabled(false);
        // The session id is removed when tracking stops.
        await(() -> tracking.getString("tracking-sessionId", null) == null, 2000);
        // A short pause lets any re-upload already running log before the baseline count is taken.
        Thread.sleep(200);
        long count = reuploads();
        // 2500 ms spans more than two one-second upload intervals, so a re-upload still running
        // would raise the count.
        Thread.sleep(2500);
        assertEquals(count, reuploads());
    }
}
