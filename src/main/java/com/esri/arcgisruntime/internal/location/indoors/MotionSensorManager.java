/*
 * Registers itself with the Android SensorManager for the device's default accelerometer,
 * gyroscope and magnetometer, each started and stopped separately. It forwards every reading to a
 * MotionListener. onSensorChanged copies the first three values and the sensor type out of the
 * event, then posts a task to the shared BackgroundExecutor. That task takes a timestamp and calls
 * the listener method matching the type. Listener calls therefore run off the sensor delivery
 * thread, and the timestamp reflects when the task runs, not the event's own time.
 */
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.util.Calendar;

public final class MotionSensorManager implements SensorEventListener {
  /**
   * Both values are microseconds, as registerListener takes them: a 5000 µs sampling period (about
   * 200 Hz) and up to 5000 µs of batching before delivery.
   */
  private static final int SENSOR_DELAY = 5000;
  private static final int MAX_REPORT_LATENCY = 5000;

  private final SensorManager mSensorManager;

  private final MotionListener mListener;

  private Sensor mAccelerometer;
  private Sensor mGyroscope;
  private Sensor mMagnetometer;

  public void startAccelerometer() {
    mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    if (mAccelerometer != null) {
      mSensorManager.registerListener(this, mAccelerometer, SENSOR_DELAY, MAX_REPORT_LATENCY);
    } else {
      throw new IllegalStateException("Start failed. The device does not have an accelerometer");
    }
  }

  private void dispatchSensorEvent(final SensorEvent event) {
    // Values and type are copied before posting because the framework does not let the app keep
    // the SensorEvent after onSensorChanged returns.
    float x = event.values[0], y = event.values[1], z = event.values[2];

    int type = event.sensor.getType();
    BackgroundExecutor.getInstance().execute(() -> {
      Calendar cal = Calendar.getInstance();

      // Only the three registered types can arrive; any other type falls through without a call.
      switch (type) {
        case Sensor.TYPE_ACCELEROMETER:
          mListener.onAccelerometer(cal, x, y, z);
          break;
        case Sensor.TYPE_MAGNETIC_FIELD:
          mListener.onMagnetometer(cal, x, y, z);
          break;
        case Sensor.TYPE_GYROSCOPE:
          mListener.onGyroscope(cal, x, y, z);
          break;
      }
    });
  }

  public MotionSensorManager(Context context, MotionListener listener) {
    // Only the listener is checked here; a null context fails on the next line instead.
    ArgumentChecks.checkNotNull(listener, "listener");

    mListener = listener;
    mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  public void startGyroscope() {
    mGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    if (mGyroscope != null) {
      mSensorManager.registerListener(this, mGyroscope, SENSOR_DELAY, MAX_REPORT_LATENCY);
    } else {
      throw new IllegalStateException("Start failed. The device does not have a gyroscope");
    }
  }

  public void startMagnetometer() {
    mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    if (mMagnetometer != null) {
      mSensorManager.registerListener(this, mMagnetometer, SENSOR_DELAY, MAX_REPORT_LATENCY);
    } else {
      throw new IllegalStateException("Start failed. The device does not have a magnetometer");
    }
  }

  public void stopAccelerometer() {
    // Unregisters only the accelerometer, so the other started sensors keep reporting.
    mSensorManager.unregisterListener(this, mAccelerometer);
  }

  public void stopGyroscope() {
    mSensorManager.unregisterListener(this, mGyroscope);
  }

  public void stopMagnetometer() {
    mSensorManager.unregisterListener(this, mMagnetometer);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    dispatchSensorEvent(event);
  }

  public interface MotionListener {
    void onAccelerometer(Calendar cal, float x, float y, float z);

    void onGyroscope(Calendar cal, float x, float y, float z);

    void onMagnetometer(Calendar cal, float x, float y, float z);
  }
}
