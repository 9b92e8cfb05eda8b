package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native implementation of a mosaic rule.
 */
public class CoreMosaicRule {

  /**
   * Guards dispose so the native rule is destroyed at most once, even if dispose runs again.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native handle to the mosaic rule implementation object.
   */
  protected long handle;

  static {
    // Runs once when the class loads, so the runtime is initialized before any native method of
    // this class is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Constructs a default {@link CoreMosaicRule}.
   */
  public CoreMosaicRule() {
    // Each instance owns the native rule it creates; finalization destroys it.
    handle = nativeCreate();
  }

  /**
   * Returns null for a zero pointer. The constructor used here creates its own native rule, which
   * must be destroyed before the pointer is adopted, or it leaks.
   */
  public static CoreMosaicRule fromHandle(long pointer) {
    CoreMosaicRule result = null;
    if (pointer != 0) {
      result = new CoreMosaicRule();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = pointer;
    }
    return result;
  }

  /**
   * Gets the native handle.
   *
   * @return The native handle.
   */
  public long getHandle() {
    return handle;
  }

  /**
   * Gets the sort order. If {@code true}, the order is ascending. If {@code false}, the order is descending.
   */
  public boolean isAscending() { return nativeGetIsAscending(getHandle()); }

  /**
   * Gets the item rendering rule.
   *
   * @return The item rendering rule.
   */
  public CoreRenderingRule getItemRenderingRule() { return CoreRenderingRule.fromHandle(nativeGetItemRenderingRule(getHandle())); }

  /**
   * Gets the lock raster IDs.
   *
   * @return The lock ID vector of rasters.
   */
  public CoreVector getLockRasterIds() { return CoreVector.fromHandle(nativeGetLockRasterIds(getHandle())); }

  /**
   * Gets the mosaic method.
   */
  public MosaicMethod getMosaicMethod() { return MosaicMethod.fromValue(nativeGetMosaicMethod(getHandle())); }

  /**
   * Gets the mosaic operation.
   */
  public MosaicOperation getMosaicOperation() { return MosaicOperation.fromValue(nativeGetMosaicOperation(getHandle())); }

  /**
   * Gets the raster IDs.
   *
   * @return The vector of raster IDs.
   */
  public CoreVector getRasterIds() { return CoreVector.fromHandle(nativeGetRasterIds(getHandle())); }

  /**
   * Gets the sort field.
   *
   * @return Sort field to use in sorting rasters.
   */
  public String getSortField() {
    // Native code returns the text as UTF-8 bytes. A null array stays null rather than becoming an
    // empty string.
    byte[] chars = nativeGetSortField(getHandle());
    String result = null;
    if (chars != null) {
      try {
        // UTF-8 is a charset every Java platform must support, so the checked exception is only
        // wrapped here.
        result = new String(chars, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  /**
   * Gets the sort value.
   *
   * @return The sort value.
   */
  public String getSortValue() {
    // Same decoding as getSortField: UTF-8 bytes, with null kept as null.
    byte[] chars = nativeGetSortValue(getHandle());
    String result = null;
    if (chars != null) {
      try {
        result = new String(chars, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }


  /**
   * Gets the viewpoint.
   *
   * @return The viewpoint.
   */
  public CoreViewpoint getViewpoint() { return CoreViewpoint.fromHandle(nativeGetViewpoint(getHandle())); }

  /**
   * Gets the where clause.
   *
   * @return The where clause.
   */
  public String getWhereClause() {
    // Same decoding as getSortField: UTF-8 bytes, with null kept as null.
    byte[] chars = nativeGetWhereClause(getHandle());
    String result = null;
    if (chars != null) {
      try {
        result = new String(chars, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  /**
   * Sets the sort order. If true, the order is ascending. If false, the order is descending.
   */
  public void setIsAscending(boolean ascending) { nativeSetIsAscending(getHandle(), ascending); }

  /**
   * Sets the item rendering rule.
   */
  public void setItemRenderingRule(CoreRenderingRule renderingRule) { nativeSetItemRenderingRule(getHandle(), renderingRule != null ? renderingRule.getHandle() : 0); }

  /**
   * Sets the mosaic method.
   */
  public void setMosaicMethod(MosaicMethod mosaicMethod) { nativeSetMosaicMethod(getHandle(), mosaicMethod.getValue()); }

  /**
   * Sets the mosaic operation.
   */
  public void setMosaicOperation(MosaicOperation mosaicOperation) { nativeSetMosaicOperation(getHandle(), mosaicOperation.getValue()); }

  /**
   * Sets the sort field.
   */
  public void setSortField(String sortField) { nativeSetSortField(getHandle(), sortField); }

  /**
   * Sets the sort value.
   */
  public void setSortValue(String sortValue) { nativeSetSortValue(getHandle(), sortValue); }

  /**
   * Sets the viewpoint.
   */
  public void setViewpoint(CoreViewpoint viewpoint) { nativeSetViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0); }

  /**
   * Sets the where clause.
   */
  public void setWhereClause(String whereClause) { nativeSetWhereClause(getHandle(), whereClause); }

  private static native long nativeCreate();
  /**
   * Public so code holding a raw pointer can destroy it, as fromPointer does with a discarded
   * handle.
   */
  public static native void nativeDestroy(long nativeHandle);
  private static native boolean nativeGetIsAscending(long nativeHandle);
  private static native long nativeGetItemRenderingRule(long nativeHandle);
  private static native long nativeGetLockRasterIds(long nativeHandle);
  private static native int nativeGetMosaicMethod(long nativeHandle);
  private static native int nativeGetMosaicOperation(long nativeHandle);
  private static native long nativeGetRasterIds(long nativeHandle);
  private static native byte[] nativeGetSortField(long nativeHandle);
  private static native byte[] nativeGetSortValue(long nativeHandle);
  private static native long nativeGetViewpoint(long nativeHandle);
  private static native byte[] nativeGetWhereClause(long nativeHandle);
  private static native void nativeSetIsAscending(long nativeHandle, boolean ascending);
  private static native void nativeSetItemRenderingRule(long nativeHandle, long renderingRule);
  private static native void nativeSetMosaicMethod(long nativeHandle, int mosaicMethod);
  private static native void nativeSetMosaicOperation(long nativeHandle, int mosaicOperation);
  private static native void nativeSetSortField(long nativeHandle, String sortField);
  private static native void nativeSetSortValue(long nativeHandle, String sortValue);
  private static native void nativeSetViewpoint(long nativeHandle, long viewpoint);
  private static native void nativeSetWhereClause(long nativeHandle, String whereClause);

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // A zero handle is never passed to nativeDestroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle means getPointer returns 0 after disposal rather than a freed address.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // An exception from dispose is logged, not thrown, so super.finalize still runs.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMosaicRule.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetAscending(long handle);
  private static native void nativeSetAscending(long handle, boolean value);

  public boolean getAscending() {
    return nativeGetAscending(getHandle());
  }

  public void setAscending(boolean value) {
    nativeSetAscending(getHandle(), value);
  }
}
