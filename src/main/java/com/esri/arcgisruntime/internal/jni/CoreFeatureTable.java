/*
 * Owns a native feature table handle and exposes its metadata, editing, querying and loading
 * through static native methods, converting the results into wrapper types. create reads the
 * native object type and returns the matching subclass wrapper, while fromHandle always builds a
 * plain CoreFeatureTable. There are three events: done loading, load status changed and request
 * required. For each one, the table keeps one native callback handle and a weak reference to one
 * user listener. Registering a listener replaces the previous pair, and the on* methods forward
 * each event to whichever listener is still reachable. dispose, run from finalize, tears down all
 * callbacks before destroying the table handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureTable implements LongProvider, LoadableItem {
  protected long handle;
  /**
   * Makes dispose do its work at most once, even when it is reached from more than one thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Nonzero only while a native done-loading callback is registered; destroyDoneLoadingCallback
   * resets it to 0. The load-status and request-required handle fields follow the same rule.
   */
  private long mDoneLoadingCallbackHandle;
  private long mLoadStatusChangedCallbackHandle;
  /**
   * Listeners are held weakly, so registering one does not keep it alive. Once a listener is
   * collected, the on* methods see null and clean up the event payload themselves.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeAddFeature(long handle, long feature);

  private static native long nativeAddFeatures(long handle, long features);

  private static native boolean nativeCanAdd(long handle);

  private static native boolean nativeCanDelete(long handle, long feature);

  private static native boolean nativeCanEditGeometry(long handle);

  private static native boolean nativeCanUpdate(long handle, long feature);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateFeature(long handle);

  private static native long nativeCreateFeatureWithAttributes(long handle, long dictionary, long geometry);

  private static native long nativeDeleteFeature(long handle, long feature);

  private static native long nativeDeleteFeatures(long handle, long features);

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyFeatureTableDoneLoadingCallback(long handle, long callback);

  private static native void nativeDestroyFeatureTableLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyFeatureTableRequestRequiredCallback(long handle, long callbackHandle);

  private static native byte[] nativeGetDisplayName(long handle);

  private static native long nativeGetExtent(long handle);

  private static native long nativeGetFeatureLayer(long handle);

  private static native long nativeGetField(long handle, String fieldname);

  private static native long nativeGetFields(long handle);

  private static native int nativeGetGeometryType(long handle);

  private static native boolean nativeGetHasGeometry(long handle);

  private static native boolean nativeGetHasM(long handle);

  private static native boolean nativeGetHasZ(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsEditable(long handle);

  private static native boolean nativeGetIsPopupEnabled(long handle);

  private static native long nativeGetLayer(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetNumberOfFeatures(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetPopupDefinition(long handle);

  private static native long nativeGetSpatialReference(long handle);

  private static native byte[] nativeGetTableName(long handle);

  private static native void nativeLoad(long handle);

  private static native long nativeQueryExtent(long handle, long parameters);

  private static native long nativeQueryFeatureCount(long handle, long parameters);

  private static native long nativeQueryFeatures(long handle, long parameters);

  private static native long nativeQueryStatistics(long handle, long parameters);

  private static native void nativeRetryLoad(long handle);

  private static native void nativeSetDisplayName(long handle, String displayName);

  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

  private static native void nativeSetIsPopupEnabled(long handle, boolean isPopupEnabled);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

  private static native void nativeSetPopupDefinition(long handle, long popupDefinition);

  private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

  private static native long nativeUpdateFeature(long handle, long feature);

  private static native long nativeUpdateFeatures(long handle, long features);

  /**
   * Returns null for a zero handle; otherwise the wrapper adopts the handle, and finalize will
   * later destroy it. Any handle set during construction is destroyed first so it is not leaked.
   * Unlike create, this never picks a subclass.
   */
  public static CoreFeatureTable fromHandle(long handle) {
    CoreFeatureTable result = null;
    if (handle != 0) {
      result = new CoreFeatureTable();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }
    return result;
  }

  /**
   * Wraps the handle in the Java class matching the native object type.
   */
  public static CoreFeatureTable create(long handle) {
    CoreFeatureTable result = null;
    // The type is read from the raw handle before any wrapper exists. For example, a handle that
    // reports SERVICEFEATURETABLE becomes a CoreServiceFeatureTable. A zero handle skips the
    // switch and returns null.
    if (handle != 0) {
      CoreFeatureTableType type = CoreFeatureTableType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case FEATURETABLE:
          result = CoreFeatureTable.fromHandle(handle);
          break;
        case SERVICEFEATURETABLE:
          result = CoreServiceFeatureTable.fromHandle(handle);
          break;
        case FEATURECOLLECTIONTABLE:
          result = CoreFeatureCollectionTable.fromHandle(handle);
          break;
        case GEODATABASEFEATURETABLE:
          result = CoreGeodatabaseFeatureTable.fromHandle(handle);
          break;
        case GEOPACKAGEFEATURETABLE:
          result = CoreGeoPackageFeatureTable.fromHandle(handle);
          break;
        case SHAPEFILEFEATURETABLE:
          result = CoreShapefileFeatureTable.fromHandle(handle);
          break;
        case WFSFEATURETABLE:
          result = CoreWFSFeatureTable.fromHandle(handle);
          break;
        case OGCFEATURECOLLECTIONTABLE:
          result = CoreOGCFeatureCollectionTable.fromHandle(handle);
          break;
        // Any CoreFeatureTableType value without a case above ends here with
        // UnsupportedOperationException rather than getting a wrongly typed wrapper.
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  /**
   * Releases all three native callbacks; each step does nothing if its callback is not registered.
   */
  private void destroyCallbacks() {
    destroyDoneLoadingCallback();
    destroyLoadStatusChangedCallback();
    destroyRequestRequiredCallback();
  }

  private void destroyDoneLoadingCallback() {
    // The zero check makes this idempotent, so both re-registration and dispose can call it
    // freely. The listener reference is dropped together with the handle, and the other two
    // destroy methods follow the same pattern.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyFeatureTableDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void destroyLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyFeatureTableLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void destroyRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyFeatureTableRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * destroyCallbacks must run before nativeDestroy, because the callback destroy calls pass the
   * table handle, which has to still be valid at that point.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      destroyCallbacks();
      final long handle = getHandle();
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // Zeroing the field makes any later getter pass 0 instead of the freed native pointer.
      this.handle = 0;
    }
  }

  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.fromHandle(nativeGetPopupDefinition(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
  }

  /**
   * The native side returns UTF-8 bytes, and null bytes give a null name. An
   * UnsupportedEncodingException is rethrown as ArcGISRuntimeException with
   * COMMONUSERDEFINEDFAILURE; getDisplayName decodes the same way.
   */
  public String getTableName() {
    String result = null;
    byte[] data = nativeGetTableName(getHandle());
    if (data != null) {
      try {
        result = new String(data, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed to standard error instead of propagating, and
    // super.finalize runs in every case.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  /**
   * Get the current loaded status of the CoreFeatureTable.
   */
  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 arUserListener) {
    // The previous native callback is always released first, so at most one done-loading listener
    // is active, and passing null just unregisters. The native side is given this table, not the
    // user listener; the listener is reached only through the weak reference in onDoneLoading.
    destroyDoneLoadingCallback();
    if (arUserListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(arUserListener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
    }
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener arUserListener) {
    // Uses the same release-then-register sequence as addLoadCompleteListener, here for load
    // status changes delivered to onLoadStatusChanged.
    destroyLoadStatusChangedCallback();
    if (arUserListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(arUserListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener arUserListener) {
    // Uses the same release-then-register sequence, for request-required events delivered to
    // onRequestRequired.
    destroyRequestRequiredCallback();
    if (arUserListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(arUserListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }
  }

  /**
   * Wraps the native error as CoreError and forwards it to the registered listener. The reference
   * field is copied to a local first, because a concurrent re-registration can replace or null it
   * between the check and the use. If no listener is reachable, the error wrapper is disposed
   * here, since nothing else will receive it.
   */
  public void onDoneLoading(long nativeError) {
    CoreError error = CoreError.fromHandle(nativeError);
    WeakReference<ErrorListener2> listenerReference = mDoneLoadingCallbackListener;
    ErrorListener2 userListener = (listenerReference != null) ? listenerReference.get() : null;
    if (userListener != null) {
      userListener.onError(error);
    } else if (error != null) {
      error.dispose();
    }
  }

  /**
   * Converts the status code with LoadStatus2.fromValue before forwarding it. If the listener is
   * gone, the event is dropped, since there is no payload to release.
   */
  public void onLoadStatusChanged(int status) {
    WeakReference<LoadStatusListener> listenerReference = mLoadStatusChangedCallbackListener;
    LoadStatusListener userListener = (listenerReference != null) ? listenerReference.get() : null;
    if (userListener != null) {
      userListener.onLoadStatusChanged(LoadStatus2.fromValue(status));
    }
  }

  /**
   * Follows the same local-copy pattern as onDoneLoading. When no listener is reachable, the
   * request is released here, because no listener will take it.
   */
  public void onRequestRequired(long nativeRequest) {
    CoreRequest request = CoreRequest.fromHandle(nativeRequest);
    WeakReference<RequestListener> listenerReference = mRequestRequiredCallbackListener;
    RequestListener userListener = (listenerReference != null) ? listenerReference.get() : null;
    if (userListener != null) {
      userListener.onRequest(request);
    } else if (request != null) {
      request.release();
    }
  }

  public String getDisplayName() {
    String result = null;
    byte[] data = nativeGetDisplayName(getHandle());
    if (data != null) {
      try {
        result = new String(data, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  public void setDisplayName(String displayName) {
    nativeSetDisplayName(getHandle(), displayName);
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
  }

  public CoreFeatureLayer getFeatureLayer() {
    // The cast throws ClassCastException if CoreLayer.fromHandle returns a wrapper of another
    // layer type; a null result passes through the cast unchanged.
    return (CoreFeatureLayer) CoreLayer.fromHandle(nativeGetFeatureLayer(getHandle()));
  }

  public CoreArray getFields() {
    return CoreArray.fromHandle(nativeGetFields(getHandle()));
  }

  public GeometryType2 getGeometryType() {
    return GeometryType2.fromValue(nativeGetGeometryType(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  public boolean hasGeometry() {
    return nativeGetHasGeometry(getHandle());
  }

  public boolean hasM() {
    return nativeGetHasM(getHandle());
  }

  public boolean hasZ() {
    return nativeGetHasZ(getHandle());
  }

  public boolean isEditable() {
    return nativeGetIsEditable(getHandle());
  }

  public boolean isPopupEnabled() {
    return nativeGetIsPopupEnabled(getHandle());
  }

  public CoreLayer getLayer() {
    return CoreLayer.fromHandle(nativeGetLayer(getHandle()));
  }

  public long getNumberOfFeatures() {
    return nativeGetNumberOfFeatures(getHandle());
  }

  public CoreFeatureTableType getObjectType() {
    return CoreFeatureTableType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getLongValue() {
    // The instance id is fetched from native code on first use and then served from the cache.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  /**
   * Volatile, so a value stored by one thread is visible to others. Two threads hitting the first
   * call together may each query the native id and store their own boxed Long.
   */
  private volatile Long mInstanceId;

  public CoreField getField(String fieldname) {
    return CoreField.fromHandle(nativeGetField(getHandle(), fieldname));
  }

  public CoreTask queryFeatureCount(CoreQueryParameters parameters) {
    // A null argument is passed to native code as handle 0. Every method here that takes a wrapper
    // argument converts null the same way.
    return CoreTask.fromHandle(nativeQueryFeatureCount(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  public CoreTask updateFeature(CoreFeature feature) {
    return CoreTask.fromHandle(nativeUpdateFeature(getHandle(), (feature != null) ? feature.getHandle() : 0));
  }

  public CoreFeature createFeature() {
    return CoreFeature.fromObjectHandle(nativeCreateFeature(getHandle()));
  }

  public CoreTask queryFeatures(CoreQueryParameters parameters) {
    return CoreTask.fromHandle(nativeQueryFeatures(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  public CoreTask deleteFeature(CoreFeature feature) {
    return CoreTask.fromHandle(nativeDeleteFeature(getHandle(), (feature != null) ? feature.getHandle() : 0));
  }

  public void setIsPopupEnabled(boolean isEnabled) {
    nativeSetIsPopupEnabled(getHandle(), isEnabled);
  }

  public CoreTask updateFeatures(CoreVector features) {
    return CoreTask.fromHandle(nativeUpdateFeatures(getHandle(), (features != null) ? features.getHandle() : 0));
  }

  public void setPopupDefinition(CorePopupDefinition popupDefinition) {
    nativeSetPopupDefinition(getHandle(), (popupDefinition != null) ? popupDefinition.getHandle() : 0);
  }

  public CoreTask addFeature(CoreFeature feature) {
    return CoreTask.fromHandle(nativeAddFeature(getHandle(), (feature != null) ? feature.getHandle() : 0));
  }

  public CoreTask addFeatures(CoreVector features) {
    return CoreTask.fromHandle(nativeAddFeatures(getHandle(), (features != null) ? features.getHandle() : 0));
  }

  public boolean canAdd() {
    return nativeCanAdd(getHandle());
  }

  public CoreFeature createFeatureWithAttributes(CoreDictionary attributes, CoreGeometry geometry) {
    return CoreFeature.fromObjectHandle(nativeCreateFeatureWithAttributes(getHandle(), (attributes != null) ? attributes.getHandle() : 0, (geometry != null) ? geometry.getHandle() : 0));
  }

  public CoreTask queryExtent(CoreQueryParameters parameters) {
    return CoreTask.fromHandle(nativeQueryExtent(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  public CoreTask queryStatistics(CoreStatisticsQueryParameters parameters) {
    return CoreTask.fromHandle(nativeQueryStatistics(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  public boolean canDelete(CoreFeature feature) {
    return nativeCanDelete(getHandle(), (feature != null) ? feature.getHandle() : 0);
  }

  public boolean canEditGeometry() {
    return nativeCanEditGeometry(getHandle());
  }

  public CoreTask deleteFeatures(CoreVector features) {
    return CoreTask.fromHandle(nativeDeleteFeatures(getHandle(), (features != null) ? features.getHandle() : 0));
  }

  public boolean canUpdate(CoreFeature feature) {
    return nativeCanUpdate(getHandle(), (feature != null) ? feature.getHandle() : 0);
  }
}
