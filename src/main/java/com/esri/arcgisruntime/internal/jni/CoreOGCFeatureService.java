package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loadable wrapper for a native OGC feature service; each listener is held weakly and paired with
 * a native callback handle, 0 meaning none is registered.
 */
public class CoreOGCFeatureService implements Loadable2 {

  protected long nativeHandle;

  private long mDoneLoadingCallbackHandle;
  private WeakReference<DoneLoadingListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusChangedListener2> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestRequiredListener> mRequestRequiredCallbackListener;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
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

  public long getNativeHandle() {
    return nativeHandle;
  }


  /**
   * This constructor leaves nativeHandle at 0, so native calls made on it use a zero handle.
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

    byte[] bytes = CoreOGCFeatureService.nativeGetURL(this.getNativeHandle());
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

    return CoreOGCFeatureServiceInfo.fromHandle(CoreOGCFeatureService.nativeGetServiceInfo(this.getNativeHandle()));
  }

  public CoreDictionary getCustomParameters () {

    return CoreDictionary.fromHandle(CoreOGCFeatureService.nativeGetCustomParameters(this.getNativeHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus () {

    return LoadStatus2.fromValue(CoreOGCFeatureService.nativeGetLoadStatus(this.getNativeHandle()));
  }

  @Override
  public CoreError getLoadError () {

    return CoreError.fromHandle(CoreOGCFeatureService.nativeGetLoadError(this.getNativeHandle()));
  }

  @Override
  public void load () {

    CoreOGCFeatureService.nativeLoad(this.getNativeHandle());
  }

  @Override
  public void addLoadCompleteListener (DoneLoadingListener listener) {

    // Any earlier native callback is removed first, so only one done-loading listener is
    // registered at a time; passing null just clears it.
    this.clearDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      // Native code calls back into this object rather than the listener, and the weak reference
      // lets the listener be collected independently.
      this.mDoneLoadingCallbackHandle = CoreOGCFeatureService.nativeSetDoneLoadingCallback(this.getNativeHandle(), this);
    }
  }

  @Override
  public void retryLoad () {

    CoreOGCFeatureService.nativeRetryLoad(this.getNativeHandle());
  }

  @Override
  public void addLoadStatusListener (LoadStatusChangedListener2 listener) {

    // Replaces any existing status listener; null only clears it.
    this.clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      this.mLoadStatusChangedCallbackHandle = CoreOGCFeatureService.nativeSetLoadStatusChangedCallback(this.getNativeHandle(), this);
    }
  }

  @Override
  public void cancelLoad () {

    CoreOGCFeatureService.nativeCancelLoad(this.getNativeHandle());
  }

  @Override
  public void onStatusChanged2 (RequestRequiredListener listener) {

    // Replaces any existing request listener; null only clears it.
    this.clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      this.mRequestRequiredCallbackHandle = CoreOGCFeatureService.nativeSetRequestRequiredCallback(this.getNativeHandle(), this);
    }
  }

  private void clearCallbacks () {
    this.clearDoneLoadingCallback();
    this.clearLoadStatusChangedCallback();
    this.clearRequestRequiredCallback();
  }

  private void clearDoneLoadingCallback () {

    if (this.mDoneLoadingCallbackHandle != 0) {
      // The native callback is destroyed before the handle and listener are cleared so native code
      // stops calling into a dropped listener.
      CoreOGCFeatureService.nativeDestroyOGCFeatureServiceDoneLoadingCallback(this.getNativeHandle(), this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  // called from native code
  public void onDoneLoading (long errorPointer) {

    CoreError error =CoreError.fromHandle(errorPointer);

    // The listener may already be collected; then nothing is notified.
    DoneLoadingListener listener = (mDoneLoadingCallbackListener != null) ?
        mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.onError(error);
    } else if (error != null) {
      error.dispose();

    }
  }

  public static native void nativeDestroy(long nativeHandle);

  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are cleared while the native handle is still valid, because their destroy calls
      // need it.
      clearCallbacks();
      if (this.getNativeHandle() != 0) {
        CoreOGCFeatureService.nativeDestroy(this.getNativeHandle());
      }
      this.nativeHandle = 0;
    }
  }

  private void clearLoadStatusChangedCallback () {

    if (this.mLoadStatusChangedCallbackHandle != 0) {
      CoreOGCFeatureService.nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(this.getNativeHandle(), this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  // called from native code
  public void onLoadStatusChanged (int loadStatus) {

    LoadStatusChangedListener2 listener = (mLoadStatusChangedCallbackListener != null) ?
        mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
    }
  }



  private void clearRequestRequiredCallback () {

    if (this.mRequestRequiredCallbackHandle != 0) {
      CoreOGCFeatureService.nativeDestroyOGCFeatureServiceRequestRequiredCallback(this.getNativeHandle(), this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  // called from native code
  public void onRequestRequired (long requestPointer) {

    CoreRequest request = CoreRequest.fromHandle(requestPointer);

    RequestRequiredListener listener = (mRequestRequiredCallbackListener != null) ?
        mRequestRequiredCallbackListener.get() : null;
    // The listener receives the request; without one it is released here so it is not left
    // pending.
    if (listener != null) {
      listener.onRequest(request);
    } else if (request != null) {
      request.release();

    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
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
