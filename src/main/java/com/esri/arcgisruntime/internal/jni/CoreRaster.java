/*
 * Wraps a native raster that can be built from a file path or a raster function, and implements
 * the load lifecycle by forwarding load, retry, cancel and status queries to native methods.
 * Listeners for load completion, load-status changes and required requests are held through weak
 * references. Meanwhile the native side keeps a callback id and calls onDoneLoading,
 * onLoadStatusChanged and onRequestRequired on this object. Each add method clears the previous
 * registration first, so at most one listener of each kind is active. Finalization runs dispose,
 * which unregisters all callbacks before destroying the native raster.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRaster implements LoadableItem {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;
  /**
   * Each listener reference is paired with the callback id that follows it; an id of 0 means no
   * callback of that kind is registered with native.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  /*--------------*/
  /* Construction */
  /*--------------*/

  public static CoreRaster fromHandle(long handle) {
    CoreRaster CoreRaster = null;
    // A 0 handle yields null; any other handle is wrapped as a plain CoreRaster without checking
    // its type, unlike fromHandleByType.
    if (handle != 0) {
      CoreRaster = new CoreRaster();
      if (CoreRaster.handle != 0) {
        nativeDestroy(CoreRaster.handle);
      }
      CoreRaster.handle = handle;
    }
    return CoreRaster;
  }

  public static CoreRaster fromHandleByType(long handle) {
    CoreRaster CoreRaster = null;
    if (handle != 0) {
      // Asks native which raster kind the handle holds so the matching wrapper subclass is built;
      // for example, an IMAGESERVICERASTER handle becomes a CoreImageServiceRaster.
      RasterType type = RasterType.fromValue(CoreRaster.nativeGetObjectType(handle));
      switch (type) {
        case RASTER:
          CoreRaster = fromHandle(handle);
          break;
        case IMAGESERVICERASTER:
          CoreRaster = CoreImageServiceRaster.fromHandle(handle);
          break;
        case GEOPACKAGERASTER:
          CoreRaster = CoreGeoPackageRaster.fromHandle(handle);
          break;
        case MOSAICDATASETRASTER:
          CoreRaster = CoreMosaicDatasetRaster.fromHandle(handle);
          break;
        // A raster kind without a case here throws instead of being returned in a wrapper of the
        // wrong class.
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + type.toString());
      }

    }
    return CoreRaster;
  }

  /**
   * Creates a wrapper with no native object; handle stays 0 until it is set.
   */
  public CoreRaster() {
  }

  public CoreRaster(String path) {
    handle = nativeCreateWithPath(path);
  }

  private static native long nativeCreateWithPath(String path);

  public CoreRaster(CoreRasterFunction function) {
    // A null function is sent as handle 0.
    handle = nativeCreateWithFunction(function != null ? function.getHandle() : 0);
  }

  private static native long nativeCreateWithFunction(long function);

  /*--------------------*/
  /* Disposal Functions */
  /*--------------------*/

  private void clearDoneLoadingCallback() {
    // Unregisters with native only when an id is held, then forgets both the id and the listener,
    // so a repeated call does nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyRasterDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private native static long nativeSetDoneLoadingCallback(long handle, Object listener);

  private native static void nativeDestroyRasterDoneLoadingCallback(long handle, long callbackId);

  private void clearLoadStatusChangedCallback() {

    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyRasterLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }

  }

  private native static long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private native static void nativeDestroyRasterLoadStatusChangedCallback(long handle, long callbackId);

  private void clearRequestRequiredCallback() {

    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyRasterRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private native static long nativeSetRequestRequiredCallback(long handle, Object listener);

  private native static void nativeDestroyRasterRequestRequiredCallback(long handle, long callbackId);

  /**
   * Clears all three callback kinds; each step does nothing when its id is already 0.
   */
  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  private void dispose() {
    // Only the first call passes compareAndSet, so the callbacks and the native raster are
    // released at most once.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered first because each clear call passes the still-valid raster
      // handle to native.
      clearCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // dispose is private and is called only from here; exceptions are printed to standard error
    // instead of escaping, and super.finalize runs either way.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRaster.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /*----------------------*/
  /* LoadStatus Operation */
  /*----------------------*/

  private native static void nativeCancelLoad(long handle);

  private native static void nativeLoad(long handle);

  private native static void nativeRetryLoad(long handle);

  private native static long nativeGetLoadError(long handle);

  private native static int nativeGetLoadStatus(long handle);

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

  @Override
  public CoreError getLoadError() {

    return CoreError.fromHandle(nativeGetLoadError(getHandle()));

  }

  @Override
  public LoadStatus2 getLoadStatus() {

    // The native int status is mapped to LoadStatus2 through fromValue.
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));

  }

  /*---------------------*/
  /* Function Operations */
  /*---------------------*/

  private native static long nativeGetFunction(long handle);

  public CoreRasterFunction getFunction() {
    return CoreRasterFunction.fromHandle(nativeGetFunction(getHandle()));
  }

  /*----------------*/
  /* Path Operation */
  /*----------------*/

  private native static byte[] nativeGetPath(long handle);

  public String getPath() {
    final byte[] resultData = nativeGetPath(getHandle());
    String result = null;
    // Null bytes from native give a null path; any other bytes are decoded as UTF-8, a charset
    // every Java platform must support.
    if (resultData != null) {
      try {
        result = new String(resultData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, e);
      }
    }
    return result;
  }

  /*-------------------*/
  /* ObjectType Access */
  /*-------------------*/

  private native static int nativeGetObjectType(long handle);

  public RasterType getObjectType() {
    return RasterType.fromValue(nativeGetObjectType(getHandle()));
  }

  /*--------------*/
  /* Misc Methods */
  /*--------------*/

  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return handle;
  }

  /*------------*/
  /* Listeners */
  /*-----------*/

  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    // Replacing a listener first unregisters the old native callback, so two are never active at
    // once; passing null just removes the current one.
    clearDoneLoadingCallback();
    if (listener != null) {
      // The listener is held weakly, so the raster does not keep it alive; once it is collected,
      // callbacks find no listener.
      mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
      // Native receives this raster rather than the listener, and later calls onDoneLoading on it;
      // the returned id is kept for unregistering.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
    }

  }

  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
    }

  }

  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<RequestListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }

  }

  /*-----------------*/
  /* Event Handlers */
  /*-----------------*/

  public void onDoneLoading(long errorHandle) {

    // Entry point that the native load-complete callback invokes on this object; the error handle
    // is wrapped first so it can either be passed on or disposed.
    CoreError error = CoreError.fromHandle(errorHandle);

    // Send message to listener; release the error if nobody receives it
    ErrorListener2 listener = mDoneLoadingCallbackListener != null
        ? mDoneLoadingCallbackListener.get() : null;
    // The listener may have been collected since registration, so get() can return null even
    // though the reference exists.
    if (listener != null) {
      listener.onError(error);
    } else {

      if (error != null) {
        error.dispose();
      }
    }

  }

  /**
   * Called from native with a raw status int; when no live listener exists, the change is simply
   * dropped, because nothing needs releasing.
   */
  public void onLoadStatusChanged(int nativeLoadStatus) {

    // Send message to listener
    LoadStatusListener listener = mLoadStatusChangedCallbackListener != null
        ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(nativeLoadStatus));
    }

  }

  public void onRequestRequired(long requestHandle) {

    // Wraps the native request handle so it can go to the listener or, when none is alive, be
    // released below.
    CoreRequest request = CoreRequest.fromHandle(requestHandle);

    // Send message to listener; release the request if nobody receives it
    RequestListener listener = mRequestRequiredCallbackListener != null
        ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.onRequest(request);
    } else {

      if (request != null) {
        request.release();
      }
    }

  }

}
