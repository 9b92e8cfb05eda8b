/*
 * Robolectric tests for two motion pieces. The first test builds a MotionTracker through the
 * companion factory with false as its fourth argument and checks that the result is a
 * MotionTrackerWithLocationManager. It then checks that this tracker registers one GPS location
 * listener on startTracking and removes it on stopTracking. The second test feeds accelerometer
 * events to a MotionSensorController and checks that its callback runs only once the smoothed
 * motion passes the threshold.
 */
package tracking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotionSensorControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void trackerWithoutPlayServicesFollowsGpsUntilStopped() {
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The broadcast intent is only handed to the factory; the test never fires it.
        PendingIntent intent = PendingIntent.getBroadcast(app, 0, new Intent("activity"), PendingIntent.FLAG_IMMUTABLE);
        // The scope runs on the main dispatcher, which Robolectric maps to the main looper, so the
        // tracker's start and stop work waits until that looper is idled.
        MotionTracker tracker = MotionTracker.Companion.createMotionTracker(app, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                () -> StateFlowKt.MutableStateFlow(true), false, intent);
        assertTrue(tracker instanceof MotionTrackerWithLocationManager);

        tracker.startTracking();
        // Idling the main looper runs the posted start work; without it the listener count would
        // still be zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        tracker.stopTracking();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void accelerometerWakesOnlyOnAccumulatedMotion() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        ShadowSensorManager shadow = shadowOf(sensors);
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A one-element array lets the lambda raise the count, since a captured local must be
        // effectively final.
        int[] stops = {0};
        MotionSensorController controller = new MotionSensorController(sensors, () -> {
            stops[0]++;
            return Unit.INSTANCE;
        });
        controller.start();
        assertTrue(shadow.hasListener(controller.listener, accelerometer));

        // magnitude 9.80665 at rest, then deltas 1.5 (smoothed 1.5) and 1.2 (smoothed 2.55 > 2.5)
        float[] magnitudes = {9.80665F, 11.30665F, 12.50665F};
        // This holds the stop count expected after each event: no stop for the first two events
        // and one after the third, when the smoothed value first exceeds the limit.
        int[] expected = {0, 0, 1};
        for (int i = 0; i < magnitudes.length; i++) {
            // With x and y at zero, the event's vector length equals the z value, so each entry of
            // magnitudes is the magnitude the controller sees.
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0F, 0F, magnitudes[i]}).build());
            assertEquals(expected[i], stops[0]);
        }
        controller.stop();
        // Asking without a sensor checks that the listener is gone from every sensor, not just the
        // accelerometer.
        assertFalse(shadow.hasListener(controller.listener));
    }
}
