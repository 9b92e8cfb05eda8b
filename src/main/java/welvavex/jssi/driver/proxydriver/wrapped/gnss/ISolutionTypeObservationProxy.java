/*
 * Observation wrapper that reports the solution type, fetched as an integer from native code and
 * mapped to an enum constant on each call. Construction and delete() follow the same two-handle
 * pattern as the other observation wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISolutionTypeObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public ISolutionTypeObservationProxy(long cPtr, boolean cMemoryOwn) {
super(WelvavexSsiGnssJNI.ISolutionTypeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISolutionTypeObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISolutionTypeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SolutionTypeProxy getSolutionType() {
    // Nothing is cached, so repeated calls reflect whatever the native object reports at that
    // moment.
    return SolutionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISolutionTypeObservationProxy_getSolutionType(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISolutionTypeObservationProxy)
      equal = (((ISolutionTypeObservationProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
