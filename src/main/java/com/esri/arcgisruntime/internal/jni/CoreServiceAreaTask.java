/*
 * Wraps a native service-area task behind a long handle, which one of three native create calls
 * sets and the no-argument constructor leaves at zero. Each getter and action passes that handle
 * to a static native method and wraps the handles it gets back in Core objects, with asynchronous
 * work returned as CoreTask handles. Native events reach Java through the on methods. Each add
 * listener call stores its listener weakly and registers this object with the native side, keeping
 * a callback handle that is destroyed before the task itself. Disposal runs once, from finalize,
 * and clears the callbacks before it destroys the native task.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaTask implements TextListener, LoadableItem {

  /**
   * Callback handles are zero when no native callback is registered, and the clear methods test
   * that to decide whether a native destroy call is needed.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Listeners are held weakly, so a listener the caller stops referencing can be collected, and
   * its events then take the no-listener branches.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  /**
   * Guards dispose so the native task is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class is first initialized, before any constructor or static native method
    // here can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  /**
   * Leaves the handle at zero, so native calls made through this instance receive a zero handle.
   */
  public CoreServiceAreaTask() {
  }

  public CoreServiceAreaTask(String url) {
    this.handle = nativeCreateWithURL(url);
  }

  public CoreServiceAreaTask(String geodatabasePath, String networkName) {
    this.handle = nativeCreateWithGeodatabase(geodatabasePath, networkName);
  }

  public CoreServiceAreaTask(CoreTransportationNetworkDataset dataset) {
    // A null dataset is passed down as a zero handle.
    this.handle = nativeCreateWithDataset(dataset != null ? dataset.getHandle() : 0L);
  }

  private static native long nativeCreateWithURL(String url);

  private static native long nativeCreateWithGeodatabase(String geodatabasePath, String networkName);

  private static native long nativeCreateWithDataset(long datasetHandle);

  /**
   * Invoked for the native request-required callback registered in addRequestRequiredListener; a
   * cleared weak reference counts the same as no listener.
   */
  public void onRequestRequired(long requestHandle) {
    CoreRequest request = CoreRequest.fromHandle(requestHandle);
    RequestListener listener;
    if (this.mRequestRequiredCallbackListener != null) {
      listener = (RequestListener)this.mRequestRequiredCallbackListener.get();
    } else {
      listener = null;
    }

    // Without a listener the request is released here.
    if (listener != null) {
      listener.onRequest(request);
    } else if (request != null) {
      request.release();
    }

  }

  /**
   * Receives the load outcome as a native error handle from the done-loading callback, and the
   * listener gets the wrapped CoreError; a cleared weak reference is treated as no listener.
   */
  public void onDoneLoading(long errorHandle) {
    CoreError error = CoreError.fromHandle(errorHandle);
    ErrorListener2 listener;
    if (this.mDoneLoadingCallbackListener != null) {
      listener = (ErrorListener2)this.mDoneLoadingCallbackListener.get();
    } else {
      listener = null;
    }

    // Without a listener the error is released here.
    if (listener != null) {
      listener.onError(error);
    } else if (error != null) {
      error.dispose();
    }

  }

  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    // Clearing first destroys any earlier native registration, so each task has at most one
    // request-required callback, and a null argument simply unregisters.
    this.clearRequestRequiredCallback();
    if (listener != null) {
      this.mRequestRequiredCallbackListener = new WeakReference(listener);
      // Hands this object to native code as the callback target and keeps the returned handle so
      // it can be destroyed later.
      this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
    }

  }

  /**
   * Converts the native status integer through LoadStatus2.fromValue; with no live listener the
   * event is dropped, since there is nothing to release.
   */
  public void onLoadStatusChanged(int status) {
    LoadStatusListener listener;
    if (this.mLoadStatusChangedCallbackListener != null) {
      listener = (LoadStatusListener)this.mLoadStatusChangedCallbackListener.get();
    } else {
      listener = null;
    }

    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
    }

  }

  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    // Follows the same replace-then-register pattern as the request listener: the old native
    // callback goes first, and a null listener leaves none.
    this.clearLoadStatusChangedCallback();
    if (listener != null) {
      this.mLoadStatusChangedCallbackListener = new WeakReference(listener);
      this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
    }

  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    this.clearDoneLoadingCallback();
    if (listener != null) {
      this.mDoneLoadingCallbackListener = new WeakReference(listener);
      this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
    }

  }

  private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

  /**
   * Destroys each registered native callback; those destroy calls need the task handle, so dispose
   * runs this before destroying the task.
   */
  private void clearCallbacks() {
    this.clearDoneLoadingCallback();
    this.clearLoadStatusChangedCallback();
    this.clearRequestRequiredCallback();
  }

  private void clearRequestRequiredCallback() {
    if (this.mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyServiceAreaTaskRequestRequiredCallback(this.handle, this.mRequestRequiredCallbackHandle);
      // Resetting the handle makes a second clear do nothing.
      this.mRequestRequiredCallbackHandle = 0L;
      this.mRequestRequiredCallbackListener = null;
    }

  }

  private void clearLoadStatusChangedCallback() {
    if (this.mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyServiceAreaTaskLoadStatusChangedCallback(this.handle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0L;
      this.mLoadStatusChangedCallbackListener = null;
    }

  }

  private void clearDoneLoadingCallback() {
    if (this.mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyServiceAreaTaskDoneLoadingCallback(this.handle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0L;
      this.mDoneLoadingCallbackListener = null;
    }

  }

  private static native void nativeDestroyServiceAreaTaskRequestRequiredCallback(long handle, long callbackHandle);

  private static native void nativeDestroyServiceAreaTaskLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyServiceAreaTaskDoneLoadingCallback(long handle, long callbackHandle);

  private static native void nativeSetResourceProvider(long handle, long providerHandle);

  private static native long nativeSolveServiceAreaAsync(long handle, long parametersHandle);

  private static native void nativeSetAPIKey(long handle, String apiKey);

  private static native byte[] nativeGetAPIKey(long handle);

  private static native long nativeCreateDefaultParametersAsync(long handle);

  private static native long nativeGetServiceAreaTaskInfo(long handle);

  private static native long nativeGetTransportationNetworkDataset(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeCancelLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(this.getHandle());
  }

  @Override
  public void load() {
    nativeLoad(this.getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(this.getHandle());
  }

  /**
   * Maps the native integer status to LoadStatus2.
   */
  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(this.getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(this.getHandle()));
  }

  public CoreServiceAreaTaskInfo getServiceAreaTaskInfo() {
    return CoreServiceAreaTaskInfo.fromHandle(nativeGetServiceAreaTaskInfo(this.getHandle()));
  }

  public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
    return CoreTransportationNetworkDataset.fromHandle(nativeGetTransportationNetworkDataset(this.getHandle()));
  }

  public static native void nativeDestroy(long handle);

  public void setResourceProvider(CoreResourceProvider provider) {
    // A null provider is passed as a zero handle.
    nativeSetResourceProvider(this.getHandle(), provider != null ? provider.getHandle() : 0L);
  }

  public CoreTask solveServiceArea(CoreServiceAreaParameters parameters) {
    // Starts the solve natively and returns the pending operation as a CoreTask; null parameters
    // become a zero handle.
    return CoreTask.fromHandle(nativeSolveServiceAreaAsync(this.getHandle(), parameters != null ? parameters.getHandle() : 0L));
  }

  @Override
  public void accept(String apiKey) {
    // Stores the given API key on the native task, and getText reads it back.
    nativeSetAPIKey(this.getHandle(), apiKey);
  }

  @Override
  public String getText() {
    // The key arrives as UTF-8 bytes, and null bytes give a null result; every Java platform must
    // support UTF-8, so the catch only satisfies the checked exception.
    byte[] bytes = nativeGetAPIKey(this.getHandle());
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return text;
  }

  public CoreTask createDefaultParameters() {
    return CoreTask.fromHandle(nativeCreateDefaultParametersAsync(this.getHandle()));
  }

  private void dispose() {
    // compareAndSet lets only the first caller through, even if two calls to dispose race.
    if (this.mDisposed.compareAndSet(false, true)) {
      // Callbacks are cleared while the handle is still valid, because their destroy calls take
      // it.
      this.clearCallbacks();
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      // Zeroing the handle means later calls through getHandle pass zero instead of a destroyed
      // handle.
      this.handle = 0L;
    }

  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed and swallowed so that super.finalize still runs.
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public long getHandle() {
    return this.handle;
  }

  /**
   * Alias for createDefaultParameters; solveServiceAreaAsync below is likewise an alias for
   * solveServiceArea.
   */
  public CoreTask createDefaultParametersAsync() {
    return createDefaultParameters();
  }

  public CoreTask solveServiceAreaAsync(CoreServiceAreaParameters arg0) {
    return solveServiceArea(arg0);
  }
}
