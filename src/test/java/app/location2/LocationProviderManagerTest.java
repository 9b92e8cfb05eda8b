/*
 * Drives LocationProviderManager through setLocationProvider with a stub provider, a replaced
 * stub, a GPX-backed simulated provider and the device GPS provider. It checks the start result
 * the manager publishes in state and the provider state it mirrors in status. The manager works in
 * a coroutine scope on the default dispatcher, so each assertion polls with waitFor instead of
 * expecting a result right after the call. The scope is cancelled after each test so no coroutine
 * outlives it. The manager's activity supplier returns one Robolectric activity, and its intent
 * launcher ignores every intent.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationProviderManagerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own Job and scope, and cancelling
     * one does not affect the next.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(JobKt.Job(null)));

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * Checks every 20 ms, at most 100 times, so about two seconds. It then returns the condition's
     * final value, so a timeout shows up as a failed assertTrue.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    private LocationProviderManager manager() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The third argument launches intents; returning Unit without starting anything keeps
        // activities out of these tests.
        return new LocationProviderManager(() -> activity, scope, intent -> Unit.INSTANCE);
    }

    @Test
    public void aNewProviderIsStartedAndItsStateFollowed() throws InterruptedException {
        LocationProviderManager manager = manager();
        StubLocationProvider provider = new StubLocationProvider();

        manager.setLocationProvider(provider);

        assertTrue(waitFor(() -> manager.getState().getValue() == LocationProvider.StartResult.Success.instance));
        assertTrue(waitFor(() -> manager.getStatus().getValue() == LocationProvider.ProviderState.Connected));
        // The manager must pick up changes to the provider's state after start, not just the value
        // it had at start.
        provider.connectionState.setValue(LocationProvider.ProviderState.ConnectionLost);
        assertTrue(waitFor(() -> manager.getStatus().getValue() == LocationProvider.ProviderState.ConnectionLost));
    }

    @Test
    public void aReplacedProviderNoLongerFeedsTheStatus() throws InterruptedException {
        LocationProviderManager manager = manager();
        StubLocationProvider first = new StubLocationProvider();
        StubLocationProvider second = new StubLocationProvider();
        manager.setLocationProvider(first);
        // the start result is published once the first provider's state is being followed
        assertTrue(waitFor(() -> manager.getState().getValue() == LocationProvider.StartResult.Success.instance));

        manager.setLocationProvider(second);
        // Waits until the swap has taken effect, so the change to the first provider comes after
        // it.
        assertTrue(waitFor(() -> manager.getLocationProvider() == second));
        // Fixed sleeps are used because the expected outcome is that nothing changes: they give
        // the manager time to finish the switch, and then time to wrongly react to the old
        // provider.
        Thread.sleep(100);
        first.connectionState.setValue(LocationProvider.ProviderState.ConnectionLost);
        Thread.sleep(100);

        // Connected is the state the second provider reached, so the first provider's
        // ConnectionLost did not get through.
        assertEquals(LocationProvider.ProviderState.Connected, manager.getStatus().getValue());
    }

    @Test
    public void aGpxFileWithATrackNameAndAnEmptyElevationStartsItsSimulatedProvider() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://gpx/walk.gpx");
        // The first track point's empty ele element checks that an empty elevation does not stop
        // the file from loading.
        String gpx = "<gpx><trk><name>Morning walk</name><trkseg>"
                + "<trkpt lat=\"34.0575\" lon=\"-117.18\"><ele></ele></trkpt>"
                + "<trkpt lat=\"34.0576\" lon=\"-117.18\"><ele>545.6</ele></trkpt></trkseg></trk></gpx>";
        // The shadow content resolver returns these bytes when the provider opens the uri.
        Shadows.shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(gpx.getBytes(StandardCharsets.UTF_8)));
        LocationProviderManager manager = manager();

        manager.setLocationProvider(new GpxSimulatedLocationProvider("Walk", uri, app.getContentResolver(), scope));

        assertTrue(waitFor(() -> manager.getState().getValue() == LocationProvider.StartResult.Success.instance));
    }

    @Test
    public void theDevicesGpsProviderStartedByTheManagerRequestsLocationUpdates() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // With fine location granted, start passes the permission check that fails in
        // InternalLocationProviderTest.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationProviderManager manager = manager();
        InternalLocationProvider gps = new InternalLocationProvider(Robolectric.buildActivity(AppCompatActivity.class).get(), 0f, 0L, "Integrated", false);

        // started on the manager's own thread, which has no looper
        manager.setLocationProvider(gps);

        // it asks for the receiver's fixes and NMEA sentences, then connects
        assertTrue(waitFor(() -> manager.getStatus().getValue() == LocationProvider.ProviderState.Connected));
        // The listener registered for the GPS provider must be the provider's own listener.
        assertTrue(Shadows.shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(gps.locationListener));
        // The provider's data source flow must end up holding its NMEA location data source.
        assertEquals(gps.nmeaLocationDataSource.getValue(), gps.dataSourceFlow.getValue());
    }
}
