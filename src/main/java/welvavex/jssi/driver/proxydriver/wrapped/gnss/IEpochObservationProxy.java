/*
 * Reads the epoch value of a native observation through WelvavexSsiGnssJNI. The derived address is
 * kept here, and the upcast address is given to IGNSSObservationProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IEpochObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IEpochObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IEpochObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IEpochObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees through the derived deleter when owned, which clears the inherited flag before
   * super.delete() runs.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IEpochObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getEpoch() {
    return WelvavexSsiGnssJNI.IEpochObservationProxy_getEpoch(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IEpochObservationProxy)
      return ((IEpochObservationProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
