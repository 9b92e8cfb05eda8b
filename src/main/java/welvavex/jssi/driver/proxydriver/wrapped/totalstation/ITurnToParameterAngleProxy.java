/*
 * Wraps a native turn-to parameter that targets a pair of spherical angles, with a getter and a
 * setter that cross to native code through JNI. It reports its parameter type as an enum constant.
 * It comes from ITurnToParameterProxy.getTurnToParameterAngle, which never grants ownership, or
 * from the public constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class ITurnToParameterAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  public ITurnToParameterAngleProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToParameterAngleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SphericalAnglesProxy getAngles() {
    // The returned angles are wrapped with ownership on, so this new Java wrapper frees that
    // native angles object when it is deleted or finalized.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_getAngles(swigCPtr, this), true);
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_getTurnToParameterType(swigCPtr, this));
  }

  public void setAngles(SphericalAnglesProxy angles) {
    // A null argument is sent as address 0 because of getCPtr.
    WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_setAngles(swigCPtr, this, SphericalAnglesProxy.getCPtr(angles), angles);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToParameterAngleProxy)) {
      return false;
    } else {
      return ((ITurnToParameterAngleProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  public int hashCode() { return (int)swigCPtr; }

}
