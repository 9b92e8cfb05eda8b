/*
 * Wraps a native high-power-laser direct-reflex target. It adds a laser-offset query to the
 * laser-pointer controls it inherits, and its constructor and delete chain to the direct-reflex
 * parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDirectReflexHighPowerLaserTargetProxy extends IDirectReflexTargetProxy {
  private long swigCPtr;

  public IDirectReflexHighPowerLaserTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDirectReflexHighPowerLaserTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDirectReflexHighPowerLaserTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning handle calls the native delete. Instances built with cMemoryOwn false just
      // drop their pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDirectReflexHighPowerLaserTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IDirectReflexHighPowerLaserTargetProxy)
      equal = (((IDirectReflexHighPowerLaserTargetProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * Read from the native object on every call; nothing is cached in Java.
   */
  public double getLaserOffset() {
    return WelvavexSsiTotalStationJNI.IDirectReflexHighPowerLaserTargetProxy_getLaserOffset(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
