/*
 * Wraps a native geoprocessing task created from a service URL and exposes its loading lifecycle
 * plus job and default-parameter creation, each call forwarding the handle to a static native
 * method. Three listener slots, for done loading, load status changed and request required, follow
 * one pattern. Adding a listener clears the old native registration, stores the listener weakly
 * and registers this object with native code, which later calls the matching on* method. Each on*
 * method wraps the native handle it receives and hands it to the listener if one is still
 * reachable. dispose, run from finalize, unregisters all callbacks before destroying the task
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingTask implements LoadableItem {
  /**
   * Guards dispose so callbacks are cleared and the handle destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;
  /**
   * Registration id returned by nativeSetDoneLoadingCallback. Zero means no callback is
   * registered, and the clear method checks this before unregistering; the other two id fields
   * below work the same way.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly so registering does not keep the listener alive; once it is collected,
   * onDoneLoading falls back to disposing the error itself.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateDefaultParametersAsync(long handle);

  private static native long nativeCreateJob(long handle, long parametersHandle);

  private static native long nativeCreateWithURL(String url);

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyGeoprocessingTaskDoneLoadingCallback(long handle, long callbackHandle);

  private static native void nativeDestroyGeoprocessingTaskLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyGeoprocessingTaskRequestRequiredCallback(long handle, long callbackHandle);

  private static native long nativeGetGeoprocessingTaskInfo(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

  private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

  public CoreGeoprocessingTask() {
  }

  // Starts creating the default parameters.
  public CoreTask createDefaultParametersAsync() {
    // Returns at once with a CoreTask wrapping the native asynchronous operation rather than the
    // parameters themselves.
    return CoreTask.fromHandle(nativeCreateDefaultParametersAsync(this.getHandle()));
  }

  // Creates a job for the given parameters.
  public CoreGeoprocessingJob createJob(CoreGeoprocessingParameters coreGeoprocessingParameters) {
    // A null parameters object is passed to native code as handle 0.
    return CoreGeoprocessingJob.fromHandle(nativeCreateJob(this.getHandle(), coreGeoprocessingParameters != null ? coreGeoprocessingParameters.getHandle() : 0L));
  }

  public CoreGeoprocessingTask(String url) {
    this.handle = nativeCreateWithURL(url);
  }

  // Removes the done-loading callback.
  private void clearDoneLoadingCallback() {
    if (this.mDoneLoadingCallbackHandle != 0L) {
      // Unregistering takes the live task handle, which is why dispose runs this chain before
      // nativeDestroy.
      nativeDestroyGeoprocessingTaskDoneLoadingCallback(this.handle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0L;
      // With the reference gone, onDoneLoading treats the listener as absent.
      this.mDoneLoadingCallbackListener = null;
    }
  }

  // Removes the load-status-changed callback.
  private void clearLoadStatusChangedCallback() {
    if (this.mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyGeoprocessingTaskLoadStatusChangedCallback(this.handle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0L;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }

  // Removes the request-required callback.
  private void clearRequestRequiredCallback() {
    if (this.mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyGeoprocessingTaskRequestRequiredCallback(this.handle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0L;
      this.mRequestRequiredCallbackListener = null;
    }
  }

  // Removes all callbacks.
  private void clearCallbacks() {
    this.clearDoneLoadingCallback();
    this.clearLoadStatusChangedCallback();
    this.clearRequestRequiredCallback();
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(this.getHandle());
  }

  // Task info.
  public CoreGeoprocessingTaskInfo getGeoprocessingTaskInfo() {
    return CoreGeoprocessingTaskInfo.fromHandle(nativeGetGeoprocessingTaskInfo(this.getHandle()));
  }

  // Native handle of this task.
  public long getHandle() {
    return this.handle;
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(this.getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(this.getHandle()));
  }

  // Service URL.
  public String getURL() {
    byte[] bytes = nativeGetURL(this.getHandle());
    try {
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Starts loading.
  @Override
  public void load() {
    nativeLoad(this.getHandle());
  }

  // Retries loading.
  @Override
  public void retryLoad() {
    nativeRetryLoad(this.getHandle());
  }

  // Replaces the done-loading listener; null only removes the old one.
  @Override
  public void addLoadCompleteListener(ErrorListener2 doneLoadingListener) {
    // Unregisters any previous native callback before a new one is requested, so a new id never
    // leaves an earlier registration behind.
    this.clearDoneLoadingCallback();
    if (doneLoadingListener != null) {
      this.mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingListener);
      // The task itself, not the listener, is handed to native code as the callback object, so
      // native code reaches the listener only through onDoneLoading.
      this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
    }
  }

  // Invoked through the callback registered with nativeSetDoneLoadingCallback.
  public void onDoneLoading(long coreErrorHnd) {
    // The error is wrapped before the listener is looked up, so the same wrapper can be disposed
    // when no listener takes it.
    CoreError coreError = CoreError.fromHandle(coreErrorHnd);
    ErrorListener2 doneLoadingListener = null;
    if (this.mDoneLoadingCallbackListener != null) {
      doneLoadingListener = this.mDoneLoadingCallbackListener.get();
    }
    if (doneLoadingListener != null) {
      doneLoadingListener.onError(coreError);
    } else if (coreError != null) {
      // With no reachable listener, nothing else holds the wrapped error, so it is disposed here
      // rather than left to collection.
      coreError.dispose();
    }
  }

  // Replaces the load status listener; null only removes the old one.
  @Override
  public void addLoadStatusListener(LoadStatusListener loadStatusListener) {
    this.clearLoadStatusChangedCallback();
    if (loadStatusListener != null) {
      this.mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusListener);
      this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
    }
  }

  // Invoked through the callback registered with nativeSetLoadStatusChangedCallback.
  public void onLoadStatusChanged(int loadStatusVal) {
    LoadStatusListener loadStatusListener = null;
    if (this.mLoadStatusChangedCallbackListener != null) {
      loadStatusListener = this.mLoadStatusChangedCallbackListener.get();
    }
    if (loadStatusListener != null) {
      // The int status is converted to LoadStatus2 before reaching the listener.
      loadStatusListener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatusVal));
    }
  }

  // Replaces the request-required listener; null only removes the old one.
  @Override
  public void addRequestRequiredListener(RequestListener requestListener) {
    this.clearRequestRequiredCallback();
    if (requestListener != null) {
      this.mRequestRequiredCallbackListener = new WeakReference<>(requestListener);
      this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
    }
  }

  // Invoked through the callback registered with nativeSetRequestRequiredCallback.
  public void onRequestRequired(long coreRequestHnd) {
    CoreRequest coreRequest = CoreRequest.fromHandle(coreRequestHnd);
    RequestListener requestListener = null;
    if (this.mRequestRequiredCallbackListener != null) {
      requestListener = this.mRequestRequiredCallbackListener.get();
    }
    if (requestListener != null) {
      // The listener receives the request wrapper. If the listener was removed or collected, the
      // request is released in the else branch instead.
      requestListener.onRequest(coreRequest);
    } else if (coreRequest != null) {
      coreRequest.release();
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Removes the callbacks and releases the native object once.
  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      // Callbacks come off first because each unregister call takes the task handle, which
      // nativeDestroy frees.
      this.clearCallbacks();
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }
      // Zeroing the handle makes later accessor calls pass 0 to native code rather than a freed
      // address.
      this.handle = 0L;
    }
  }

  static {
    // Runs once at class initialization, so the runtime is set up before any native call made
    // through this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Same value as getURL under the other capitalization: UTF-8 decoded bytes, or null for a null
   * array.
   */
  public String getUrl() {
    return getURL();
  }
}
