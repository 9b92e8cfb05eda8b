/*
 * Wraps a native OGC feature service that loads asynchronously and reports back through three
 * callbacks: load completion, load-status changes and required requests. Each add-listener method
 * first removes any earlier registration of its kind, stores the new listener weakly and registers
 * this object with native code. Native code later calls onDoneLoading, onLoadStatusChanged or
 * onRequestRequired on this object. Each of those methods looks the listener up, then either
 * passes the wrapped native value on or gives it up when nobody is listening. dispose, reached
 * from finalize, removes all registrations before destroying the native service, because each
 * removal still needs the live handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOGCFeatureService implements LoadableItem {

  /**
   * Address of the native service; it stays 0 after the no-argument constructor and is zeroed by
   * dispose.
   */
  protected long nativeHandle;

  /**
   * Each callback handle identifies one native registration and is 0 when there is none. The
   * matching listener is held through a WeakReference, so registration does not keep it reachable,
   * and a collected listener reads back as null.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs on first class initialization, before any static native method here can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native byte[] nativeGetURL(long nativeHandle);

  private static native long nativeGetServiceInfo(long nativeHandle);

  private static native long nativeGetCustomParameters(long nativeHandle);

  private static native void nativeLoad(long nativeHandle);

  private static native int nativeGetLoadStatus(long nativeHandle);

  private static native void nativeRetryLoad(long nativeHandle);

  private static native long nativeGetLoadError(long nativeHandle);

  private static native void nativeCancelLoad(long nativeHandle);

  private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object listener);

  private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object listener);

  private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object listener);

  private static native void nativeDestroyOGCFeatureServiceDoneLoadingCallback(long nativeHandle,
      long callbackHandle);

  private static native void nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(long nativeHandle,
      long callbackHandle);

  private static native void nativeDestroyOGCFeatureServiceRequestRequiredCallback(long nativeHandle,
      long callbackHandle);

  private static native long nativeCreateWithURL(String url);

  public long getHandle() {
    return nativeHandle;
  }


  /**
   * Creates no native object, so nativeHandle stays 0 and every native call receives handle 0.
   */
  public CoreOGCFeatureService() {

    this.mDoneLoadingCallbackHandle = 0;
    this.mLoadStatusChangedCallbackHandle = 0;
    this.mRequestRequiredCallbackHandle = 0;
  }

  public CoreOGCFeatureService (String url) {

    this.nativeHandle = CoreOGCFeatureService.nativeCreateWithURL(url);
  }

  public String getUrl () {

    byte[] bytes = CoreOGCFeatureService.nativeGetURL(this.getHandle());
    String retValue = null;
    if (bytes != null) {
      try {
        retValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retValue;

  }

  public CoreOGCFeatureServiceInfo getServiceInfo () {

    return CoreOGCFeatureServiceInfo.fromHandle(CoreOGCFeatureService.nativeGetServiceInfo(this.getHandle()));
  }

  public CoreDictionary getCustomParameters () {

    return CoreDictionary.fromHandle(CoreOGCFeatureService.nativeGetCustomParameters(this.getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus () {

    return LoadStatus2.fromValue(CoreOGCFeatureService.nativeGetLoadStatus(this.getHandle()));
  }

  @Override
  public CoreError getLoadError () {

    return CoreError.fromHandle(CoreOGCFeatureService.nativeGetLoadError(this.getHandle()));
  }

  @Override
  public void load () {

    CoreOGCFeatureService.nativeLoad(this.getHandle());
  }

  @Override
  public void addLoadCompleteListener (ErrorListener2 listener) {

    // Clearing first leaves at most one done-loading registration at a time; passing null just
    // removes the current one.
    this.clearDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      // Native code receives this object rather than the listener, and calls onDoneLoading on it,
      // which then finds the listener through the weak reference.
      this.mDoneLoadingCallbackHandle = CoreOGCFeatureService.nativeSetDoneLoadingCallback(this.getHandle(), this);
    }
  }

  @Override
  public void retryLoad () {

    CoreOGCFeatureService.nativeRetryLoad(this.getHandle());
  }

  @Override
  public void addLoadStatusListener (LoadStatusListener listener) {

    this.clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      this.mLoadStatusChangedCallbackHandle = CoreOGCFeatureService.nativeSetLoadStatusChangedCallback(this.getHandle(), this);
    }
  }

  @Override
  public void cancelLoad () {

    CoreOGCFeatureService.nativeCancelLoad(this.getHandle());
  }

  @Override
  public void addRequestRequiredListener (RequestListener listener) {

    this.clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      this.mRequestRequiredCallbackHandle = CoreOGCFeatureService.nativeSetRequestRequiredCallback(this.getHandle(), this);
    }
  }

  /**
   * Called by dispose while the native handle is still valid.
   */
  private void clearCallbacks () {
    this.clearDoneLoadingCallback();
    this.clearLoadStatusChangedCallback();
    this.clearRequestRequiredCallback();
  }

  private void clearDoneLoadingCallback () {

    if (this.mDoneLoadingCallbackHandle != 0) {
      CoreOGCFeatureService.nativeDestroyOGCFeatureServiceDoneLoadingCallback(this.getHandle(), this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  // called from native code
  public void onDoneLoading (long errorPointer) {

    // Wrapped before the listener lookup so the error can still be disposed when nobody receives
    // it.
    CoreError error =CoreError.fromHandle(errorPointer);

    ErrorListener2 listener = (mDoneLoadingCallbackListener != null) ?
        mDoneLoadingCallbackListener.get() : null;
    // A live listener is handed the error and it is not disposed here; otherwise a non-null error
    // is disposed at this point.
    if (listener != null) {
      listener.onError(error);
    } else if (error != null) {
      error.dispose();

    }
  }

  public static native void nativeDestroy(long nativeHandle);

  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are cleared first because each removal passes getHandle(), which must still be
      // the live service at that moment.
      clearCallbacks();
      if (this.getHandle() != 0) {
        CoreOGCFeatureService.nativeDestroy(this.getHandle());
      }
      this.nativeHandle = 0;
    }
  }

  private void clearLoadStatusChangedCallback () {

    if (this.mLoadStatusChangedCallbackHandle != 0) {
      CoreOGCFeatureService.nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(this.getHandle(), this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  // called from native code
  public void onLoadStatusChanged (int loadStatus) {

    LoadStatusListener listener = (mLoadStatusChangedCallbackListener != null) ?
        mLoadStatusChangedCallbackListener.get() : null;
    // With no listener, or one already collected, the status change is dropped without mapping the
    // int.
    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
    }
  }



  private void clearRequestRequiredCallback () {

    if (this.mRequestRequiredCallbackHandle != 0) {
      CoreOGCFeatureService.nativeDestroyOGCFeatureServiceRequestRequiredCallback(this.getHandle(), this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  // called from native code
  public void onRequestRequired (long requestPointer) {

    CoreRequest request = CoreRequest.fromHandle(requestPointer);

    RequestListener listener = (mRequestRequiredCallbackListener != null) ?
        mRequestRequiredCallbackListener.get() : null;
    // The same ownership rule as onDoneLoading applies: a live listener is handed the request, and
    // otherwise a non-null request is released here.
    if (listener != null) {
      listener.onRequest(request);
    } else if (request != null) {
      request.release();

    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Errors from dispose are printed to standard error rather than thrown, and super.finalize
      // still runs in the finally block.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureService.\n" +
              e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
