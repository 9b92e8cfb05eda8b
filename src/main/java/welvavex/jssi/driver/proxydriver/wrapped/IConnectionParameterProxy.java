/*
 * Wraps a native connection-parameter object behind a raw address and forwards its calls through
 * WelvavexSsiCommonJNI. The static getters take a generic wrapper and return a typed, non-owning
 * view, such as Puk, Radio, Serial, TCP/IP, USB or Wifi, so callers can move from a generic
 * parameter to its concrete settings. Ownership lives in swigCMemOwn, and delete or finalize
 * zeroes the address, so any later accessor call passes 0 to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterProxy {
  /**
   * Native address, or 0 after delete. Subclasses keep their own address, and this field holds the
   * upcast base address they pass in.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object. It is protected so subclass delete methods
   * can clear it before super.delete runs.
   */
  protected boolean swigCMemOwn;

  public IConnectionParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The raw address is passed together with the Java reference, which keeps the wrapper reachable
   * during the native call. A returned 0 becomes null; any other value is wrapped with cMemoryOwn
   * false, so deleting the view never frees native memory. Every typed getter below follows these
   * same steps.
   */
  public static IConnectionParameterBluetoothSettingsProxy getBluetoothSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getBluetoothSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterBluetoothSettingsProxy(cPtr, false);
  }

  /**
   * Null maps to 0, so a static getter given null passes 0 to the native side rather than throwing
   * here.
   */
  public static long getCPtr(IConnectionParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IConnectionParameterDiagnosticSettingsProxy getDiagnosticSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getDiagnosticSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterDiagnosticSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterExternalSettingsProxy getExternalSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getExternalSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterExternalSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterPinProxy getPinSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getPinSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterPinProxy(cPtr, false);
  }

  public static IConnectionParameterPukProxy getPukSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getPukSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterPukProxy(cPtr, false);
  }

  public static IConnectionParameterRadioSettingsProxy getRadioSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getRadioSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterRadioSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterSerialNumberProxy getSerialNumberSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getSerialNumberSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterSerialNumberProxy(cPtr, false);
  }

  public static IConnectionParameterSerialSettingsProxy getSerialSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getSerialSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterSerialSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterTCPIPSettingsProxy getTCPIPSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getTCPIPSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterTCPIPSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterUSBSettingsProxy getUSBSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getUSBSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterUSBSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterWifiSettingsProxy getWifiSettings(IConnectionParameterProxy iConnectionParameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getWifiSettings(getCPtr(iConnectionParameter), iConnectionParameter);
    return (cPtr == 0) ? null : new IConnectionParameterWifiSettingsProxy(cPtr, false);
  }

  /**
   * The flag is cleared before the native delete, so repeated or concurrent calls free the object
   * at most once. The address is zeroed even for non-owning wrappers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is the native address, so two wrappers around one pointer are equal. After delete,
   * any two deleted wrappers are equal because both hold 0.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterProxy)
      equal = ((IConnectionParameterProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterProxy_getConnectionParameterType(swigCPtr, this));
  }

  /**
   * Keeps the low 32 bits, e.g. address 0x100000010 hashes to 16, so equal wrappers always share a
   * hash.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

}
