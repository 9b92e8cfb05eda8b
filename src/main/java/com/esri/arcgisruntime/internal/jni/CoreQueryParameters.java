/*
 * Wraps a native query-parameters object reached through a long handle, and forwards each getter
 * and setter to a static native method along with that handle. Object-valued properties such as
 * geometry, output spatial reference and time extent cross the boundary as handles, with null sent
 * as 0. Handles that come back, including the object ids and order-by field vectors, are wrapped
 * by the matching fromHandle. The where clause comes back as UTF-8 bytes that are decoded here.
 * Finalization runs dispose, which destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreQueryParameters {
  static {
    // Runs once when the class loads, so the runtime environment is initialized before any native
    // method here is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Guards dispose so the native object is destroyed at most once, even if dispose is reached
   * twice or from different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native object address; 0 means there is no object, either because none was set or because it
   * has already been destroyed.
   */
  protected long handle;

  public static CoreQueryParameters fromHandle(long handle) {
    CoreQueryParameters copy = null;
    // A 0 handle yields null rather than a wrapper around nothing.
    if (handle != 0) {
      copy = new CoreQueryParameters();

      // The no-argument constructor has just allocated its own native object, so that object is
      // destroyed here before the handle is replaced; without this it would leak.
      if (copy.handle != 0) {
        nativeDestroy(copy.handle);
      }

      copy.handle = handle;
    }
    return copy;
  }

  public CoreQueryParameters() {
    // Each instance built this way owns a freshly created native object.
    handle = nativeCreate();
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native int nativeGetResultOffset(long handle);

  private static native void nativeSetGeometry(long handle, long geometry);

  private static native int nativeGetSpatialRelationship(long handle);

  private static native void nativeSetSpatialRelationship(long handle, int spatialRelationship);

  private static native void nativeSetResultOffset(long handle, int resultOffset);

  private static native boolean nativeGetReturnGeometry(long handle);

  private static native void nativeSetReturnGeometry(long handle, boolean returnGeometry);

  private static native long nativeGetOutSpatialReference(long handle);

  private static native void nativeSetOutSpatialReference(long handle, long outSpatialReference);

  private static native byte[] nativeGetWhereClause(long handle);

  private static native void nativeSetWhereClause(long handle, String whereClause);

  private static native double nativeGetMaxAllowableOffset(long handle);

  private static native void nativeSetMaxAllowableOffset(long handle, double maxAllowableOffset);

  private static native long nativeGetObjectIds(long handle);

  private static native int nativeGetMaxFeatures(long handle);

  private static native void nativeSetMaxFeatures(long handle, int maxFeatures);

  private static native long nativeGetOrderByFields(long handle);

  private static native long nativeGetTimeExtent(long handle);

  private static native void nativeSetTimeExtent(long handle, long timeExtent);

  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(CoreQueryParameters.nativeGetGeometry(getHandle()));
  }

  public int getResultOffset() {
    return CoreQueryParameters.nativeGetResultOffset(getHandle());
  }

  public void setGeometry(CoreGeometry arg) {
    // A null geometry is sent as handle 0.
    CoreQueryParameters.nativeSetGeometry(getHandle(), arg != null ? arg.getHandle() : 0);
  }

  public SpatialRelationship getSpatialRelationship() {
    // The native int is mapped to the enum through fromValue.
    return SpatialRelationship.fromValue(CoreQueryParameters.nativeGetSpatialRelationship(getHandle()));
  }

  public void setSpatialRelationship(SpatialRelationship arg) {
    CoreQueryParameters.nativeSetSpatialRelationship(getHandle(), arg.getValue());
  }

  public void setResultOffset(int arg) {
    CoreQueryParameters.nativeSetResultOffset(getHandle(), arg);
  }

  public boolean getReturnGeometry() {
    return CoreQueryParameters.nativeGetReturnGeometry(getHandle());
  }

  public void setReturnGeometry(boolean arg) {
    CoreQueryParameters.nativeSetReturnGeometry(getHandle(), arg);
  }

  public CoreSpatialReference getOutSpatialReference() {
    return CoreSpatialReference
        .fromHandle(CoreQueryParameters.nativeGetOutSpatialReference(getHandle()));
  }

  public void setOutSpatialReference(CoreSpatialReference arg) {
    CoreQueryParameters.nativeSetOutSpatialReference(getHandle(),
        arg != null ? arg.getHandle() : 0);
  }

  public String getWhereClause() {
    final byte[] resultData = CoreQueryParameters.nativeGetWhereClause(getHandle());
    String result = null;
    // A null byte array from native gives a null string, not an empty one.
    if (resultData != null) {
      try {
        result = new String(resultData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is a charset every Java platform must support, so this wrapping into
        // ArcGISRuntimeException only satisfies the checked exception.
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, e);
      }
    }
    return result;
  }

  public void setWhereClause(String arg) {
    // The string goes to native as is, while getWhereClause decodes UTF-8 bytes on the way back.
    CoreQueryParameters.nativeSetWhereClause(getHandle(), arg);
  }

  public double getMaxAllowableOffset() {
    return CoreQueryParameters.nativeGetMaxAllowableOffset(getHandle());
  }

  public void setMaxAllowableOffset(double arg) {
    CoreQueryParameters.nativeSetMaxAllowableOffset(getHandle(), arg);
  }

  public CoreVector getObjectIds() {
    // The object ids come back as a native vector handle, which is wrapped in CoreVector.
    return CoreVector.fromHandle(CoreQueryParameters.nativeGetObjectIds(getHandle()));
  }

  public int getMaxFeatures() {
    return CoreQueryParameters.nativeGetMaxFeatures(getHandle());
  }

  public void setMaxFeatures(int arg) {
    CoreQueryParameters.nativeSetMaxFeatures(getHandle(), arg);
  }

  public CoreVector getOrderByFields() {
    return CoreVector.fromHandle(CoreQueryParameters.nativeGetOrderByFields(getHandle()));
  }

  /**
   * Gets the time extent used to filter the result set.
   * 
   * @see #setTimeExtent(CoreTimeExtent timeExtent)
   */
  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.fromHandle(CoreQueryParameters.nativeGetTimeExtent(getHandle()));
  }

  /**
   * Sets the time extent used to filter the result set.
   * 
   * @param arg the time extent to set, or null to clear it
   * @see #getTimeExtent()
   */
  public void setTimeExtent(CoreTimeExtent arg) {
    CoreQueryParameters.nativeSetTimeExtent(getHandle(), arg != null ? arg.getHandle() : 0);
  }

  /**
   * Gets the handle to this instance.
   */
  public long getHandle() {
    return handle;
  }

  private void dispose() {
    // compareAndSet lets only the first caller through, so later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {

      // Native Destroy
      if (getHandle() != 0) {
        CoreQueryParameters.nativeDestroy(getHandle());
      }

      // Zeroing the handle after destruction makes getHandle report 0 rather than a freed address.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // dispose is private and is reached only from here; an exception from it is printed to
    // standard error rather than rethrown, and super.finalize runs in every case.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreQueryParameters.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
