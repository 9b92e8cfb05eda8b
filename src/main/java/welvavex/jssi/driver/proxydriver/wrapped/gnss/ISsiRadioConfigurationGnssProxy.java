/*
 * Wraps a native GNSS radio configuration interface through JNI calls in WelvavexSsiGnssJNI.
 * Callers list or test supported radio protocols, create a configuration for one protocol, and
 * read or set the active configuration. All of these use IRadioConfigurationGnssProxy objects,
 * whose ownership depends on which method produced them.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRadioConfigurationGnssProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiRadioConfigurationGnssProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRadioConfigurationGnssProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiRadioConfigurationGnssProxy getSsiRadioConfigurationGnss(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_getSsiRadioConfigurationGnss(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);

    // The wrapper is non-owning, so deleting it never frees the native interface; a zero pointer
    // yields null.
    return (cPtr == 0) ? null : new ISsiRadioConfigurationGnssProxy(cPtr, false);
  }

  public IRadioConfigurationGnssProxy createRadioConfiguration(RadioProtocolTypeProxy protocol) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_createRadioConfiguration(swigCPtr, this, protocol.swigValue());

    // The created configuration belongs to the returned wrapper and is freed when that wrapper is
    // deleted or finalized; a zero pointer yields null.
    return (cPtr == 0) ? null : new IRadioConfigurationGnssProxy(cPtr, true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRadioConfigurationGnssProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiRadioConfigurationGnssProxy) && (((ISsiRadioConfigurationGnssProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public IRadioConfigurationGnssProxy getRadioConfiguration() {
    // Unlike createRadioConfiguration, there is no zero check here: a zero pointer still yields a
    // non-null, non-owning wrapper whose pointer is zero.
    return new IRadioConfigurationGnssProxy(WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_getRadioConfiguration(swigCPtr, this), false);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean isSupported(RadioProtocolTypeProxy type) {
    return WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public RadioProtocolTypeVector listSupportedRadioProtocols() {
    // The returned vector wrapper owns the native protocol list it receives.
    return new RadioProtocolTypeVector(WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_listSupportedRadioProtocols(swigCPtr, this), true);
  }

  public void setRadioConfiguration(IRadioConfigurationGnssProxy config) {
    // The configuration crosses as its native pointer, zero for null, with the wrapper itself
    // passed alongside.
    WelvavexSsiGnssJNI.ISsiRadioConfigurationGnssProxy_setRadioConfiguration(swigCPtr, this, IRadioConfigurationGnssProxy.getCPtr(config), config);
  }

}
