/*
 * Typed view of radio settings: a channel and a network id, each with a minimum and maximum read
 * from the native object. The setters forward values with no range check here. For example, if the
 * channel bounds read back as 1 and 16, setChannel(20) still reaches the native call unchanged.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterRadioSettingsProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterRadioSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The order of steps matters. The derived object is freed and swigCMemOwn cleared before
   * super.delete runs, so the base step sees no ownership and only zeroes its copy.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Only the derived addresses are compared. A plain base wrapper around the same object fails the
   * instanceof test, so it never equals this view.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterRadioSettingsProxy)
      equal = ((IConnectionParameterRadioSettingsProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int getChannel() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannel(swigCPtr, this);
  }

  public int getChannelMaximum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannelMaximum(swigCPtr, this);
  }

  public int getChannelMinimum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannelMinimum(swigCPtr, this);
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public int getNetworkId() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkId(swigCPtr, this);
  }

  public int getNetworkIdMaximum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkIdMaximum(swigCPtr, this);
  }

  public int getNetworkIdMinimum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkIdMinimum(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setChannel(int channel) {
    WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_setChannel(swigCPtr, this, channel);
  }

  public void setNetworkId(int networkId) {
    WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_setNetworkId(swigCPtr, this, networkId);
  }

}
