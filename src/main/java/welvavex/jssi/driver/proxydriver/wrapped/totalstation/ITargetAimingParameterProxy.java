/*
 * Base wrapper for native target aiming parameters, holding a pointer and an ownership flag shared
 * with its knob speed and lost target follow time subclasses. getTargetAimingParameterType reports
 * the concrete kind, and the two static helpers narrow a base proxy to the matching subclass,
 * returning null when the native object is of another kind.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * <h1>Interface:ITargetAimingParameter</h1>
 *
 * <br>Description:</br>
 * Base class representing target aiming parameters of different types.
 *
 * <p>Base class with type information (used as a predecessor of
 * ITargetAimingParameterKnobSpeed and ITargetAimingParameterLostTargetFollowTime)</p>
 *
 */
public class ITargetAimingParameterProxy {
  /**
   * Protected so each subclass delete can clear it before freeing its own pointer; this class's
   * delete then sees false and does not free the same object a second time.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public  ITargetAimingParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITargetAimingParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ITargetAimingParameterKnobSpeedProxy getTargetAimingParameterKnobSpeed(ITargetAimingParameterProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetAimingParameterProxy_getTargetAimingParameterKnobSpeed(getCPtr(base), base);
    // Wrapped with ownership false, so deleting the result never frees native memory; null when
    // the native parameter is not a knob speed parameter.
    return (cPtr == 0) ? null : new ITargetAimingParameterKnobSpeedProxy(cPtr, false);
  }

  public static ITargetAimingParameterLostTargetFollowTimeProxy getTargetAimingParameterLostTargetFollowTime(ITargetAimingParameterProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetAimingParameterProxy_getTargetAimingParameterLostTargetFollowTime(getCPtr(base), base);
    return (cPtr == 0) ? null : new ITargetAimingParameterLostTargetFollowTimeProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetAimingParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITargetAimingParameterProxy)
      equal = ((ITargetAimingParameterProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * @return the type of the interface implemented
   */
  public TargetAimingParameterTypeProxy getTargetAimingParameterType() {
    // Each subclass overrides this with its own native call, so the result reflects the concrete
    // wrapper.
    return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetAimingParameterProxy_getTargetAimingParameterType(swigCPtr, this));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
