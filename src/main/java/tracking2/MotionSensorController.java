/*
 * Wraps Android accelerometer listening: start registers a MotionSensorListener at normal delay
 * and stop unregisters it. When the listener detects motion, it calls the onStop function given to
 * the constructor through StopMotionCallback.
 */
package tracking2;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MotionSensorController {
    public final MotionSensorListener listener;

    public final SensorManager sensorManager;

    public final Function0<Unit> onStop;

    public MotionSensorController(SensorManager sensorManager, Function0<Unit> onStop) {
      this.sensorManager = sensorManager;
      this.onStop = onStop;
      // The listener is built once here, so start and stop use the same object, which
      // unregistering needs.
      this.listener = new MotionSensorListener(new StopMotionCallback(this));
   }

    /** Listens to the accelerometer until stop is called. */
    public final void start() {
        // getDefaultSensor returns null on a device without an accelerometer.
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void stop() {
        sensorManager.unregisterListener(listener);
    }
}
