/*
 * Wraps a native vector tile cache opened from a path. Its load lifecycle (load, cancel, retry,
 * status and error) is exposed through LoadableItem, and its path, thumbnail and source info
 * through getters. Three listeners (load completion, status change and required request) are each
 * held weakly with one native callback handle. Registering one passes this object to native code,
 * which calls back into onDoneLoading, onLoadStatusChanged or onRequestRequired. On first release
 * all callbacks are unregistered before the native cache is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorTileCache implements LongProvider, LoadableItem {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Native address of the cache. Zero before adoption and after release.
   */
  protected long address;
  /**
   * Volatile so that a cached id written by one thread is seen by the others. It stays null until
   * getLongValue first runs.
   */
  private volatile Long mInstanceId;
  /**
   * Native handle of the done-loading callback, or zero when none is registered.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Weak, so registering a listener does not keep it alive.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  
  public CoreVectorTileCache() {
  }
  
  private static native long nativeGetThumbnail(long address);
  
  private static native long nativeCreateWithPath(String path);
  
  public CoreVectorTileCache(String path) {
    address = nativeCreateWithPath(path);
  }
  
  /**
   * Returns null for address 0. Otherwise the wrapper takes the address and destroys it on
   * finalization, so one address should back one wrapper.
   */
  public static CoreVectorTileCache fromHandle(long handle) {
    CoreVectorTileCache object = null;
    if (handle != 0) {
      object = new CoreVectorTileCache();
      long previousHandle = object.address; 
      if (previousHandle != 0) {
        CoreVectorTileCache.nativeDestroy(previousHandle);
      }
      object.address = handle;
    }
    return object;
  }
  
  public CoreImage getThumbnail() {
    return CoreImage.fromHandle(nativeGetThumbnail(getHandle()));
  }
  
  private static native long nativeSetDoneLoadingCallback(long address, Object listener);
  
  private static native void nativeDestroyVectorTileCacheDoneLoadingCallback(long address, long handle);
  
  /**
   * Runs during release while address is still valid, so no callback reaches this object after the
   * native cache is gone.
   */
  private void clearAllCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }
  
  private void clearDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyVectorTileCacheDoneLoadingCallback(address, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }
  
  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    // Replaces rather than adds: the earlier completion listener is dropped first, so at most one
    // is active, and null only clears.
    clearDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(address, this);
    }
  }
  
  private static native long nativeSetLoadStatusChangedCallback(long address, Object listener);
  
  private static native void nativeDestroyVectorTileCacheLoadStatusChangedCallback(long address, long handle);
  
  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyVectorTileCacheLoadStatusChangedCallback(address, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  
  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    // Same replace-then-register pattern, applied to load status changes.
    clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(address, this);
    }
  }
  
  private static native long nativeSetRequestRequiredCallback(long address, Object listener);
  
  private static native void nativeDestroyVectorTileCacheRequestRequiredCallback(long address, long handle);
  
  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyVectorTileCacheRequestRequiredCallback(address, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
  
  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    // Same replace-then-register pattern, applied to request-required events.
    clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<RequestListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(address, this);
    }
  }
  
  public static native void nativeDestroy(long paramAddress);
  
  private void dispose() {
    // Only the first call gets past the flag. Callbacks are cleared before the cache is destroyed,
    // because their destroy calls still use address.
    if (this.mDisposed.compareAndSet(false, true)) {
      clearAllCallbacks();
      if (getHandle() != 0) {
        CoreVectorTileCache.nativeDestroy(getHandle());
      }
      address = 0;
    } 
  }
  
  private static native void nativeLoad(long address);
  
  @Override
  public void load() {
    nativeLoad(getHandle());
  }
  
  private static native void nativeCancelLoad(long address);
  
  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  
  private static native long nativeGetInstanceId(long address);
  
  @Override
  public Long getLongValue() {
    // Fetched on first use and reused after that. Threads making the first call at the same time
    // may each query native code.
    if (mInstanceId == null)
      mInstanceId = new Long(nativeGetInstanceId(getHandle())); 
    return mInstanceId;
  }
  
  private static native void nativeRetryLoad(long address);
  
  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVectorTileCache.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    } 
  }
  
  private static native int nativeGetLoadStatus(long address);
  
  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  public long getHandle() {
    return address;
  }
  
  public String getPath() {
    // Native code returns UTF-8 bytes, and a null array gives a null path. Every JVM supports
    // UTF-8, so the catch only turns the checked exception into ArcGISRuntimeException.
    byte[] bytes = nativeGetPath(getHandle());
    String path = null;
    if (bytes != null)
      try {
        path = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }  
    return path;
  }
  
  private static native long nativeGetLoadError(long address);
  
  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }
  
  private static native byte[] nativeGetPath(long address);
  
  private static native long nativeGetSourceInfo(long address);
  
  public CoreVectorTileSourceInfo getSourceInfo() {
    return CoreVectorTileSourceInfo.fromHandle(nativeGetSourceInfo(getHandle()));
  }
  
  /**
   * Called from native code when loading ends. The wrapped error goes to the listener if it is
   * still reachable.
   */
  public void onDoneLoading(long error) {
    CoreError e = CoreError.fromHandle(error);
    ErrorListener2 listener = null;
    if (mDoneLoadingCallbackListener != null)
      listener = mDoneLoadingCallbackListener.get(); 
    if (listener != null) {
      listener.onError(e);
    } else if (e != null) {
      // nobody takes ownership of the error, so release it here
      e.dispose();
    } 
  }
  
  /**
   * Only an int arrives here, so there is nothing to release when no listener is alive.
   */
  public void onLoadStatusChanged(int loadStatus) {
    LoadStatusListener listener = null;
    if (mLoadStatusChangedCallbackListener != null)
      listener = mLoadStatusChangedCallbackListener.get(); 
    if (listener != null)
      listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus)); 
  }
  
  /**
   * A request that no live listener receives is handed back through release.
   */
  public void onRequestRequired(long request) {
    CoreRequest r = CoreRequest.fromHandle(request);
    RequestListener listener = null;
    if (mRequestRequiredCallbackListener != null)
      listener = mRequestRequiredCallbackListener.get(); 
    if (listener != null) {
      listener.onRequest(r);
    } else if (r != null) {
      // nobody takes ownership of the request, so release it here
      r.release();
    } 
  }
}
