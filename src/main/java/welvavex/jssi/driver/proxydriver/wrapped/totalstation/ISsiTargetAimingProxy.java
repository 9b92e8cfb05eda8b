/*
 * Exposes a native target-aiming interface. getTargetAiming casts a generic interface proxy to
 * this view, and callers can check isSupported or listSupportedParameterTypes before reading or
 * writing one parameter by its type. Parameters travel as ITargetAimingParameterProxy wrappers,
 * whose native pointer is passed straight to the native setter. Every call uses swigCPtr, which
 * delete sets to zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTargetAimingProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiTargetAimingProxy(long cPtr, boolean bFutureUse) {
    // The base stores the upcast address, and this class keeps the original one for its own native
    // calls.
    super(WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTargetAimingProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiTargetAimingProxy getTargetAiming(ISsiInterfaceProxy obj) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_getTargetAiming(ISsiInterfaceProxy.getCPtr(obj), obj);
    // A zero result from the native cast is reported as null.
    return (cPtr == 0) ? null : new ISsiTargetAimingProxy(cPtr, false);
  }

  public ITargetAimingParameterProxy getTargetAimingParameter(TargetAimingParameterTypeProxy targetAimingParameterType) {
    // Whatever pointer the native getter returns is wrapped, with false as the second argument,
    // the same value the cast method uses.
    return new ITargetAimingParameterProxy(WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_getTargetAimingParameter(swigCPtr, this, targetAimingParameterType.swigValue()), false);
  }

  public boolean isSupported(TargetAimingParameterTypeProxy  targetAimingParameter) {
    return WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_isSupported(swigCPtr, this, targetAimingParameter.swigValue());
  }

  public TargetAimingParameterTypeVector listSupportedParameterTypes() {
    return new TargetAimingParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_listSupportedParameterTypes(swigCPtr, this), true);
  }

  public void setTargetAimingParameter(ITargetAimingParameterProxy targetAimingParameter) {
    // getCPtr yields zero for a null or already deleted parameter, so that case reaches the native
    // setter as a zero pointer.
    WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_setTargetAimingParameter(swigCPtr, this, ITargetAimingParameterProxy.getCPtr(targetAimingParameter), targetAimingParameter);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag drops before the native free so that repeated deletes do nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTargetAimingProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTargetAimingProxy)
      equal = ((ISsiTargetAimingProxy) obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Hash from the low 32 bits of the address, consistent with the pointer comparison in equals.
    return (int) this.swigCPtr;
  }
}
