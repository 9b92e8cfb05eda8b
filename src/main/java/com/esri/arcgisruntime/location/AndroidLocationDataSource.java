package com.esri.arcgisruntime.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A location data source fed by the device's location providers; while a location display is in compass navigation
 * mode it also passes on the device heading.
 */
public class AndroidLocationDataSource extends LocationDataSource
    implements LocationDisplay.AutoPanModeChangedListener {

  private final Context mContext;

  /** The provider to use, or null for GPS and network together. */
  private final String mProvider;

  private final long mMinTime;

  private final float mMinDistance;

  private boolean mHeadingEnabled;

  private volatile boolean mStarted;

  private boolean mSensorRegistered;

  private final LocationListener mLocationListener = new LocationListener() {
    @Override
    public void onLocationChanged(android.location.Location location) {
      updateLocation(toLocation(location, false));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
  };

  private final SensorEventListener mSensorListener = new SensorEventListener() {
    private final float[] mRotation = new float[9];
    private final float[] mOrientation = new float[3];

    @Override
    public void onSensorChanged(SensorEvent event) {
      SensorManager.getRotationMatrixFromVector(mRotation, event.values);
      SensorManager.getOrientation(mRotation, mOrientation);
      updateHeading((Math.toDegrees(mOrientation[0]) + 360) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
  };

  /**
   * Creates a data source that uses the GPS and network providers, as often as they give fixes.
   *
   * @param context a context
   */
  public AndroidLocationDataSource(Context context) {
    this(context, null, 0L, 0f);
  }

  /**
   * Creates a data source that uses one provider.
   *
   * @param context a context
   * @param provider the name of the provider, such as {@link LocationManager#GPS_PROVIDER}
   * @param minTime the least time between updates, in milliseconds
   * @param minDistance the least distance between updates, in meters
   */
  public AndroidLocationDataSource(Context context, String provider, long minTime, float minDistance) {
    if (context == null) {
      throw new IllegalArgumentException("context must not be null");
    }
    mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    mProvider = provider;
    mMinTime = minTime;
    mMinDistance = minDistance;
  }

  /**
   * Requests updates from the providers, after passing on the most recent last known location. Fails to start if the
   * app may not read the location or no provider is enabled.
   */
  @Override
  protected void onStart() {
    LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    try {
      List<String> providers = getProviders(locationManager);
      if (providers.isEmpty()) {
        throw new IllegalStateException("No location provider is enabled");
      }
      android.location.Location lastKnown = null;
      for (String provider : providers) {
        android.location.Location candidate = locationManager.getLastKnownLocation(provider);
        if (candidate != null && (lastKnown == null || candidate.getTime() > lastKnown.getTime())) {
          lastKnown = candidate;
        }
      }
      for (String provider : providers) {
        locationManager.requestLocationUpdates(provider, mMinTime, mMinDistance, mLocationListener,
            Looper.getMainLooper());
      }
      mStarted = true;
      onStartCompleted(null);
      if (lastKnown != null) {
        updateLocation(toLocation(lastKnown, true));
      }
      updateSensor();
    } catch (RuntimeException e) {
      locationManager.removeUpdates(mLocationListener);
      onStartCompleted(e);
    }
  }

  @Override
  protected void onStop() {
    LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    mStarted = false;
    locationManager.removeUpdates(mLocationListener);
    setSensorRegistered(false);
  }

  /**
   * Turns the heading on in compass navigation mode and off in the other modes.
   */
  @Override
  public void onAutoPanModeChanged(LocationDisplay.AutoPanModeChangedEvent event) {
    mHeadingEnabled = event.getAutoPanMode() == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION;
    updateSensor();
  }

  private List<String> getProviders(LocationManager locationManager) {
    List<String> providers = new ArrayList<>();
    if (mProvider != null) {
      if (locationManager.getAllProviders().contains(mProvider) && locationManager.isProviderEnabled(mProvider)) {
        providers.add(mProvider);
      }
    } else {
      for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
        if (locationManager.isProviderEnabled(provider)) {
          providers.add(provider);
        }
      }
    }
    return providers;
  }

  private void updateSensor() {
    setSensorRegistered(mHeadingEnabled && mStarted);
  }

  private synchronized void setSensorRegistered(boolean registered) {
    if (registered == mSensorRegistered) {
      return;
    }
    SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
    if (registered) {
      Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
      mSensorRegistered = sensor != null
          && sensorManager.registerListener(mSensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    } else {
      sensorManager.unregisterListener(mSensorListener);
      mSensorRegistered = false;
    }
  }

  private static Location toLocation(android.location.Location location, boolean lastKnown) {
    Point position = location.hasAltitude()
        ? new Point(location.getLongitude(), location.getLatitude(), location.getAltitude(), SpatialReferences.getWgs84())
        : new Point(location.getLongitude(), location.getLatitude(), SpatialReferences.getWgs84());
    Calendar timeStamp = Calendar.getInstance();
    timeStamp.setTimeInMillis(location.getTime());
    return new Location(position,
        location.hasAccuracy() ? location.getAccuracy() : Double.NaN,
        location.hasVerticalAccuracy() ? location.getVerticalAccuracyMeters() : Double.NaN,
        location.hasSpeed() ? location.getSpeed() : Double.NaN,
        location.hasBearing() ? location.getBearing() : Double.NaN,
        lastKnown, timeStamp);
  }
}
