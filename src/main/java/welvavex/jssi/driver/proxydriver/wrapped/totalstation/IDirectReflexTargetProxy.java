/*
 * Adds laser-pointer support and on/off control to the general target wrapper, reading and writing
 * that state through the native pointer. The advanced and high-power laser subclasses call this
 * constructor with their upcast pointers, and each runs its own delete before this one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * The IDirectReflexTargetProxy class has the capability for direct reflex measurements.
 */
public class IDirectReflexTargetProxy extends ITargetProxy {
  private long swigCPtr;

  public IDirectReflexTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDirectReflexTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDirectReflexTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Hands teardown on to the ITargetProxy level. If this handle owned the object, the ownership
    // flag is already false by then.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IDirectReflexTargetProxy)
      equal = (((IDirectReflexTargetProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public boolean getLaserPointerActive() {
    return WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_getLaserPointerActive(swigCPtr, this);
  }

  public boolean getLaserPointerSupported() {
    return WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_getLaserPointerSupported(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The value is forwarded without first checking getLaserPointerSupported on the Java side.
   */
  public void setLaserPointerActive(boolean value) {
    WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_setLaserPointerActive(swigCPtr, this, value);
  }

}
