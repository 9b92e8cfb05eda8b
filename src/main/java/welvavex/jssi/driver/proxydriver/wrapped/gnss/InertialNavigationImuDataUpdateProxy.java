/*
 * Wraps a native IMU data update that carries one InertialNavigationImuDataProxy reading. It is
 * built from a reading or copied from another update, and the new native object is always owned by
 * this wrapper. getInertialNavigationImuData returns a fresh Java wrapper each time, and delete or
 * finalize frees this update once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class InertialNavigationImuDataUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public InertialNavigationImuDataUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(InertialNavigationImuDataUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_InertialNavigationImuDataUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public InertialNavigationImuDataUpdateProxy(InertialNavigationImuDataProxy inertialNavigationImuData) {
    // Passes the reading's address and the reading itself; the new native update is owned by this
    // wrapper.
    this(WelvavexSsiGnssJNI.new_InertialNavigationImuDataUpdateProxy__SWIG_0(InertialNavigationImuDataProxy.getCPtr(inertialNavigationImuData), inertialNavigationImuData), true);
  }

  public InertialNavigationImuDataUpdateProxy(InertialNavigationImuDataUpdateProxy update) {
    // Copies another update into a new native object owned here.
    this(WelvavexSsiGnssJNI.new_InertialNavigationImuDataUpdateProxy__SWIG_1(InertialNavigationImuDataUpdateProxy.getCPtr(update), update), true);
  }

  /**
   *\return Related InertialNavigationImuData.
   */
  public InertialNavigationImuDataProxy getInertialNavigationImuData() {
    // The returned wrapper owns the native result, so it frees that object itself; each call makes
    // a new wrapper.
    return new InertialNavigationImuDataProxy(WelvavexSsiGnssJNI.InertialNavigationImuDataUpdateProxy_getInertialNavigationImuData(swigCPtr, this), true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof InertialNavigationImuDataUpdateProxy)
      equal = ((InertialNavigationImuDataUpdateProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
