/*
 * Wraps a native angular scan resolution, a subclass of the scan resolution wrapper. It exposes an
 * interval in radians plus its minimum and maximum as spherical angle pairs. Values are read and
 * written through the derived address, and delete frees the derived object at most once before
 * running the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IResolutionAngularProxy extends IScanResolutionProxy {
  /**
   * Derived address, kept separate from the upcast address given to the base class.
   */
  private long swigCPtr;

  public IResolutionAngularProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionAngularProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IResolutionAngularProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionAngularProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IResolutionAngularProxy) && ((IResolutionAngularProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public SphericalAnglesProxy getIntervalInRadian() {
    // Each getter wraps its native result with ownership true, so every call yields its own object
    // that the returned wrapper frees on delete or finalize.
    return new SphericalAnglesProxy(WelvavexSsiScannerJNI.IResolutionAngularProxy_getIntervalInRadian(swigCPtr, this), true);
  }

  public SphericalAnglesProxy getResolutionMax() {
    return new SphericalAnglesProxy(WelvavexSsiScannerJNI.IResolutionAngularProxy_getResolutionMax(swigCPtr, this), true);
  }

  public SphericalAnglesProxy getResolutionMin() {
    return new SphericalAnglesProxy(WelvavexSsiScannerJNI.IResolutionAngularProxy_getResolutionMin(swigCPtr, this), true);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setIntervalInRadian(SphericalAnglesProxy radian) {
    // A null radian is sent as address 0 by getCPtr.
    WelvavexSsiScannerJNI.IResolutionAngularProxy_setIntervalInRadian(swigCPtr, this, SphericalAnglesProxy.getCPtr(radian), radian);
  }
}
