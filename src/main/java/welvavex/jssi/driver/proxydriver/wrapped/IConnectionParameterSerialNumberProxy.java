/*
 * Typed view holding a serial-number string on a native connection parameter. getSerialNumber and
 * setSerialNumber use the derived address, while the base class keeps the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterSerialNumberProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterSerialNumberProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterSerialNumberProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before super.delete, so the object is freed once through this type's
   * delete entry and both stored addresses end at 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterSerialNumberProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Equality and hashCode use the derived address. After delete, every deleted instance therefore
   * equals every other.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterSerialNumberProxy)
      equal = ((IConnectionParameterSerialNumberProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getSerialNumber() {
    return WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_getSerialNumber(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setSerialNumber(String serialNumber) {
    WelvavexSsiCommonJNI.IConnectionParameterSerialNumberProxy_setSerialNumber(swigCPtr, this, serialNumber);
  }

}
