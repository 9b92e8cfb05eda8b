/*
 * Typed view that stores a PUK string on the native parameter and is reached through
 * IConnectionParameterProxy.getPukSettings. The constructor gives the base class an upcast address
 * and keeps the derived address for getPuk, setPuk and the type query.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterPukProxy extends IConnectionParameterProxy {
  /**
   * Derived-type address; it shadows the base class's private field, which holds the upcast
   * address.
   */
  private long swigCPtr;

  public IConnectionParameterPukProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterPukProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterPukProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees through the derived native delete when owning, clearing swigCMemOwn first so
   * super.delete only zeroes the base address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterPukProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterPukProxy)
      equal = ((IConnectionParameterPukProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterPukProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getPuk() {
    return WelvavexSsiCommonJNI.IConnectionParameterPukProxy_getPuk(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setPuk(String puk) {
    WelvavexSsiCommonJNI.IConnectionParameterPukProxy_setPuk(swigCPtr, this, puk);
  }

}
