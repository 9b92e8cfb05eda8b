/*
 * Wraps a native set of options for generating a geodatabase: extent, output spatial reference,
 * layer options, attachment settings, sync model, SoldaNia sync mode, and flags for syncing
 * annotations, contingent values and dimensions. Each getter and setter reads or writes the native
 * object through its handle, converts enums by their int values, and passes a null geometry or
 * spatial reference as handle 0. clone wraps the native copy with fromHandle, and each wrapper
 * destroys its native object once when it is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateGeodatabaseParameters implements LongProvider {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private volatile Long mInstanceId;

  /**
   * Initialized whenever an instance is constructed, so every wrapper starts out owning a newly
   * created native object, including those made inside fromHandle.
   */
  protected long handle = nativeCreate();

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * The constructor has already created a native object, so the check is true and that object is
   * destroyed before paramLong is adopted. For paramLong 0, nothing is constructed and null is
   * returned.
   */
  public static CoreGenerateGeodatabaseParameters fromHandle(long paramLong) {
    CoreGenerateGeodatabaseParameters coreGenerateGeodatabaseParameters;
    if (paramLong != 0L) {
      coreGenerateGeodatabaseParameters = new CoreGenerateGeodatabaseParameters();
      if (coreGenerateGeodatabaseParameters.handle != 0L)
        nativeDestroy(coreGenerateGeodatabaseParameters.handle);
      coreGenerateGeodatabaseParameters.handle = paramLong;
    } else {
      coreGenerateGeodatabaseParameters = null;
    }
    return coreGenerateGeodatabaseParameters;
  }

  private static native long nativeClone(long paramLong);

  private static native long nativeCreate();

  public static native void nativeDestroy(long paramLong);

  private static native int nativeGetAttachmentSyncDirection(long paramLong);

  private static native long nativeGetExtent(long paramLong);

  private static native long nativeGetInstanceId(long paramLong);

  private static native long nativeGetLayerOptions(long paramLong);

  private static native long nativeGetOutSpatialReference(long paramLong);

  private static native boolean nativeGetReturnAttachments(long paramLong);

  private static native boolean nativeGetSyncAnnotations(long paramLong);

  private static native boolean nativeGetSyncContingentValues(long paramLong);

  private static native boolean nativeGetSyncDimensions(long paramLong);

  private static native int nativeGetSyncModel(long paramLong);

  private static native int nativeGetSoldaNiaSyncMode(long paramLong);

  private static native void nativeSetAttachmentSyncDirection(long paramLong, int paramInt);

  private static native void nativeSetExtent(long paramLong1, long paramLong2);

  private static native void nativeSetOutSpatialReference(long paramLong1, long paramLong2);

  private static native void nativeSetReturnAttachments(long paramLong, boolean paramBoolean);

  private static native void nativeSetSyncAnnotations(long paramLong, boolean paramBoolean);

  private static native void nativeSetSyncContingentValues(long paramLong, boolean paramBoolean);

  private static native void nativeSetSyncDimensions(long paramLong, boolean paramBoolean);

  private static native void nativeSetSyncModel(long paramLong, int paramInt);

  private static native void nativeSetSoldaNiaSyncMode(long paramLong, int paramInt);

  public void setSyncAnnotations(boolean paramBoolean) {
    nativeSetSyncAnnotations(getHandle(), paramBoolean);
  }

  public void setSyncContingentValues(boolean paramBoolean) {
    nativeSetSyncContingentValues(getHandle(), paramBoolean);
  }

  public AttachmentSyncDirection getAttachmentSyncDirection() {
    // The native int is mapped through AttachmentSyncDirection.fromValue.
    return AttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }

  public CoreGeometry getExtent() {
    return CoreGeometry.fromHandle(nativeGetExtent(getHandle()));
  }

  @Override
  public Long getLongValue() {
    // Fetched from native code on first use and cached.
    if (this.mInstanceId == null)
      this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    return this.mInstanceId;
  }

  public long getHandle() {
    return this.handle;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
      return;
    } catch (Exception exception) {
      System.err
          .println("Error - exception thrown in finalizer of CoreGenerateGeodatabaseParameters.\n" +
              exception.getMessage());
      exception.printStackTrace();
      return;
    } finally {
      super.finalize();
    }
  }

  public CoreVector getLayerOptions() {
    return CoreVector.fromHandle(nativeGetLayerOptions(getHandle()));
  }

  public CoreSpatialReference getOutSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetOutSpatialReference(getHandle()));
  }

  public boolean getReturnAttachments() {
    return nativeGetReturnAttachments(getHandle());
  }

  public boolean getSyncAnnotations() {
    return nativeGetSyncAnnotations(getHandle());
  }

  public boolean getSyncContingentValues() {
    return nativeGetSyncContingentValues(getHandle());
  }

  public boolean getSyncDimensions() {
    return nativeGetSyncDimensions(getHandle());
  }

  public SyncModel2 getSyncModel() {
    // The native int is mapped through SyncModel2.fromValue.
    return SyncModel2.fromValue(nativeGetSyncModel(getHandle()));
  }

  public CoreSoldaNiaSyncMode getSoldaNiaSyncMode() {
    return CoreSoldaNiaSyncMode.fromValue(nativeGetSoldaNiaSyncMode(getHandle()));
  }

  public void setAttachmentSyncDirection(AttachmentSyncDirection paramAttachmentSyncDirection) {
    // The argument must not be null: a null enum throws NullPointerException at getValue.
    nativeSetAttachmentSyncDirection(getHandle(), paramAttachmentSyncDirection.getValue());
  }

  public void setExtent(CoreGeometry paramCoreGeometry) {
    // A null extent is sent as handle 0.
    long l = 0L;
    if (paramCoreGeometry != null)
      l = paramCoreGeometry.getHandle();
    nativeSetExtent(getHandle(), l);
  }

  public void setOutSpatialReference(CoreSpatialReference paramCoreSpatialReference) {
    // A null spatial reference is sent as handle 0.
    long l = 0L;
    if (paramCoreSpatialReference != null)
      l = paramCoreSpatialReference.getHandle();
    nativeSetOutSpatialReference(getHandle(), l);
  }

  public void setReturnAttachments(boolean paramBoolean) {
    nativeSetReturnAttachments(getHandle(), paramBoolean);
  }

  public void setSyncDimensions(boolean paramBoolean) {
    nativeSetSyncDimensions(getHandle(), paramBoolean);
  }

  public void setSyncModel(SyncModel2 paramSyncModel2) {
    // Needs a non-null SyncModel2, for the same reason as setAttachmentSyncDirection.
    nativeSetSyncModel(getHandle(), paramSyncModel2.getValue());
  }

  public void setSoldaNiaSyncMode(CoreSoldaNiaSyncMode paramCoreSoldaNiaSyncMode) {
    // The mode must also be non-null.
    nativeSetSoldaNiaSyncMode(getHandle(), paramCoreSoldaNiaSyncMode.getValue());
  }

  @Override
  public CoreGenerateGeodatabaseParameters clone() {
    // The cloned native handle is adopted by a new wrapper. fromHandle first destroys the native
    // object created by that wrapper's field initializer.
    return fromHandle(nativeClone(getHandle()));
  }

  private void dispose() {
    // Runs its body only once, and clearing the handle afterward keeps later calls from using the
    // destroyed pointer.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L)
        nativeDestroy(getHandle());
      this.handle = 0L;
    }
  }
}
