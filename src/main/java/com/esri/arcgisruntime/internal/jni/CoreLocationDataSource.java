/*
 * Wraps a native location data source reached through a long handle, forwarding each query and
 * command to a static native method and wrapping any returned handles in Java objects. A wrapper
 * either creates a new native object in its constructor or adopts an existing handle through
 * fromHandle; fromHandleByType reads the native object type and builds the matching, more specific
 * wrapper. Each of the six listener setters clears the previous native callback, keeps the new
 * listener only weakly and registers this object as the callback's user data. The public on...
 * methods then pass events to whichever listener can still be reached. Finalization runs dispose
 * once, which removes all callbacks before it destroys the native object and sets the handle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocationDataSource implements LongProvider {

  static {
    // Runs once when the class is initialized, so the runtime environment is set up before any
    // native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Handle 0 gives null. Otherwise the no-arg constructor has already made a native object of its
   * own; that object is destroyed so it does not leak, and the wrapper then takes the given
   * handle. From then on the wrapper owns the handle, and its finalizer destroys it.
   */
  public static CoreLocationDataSource fromHandle(long handle) {
    CoreLocationDataSource wrapper = null;
    if (handle != 0) {
      wrapper = new CoreLocationDataSource();
      // release the native object created by the constructor before adopting the given handle
      if (0 != wrapper.handle) {
        nativeDestroy(wrapper.handle);
      }
      wrapper.handle = handle;
    }
    return wrapper;
  }


  /**
   * Picks the wrapper class from the type the native side reports, so the Java object matches the
   * native object. For example, a handle whose type is NMEALOCATIONDATASOURCE gives a
   * CoreNMEALocationDataSource. Handle 0 gives null, and any type not listed throws
   * UnsupportedOperationException.
   */
  public static CoreLocationDataSource fromHandleByType(long handle) {

    CoreLocationDataSource wrapper = null;
    if (0 != handle) {
      ObjectType type = ObjectType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case NMEALOCATIONDATASOURCE:
          wrapper = CoreNMEALocationDataSource.fromHandle(handle);
          break;
        case INDOORSLOCATIONDATASOURCE:
          wrapper = CoreIndoorsLocationDataSource.fromHandle(handle);
          break;
        case LOCATIONDATASOURCE:
          wrapper = CoreLocationDataSource.fromHandle(handle);
          break;
        case ROUTETRACKERLOCATIONDATASOURCE:
          wrapper = CoreRouteTrackerLocationDataSource.fromHandle(handle);
          break;
        case SIMULATEDLOCATIONDATASOURCE:
          wrapper = CoreSimulatedLocationDataSource.fromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return wrapper;
  }

  /**
   * Native pointer for this wrapper. It becomes 0 once dispose has run.
   */
  protected long handle;
  /**
   * Lets dispose act only once, even if it is called again or from two threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Each listener is held through a WeakReference, so registering it does not keep it alive. The
   * long that follows each one is the matching native callback handle, and 0 means no callback is
   * registered.
   */
  private WeakReference<ErrorChangedListener> mErrorChangedCallbackListener;
  private long mErrorChangedCallbackHandle;
  private WeakReference<DoubleCallback> mHeadingChangedCallbackListener;
  private long mHeadingChangedCallbackHandle;
  private WeakReference<LocationCallback3> mLocationChangedCallbackListener;
  private long mLocationChangedCallbackHandle;
  private WeakReference<ReleaseListener> mLocationDataSourceStartCallbackListener;
  private long mLocationDataSourceStartCallbackHandle;
  private WeakReference<LocationDataSourceStopListener> mLocationDataSourceStopCallbackListener;
  private long mLocationDataSourceStopCallbackHandle;
  private WeakReference<LocationDataSourceStatusListener> mStatusChangedCallbackListener;
  private long mStatusChangedCallbackHandle;
  /**
   * Filled lazily by getLongValue. It is volatile so that other threads see the cached value.
   */
  private volatile Long mInstanceId;

  /**
   * Creates a new native object, which fromHandle then throws away when it adopts an existing
   * handle.
   */
  public CoreLocationDataSource() {
    handle = nativeCreate();
  }


  /**
   * Passes the throwable to the native side's handling of a start request.
   */
  public void reportStartError(Throwable error) {
    nativeHandleStart(getHandle(), error);
  }

  /**
   * Any earlier native callback is removed first, so at most one error callback is registered at a
   * time. A null listener only removes the earlier one.
   */
  public void setErrorChangedListener(ErrorChangedListener listener) {
    clearErrorChangedCallback();
    if (null != listener) {
      mErrorChangedCallbackListener = new WeakReference<ErrorChangedListener>(listener);
      mErrorChangedCallbackHandle = nativeSetErrorChangedCallback(handle, this);
    }
  }

  /**
   * Does nothing when no callback is registered. Setting the handle back to 0 stops a second call
   * from destroying the same native callback twice.
   */
  private void clearErrorChangedCallback() {
    if (0 != mErrorChangedCallbackHandle) {
      nativeDestroyLocationDataSourceErrorChangedCallback(handle, mErrorChangedCallbackHandle);
      mErrorChangedCallbackHandle = 0;
      mErrorChangedCallbackListener = null;
    }
  }

  /**
   * Uses the same clear-then-register steps as setErrorChangedListener, here for heading values.
   */
  public void setHeadingChangedListener(DoubleCallback listener) {
    clearHeadingChangedCallback();
    if (null != listener) {
      mHeadingChangedCallbackListener = new WeakReference<DoubleCallback>(listener);
      mHeadingChangedCallbackHandle = nativeSetHeadingChangedCallback(handle, this);
    }
  }

  /**
   * Uses the same clear-then-register steps, here for location updates.
   */
  public void setLocationChangedListener(LocationCallback3 listener) {
    clearLocationChangedCallback();
    if (null != listener) {
      mLocationChangedCallbackListener = new WeakReference<LocationCallback3>(listener);
      mLocationChangedCallbackHandle = nativeSetLocationChangedCallback(handle, this);
    }
  }

  /**
   * The listener registered for start events is a ReleaseListener, and it is called through
   * onLocationDataSourceStart.
   */
  public void setLocationDataSourceStartListener(ReleaseListener listener) {
    clearLocationDataSourceStartCallback();
    if (null != listener) {
      mLocationDataSourceStartCallbackListener = new WeakReference<ReleaseListener>(listener);
      mLocationDataSourceStartCallbackHandle = nativeSetLocationDataSourceStartCallback(handle, this);
    }
  }

  public void setLocationDataSourceStopListener(LocationDataSourceStopListener listener) {
    clearLocationDataSourceStopCallback();
    if (null != listener) {
      mLocationDataSourceStopCallbackListener = new WeakReference<LocationDataSourceStopListener>(listener);
      mLocationDataSourceStopCallbackHandle = nativeSetLocationDataSourceStopCallback(handle, this);
    }
  }

  public void setStatusChangedListener(LocationDataSourceStatusListener listener) {
    clearStatusChangedCallback();
    if (null != listener) {
      mStatusChangedCallbackListener = new WeakReference<LocationDataSourceStatusListener>(listener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(handle, this);
    }
  }

  public void updateHeading(double direction) {
    nativeUpdateHeading(getHandle(), direction);
  }

  public void updateLocation(CoreLocation location) {
    // A null location is sent to the native side as handle 0.
    nativeUpdateLocation(getHandle(), null != location ? location.getHandle() : 0);
  }

  /**
   * Must run while the handle is still valid, because each clear call passes the handle to the
   * native side.
   */
  private void clearAllCallbacks() {
    clearErrorChangedCallback();
    clearHeadingChangedCallback();
    clearLocationChangedCallback();
    clearLocationDataSourceStartCallback();
    clearLocationDataSourceStopCallback();
    clearStatusChangedCallback();
  }

  private void clearHeadingChangedCallback() {
    if (0 != mHeadingChangedCallbackHandle) {
      nativeDestroyLocationDataSourceHeadingChangedCallback(handle, mHeadingChangedCallbackHandle);
      mHeadingChangedCallbackHandle = 0;
      mHeadingChangedCallbackListener = null;
    }
  }

  /**
   * compareAndSet makes every call after the first do nothing. Callbacks are removed before
   * nativeDestroy because removing them needs the live handle. Setting the handle to 0 afterwards
   * makes later native calls receive 0.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      clearAllCallbacks();
      if (0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  private void clearLocationChangedCallback() {
    if (0 != mLocationChangedCallbackHandle) {
      nativeDestroyLocationDataSourceLocationChangedCallback(handle, mLocationChangedCallbackHandle);
      mLocationChangedCallbackHandle = 0;
      mLocationChangedCallbackListener = null;
    }
  }

  private void clearLocationDataSourceStartCallback() {
    if (0 != mLocationDataSourceStartCallbackHandle) {
      nativeDestroyLocationDataSourceLocationDataSourceStartCallback(handle, mLocationDataSourceStartCallbackHandle);
      mLocationDataSourceStartCallbackHandle = 0;
      mLocationDataSourceStartCallbackListener = null;
    }
  }

  private void clearLocationDataSourceStopCallback() {
    if (0 != mLocationDataSourceStopCallbackHandle) {
      nativeDestroyLocationDataSourceLocationDataSourceStopCallback(handle, mLocationDataSourceStopCallbackHandle);
      mLocationDataSourceStopCallbackHandle = 0;
      mLocationDataSourceStopCallbackListener = null;
    }
  }

  private void clearStatusChangedCallback() {
    if (0 != mStatusChangedCallbackHandle) {
      nativeDestroyLocationDataSourceStatusChangedCallback(handle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  private static native void nativeDestroyLocationDataSourceErrorChangedCallback(long user, long cb);

  private static native void nativeDestroyLocationDataSourceStatusChangedCallback(long user, long cb);

  private static native void nativeDestroyLocationDataSourceHeadingChangedCallback(long user, long cb);

  private static native void nativeDestroyLocationDataSourceLocationDataSourceStartCallback(long user, long cb);

  private static native void nativeDestroyLocationDataSourceLocationChangedCallback(long user, long cb);

  private static native void nativeDestroyLocationDataSourceLocationDataSourceStopCallback(long user, long cb);

  private static native void nativeHandleStart(long pointer, Throwable throwable);

  private static native boolean nativeGetStarted(long pointer);

  private static native int nativeGetObjectType(long pointer);

  private static native long nativeStopAsync(long pointer);

  private static native int nativeGetStatus(long pointer);

  private static native void nativeHandleStop(long pointer);

  public static native void nativeDestroy(long pointer);

  private static native long nativeGetError(long pointer);

  private static native void nativeUpdateLocation(long pointer, long location);

  private static native void nativeUpdateHeading(long pointer, double heading);

  private static native long nativeStartAsync(long pointer);

  private static native long nativeSetErrorChangedCallback(long handle, Object userData);

  private static native long nativeSetHeadingChangedCallback(long handle, Object userData);

  private static native long nativeCreate();

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeSetLocationDataSourceStartCallback(long handle, Object userData);

  private static native long nativeSetLocationDataSourceStopCallback(long handle, Object userData);

  private static native long nativeSetStatusChangedCallback(long handle, Object userData);

  private static native long nativeSetLocationChangedCallback(long handle, Object userData);

  /**
   * Asks the native side for the instance id the first time and returns the cached Long on later
   * calls.
   */
  @Override
  public Long getLongValue() {
    if (null == mInstanceId) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  /**
   * Errors thrown by dispose are printed and not passed on, and super.finalize runs in every case.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationDataSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreError getError() {
    return CoreError.fromHandle(nativeGetError(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  public ObjectType getObjectType() {
    return ObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

  public boolean isStarted() {
    return nativeGetStarted(getHandle());
  }

  public LocationDataSourceStatus getStatus() {
    return LocationDataSourceStatus.fromValue(nativeGetStatus(getHandle()));
  }

  /**
   * Tells the native side that a stop request has been handled.
   */
  public void handleStop() {
    nativeHandleStop(getHandle());
  }

  /**
   * Wraps the native error handle first. If a listener can be reached, it receives the error and
   * the wrapper is not disposed here. If no listener was set, or the listener has been garbage
   * collected, the error falls to the branch below.
   */
  public void onErrorChanged(long errorHandle) {
    CoreError error = CoreError.fromHandle(errorHandle);
    ErrorChangedListener listener = null;
    if (null != mErrorChangedCallbackListener) {
      listener = mErrorChangedCallbackListener.get();
    }
    if (null != listener) {
      listener.onError(error);
    } else if (null != error) {
      // nobody took the error, so release it here
      error.dispose();
    }
  }

  /**
   * The heading is dropped when no listener is set or the listener has been collected.
   */
  public void onHeadingChanged(double heading) {
    DoubleCallback listener = null;
    if (null != mHeadingChangedCallbackListener) {
      listener = mHeadingChangedCallbackListener.get();
    }
    if (null != listener) {
      listener.onValue(heading);
    }
  }

  /**
   * Wraps the handle with fromObjectHandle before delivery, so a reachable listener receives the
   * CoreLocation.
   */
  public void onLocationChanged(long locationHandle) {
    CoreLocation location = CoreLocation.fromObjectHandle(locationHandle);
    LocationCallback3 listener = null;
    if (null != mLocationChangedCallbackListener) {
      listener = mLocationChangedCallbackListener.get();
    }
    if (null != listener) {
      listener.onLocation(location);
    } else if (null != location) {
      // nobody took the location, so release it here
      location.release();
    }
  }

  /**
   * Start events reach the listener through ReleaseListener.onRelease and carry no arguments.
   */
  public void onLocationDataSourceStart() {
    ReleaseListener listener = null;
    if (null != mLocationDataSourceStartCallbackListener) {
      listener = mLocationDataSourceStartCallbackListener.get();
    }
    if (null != listener) {
      listener.onRelease();
    }
  }

  /**
   * Stop events call onFinished on the stop listener if it can still be reached.
   */
  public void onLocationDataSourceStop() {
    LocationDataSourceStopListener listener = null;
    if (null != mLocationDataSourceStopCallbackListener) {
      listener = mLocationDataSourceStopCallbackListener.get();
    }
    if (null != listener) {
      listener.onFinished();
    }
  }

  /**
   * The native status integer is turned into a LocationDataSourceStatus with fromValue before the
   * listener gets it.
   */
  public void onStatusChanged(int status) {
    LocationDataSourceStatusListener listener = null;
    if (null != mStatusChangedCallbackListener) {
      listener = mStatusChangedCallbackListener.get();
    }
    if (null != listener) {
      listener.onStatusChanged(LocationDataSourceStatus.fromValue(status));
    }
  }

  /**
   * Wraps the native task handle that starting returns. The stop method below follows the same
   * pattern.
   */
  public CoreTask startAsync() {
    return CoreTask.fromHandle(nativeStartAsync(getHandle()));
  }

  public CoreTask stopAsync() {
    return CoreTask.fromHandle(nativeStopAsync(getHandle()));
  }

}
