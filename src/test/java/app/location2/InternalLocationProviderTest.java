/*
 * Exercises InternalLocationProvider on a Robolectric activity. Starting it without the fine
 * location permission must return a Failure carrying a SecurityException, leave the state
 * Disconnected and mark the provider stopped. With forced updates, a GPS Location that has no
 * accuracy and is fed straight to its listener must be rejected, with no location or satellite
 * count published. The helper passes zero for the two numeric settings, the name "Integrated" and
 * the forced-updates flag.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InternalLocationProviderTest {
    private InternalLocationProvider provider(boolean forceUpdates) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        return new InternalLocationProvider(activity, 0f, 0L, "Integrated", forceUpdates);
    }

    @Test
    public void startingWithoutLocationPermissionFailsAndLeavesTheReceiverDisconnected() {
        InternalLocationProvider provider = provider(false);

        // This test grants no location permission, so start has nothing to pass its permission
        // check with.
        Object result = provider.start(null);

        assertTrue(result instanceof LocationProvider.StartResult.Failure);
        assertTrue(((LocationProvider.StartResult.Failure) result).exception instanceof SecurityException);
        assertEquals(LocationProvider.ProviderState.Disconnected, provider.getState().getValue());
        assertTrue(provider.stopped);
    }

    @Test
    public void withForcedUpdatesAFixWithoutAccuracyIsNotPublished() {
        InternalLocationProvider provider = provider(true);
        // Only latitude and longitude are set, so this Location reports no accuracy.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.0);
        fix.setLongitude(8.0);

        // Calling the listener directly skips the location manager and tests only the provider's
        // own acceptance rule.
        provider.locationListener.onLocationChanged(fix);

        assertFalse(provider.locationAccepted);
        assertNull(provider.getLocation().getValue());
        assertNull(provider.getSatellites().getValue());
    }
}
