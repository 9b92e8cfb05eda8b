/*
 * Base wrapper for native Wi-Fi parameters, holding a long pointer and an ownership flag that
 * subclasses inherit. It reports the parameter type. Four static helpers turn a base wrapper into
 * the channel, encryption, restrictions or SSID wrapper, each through its own native lookup.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IWifiParameterProxy {
  /**
   * Shared with subclasses: once a subclass delete has set it false, this class's delete only
   * zeroes its pointer and skips delete_IWifiParameterProxy.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IWifiParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    this.delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WifiParameterTypeProxy getParameterType() {
    return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterProxy_getParameterType(swigCPtr, this));
  }

  public static IWifiParameterChannelProxy getWifiParameterChannel(IWifiParameterProxy obj) {
    // Every helper follows the same pattern. A null obj becomes pointer 0, a native result of 0
    // yields null, and any other pointer is wrapped without ownership, so deleting the returned
    // wrapper makes no native delete call.
    long cPtr = WelvavexSsiCommonJNI.IWifiParameterProxy_getWifiParameterChannel(IWifiParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IWifiParameterChannelProxy(cPtr, false);
  }

  public static IWifiParameterEncryptionProxy getWifiParameterEncryption(IWifiParameterProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IWifiParameterProxy_getWifiParameterEncryption(IWifiParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IWifiParameterEncryptionProxy(cPtr, false);
  }

  public static IWifiParameterRestrictionsProxy getWifiParameterRestrictions(IWifiParameterProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IWifiParameterProxy_getWifiParameterRestrictions(IWifiParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IWifiParameterRestrictionsProxy(cPtr, false);
  }

  public static IWifiParameterSSIDProxy getWifiParameterSSID(IWifiParameterProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IWifiParameterProxy_getWifiParameterSSID(IWifiParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IWifiParameterSSIDProxy(cPtr, false);
  }

  public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof IWifiParameterProxy)
          equal = (((IWifiParameterProxy)obj).swigCPtr == this.swigCPtr);
      return equal;
  }

  public int hashCode() {
      // The int cast keeps only the low 32 bits of the pointer. Distinct pointers can therefore
      // share a hash, but equal wrappers always hash alike.
      return (int) swigCPtr;
  }
}
