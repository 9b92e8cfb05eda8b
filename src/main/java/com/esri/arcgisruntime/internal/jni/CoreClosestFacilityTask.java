/*
 * Wraps a native closest facility task that is held through a long handle, and forwards loading,
 * the API key, the resource provider, default parameter creation and solving to static native
 * methods. Three listener kinds can be registered: load complete, load status changed and request
 * required. For each one, a weak reference to the listener is stored and this object is handed to
 * native code, which per the method docs calls back into onDoneLoading, onLoadStatusChanged or
 * onRequestRequired. Those methods look up the live listener and pass the event on. Disposal,
 * reached from the finalizer, removes every native callback first and then destroys the native
 * task, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/** Closest facility task backed by a native handle. */

public class CoreClosestFacilityTask implements TextListener, LoadableItem {
  static {
    // Initializes the runtime environment once, when the class loads, before any native method
    // below can run.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native task pointer: 0 after the no-argument constructor and after dispose, and in both cases
   * every call forwards 0 to native code.
   */
  protected long handle;

  /**
   * Held weakly, so registering does not keep the listener alive. Once it is collected,
   * onDoneLoading finds nothing and disposes the error itself.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

  /**
   * Id returned by the native registration. A value of 0 means no callback is registered, which is
   * the test clearDoneLoadingCallback relies on.
   */
  private long mDoneLoadingCallbackHandle;

  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  private long mRequestRequiredCallbackHandle;

  /**
   * Lets dispose run its body only once, even if it is reached from more than one thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native long nativeCreateWithGeodatabase(String geodatabasePath, String networkName);

  private static native long nativeCreateWithDataset(long datasetHandle);

  private static native void nativeSetAPIKey(long handle, String apikey);

  private static native long nativeCreateWithURL(String url);

  private static native byte[] nativeGetAPIKey(long handle);

  private static native void nativeSetResourceProvider(long handle, long resourceproviderHandle);

  private static native long nativeCreateDefaultParametersAsync(long handle);

  private static native long nativeSolveClosestFacilityAsync(long handle, long parametersHandle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetTransportationNetworkDataset(long handle);

  private static native long nativeGetClosestFacilityTaskInfo(long handle);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

  private static native void nativeDestroyClosestFacilityTaskDoneLoadingCallback(long handle, long callbackId);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

  private static native void nativeDestroyClosestFacilityTaskLoadStatusChangedCallback(long handle, long callbackId);

  private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

  private static native void nativeDestroyClosestFacilityTaskRequestRequiredCallback(long handle, long callbackId);

  public static native void nativeDestroy(long handle);

  /**
   * Creates no native task, so handle stays 0.
   */
  public CoreClosestFacilityTask() {}

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Any exception from dispose is printed to standard error instead of propagating, and
   * super.finalize runs in every case.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreClosestFacilityTask.\n" + e.getMessage());
      e.printStackTrace();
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

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * The API key from TextListener is passed to native code unchanged.
   */
  @Override
  public void accept(String apiKey) {
    nativeSetAPIKey(getHandle(), apiKey);
  }

  /**
   * Native code returns the key as UTF-8 bytes. A null array yields null, and an
   * UnsupportedEncodingException is rethrown as a runtime exception carrying the user-defined
   * failure code.
   */
  @Override
  public String getText() {
    String returnValue = null;
    byte[] _returnValue = nativeGetAPIKey(getHandle());
    try {
      if (_returnValue != null) {
        returnValue = new String(_returnValue, "UTF-8");
      }
    } catch (java.io.UnsupportedEncodingException e) {
      throw new com.esri.arcgisruntime.ArcGISRuntimeException(
              ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return returnValue;
  }

  /**
   * Only one load status listener is kept: the earlier registration is removed first, and passing
   * null simply leaves none. Native code receives this object rather than the listener, so events
   * arrive through onLoadStatusChanged.
   */
  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
    }
  }

  /**
   * Same replace-then-register pattern; passing null only clears the load complete listener.
   */
  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    clearDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
    }
  }

  /**
   * Same replace-then-register pattern for the request-required listener.
   */
  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Creates an instance of a closest facility task initialized to the given transportation network dataset.
   */
  public CoreClosestFacilityTask(CoreTransportationNetworkDataset network) {
    // A null network is passed to native code as handle 0.
    handle = nativeCreateWithDataset(network != null ? network.getHandle() : 0l);
  }

  /**
   * Creates an instance of a closest facility task initialized to a network at the given local path and network name.
   */
  public CoreClosestFacilityTask(String localNetworkPath, String networkName) {
    handle = nativeCreateWithGeodatabase(localNetworkPath, networkName);
  }

  /**
   * Creates an instance of a closest facility task initialized to a network from a URL.
   */
  public CoreClosestFacilityTask(String url) {
    handle = nativeCreateWithURL(url);
  }

  /**
   * Sets the resource provider.
   *
   * @param resourceProvider the resource provider, or null to clear it
   */
  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    // Passing null sends handle 0.
    nativeSetResourceProvider(getHandle(), resourceProvider != null ? resourceProvider.getHandle() : 0l);
  }

  /**
   * The result is the CoreTask wrapper around the native asynchronous operation's handle, not the
   * parameters themselves.
   */
  public CoreTask createDefaultParametersAsync() {
    long _handle = nativeCreateDefaultParametersAsync(getHandle());
    CoreTask returnValue = CoreTask.fromHandle(_handle);
    return returnValue;
  }

  public CoreTask solveAsync(CoreClosestFacilityParameters parameters) {
    // Null parameters are sent as handle 0. The solve outcome is reached through the returned
    // CoreTask.
    long _handle = nativeSolveClosestFacilityAsync(getHandle(), parameters != null ? parameters.getHandle() : 0L);
    CoreTask returnValue = CoreTask.fromHandle(_handle);
    return returnValue;
  }

  /**
   * Unregisters using the stored id, then zeroes the id and drops the listener, so a second call
   * does nothing.
   */
  private void clearDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyClosestFacilityTaskDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyClosestFacilityTaskLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyClosestFacilityTaskRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * All three removals use the current handle, so this must run before dispose sets handle to 0.
   */
  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  private void dispose() {
    // Only the first caller passes compareAndSet. Callbacks are cleared while handle is still
    // valid, then the native task is destroyed and handle is set to 0.
    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
    long _handle = nativeGetTransportationNetworkDataset(getHandle());
    CoreTransportationNetworkDataset returnValue = CoreTransportationNetworkDataset.fromHandle(_handle);
    return returnValue;
  }

  public CoreClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
    long _handle = nativeGetClosestFacilityTaskInfo(getHandle());
    CoreClosestFacilityTaskInfo returnValue = CoreClosestFacilityTaskInfo.fromHandle(_handle);
    return returnValue;
  }

  /** Called from native code when loading has finished. */
  public void onDoneLoading(long _error) {
    // The error is wrapped before the listener is checked. If a live listener exists, it is handed
    // the error and this method does not dispose it; otherwise a non-null error is disposed here.
    CoreError error = CoreError.fromHandle(_error);
    ErrorListener2 _wkSolverFindClosestFacilitiesDoneListener =
      mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (_wkSolverFindClosestFacilitiesDoneListener != null) {
      _wkSolverFindClosestFacilitiesDoneListener.onError(error);
    } else if (error != null) {
      error.dispose();
    }

  }

  /** Called from native code when the load status changes. */
  public void onLoadStatusChanged(int status) {
    // The int status is mapped with LoadStatus2.fromValue only when a live listener exists;
    // otherwise the event is ignored.
    LoadStatusListener _wkSolverFindClosestFacilitiesLoadStatusChangedListener =
      mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (_wkSolverFindClosestFacilitiesLoadStatusChangedListener != null) {
      _wkSolverFindClosestFacilitiesLoadStatusChangedListener
        .onLoadStatusChanged(LoadStatus2.fromValue(status));
    }
  }

  /** Called from native code when a request is required. */
  public void onRequestRequired(long _request) {
    // Mirrors onDoneLoading: when no live listener exists, the wrapped request is released here.
    CoreRequest request = CoreRequest.fromHandle(_request);
    RequestListener _wkSolverFindClosestFacilitiesRequestRequiredListener =
      mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (_wkSolverFindClosestFacilitiesRequestRequiredListener != null) {
      _wkSolverFindClosestFacilitiesRequestRequiredListener.onRequest(request);
    } else if (request != null) {
      request.release();
    }

  }
}
