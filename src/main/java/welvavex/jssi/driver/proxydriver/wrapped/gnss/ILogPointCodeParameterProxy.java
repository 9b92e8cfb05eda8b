/*
 * Wraps a native point-code parameter as a kind of ILogParameterProxy, setting and reading its
 * code as a Java String through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointCodeParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  public ILogPointCodeParameterProxy(long cPtr, boolean cMemoryOwn) {
    // Upcasts the derived address for the base constructor; both levels share one ownership flag.
    super(WelvavexSsiGnssJNI.ILogPointCodeParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogPointCodeParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogPointCodeParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base release runs after this one and finds ownership already cleared, so the native
    // object is freed at most once.
    super.delete();
  }

  public void setCode(String code) {
    // Sends the String across JNI together with this wrapper, which stays reachable until the call
    // returns.
    WelvavexSsiGnssJNI.ILogPointCodeParameterProxy_setCode(swigCPtr, this, code);
  }

  public String getCode() {
    return WelvavexSsiGnssJNI.ILogPointCodeParameterProxy_getCode(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ILogPointCodeParameterProxy) return ((ILogPointCodeParameterProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
