/*
 * Typed view of USB settings: vendor and product ids stored on the native object, reached through
 * IConnectionParameterProxy.getUSBSettings. Getters and setters use the derived address, while the
 * parent wrapper gets the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterUSBSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterUSBSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterUSBSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * swigCMemOwn is cleared before super.delete, so an owning wrapper frees its object once through
   * this type's native delete, and later steps see no ownership.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterUSBSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterUSBSettingsProxy)
      equal = ((IConnectionParameterUSBSettingsProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public int getProductId() {
    return WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getProductId(swigCPtr, this);
  }

  public int getVendorId() {
    return WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getVendorId(swigCPtr, this);
  }

  /**
   * The int cast keeps the low 32 bits of the derived address, which is the same address equals
   * compares.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Ids travel as Java int with no range check here.
   */
  public void setProductId(int productId) {
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setProductId(swigCPtr, this, productId);
  }

  public void setVendorId(int vendorId) {
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setVendorId(swigCPtr, this, vendorId);
  }

}
