/*
 * Wraps a native power source and reports its type. Static getters view a source as external
 * power, an internal battery or a radio battery. Each getter passes the source pointer, or 0 for
 * null, and returns null when the native side yields 0. Every object they return is a non-owning
 * wrapper, so its delete only zeroes pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This interface represents a power source.
*/
public class IPowerSourceProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IPowerSourceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPowerSourceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IPowerSourceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IPowerSourceProxy) {
		  return ( (IPowerSourceProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public PowerSourceTypeProxy getPowerSourceType() {
    // swigToEnum maps the raw native type value to a PowerSourceTypeProxy constant.
    return PowerSourceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IPowerSourceProxy_getPowerSourceType(swigCPtr, this));
  }

  public static IExternalPowerProxy getExternalPower(IPowerSourceProxy proxy) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getExternalPower(getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IExternalPowerProxy(cPtr, false);
  }

  public static IInternalBatteryProxy getInternalBattery(IPowerSourceProxy proxy) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getInternalBattery(getCPtr(proxy), proxy);
    // The non-owning IInternalBatteryProxy also passes ownership false to its IBatteryProxy base.
    return (cPtr == 0) ? null : new IInternalBatteryProxy(cPtr, false);
  }

  public static IRadioBatteryProxy getRadioBattery(IPowerSourceProxy proxy) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getRadioBattery(getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IRadioBatteryProxy(cPtr, false);
  }

}
