/*
 * Wraps a native satellite mask that collects mask parameter objects. addParameter passes each
 * parameter by native address. getParameters exposes the collection as a vector that borrows this
 * mask's memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteMaskProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteMaskProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SatelliteMaskProxy() {
    this(
        WelvavexSsiGnssJNI.new_SatelliteMaskProxy(),
        true);
  }

  public static long getCPtr(SatelliteMaskProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void addParameter(ISatelliteMaskParameterProxy parameter) {
    // A null parameter becomes address 0 through getCPtr.
    WelvavexSsiGnssJNI.SatelliteMaskProxy_addParameter(
        swigCPtr,
        this,
        ISatelliteMaskParameterProxy.getCPtr(parameter),
        parameter);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees native memory, and ownership is cleared first so later calls
      // skip the free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteMaskProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteMaskProxy &&
        ((SatelliteMaskProxy) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public ISatelliteMaskParameterVector getParameters() {
    return new ISatelliteMaskParameterVector(
        WelvavexSsiGnssJNI.SatelliteMaskProxy_getParameters(
            swigCPtr,
            this),
        false);
  }

  @Override
  public int hashCode() {
    return ((int) swigCPtr);
  }
}
