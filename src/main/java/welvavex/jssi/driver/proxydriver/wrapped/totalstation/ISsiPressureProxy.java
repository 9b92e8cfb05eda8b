/*
 * Gives Java code access to a native pressure reading as a double, obtained through getSsiPressure
 * from a general interface proxy and read by forwarding the native address to the JNI bridge
 * class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiPressureProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiPressureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiPressureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiPressureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiPressureProxy getSsiPressure(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiPressureProxy_getSsiPressure(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // A zero address gives null; otherwise the returned proxy does not own, and so never frees,
    // the native object.
    return (cPtr == 0) ? null : new ISsiPressureProxy(cPtr, false);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Only runs when this proxy owns the object; the flag is cleared first so the object is
        // freed once.
        WelvavexSsiTotalStationJNI.delete_ISsiPressureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiPressureProxy)
      equal = (((ISsiPressureProxy)obj).swigCPtr == swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
            delete();
  }

  public double getPressure() {
    // Forwards the stored address, which is zero once delete has run.
    return WelvavexSsiTotalStationJNI.ISsiPressureProxy_getPressure(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
