/*
 * Turns rotation-vector sensor events into a compass-style heading in degrees, published on a
 * state flow that starts at 0. SensorHeadingListener keeps reusable buffers, computes the azimuth
 * for each event, and writes to the owner's flow only on a noticeable change.
 */
package app.location2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SensorHeadingTracker {

    public final SensorManager sensorManager;
    public final SensorHeadingListener listener;
    public boolean sensorRegistered;
    public final MutableStateFlow mutableHeading;
    public final MutableStateFlow heading;

    public SensorHeadingTracker(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        this.listener = new SensorHeadingListener(this);
        this.mutableHeading = StateFlowKt.MutableStateFlow(Double.valueOf(0.0d));
        this.heading = this.mutableHeading;
    }
    

    public final class SensorHeadingListener implements SensorEventListener {
        /**
         * Reused for every event so no arrays are allocated per callback. The matrix holds 9
         * values, a 3x3 rotation.
         */
        public final float[] orientationAngles;
        public final float[] rotationMatrix;
        public final SensorHeadingTracker owner;

        public SensorHeadingListener(SensorHeadingTracker sensorHeadingTracker) {
            this.owner = sensorHeadingTracker;
            this.orientationAngles = new float[3];
            this.rotationMatrix = new float[9];
        }

        // 由旋转矢量求方位角（0~360 度），变化超过 0.1 度才更新
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            Intrinsics.checkNotNullParameter(sensorEvent, "event");

            // Events from any other sensor type are ignored.
            if (sensorEvent.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
                return;
            }
            float[] values = sensorEvent.values;
            SensorManager.getRotationMatrixFromVector(this.rotationMatrix, values);
            // orientationAngles[0] is the azimuth in radians, from -π to π.
            SensorManager.getOrientation(this.rotationMatrix, this.orientationAngles);
            double doubleValue = ((Number) this.owner.heading.getValue()).doubleValue();
            double fullCircle = 360;
            double accurateHeading = Math.toDegrees(this.orientationAngles[0]);
            // Example: -90 degrees becomes (-90 + 360) % 360 = 270, and 45 stays 45.
            double normalizedHeading = (accurateHeading + fullCircle) % fullCircle;
            // Example: going from 270.05 to 270.12 differs by 0.07 and is skipped. Going from
            // 359.95 to 0.02 differs by 359.93, so it is written.
            if (Math.abs(normalizedHeading - doubleValue) > 0.1D) {
                this.owner.mutableHeading.setValue(normalizedHeading);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
            Intrinsics.checkNotNullParameter(sensor, "sensor");
        }

    }
}
