/*
 * Wraps a native service-information object. Its static accessors each take a wrapper, pass that
 * wrapper's native address to JNI and wrap the returned address in a proxy of the matching info
 * type. A returned address of 0 becomes null. Every accessor builds its result with ownership
 * false, so deleting or finalizing a returned proxy drops only the Java reference and never frees
 * the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServiceInfoProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServiceInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when this wrapper owns it, then zeroes the address so that
   * repeated calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServiceInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return (o instanceof IServiceInfoProxy) && ((IServiceInfoProxy) o).swigCPtr == swigCPtr;
  }

  /**
   * Narrows the 64-bit address to an int. Wrappers that are equal under equals share an address
   * and therefore share a hash.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public IServiceInfoProxy() {
    // The native object created here is owned by this wrapper, so delete frees it.
    this(WelvavexSsiTotalStationJNI.new_IServiceInfoProxy(), true);
  }

  public static ILaserHighPowerRuntimeInfoProxy getLaserHighPowerRuntimeInfo(IServiceInfoProxy self) {
    // getCPtr turns a null self into address 0 before the native call. Each accessor below uses
    // the same pattern.
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getLaserHighPowerRuntimeInfo(getCPtr(self), self);
    return (cPtr == 0) ? null : new ILaserHighPowerRuntimeInfoProxy(cPtr, false);
  }

  public static ILaserLowPowerRuntimeInfoProxy getLaserLowPowerRuntimeInfo(IServiceInfoProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getLaserLowPowerRuntimeInfo(getCPtr(self), self);
    return (cPtr == 0) ? null : new ILaserLowPowerRuntimeInfoProxy(cPtr, false);
  }

  public static ILaserNeedsServiceInfoProxy getLaserNeedsServiceInfo(IServiceInfoProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getLaserNeedsServiceInfo(getCPtr(self), self);
    return (cPtr == 0) ? null : new ILaserNeedsServiceInfoProxy(cPtr, false);
  }

  public static INextServiceDateInfoProxy getNextServiceDateInfo(IServiceInfoProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getNextServiceDateInfo(getCPtr(self), self);
    return (cPtr == 0) ? null : new INextServiceDateInfoProxy(cPtr, false);
  }

  public static IRuntimeInfoProxy getRuntimeInfo(IServiceInfoProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getRuntimeInfo(getCPtr(self), self);
    return (cPtr == 0) ? null : new IRuntimeInfoProxy(cPtr, false);
  }

  public static IRuntimeLeftInfoProxy getRuntimeLeftInfo(IServiceInfoProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getRuntimeLeftInfo(getCPtr(self), self);
    return (cPtr == 0) ? null : new IRuntimeLeftInfoProxy(cPtr, false);
  }

  public static IServiceRequiredInfoProxy getServiceRequiredInfo(IServiceInfoProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getServiceRequiredInfo(getCPtr(self), self);
    return (cPtr == 0) ? null : new IServiceRequiredInfoProxy(cPtr, false);
  }

}
