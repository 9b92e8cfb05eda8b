/*
 * Drives a tile cache export against a map service URL: it loads the service, builds default
 * export parameters asynchronously, and starts size-estimate and export jobs returned as typed job
 * wrappers. Loading follows the LoadableItem pattern, with done-loading, load-status and
 * request-required events registered natively against this object and forwarded to listeners held
 * only through weak references. Each kind of event has one listener at a time, because registering
 * a new one first tears down the old native registration. dispose removes all three registrations
 * before destroying the native task, since the removals need the live handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportTileCacheTask
    implements TextListener, LoadableItem
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long nativeHandle;
  /**
   * Zero means no done-loading registration exists; the clear method checks it before asking
   * native to remove one.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly, so the task does not keep the listener alive; a caller that drops its listener
   * stops receiving events.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  private static native void nativeCancelLoad(long nativeHandle);
  
  private static native long nativeCreateDefaultExportTileCacheParametersAsync(long nativeHandle, long paramLong, double paramDouble1, double paramDouble2);
  
  private static native long nativeCreateWithURL(String paramString);
  
  private static native void nativeDestroyExportTileCacheTaskDoneLoadingCallback(long nativeHandle, long paramLong);
  
  private static native void nativeDestroyExportTileCacheTaskLoadStatusChangedCallback(long nativeHandle, long paramLong);
  
  private static native void nativeDestroyExportTileCacheTaskRequestRequiredCallback(long nativeHandle, long paramLong);
  
  private static native long nativeEstimateTileCacheSize(long handle, long parametersHandle);
  
  private static native long nativeExportTileCache(long handle, long parametersHandle, String tileCachePath);
  
  private static native byte[] nativeGetAPIKey(long nativeHandle);
  
  public static native void nativeDestroy(long nativeHandle);
  
  private static native long nativeGetLoadError(long nativeHandle);
  
  private static native int nativeGetLoadStatus(long nativeHandle);
  
  private static native long nativeGetMapServiceInfo(long nativeHandle);
  
  private static native byte[] nativeGetURL(long nativeHandle);
  
  private static native void nativeLoad(long nativeHandle);
  
  private static native void nativeRetryLoad(long nativeHandle);
  
  private static native void nativeSetAPIKey(long nativeHandle, String apiKey);
  
  private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object obj);
  
  private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object obj);
  
  private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object obj);
  
  /**
   * Leaves the handle at 0; only the URL constructor creates a native task.
   */
  public CoreExportTileCacheTask()
  {
  }
  
  @Override
  public void accept(String value)
  {
    // Stores the API key on the native task; getText reads it back.
    nativeSetAPIKey(getHandle(), value);
  }
  
  @Override
  public void addLoadCompleteListener(ErrorListener2 callback)
  {
    // Clearing first leaves at most one native done-loading registration; passing null only
    // removes the current one, since setDoneLoadingCallback ignores null.
    clearDoneLoadingCallback();
    setDoneLoadingCallback(callback);
  }
  
  @Override
  public void addLoadStatusListener(LoadStatusListener callback)
  {
    clearLoadStatusChangedCallback();
    setLoadStatusChangedCallback(callback);
  }
  
  @Override
  public void addRequestRequiredListener(RequestListener callback)
  {
    clearRequestRequiredCallback();
    setRequestRequiredCallback(callback);
  }
  
  @Override
  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }
  
  public CoreTask createDefaultParametersAsync(CoreGeometry areaOfInterest, double minScale, double maxScale)
  {
    // A null area of interest is passed as handle 0, the scales go through unchanged, and the
    // returned CoreTask is null if native gives handle 0.
    return CoreTask.fromHandle(nativeCreateDefaultExportTileCacheParametersAsync(getHandle(), areaOfInterest != null ? areaOfInterest
      .getHandle() : 0L, minScale, maxScale));
  }
  
  public CoreExportTileCacheTask(String url)
  {
    nativeHandle = nativeCreateWithURL(url);
  }
  
  public CoreEstimateTileCacheSizeJob estimateTileCacheSize(CoreExportTileCacheParameters parameters)
  {
    // Null parameters are sent as handle 0, and a zero job handle comes back as null.
    return CoreEstimateTileCacheSizeJob.fromHandle(nativeEstimateTileCacheSize(getHandle(), parameters != null ? parameters
      .getHandle() : 0L));
  }
  
  public CoreExportTileCacheJob exportTileCache(CoreExportTileCacheParameters parameters, String tileCachePath)
  {
    // Same handle mapping as estimateTileCacheSize; tileCachePath is handed to native as given.
    return CoreExportTileCacheJob.fromHandle(nativeExportTileCache(getHandle(), parameters != null ? parameters
      .getHandle() : 0L, tileCachePath));
  }
  
  private void clearCallbacks()
  {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }
  
  private void clearDoneLoadingCallback()
  {
    // After the native registration is removed, both the handle and the weak reference are reset,
    // so a second call does nothing.
    if (mDoneLoadingCallbackHandle != 0L)
    {
      nativeDestroyExportTileCacheTaskDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0L;
      mDoneLoadingCallbackListener = null;
    }
  }
  
  private void clearLoadStatusChangedCallback()
  {
    if (mLoadStatusChangedCallbackHandle != 0L)
    {
      nativeDestroyExportTileCacheTaskLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void clearRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0L)
    {
      nativeDestroyExportTileCacheTaskRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }
  
  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      // Callbacks are cleared first because each removal passes nativeHandle, which is zeroed a
      // few lines later.
      clearCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0L;
    }
  }
  
  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      // Exceptions from dispose are logged rather than thrown, so super.finalize still runs.
      dispose();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheTask.\n" + e
        .getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  @Override
  public CoreError getLoadError()
  {
    // Returns null when native reports no load error.
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }
  
  @Override
  public LoadStatus2 getLoadStatus()
  {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  public long getHandle()
  {
    return nativeHandle;
  }
  
  public CoreArcGISMapServiceInfo getMapServiceInfo()
  {
    return CoreArcGISMapServiceInfo.fromHandle(nativeGetMapServiceInfo(getHandle()));
  }
  
  @Override
  public String getText()
  {
    String apiKey = null;
    
    // Decodes the API key from UTF-8, returning null when native has none.
    byte[] buffer = nativeGetAPIKey(getHandle());
    if (buffer != null) {
      try
      {
        apiKey = new String(buffer, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(
          ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return apiKey;
  }
  
  public String getURL()
  {
    String url = null;
    
    // The URL comes back as UTF-8 bytes; a null buffer gives a null URL.
    byte[] buffer = nativeGetURL(getHandle());
    if (buffer != null) {
      try
      {
        url = new String(buffer, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(
          ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return url;
  }
  
  @Override
  public void load()
  {
    nativeLoad(getHandle());
  }
  
  @Override
  public void retryLoad()
  {
    nativeRetryLoad(getHandle());
  }
  
  public void onDoneLoading(long errorHandle)
  {
    // A zero errorHandle yields a null error, which is passed to the listener as is.
    CoreError error = CoreError.fromHandle(errorHandle);
    
    ErrorListener2 doneLoadingListener = mDoneLoadingCallbackListener != null ? (ErrorListener2)mDoneLoadingCallbackListener.get() : null;
    if (doneLoadingListener != null) {
      doneLoadingListener.onError(error);
    } else if (error != null) {
      // With no live listener nobody else receives the error wrapper, so it is disposed here at
      // once.
      error.dispose();
    }
  }
  
  public void onLoadStatusChanged(int nativeStatus)
  {
    // If the listener has been collected or was never set, the status change is dropped; there is
    // no native object to release.
    LoadStatusListener loadStatusChangedListener = mLoadStatusChangedCallbackListener != null ? (LoadStatusListener)mLoadStatusChangedCallbackListener
      .get() : null;
    if (loadStatusChangedListener != null) {
      // The raw int status is mapped to LoadStatus2 before delivery.
      loadStatusChangedListener.onLoadStatusChanged(LoadStatus2.fromValue(nativeStatus));
    }
  }
  
  public void onRequestRequired(long requestHandle)
  {
    CoreRequest request = CoreRequest.fromHandle(requestHandle);
    
    RequestListener requestRequiredListener = mRequestRequiredCallbackListener != null ? (RequestListener)mRequestRequiredCallbackListener
      .get() : null;
    if (requestRequiredListener != null) {
      requestRequiredListener.onRequest(request);
    } else if (request != null) {
      // An unclaimed request is released here since no listener took it.
      request.release();
    }
  }
  
  private void setDoneLoadingCallback(ErrorListener2 callback)
  {
    if (callback != null)
    {
      // The listener is kept weakly while this task itself is what native receives; the on...
      // methods then look the listener up on each event.
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // The returned registration handle is kept so clearDoneLoadingCallback can remove it.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
    }
  }
  
  private void setLoadStatusChangedCallback(LoadStatusListener callback)
  {
    if (callback != null)
    {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
    }
  }
  
  private void setRequestRequiredCallback(RequestListener callback)
  {
    if (callback != null)
    {
      mRequestRequiredCallbackListener = new WeakReference<>(callback);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
    }
  }
}
