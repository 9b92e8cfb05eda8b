/*
 * Wraps a native object that reports why tracking observations failed, exposed as four boolean
 * queries. Each instance keeps the native address and passes it, with itself, to static calls on
 * WelvavexSsiTotalStationJNI. Whether this wrapper must free that memory is held in the inherited
 * swigCMemOwn flag, which delete clears and acts on.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SsiExceptionProxy;

public class InvalidTrackingObservationsExceptionProxy extends SsiExceptionProxy {
  /**
   * Address of the native object as this type; the superclass is handed a separately converted
   * base-type address.
   */
  private transient long swigCPtr;

  public InvalidTrackingObservationsExceptionProxy(long cPtr, boolean cMemoryOwn) {
    // The address is converted to its base-class form for the superclass, and this class then
    // keeps the unconverted one.
    super(WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(InvalidTrackingObservationsExceptionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before the native free so a repeated delete cannot free the same object
   * twice; the address is zeroed even when it was never owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InvalidTrackingObservationsExceptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public InvalidTrackingObservationsExceptionProxy(boolean arg1, boolean arg2, boolean arg3, boolean arg4, String arg5, int arg6) {
    this(WelvavexSsiTotalStationJNI.new_InvalidTrackingObservationsExceptionProxy__SWIG_0(arg1, arg2, arg3, arg4, arg5, arg6), true);
  }

  public InvalidTrackingObservationsExceptionProxy(InvalidTrackingObservationsExceptionProxy arg1) {
    // getCPtr turns a null arg1 into address 0 before the native copy is made; the new copy is
    // owned by this wrapper.
    this(WelvavexSsiTotalStationJNI.new_InvalidTrackingObservationsExceptionProxy__SWIG_1(InvalidTrackingObservationsExceptionProxy.getCPtr(arg1), arg1), true);
  }

  public boolean isTargetLostOnMeasurement() {
    return WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_isTargetLostOnMeasurement(swigCPtr, this);
  }

  public boolean isTiltOutOfRange() {
    return WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_isTiltOutOfRange(swigCPtr, this);
  }

  public boolean isWrongTargetDistance() {
    return WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_isWrongTargetDistance(swigCPtr, this);
  }

  public boolean multipleReflectiveObjectsDetected() {
    return WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_multipleReflectiveObjectsDetected(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    return obj instanceof InvalidTrackingObservationsExceptionProxy && ((InvalidTrackingObservationsExceptionProxy) obj).swigCPtr == swigCPtr;
  }

  /**
   * Only the low 32 bits of the address are kept, so distinct addresses can share a hash.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }
}
