/*
 * Describes a table schema held in a native object: its name, geometry type, spatial reference, Z
 * and M flags, attachment flag, and field descriptions. The constructor that takes a name, and the
 * one that also takes a spatial reference and geometry type, create the native object. The
 * no-argument constructor leaves the handle at 0. Getters and setters forward the handle to native
 * calls, mapping GeometryType2 to and from its int value. The native object is destroyed once,
 * through finalize and dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTableDescription {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  /**
   * Creates no native object, so handle stays 0.
   */
  public CoreTableDescription() {
  }

  private static native long nativeCreateSpatialWithName(String tableName, long spatialReference, int geometryType);

  private static native long nativeCreateWithName(String tableName);

  public static native void nativeDestroy(long instance);

  @Override
  public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTableDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void dispose() {
    // Only the first call passes the compareAndSet guard, so the native destroy runs at most once.
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0)
        nativeDestroy(this.getHandle());
      handle = 0;
    }
  }

  public long getHandle() {
    return this.handle;
  }

  private static native boolean nativeGetHasAttachments(long instance);

  public CoreVector getFieldDescriptions() {
    // Each call wraps the returned native vector handle in a new CoreVector.
    return CoreVector.fromHandle(nativeGetFieldDescriptions(this.getHandle()));
  }

  private static native long nativeGetFieldDescriptions(long instance);

  private static native int nativeGetGeometryType(long instance);

  public boolean getHasAttachments() {
    return nativeGetHasAttachments(this.getHandle());
  }

  private static native boolean nativeGetHasM(long instance);

  public boolean getHasM() {
    return nativeGetHasM(this.getHandle());
  }

  private static native boolean nativeGetHasZ(long instance);

  public boolean getHasZ() {
    return nativeGetHasZ(this.getHandle());
  }


  public GeometryType2 getGeometryType() {
    // The native int is converted back to a GeometryType2 constant with fromValue.
    return GeometryType2.fromValue(nativeGetGeometryType(this.getHandle()));
  }

  private static native long nativeGetSpatialReference(long instance);

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetSpatialReference(this.getHandle()));
  }

  private static native byte[] nativeGetTableName(long instance);

  public String getTableName() {
    // Table names come back as UTF-8 bytes and are decoded here; null stays null.
    byte[] _result = nativeGetTableName(this.getHandle());
    String tableName = null;
    if (_result != null) {
      try {
        tableName = new String(_result, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return tableName;
  }

  private static native void nativeSetGeometryType(long instance, int geometryType);

  private static native void nativeSetHasAttachments(long instance, boolean hasAttachments);

  private static native void nativeSetHasM(long instance, boolean hasM);

  private static native void nativeSetHasZ(long instance, boolean hasZ);

  private static native void nativeSetSpatialReference(long instance, long spatialReference);

  private static native void nativeSetTableName(long instance, String tableName);

  public void setGeometryType(GeometryType2 geometryType) {
    // geometryType must be non-null; null throws NullPointerException before the native setter
    // runs.
    nativeSetGeometryType(this.getHandle(), geometryType.getValue());
  }

  public void setHasAttachments(boolean hasAttachments) {
    nativeSetHasAttachments(this.getHandle(), hasAttachments);
  }

  public void setHasM(boolean hasM) {
    nativeSetHasM(this.getHandle(), hasM);
  }

  public void setHasZ(boolean hasZ) {
    nativeSetHasZ(this.getHandle(), hasZ);
  }
  public void setSpatialReference(CoreSpatialReference spatialReference) {
    // A null spatial reference is passed as handle 0.
    nativeSetSpatialReference(this.getHandle(), spatialReference != null ? spatialReference.getHandle() : 0);
  }

  public void setTableName(String tableName) {
    // The name is passed to native code as a Java String, while getTableName receives it back as
    // UTF-8 bytes.
    nativeSetTableName(this.getHandle(), tableName);
  }
  public CoreTableDescription(String tableName) {
    // Creates a native description holding only the table name.
    handle = nativeCreateWithName(tableName);
  }

  public CoreTableDescription(String tableName, CoreSpatialReference spatialReference, GeometryType2 geometryType) {
    // A null spatial reference becomes handle 0, but geometryType must be non-null or a
    // NullPointerException is thrown before creation.
    handle = nativeCreateSpatialWithName(tableName, (spatialReference != null) ? spatialReference.getHandle() : 0, geometryType.getValue());
  }

}
