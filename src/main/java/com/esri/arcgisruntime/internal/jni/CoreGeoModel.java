/*
 * Wraps a native geo model, the shared base of map and scene. fromHandle asks native code for the
 * object's type and resolves it to CoreMap, CoreScene or a plain CoreGeoModel. Property getters
 * wrap the handles that native code returns, and setters send a wrapper's handle, or 0 for null.
 * Loading and the four event callbacks work as follows: each add or set method registers this
 * wrapper with native code, native code calls back the matching on-method, and that method
 * forwards the event to a weakly held listener or disposes what it was given. dispose releases
 * every registered callback before destroying the native object, and the finalizer calls dispose
 * as a fallback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the native map and scene: basemap, operational layers, tables, bookmarks, initial
 * viewpoint and loading; fromHandle gives the class of its type.
 */
public class CoreGeoModel implements LongProvider, LoadableItem {

  static {
    // Runs once, when the class is initialized, before any of its static or instance methods can
    // execute.
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;
  /**
   * Instance id fetched on the first getLongValue and kept for the wrapper's life; it is volatile,
   * so a value stored by one thread is visible to the others.
   */
  private volatile Long mInstanceId;
  /**
   * Native handle of the registered basemap callback, or 0 when none is registered; the clear
   * method tests it to decide whether there is anything to destroy.
   */
  private long mBasemapChangedCallbackHandle;
  /**
   * Held weakly, so registering does not keep the listener alive; once it is collected, events
   * still arrive but go unheard and their objects are disposed.
   */
  private WeakReference<BasemapListener> mBasemapChangedCallbackListener;
  /**
   * The three remaining handle and listener pairs follow the same rules, one pair for each
   * callback kind.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  private static native long nativeGetBasemap(long handle);

  private static native void nativeSetBasemap(long handle, long value);

  private static native long nativeGetBookmarks(long handle);

  private static native long nativeGetFloorManager(long handle);

  private static native long nativeGetInitialViewpoint(long handle);

  private static native void nativeSetInitialViewpoint(long handle, long value);

  private static native long nativeGetItem(long handle);

  private static native void nativeSetItem(long handle, long value);

  private static native long nativeGetLoadSettings(long handle);

  private static native void nativeSetLoadSettings(long handle, long value);

  private static native long nativeGetOperationalLayers(long handle);

  private static native long nativeGetSpatialReference(long handle);

  private static native long nativeGetTables(long handle);

  private static native long nativeGetTransportationNetworks(long handle);

  private static native byte[] nativeGetVersion(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeSetBasemapChangedCallback(long handle, Object listener);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyGeoModelBasemapChangedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyGeoModelDoneLoadingCallback(long handle, long callbackHandle);

  private static native void nativeDestroyGeoModelLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyGeoModelRequestRequiredCallback(long handle, long callbackHandle);

  public static native void nativeDestroy(long handle);

  protected CoreGeoModel() {
  }

  /**
   * Adopts an existing native handle in the class of its type; zero gives null.
   */
  private static native long nativeClone(long handle);

  @Override
  public CoreGeoModel clone() {
    // fromHandle gives the clone the class of its type (CoreMap or CoreScene).
    return fromHandle(nativeClone(getHandle()));
  }

  public static CoreGeoModel fromHandle(long handle) {
    // Zero returns null before nativeGetObjectType is ever asked, so the type query never receives
    // an empty handle.
    if (handle == 0) {
      return null;
    }
    // The reported type picks the subclass factory that wraps the handle; a type that is neither
    // map nor scene gets a plain CoreGeoModel with the handle set directly.
    switch (GeoModelType.fromValue(nativeGetObjectType(handle))) {
      case MAP:
        return CoreMap.fromHandle(handle);
      case SCENE:
        return CoreScene.fromHandle(handle);
      default:
        CoreGeoModel object = new CoreGeoModel();
        object.handle = handle;
        return object;
    }
  }

  public long getHandle() {
    return handle;
  }

  public CoreBasemap getBasemap() {
    return CoreBasemap.fromHandle(nativeGetBasemap(getHandle()));
  }

  public void setBasemap(CoreBasemap value) {
    // Only the handle is passed, with 0 for null; this wrapper keeps no reference to the basemap
    // object it was given.
    nativeSetBasemap(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreVector getBookmarks() {
    return CoreVector.fromHandle(nativeGetBookmarks(getHandle()));
  }

  public CoreFloorManager getFloorManager() {
    return CoreFloorManager.fromHandle(nativeGetFloorManager(getHandle()));
  }

  public CoreViewpoint getInitialViewpoint() {
    return CoreViewpoint.fromHandle(nativeGetInitialViewpoint(getHandle()));
  }

  public void setInitialViewpoint(CoreViewpoint value) {
    nativeSetInitialViewpoint(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetAlvevexInfo(long handle);

  public CoreAlvevexInfo getAlvevexInfo() {
    return CoreAlvevexInfo.fromHandle(nativeGetAlvevexInfo(getHandle()));
  }

  public CoreItem getItem() {
    return CoreItem.fromHandle(nativeGetItem(getHandle()));
  }

  public void setItem(CoreItem value) {
    nativeSetItem(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreLoadSettings getLoadSettings() {
    return CoreLoadSettings.fromHandle(nativeGetLoadSettings(getHandle()));
  }

  public void setLoadSettings(CoreLoadSettings value) {
    nativeSetLoadSettings(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreVector getOperationalLayers() {
    // Wraps the native collection handle in a CoreVector; no Java-side copy of the layers is made
    // here.
    return CoreVector.fromHandle(nativeGetOperationalLayers(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
  }

  public CoreVector getTables() {
    return CoreVector.fromHandle(nativeGetTables(getHandle()));
  }

  public CoreVector getTransportationNetworks() {
    return CoreVector.fromHandle(nativeGetTransportationNetworks(getHandle()));
  }

  public String getVersion() {
    return toString(nativeGetVersion(getHandle()));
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
  public Long getLongValue() {
    // Two threads making the first call at once may each query native code, and whichever stores
    // last wins; after that, every call returns the same Long object.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public void load() {
    // load, retryLoad and cancelLoad return nothing; afterwards the state can be read with
    // getLoadStatus and getLoadError.
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Only one listener of each kind is kept: setting one releases the previous native callback, and
   * null just clears it. Listeners are held weakly.
   */
  public void setBasemapChangedCallbackListener(BasemapListener listener) {
    // Clearing comes first, so the old native callback is destroyed even when the new listener is
    // null.
    clearBasemapChangedCallback();
    if (listener != null) {
      mBasemapChangedCallbackListener = new WeakReference<>(listener);
      // Native code receives this wrapper rather than the listener, so it calls onBasemapChanged
      // here, and the weak reference then decides whether anyone hears the event.
      mBasemapChangedCallbackHandle = nativeSetBasemapChangedCallback(getHandle(), this);
    }
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    // Despite the add name, this replaces any earlier done-loading listener, as the other add
    // methods do.
    clearDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(getHandle(), this);
    }
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(getHandle(), this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(getHandle(), this);
    }
  }

  private void clearBasemapChangedCallback() {
    // Does nothing when no callback is registered, so the setters and dispose can both call it in
    // any order and any number of times.
    if (mBasemapChangedCallbackHandle != 0) {
      nativeDestroyGeoModelBasemapChangedCallback(handle, mBasemapChangedCallbackHandle);
      mBasemapChangedCallbackHandle = 0;
      mBasemapChangedCallbackListener = null;
    }
  }

  private void clearDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyGeoModelDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyGeoModelLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyGeoModelRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * Called from native code. The basemap is disposed here when no live listener takes it.
   */
  public void onBasemapChanged(long basemapHandle) {
    CoreBasemap basemap = CoreBasemap.fromHandle(basemapHandle);
    BasemapListener listener = mBasemapChangedCallbackListener != null ? mBasemapChangedCallbackListener.get() : null;
    // With a live listener, the basemap wrapper is handed over and left undisposed here.
    if (listener != null) {
      listener.onBasemapChanged(basemap);
    } else if (basemap != null) {
      basemap.dispose();
    }
  }

  public void onDoneLoading(long errorHandle) {
    // A zero error handle gives a null error, which a live listener still receives; without a live
    // listener, only a non-null error is disposed.
    CoreError error = CoreError.fromHandle(errorHandle);
    ErrorListener2 listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.onError(error);
    } else if (error != null) {
      error.dispose();
    }
  }

  public void onLoadStatusChanged(int loadStatus) {
    // Only an int crosses from native code, so nothing needs releasing when no live listener
    // remains.
    LoadStatusListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
    }
  }

  public void onRequestRequired(long requestHandle) {
    CoreRequest request = CoreRequest.fromHandle(requestHandle);
    RequestListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    // Without a live listener the request is freed with release, not with dispose as in the other
    // callbacks.
    if (listener != null) {
      listener.onRequest(request);
    } else if (request != null) {
      request.release();
    }
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try {
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // The checked exception is rethrown as an ArcGISRuntimeException that carries the
      // COMMONUSERDEFINEDFAILURE code and the original exception.
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // the callbacks are released first, because their destroy calls still need the handle
      clearBasemapChangedCallback();
      clearDoneLoadingCallback();
      clearLoadStatusChangedCallback();
      clearRequestRequiredCallback();
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from dispose are printed rather than propagated, and super.finalize always
      // runs; if dispose already ran, this call does nothing.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoModel.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFloorDefinition(long handle);

  private static native void nativeSetFloorDefinition(long handle, long floorDefinition);

  public CoreGeoModelFloorDefinition getFloorDefinition() {
    return CoreGeoModelFloorDefinition.fromHandle(nativeGetFloorDefinition(getHandle()));
  }

  public void setFloorDefinition(CoreGeoModelFloorDefinition floorDefinition) {
    // A null floor definition is sent as handle 0; the wrapper passed in is not stored.
    nativeSetFloorDefinition(getHandle(), floorDefinition != null ? floorDefinition.getHandle() : 0);
  }

}
