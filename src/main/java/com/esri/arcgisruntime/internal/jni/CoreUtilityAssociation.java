/*
 * Wraps a native utility association handle, exposing its type, fraction along an edge,
 * containment visibility, geometry, global id and the elements at each end. Every getter reads
 * through the current handle and passes any returned native handle to the matching fromHandle. The
 * handle is adopted by fromHandle and released once, through nativeDestroy, when the wrapper is
 * finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssociation {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle gives null. A nonzero one becomes owned by the returned wrapper, which destroys
   * it on finalization.
   */
  public static CoreUtilityAssociation fromHandle(long handle) {
    CoreUtilityAssociation result = null;
    CoreUtilityAssociation instance;
    if (handle != 0L) {
      instance = new CoreUtilityAssociation();
      if (instance.nativeHandle != 0L) {
        nativeDestroy(instance.nativeHandle);
      }

      instance.nativeHandle = handle;
      result = instance;
    }

    return result;
  }

  private void releaseHandle() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.nativeHandle = 0L;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native int nativeGetAssociationType(long handle);

  private static native double nativeGetFractionAlongEdge(long handle);

  private static native long nativeGetFromElement(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native long nativeGetGlobalId(long handle);

  private static native boolean nativeGetIsContainmentVisible(long handle);

  private static native long nativeGetToElement(long handle);

  public UtilityAssociationType getAssociationType() {
    return UtilityAssociationType.fromValue(nativeGetAssociationType(this.getHandle()));
  }

  public double getFractionAlongEdge() {
    return nativeGetFractionAlongEdge(this.getHandle());
  }

  /**
   * A nonzero native result is wrapped in a new CoreUtilityElement and 0 gives null. getToElement
   * works the same way for the other end of the association.
   */
  public CoreUtilityElement getFromElement() {
    return CoreUtilityElement.fromHandle(nativeGetFromElement(this.getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(nativeGetGeometry(this.getHandle()));
  }

  public CoreGUID getGlobalId() {
    return CoreGUID.fromHandle(nativeGetGlobalId(this.getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssociation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public long getHandle() {
    return this.nativeHandle;
  }

  public boolean isContainmentVisible() {
    return nativeGetIsContainmentVisible(this.getHandle());
  }

  public CoreUtilityElement getToElement() {
    return CoreUtilityElement.fromHandle(nativeGetToElement(this.getHandle()));
  }

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
