/*
 * Gives access to the reference system carried by a native GNSS observation. getReferenceSystem
 * wraps the native pointer in a new IReferenceSystemProxy on each call, and the rest of the class
 * handles pointer release together with the IGNSSObservationProxy base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IReferenceSystemObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IReferenceSystemObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IReferenceSystemObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IReferenceSystemObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IReferenceSystemObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public IReferenceSystemProxy getReferenceSystem() {
    long cPtr = WelvavexSsiGnssJNI.IReferenceSystemObservationProxy_getReferenceSystem(swigCPtr, this);
    // A zero pointer gives null; otherwise the wrapper is borrowed, so deleting it leaves the
    // native reference system alone.
    return (cPtr == 0) ? null : new IReferenceSystemProxy(cPtr, false);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IReferenceSystemObservationProxy) &&
      ((IReferenceSystemObservationProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
