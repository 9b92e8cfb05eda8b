/*
 * Stand-in for the native core's location data sources (CoreLocationDataSource's JNI methods) as far
 * as the map view's location display reaches them: a new source and its id, the start, stop,
 * location and heading callbacks the Java source registers, its start and stop (the Java side does the
 * work of starting and stopping; see LocationDataSource) and status, the locations it is given (handed on to its
 * location callback), and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLocationDataSource.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLocationDataSource {

  /** The object behind a data source's handle: its id and its callbacks by kind. */
  static final class LocationDataSource {
    long instanceId;
    final Map<String, Object> callbacks = new ConcurrentHashMap<>();
    /** A LocationDataSourceStatus value: 0 stopped, 1 starting, 2 started, 3 stopping, 4 failed to start. */
    int status;
    ShadowCoreTask.Task pendingStart;
    ShadowCoreTask.Task pendingStop;
  }

  private static LocationDataSource source(long handle) {
    return RuntimeCore.get(handle, LocationDataSource.class);
  }

  @Implementation
  protected static long nativeCreate() {
    LocationDataSource source = new LocationDataSource();
    long handle = RuntimeCore.newHandle(source);
    // The first handle of a source is its id; handles handed out later for it keep that id.
    source.instanceId = handle;
    return handle;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return source(handle).instanceId;
  }

  @Implementation
  protected static long nativeSetLocationDataSourceStartCallback(long handle, Object userData) {
    return ShadowCoreGeoView.Callback.set(source(handle).callbacks, "start", userData);
  }

  @Implementation
  protected static long nativeSetLocationDataSourceStopCallback(long handle, Object userData) {
    return ShadowCoreGeoView.Callback.set(source(handle).callbacks, "stop", userData);
  }

  @Implementation
  protected static long nativeSetLocationChangedCallback(long handle, Object userData) {
    return ShadowCoreGeoView.Callback.set(source(handle).callbacks, "location", userData);
  }

  @Implementation
  protected static long nativeSetHeadingChangedCallback(long handle, Object userData) {
    return ShadowCoreGeoView.Callback.set(source(handle).callbacks, "heading", userData);
  }

  /**
   * Starts the source: it is starting, and the Java source is told to start (its start callback);
   * the task ends when the Java source reports the start's outcome (nativeHandleStart).
   */
  @Implementation
  protected static long nativeStartAsync(long handle) {
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long taskHandle = ShadowCoreTask.newTask(task);
    LocationDataSource source = source(handle);
    if (source.status == 2) {
      task.complete(null, null);
    } else {
      source.pendingStart = task;
      start(source);
    }
    return taskHandle;
  }

  /** The source is starting and the Java source is told to start. */
  static void start(LocationDataSource source) {
    source.status = 1;
    Object listener = source.callbacks.get("start");
    if (listener != null) {
      ((CoreLocationDataSource) listener).onLocationDataSourceStart();
    }
  }

  /** The Java source's start ended: started, or failed to start with the error. */
  @Implementation
  protected static void nativeHandleStart(long handle, Throwable error) {
    LocationDataSource source = source(handle);
    source.status = error == null ? 2 : 4;
    ShadowCoreTask.Task task = source.pendingStart;
    source.pendingStart = null;
    if (task != null) {
      task.complete(null, error);
    }
  }

  /**
   * Stops the source: a stopped one at once; else it is stopping, and the Java source is told to stop (its stop
   * callback); the task ends when the Java source reports it has stopped (nativeHandleStop).
   */
  @Implementation
  protected static long nativeStopAsync(long handle) {
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long taskHandle = ShadowCoreTask.newTask(task);
    LocationDataSource source = source(handle);
    if (source.status == 0) {
      task.complete(null, null);
    } else {
      source.pendingStop = task;
      source.status = 3;
      Object listener = source.callbacks.get("stop");
      if (listener != null) {
        ((CoreLocationDataSource) listener).onLocationDataSourceStop();
      }
    }
    return taskHandle;
  }

  /** The Java source has stopped. */
  @Implementation
  protected static void nativeHandleStop(long handle) {
    LocationDataSource source = source(handle);
    source.status = 0;
    ShadowCoreTask.Task task = source.pendingStop;
    source.pendingStop = null;
    if (task != null) {
      task.complete(null, null);
    }
  }

  /** A location the Java source gives: the source hands it on to its location callback (none for no location). */
  @Implementation
  protected static void nativeUpdateLocation(long handle, long location) {
    Object listener = source(handle).callbacks.get("location");
    if (listener != null && location != 0) {
      ((CoreLocationDataSource) listener).onLocationChanged(RuntimeCore.newHandle(RuntimeCore.get(location, Object.class)));
    }
  }

  @Implementation
  protected static int nativeGetStatus(long handle) {
    return source(handle).status;
  }

  @Implementation
  protected static boolean nativeGetStarted(long handle) {
    return source(handle).status == 2;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
