/*
 * Wraps a native point-name parameter as a kind of ILogParameterProxy, setting and reading its
 * name as a Java String through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointNameParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  public ILogPointNameParameterProxy(long cPtr, boolean cMemoryOwn) {
    // The base constructor receives the upcast address, while this class keeps the derived address
    // for setName, getName and its own delete.
    super(WelvavexSsiGnssJNI.ILogPointNameParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogPointNameParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogPointNameParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called last, so the base sees swigCMemOwn already false and only zeroes its own address.
    super.delete();
  }

  public void setName(String name) {
    // Uses the derived address; after delete() it is 0 and that is what the native side receives.
    WelvavexSsiGnssJNI.ILogPointNameParameterProxy_setName(swigCPtr, this, name);
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ILogPointNameParameterProxy_getName(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ILogPointNameParameterProxy) return ((ILogPointNameParameterProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
