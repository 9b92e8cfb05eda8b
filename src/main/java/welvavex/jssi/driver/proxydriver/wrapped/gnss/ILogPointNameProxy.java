/*
 * Wraps a native point-name value as a kind of ILogInfoProxy, exposing its name as a read-only
 * Java String.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointNameProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogPointNameProxy(long cPtr, boolean cMemoryOwn) {
    // Converts the derived address to the base address expected by ILogInfoProxy before storing
    // both.
    super(WelvavexSsiGnssJNI.ILogPointNameProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogPointNameProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogPointNameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Follows the derived release so the base only detaches and never frees the object a second
    // time.
    super.delete();
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ILogPointNameProxy_getName(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ILogPointNameProxy) return ((ILogPointNameProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
