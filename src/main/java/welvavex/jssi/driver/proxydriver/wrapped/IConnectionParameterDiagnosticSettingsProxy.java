/*
 * Describes diagnostic connection settings as a connection parameter. It reports its own parameter
 * type and stores key-value string pairs through set. It keeps its own native address beside the
 * base class's converted one, and its delete frees the object once before handing on to the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterDiagnosticSettingsProxy extends IConnectionParameterProxy {
  /**
   * Address as this derived type, separate from the base address.
   */
  private long swigCPtr;

  public IConnectionParameterDiagnosticSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // Native code converts the address for the base class, and both levels share one ownership
    // flag.
    super(WelvavexSsiCommonJNI.IConnectionParameterDiagnosticSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterDiagnosticSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterDiagnosticSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object anObject) {
    if (this == anObject) {
      return true;
    }
    if (anObject instanceof IConnectionParameterDiagnosticSettingsProxy) {
      IConnectionParameterDiagnosticSettingsProxy anIConnectionParameterDiagnosticSettingsProxy = (IConnectionParameterDiagnosticSettingsProxy)anObject;
      return (anIConnectionParameterDiagnosticSettingsProxy.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterDiagnosticSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Both strings go to native code as given. This wrapper offers no getter, so values can be set
   * but not read back here.
   */
  public void set(String key, String data) {
    WelvavexSsiCommonJNI.IConnectionParameterDiagnosticSettingsProxy_set(swigCPtr, this, key, data);
  }

}
