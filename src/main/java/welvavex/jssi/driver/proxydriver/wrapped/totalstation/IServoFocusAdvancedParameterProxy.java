/*
 * Wraps a native servo focus advanced parameter and is the base class of the distance, focus mode
 * and position step wrappers. Each static accessor takes a wrapper, passes its address to the
 * native side and wraps a nonzero result as one of those subtypes, or returns null for 0.
 * getServoFocusParameterType converts the native type code into a ServoFocusParameterTypeProxy
 * constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServoFocusAdvancedParameterProxy {
  private long swigCPtr;
  /**
   * Protected so that subclasses can clear it in their own delete before calling this one, which
   * stops a second native free.
   */
  protected boolean swigCMemOwn;

  public IServoFocusAdvancedParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServoFocusAdvancedParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only while owned, then zeroes the address. When a subclass has already
   * cleared the flag, this only zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServoFocusAdvancedParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return (o instanceof IServoFocusAdvancedParameterProxy) && ((IServoFocusAdvancedParameterProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public static IServoFocusAdvancedParameterDistanceMetersProxy getServoFocusAdvancedParameterDistanceMeters(IServoFocusAdvancedParameterProxy self) {
    // A null self reaches the native side as address 0.
    long cPtr = WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterProxy_getServoFocusAdvancedParameterDistanceMeters(getCPtr(self), self);
    // With ownership false, deleting the returned wrapper zeroes its addresses in both its own
    // delete and this class's delete, and never frees the native object.
    return (cPtr == 0) ? null : new IServoFocusAdvancedParameterDistanceMetersProxy(cPtr, false);
  }

  public static IServoFocusAdvancedParameterFocusModeProxy getServoFocusAdvancedParameterFocusMode(IServoFocusAdvancedParameterProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterProxy_getServoFocusAdvancedParameterFocusMode(getCPtr(self), self);
    return (cPtr == 0) ? null : new IServoFocusAdvancedParameterFocusModeProxy(cPtr, false);
  }

  public static IServoFocusAdvancedParameterPositionStepProxy getServoFocusAdvancedParameterPositionStep(IServoFocusAdvancedParameterProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterProxy_getServoFocusAdvancedParameterPositionStep(getCPtr(self), self);
    return (cPtr == 0) ? null : new IServoFocusAdvancedParameterPositionStepProxy(cPtr, false);
  }

  public ServoFocusParameterTypeProxy getServoFocusParameterType() {
      return ServoFocusParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterProxy_getServoFocusParameterType(swigCPtr, this));
  }

}
