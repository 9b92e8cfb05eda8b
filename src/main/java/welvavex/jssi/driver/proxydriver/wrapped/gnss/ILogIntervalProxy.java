/*
 * Wraps a native interval value as a kind of ILogInfoProxy, exposing a read-only double through
 * WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogIntervalProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogIntervalProxy(long cPtr, boolean cMemoryOwn) {
    // Upcasts the derived address for the base class while keeping the derived one here for
    // getInterval and the derived delete.
    super(WelvavexSsiGnssJNI.ILogIntervalProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogIntervalProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogIntervalProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after the derived release, so the base sees ownership already cleared and only
    // detaches.
    super.delete();
  }

  public double getInterval() {
    return WelvavexSsiGnssJNI.ILogIntervalProxy_getInterval(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ILogIntervalProxy) return ((ILogIntervalProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
