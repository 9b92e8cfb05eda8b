/*
 * Base handle for a native radio configuration. It reports the radio protocol and offers static
 * accessors, one per configuration proxy type. Each accessor sends the handle's address to native
 * code and wraps a nonzero result in a non-owning proxy of that type, or returns null for 0.
 * Subclasses keep their own address, reach this class through an upcast one and share swigCMemOwn,
 * which delete checks before freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationGnssProxy {
  private long swigCPtr;
  /**
   * Shared with subclasses; whichever delete runs first clears it, so the native object is freed
   * at most once.
   */
  protected boolean swigCMemOwn;

  /**
   * bFutureUse sets ownership: true makes delete free the native object, and false leaves that to
   * whoever created it.
   */
  public IRadioConfigurationGnssProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static IRadioConfigurationAirLinkSpeedProxy getAirLinkSpeed(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    // The handle is taken as an argument rather than as this, so a null tmpThis is accepted and
    // sends address 0 to native code.
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getAirLinkSpeed(
      getCPtr(tmpThis),
      tmpThis
    );
    // The result is built with ownership false, so deleting or finalizing it never frees the
    // native object. A native result of 0 yields null, so callers must check before use.
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationAirLinkSpeedProxy(cPtr, false);
  }

  public static long getCPtr(IRadioConfigurationGnssProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IRadioConfigurationForwardErrorCorrectionProxy getForwardErrorCorrection(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getForwardErrorCorrection(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationForwardErrorCorrectionProxy(cPtr, false);
  }

  public static IRadioConfigurationOutputPowerProxy getOutputPower(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getOutputPower(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationOutputPowerProxy(cPtr, false);
  }

  public static IRadioConfigurationSatelProxy getSatel(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getSatel(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationSatelProxy(cPtr, false);
  }

  public static IRadioConfigurationScramblerProxy getScrambler(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getScrambler(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationScramblerProxy(cPtr, false);
  }

  public static IRadioConfigurationSensitivityProxy getSensitivity(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getSensitivity(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationSensitivityProxy(cPtr, false);
  }

  public static IRadioConfigurationTT450S_HWProxy getTT450s_hw(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTT450s_hw(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationTT450S_HWProxy(cPtr, false);
  }

  /**
   * Returns a Welvavex configuration wrapper even though the method is named Transparent; go by the
   * return type.
   */
  public static IRadioConfigurationWelvavexProxy getTransparent(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTransparent(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationWelvavexProxy(cPtr, false);
  }

  public static IRadioConfigurationTransparentFSTProxy getTransparentFST(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTransparentFST(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationTransparentFSTProxy(cPtr, false);
  }

  public static IRadioConfigurationTrimComm900Proxy getTrimComm900(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTrimComm900(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationTrimComm900Proxy(cPtr, false);
  }

  public static IRadioConfigurationTrimMark2Proxy getTrimMark2(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTrimMark2(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationTrimMark2Proxy(cPtr, false);
  }

  public static IRadioConfigurationTrimMark3Proxy getTrimMark3(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTrimMark3(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationTrimMark3Proxy(cPtr, false);
  }

  public static IRadioConfigurationTrimTalk450SProxy getTrimTalk450s(
    IRadioConfigurationGnssProxy tmpThis
  ) {
    long cPtr = WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getTrimTalk450s(
      getCPtr(tmpThis),
      tmpThis
    );
    return (cPtr == 0)
      ? null
      : new IRadioConfigurationTrimTalk450SProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing swigCMemOwn before the native free, and zeroing swigCPtr after it, make a repeat
      // call do nothing. For example, an explicit delete followed by finalize frees only once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationGnssProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    // Compares this level's stored address, which for a subclass instance is the upcast address it
    // was given.
    if (obj instanceof IRadioConfigurationGnssProxy)
      equal = ((IRadioConfigurationGnssProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  /**
   * Runs when the collector reclaims the object, at no set time; because delete is synchronized,
   * it cannot overlap an explicit delete on another thread.
   */
  public void finalize() {
    delete();
  }

  /**
   * The native call returns an int that swigToEnum maps to a RadioProtocolTypeProxy constant.
   */
  public RadioProtocolTypeProxy getRadioProtocol() {
    return RadioProtocolTypeProxy.swigToEnum(
      WelvavexSsiGnssJNI.IRadioConfigurationGnssProxy_getRadioProtocol(
        swigCPtr,
        this
      )
    );
  }

  /**
   * The cast keeps only the low 32 bits of the address, so distinct handles can share a hash but
   * equal ones never differ.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }
}
