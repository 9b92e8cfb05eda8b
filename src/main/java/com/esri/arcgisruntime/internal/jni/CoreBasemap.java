/*
 * Wraps one native basemap, addressed by a long handle, and exposes its creation, loading, JSON,
 * name, URI, API key and layer lists through static native calls. A basemap can be built empty,
 * from an item, a URI, a style, JSON text or a named preset. Each instance owns its handle until
 * releaseNative frees it, at most once, through dispose or finalize. Listeners are held weakly,
 * and each registration replaces the previous one and hands this wrapper to native code. The on*
 * methods then forward events to the listener, or release the payload when no listener is left.
 * Strings arrive as UTF-8 byte arrays and are decoded, with null passed through as null.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemap implements TextListener, LongProvider, LoadableItem {
  /**
   * Native registration for the done-loading callback. A value of 0 means nothing is registered,
   * which is what clearDoneLoadingCallback tests.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly so that the basemap does not keep the listener alive. Once it is collected,
   * onDoneLoading disposes the error itself.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  /**
   * Flipped once by releaseNative's compareAndSet, so that dispose and finalize together free the
   * native object at most once, even when they run on different threads.
   */
  private final AtomicBoolean mDisposed;
  /**
   * Native object address, set to 0 after release. fromHandle overwrites it directly.
   */
  protected long handle;
  /**
   * Instance id cached by getLongValue. It is volatile so that a value stored by one thread is
   * visible to the others.
   */
  private volatile Long mInstanceId;

  static {
    // Runs once when the class is initialized, before any constructor or static factory here can
    // reach a native method.
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeCreate();

  private static native long nativeClone(long handle);

  public static native void nativeDestroy(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native void nativeDestroyBasemapDoneLoadingCallback(long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyBasemapLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyBasemapRequestRequiredCallback(long handle, long callbackHandle);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeCreateWithItem(long handle);

  private static native long nativeCreateWithStyle(int style);

  private static native long nativeCreateWithURI(String uri);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeGetItem(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetReferenceLayers(long handle);

  private static native byte[] nativeGetURI(long handle);

  private static native void nativeSetAPIKey(long handle, String APIKey);

  private static native byte[] nativeGetAPIKey(long handle);

  private static native byte[] nativeToJSON(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeDarkGrayCanvasVector();

  private static native void nativeSetName(long handle, String name);

  private static native long nativeFromJSON(String json);

  private static native long nativeImagery();

  private static native long nativeImageryWithLabels();

  private static native long nativeImageryWithLabelsVector();

  private static native long nativeLightGrayCanvas();

  private static native long nativeLightGrayCanvasVector();

  private static native long nativeNationalGeographic();

  private static native long nativeNavigationVector();

  private static native long nativeOceans();

  private static native long nativeOpenStreetMap();

  private static native long nativeStreets();

  private static native long nativeStreetsNightVector();

  private static native long nativeStreetsVector();

  private static native long nativeStreetsWithReliefVector();

  private static native long nativeTerrainWithLabels();

  private static native long nativeTerrainWithLabelsVector();

  private static native long nativeTopographic();

  private static native long nativeTopographicVector();

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetBaseLayers(long handle);

  public CoreBasemap() {
    this.mDisposed = new AtomicBoolean(false);
    this.handle = CoreBasemap.nativeCreate();
  }

  /**
   * A handle of 0 yields null, so clone, fromJson and every preset factory return null when the
   * native side returns no object. Otherwise the wrapper takes over the handle and frees it on
   * dispose or finalize.
   */
  public static CoreBasemap fromHandle(long handle) {
    CoreBasemap coreBasemap = null;
    if (handle != 0) {
      // wrap the given native object, releasing the one the default constructor created
      coreBasemap = new CoreBasemap();
      if (coreBasemap.handle != 0) {
        CoreBasemap.nativeDestroy(coreBasemap.handle);
      }
      coreBasemap.handle = handle;
    }
    return coreBasemap;
  }

  @Override
  public void accept(String text) {
    // Stores text as the basemap's API key. getText reads it back.
    CoreBasemap.nativeSetAPIKey(getHandle(), text);
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 errorListener) {
    // Clearing first makes this a replace, not an add: at most one done-loading listener is
    // registered, and passing null simply removes the current one.
    clearDoneLoadingCallback();
    if (errorListener != null) {
      this.mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(errorListener);
      // This wrapper, not the listener, goes to native code, and events return through
      // onDoneLoading. The returned registration is kept so that it can be destroyed later.
      this.mDoneLoadingCallbackHandle = CoreBasemap.nativeSetDoneLoadingCallback(this.handle, this);
    }
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener loadStatusListener) {
    clearLoadStatusChangedCallback();
    if (loadStatusListener != null) {
      this.mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(loadStatusListener);
      // Same replace-then-register pattern, with events returning through onLoadStatusChanged.
      this.mLoadStatusChangedCallbackHandle = CoreBasemap.nativeSetLoadStatusChangedCallback(this.handle, this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener requestListener) {
    clearRequestRequiredCallback();
    if (requestListener != null) {
      this.mRequestRequiredCallbackListener = new WeakReference<RequestListener>(requestListener);
      // Same pattern again, with events returning through onRequestRequired.
      this.mRequestRequiredCallbackHandle = CoreBasemap.nativeSetRequestRequiredCallback(this.handle, this);
    }
  }

  @Override
  public CoreBasemap clone() {
    // The native copy gets its own wrapper and its own ownership. A 0 result makes this return
    // null.
    return CoreBasemap.fromHandle(CoreBasemap.nativeClone(getHandle()));
  }

  /**
   * Each clear passes this.handle to native code, so this must run while the handle is still
   * valid, as releaseNative does.
   */
  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  private void clearDoneLoadingCallback() {
    // A registration of 0 means nothing to destroy, so clearing twice, or before any registration,
    // does nothing.
    if (this.mDoneLoadingCallbackHandle != 0) {
      CoreBasemap.nativeDestroyBasemapDoneLoadingCallback(this.handle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0;
      this.mDoneLoadingCallbackListener = null;
    }
  }

  private void releaseNative() {
    // Only the first caller gets through. For example, after dispose has run, the later finalize
    // finds the flag already true and frees nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before nativeDestroy, while the handle they refer to still
      // exists.
      clearCallbacks();
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }
      // Zeroed so that getHandle reports 0 once the native object is gone.
      this.handle = 0;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (this.mLoadStatusChangedCallbackHandle != 0) {
      CoreBasemap.nativeDestroyBasemapLoadStatusChangedCallback(this.handle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (this.mRequestRequiredCallbackHandle != 0) {
      CoreBasemap.nativeDestroyBasemapRequestRequiredCallback(this.handle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0;
      this.mRequestRequiredCallbackListener = null;
    }
  }

  @Override
  public void cancelLoad() {
    CoreBasemap.nativeCancelLoad(getHandle());
  }

  public CoreBasemap(CoreItem coreItem) {
    super();
    long l = 0;
    this.mDisposed = new AtomicBoolean(false);
    // A null item is sent to nativeCreateWithItem as handle 0.
    if (coreItem != null) {
      l = coreItem.getHandle();
    }
    this.handle = CoreBasemap.nativeCreateWithItem(l);
  }

  public CoreBasemap(String basemapUriString) {
    super();
    this.mDisposed = new AtomicBoolean(false);
    this.handle = CoreBasemap.nativeCreateWithURI(basemapUriString);
  }

  @Override
  public Long getLongValue() {
    // Lazy cache: only the first call queries the native side. Concurrent first calls may each
    // query it, and the last write is kept.
    if (mInstanceId == null) {
      mInstanceId = new Long(CoreBasemap.nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreBasemap(BasemapStyle basemapStyle) {
    super();
    this.mDisposed = new AtomicBoolean(false);
    // basemapStyle must be non-null, since getValue is called on it directly.
    this.handle = CoreBasemap.nativeCreateWithStyle(basemapStyle.getValue());
  }

  public CoreDictionary getUnsupportedJson() {
    return CoreDictionary.fromHandle(CoreBasemap.nativeGetUnsupportedJSON(getHandle()));
  }

  @Override
  public void load() {
    CoreBasemap.nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    CoreBasemap.nativeRetryLoad(getHandle());
  }

  public void dispose() {
    releaseNative();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      releaseNative();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBasemap.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreItem getItem() {
    return CoreItem.fromHandle(CoreBasemap.nativeGetItem(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(CoreBasemap.nativeGetLoadError(getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    // Maps the native integer status to a LoadStatus2 through fromValue.
    return LoadStatus2.fromValue(CoreBasemap.nativeGetLoadStatus(getHandle()));
  }

  public CoreVector getReferenceLayers() {
    return CoreVector.fromHandle(CoreBasemap.nativeGetReferenceLayers(getHandle()));
  }

  public String getUri() {
    String s = null;
    // A null array gives a null result. UTF-8 is a charset every Java platform must support, so
    // the catch branch only wraps the checked exception in an ArcGISRuntimeException with the
    // COMMONUSERDEFINEDFAILURE code.
    byte[] abyte = CoreBasemap.nativeGetURI(getHandle());
    if (abyte != null) {
      try {
        s = new String(abyte, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return s;
  }

  @Override
  public String getText() {
    String s = null;
    // Reads the API key set through accept and decodes it the same way as getUri.
    byte[] abyte = CoreBasemap.nativeGetAPIKey(getHandle());
    if (abyte != null) {
      try {
        s = new String(abyte, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return s;
  }

  public String toJson() {
    String s = null;
    // The native side produces the JSON text as UTF-8 bytes, which are decoded like the other
    // strings here.
    byte[] abyte = CoreBasemap.nativeToJSON(getHandle());
    if (abyte != null) {
      try {
        s = new String(abyte, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return s;
  }

  public CoreDictionary getUnknownJson() {
    return CoreDictionary.fromHandle(CoreBasemap.nativeGetUnknownJSON(getHandle()));
  }

  public static CoreBasemap darkGrayCanvasVector() {
    // Each preset factory calls a no-argument native constructor and wraps the result through
    // fromHandle, so a 0 handle gives null.
    return CoreBasemap.fromHandle(CoreBasemap.nativeDarkGrayCanvasVector());
  }

  public void setName(String name) {
    CoreBasemap.nativeSetName(getHandle(), name);
  }

  public static CoreBasemap fromJson(String basemapJson) {
    // The JSON text is parsed on the native side. A 0 result makes this return null.
    return fromHandle(CoreBasemap.nativeFromJSON(basemapJson));
  }

  public static CoreBasemap imagery() {
    return fromHandle(CoreBasemap.nativeImagery());
  }

  public static CoreBasemap imageryWithLabels() {
    return fromHandle(CoreBasemap.nativeImageryWithLabels());
  }

  public static CoreBasemap imageryWithLabelsVector() {
    return fromHandle(CoreBasemap.nativeImageryWithLabelsVector());
  }

  public static CoreBasemap lightGrayCanvas() {
    return fromHandle(CoreBasemap.nativeLightGrayCanvas());
  }

  public static CoreBasemap lightGrayCanvasVector() {
    return fromHandle(CoreBasemap.nativeLightGrayCanvasVector());
  }

  public static CoreBasemap nationalGeographic() {
    return fromHandle(CoreBasemap.nativeNationalGeographic());
  }

  public static CoreBasemap navigationVector() {
    return fromHandle(CoreBasemap.nativeNavigationVector());
  }

  public static CoreBasemap oceans() {
    return fromHandle(CoreBasemap.nativeOceans());
  }

  public static CoreBasemap openStreetMap() {
    return fromHandle(CoreBasemap.nativeOpenStreetMap());
  }

  public static CoreBasemap streets() {
    return fromHandle(CoreBasemap.nativeStreets());
  }

  public static CoreBasemap streetsNightVector() {
    return fromHandle(CoreBasemap.nativeStreetsNightVector());
  }

  public static CoreBasemap streetsVector() {
    return fromHandle(CoreBasemap.nativeStreetsVector());
  }

  public static CoreBasemap streetsWithReliefVector() {
    return fromHandle(CoreBasemap.nativeStreetsWithReliefVector());
  }

  public static CoreBasemap terrainWithLabels() {
    return fromHandle(CoreBasemap.nativeTerrainWithLabels());
  }

  public static CoreBasemap terrainWithLabelsVector() {
    return fromHandle(CoreBasemap.nativeTerrainWithLabelsVector());
  }

  public static CoreBasemap topographic() {
    return fromHandle(CoreBasemap.nativeTopographic());
  }

  public static CoreBasemap topographicVector() {
    return fromHandle(CoreBasemap.nativeTopographicVector());
  }

  public String getName() {
    String s = null;
    byte[] abyte = CoreBasemap.nativeGetName(getHandle());
    if (abyte != null) {
      try {
        s = new String(abyte, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return s;
  }

  public long getHandle() {
    return this.handle;
  }

  public CoreVector getBaseLayers() {
    return CoreVector.fromHandle(CoreBasemap.nativeGetBaseLayers(getHandle()));
  }

  public void onDoneLoading(long handle) {
    // Wraps the native error handle before looking up the listener.
    CoreError coreError = CoreError.fromHandle(handle);
    ErrorListener2 errorListener = this.mDoneLoadingCallbackListener != null ? this.mDoneLoadingCallbackListener.get() : null;
    // If the listener is gone or was never set, the error wrapper is disposed here instead of
    // being handed on.
    if (errorListener != null) {
      errorListener.onError(coreError);
    } else if (coreError != null) {
      coreError.dispose();
    }
  }

  public void onLoadStatusChanged(int status) {
    LoadStatusListener loadStatusListener = this.mLoadStatusChangedCallbackListener != null ? this.mLoadStatusChangedCallbackListener.get() : null;
    if (loadStatusListener != null) {
      // Converts the integer status with LoadStatus2.fromValue. The event is dropped silently when
      // no listener remains.
      loadStatusListener.onLoadStatusChanged(LoadStatus2.fromValue(status));
    }
  }

  public void onRequestRequired(long requestHandle) {
    // When no listener remains, the request wrapper is released here.
    CoreRequest coreRequest = CoreRequest.fromHandle(requestHandle);
    RequestListener requestListener = this.mRequestRequiredCallbackListener != null ? this.mRequestRequiredCallbackListener.get() : null;
    if (requestListener != null) {
      requestListener.onRequest(coreRequest);
    } else if (coreRequest != null) {
      coreRequest.release();
    }
  }
}
