/*
 * Wraps a native interval parameter as a kind of ILogParameterProxy, writing and reading a double
 * interval through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogIntervalParameterProxy extends ILogParameterProxy {
  /**
   * Address of the object as this derived type; the base class keeps a separate, upcast address
   * for its own calls.
   */
  private long swigCPtr;

  public ILogIntervalParameterProxy(long cPtr, boolean cMemoryOwn) {
    // The derived address is converted to the base address before the base constructor stores it,
    // and ownership goes into the shared swigCMemOwn flag.
    super(WelvavexSsiGnssJNI.ILogIntervalParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogIntervalParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogIntervalParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // super.delete() then finds swigCMemOwn already false, so it only zeroes the base address and
    // frees nothing a second time.
    super.delete();
  }

  public void setInterval(double interval) {
    WelvavexSsiGnssJNI.ILogIntervalParameterProxy_setInterval(swigCPtr, this, interval);
  }

  public double getInterval() {
    return WelvavexSsiGnssJNI.ILogIntervalParameterProxy_getInterval(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ILogIntervalParameterProxy) return ((ILogIntervalParameterProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
