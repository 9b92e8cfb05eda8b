/*
 * Wraps a native route task that is built from a network dataset, from a geodatabase path and
 * network name, or from a URL. It loads through the LoadableItem methods and starts asynchronous
 * work such as creating parameters or solving a route, each returned as a CoreTask wrapping a
 * native handle. This object, not the listener, is registered with native code for each callback
 * kind; the listener itself is held through a weak reference, and the on* handlers look it up and
 * forward to it. The API key is read through getText and written through accept.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTask implements TextListener, LoadableItem {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native task address; it stays 0 when the no-argument constructor is used.
   */
  protected long nativeHandle;
  /**
   * Token returned by native registration; 0 means no done-loading callback is registered. For
   * each callback kind, the token and the weak listener are set and cleared together.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Weak, so registering a listener does not keep it reachable; once it has been collected, the
   * handlers clean up the native objects they received.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native task and leaves nativeHandle at 0.
   */
  public CoreRouteTask() {}

  public CoreRouteTask(CoreTransportationNetworkDataset transportationNetworkDataset) {
    // A null dataset is sent as handle 0.
    nativeHandle = nativeCreateWithDataset(
          transportationNetworkDataset != null ? transportationNetworkDataset.getHandle() : 0
    );
  }

  public CoreRouteTask(String geodatabasePath, String transportationNetworkName) {
    nativeHandle = nativeCreateWithGeodatabase(geodatabasePath, transportationNetworkName);
  }

  public CoreRouteTask(String url) {
    nativeHandle = nativeCreateWithURL(url);
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed first because each clear method passes nativeHandle to native code,
      // and nativeHandle is zeroed a few lines below.
      clearCallbacks();
      long handle = getHandle();
      if (handle != 0) { nativeDestroy(handle); }
      nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native void nativeCancelLoad(long nativeHandle);

  private static native long nativeCreateDefaultParametersAsync(long nativeHandle);

  private static native long nativeCreateParametersAsync(long nativeHandle, long fcHandle);

  private static native long nativeCreateParametersWithPortalItemAsync(long nativeHandle,
      long portalItemHandle);

  private static native long nativeCreateRouteResultAsync(long portalItemHandle);

  private static native long nativeCreateRouteResultWithFeatureCollectionAsync(long fcHandle);

  private static native long nativeCreateWithDataset(long transportationNetworkDatasetHandle);

  private static native long nativeCreateWithGeodatabase(String databasePath,
      String networkDatasetName);

  private static native long nativeCreateWithURL(String url);

  public static native void nativeDestroy(long nativeHandle);

  private static native void nativeDestroyRouteTaskDoneLoadingCallback(long nativeHandle,
      long callbackHandle);

  private static native void nativeDestroyRouteTaskLoadStatusChangedCallback(long nativeHandle,
      long callbackHandle);

  private static native void nativeDestroyRouteTaskRequestRequiredCallback(long nativeHandle,
      long callbackHandle);

  private static native byte [] nativeGetAPIKey(long nativeHandle);

  private static native long nativeGetLoadError(long nativeHandle);

  private static native int nativeGetLoadStatus(long nativeHandle);

  private static native long nativeGetRouteTaskInfo(long nativeHandle);

  private static native long nativeGetTransportationNetworkDataset(long nativeHandle);

  private static native void nativeLoad(long nativeHandle);

  private static native void nativeRetryLoad(long nativeHandle);

  private static native void nativeSetAPIKey(long nativeHandle, String apiKey);

  private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object listener);

  private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object listener);

  private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object listener);

  private static native void nativeSetResourceProvider(long nativeHandle, long providerHandle);

  private static native long nativeSolveRouteAsync(long nativeHandle, long parametersHandle);

  @Override
  public void cancelLoad() {

    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public CoreTask createDefaultParametersAsync() {

    // Each create method wraps the handle returned by native code in a CoreTask; a null argument
    // is sent as handle 0.
    return CoreTask.fromHandle(nativeCreateDefaultParametersAsync(getHandle()));
  }

  public CoreTask createParametersAsync(CoreFeatureCollection featureCollection) {

    return CoreTask.fromHandle(nativeCreateParametersAsync(getHandle(),
          featureCollection != null ? featureCollection.getHandle() : 0));
  }

  public CoreTask createParametersAsync(CorePortalItem portalItem) {

    return CoreTask
          .fromHandle(nativeCreateParametersWithPortalItemAsync(getHandle(), portalItem != null ? portalItem.getHandle() : 0));
  }

  /**
   * Static, so no task handle is passed: building a result from a portal item or a feature
   * collection needs no route task instance.
   */
  public static CoreTask createRouteResultAsync(CorePortalItem portalItem) {

    return CoreTask.fromHandle(nativeCreateRouteResultAsync(portalItem != null ? portalItem.getHandle() : 0));
  }

  public static CoreTask createRouteResultAsync(CoreFeatureCollection featureCollection) {

    return CoreTask.fromHandle(nativeCreateRouteResultWithFeatureCollectionAsync(featureCollection != null ? featureCollection.getHandle() : 0));
  }

  @Override
  public String getText() {
    // getText returns the task's API key, decoded as UTF-8 with null kept as null; accept at the
    // end of the class sets the key.
    String retVal;
    try {
      byte[] value_ = nativeGetAPIKey(getHandle());
      retVal = (value_ != null) ? new String(value_, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return retVal;
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public long getHandle() {
    return nativeHandle;
  }

  public CoreRouteTaskInfo getRouteTaskInfo() {
    return CoreRouteTaskInfo.fromHandle(nativeGetRouteTaskInfo(getHandle()));
  }

  public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
    return CoreTransportationNetworkDataset.fromHandle(
        nativeGetTransportationNetworkDataset(getHandle()));
  }

  public void setResourceProvider(CoreResourceProvider resourceProvider) {

    nativeSetResourceProvider(getHandle(),
          resourceProvider != null ? resourceProvider.getHandle() : 0);
  }

  public CoreTask solveRouteAsync(CoreRouteParameters routeParameters) {

    // A null parameters object is sent as handle 0, and the handle returned by native code is
    // wrapped in a CoreTask.
    return CoreTask
          .fromHandle(nativeSolveRouteAsync(getHandle(), routeParameters != null ? routeParameters.getHandle() : 0));
  }


  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    // Any earlier registration is removed first, so at most one done-loading callback exists at a
    // time; passing null therefore only unregisters.
    clearDoneLoadingCallback();

    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(
          listener);
      // Registers this object rather than the listener, and keeps the returned token for
      // clearDoneLoadingCallback; the other two add methods follow the same steps.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
    }
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    clearLoadStatusChangedCallback();

    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(
          listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    clearRequestRequiredCallback();

    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<RequestListener>(
          listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
    }
  }

  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  private void clearDoneLoadingCallback() {
    // The 0 check makes clearing repeatable, so dispose and the add methods can call it whether or
    // not a callback is registered.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyRouteTaskDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyRouteTaskLoadStatusChangedCallback(nativeHandle,
          mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyRouteTaskRequestRequiredCallback(nativeHandle,
          mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  public void onDoneLoading(long errPtr) {
    // The raw error pointer is wrapped and may come back null; if no live listener takes the
    // error, it is disposed here because nothing else receives it.
    CoreError error = CoreError.fromHandle(errPtr);
    ErrorListener2 localListener = null;

    if (mDoneLoadingCallbackListener != null) {
      localListener = mDoneLoadingCallbackListener.get();
    }

    if (localListener != null) {
      localListener.onError(error);
    } else if (error != null) {
      error.dispose();
    }
  }

  public void onLoadStatusChanged(int status) {
    LoadStatusListener localListener = null;

    if (mLoadStatusChangedCallbackListener != null) {
      localListener = mLoadStatusChangedCallbackListener.get();
    }

    if (localListener != null) {
      // The int status is mapped to LoadStatus2 before it is forwarded; with no live listener, the
      // change is dropped.
      localListener.onLoadStatusChanged(LoadStatus2.fromValue(status));
    }
  }

  public void onRequestRequired(long requestPtr) {
    CoreRequest request = CoreRequest.fromHandle(requestPtr);
    RequestListener localListener = null;

    if (mRequestRequiredCallbackListener != null) {
      localListener = mRequestRequiredCallbackListener.get();
    }

    if (localListener != null) {
      localListener.onRequest(request);
    } else if (request != null) {
      // The request is released when no live listener takes it, matching how onDoneLoading
      // disposes an unclaimed error.
      request.release();
    }
  }

  @Override
  public void accept(String s) {
    // Sets the API key on the native task, so that the accept method of TextListener serves as the
    // setter for the value that getText reads.
    nativeSetAPIKey(getHandle(), s);
  }
}
