/*
 * Exposes the ratio value of a native initialization observation as a Java double, read fresh
 * through WelvavexSsiGnssJNI on each call. The rest of the class manages the native pointer and
 * its release together with the IGNSSObservationProxy base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRatioAtInitializationObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IRatioAtInitializationObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRatioAtInitializationObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRatioAtInitializationObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRatioAtInitializationObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getRatio() {
    // After delete this passes a zero pointer to native code, so the wrapper must not be deleted
    // while still in use.
    return WelvavexSsiGnssJNI.IRatioAtInitializationObservationProxy_getRatio(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRatioAtInitializationObservationProxy) &&
      ((IRatioAtInitializationObservationProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
