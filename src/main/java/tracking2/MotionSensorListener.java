/*
 * Detects movement from accelerometer samples: it tracks how the total acceleration magnitude
 * changes between readings, smooths those changes with a decaying sum, and invokes the callback
 * whenever the sum passes a threshold.
 */
package tracking2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MotionSensorListener implements SensorEventListener {
    public final Function0<Unit> onMotionDetected;

    // Algorithm state
    public float currentMagnitude;
    public float previousMagnitude = 9.80665F; // Standard gravity

    public float smoothedDelta = 0F;

    /**
     * Starting currentMagnitude at gravity means a resting device's first sample gives a change
     * near zero, not a jump of about 9.8.
     */
    public MotionSensorListener(StopMotionCallback callback) {
        onMotionDetected = callback;
        currentMagnitude = 9.80665F; // Standard gravity
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used for accelerometer
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];

        // Update magnitude values
        previousMagnitude = currentMagnitude;
        currentMagnitude = (float) Math.sqrt(x * x + y * y + z * z);
        float magnitudeDelta = currentMagnitude - previousMagnitude;
        // Each step keeps 90% of the old sum and adds the new change. Example: changes of 1.0, 1.0
        // and 1.0 give 1.0, 1.9 and 2.71, which passes 2.5 on the third sample.
        smoothedDelta = 0.9F * smoothedDelta + magnitudeDelta;

        // Check threshold
        if (smoothedDelta > 2.5) {
            onMotionDetected.invoke();
        }
    }
}
