/*
 * Wraps a native utility element handle. Getters read its asset group and type, global id, object
 * id, network source, validity, terminal and fraction along an edge. Two setters write the
 * terminal and the fraction to the same native object. Object results are passed to the matching
 * fromHandle, and the handle adopted by fromHandle is destroyed once on finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityElement {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for 0. A nonzero handle becomes owned by the returned element, which destroys it
   * in finalize.
   */
  public static CoreUtilityElement fromHandle(long handle) {
    CoreUtilityElement result = null;
    CoreUtilityElement instance;
    if (handle != 0L) {
      instance = new CoreUtilityElement();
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

  private static native long nativeGetAssetGroup(long handle);

  private static native long nativeGetAssetType(long handle);

  private static native double nativeGetFractionAlongEdge(long handle);

  private static native long nativeGetGlobalId(long handle);

  private static native boolean nativeGetIsValid(long handle);

  private static native long nativeGetNetworkSource(long handle);

  private static native long nativeGetObjectId(long handle);

  private static native long nativeGetTerminal(long handle);

  private static native void nativeSetFractionAlongEdge(long handle, double fractionAlongEdge);

  private static native void nativeSetTerminal(long handle, long terminalHandle);

  public CoreUtilityAssetGroup getAssetGroup() {
    return CoreUtilityAssetGroup.fromHandle(nativeGetAssetGroup(this.getHandle()));
  }

  /**
   * CoreUtilityAssetType.fromHandle maps a 0 result to null, so a zero handle from native code
   * yields null here. A nonzero handle yields a new wrapper that owns it.
   */
  public CoreUtilityAssetType getAssetType() {
    return CoreUtilityAssetType.fromHandle(nativeGetAssetType(this.getHandle()));
  }

  public double getFractionAlongEdge() {
    return nativeGetFractionAlongEdge(this.getHandle());
  }

  public CoreGUID getGlobalId() {
    return CoreGUID.fromHandle(nativeGetGlobalId(this.getHandle()));
  }

  public long getHandle() {
    return this.nativeHandle;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public boolean isValid() {
    return nativeGetIsValid(this.getHandle());
  }

  public CoreSoldaNiaSource getNetworkSource() {
    return CoreSoldaNiaSource.fromHandle(nativeGetNetworkSource(this.getHandle()));
  }

  public long getObjectId() {
    return nativeGetObjectId(this.getHandle());
  }

  /**
   * No range check is made on the Java side; the value goes to native code as given.
   */
  public void setFractionAlongEdge(double fractionAlongEdge) {
    nativeSetFractionAlongEdge(this.getHandle(), fractionAlongEdge);
  }

  public CoreUtilityTerminal getTerminal() {
    return CoreUtilityTerminal.fromHandle(nativeGetTerminal(this.getHandle()));
  }

  /**
   * A null terminal is passed to native code as handle 0. Otherwise the terminal's current handle
   * is passed.
   */
  public void setTerminal(CoreUtilityTerminal terminal) {
    nativeSetTerminal(this.getHandle(), terminal != null ? terminal.getHandle() : 0L);
  }

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
