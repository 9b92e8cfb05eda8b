/*
 * Gives Java code access to a native interface that reports a carrier wave length and a refractive
 * index as doubles, obtained through getSsiPpmCorrectionParameter from a general interface proxy.
 * Every getter forwards its native address to the JNI bridge class, and delete detaches the
 * derived address before the base class handles its own.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiPpmCorrectionParameterProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiPpmCorrectionParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiPpmCorrectionParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiPpmCorrectionParameterProxy getSsiPpmCorrectionParameter(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getSsiPpmCorrectionParameter(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // Null means the interface lacks this capability; otherwise the proxy does not own the native
    // object.
    return (cPtr == 0) ? null : new ISsiPpmCorrectionParameterProxy(cPtr, false);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiPpmCorrectionParameterProxy(swigCPtr);
      }
      // Runs for owned and non-owning proxies alike, so later getter calls pass a zero address.
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiPpmCorrectionParameterProxy)
      equal = (((ISsiPpmCorrectionParameterProxy)obj).swigCPtr == swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
            delete();
  }

  public double getCarrierWaveLength() {
    return WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getCarrierWaveLength(swigCPtr, this);
  }

  public double getRefractiveIndex() {
    return WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getRefractiveIndex(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    // Truncates the address to its low 32 bits, matching equals, which compares full addresses.
    return (int)swigCPtr;
  }

}
