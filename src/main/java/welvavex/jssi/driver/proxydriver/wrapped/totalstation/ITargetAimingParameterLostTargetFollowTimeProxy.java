package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * <h1>Interface: ITargetAimingParameterLostTargetFollowTime</h1>
 *
 *
 * @extends Interface ITargetAimingParameter
 * <br>Description:</br>
 * <p> Parameter LostTargetFollowTime
 * Configures the lost target follow time for auto tracking total stations in case
 * the target is lost by Automatic Target Recognition.</p>
 *
 */
public class ITargetAimingParameterLostTargetFollowTimeProxy extends ITargetAimingParameterProxy {
  private long swigCPtr;

  /**
   * The superclass is built from the upcast address, while this class keeps the derived one.
   */
  public  ITargetAimingParameterLostTargetFollowTimeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITargetAimingParameterLostTargetFollowTimeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears ownership before freeing so that delete and finalize run the native free at most once,
   * then the base is cleared.
   */
  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiTotalStationJNI.delete_ITargetAimingParameterLostTargetFollowTimeProxy(swigCPtr);
          }
          swigCPtr = 0;
      }
      super.delete();
  }

  /**
   * Equality compares native addresses only.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITargetAimingParameterLostTargetFollowTimeProxy)
      equal = ((ITargetAimingParameterLostTargetFollowTimeProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * @return the defined time to follow/hold a target lost by ATR
   */
  public double getLostTargetFollowTime() {
    return WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_getLostTargetFollowTime(swigCPtr, this);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * defines the time to follow/hold a target lost by ATR
   */
  public void setLostTargetFollowTime(double lostTargetFollowTime) {
    // The value is forwarded as given. No range is checked on the Java side.
    WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_setLostTargetFollowTime(swigCPtr, this, lostTargetFollowTime);
  }

  /**
   * Returns the type using the derived native binding.
   */
  public TargetAimingParameterTypeProxy getTargetAimingParameterType() {
    return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_getTargetAimingParameterType(swigCPtr, this));
  }

}
