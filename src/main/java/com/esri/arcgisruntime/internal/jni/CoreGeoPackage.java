/*
 * Exposes a native GeoPackage to Java through a long handle: the path constructor or fromHandle
 * supplies it, and every other method passes it to a static native method, so loading, closing,
 * listing feature tables and rasters and reading the path all run natively. For each of three
 * events (done loading, load status changed, request required) the object keeps a native callback
 * handle next to a weak listener reference. Adding a listener first clears the old callback, so
 * each event has at most one listener. The on* methods read the weak reference and forward to the
 * listener if it is still alive. dispose, run from finalize, removes the callbacks before
 * destroying the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native GeoPackage file by its handle and forwards load control to it. Listeners are
 * held through weak references, so registering one does not keep it alive; once one is collected, its
 * callbacks are dropped.
 */
public class CoreGeoPackage implements LoadableItem {

  public CoreGeoPackage() {}

  /**
   * Zero means no native object: the no-argument constructor leaves it unset, and dispose resets
   * it.
   */
  protected long handle;
  /**
   * Guards dispose so its cleanup runs at most once, even across threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Zero when no done-loading callback is registered; clearDoneLoadingCallback tests it to decide
   * whether there is native state to remove, and the other two callback handles follow the same
   * rule.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;



  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle zero; otherwise the wrapper takes the given handle, which its
   * finalizer later destroys through dispose.
   */
  public static CoreGeoPackage fromHandle(long handle) {
    CoreGeoPackage instance = null;
    if (handle != 0) {
      instance = new CoreGeoPackage();
      if (instance.handle != 0) {
        CoreGeoPackage.nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    // Clearing the earlier registration first makes a second call replace the listener rather than
    // add one; a null listener leaves the event with none.
    clearDoneLoadingCallback();
    if (listener != null) {
      this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
      // Native code receives this object, not the listener, so the listener is reachable only
      // through the weak reference.
      this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(getHandle(), this);
    }
  }

  private native static long nativeSetDoneLoadingCallback(long handle, Object that);

  public CoreGeoPackage(String path) {
    handle = nativeCreateWithPath(path);
  }

  private native static long nativeCreateWithPath(String parm0);

  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    clearLoadStatusChangedCallback();
    if (listener != null) {
      this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(getHandle(), this);
    }
  }

  private native static long nativeSetLoadStatusChangedCallback(long handle, Object that);

  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    clearRequestRequiredCallback();
    if (listener != null) {
      this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
      this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(getHandle(), this);
    }
  }

  private native static long nativeSetRequestRequiredCallback(long handle, Object that);

  /**
   * Run by dispose so that every native callback is removed while the GeoPackage handle is still
   * valid.
   */
  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  private void clearDoneLoadingCallback() {
    if (this.mDoneLoadingCallbackHandle != 0) {
      // Needs the GeoPackage handle as well as the callback handle, so it must run before
      // nativeDestroy.
      nativeDestroyGeoPackageDoneLoadingCallback(this.getHandle(), this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0;
      this.mDoneLoadingCallbackListener = null;
    }
  }

  private void dispose() {
    // Only the first call gets through compareAndSet; later calls do nothing.
    if (this.mDisposed.compareAndSet(false, true)) {
      this.clearCallbacks();
      if (this.getHandle() != 0) {
        nativeDestroy(this.getHandle());
      }
      // Reset so later getHandle calls yield zero instead of a destroyed handle.
      handle = 0;
    }
  }

  private native static void nativeDestroyGeoPackageDoneLoadingCallback(long handle, long callbackHandle);

  private void clearLoadStatusChangedCallback() {
    if (this.mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyGeoPackageLoadStatusChangedCallback(this.getHandle(), this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }

  private native static void nativeDestroyGeoPackageLoadStatusChangedCallback(
      long handle,
      long callbackHandle);

  private void clearRequestRequiredCallback() {
    if (this.mRequestRequiredCallbackHandle != 0) {
      nativeDestroyGeoPackageRequestRequiredCallback(this.getHandle(), this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0;
      this.mRequestRequiredCallbackListener = null;
    }
  }

  private native static void nativeDestroyGeoPackageRequestRequiredCallback(long handle, long callbackHandle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(this.getHandle());
  }

  private native static void nativeCancelLoad(long handle);

  @Override
  public void load() {
    nativeLoad(this.getHandle());
  }

  private native static void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(this.getHandle());
  }

  private native static void nativeRetryLoad(long handle);

  /**
   * Any Exception from dispose is printed instead of thrown, and super.finalize runs in every
   * case.
   */
  @Override public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoPackage.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(this.getHandle()));
  }

  private native static long nativeGetLoadError(long handle);

  @Override
  public LoadStatus2 getLoadStatus() { return LoadStatus2.fromValue(nativeGetLoadStatus(this.getHandle())); }

  private native static int nativeGetLoadStatus(long handle);

  public static native void nativeDestroy(long handle);

  public void close() {
    nativeClose(this.getHandle());
  }

  private native static void nativeClose(long handle);

  public CoreArray getGeoPackageFeatureTables() {
    return CoreArray.fromHandle(nativeGetGeoPackageFeatureTables(this.getHandle()));
  }

  private native static long nativeGetGeoPackageFeatureTables(long handle);

  public CoreArray getGeoPackageRasters() {
    return CoreArray.fromHandle(nativeGetGeoPackageRasters(this.getHandle()));
  }

  private native static long nativeGetGeoPackageRasters(long handle);

  public long getHandle() { return this.handle; }

  public String getPath() {
    // Native code returns the path as UTF-8 bytes; a null result stays null.
    byte[] getResult = nativeGetPath(this.getHandle());
    try {
      return getResult != null ? new String(getResult, "UTF-8") : null;
    } catch (java.io.UnsupportedEncodingException e) {
      // The charset-name String constructor declares this checked exception; UTF-8 is a charset
      // every Java platform must support.
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }

  }

  private native static byte[] nativeGetPath(long handle);

  /**
   * A null error goes to the listener as is; when no listener is set or it was collected, the
   * error is disposed here because nothing else holds it.
   */
  public void onDoneLoading(long error) {
    CoreError listenerValue0 = CoreError.fromHandle(error);
    ErrorListener2 listener = this.mDoneLoadingCallbackListener != null ? this.mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.onError(listenerValue0);
    } else if (listenerValue0 != null) {
      listenerValue0.dispose();
    }
  }

  /**
   * The int status is converted with LoadStatus2.fromValue only when a listener is still
   * reachable.
   */
  public void onLoadStatusChanged(int status) {
    LoadStatusListener listener = this.mLoadStatusChangedCallbackListener != null ? this.mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
    }
  }

  /**
   * Same pattern as onDoneLoading, except an unhandled request is released rather than disposed.
   */
  public void onRequestRequired(long request) {
    CoreRequest listenerValue0 = CoreRequest.fromHandle(request);
    RequestListener listener = this.mRequestRequiredCallbackListener != null ? this.mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.onRequest(listenerValue0);
    } else if (listenerValue0 != null) {
      listenerValue0.release();
    }
  }

}
