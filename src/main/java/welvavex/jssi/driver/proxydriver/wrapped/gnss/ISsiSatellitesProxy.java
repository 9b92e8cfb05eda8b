/*
 * Wraps a native satellites object: it reports which satellite types and mask parameter types are
 * supported, reads and sets the satellite mask, enables single satellites, resets tracking, and
 * starts or stops satellite streaming with update listeners. Every call passes this wrapper's
 * native address and the wrapper itself to a JNI function, and enum arguments travel as their
 * swigValue integers. Wrappers from getSatelliteMask and getSsiSatellites are created non-owning,
 * while createSatelliteMaskParameter hands ownership of its result to the caller. delete, also
 * reached from finalize, stops further use of the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSatellitesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  /**
   * The two isSupported overloads go to separate native entry points chosen by argument type; a
   * null type throws NullPointerException in Java before any native call.
   */
  public boolean isSupported(SatelliteMaskParameterTypeProxy type) {
    return WelvavexSsiGnssJNI.ISsiSatellitesProxy_isSupported__SWIG_0(swigCPtr, this, type.swigValue());
  }

  public boolean isSupported(SatelliteTypeProxy type) {
    return WelvavexSsiGnssJNI.ISsiSatellitesProxy_isSupported__SWIG_1(swigCPtr, this, type.swigValue());
  }

  public ISsiSatellitesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiSatellitesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSatellitesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Null when the native lookup gives 0; the result is non-owning, so its delete leaves the native
   * object in place.
   */
  public static ISsiSatellitesProxy getSsiSatellites(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSatellitesProxy_getSsiSatellites(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiSatellitesProxy(cPtr, false);
  }

  public void addSatelliteUpdateListener(ISatelliteUpdateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_addSatelliteUpdateListener(swigCPtr, this, ISatelliteUpdateListenerProxy.getCPtr(listener), listener);
  }

  /**
   * The new parameter is wrapped with ownership true, so the caller's delete or finalize frees it;
   * a 0 result becomes null.
   */
  public ISatelliteMaskParameterProxy createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSatellitesProxy_createSatelliteMaskParameter(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ISatelliteMaskParameterProxy(cPtr, true);
  }

  /**
   * Clearing swigCMemOwn before the native free keeps repeated calls from freeing twice; the
   * address is then zeroed and the base delete always runs afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiSatellitesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiSatellitesProxy) ? (((ISsiSatellitesProxy)obj).swigCPtr == this.swigCPtr) : false;
  }

  public void finalize() {
    delete();
  }

  /**
   * Returns a non-owning wrapper, or null for a 0 address.
   */
  public SatelliteMaskProxy getSatelliteMask() {
    long cPtr = WelvavexSsiGnssJNI.ISsiSatellitesProxy_getSatelliteMask(swigCPtr, this);
    return (cPtr == 0) ? null : new SatelliteMaskProxy(cPtr, false);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Both list methods wrap the native vector with ownership false.
   */
  public SatelliteMaskParameterTypeVector listSupportedSatelliteMaskParameterTypes() {
    return new SatelliteMaskParameterTypeVector(WelvavexSsiGnssJNI.ISsiSatellitesProxy_listSupportedSatelliteMaskParameterTypes(swigCPtr, this), false);
  }

  public SatelliteTypeVector listSupportedSatelliteTypes() {
    return new SatelliteTypeVector(WelvavexSsiGnssJNI.ISsiSatellitesProxy_listSupportedSatelliteTypes(swigCPtr, this), false);
  }

  public void removeSatelliteUpdateListener(ISatelliteUpdateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_removeSatelliteUpdateListener(swigCPtr, this, ISatelliteUpdateListenerProxy.getCPtr(listener), listener);
  }

  public void resetSatelliteTracking() {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_resetSatelliteTracking(swigCPtr, this);
  }

  /**
   * A null satellite is sent as address 0 together with the null reference.
   */
  public void setSatelliteEnabled(ISatelliteProxy satellite, boolean enabled) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_setSatelliteEnabled(swigCPtr, this, ISatelliteProxy.getCPtr(satellite), satellite, enabled);
  }

  public void setSatelliteMask(SatelliteMaskProxy satelliteMask) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_setSatelliteMask(swigCPtr, this, SatelliteMaskProxy.getCPtr(satelliteMask), satelliteMask);
  }

  public void startSatelliteStreaming() {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_startSatelliteStreaming(swigCPtr, this);
  }

  public void stopSatelliteStreaming() {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_stopSatelliteStreaming(swigCPtr, this);
  }

}
