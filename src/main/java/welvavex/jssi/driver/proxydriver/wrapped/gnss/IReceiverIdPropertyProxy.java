/*
 * Lets code get a receiver id view of a generic sensor property: getReceiverIdProperty asks native
 * code for a matching pointer and wraps it, giving null when none exists. The class otherwise
 * builds on IIntegerSensorProperty and manages its own pointer level.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class IReceiverIdPropertyProxy extends IIntegerSensorProperty {
  private long swigCPtr;

  public IReceiverIdPropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IReceiverIdPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IReceiverIdPropertyProxy getReceiverIdProperty(ISensorPropertyProxy property) {
    // getCPtr turns a null property into pointer 0 before the native lookup.
    long cPtr = WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_getReceiverIdProperty(ISensorPropertyProxy.getCPtr(property), property);
    // The wrapper is borrowed, with ownership false, so deleting it never frees the native object.
    return (cPtr == 0) ? null : new IReceiverIdPropertyProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IReceiverIdPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IReceiverIdPropertyProxy) &&
      ((IReceiverIdPropertyProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
