/*
 * Gives Java code access to a native radio configuration interface, forwarding calls by native
 * address to the JNI bridge class. getSsiRadioConfiguration obtains a non-owning proxy from a
 * general interface proxy. Callers list or check supported radio modes, create a configuration for
 * a chosen mode, and apply it with setRadioConfiguration, or read the current one with
 * getRadioConfiguration.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRadioConfigurationTSProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiRadioConfigurationTSProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRadioConfigurationTSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiRadioConfigurationTSProxy getSsiRadioConfiguration(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_getSsiRadioConfiguration(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // Returns null when the interface has no radio configuration capability; the proxy does not
    // own the native object.
    return (cPtr == 0) ? null : new ISsiRadioConfigurationTSProxy(cPtr, false);
  }

  public IRadioConfigurationTSProxy createRadioConfiguration(RadioModeProxy mode) {
    // A null mode throws NullPointerException from swigValue before the native call.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_createRadioConfiguration(swigCPtr, this, mode.swigValue());
    // The new configuration is owned by the returned proxy, so it is freed when that proxy is
    // deleted or finalized.
    return (cPtr == 0) ? null : new IRadioConfigurationTSProxy(cPtr, true);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiRadioConfigurationTSProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiRadioConfigurationTSProxy)
      equal = (((ISsiRadioConfigurationTSProxy)obj).swigCPtr == swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
            delete();
  }

  public IRadioConfigurationTSProxy getRadioConfiguration() {
    // Wrapped as non-owning, so deleting this proxy leaves the native configuration in place; the
    // address is not checked for zero here.
    return new IRadioConfigurationTSProxy(WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_getRadioConfiguration(swigCPtr, this), false);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean isSupported(RadioModeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public RadioModeVector listSupportedRadioModes() {
    // The returned vector owns its native storage.
    return new RadioModeVector(WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_listSupportedRadioModes(swigCPtr, this), true);
  }

  public void setRadioConfiguration(IRadioConfigurationTSProxy configuration) {
    // The configuration is passed by its native address together with its proxy; a null
    // configuration gives address zero.
    WelvavexSsiTotalStationJNI.ISsiRadioConfigurationTSProxy_setRadioConfiguration(swigCPtr, this, IRadioConfigurationTSProxy.getCPtr(configuration), configuration);
  }

}
