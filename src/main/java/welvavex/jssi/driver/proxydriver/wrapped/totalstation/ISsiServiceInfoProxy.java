/*
 * Fetches service information by type from the service-info view of a generic interface proxy.
 * getSsiServiceInfo resolves that view, and getInfo forwards the requested ServiceInfoTypeProxy as
 * its integer swigValue. Both turn a 0 handle into null and wrap results with ownership false.
 * After delete the handle is 0, so hashCode returns 0 and equals matches only other released
 * wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiServiceInfoProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiServiceInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiServiceInfoProxy getSsiServiceInfo(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_getSsiServiceInfo(ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    return (cPtr == 0) ? null : new ISsiServiceInfoProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiServiceInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits survive the cast, so handles that differ only above bit 31 hash alike.
    return (int) swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ISsiServiceInfoProxy) {
      ISsiServiceInfoProxy converted = (ISsiServiceInfoProxy) obj;
      return converted.swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public IServiceInfoProxy getInfo(ServiceInfoTypeProxy serviceInfoType) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_getInfo(swigCPtr, this, serviceInfoType.swigValue());
    // Returns null when no info of the requested type comes back. Otherwise the result is wrapped
    // with ownership false.
    return (cPtr == 0) ? null : new IServiceInfoProxy(cPtr, false);
  }

}
