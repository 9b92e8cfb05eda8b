/*
 * Exposes the sensitivity setting of a native radio configuration, converting between the
 * RadioSensitivityModeProxy enum and the native integer on each get and set. Callers can check one
 * mode with isSensitivityModeSupported or fetch the full list before setting, but setSensitivity
 * does no support check on the Java side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationSensitivityProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  public IRadioConfigurationSensitivityProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationSensitivityProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationSensitivityProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public RadioSensitivityModeProxy getSensitivity() {
    // swigToEnum maps the native integer back to an enum constant.
    return RadioSensitivityModeProxy.swigToEnum(WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_getSensitivity(swigCPtr, this));
  }

  public void setSensitivity(RadioSensitivityModeProxy sensitivity) {
    // A null mode throws NullPointerException here, before any native call is made.
    WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_setSensitivity(swigCPtr, this, sensitivity.swigValue());
  }

  public boolean isSensitivityModeSupported(RadioSensitivityModeProxy sensitivityMode) {
    return WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_isSensitivityModeSupported(swigCPtr, this, sensitivityMode.swigValue());
  }

  public RadioSensitivityModeVector listSupportedSensitivityModes() {
    // The vector is created with ownership true, so deleting this Java wrapper frees the native
    // list.
    return new RadioSensitivityModeVector(WelvavexSsiGnssJNI.IRadioConfigurationSensitivityProxy_listSupportedSensitivityModes(swigCPtr, this), true);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationSensitivityProxy) &&
      ((IRadioConfigurationSensitivityProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
