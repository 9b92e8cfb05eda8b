package com.esri.tracks;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestNetwork;
import com.esri.fieldmaps.TestTracking;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.account.UserService;
import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometry;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometryEngine;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.location.LocationDataSource;

import java.io.File;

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

import app.ui.NetworkMonitor;
import tracking2.LocationTracker;
import tracking2.MotionTracker;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;

import standinportal.FeatureServices;
import standinportal.StandInPortal;



import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.UserCredential;

/**
 * Location sharing switched on starts a tracking session (its id kept, the session worker queued); switched off it ends.
 * While it is on, the locations tracked are written to the track points table of the user's tracking geodatabase (the
 * shipped asset, copied for the user), joined into track lines and uploaded to the user's location tracking service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePoint.class, ShadowCoreGeometry.class,
        ShadowCoreGeometryEngine.class})
public class TrackingManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    private CoroutineScope managerScope;

    @After
    public void tearDown() throws ReflectiveOperationException {
        TestTracking.end(scope, managerScope);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the manager has opened its database, started a session and its tracker listens to a source. */
    private void awaitTracking(TrackingManager manager) throws InterruptedException {
        await(() -> !manager.isStarting().getValue() && tracking.getString("tracking-sessionId", null) != null
                && manager.getDatabase$field_data_app().currentSource != null);
    }

    private SettingsRepository settings;
    private SharedPreferences tracking;
    /** The user's portal. */
    private String portalUrl = "https://portal.example.test/portal";

    /** The signed-in user's tracking manager as initializeUser makes it (without the portal's user, which needs the runtime's portal). */
    private TrackingManager startManager() throws Exception {
        return startManager(null);
    }

    /** The manager of a user whose portal's location tracking service (its tracks and last known locations layers) is at the URL. */
    private TrackingManager startManager(String trackingService) throws Exception {
        // An earlier test of this run may have left an activity recognised.
        MotionTracker.mutableActivityState.setValue(tracking2.ActivityType.Unknown);
        TestWorkManager.initializeOnOwnThreads(app);
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getSharedPreferences("tracking-test", Context.MODE_PRIVATE).edit().clear().commit();
        User user = new User(true, portalUrl, "Field User", "fielduser", true, "id@portal.example.test",
                null, null, null, Collections.emptyList(), trackingService != null ? trackingService + "/0" : null,
                trackingService != null ? trackingService + "/1" : null, new LinkedHashSet<>());
        settings = new SettingsRepository(app, app.getSharedPreferences("tracking-test", Context.MODE_PRIVATE), scope);
        MapScreenSetup.set(User.class, user, "userSettings", settings);
        UserService.publishUser(user);
        tracking = app.getSharedPreferences(user.uniqueUserId + "-tracking", Context.MODE_PRIVATE);
        // A supervisor scope: the motion tracker's location updates fail here (the test manifest has no
        // Play services version), which must not end the manager's other work.
        managerScope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        return TestTracking.manager(app, user, managerScope);
    }

    @Test
    public void sharingSwitchedOnStartsASessionAndOffEndsIt() throws Exception {
        startManager();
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

    @Test
    public void aChangedEndTimeReplacesTheStopOfTheEarlierOne() throws Exception {
        TrackingManager manager = startManager();
        settings.setTrackingEnabled(true);
        awaitTracking(manager);
        // sharing set to end in a second, then, before that, to end in an hour
        java.util.Calendar soon = java.util.Calendar.getInstance();
        soon.add(java.util.Calendar.SECOND, 1);
        settings.setTrackingEndTime(soon);
        Thread.sleep(200);
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.HOUR, 1);
        settings.setTrackingEndTime(later);

        // past the first end time, sharing is still on
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getTrackingEnabled());
    }

    @Test
    public void sharingSwitchedOffStopsTheDevicesLocationSource() throws Exception {
        TrackingManager manager = startManager();
        settings.setTrackingEnabled(true);
        awaitTracking(manager);
        // the device's own location source, which the tracker made (no receiver is chosen)
        LocationDataSource source = manager.getDatabase$field_data_app().currentSource;
        await(() -> source.getStatus() == LocationDataSource.Status.STARTED);

        settings.setTrackingEnabled(false);
        await(() -> source.getStatus() == LocationDataSource.Status.STOPPED);
        assertEquals(LocationDataSource.Status.STOPPED, source.getStatus());
    }

    /** The empty tracking geodatabase (the shipped asset tracker.geodatabase) put at the path. */
    private File emptyGeodatabase(String path) throws Exception {
        File file = new File(app.getExternalFilesDir(null), path);
        file.getParentFile().mkdirs();
        try (java.io.InputStream asset = app.getAssets().open("tracker.geodatabase")) {
            java.nio.file.Files.copy(asset, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    @Test
    public void aLocationTrackedWhileSharingIsWrittenToTheTrackPointsTable() throws Exception {
        // where the tracking manager copies the asset for the user
        File file = new File(app.getExternalFilesDir(null), "id@portal.example.test/tracker.geodatabase");
        TrackingManager manager = startManager();
        settings.setTrackingEnabled(true);
        awaitTracking(manager);
        Point position = new Point(-118.25, 34.05, SpatialReferences.getWgs84());
        LocationDataSource.Location location = new LocationDataSource.Location(position, 4.0, 6.0, 1.5, 90.0, false);
        // the location as the tracker's source hands it to the tracker's listener
        LocationTracker tracker = manager.getDatabase$field_data_app();
        tracker.listener.locationChanged(new LocationDataSource.LocationChangedEvent(tracker.currentSource, location));

        // the user's geodatabase, read as the SQLite file it is
        await(() -> count(file) > 0);
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = database.rawQuery("SELECT horizontal_accuracy, speed, course, uploaded, session_id, shape FROM trackpoints", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(4.0, row.getDouble(0), 0);
            assertEquals(1.5, row.getDouble(1), 0);
            assertEquals(90.0, row.getDouble(2), 0);
            assertEquals(0, row.getInt(3));
            assertEquals(tracking.getString("tracking-sessionId", null), row.getString(4));
            JSONObject shape = new JSONObject(row.getString(5));
            // in the table's spatial reference, Web Mercator
            assertEquals(Math.toRadians(-118.25) * 6378137, shape.getDouble("x"), 1e-6);
            assertEquals(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(34.05) / 2)) * 6378137, shape.getDouble("y"), 1e-6);
        }
        // not uploaded yet, so an upload is pending
        await(() -> manager.getUploadPendingFlow().getValue());
        assertTrue(manager.getUploadPendingFlow().getValue());
    }

    @Test
    public void thePointsTrackedWhileSharingAreJoinedIntoATrackLine() throws Exception {
        // a user with a location tracking service (the lines are made before any upload)
        TrackingManager manager = startManager("https://portal.example.test/server/rest/services/Tracks/FeatureServer");
        settings.setTrackingEnabled(true);
        awaitTracking(manager);
        // the lines rebuilt from the stored points when the database opened (regenerateLines), so that the end of a
        // rebuild awaited below is that of the one this test asks for
        await(() -> TestTracking.linesRebuilt(manager));
        LocationTracker tracker = manager.getDatabase$field_data_app();
        File file = new File(app.getExternalFilesDir(null), "id@portal.example.test/tracker.geodatabase");
        // two fixes a second apart, the user driving
        MotionTracker.mutableActivityState.setValue(tracking2.ActivityType.Automotive);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 2; i++) {
            Point position = new Point(-118.25, 34.05 + i * 0.0002, SpatialReferences.getWgs84());
            java.util.Calendar time = java.util.Calendar.getInstance();
            time.setTimeInMillis(now - 1000 + i * 1000);
            LocationDataSource.Location location = new LocationDataSource.Location(position, 4.0, 6.0, 1.5, 0.0, false, time);
            tracker.listener.locationChanged(new LocationDataSource.LocationChangedEvent(tracker.currentSource, location));
            int points = i + 1;
            await(() -> count(file) == points);
        }

        // the user's track lines table holds a driving line through both points, in Web Mercator
        JSONArray[] path = new JSONArray[1];
        await(() -> (path[0] = drivingLine(file)) != null && path[0].length() == 2);
        assertEquals(2, path[0].length());
        assertEquals(Math.toRadians(-118.25) * 6378137, path[0].getJSONArray(1).getDouble(0), 1e-6);
        assertEquals(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(34.0502) / 2)) * 6378137, path[0].getJSONArray(1).getDouble(1), 1e-6);

        // the lines rebuilt while tracking (as a tracks display range chosen does): the line is still there
        Object before = manager.getEvents().getValue();
        manager.regenerateLines();
        await(() -> manager.getEvents().getValue() != before);
        assertNotNull(drivingLine(file));
        assertEquals(2, drivingLine(file).length());
    }

    /** The first path of the file's only driving line, null while there is none. */
    private static JSONArray drivingLine(File file) {
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = database.rawQuery("SELECT shape FROM tracklines WHERE type = ?", new String[] {String.valueOf(tracking2.ActivityType.Automotive.ordinal())})) {
            return row.getCount() == 1 && row.moveToFirst() ? new JSONObject(row.getString(0)).getJSONArray("paths").getJSONArray(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void theTrackPointsOfTheLegacyGeodatabaseAreMovedIntoTheUsersOne() throws Exception {
        File user = new File(app.getExternalFilesDir(null), "id@portal.example.test/tracker.geodatabase");
        // the geodatabase an earlier version kept for every user, with 120 points
        File legacy = emptyGeodatabase("tracker.geodatabase");
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(legacy.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            for (int i = 0; i < 120; i++) {
                database.execSQL("INSERT INTO trackpoints (location_timestamp, horizontal_accuracy, uploaded, shape) VALUES (?, ?, 0, ?)",
                        new Object[] {String.format("2026-12-01 10:%02d:%02d.000", i / 60, i % 60), (double) i, "{\"x\":-118.25,\"y\":34.05}"});
            }
        }

        startManager();

        await(() -> !legacy.exists() && count(user) == 120);
        assertFalse(legacy.exists());
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(user.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = database.rawQuery("SELECT location_timestamp, horizontal_accuracy FROM trackpoints ORDER BY objectid", null)) {
            assertEquals(120, rows.getCount());
            rows.moveToPosition(119);
            assertEquals("2026-12-01 10:01:59.000", rows.getString(0));
            assertEquals(119.0, rows.getDouble(1), 0);
        }
    }

    @Test
    public void theLastKnownLocationSharedAloneIsSentToTheTrackingService() throws Exception {
        // the tracking service of the stand-in feature services, on this machine
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(FeatureServices.PATH, new FeatureServices(Paths.get("stubs", "standinportal", "services"), java.util.Map.of()));
        server.start();
        try {
            String service = "http://127.0.0.1:" + server.getAddress().getPort() + FeatureServices.PATH + "Tracks/FeatureServer";
            TrackingManager manager = startManager(service);
            settings.setTrackingShareLKLOnly(true);
            settings.setTrackingEnabled(true);
            awaitTracking(manager);
            Point position = new Point(-118.25, 34.05, SpatialReferences.getWgs84());
            LocationDataSource.Location location = new LocationDataSource.Location(position, 4.0, 6.0, 1.5, 90.0, false);
            LocationTracker tracker = manager.getDatabase$field_data_app();
            tracker.listener.locationChanged(new LocationDataSource.LocationChangedEvent(tracker.currentSource, location));

            JSONArray[] found = new JSONArray[1];
            await(() -> (found[0] = lastKnownLocations(service)).length() > 0);
            assertEquals(1, found[0].length());
            JSONObject feature = found[0].getJSONObject(0);
            assertEquals(4.0, feature.getJSONObject("attributes").getDouble("horizontal_accuracy"), 0);
            assertEquals("Field User", feature.getJSONObject("attributes").getString("full_name"));
            assertEquals(tracking.getString("tracking-sessionId", null), feature.getJSONObject("attributes").getString("session_id"));
            assertEquals(-118.25, feature.getJSONObject("geometry").getDouble("x"), 1e-9);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theTrackedPointsAreUploadedToTheTracksLayer() throws Exception {
        // the user's portal, whose location tracking service is its Tracks service
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        AuthenticationChallengeHandler handler = AuthenticationManager.getAuthenticationChallengeHandler();
        try {
            portalUrl = standIn.getUrl();
            String service = portalUrl.replace(StandInPortal.PORTAL_PATH, FeatureServices.PATH) + "Tracks/FeatureServer";
            // the user's credential, as the sign-in gave it
            AuthenticationManager.setAuthenticationChallengeHandler(challenge -> new AuthenticationChallengeResponse(
                    AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, new UserCredential("jsmith", "hydrant-42")));
            // on a Wi-Fi network (tracks are uploaded only with a network)
            TestNetwork.connectWifi(app);
            TrackingManager manager = startManager(service);
            settings.setTrackingEnabled(true);
            awaitTracking(manager);
            Point position = new Point(-118.25, 34.05, SpatialReferences.getWgs84());
            LocationDataSource.Location location = new LocationDataSource.Location(position, 4.0, 6.0, 1.5, 90.0, false);
            LocationTracker tracker = manager.getDatabase$field_data_app();
            tracker.listener.locationChanged(new LocationDataSource.LocationChangedEvent(tracker.currentSource, location));

            // the point is sent to the tracks layer and marked uploaded in the user's geodatabase
            JSONArray[] found = new JSONArray[1];
            await(() -> (found[0] = features(service, 0)).length() > 0 && !manager.getUploadPendingFlow().getValue());
            assertEquals(1, found[0].length());
            JSONObject feature = found[0].getJSONObject(0);
            assertEquals(4.0, feature.getJSONObject("attributes").getDouble("horizontal_accuracy"), 0);
            assertEquals(tracking.getString("tracking-sessionId", null), feature.getJSONObject("attributes").getString("session_id"));
            assertEquals(-118.25, feature.getJSONObject("geometry").getDouble("x"), 1e-6);
            assertEquals(34.05, feature.getJSONObject("geometry").getDouble("y"), 1e-6);
            assertFalse(manager.getUploadPendingFlow().getValue());
        } finally {
            NetworkMonitor.activeNetwork = null;
            AuthenticationManager.setAuthenticationChallengeHandler(handler);
            standIn.stop();
        }
    }

    private static JSONArray lastKnownLocations(String service) {
        return features(service, 1);
    }

    private static JSONArray features(String service, int layer) {
        try (java.io.InputStream reply = java.net.URI.create(service + "/" + layer + "/query?f=json&where=1%3D1&outFields=*").toURL().openStream()) {
            return new JSONObject(new String(reply.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getJSONArray("features");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static long count(File file) {
        if (!file.exists()) {
            return 0;
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return android.database.DatabaseUtils.queryNumEntries(database, "trackpoints");
        }
    }
}
