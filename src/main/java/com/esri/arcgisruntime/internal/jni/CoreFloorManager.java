/*
 * Wraps a native floor manager that loads floor-aware data and exposes its sites, facilities and
 * levels as native arrays, along with the layers they come from. Loading is driven by load,
 * cancelLoad and retryLoad. Progress comes back through three native callbacks that call
 * onDoneLoading, onLoadStatusChanged and onRequestRequired on this object, and these forward to
 * listeners held only by weak reference. Each add method replaces any earlier registration of its
 * kind, and dispose unregisters all three callbacks before destroying the native handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorManager implements LongProvider, LoadableItem {

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Native registration token for the done-loading callback; 0 means none is registered, which
   * clearDoneLoadingCallback relies on.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly so registering does not keep the listener reachable; once it is collected, the
   * callback falls back to cleanup.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

  private volatile Long mInstanceId;

  /**
   * Registration token for the load-status callback; 0 when unregistered.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

  /**
   * Registration token for the request-required callback; 0 when unregistered.
   */
  private long mRequestRequiredCallbackHandle;

  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  /**
   * Returns null for handle 0; otherwise a new wrapper adopts paramLong and destroys it later in
   * dispose.
   */
  public static CoreFloorManager fromHandle(long paramLong) {
    CoreFloorManager coreFloorManager;
    if (paramLong != 0L) {
      coreFloorManager = new CoreFloorManager();
      if (coreFloorManager.handle != 0L)
        nativeDestroy(coreFloorManager.handle);
      coreFloorManager.handle = paramLong;
    } else {
      coreFloorManager = null;
    }
    return coreFloorManager;
  }

  private static native void nativeCancelLoad(long paramLong);

  public static native void nativeDestroy(long paramLong);

  private static native void nativeDestroyFloorManagerDoneLoadingCallback(long paramLong1, long paramLong2);

  private static native void nativeDestroyFloorManagerLoadStatusChangedCallback(long paramLong1, long paramLong2);

  private static native void nativeDestroyFloorManagerRequestRequiredCallback(long paramLong1, long paramLong2);

  private static native long nativeGetFacilities(long paramLong);

  private static native long nativeGetFacilityLayer(long paramLong);

  private static native long nativeGetInstanceId(long paramLong);

  private static native long nativeGetLevelLayer(long paramLong);

  private static native long nativeGetLevels(long paramLong);

  private static native long nativeGetLoadError(long paramLong);

  private static native int nativeGetLoadStatus(long paramLong);

  private static native long nativeGetSiteLayer(long paramLong);

  private static native long nativeGetSites(long paramLong);

  private static native void nativeLoad(long paramLong);

  private static native void nativeRetryLoad(long paramLong);

  private static native long nativeSetDoneLoadingCallback(long paramLong, Object paramObject);

  private static native long nativeSetLoadStatusChangedCallback(long paramLong, Object paramObject);

  private static native long nativeSetRequestRequiredCallback(long paramLong, Object paramObject);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public Long getLongValue() {
    // Fetched once from native code and cached for later calls.
    if (this.mInstanceId == null)
      this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    return this.mInstanceId;
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    // Errors are printed and swallowed, and super.finalize always runs via finally.
    try {
      dispose();
      return;
    } catch (Exception exception) {
      System.err
          .println("Error - exception thrown in finalizer of CoreFloorManager.\n" +
              exception.getMessage());
      exception.printStackTrace();
      return;
    } finally {
      super.finalize();
    }
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreArray getFacilities() {
    return CoreArray.fromHandle(nativeGetFacilities(getHandle()));
  }

  public CoreLayer getFacilityLayer() {
    return CoreLayer.fromHandle(nativeGetFacilityLayer(getHandle()));
  }

  public long getHandle() {
    return this.handle;
  }

  public CoreLayer getLevelLayer() {
    return CoreLayer.fromHandle(nativeGetLevelLayer(getHandle()));
  }

  public CoreArray getLevels() {
    return CoreArray.fromHandle(nativeGetLevels(getHandle()));
  }

  public CoreLayer getSiteLayer() {
    return CoreLayer.fromHandle(nativeGetSiteLayer(getHandle()));
  }

  public CoreArray getSites() {
    return CoreArray.fromHandle(nativeGetSites(getHandle()));
  }

  /**
   * Called with a native error handle when loading finishes. The wrapped error goes to the
   * listener if it is still reachable; otherwise it is disposed here so the native error is not
   * left behind.
   */
  public void onDoneLoading(long paramLong) {
    CoreError coreError = CoreError.fromHandle(paramLong);
    Reference weakReference = this.mDoneLoadingCallbackListener;
    ErrorListener2 errorListener2 = null;
    if (weakReference != null)
      errorListener2 = (ErrorListener2)weakReference.get();
    if (errorListener2 != null) {
      errorListener2.onError(coreError);
      return;
    }
    if (coreError != null)
      coreError.dispose();
  }

  /**
   * Converts the native int with LoadStatus2.fromValue, and drops the event when no listener is
   * reachable.
   */
  public void onLoadStatusChanged(int paramInt) {
    Reference weakReference = this.mLoadStatusChangedCallbackListener;
    LoadStatusListener loadStatusListener = null;
    if (weakReference != null)
      loadStatusListener = (LoadStatusListener)weakReference.get();
    if (loadStatusListener != null)
      loadStatusListener.onLoadStatusChanged(LoadStatus2.fromValue(paramInt));
  }

  /**
   * Works like onDoneLoading: the request goes to a reachable listener, or is released here when
   * there is none.
   */
  public void onRequestRequired(long paramLong) {
    CoreRequest coreRequest = CoreRequest.fromHandle(paramLong);
    Reference weakReference = this.mRequestRequiredCallbackListener;
    RequestListener requestListener = null;
    if (weakReference != null)
      requestListener = (RequestListener)weakReference.get();
    if (requestListener != null) {
      requestListener.onRequest(coreRequest);
      return;
    }
    if (coreRequest != null)
      coreRequest.release();
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 paramErrorListener2) {
    // Unregisters first, so at most one native done-loading callback exists, and a null listener
    // only clears it. Native code receives this object, not the listener, and calls back into
    // onDoneLoading.
    clearDoneLoadingCallback();
    if (paramErrorListener2 != null) {
      this.mDoneLoadingCallbackListener = new WeakReference(paramErrorListener2);
      this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
    }
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener paramLoadStatusListener) {
    // Same replace-then-register pattern, here targeting onLoadStatusChanged.
    clearLoadStatusChangedCallback();
    if (paramLoadStatusListener != null) {
      this.mLoadStatusChangedCallbackListener = new WeakReference(paramLoadStatusListener);
      this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener paramRequestListener) {
    // Same pattern, here targeting onRequestRequired.
    clearRequestRequiredCallback();
    if (paramRequestListener != null) {
      this.mRequestRequiredCallbackListener = new WeakReference(paramRequestListener);
      this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
    }
  }

  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  private void clearDoneLoadingCallback() {
    if (this.mDoneLoadingCallbackHandle != 0L) {
      // Passes this.handle, so this must run while the native object still exists.
      nativeDestroyFloorManagerDoneLoadingCallback(this.handle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0L;
      this.mDoneLoadingCallbackListener = null;
    }
  }

  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before nativeDestroy because each clear call passes the handle,
      // which must still be valid.
      clearCallbacks();
      if (getHandle() != 0L)
        nativeDestroy(getHandle());
      // Zeroed so later native calls see 0 instead of a freed pointer.
      this.handle = 0L;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (this.mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyFloorManagerLoadStatusChangedCallback(this.handle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0L;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (this.mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyFloorManagerRequestRequiredCallback(this.handle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0L;
      this.mRequestRequiredCallbackListener = null;
    }
  }
}
