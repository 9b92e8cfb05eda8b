/*
 * Typed view of serial-port settings: a port number read and written on the native object. It sits
 * under IConnectionParameterExternalSettingsProxy, so the constructor passes that class the upcast
 * address and keeps the derived one for getPort, setPort and the type query.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterSerialSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterSerialSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterSerialSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees through this type's native delete when owning, then calls the parent's delete with
   * swigCMemOwn already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterSerialSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterSerialSettingsProxy)
      equal = ((IConnectionParameterSerialSettingsProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public int getPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_getPort(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * No range check is made here; the int goes to the native call unchanged.
   */
  public void setPort(int port) {
    WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_setPort(swigCPtr, this, port);
  }
}
