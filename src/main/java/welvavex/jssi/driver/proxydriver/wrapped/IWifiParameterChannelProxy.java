/*
 * Wraps a native Wi-Fi channel parameter: it reads and sets the selected channel and asks which
 * channels are supported. Enum values cross JNI as ints, sent through swigValue and read back
 * through swigToEnum. This class clears the inherited swigCMemOwn flag before calling
 * super.delete, so the IWifiParameterProxy delete only zeroes its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IWifiParameterChannelProxy extends IWifiParameterProxy {
  private long swigCPtr;

  public IWifiParameterChannelProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IWifiParameterChannelProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiParameterChannelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    this.delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiParameterChannelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ChannelProxy getChannel() {
    return ChannelProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterChannelProxy_getChannel(swigCPtr, this));
  }

  public WifiParameterTypeProxy getParameterType() {
    return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterChannelProxy_getParameterType(swigCPtr, this));
  }

  public boolean isSupported(ChannelProxy channelType) {
    // A null channelType throws NullPointerException at swigValue, before any native call.
    return WelvavexSsiCommonJNI.IWifiParameterChannelProxy_isSupported(swigCPtr, this, channelType.swigValue());
  }

  public ChannelVector listSupportedChannel() {
    // The returned vector wrapper is marked as owner, so its own delete or finalize handles the
    // native list's release.
    return new ChannelVector(WelvavexSsiCommonJNI.IWifiParameterChannelProxy_listSupportedChannel(swigCPtr, this), true);
  }

  public void setChannel(ChannelProxy value) {
    WelvavexSsiCommonJNI.IWifiParameterChannelProxy_setChannel(swigCPtr, this, value.swigValue());
  }

  public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof IWifiParameterChannelProxy)
          equal = (((IWifiParameterChannelProxy)obj).swigCPtr == this.swigCPtr);
      return equal;
  }

  public int hashCode() {
      return (int) swigCPtr;
  }
}
