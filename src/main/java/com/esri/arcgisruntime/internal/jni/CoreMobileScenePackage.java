/*
 * Wraps a native mobile scene package handle, letting Java code open a package from a path, load
 * it, and read its scenes, item, locator task, expiration, path and version. Instance methods pass
 * nativeHandle to matching static native methods and wrap returned handles in Java wrapper types.
 * Up to three weakly held listeners receive load events through native callback registrations
 * tracked in paired handle fields. The finalizer triggers a one-time dispose that unregisters
 * callbacks before destroying the package handle, because each unregister call still needs it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMobileScenePackage implements LoadableItem {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * compareAndSet lets only the first dispose call do the cleanup, so the native handle is never
   * destroyed twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Fields come in pairs per event: a weak listener reference and a native registration handle,
   * where 0 means nothing is registered.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;
  /**
   * Stays 0 after the no-argument constructor and is reset to 0 by dispose.
   */
  protected long nativeHandle;

  public CoreMobileScenePackage() {
  }

  public CoreMobileScenePackage(String path) {
    nativeHandle = nativeCreateWithPath(path);
  }

  /**
   * Static path-based helpers that need no instance; each wraps the returned native task handle in
   * a CoreTask.
   */
  public static CoreTask isDirectReadSupportedAsync(String path) {
    long nativeHandle = nativeIsDirectReadSupportedAsync(path);
    return CoreTask.fromHandle(nativeHandle);
  }

  private static native long nativeIsDirectReadSupportedAsync(String path);

  public static CoreTask unpackAsync(String packagePath, String outputPath) {
    long nativeHandle = nativeUnpackAsync(packagePath, outputPath);
    return CoreTask.fromHandle(nativeHandle);
  }

  private static native long nativeUnpackAsync(String packagePath, String outputPath);

  public static native void nativeDestroy(long handle);

  private static native long nativeCreateWithPath(String path);

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMobileScenePackage.\n" + e
          .getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Order matters: clearing callbacks passes nativeHandle, so it must run before the handle is
   * destroyed and reset to 0.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0L;
    }
  }

  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 l) {
    // Replaces any earlier listener for this event, and null only clears it. Because just a weak
    // reference is stored, a listener the caller stops referencing can be collected, after which
    // its events are ignored.
    clearDoneLoadingCallback();
    if (l != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(l);
      // The native registration is given this wrapper, so events come back through onDoneLoading
      // rather than to the listener directly.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
    }
  }

  private void clearDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyMobileScenePackageDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0L;
      mDoneLoadingCallbackListener = null;
    }
  }

  @Override
  public void cancelLoad() {
    long thisHandle = getHandle();
    nativeCancelLoad(thisHandle);
    return;
  }

  /**
   * Like the load methods, this forwards the current handle unchanged, which is 0 once disposed.
   */
  public void close() {
    long thisHandle = getHandle();
    nativeClose(thisHandle);
    return;
  }

  @Override
  public CoreError getLoadError() {
    long thisHandle = getHandle();
    long outHandle = nativeGetLoadError(thisHandle);
    return CoreError.fromHandle(outHandle);
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    long thisHandle = getHandle();
    int outHandle = nativeGetLoadStatus(thisHandle);
    return LoadStatus2.fromValue(outHandle);
  }

  @Override
  public void load() {
    long thisHandle = getHandle();
    nativeLoad(thisHandle);
    return;
  }

  @Override
  public void retryLoad() {
    long thisHandle = getHandle();
    nativeRetryLoad(thisHandle);
    return;
  }

  private static native void nativeDestroyMobileScenePackageDoneLoadingCallback(long nativeHandle, long callbackHandle);

  private static native void nativeDestroyMobileScenePackageLoadStatusChangedCallback(long nativeHandle,
      long callbackHandle);

  private static native void nativeDestroyMobileScenePackageRequestRequiredCallback(long nativeHandle,
      long callbackHandle);

  private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object o);

  private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object o);

  private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object o);

  private static native void nativeCancelLoad(long handle);

  private static native void nativeClose(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  public long getHandle() {
    return nativeHandle;
  }

  public CoreExpiration getExpiration() {
    long thisHandle = getHandle();
    long outHandle = nativeGetExpiration(thisHandle);
    return CoreExpiration.fromHandle(outHandle);
  }

  public CoreItem getItem() {
    long thisHandle = getHandle();
    long outHandle = nativeGetItem(thisHandle);
    return CoreItem.fromHandle(outHandle);
  }

  public CoreLocatorTask getLocatorTask() {
    long thisHandle = getHandle();
    long outHandle = nativeGetLocatorTask(thisHandle);
    return CoreLocatorTask.fromHandle(outHandle);
  }

  /**
   * Bytes from the native side are decoded as UTF-8, and a null array gives a null path. UTF-8 is
   * mandatory on every Java platform, so the exception branch is not expected to run.
   */
  public String getPath() {
    long thisHandle = getHandle();
    String javaObject = null;
    byte[] output = nativeGetPath(thisHandle);

    if (output != null) {
      try {
        javaObject = new String(output, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaObject;
  }

  /**
   * Returns the package's scenes as a CoreArray built from the native array handle.
   */
  public CoreArray getScenes() {
    long thisHandle = getHandle();
    long outHandle = nativeGetScenes(thisHandle);
    return CoreArray.fromHandle(outHandle);
  }

  private static native long nativeGetExpiration(long handle);

  private static native long nativeGetItem(long handle);

  private static native long nativeGetLocatorTask(long handle);

  private static native byte[] nativeGetPath(long handle);

  private static native long nativeGetScenes(long handle);

  private static native byte[] nativeGetVersion(long handle);

  public String getVersion() {
    long thisHandle = getHandle();
    String javaObject = null;
    byte[] output = nativeGetVersion(thisHandle);

    if (output != null) {
      try {
        javaObject = new String(output, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaObject;
  }

  /**
   * If a reachable listener exists it takes ownership of the CoreError; otherwise the error is
   * disposed here so its native object does not linger.
   */
  public void onDoneLoading(long nativeErrorHandle) {

    ErrorListener2 listener = null;
    CoreError error = CoreError.fromHandle(nativeErrorHandle);

    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }

    if (listener != null) {
      listener.onError(error);
    } else if (error != null) {
      error.dispose();
    }
  }

  /**
   * Nothing needs releasing when no listener is reachable, because only an int status is passed
   * in.
   */
  public void onLoadStatusChanged(int nativeLoadStatus) {

    LoadStatusListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }

    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(nativeLoadStatus));
    }
  }

  /**
   * The request goes to a reachable listener; with none, it is released here instead.
   */
  public void onRequestRequired(long nativeRequestHandle) {

    RequestListener listener = null;
    CoreRequest request = CoreRequest.fromHandle(nativeRequestHandle);

    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }

    if (listener != null) {
      listener.onRequest(request);
    } else if (request != null) {
      request.release();
    }
  }

  /**
   * Unregisters only when a registration exists, then resets both fields so a repeated call does
   * nothing.
   */
  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyMobileScenePackageLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener l) {
    clearLoadStatusChangedCallback();
    if (l != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(l);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener l) {
    clearRequestRequiredCallback();
    if (l != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(l);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
    }
  }

  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyMobileScenePackageRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }
}
