/*
 * Wraps a native location display reached through a long handle. Its setters and getters for
 * symbols, visibility flags, opacity, zoom scale, factors and auto-pan mode each call one static
 * native method, and returned handles are wrapped as CoreSymbol, CoreLocation or CorePoint. The
 * constructor creates no native object, so a wrapper made with new keeps handle 0 until fromHandle
 * assigns one. Three listeners (auto-pan mode, location and started status) are held weakly next
 * to their native callback handles. Each setter clears the old registration before it registers
 * this object as user data, and dispose clears all three before it destroys the native object,
 * running only once from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocationDisplay implements LongProvider {

  static {
    // Runs once when the class is initialized, so the runtime environment is set up before any
    // native call.
    ArcGISRuntimeEnvironment.initialize();
  }

  public static native void nativeDestroy(long pointer);

  /**
   * Handle 0 gives null. Because the constructor leaves the handle at 0, the destroy branch is not
   * taken here and the wrapper simply takes the given handle, which its finalizer later destroys.
   */
  public static CoreLocationDisplay fromHandle(long handle) {
    CoreLocationDisplay wrapper = null;
    if (handle != 0) {
      wrapper = new CoreLocationDisplay();
      if (0 != wrapper.handle) {
        nativeDestroy(wrapper.handle);
      }
      wrapper.handle = handle;
    }
    return wrapper;
  }

  /**
   * Native pointer. It is 0 for a wrapper made directly with new and again after dispose.
   */
  protected long handle;
  /**
   * Lets dispose act only once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Each listener is held weakly, together with its native callback handle. A handle of 0 means
   * that callback is not registered.
   */
  private WeakReference<LayerListener> mAutoPanModeChangedCallbackListener;
  private long mAutoPanModeChangedCallbackHandle;
  private WeakReference<LocationCallback3> mLocationChangedCallbackListener;
  private long mLocationChangedCallbackHandle;
  private WeakReference<BooleanCallback> mStatusChangedCallbackListener;
  private long mStatusChangedCallbackHandle;
  /**
   * Instance id cached by getLongValue. It is volatile so other threads see the cached value.
   */
  private volatile Long mInstanceId;

  /**
   * Leaves the handle at 0, so calls made before fromHandle assigns a handle pass 0 to the native
   * side.
   */
  public CoreLocationDisplay() {
  }


  /**
   * A null symbol is sent as handle 0. The other symbol setters follow the same pattern.
   */
  public void setAcquiringSymbol(CoreSymbol symbol) {
    nativeSetAcquiringSymbol(getHandle(), null != symbol ? symbol.getHandle() : 0);
  }

  public void setCourseSymbol(CoreSymbol symbol) {
    nativeSetCourseSymbol(getHandle(), null != symbol ? symbol.getHandle() : 0);
  }

  public void setDefaultSymbol(CoreSymbol symbol) {
    nativeSetDefaultSymbol(getHandle(), null != symbol ? symbol.getHandle() : 0);
  }

  public void setHeadingSymbol(CoreSymbol symbol) {
    nativeSetHeadingSymbol(getHandle(), null != symbol ? symbol.getHandle() : 0);
  }

  public void setPingAnimationSymbol(CoreSymbol symbol) {
    nativeSetPingAnimationSymbol(getHandle(), null != symbol ? symbol.getHandle() : 0);
  }

  /**
   * Does nothing unless a callback is registered. The handle is reset to 0 so the native callback
   * cannot be destroyed twice.
   */
  private void clearLocationChangedCallback() {
    if (0 != mLocationChangedCallbackHandle) {
      nativeDestroyLocationDisplayLocationChangedCallback(handle, mLocationChangedCallbackHandle);
      mLocationChangedCallbackHandle = 0;
      mLocationChangedCallbackListener = null;
    }
  }

  private void clearStatusChangedCallback() {
    if (0 != mStatusChangedCallbackHandle) {
      nativeDestroyLocationDisplayStatusChangedCallback(handle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  public void setOpacity(float opacity) {
    nativeSetOpacity(getHandle(), opacity);
  }

  public void setShowPingAnimationSymbol(boolean show) {
    nativeSetShowPingAnimationSymbol(getHandle(), show);
  }

  private static native void nativeDestroyLocationDisplayLocationChangedCallback(long user, long cb);

  private static native void nativeSetUseCourseSymbolOnMovement(long pointer, boolean symbol);

  private static native void nativeSetInitialZoomScale(long pointer, double scale);

  private static native boolean nativeGetStarted(long pointer);

  private static native void nativeSetNavigationPointHeightFactor(long pointer, float factor);

  private static native void nativeSetShowLocation(long pointer, boolean show);

  private static native float nativeGetWanderExtentFactor(long pointer);

  private static native long nativeGetCourseSymbol(long pointer);

  private static native void nativeStart(long pointer);

  private static native boolean nativeGetUseCourseSymbolOnMovement(long pointer);

  private static native void nativeSetHeadingSymbol(long pointer, long symbol);

  private static native float nativeGetOpacity(long pointer);

  private static native void nativeSetDataSource(long pointer, long dataSource);

  private static native void nativeSetAcquiringSymbol(long pointer, long symbol);

  private static native void nativeSetPingAnimationSymbol(long pointer, long symbol);

  private static native double nativeGetInitialZoomScale(long pointer);

  private static native float nativeGetNavigationPointHeightFactor(long pointer);

  private static native void nativeSetShowAccuracy(long pointer, boolean show);

  private static native long nativeGetHeadingSymbol(long pointer);

  private static native long nativeGetLocation(long pointer);

  private static native long nativeGetMapLocation(long pointer);

  private static native double nativeGetHeading(long pointer);

  public void setShowLocation(boolean show) {
    nativeSetShowLocation(getHandle(), show);
  }

  /**
   * Asks the native side for the instance id once and reuses the cached Long after that.
   */
  @Override
  public Long getLongValue() {
    if (null == mInstanceId) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public void setWanderExtentFactor(float factor) {
    nativeSetWanderExtentFactor(getHandle(), factor);
  }

  private static native long nativeSetAutoPanModeChangedCallback(long pointer, Object userdata);

  private static native void nativeSetCourseSymbol(long pointer, long symbol);

  private static native boolean nativeGetShowAccuracy(long pointer);

  private static native boolean nativeGetShowLocation(long pointer);

  private static native boolean nativeGetShowPingAnimationSymbol(long pointer);

  private static native long nativeSetLocationChangedCallback(long pointer, Object userdata);

  private static native void nativeStop(long pointer);

  private static native long nativeSetStatusChangedCallback(long pointer, Object userdata);

  private static native void nativeSetAutoPanMode(long pointer, int autoPanMode);

  private static native int nativeGetAutoPanMode(long pointer);

  private static native long nativeGetInstanceId(long pointer);

  private static native void nativeSetAccuracySymbol(long pointer, long symbol);

  private static native void nativeDestroyLocationDisplayStatusChangedCallback(long user, long cb);

  private static native long nativeGetAccuracySymbol(long pointer);

  private static native long nativeGetAcquiringSymbol(long pointer);

  private static native void nativeSetDefaultSymbol(long pointer, long symbol);

  private static native void nativeSetOpacity(long pointer, float opacity);

  private static native void nativeSetWanderExtentFactor(long pointer, float wanderExtentFactor);

  private static native void nativeSetShowPingAnimationSymbol(long pointer, boolean symbol);

  private static native long nativeGetDefaultSymbol(long pointer);

  private static native long nativeGetPingAnimationSymbol(long pointer);

  /**
   * The old callback is removed before the new one is set. A null listener only removes the old
   * one. Mode changes reach the listener through onLayer as a LocationDisplayAutoPanMode.
   */
  public void setAutoPanModeChangedListener(LayerListener listener) {
    clearAutoPanModeChangedCallback();
    if (null != listener) {
      mAutoPanModeChangedCallbackListener = new WeakReference<LayerListener>(listener);
      mAutoPanModeChangedCallbackHandle = nativeSetAutoPanModeChangedCallback(handle, this);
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
   * The status listener is a BooleanCallback that receives whether the display has started.
   */
  public void setStatusChangedListener(BooleanCallback listener) {
    clearStatusChangedCallback();
    if (null != listener) {
      mStatusChangedCallbackListener = new WeakReference<BooleanCallback>(listener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(handle, this);
    }
  }

  /**
   * Must run before nativeDestroy, because each clear call passes the handle to the native side.
   */
  private void clearCallbacks() {
    clearAutoPanModeChangedCallback();
    clearLocationChangedCallback();
    clearStatusChangedCallback();
  }

  /**
   * compareAndSet means only the first call removes the callbacks and destroys the native object.
   * The handle is then set to 0.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();
      if (0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  /**
   * Skips the native call when nothing is registered, and resets the handle so the callback is not
   * destroyed twice.
   */
  private void clearAutoPanModeChangedCallback() {
    if (0 != mAutoPanModeChangedCallbackHandle) {
      nativeDestroyLocationDisplayAutoPanModeChangedCallback(handle, mAutoPanModeChangedCallbackHandle);
      mAutoPanModeChangedCallbackHandle = 0;
      mAutoPanModeChangedCallbackListener = null;
    }
  }

  private static native void nativeDestroyLocationDisplayAutoPanModeChangedCallback(long user, long cb);

  public void setAccuracySymbol(CoreSymbol symbol) {
    nativeSetAccuracySymbol(getHandle(), null != symbol ? symbol.getHandle() : 0);
  }

  public void setUseCourseSymbolOnMovement(boolean use) {
    nativeSetUseCourseSymbolOnMovement(getHandle(), use);
  }

  /**
   * Sends the integer from getValue. A null mode throws NullPointerException when getValue is
   * called on it.
   */
  public void setAutoPanMode(LocationDisplayAutoPanMode autoPanMode) {
    nativeSetAutoPanMode(getHandle(), autoPanMode.getValue());
  }

  /**
   * Only the native handle is passed on, and null becomes 0. This wrapper keeps no Java reference
   * to the data source.
   */
  public void setDataSource(CoreLocationDataSource dataSource) {
    nativeSetDataSource(getHandle(), null != dataSource ? dataSource.getHandle() : 0);
  }

  public void setInitialZoomScale(double scale) {
    nativeSetInitialZoomScale(getHandle(), scale);
  }

  public void setNavigationPointHeightFactor(float factor) {
    nativeSetNavigationPointHeightFactor(getHandle(), factor);
  }

  public void setShowAccuracy(boolean show) {
    nativeSetShowAccuracy(getHandle(), show);
  }

  /**
   * Starting and stopping are done synchronously on the native side. The result can be checked
   * with isStarted.
   */
  public void start() {
    nativeStart(getHandle());
  }

  public void stop() {
    nativeStop(getHandle());
  }

  /**
   * Errors from dispose are printed and not passed on, and super.finalize always runs.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationDisplay.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Each symbol getter wraps the native handle it gets back with CoreSymbol.fromHandle.
   */
  public CoreSymbol getAccuracySymbol() {
    return CoreSymbol.fromHandle(nativeGetAccuracySymbol(getHandle()));
  }

  public CoreSymbol getAcquiringSymbol() {
    return CoreSymbol.fromHandle(nativeGetAcquiringSymbol(getHandle()));
  }

  public LocationDisplayAutoPanMode getAutoPanMode() {
    return LocationDisplayAutoPanMode.fromValue(nativeGetAutoPanMode(getHandle()));
  }

  public CoreSymbol getCourseSymbol() {
    return CoreSymbol.fromHandle(nativeGetCourseSymbol(getHandle()));
  }

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.fromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  public CoreSymbol getHeadingSymbol() {
    return CoreSymbol.fromHandle(nativeGetHeadingSymbol(getHandle()));
  }

  public double getInitialZoomScale() {
    return nativeGetInitialZoomScale(getHandle());
  }

  /**
   * The native mode integer becomes a LocationDisplayAutoPanMode through fromValue. The event is
   * dropped when no listener can be reached.
   */
  public void onAutoPanModeChanged(int mode) {
    LayerListener listener = null;
    if (null != mAutoPanModeChangedCallbackListener) {
      listener = mAutoPanModeChangedCallbackListener.get();
    }
    if (null != listener) {
      listener.onLayer(LocationDisplayAutoPanMode.fromValue(mode));
    }
  }

  /**
   * Wraps the handle with fromObjectHandle, then passes it to the listener if it can still be
   * reached.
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
   * The started flag is passed through unchanged. It is ignored when the listener is missing or
   * has been collected.
   */
  public void onStatusChanged(boolean started) {
    BooleanCallback listener = null;
    if (null != mStatusChangedCallbackListener) {
      listener = mStatusChangedCallbackListener.get();
    }
    if (null != listener) {
      listener.onChanged(started);
    }
  }

  /**
   * Uses fromObjectHandle, the same wrapping that onLocationChanged uses for locations delivered
   * by callback.
   */
  public CoreLocation getLocation() {
    return CoreLocation.fromObjectHandle(nativeGetLocation(getHandle()));
  }

  /**
   * The map location comes back as a point handle and is wrapped with CorePoint.fromHandle.
   */
  public CorePoint getMapLocation() {
    return CorePoint.fromHandle(nativeGetMapLocation(getHandle()));
  }

  public float getNavigationPointHeightFactor() {
    return nativeGetNavigationPointHeightFactor(getHandle());
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public CoreSymbol getPingAnimationSymbol() {
    return CoreSymbol.fromHandle(nativeGetPingAnimationSymbol(getHandle()));
  }

  public boolean isShowAccuracy() {
    return nativeGetShowAccuracy(getHandle());
  }

  public boolean isShowLocation() {
    return nativeGetShowLocation(getHandle());
  }

  public boolean isShowPingAnimationSymbol() {
    return nativeGetShowPingAnimationSymbol(getHandle());
  }

  public boolean isStarted() {
    return nativeGetStarted(getHandle());
  }

  public boolean isUseCourseSymbolOnMovement() {
    return nativeGetUseCourseSymbolOnMovement(getHandle());
  }

  public float getWanderExtentFactor() {
    return nativeGetWanderExtentFactor(getHandle());
  }

}
